/*
 * Shows a ticket details form with a phone-or-email input and a country picker, bound to
 * ConcertTicketViewModel. When the view is ready, it seeds the picker from
 * LauncherActivity.countryCode, passes pixel bounds to the view model and observes the view
 * model's icon and message LiveData. In free mode it also watches the root layout to infer
 * keyboard visibility and submits the form when the keyboard closes. updateTextDirection and
 * updateDrawables both set the input's compound drawables, and their placement depends on
 * LauncherActivity.APP_LANGUAGE and formState.phoneMode.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import app.base.BaseFragment;

import app.binding.FragmentBuyTicketDetailsBinding;

import app.config.DrawerMenuBuilder;

import app.viewmodel3.ConcertTicketViewModel;

public class BuyTicketDetailsFragment extends BaseFragment<ConcertTicketViewModel, FragmentBuyTicketDetailsBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buy_ticket_details;
    }

    @Override
    protected Class<ConcertTicketViewModel> getViewModelClass() {
        return ConcertTicketViewModel.class;
    }

    @Override
    protected void setupViews() {
        binding.setViewState(viewModel);
    }

    /**
     * Last known keyboard state. Because it starts false, the first layout pass that shows the
     * keyboard only records the new state and does not submit.
     */
    boolean keyboardVisible = false;

    /**
     * Kept together with the view it was attached to, so onDestroyView can remove exactly this
     * listener from that view's observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    private View keyboardRootView;

    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.countryPicker.setCountryForNameCode(LauncherActivity.countryCode);
        // The picker is set first, so the region code passed on reflects
        // LauncherActivity.countryCode.
        viewModel.applyRegionCode(binding.countryPicker.getSelectedCountryCode());
        // Converts dp to pixels for the current density: 130 dp at density 3.0 gives 390 px, and
        // the int cast drops any fraction.
        viewModel.upperBound.set((int) Helper.dpToPx(requireContext(), 130));
        viewModel.lowerBound.set((int) Helper.dpToPx(requireContext(), 10));
        observeViewModel();
        // The keyboard listener, and with it the automatic submit, is set up only when isFreeMode
        // is true.
        if (viewModel.isFreeMode)
            addKeyboardListener();

        // The non-empty then empty call leaves the input in locale direction. Both calls apply the
        // email icon when phoneMode is false.
        updateTextDirection(".");
        updateTextDirection("");
    }

    private void updateTextDirection(String text) {

        // Empty text follows the locale's direction, while any text forces left-to-right, so typed
        // numbers and addresses read LTR in right-to-left locales.
        if (text.isEmpty()) {
            binding.phoneInput.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
            binding.phoneInput.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        } else {
            binding.phoneInput.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            binding.phoneInput.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
        
        // This applies only when phoneMode holds exactly false, so null leaves the drawables
        // untouched. With APP_LANGUAGE above 1 the email icon goes in the right slot; otherwise it
        // goes in the left slot.
        if (Boolean.FALSE.equals(viewModel.formState.phoneMode.get())) {
            if (LauncherActivity.APP_LANGUAGE > 1) {
                binding.phoneInput.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.email_et, 0);
            } else {
                binding.phoneInput.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.email_et, 0, 0, 0);
            }
        }
    }

    private void onKeyboardVisibilityChanged(View rootView) {
        boolean isKeyboardShownNow = isKeyboardShown(rootView);
        // Acts only on a change of state, so each shown-to-hidden transition calls submit once.
        if (isKeyboardShownNow != keyboardVisible) {
            keyboardVisible = isKeyboardShownNow;
            if (!keyboardVisible) {
                viewModel.submit();
            }
        }
    }

    private boolean isKeyboardShown(View rootView) {
        // Compares the full window height with this view's height. For example, a 2400 px window
        // and a 1500 px view differ by 900, which is above 700 and counts as keyboard shown.
        int diffHeight = rootView.getRootView().getHeight() - rootView.getHeight();
        return diffHeight > 700;
    }

    private void addKeyboardListener() {
        View rootView = binding.getRoot();
        keyboardRootView = rootView;
        // The lambda captures rootView, so every layout callback measures the same view.
        keyboardListener = () -> onKeyboardVisibilityChanged(rootView);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    public void onDestroyView() {
        // The listener exists only in free mode, hence the null check. It is removed before
        // super.onDestroyView runs.
        if (keyboardListener != null) {
            keyboardRootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
            keyboardListener = null;
            keyboardRootView = null;
        }
        super.onDestroyView();
    }

    private void observeViewModel() {
        viewModel.getIconRes().observe(this, this::updateDrawables);
        viewModel.getMessageEvent().observe(this, this::onTextEvent);
    }

    /**
     * Placement rules: with APP_LANGUAGE above 1 and not in phone mode, the icon goes left and the
     * email icon right. In phone mode, in either branch, only the icon is set, on the right.
     * Otherwise the email icon goes left and the icon right. A null phoneMode counts as not phone
     * mode here.
     */
    private void updateDrawables(Integer icon) {
        if (LauncherActivity.APP_LANGUAGE > 1) {
            if (!Boolean.TRUE.equals(viewModel.formState.phoneMode.get())) {
                binding.phoneInput.setCompoundDrawablesWithIntrinsicBounds(
                        icon, 0, R.drawable.email_et, 0);
            } else {
                binding.phoneInput.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, icon, 0);
            }
        } else {
            if (!Boolean.TRUE.equals(viewModel.formState.phoneMode.get())) {
                binding.phoneInput.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.email_et, 0, icon, 0);
            } else {
                binding.phoneInput.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, icon, 0);
            }
        }
    }

    private void onTextEvent(Event event) {
        // getContentIfNotHandled marks the event as consumed, so a re-delivered event is skipped.
        // peekContent then reads the same value, which is cast to String.
        if (event.getContentIfNotHandled() != null)
            updateTextDirection((String) event.peekContent());
    }



    /**
     * Packs the rail item type, chart id, tab view type and the serializable rail item into the
     * arguments under the keys the screen reads.
     */
    public static BuyTicketDetailsFragment newInstance(int viewType, int itemTypeRail,
            long selectedChartId, ListRailsModel itemDetail) {
        BuyTicketDetailsFragment fragment = new BuyTicketDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(DrawerMenuBuilder.railItemType, itemTypeRail);
        args.putLong("ID", selectedChartId);
        args.putInt(DrawerMenuBuilder.tabConcert, viewType);
        args.putSerializable("INTENT_CONCERT", itemDetail);
        fragment.setArguments(args);
        return fragment;
    }
}
