/*
 * Holds USER_AGENT, which is built once when the class loads from the httpclient package's version
 * info. If no version info is found, the value is "Apache-HttpClient/UNAVAILABLE (java 1.5)".
 */
package app.http.compat;

import cz.msebera.android.httpclient.util.VersionInfo;

public class ClientDefaults {

	protected ClientDefaults() {
		super();
	}

	private int retries = 0;

	private int redirects = 0;

	/**
	 * The user agent for this client.
	 */
	final static String USER_AGENT;
	
	static {
        final VersionInfo vi = VersionInfo.loadVersionInfo(
                "cz.msebera.android.httpclient.client", ClientDefaults.class.getClassLoader());
        final String release = (vi != null) ? vi.getRelease()
                : "UNAVAILABLE";
        USER_AGENT = "Apache-HttpClient/" + release + " (java 1.5)";
		
	}
}
