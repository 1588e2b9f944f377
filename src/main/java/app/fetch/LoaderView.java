/*
 * Callback contract through which the fetchers report progress, an endpoint-tagged result, or a
 * message.
 */
package app.fetch;

import app.media.ServiceEndpoint;

public interface LoaderView {
    public void showProgress(String message, ServiceEndpoint operation);
    public void showResult(Object result, ServiceEndpoint operation);
    public void showMessage(String message);
}
