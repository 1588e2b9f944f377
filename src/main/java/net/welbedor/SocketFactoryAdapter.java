package net.welbedor;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import cz.msebera.android.httpclient.params.HttpParams;
import cz.msebera.android.httpclient.conn.ConnectTimeoutException;

/**
 * A simple adapter class for adapting a SocketFactory to
 * a ConnectionSocketFactory.
 * The factory is wrapped and all methods defined in the factory
 * interface are delegated.
 */
@Deprecated
class SocketFactoryAdapter implements ConnectionSocketFactory {

    /** The socket factory to adapt. */
    private final SocketFactory  socketFactory;


    /**
     * Creates a new factory that wraps the given factory.
     *
     * @param factory   the plain socket factory to delegate to
     */
    SocketFactoryAdapter(final SocketFactory factory) {
        super();
        this.socketFactory = factory;
    }

    @Override
    public boolean isSecure(Socket sock) {
        return socketFactory.isSecure(sock);
    }

    @Override
    public Socket createSocket(HttpParams context) {
        // The context is dropped because SocketFactory.createSocket takes no argument.
        return socketFactory.createSocket();
    }

    @Override
    public boolean equals(Object obj) {
        // Another adapter is unwrapped and the wrapped factories compared; any other object is
        // compared with the wrapped factory directly.
        if (obj != null) {
            return this == obj ?
                    true : this.socketFactory.equals(obj instanceof SocketFactoryAdapter ?
                            ((SocketFactoryAdapter)obj).socketFactory : obj);
        }
        return false;
    }

    //Non-javadoc, see interface ConnectionSocketFactory
    @Override
    public Socket connectSocket(
            Socket sock,
            InetSocketAddress remoteAddress,
            InetSocketAddress localAddress,
            HttpParams context) throws SocketException, UnknownHostException, ConnectTimeoutException {
        // remoteAddress must not be null; getHostName may do a reverse lookup when the address was
        // built from an IP.
        String host = remoteAddress.getHostName();
        int port = remoteAddress.getPort();
        InetAddress local = null;
        int localPort = 0;
        // Without a local address the factory receives null and local port 0.
        if (localAddress != null){
            local = localAddress.getAddress();
            localPort = localAddress.getPort();
        }

        return socketFactory.connectSocket(sock, host, port, local, localPort, context);
    }

    @Override
    public int hashCode() {
        // Matches equals, which likewise looks only at the wrapped factory.
        return socketFactory.hashCode();
    }

}
