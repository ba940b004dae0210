/*
 * Holds bindable state for a subscription plan item or prompt and routes its buttons. The setters
 * only write the observable fields, which start unselected, hidden, enabled, at position 0 and
 * with a default image. openSubscription reads the session's subscription and its CANCELLED
 * preference to choose between the current-subscription screen and the plan picker.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.MySubscriptionActivity;
import com.norretra.ios.view.ui.activity.SelectPlanActivity;

import app.base.BaseViewModel;

import java.util.Objects;

public class SubscriptionViewModel extends BaseViewModel {
    public final ObservableField<Boolean> enabled;
    public final ObservableField<Boolean> selected;
    public final ObservableField<Boolean> visible;
    public final ObservableField<String> priceText;
    public final ObservableField<String> planName;
    public final ObservableInt imageResId;

    public final ObservableField<Integer> selectedPosition;

    public SubscriptionViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
        selected = new ObservableField<>(false);
        planName = new ObservableField<>();
        priceText = new ObservableField<>();
        visible = new ObservableField<>(false);
        // The item shows this default drawable until setImageResId runs.
        imageResId = new ObservableInt(R.drawable.default_9_16);
        selectedPosition = new ObservableField<>(0);
        enabled = new ObservableField<>(true);
    }

    @Override
    public void onStart() {
    }

    public boolean isSelected() {
        // Throws if selected was set to null; it starts as false.
        return Objects.requireNonNull(selected.get());
    }
    public void setPriceText(String priceText) {
        this.priceText.set(priceText);
    }

    public void setSelectedPosition(Integer position) {
        selectedPosition.set(position);
    }

    public void setSelected(boolean value) {
        selected.set(value);
    }

    public void setVisible(boolean value) {
        visible.set(value);
    }

    public void setPlanName(String name) {
        planName.set(name);
    }

    public void setImageResId(int resId) {
        imageResId.set(resId);
    }

    public void goBack() {
        finish();
    }

    /** The prompt's subscribe button (the layout shows it to the master profile only). */
    public void onActionClick() {
        openSubscription();
    }

    /** The prompt's close button. */
    public void onContinueClick() {
        goBack();
    }



     public void openSubscription() {
        // True when a subscription is active and CANCELLED is 0, or whenever CANCELLED is 1. For
        // example, subscription 3 with CANCELLED 0 opens MySubscriptionActivity, while
        // subscription 0 with CANCELLED 0 opens the plan picker with isCurrent false. CANCELLED 2
        // always leads to the plan picker.
        boolean isCurrent = (userSessionManager.getCurrentSubscription() > 0 && 
                           userSessionManager.getPrefInt("CANCELLED") == 0) ||
                           (userSessionManager.getPrefInt("CANCELLED") == 1);
         if (isCurrent) {
             navigate(MySubscriptionActivity.class, false, true, null);
         } else {
             Bundle bundle = new Bundle();
             bundle.putBoolean("isCurrent", false);
             navigate(SelectPlanActivity.class, false, true, bundle);
         }
     }
}
