package net.welbedor;

import java.io.IOException;
import java.net.Socket;
import cz.msebera.android.httpclient.params.HttpParams;

/**
 * A simple adapter class for adapting a LayeredSocketFactory to
 * a ContextLayeredSocketFactory.
 * The factory is wrapped and all methods defined in the factory
 * interface are delegated.
 */
@Deprecated
class LayeredSocketFactoryAdapter extends SocketFactoryAdapter implements ContextLayeredSocketFactory {

    /** The layered socket factory to adapt. */
    private final LayeredSocketFactory layeredFactory;


    /**
     * Creates a new factory that wraps the given factory.
     *
     * @param factory   the layered socket factory to delegate to
     */
    LayeredSocketFactoryAdapter(final LayeredSocketFactory factory) {
        // The superclass and this field hold the same factory, so isSecure, createSocket,
        // connectSocket, equals and hashCode all come from SocketFactoryAdapter.
        super(factory);
        this.layeredFactory = factory;
    }


    // non-javadoc, see interface ContextLayeredSocketFactory
    @Override
    public Socket createLayeredSocket(final Socket   socket,
            final String   target,
            final int      port,
            final HttpParams context)  throws IOException {

        // The context is dropped and autoClose is always true.
        return this.layeredFactory.createLayeredSocket(socket, target, port, true);
    }

}
