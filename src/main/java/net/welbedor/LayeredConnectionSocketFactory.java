package net.welbedor;

import java.io.IOException;
import java.net.Socket;

/**
 * A {@link ConnectionSocketFactory} that can layer a socket on top of an existing one.
 */
@Deprecated
public interface LayeredConnectionSocketFactory extends ConnectionSocketFactory {

    /**
     * LayeredConnectionSocketFactoryAdapter always calls this with wait set to true.
     */
    Socket createLayeredSocket(Socket socket,String target,int port,boolean wait) throws IOException;

}
