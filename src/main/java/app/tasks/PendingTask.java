/*
 * Provides a Task that is completed by hand: the first call to setResult or setException stores
 * the outcome, wakes waiters on lock and calls the queued completion listeners. A listener added
 * after completion is called at once on the caller's thread. The success and failure runners then
 * pass the outcome to their executor, which is the main thread unless one is given.
 */
package app.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;

public final class PendingTask<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    /**
     * Holds the completion listeners until notifyListeners calls them; after that it is set to
     * null.
     */
    private List<OnCompleteListener<TResult>> listeners = new ArrayList();
    private boolean completed;
    private TResult result;
    private Exception exception;
    private volatile boolean canceled;

    private Task<TResult> addListener(OnCompleteListener<TResult> listener) {
        boolean complete;
        synchronized(lock) {
            // The check and the add happen under the same lock as completion, so a listener cannot
            // be queued after the list has been drained and then never called.
            complete = isComplete();
            if(!complete) {
                listeners.add(listener);
            }
        }

        if(complete) {
            // Called outside the lock on the calling thread; a runner then hands the callback to
            // its own executor.
            listener.onComplete(this);
        }

        return this;
    }

    private void notifyListeners() {
        synchronized(lock) {
            Iterator iterator = listeners.iterator();

            while(iterator.hasNext()) {
                OnCompleteListener listener = (OnCompleteListener)iterator.next();

                try {
                    // Runs while holding lock, which is reentrant, so the runners' calls to
                    // isSuccessful and getResult do not block. A listener that throws stops the
                    // loop, and the exception leaves setResult or setException after completed is
                    // already true.
                    listener.onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

            // Once completed, addListener never touches the list again, because isComplete() is
            // already true.
            listeners = null;
        }
    }

    public void setException(Exception e) {
        synchronized(lock) {
            // Only the first completion counts: setResult(a) followed by setException(e) leaves
            // the result a and getException() returning null.
            if(completed) {
                return;
            }

            completed = true;
            exception = e;
            // Wakes any thread that is blocked in lock.wait().
            lock.notifyAll();
            notifyListeners();
        }
    }

    public void setResult(TResult result) {
        synchronized(lock) {
            if(completed) {
                return;
            }

            completed = true;
            // A null result is allowed; the task still counts as successful and getResult returns
            // null.
            this.result = result;
            lock.notifyAll();
            notifyListeners();
        }
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        // The forms without an executor post the callback to the main thread.
        return addOnFailureListener(TaskExecutors.MAIN_THREAD,listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD,listener);
    }

    @Override
    public Exception getException() {
        synchronized (lock){
            return exception;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock){
            // A failed task throws the exception wrapped in RuntimeException; a task that is still
            // pending returns null rather than throwing.
            if(exception != null) {
                throw new RuntimeException(exception);
            } else {
                return this.result;
            }

        }

    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            // False while the task is still pending, as well as after a failure.
            return completed && !isCanceled() && exception == null;
        }
    }


    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return addListener(new FailureCallbackRunner<TResult>(executor,listener));
    }



    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return addListener(new SuccessCallbackRunner<TResult>(executor,listener));
    }

    /**
     * The activity does not limit the listener here; it runs on the main thread like the plain
     * form.
     */
    @Override
    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return addOnFailureListener(listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(listener);
    }

    /**
     * Throws the stored exception itself when it is of the given type, otherwise as getResult.
     */
    @Override
    public <X extends Throwable> TResult getResult(Class<X> type) throws X {
        synchronized (lock) {
            // isInstance(null) is false, so a successful or pending task goes on to the plain
            // getResult.
            if (type.isInstance(exception)) {
                throw type.cast(exception);
            }
            return getResult();
        }
    }

}
