package app.http.compat;

@SuppressWarnings("deprecation")
@Deprecated
public class ResponseException extends a7.m_2 {

    /**
     * Stored exactly as passed to the constructor and returned unchanged by getResponse.
     */
    private final a7.s_2 response;

    public ResponseException(final String message, final a7.s_2 response) {
        super(message);
        this.response = response;
    }

    public a7.s_2 getResponse() {
        return this.response;
    }

}
