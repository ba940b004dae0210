/*
 * Single no-argument callback, done, with nothing passed to the implementer.
 */
package app.callback;

public interface DoneListener {
    void done();
}
