package net.welbedor;

import java.io.IOException;
import java.net.Socket;

/**
 * A {@link SocketFactory} that can layer a socket on top of an existing one.
 */
@Deprecated
public interface LayeredSocketFactory extends SocketFactory {

    /**
     * LayeredSocketFactoryAdapter always passes autoClose as true and its own target as host.
     */
    Socket createLayeredSocket(
            Socket socket,
            String host,
            int port,
            boolean autoClose) throws IOException ;

}
