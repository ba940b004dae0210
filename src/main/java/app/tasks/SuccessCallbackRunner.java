/*
 * Adapts an OnSuccessListener to a completion listener. When a task finishes successfully, it
 * posts a call with the task's result to the given executor.
 */
package app.tasks;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessCallbackRunner<TResult> implements OnCompleteListener<TResult> {

    private final Object lock = new Object();
    private OnSuccessListener<? super TResult> listener;
    private Executor executor;
    SuccessCallbackRunner(Executor executor, OnSuccessListener<? super TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }


    @Override
    public final void onComplete(final Task<TResult> task) {
        // Canceled tasks are skipped even though isSuccessful() already excludes them.
        if(task.isSuccessful() && !task.isCanceled()){


            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    // The lock serializes the listener calls that this runner posts, even when the
                    // executor runs them on different threads.
                    synchronized (lock) {
                        if(listener != null) {
                            // For a PendingTask, getResult() returns the result here, which may be null.
                            listener.onSuccess(task.getResult());
                        }

                    }
                }
            });
        }
    }
}
