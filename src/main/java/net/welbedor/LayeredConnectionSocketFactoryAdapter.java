package net.welbedor;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import cz.msebera.android.httpclient.params.HttpParams;
import cz.msebera.android.httpclient.conn.ConnectTimeoutException;

/**
 * A simple adapter class for adapting a
 * LayeredConnectionSocketFactory to a ContextLayeredSocketFactory.
 * The factory is wrapped and all methods defined in the factory
 * interface are delegated.
 */
@Deprecated
class LayeredConnectionSocketFactoryAdapter implements ContextLayeredSocketFactory {

    /** The layered socket factory to adapt. */
    private final LayeredConnectionSocketFactory  layeredFactory;


    /**
     * Creates a new factory that wraps the given factory.
     *
     * @param lsf the layered socket factory to delegate to
     */
    LayeredConnectionSocketFactoryAdapter(LayeredConnectionSocketFactory lsf) {
        super();
        // Stored by reference; every delegated call reaches this same factory instance.
        this.layeredFactory = lsf;
    }

    @Override
    public boolean isSecure(Socket sock) {
        return this.layeredFactory.isSecure(sock);
    }

    /**
     * Unlike createLayeredSocket, createSocket and connectSocket hand the context to the wrapped
     * factory unchanged.
     */
    @Override
    public Socket createSocket(HttpParams context) {
        return this.layeredFactory.createSocket(context);
    }


    // non-javadoc, see interface ContextLayeredSocketFactory
    @Override
    public Socket createLayeredSocket(final Socket socket,
            final String target,
            final int    port,
            final HttpParams context)  throws IOException {

        // The context is not forwarded, since the wrapped method takes none, and wait is always
        // passed as true.
        return this.layeredFactory.createLayeredSocket(socket, target, port, true);
    }


    @Override
    public Socket connectSocket(
            Socket sock,
            InetSocketAddress remoteAddress, InetSocketAddress localAddress,
            HttpParams context)
                    throws SocketException, UnknownHostException, ConnectTimeoutException {
        return layeredFactory.connectSocket(sock, remoteAddress, localAddress, context);
    }

}
