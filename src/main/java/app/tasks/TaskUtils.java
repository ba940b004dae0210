package app.tasks;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import o2.Task;
import o2.c_2;
import o2.d_2;

public final class TaskUtils {

    public static void assertNotOnMainThread(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * If the task has not completed, c() of a PendingTask is null, so the ExecutionException
     * carries no cause.
     */
    public static <TResult> TResult getResult(Task<TResult> task) throws ExecutionException {
        if (task.g()) {
            return task.d();
        } else {
            throw new ExecutionException(task.c());
        }
    }


    /**
     * One latch count is released by either callback. After await() returns, the caller must
     * inspect the task to learn which outcome occurred.
     */
    public static final class TaskCompletionWaiter<TResult> implements c_2, d_2<TResult> {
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
