package net.welbedor;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * A factory for creating, initializing and connecting sockets.
 */
@Deprecated
public interface ConnectionSocketFactory {

    boolean isSecure(Socket socket);

    Socket createSocket(e8.e_2 context);

    /**
     * SocketFactoryAdapter implements this by splitting both addresses into host, port, local
     * address and local port.
     */
    Socket connectSocket(Socket socket, InetSocketAddress remoteAddress, InetSocketAddress localAddress,
            e8.e_2 context) throws SocketException, UnknownHostException, l7.f_2;

}
