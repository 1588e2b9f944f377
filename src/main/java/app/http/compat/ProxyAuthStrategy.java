package app.http.compat;

import java.util.Collection;
import cz.msebera.android.httpclient.client.config.RequestConfig;

/**
 * A strategy for authenticating to an HTTP proxy server.
 */
public class ProxyAuthStrategy extends BaseAuthStrategy
{
	/** Singleton instance */
	public final static ProxyAuthStrategy INSTANCE = new ProxyAuthStrategy();

	/**
	 * Creates a new proxy authentication strategy.
	 */
	public ProxyAuthStrategy() {
		// 407 is the HTTP Proxy Authentication Required status. Its challenges arrive in
		// Proxy-Authenticate headers.
		super(407, "Proxy-Authenticate");
	}

	@Override
	Collection<String> getChallenges(RequestConfig config) {
		return config.getProxyPreferredAuthSchemes();
	}

}
