/*
 * Wraps the string at position in rail in a bindable field. With an empty list, the field itself
 * stays null.
 */
package app.viewmodel2;

import android.content.Context;

import androidx.databinding.ObservableField;

import java.util.List;

public class StringItemViewModel {

    public ObservableField<String> value;

    public StringItemViewModel(Context context, int position, List<String> rail, boolean isHorizontal) {
           if (rail.size() != 0)
               value = new ObservableField<String>(rail.get(position));

    }
}
