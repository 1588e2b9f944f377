/*
 * A one-method callback through which an adapter passes a tapped view and an int back to its host
 * screen.
 */
package app.media;

import android.view.View;

/**
 * Implemented by screens whose list adapters report a tapped view with its position (or a value
 * the adapter chooses).
 */
public interface ViewMessageCallback {
    void onShowMessage(View view, int position);
}
