/*
 * Holds a list screen's search query, select-all, select-mode and empty flags, plus the ids
 * currently selected.
 */
package app.onboarding;

import androidx.databinding.ObservableField;

import java.util.ArrayList;

public class SelectionModel {
    public final ObservableField<String> query = new ObservableField<>("");
    public final ObservableField<Boolean> isSelectAll = new ObservableField<>(false);
    public final ObservableField<Boolean> isSelectMode = new ObservableField<>(false);
    /**
     * Holds boxed ids, so to drop an id by value pass a Long; an int argument makes remove choose
     * the overload that removes by position.
     */
    public final ArrayList<Long> selectedIds = new ArrayList<>();

    public final ObservableField<Boolean> isEmpty = new ObservableField<>(false);
}
