/*
 * Subclass of the library's HttpAuthenticator that makes handleAuthChallenge available under the
 * name execute. The parameter names do not match their types: request is the target host, conn is
 * the authentication strategy and route is the auth state, and each is passed on in that position.
 */
package app.http.compat;

import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.auth.AuthState;
import cz.msebera.android.httpclient.client.AuthenticationStrategy;
import cz.msebera.android.httpclient.extras.HttpClientAndroidLog;
import cz.msebera.android.httpclient.impl.auth.HttpAuthenticator;
import cz.msebera.android.httpclient.protocol.HttpContext;

@SuppressWarnings("deprecation")
@Deprecated
public class RequestExecutorWrapper extends HttpAuthenticator {


	public RequestExecutorWrapper(HttpClientAndroidLog taggedLogger) {
		super(taggedLogger);
	}
	/**
	 * Public entry point that passes all arguments unchanged to the inherited handleAuthChallenge method.
	 */
	public boolean execute(HttpHost request, HttpResponse response, AuthenticationStrategy conn, AuthState route, HttpContext context) {
		return handleAuthChallenge(request, response, conn, route, context);
	}
}
