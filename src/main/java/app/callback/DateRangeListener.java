/*
 * Single callback that passes a start Date and an end Date together.
 */
package app.callback;

import java.util.Date;

public interface DateRangeListener {
    void onDateRange(Date dateFrom, Date dateTo);
}
