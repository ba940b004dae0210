/*
 * Exposes, for data binding, the name of the language at the given position, starting unselected;
 * the nested listener interface reports a chosen language id.
 */
package app.viewmodel2;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.norretra.ios.service.repository.model.resp.LanguagesRespModel;

import java.util.List;

public class LanguageItemViewModel {
    public interface LanguageSelectionListener {
        void onLanguageSelected(long languageId);
    }

    public final ObservableField<String> languageName = new ObservableField<>();
    public ObservableBoolean isSelected = new ObservableBoolean(false);

    public LanguageItemViewModel(List<LanguagesRespModel> language, int position) {
        // An out-of-range position throws from List.get.
        this.languageName.set(language.get(position).getName());

    }
}
