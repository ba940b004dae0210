/*
 * Copies the type, description and card number of the payment source at index into bindable fields
 * once. The index must be within sources, and later list changes are not reflected.
 */
package app.viewmodel2;

import androidx.databinding.ObservableField;

import com.norretra.ios.service.repository.model.resp.PaymentsRespModel;

import java.util.List;

public class PaymentViewModel {

    public final ObservableField<String> type = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();
    public final ObservableField<String> cardNumber = new ObservableField<>();

    public PaymentViewModel(List<PaymentsRespModel> sources, int index) {

        type.set(sources.get(index).getType());
        description.set(sources.get(index).getDescription());
        cardNumber.set(sources.get(index).getCreditCardNumber());
    }
}
