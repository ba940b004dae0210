package app.tasks;

import java.util.concurrent.Executor;

import o2.Task;
import o2.b_2;
import o2.d_2;

/**
 * Forwards a task's result to the listener on the given executor.
 */
public final class SuccessCallbackRunner<TResult> implements b_2<TResult> {

    private final Object lock = new Object();
    private d_2<TResult> listener;
    private Executor executor;
    SuccessCallbackRunner(Executor executor, d_2<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }


    @Override
    public final void a(final Task<TResult> task) {
        // Canceled tasks are skipped even though g() already excludes them.
        if(task.g() && !task.e()){


            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (lock) {
                        if(listener != null) {
                            // For a PendingTask, d() returns the result here, which may be null.
                            listener.onSuccess(task.d());
                        }

                    }
                }
            });
        }
    }
}
