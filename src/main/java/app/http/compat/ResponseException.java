/*
 * Checked HTTP exception that carries the HttpResponse it concerns, so a catch block can inspect
 * the status or headers through getResponse.
 */
package app.http.compat;

import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.HttpResponse;

@SuppressWarnings("deprecation")
@Deprecated
public class ResponseException extends HttpException {

    private final HttpResponse response;

    public ResponseException(final String message, final HttpResponse response) {
        super(message);
        this.response = response;
    }

    public HttpResponse getResponse() {
        return this.response;
    }

}
