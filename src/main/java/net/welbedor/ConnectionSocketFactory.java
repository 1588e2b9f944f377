/*
 * Declares the socket contract that Scheme stores for each scheme: report whether a socket is
 * secure, create a socket, and connect it.
 */
package net.welbedor;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import cz.msebera.android.httpclient.params.HttpParams;
import cz.msebera.android.httpclient.conn.ConnectTimeoutException;

/**
 * A factory for creating, initializing and connecting sockets.
 */
@Deprecated
public interface ConnectionSocketFactory {

    boolean isSecure(Socket socket);

    Socket createSocket(HttpParams context);

    /**
     * SocketFactoryAdapter accepts a null localAddress and passes on a null address and port 0
     * instead.
     */
    Socket connectSocket(Socket socket, InetSocketAddress remoteAddress, InetSocketAddress localAddress,
            HttpParams context) throws SocketException, UnknownHostException, ConnectTimeoutException;

}
