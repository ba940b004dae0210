/*
 * Holds a partner's menu logo and a title built from the localized "go to" string, a space and the
 * partner's name, read once at construction for binding.
 */
package app.viewmodel2;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.PartnerRespModel;

public class PartnerViewModel {
    public ObservableField<String> logo;
    public ObservableField<String> title;
    PartnerRespModel.PartnerDetailRespModel partner;

    public PartnerViewModel(Context context, PartnerRespModel.PartnerDetailRespModel partner) {
        this.partner = partner;
        this.logo = new ObservableField<>(partner.getMenuLogo());
        this.title = new ObservableField<>(context.getString(R.string.go_to) + " " + this.partner.getName());

    }
}
