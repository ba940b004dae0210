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
    public ObservableField<Boolean> isEditing = new ObservableField<>(false);
    public final ObservableField<Boolean> isVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> isProcessing = new ObservableField<>(false);

    public PaymentSelectionModel(boolean useDefault, long timeoutMs) {
        this.useDefault = useDefault;
        this.timeout = timeoutMs;
        this.lastUpdated = 0L;
    }

    public long getSelectedBankType() {
        return items.get(selectedIndex.get()).getBankType();
    }

    public long getSelectedId() {
        return items.get(selectedIndex.get()).getId();
    }

    public void showSuccess() {
        this.isVisible.set(false);
        this.isProcessing.set(true);
    }
}
