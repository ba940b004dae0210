/*
 * Adapts an OnFailureListener to a completion listener. When a task finishes neither successfully
 * nor canceled, it posts a call with the task's exception to the given executor.
 */
package app.tasks;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;

public final class FailureCallbackRunner<TResult> implements OnCompleteListener<TResult> {
    private final Object lock = new Object();
    private OnFailureListener listener;
    private Executor executor;
    FailureCallbackRunner(Executor executor,OnFailureListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        if(!task.isSuccessful() && !task.isCanceled()){
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    // The lock serializes the listener calls that this runner posts, even when the
                    // executor runs them on different threads.
                    synchronized (lock) {
                        if(listener != null) {
                            listener.onFailure(task.getException());
                        }

                    }
                }
            });
        }
    }
}
