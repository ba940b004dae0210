/*
 * Hosts one inner fragment in its own child manager, giving each tab an independent back stack.
 * The inner fragment is set through setInnerFragment before the view exists, and onCreateView adds
 * it once. Hide, show and pause events reach an inner BaseContentFragment as onHiddenChanged, with
 * failures only logged. popInnerBackStack lets BaseNavigationActivity handle back inside the tab.
 */
package app.base2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norretra.ios.R;

import java.util.Objects;

import app.logging.Logger;

public class FragmentWrapper extends Fragment {

    Fragment innerFragment;
    /**
     * Set after the first add so a recreated view does not add the inner fragment again.
     */
    private boolean innerShown = false;

    private void showInnerFragment() {
        // requireNonNull throws if nothing sits in inner_container after a pop.
        getChildFragmentManager().beginTransaction().show(Objects.requireNonNull(getChildFragmentManager().findFragmentById(R.id.inner_container))).commitAllowingStateLoss();
    }

    public void notifyInnerShown() {
        if (innerFragment instanceof BaseContentFragment) {
            try {
                ((BaseContentFragment) innerFragment).onHiddenChanged(false);
            } catch (Exception e) {
                Logger.log("Moved fragment but cant notify about it");
            }
        }
    }

    public boolean popInnerBackStack(BaseNavigationActivity activity) {
        // The first entry is the inner fragment's own add; the method returns false instead of
        // popping it, so the activity switches roots.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            try {
                getChildFragmentManager().popBackStackImmediate();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // After the pop, the fragment now in inner_container is shown, since it was hidden
            // when the next screen was added.
            activity.runOnUiThread(this::showInnerFragment);
            return true;
        }
        return false;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.fragment_wrapper, null);
        if (innerShown) return contentView;
        if (innerFragment == null) return contentView;
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        Fragment f = getChildFragmentManager().findFragmentById(R.id.inner_container);
        // A fragment already in the container is hidden under the new one.
        if (f != null)
            fragmentTransaction.hide(f);
        fragmentTransaction.add(R.id.inner_container, innerFragment, innerFragment.getClass().getName()).addToBackStack(innerFragment.getClass().getName()).commit();
        innerShown = true;
        return contentView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            notifyInnerHidden();
        } else {
            notifyInnerShown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing is reported to the inner fragment as being hidden.
        notifyInnerHidden();
    }

    public void setInnerFragment(Fragment innerFragment) {
        this.innerFragment = innerFragment;
    }

    public void notifyInnerHidden() {
        if (innerFragment instanceof BaseContentFragment) {
            try {
                ((BaseContentFragment) innerFragment).onHiddenChanged(true);
            } catch (Exception e) {
                Logger.log("Moved fragment but cant notify about it");
            }
        }
    }

}
