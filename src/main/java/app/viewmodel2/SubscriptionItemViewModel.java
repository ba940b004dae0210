/*
 * Builds the binding fields for one subscription plan card from the plan at the given position in
 * the list. The constructor marks whether this is the user's current plan, sizes the card from the
 * screen width and sets the name, price, period and label image. It also copies the plan's detail
 * lines into a PlanDetailAdapter. Several public fields are aliases of others and share the same
 * ObservableField objects, so setting one updates every name the layouts bind to.
 */
package app.viewmodel2;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.norretra.ios.service.repository.model.resp.LabelIndicatorsRespModel;
import com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.manager.NavigationBridge;
import app.rails.PlanDetailAdapter;
import app.callback.FinishListener;

public class SubscriptionItemViewModel {
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableField<String> period = new ObservableField<>();
    public final ObservableField<Boolean> isWide;
    public ObservableField<String> label;
    public final ObservableField<Boolean> isCurrent;
    public final ObservableField<Boolean> showDetails;
    public final ObservableField<Boolean> showSubscribe;
    public final ObservableField<Boolean> isSubscribed;
    public final ObservableField<Boolean> hasLabel;
    public final ObservableField<Integer> itemWidth;
    public final List<String> details;
    public final PlanDetailAdapter adapter;
    public final ObservableField<String> labelThumbnail;
    public ObservableField<Boolean> isEnabled = new ObservableField<>(true);

    // The plan card (fragment_plan) and PlanPagerAdapter read the fields above under these names.
    public final ObservableField<String> header = name;
    public final ObservableField<String> title = price;
    public final ObservableField<String> footer = period;
    /** The card's select button: the current plan starts selected; the pager moves it. */
    public final ObservableField<Boolean> selected;
    public final ObservableField<Boolean> showButton;
    public final ObservableField<Boolean> hidden;
    public final ObservableField<Boolean> imageVisible;
    public final ObservableField<String> imageUrl;
    public final ObservableField<Boolean> enabled = isEnabled;
    // The compact plan row (fragment_plan_discreet) reads these.
    public final ObservableField<String> subtitle = name;
    public final ObservableField<String> caption = period;
    public final ObservableField<Boolean> locked;
    /** Number of detail rows (sizes the details list). */
    public final ObservableField<Integer> itemCount;

    public SubscriptionItemViewModel(List<SubscriptionsRespModel> subscriptions,
                                     int position,
                                     Context context,
                                     long currentSubscription,
                                     boolean isUserSubscribed,
                                     FinishListener listener) {
        isWide = new ObservableField<>(false);
        label = new ObservableField<>();
        isCurrent = new ObservableField<>(false);
        showDetails = new ObservableField<>(false);
        showSubscribe = new ObservableField<>(false);
        isSubscribed =  new ObservableField<>(false);
        hasLabel = new ObservableField<>(false);
        labelThumbnail = new ObservableField<>();
        // These aliases are assigned only after the originals exist; setting isCurrent also
        // changes selected, and setting isSubscribed also changes locked.
        selected = isCurrent;
        showButton = showSubscribe;
        hidden = showDetails;
        imageVisible = hasLabel;
        imageUrl = labelThumbnail;
        locked = isSubscribed;

        // The plan's id, narrowed to an int, is compared with the current subscription id.
        boolean currentPlan = subscriptions.get(position).getId().intValue()== currentSubscription;
        isCurrent.set(currentPlan);

        // A plan that is not current shows the subscribe button; details stay hidden in both
        // cases.
        if (!Objects.requireNonNull(isCurrent.get())) {
            showDetails.set(false);
            showSubscribe.set(true);
        } else
            showSubscribe.set(false);

        int screenWidth = NavigationBridge.getInstance().getScreenWidth();
        int w;
        // Phones fit three cards across and tablets about 4.3; for example, 1080 px gives 360, and
        // 1600 px on a tablet gives 372 after truncation.
        if (!Helper.getIsTablet(context))
            w = screenWidth / 3;
        else
            w = (int) (screenWidth / 4.3);

        itemWidth = new ObservableField<>(w);

        isSubscribed.set(isUserSubscribed);

        details = new ArrayList<>();
        // The details are copied into a new list; itemCount records its size at construction and
        // is not updated later.
        details.addAll(subscriptions.get(position).getSubscriptionDetails().getDetails());

        itemCount = new ObservableField<>(details.size());

        adapter = new PlanDetailAdapter(details, context, Objects.requireNonNull(isCurrent.get()), listener);

        name.set(subscriptions.get(position).getName());

        this.price.set(String.valueOf(subscriptions.get(position).getPrice()));
        // The period reads "/" followed by the period value, a space and the unit, for example "/3
        // " followed by the unit.
        period.set("/" + subscriptions.get(position).getPeriod() + " " + subscriptions.get(position).getPeriodUnitType());

        // A languageId above 1 sets isWide.
        if (LauncherActivity.languageId > 1)
            isWide.set(true);
        else
            isWide.set(false);

        // A plan whose label indicator is found shows that indicator's circular thumbnail;
        // otherwise hasLabel is false.
        LabelIndicatorsRespModel labelIndicator = Helper.getLabelIndicator(subscriptions.get(position).getLabelIndicatorId());
        if (labelIndicator != null) {
            hasLabel.set(true);
            labelThumbnail.set(labelIndicator.getCircularThumbnail());
        } else hasLabel.set(false);
    }
}
