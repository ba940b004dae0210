/*
 * Two callbacks: a no-argument finish signal, and one carrying an integer message id.
 */
package app.callback;

public interface FinishListener {
    void onFinish();
    void onMessage(int messageId);
}
