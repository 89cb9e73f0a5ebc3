/*
 * Declares a listener with one argument-free, void onComplete notification.
 */
package app.analytics;

public interface EventCallback {
    void onComplete();

}
