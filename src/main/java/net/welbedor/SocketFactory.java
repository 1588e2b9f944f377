/*
 * Declares the older socket contract, where remote host, port, local address and local port arrive
 * as separate values; Scheme wraps it in an adapter to fit ConnectionSocketFactory.
 */
package net.welbedor;

import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import cz.msebera.android.httpclient.params.HttpParams;
import cz.msebera.android.httpclient.conn.ConnectTimeoutException;

/**
 * A factory for creating, initializing and connecting sockets.
 */
@Deprecated
public interface SocketFactory {

    boolean isSecure(Socket socket);

    /**
     * SocketFactoryAdapter calls this with the host name and port split out of an
     * InetSocketAddress.
     */
    Socket connectSocket(
            Socket socket,
            String host,
            int port,
            InetAddress localAddress,
            int localPort,
            HttpParams context) throws SocketException, UnknownHostException, ConnectTimeoutException;

    Socket createSocket();

}
