/*
 * Running work calls showProgress with its message, then hideProgress when it is done.
 */
package util;

/**
 * A screen that can show and hide a progress message.
 */
public interface ProgressCallback {
    void showProgress(String message);

    void hideProgress();
}
