/*
 * Generic two-outcome callback: a typed response on success, or an integer type on error.
 */
package app.callback;

public interface ResponseListener<T> {
    void onSuccess(T response);
    void onError(int type);
}
