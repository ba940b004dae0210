/*
 * Provides helpers for blocking on tasks: a guard against running on the main thread, a result
 * getter that turns any unsuccessful task into an ExecutionException, and a waiter whose
 * single-count latch is released by either outcome.
 */
package app.tasks;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class TaskUtils {

    public static void assertNotOnMainThread(String message) {
        // A thread with no Looper gets null, which differs from the main looper, so the check
        // passes for it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * If the task has not completed, getException() of a PendingTask is null, so the ExecutionException
     * carries no cause.
     */
    public static <TResult> TResult getResult(Task<TResult> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        } else {
            throw new ExecutionException(task.getException());
        }
    }


    public static final class TaskCompletionWaiter<TResult> implements OnFailureListener, OnSuccessListener<TResult> {
        /**
         * Either callback brings the count to zero, and a second countDown has no effect. A
         * canceled task calls neither runner, so for such a task the latch is never released.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public final void onFailure(Exception exception) {
            latch.countDown();
        }

        @Override
        public final void onSuccess(TResult result) {
            latch.countDown();
        }
    }
}
