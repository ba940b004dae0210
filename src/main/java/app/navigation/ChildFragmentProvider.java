package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Looks up the fragments a fragment manager holds: all of them, or the one on show.
 */
public final class ChildFragmentProvider {
    private ChildFragmentProvider() {
    }

    public static List<Fragment> allFragments(FragmentManager fragmentManager) {
        return fragmentManager.getFragments();
    }

    /**
     * The last added fragment that is not hidden, or null when all are hidden.
     */
    public static Fragment currentFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (!fragments.get(i).isHidden()) {
                return fragments.get(i);
            }
        }
        return null;
    }
}
