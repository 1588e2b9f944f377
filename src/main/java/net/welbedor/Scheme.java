package net.welbedor;

import java.util.Locale;
import cz.msebera.android.httpclient.util.Args;
import cz.msebera.android.httpclient.util.LangUtils;

/**
 * Represents the scheme supported by a specific connection.
 */
@Deprecated
public final class Scheme {

    /** The scheme name, in ascii lower case. */
    private final String   schemeName;
    /** The socket factory for this scheme. */
    private final ConnectionSocketFactory   socketFactory;
    /** The default port for this scheme. */
    private final int      port;
    /** The flag whether this scheme is layered. */
    private final boolean  layered;
    /** A cached string representation. */
    private String              cachedString;


    /**
     * Creates a new scheme.
     *
     * @param name                      the scheme name, for example "http".
     * The name will be converted to ascii lower case.
     * @param port                      the default port for this scheme
     * @param socketFactory             the factory for creating sockets for
     * communication with this scheme
     */
    public Scheme(final String             name,
            final int                port,
            final ConnectionSocketFactory  socketFactory) {
        // The default port must lie in 1 to 65535; 0 would clash with resolvePort, which reads 0
        // or less as "use the default".
        Args.notNull(name, "Scheme name");
        Args.check((port > 0) && (port <= 0xffff), "Port is invalid");
        Args.notNull(socketFactory, "Socket factory");

        // Locale.ENGLISH keeps lower-casing independent of the device locale; under a Turkish
        // locale "HTTP" would otherwise not become "http".
        this.schemeName = name.toLowerCase(Locale.ENGLISH);
        this.port = port;

        // Checked before LayeredConnectionSocketFactory, so a factory implementing both interfaces
        // is kept as is, not wrapped.
        if (socketFactory instanceof ContextLayeredSocketFactory) {
            this.socketFactory = socketFactory;
            this.layered = true;
        } else if (socketFactory instanceof LayeredConnectionSocketFactory) {
            // Wrapped so that a layered scheme's getSocketFactory always returns a
            // ContextLayeredSocketFactory.
            this.socketFactory = new LayeredConnectionSocketFactoryAdapter(
                    (LayeredConnectionSocketFactory) socketFactory);
            this.layered = true;
        } else {
            // Neither layered interface: the factory is stored unchanged and the scheme is not
            // layered.
            this.socketFactory = socketFactory;
            this.layered = false;
        }
    }


    /**
     * Creates a new scheme.
     *
     * @param name            the scheme name, for example "http".
     * The name will be converted to ascii lower case.
     * @param socketFactory   the factory for creating sockets for communication
     * with this scheme
     * @param port            the default port for this scheme
     */
    @Deprecated
    public Scheme(final String          name,
            final SocketFactory   socketFactory,
            final int             port) {

        Args.notNull(name, "Scheme name");
        Args.notNull(socketFactory, "Socket factory");
        Args.check((port > 0) && (port <= 0xffff), "Port is invalid");

        this.schemeName = name.toLowerCase(Locale.ENGLISH);
        // Every SocketFactory is wrapped here, so getSocketFactory never returns the argument
        // itself; the layered adapter also implements ContextLayeredSocketFactory.
        if (socketFactory instanceof LayeredSocketFactory) {
            this.socketFactory = new LayeredSocketFactoryAdapter(
                    (LayeredSocketFactory) socketFactory);
            this.layered = true;
        } else {
            this.socketFactory = new SocketFactoryAdapter(socketFactory);
            this.layered = false;
        }
        this.port = port;
    }


    /**
     * Obtains the default port.
     * The default port will be used if {@link #resolvePort resolvePort}
     * is given a port of zero or less.
     *
     * @return        the default port
     */
    public final int getPort() {
        return this.port;
    }


    /**
     * Obtains the scheme name.
     *
     * @return  the scheme name, in ascii lower case
     */
    public final String getSchemeName() {
        return this.schemeName;
    }


    /**
     * Obtains the socket factory.
     * If this scheme is {@link #isLayered layered}, the factory implements
     * {@link ContextLayeredSocketFactory}.
     *
     * @return        the socket factory for this scheme
     */
    public final ConnectionSocketFactory getSocketFactory() {
        return this.socketFactory;
    }


    /**
     * Indicates whether this scheme allows for layered connections.
     *
     * @return        {@code true} if layered connections are possible,
     * {@code false} otherwise
     */
    public final boolean isLayered() {
        return this.layered;
    }


    /**
     * Resolves the correct port for this scheme.
     * Returns the given port if it is positive, the default port otherwise.
     *
     * @param port   the port to be resolved, 0 or negative for 'undefined'
     *
     * @return  the given port or the defaultPort
     */
    public final int resolvePort(final int port) {
        // Example: for "https:443", resolvePort(-1) and resolvePort(0) give 443, while
        // resolvePort(8443) gives 8443.
        return (port <= 0) ? this.port : port;
    }


    /**
     * Indicates whether this scheme is equal to another.
     * Schemes are equal if they agree in their name, default port,
     * and layering. The socket factory is <i>not</i> included in this test.
     *
     * @return        {@code true} if this scheme is equal to the argument,
     * {@code false} otherwise
     */
    @Override
    public final boolean equals(final Object obj) {
        // Two unlayered schemes named "http" on port 80 are equal even when their socket factories
        // differ.
        boolean equal = this == obj;
        if (!equal && (obj instanceof Scheme)) {
            Scheme s=(Scheme)obj;
            equal = schemeName.equals(s.schemeName)
                    && (port == s.port)
                    && (layered == s.layered)
                    ;
        }

        return equal;
    }


    /**
     * Obtains a hash code for this scheme.
     *
     * @return  the hash code
     */
    @Override
    public int hashCode() {
        // Mixes exactly the fields equals compares; adding the factory to one but not the other
        // would break the equals/hashCode contract.
        int hash = 17;
        hash = LangUtils.hashCode(hash, this.port);
        hash = LangUtils.hashCode(hash, this.schemeName);
        hash = LangUtils.hashCode(hash, this.layered);
        return hash;
    }


    /**
     * Obtains a string representation made of the
     * {@link #getSchemeName scheme name} and {@link #getPort port}.
     * Example: 'https:443'.
     *
     * @return        a string description of this scheme, "name:port"
     */
    @Override
    public final String toString() {
        // Built lazily on first call; every field it reads is final, so the cached text never goes
        // stale.
        if (this.cachedString == null) {
            this.cachedString = this.schemeName + ':' + Integer.toString(this.port);
        }
        return this.cachedString;
    }

}
