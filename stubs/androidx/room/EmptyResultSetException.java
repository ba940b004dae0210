// Stand-in for androidx.room:room-rxjava2 (not served): the error a Single query gives when no row matches.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
