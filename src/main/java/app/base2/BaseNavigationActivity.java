/*
 * Hosts bottom-navigation tabs, keeping one FragmentWrapper per menu item so that each tab holds
 * its own inner back stack. setFragments stores the menu-id-to-fragment map and the container,
 * then adds the first entry's wrapper. It must run before any selection or back press, because
 * those read rootStack. rootStack lists wrappers with the visible one at index 0. Selecting a tab
 * either shows the wrapper already registered under the tab's tag and moves it to the front, or
 * creates a new one. Back presses pop the front wrapper's inner stack first, then fall back to
 * earlier roots and finally to the first tab.
 */
package app.base2;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationBarView;

import app.base.BaseActivity;
import app.base.BaseViewModel;

import app.ui.ConcertSelectionFragment;
import app.ui.AlbumDownloadFragment;

import app.ui.fragment.BrowseFragment;
import app.ui.fragment.MovieSerieDetailFragment;
import app.ui.fragment.PlaylistDrawerFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.navigation.ChildFragmentProvider;

public abstract  class BaseNavigationActivity<T extends BaseViewModel, S extends ViewDataBinding>  extends BaseActivity<T,S> implements NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener {


    /**
     * View id that wrappers are added into; it is only meaningful after setFragments.
     */
    private int containerId;
    /**
     * When false, reselecting a tab does nothing.
     */
    private boolean navigationEnabled = true;
    /**
     * Insertion order matters: the first entry is the home tab, used by showFirstFragment and by
     * onBackPressed.
     */
    private LinkedHashMap<Integer, Fragment> fragmentsByMenuId = new LinkedHashMap<>();
    /**
     * Wrappers ordered most recently shown first; index 0 is the visible root.
     */
    protected final List<Fragment> rootStack = new ArrayList<>();

    // Wrapper tags are the inner fragment's class name followed by its "SERIE" argument
    private int findMenuIdForWrapper(FragmentWrapper f) {
        for (Map.Entry<Integer, Fragment> set :
                fragmentsByMenuId.entrySet()) {
            // Example key: a BrowseFragment whose SERIE is 5 gives
            // "app.ui.fragment.BrowseFragment5". With no arguments the key is the bare class name,
            // and arguments lacking SERIE add "0".
            if ((set.getValue().getClass().getName() + ((set.getValue().getArguments() != null) ? "" + set.getValue().getArguments().getInt("SERIE", 0) : "")).equals(f.getTag() + ((f.getArguments() != null) ? "" + f.getArguments().getInt("SERIE", 0) : "")))
                return set.getKey();
        }
        // No match yields 0, which callers pass straight on to onFragmentSelected.
        return 0;

    }

    private void showFirstFragment() {
        // An empty map makes iterator().next() throw NoSuchElementException.
        Fragment firstFragment = fragmentsByMenuId.values().iterator().next();
        FragmentWrapper wrapperFragment = new FragmentWrapper();
        wrapperFragment.setInnerFragment(firstFragment);
        // The tag and the back stack name are both the tab key, so selectFragment and
        // onNavigationItemSelected can later find this wrapper with findFragmentByTag.
        getSupportFragmentManager().beginTransaction()
                .add(containerId, wrapperFragment, firstFragment.getClass().getName() + ((firstFragment.getArguments() != null) ? "" +
                        firstFragment.getArguments().getInt("SERIE", 0) : ""))
                .addToBackStack(firstFragment.getClass().getName() + ((firstFragment.getArguments() != null) ? "" +
                        firstFragment.getArguments().getInt("SERIE", 0) : ""))
                .commit();
        rootStack.add(0, wrapperFragment);
    }

    /**
     * Receives the menu id of the tab becoming current; the back path may pass 0 when no menu
     * entry matches.
     */
    public abstract void onFragmentSelected(int id);

    /**
     * Matches by identity and moves the wrapper to index 0, keeping the others in order, e.g.
     * [A,B,C] with C gives [C,A,B]. A wrapper not in the list is inserted at the front.
     */
    private synchronized void moveToFront(Fragment wrapperFragment) {
        for (int i = 0; i < rootStack.size(); i++) {
            if (rootStack.get(i) == wrapperFragment) {
                rootStack.remove(i);
                rootStack.add(0, wrapperFragment);
                return;
            }
        }
        rootStack.add(0, wrapperFragment);
    }


    /**
     * Looks only at the last fragment in the front wrapper's child manager and pauses the listed
     * types; any other type is ignored, and an IllegalStateException is printed and swallowed.
     */
    private void notifyTopFragmentHidden() {
        try {
            List<Fragment> l = getRootWrapper().getChildFragmentManager().getFragments();
            if (l.size() > 0) {
                Fragment f = l.get(l.size() - 1);
                if (f instanceof MovieSerieDetailFragment)
                    ((MovieSerieDetailFragment) f).pauseFragment();
                else if (f instanceof BrowseFragment)
                    ((BrowseFragment) f).pauseIfTablet();
                else if (f instanceof AlbumDownloadFragment)
                    ((AlbumDownloadFragment) f).pauseFragment();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    /**
     * Counterpart run after a switch, with its own set of types and actions.
     */
    private void notifyTopFragmentShown() {
        try {
            List<Fragment> l = getRootWrapper().getChildFragmentManager().getFragments();
            if (l.size() > 0) {
                Fragment f = l.get(l.size() - 1);
                if (f instanceof MovieSerieDetailFragment)
                    ((MovieSerieDetailFragment) f).resumeFragment();
                else if (f instanceof BrowseFragment)
                    ((BrowseFragment) f).resumeIfTablet();
                else if (f instanceof PlaylistDrawerFragment)
                    ((PlaylistDrawerFragment) f).refreshPlaylists();
                else if (f instanceof ConcertSelectionFragment)
                    ((ConcertSelectionFragment) f).enableExploreHeader();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws IndexOutOfBoundsException while rootStack is empty, i.e. before setFragments.
     */
    public Fragment getRootWrapper() {
        return rootStack.get(0);
    }

    public void setFragments(LinkedHashMap<Integer, Fragment> fragmentsByMenuId, int containerId) {
        this.fragmentsByMenuId = fragmentsByMenuId;
        this.containerId = containerId;
        showFirstFragment();
    }

    /**
     * Ids missing from the map are ignored. Unlike onNavigationItemSelected, this commits allowing
     * state loss and also pauses and resumes the top content.
     */
    public void selectFragment(int menu) {
        if(!this.fragmentsByMenuId.containsKey(menu))
            return;
        notifyTopFragmentHidden();
        onFragmentSelected(menu);
        Fragment sharedFragment = fragmentsByMenuId.get(menu);
        String tag = sharedFragment.getClass().getName() + ((sharedFragment.getArguments() != null) ? "" +
                sharedFragment.getArguments().getInt("SERIE", 0) : "");
        // A wrapper exists under this tag once the tab has been opened before.
        Fragment existingFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (existingFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Every fragment ChildFragmentProvider returns is hidden first, so only the target
            // root stays visible.
            List<Fragment> fragments = ChildFragmentProvider.allFragments(getSupportFragmentManager());
            for (int i = 0; i < fragments.size(); i++)
                transaction.hide(fragments.get(i));
            transaction.show(existingFragment)
                    .addToBackStack(tag).commitAllowingStateLoss();
            moveToFront(existingFragment);
            // More than one child fragment means a screen was pushed over the tab's first one, so
            // the action bar is hidden.
            if (existingFragment.getChildFragmentManager().getFragments().size() > 1)
                getSupportActionBar().hide();
            else
                getSupportActionBar().show();
        } else {
            // The new wrapper adds sharedFragment into its own child manager when its view is
            // created.
            FragmentWrapper rootFragment = new FragmentWrapper();
            rootFragment.setInnerFragment(sharedFragment);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Hides the root in front, and throws if there is none, so setFragments must have run.
            transaction.hide(getRootWrapper())
                    .add(containerId, rootFragment, tag)
                    .addToBackStack(tag).commitAllowingStateLoss();
            this.rootStack.add(0, rootFragment);
            getSupportActionBar().show();
        }
        // The 500 ms delay lets the asynchronous commit and the inner view creation run before the
        // resume hook looks for the top child.
        uiHandler.postDelayed(this::notifyTopFragmentShown, 500);
    }

    @Override
    public void onBackPressed() {
        // With no roots recorded there is nothing to return to, so the activity closes.
        if (this.rootStack == null || this.rootStack.size() < 1) {
            finish();
            return;
        }
        FragmentWrapper topRoot = ((FragmentWrapper) rootStack.get(0));
        // The inner back stack is popped first; only when it is at its first screen does control
        // move between roots.
        if (topRoot.popInnerBackStack(this)) {
            // The wrapper's initial inner add counts as one entry, so more than one means a deeper
            // screen is still showing.
            if (topRoot.getChildFragmentManager().getBackStackEntryCount() > 1)
                getSupportActionBar().hide();
            else
                getSupportActionBar().show();
            uiHandler.postDelayed(this::notifyTopFragmentShown, 500);
        } else {
            int rootCnt = rootStack.size();
            // With a single root, back either leaves the app on the home tab or switches to the
            // home tab's wrapper.
            if (rootCnt == 1) {
                Fragment firstFragment = fragmentsByMenuId.values().iterator().next();
                String firstFragmentTag = firstFragment.getClass().getName() + ((firstFragment.getArguments() != null) ? "" +
                        firstFragment.getArguments().getInt("SERIE", 0) : "");
                if (Objects.equals(rootStack.get(0).getTag(), firstFragmentTag)) {
                    finish();
                    return;
                }
                // The home wrapper may never have been created, e.g. after a selection replaced
                // the root list. In that case the activity finishes.
                FragmentWrapper mainFragment = (FragmentWrapper) getSupportFragmentManager().findFragmentByTag(firstFragmentTag);
                if (mainFragment == null) {
                    finish();
                    return;
                }
                // The front root is replaced rather than pushed, so rootStack stays at size one.
                getSupportFragmentManager().beginTransaction()
                        .hide(topRoot)
                        .show(mainFragment)
                        .addToBackStack(firstFragmentTag)
                        .commit();
                rootStack.remove(0);
                rootStack.add(0, mainFragment);
                onFragmentSelected(findMenuIdForWrapper(mainFragment));
                uiHandler.postDelayed(this::notifyTopFragmentShown, 500);
            } else {
                // Example: [C,A,B] becomes [A,B], and A is shown. The addToBackStack entry is only
                // recorded, because this method never calls super and navigation follows
                // rootStack.
                rootStack.remove(0);
                Fragment newTop = rootStack.get(0);
                getSupportFragmentManager().beginTransaction()
                        .hide(topRoot)
                        .show(newTop)
                        .addToBackStack(newTop.getClass().getName() + ((newTop.getArguments() != null) ? "" +
                                newTop.getArguments().getInt("SERIE", 0) : ""))
                        .commit();
                onFragmentSelected(findMenuIdForWrapper((FragmentWrapper) newTop));
                if (newTop.getChildFragmentManager().getBackStackEntryCount() > 1)
                    getSupportActionBar().hide();
                else
                    getSupportActionBar().show();
                uiHandler.postDelayed(this::notifyTopFragmentShown, 500);
            }
        }
    }

    @Override
    public void onNavigationItemReselected(@NonNull MenuItem item) {

        // No menu callback is made while navigation is disabled.
        if (!navigationEnabled) return;
        onFragmentSelected(item.getItemId());
        Fragment fragment = ChildFragmentProvider.currentFragment(getSupportFragmentManager());
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();

        // Pops down to the tab's first screen. With 4 entries the loop runs for i = 4, 3 and 2,
        // popping three times; popBackStackImmediate applies each pop at once.
        if (childFragmentManager.getBackStackEntryCount() > 1) {
            getSupportActionBar().show();
            for (int i = childFragmentManager.getBackStackEntryCount(); i > 1; i--) {
                childFragmentManager.popBackStackImmediate();
            }
            // Shows the wrapper again in its parent manager after the pops.
            fragment.getParentFragmentManager().beginTransaction().show(fragment).commit();
        } else {
            getSupportActionBar().show();
        }

    }

    /**
     * Returning false for unknown ids tells NavigationBarView not to mark the item selected. This
     * path commits without state loss and calls no pause or resume hooks.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (!this.fragmentsByMenuId.containsKey(item.getItemId()))
            return false;
        onFragmentSelected(item.getItemId());
        Fragment sharedFragment = this.fragmentsByMenuId.get(item.getItemId());
        String tag = sharedFragment.getClass().getName()
                + ((sharedFragment.getArguments() != null) ? "" +
                sharedFragment.getArguments().getInt("SERIE", 0) : "");
        Fragment existingFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (existingFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            List<Fragment> fragments = ChildFragmentProvider.allFragments(getSupportFragmentManager());
            for (int i = 0; i < fragments.size(); i++)
                transaction.hide(fragments.get(i));
            transaction.show(existingFragment)
                    .addToBackStack(tag).commit();
            this.moveToFront(existingFragment);
            // The early return keeps the action bar hidden; every other path falls through to show
            // it.
            if (existingFragment.getChildFragmentManager().getFragments().size() > 1) {
                getSupportActionBar().hide();
                return true;
            }
        } else {
            FragmentWrapper rootFragment = new FragmentWrapper();
            rootFragment.setInnerFragment(sharedFragment);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(getRootWrapper())
                    .add(containerId, rootFragment, tag)
                    .addToBackStack(tag).commit();
            this.rootStack.add(0, rootFragment);
        }
        getSupportActionBar().show();
        return true;
    }


}
