package app.http.compat;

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
        // The release is looked up through this class's loader. When it is not found, the agent
        // reads "UNAVAILABLE".
        final h8.i_2 vi = h8.i_2.c(
                "cz.msebera.android.httpclient.client", ClientDefaults.class.getClassLoader());
        final String release = (vi != null) ? vi.b()
                : "UNAVAILABLE";
        USER_AGENT = "Apache-HttpClient/" + release + " (java 1.5)";
		
	}
}
