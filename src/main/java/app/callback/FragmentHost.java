package app.callback;

import androidx.fragment.app.Fragment;

/**
 * Exposes its Fragment and receives show, hide, music bar and switch hooks.
 */
public interface FragmentHost {
    Fragment getFragment();
    void onShow();
    void onHide();
    void refreshMusicBar();
    void setMusicBarVisible(boolean loading);
    void onSwitch();
}
