/*
 * Single callback carrying a cancel flag, an integer preset type and a Date.
 */
package app.callback;

import java.util.Date;

public interface DateSelectListener {
    void onDateChosen(boolean canceled, int presetType, Date date);
}
