package app.tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import o2.Task;
import o2.b_2;
import o2.c_2;
import o2.d_2;
import o2.f_2;

/**
 * Completes at most once. The first setResult or setException wins, and later calls are ignored.
 */
public final class PendingTask<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private List<b_2<TResult>> listeners = new ArrayList();
    private boolean completed;
    private TResult result;
    private Exception exception;
    private volatile boolean canceled;

    /**
     * A listener added after completion runs at once on the caller's thread, outside the lock.
     * Before completion it is queued and run by notifyListeners.
     */
    private Task<TResult> addListener(b_2<TResult> listener) {
        boolean complete;
        synchronized(lock) {
            complete = f();
            if(!complete) {
                listeners.add(listener);
            }
        }

        if(complete) {
            listener.a(this);
        }

        return this;
    }

    /**
     * Runs with the lock held. Checked exceptions from a listener are rethrown as
     * RuntimeException.
     */
    private void notifyListeners() {
        synchronized(lock) {
            Iterator iterator = listeners.iterator();

            while(iterator.hasNext()) {
                b_2 listener = (b_2)iterator.next();

                try {
                    listener.a(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

            // Once completed, addListener never touches the list again, because f() is already
            // true.
            listeners = null;
        }
    }

    public void setException(Exception e) {
        synchronized(lock) {
            if(completed) {
                return;
            }

            completed = true;
            exception = e;
            // Wakes any thread waiting on the lock, before listeners run.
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
            this.result = result;
            lock.notifyAll();
            notifyListeners();
        }
    }

    @Override
    public Task<TResult> a(c_2 listener) {
        return addOnFailureListener(f_2.a(),listener);
    }

    @Override
    public Task<TResult> b(d_2<TResult> listener) {
        return addOnSuccessListener(f_2.a(),listener);
    }

    @Override
    public Exception c() {
        synchronized (lock){
            return exception;
        }
    }

    @Override
    public TResult d() {
        synchronized (lock){
            // A failed task throws here instead of returning a result, wrapping the stored
            // exception.
            if(exception != null) {
                throw new RuntimeException(exception);
            } else {
                return this.result;
            }

        }

    }

    @Override
    public boolean e() {
        return canceled;
    }

    @Override
    public boolean f() {
        synchronized (lock) {
            return completed;
        }
    }

    @Override
    public boolean g() {
        synchronized (lock) {
            // A completed task with a null result still counts as successful.
            return completed && !e() && exception == null;
        }
    }


    public Task<TResult> addOnFailureListener(Executor executor, c_2 listener) {
        return addListener(new FailureCallbackRunner<TResult>(executor,listener));
    }



    public Task<TResult> addOnSuccessListener(Executor executor, d_2<TResult> listener) {
        return addListener(new SuccessCallbackRunner<TResult>(executor,listener));
    }

}
