// Stand-in for androidx.room:room-rxjava2 (not served): the RxJava2 entry point the DAO calls.
package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Turns a DAO query into a Single; the query runs on each subscription.
 */
public class RxRoom {

    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
