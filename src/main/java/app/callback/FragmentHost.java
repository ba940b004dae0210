package app.callback;

import androidx.fragment.app.Fragment;

/**
 * Exposes its Fragment and receives show, hide, resume, loading and switch hooks.
 */
public interface FragmentHost {
    Fragment getFragment();
    void onShow();
    void onHide();
    void onResume2();
    void setLoading2(boolean loading);
    void onSwitch();
}
