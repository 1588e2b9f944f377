package net.welbedor;

import java.io.IOException;
import java.net.Socket;
import cz.msebera.android.httpclient.params.HttpParams;

/**
 * A {@link ConnectionSocketFactory} that can layer a socket on top of an existing one,
 * given a context.
 */
@Deprecated
public interface ContextLayeredSocketFactory extends ConnectionSocketFactory {

    /**
     * Scheme.isLayered is true exactly when the scheme's socket factory implements this interface.
     */
    Socket createLayeredSocket(
            Socket socket,
            String target,
            int port,
            HttpParams context) throws IOException;
}
