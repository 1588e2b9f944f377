/*
 * Runs a GET with HttpURLConnection and returns the body as text. Non-2xx statuses, timeouts and
 * I/O errors all become null, so callers cannot tell them apart.
 */
package app.network;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP GET; call it off the main thread.
 */
public class WebRequest {

    /**
     * Applied to both connect and read, so a stalled call can block for up to 30 s on each.
     */
    private static final int TIMEOUT_MS = 30000;

    /**
     * The response body for a 2xx reply, or null on any other status or error.
     */
    public String getResponse(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300)
                return null;
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            String line;
            // readLine strips line endings and the loop adds '\n' back, so CRLF becomes LF and a
            // non-empty body always ends with a newline.
            while ((line = reader.readLine()) != null)
                body.append(line).append('\n');
            reader.close();
            return body.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // disconnect runs on every path, including the early null return for a bad status.
            if (connection != null)
                connection.disconnect();
        }
    }
}
