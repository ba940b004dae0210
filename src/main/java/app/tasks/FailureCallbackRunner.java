package app.tasks;

import java.util.concurrent.Executor;

import o2.Task;
import o2.b_2;
import o2.c_2;

/**
 * Forwards a task's exception to the listener on the given executor.
 */
public final class FailureCallbackRunner<TResult> implements b_2<TResult> {
    private final Object lock = new Object();
    private c_2 listener;
    private Executor executor;
    FailureCallbackRunner(Executor executor,c_2 listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void a(final Task<TResult> task) {
        // Fires only when g() is false and the task is not canceled. For a PendingTask this means
        // it completed with an exception.
        if(!task.g() && !task.e()){
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    // A null listener makes the callback do nothing.
                    synchronized (lock) {
                        if(listener != null) {
                            listener.onFailure(task.c());
                        }

                    }
                }
            });
        }
    }
}
