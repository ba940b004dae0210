/*
 * Single callback pairing a Date with a boolean checked flag.
 */
package app.callback;

import java.util.Date;

public interface DateFlagListener {
    void onDateFlag(Date date, boolean isChecked);
}
