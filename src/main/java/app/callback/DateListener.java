/*
 * Single callback that passes one Date to the implementer.
 */
package app.callback;

import java.util.Date;

public interface DateListener {
    void onDateChanged(Date date);
}
