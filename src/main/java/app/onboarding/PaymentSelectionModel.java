package app.onboarding;

import androidx.databinding.ObservableField;

import com.norretra.ios.service.repository.model.resp.PaymentsRespModel;

import java.util.ArrayList;
import java.util.List;

public class PaymentSelectionModel {

    public final List<PaymentsRespModel> items = new ArrayList<>();
    public final boolean useDefault;
    public final long timeout;
    public final long lastUpdated;
    public final ObservableField<Integer> selectedIndex = new ObservableField<>(0);
    /** Paying with the card saved for the selected method: the payment id is then sent as 0. */
    public ObservableField<Boolean> hasSavedCard = new ObservableField<>(false);
    public final ObservableField<Boolean> isVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> isProcessing = new ObservableField<>(false);

    // The payment screen (SelectPaymentActivity) reads the fields above under these names.
    public final List<PaymentsRespModel> paymentsList = items;
    public final ObservableField<Integer> selectedPosition = selectedIndex;
    public final boolean savedCardsEnabled;
    /** A payment method to select when the list arrives; 0 selects the first. */
    public final long selectedPaymentId;

    public PaymentSelectionModel(boolean useDefault, long timeoutMs) {
        this.useDefault = useDefault;
        this.timeout = timeoutMs;
        this.lastUpdated = 0L;
        this.savedCardsEnabled = useDefault;
        this.selectedPaymentId = lastUpdated;
    }

    public long getSelectedBankType() {
        return items.get(selectedIndex.get()).getBankType();
    }

    public long getSelectedId() {
        return items.get(selectedIndex.get()).getId();
    }

    /** The methods have arrived: the first is selected and the loading animation stops. */
    public void clearSelection() {
        selectedIndex.set(0);
        showSuccess();
    }

    public void showSuccess() {
        this.isVisible.set(false);
        this.isProcessing.set(true);
    }
}
