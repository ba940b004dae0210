/*
 * Shows a grid of continue-watching items that the user can select and delete, driven by events
 * from RailViewModel. onViewReady reads the rail id, type, switch name and position from the
 * arguments, registers four event observers, builds the grid and adapter, then asks the view model
 * to reload the rails. The rail event fills the shared items list through showRail. The adapter
 * reports each checkbox change through onToggle, which keeps checkedCount in step with the view
 * model's selected flag and the select-all box. When the removed event arrives, checked items
 * leave the list and are sent out in a local broadcast.
 */
package app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.ContinueWatchDelete;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.ExploreActivity;

import app.callback.FlagListener;
import app.callback.FragmentHost;

import app.base.BaseFragment;

import app.binding.FragmentDeleteContinueWatchingBinding;
import app.rails.WatchDeleteAdapter;
import app.viewmodel3.RailViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DeleteContinueWatchFragment extends BaseFragment<RailViewModel, FragmentDeleteContinueWatchingBinding> implements FlagListener {
  /**
   * Handed to the adapter in onViewReady; being final, it is only changed in place with clear and
   * addAll.
   */
  public final List<ListRailsModel> items = new ArrayList<>();
  /**
   * Set only in onAttach when the host activity is an ExploreActivity; isSecondFragment reads it.
   */
  FragmentHost fragmentHost;
  /**
   * Number of checked items: onToggle adds or subtracts one, select-all sets it to items.size() or
   * 0, and a delete resets it to 0. It is compared with items.size() to decide whether everything
   * is selected.
   */
  int checkedCount = 0;
  public WatchDeleteAdapter adapter;
  private long railId;
  private int type;
  private GridLayoutManager layoutManager;
  private String switchName;
  private int position;

  /**
   * Runs only when getContentIfNotHandled returns content. With any item checked, it asks the view
   * model to remove the items, passing true when all are checked (5 of 5) and false for a partial
   * selection (3 of 5).
   */
  private void onSelectionEvent(Event selectionEvent) {
    if (selectionEvent.getContentIfNotHandled() != null) {
      if (checkedCount > 0) {
        viewModel.removeItems(items, checkedCount == items.size());
      }
    }
  }

  private void onEditModeEvent(Event editModeEvent) {
    if (editModeEvent.getContentIfNotHandled() != null) {
      // The payload is cast to Boolean and applied to every item through setAllSelected.
      adapter.setAllSelected((Boolean) editModeEvent.peekContent());
    }
  }

  /**
   * Splits items by isChecked: unchecked ones stay and checked ones are broadcast. For items A, B,
   * C with only B checked, items becomes A, C and the broadcast carries B.
   */
  private void onDeleteEvent(Event deleteEvent) {
    if (deleteEvent.getContentIfNotHandled() != null) {
      List<ListRailsModel> filteredList = new ArrayList<>();
      List<ListRailsModel> deleteList = new ArrayList<>();

      for (int i = 0; i < items.size(); i++) {
        if (!items.get(i).isChecked()) {
          filteredList.add(items.get(i));
        } else {
          deleteList.add(items.get(i));
        }
      }

      items.clear();
      items.addAll(filteredList);
      // Clears the expanded and selected flags and zeroes checkedCount, so the next selection
      // starts from nothing; the adapter's checkboxes are cleared to match.
      viewModel.expanded.set(false);
      viewModel.selected.set(false);
      checkedCount = 0;
      adapter.setAllSelected(false);
      sendRefreshBroadcast(deleteList);

      // An empty list disables the menu button and shows the name text, the same handling showRail
      // gives an empty rail.
      if (items.size() == 0) {
        binding.menuButton.setEnabled(false);
        binding.nameText.setVisibility(View.VISIBLE);
      }

      viewModel.setLoadingVisibility(View.GONE);
      viewModel.setErrorVisibility(View.GONE);
      viewModel.setContentVisibility(View.VISIBLE);
    }
  }

  private void onRailEvent(Event railEvent) {
    if (railEvent.getContentIfNotHandled() != null) {
      Rail railData = (Rail) railEvent.peekContent();
      showRail(railData);
    }
  }

  /**
   * Flips the selected flag and the adapter's selection mode together. With 6 items, the first
   * click sets checkedCount to 6 and the next sets it back to 0.
   */
  private void onSelectAllClicked(View v) {
    boolean selected = viewModel.isSelected();
    viewModel.setSelected(!selected);
    adapter.setSelectionMode(!selected);
    // isSelected is read after setSelected, so it already holds the new value.
    checkedCount = viewModel.isSelected() ? items.size() : 0;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_delete_continue_watching;
  }

  @Override
  protected Class<RailViewModel> getViewModelClass() {
    return RailViewModel.class;
  }

  /**
   * Does nothing while viewModel is still null.
   */
  public void reload() {
    if (viewModel != null) {
      viewModel.collapse();
    }
  }

  /**
   * True only when the host fragment's child fragment manager holds at least two fragments and
   * this one is at index 1.
   */
  public boolean isSecondFragment() {
    return fragmentHost.getFragment().getChildFragmentManager().getFragments().size() > 1 &&
      fragmentHost.getFragment().getChildFragmentManager().getFragments().get(1) == this;
  }

  public boolean isSelectAllChecked() {
    // Returns the expanded flag; requireNonNull throws if that flag holds null.
    return Objects.requireNonNull(viewModel.expanded.get());
  }

  /**
   * Receivers must register for this exact action string with LocalBroadcastManager (as
   * BrowseFragment does). The extra carries the given rails plus the position and type taken from
   * the arguments.
   */
  public void sendRefreshBroadcast(List<ListRailsModel> rails) {
    Intent intent = new Intent("refresh_continue_watch_after_delete");
    intent.putExtra("rails", new ContinueWatchDelete(rails, position, type));
    LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent);
  }

  /**
   * Sets the title from the rail, replaces the items with the rail's list and shows the content.
   * An empty rail disables the menu button and shows the name text.
   */
  public void showRail(Rail rail) {
    viewModel.setTitle(rail.getName());
    items.clear();
    adapter.notifyDataSetChanged();
    items.addAll(rail.getList());
    adapter.notifyDataSetChanged();
    viewModel.setLoadingVisibility(View.GONE);
    viewModel.setErrorVisibility(View.GONE);
    viewModel.setContentVisibility(View.VISIBLE);

    if(rail.getList().size() == 0) {
      binding.menuButton.setEnabled(false);
      binding.nameText.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onToggle(boolean checked) {
    if (checked) {
      checkedCount++;
    } else {
      checkedCount--;
    }

    viewModel.setSelected(checkedCount == items.size());
    binding.checkBox.setChecked(checkedCount == items.size());
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The cast to FragmentHost assumes an ExploreActivity host implements that interface.
    if (context instanceof ExploreActivity) {
      fragmentHost = (FragmentHost) context;
    }
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Uses 5 columns in landscape and 4 otherwise. layoutManager is created in onViewReady, so
    // this relies on that having run first.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      layoutManager.setSpanCount(5);
    } else {
      layoutManager.setSpanCount(4);
    }
  }

  @Override
  protected void setupViews() {
    binding.setItem(viewModel);
  }

  @Override
  public void onViewReady() {
    // Missing keys fall back to 0 for id, type and position and to an empty string for the switch
    // name. Without any bundle the fields keep their Java defaults, so switchName stays null.
    Bundle bundle = getArguments();
    if (bundle != null) {
      railId = bundle.getLong("ID", 0);
      type = bundle.getInt("TYPE", 0);
      switchName = bundle.getString("SWITCH", "");
      position = bundle.getInt("POSITION");
    }

    observeRail();
    observeDelete();
    observeEditMode();
    observeSelection();

    // Placeholder title until the rail arrives and showRail replaces it with the rail's name.
    viewModel.setTitle(getString(R.string.talked_about_movie));

    // Initial column count; onConfigurationChanged later replaces it with 5 or 4.
    int spanCount = Helper.getCountViewAllInt();
    layoutManager = new GridLayoutManager(requireContext(), spanCount);
    adapter = new WatchDeleteAdapter(requireContext(), items, this);

    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // The loader item spans the full row
        return (adapter.getItemViewType(position) == 123456789) ?
          Helper.getCountInt(requireContext()) : 1;
      }
    });

    binding.trackList.setLayoutManager(layoutManager);
    binding.trackList.setAdapter(adapter);
    viewModel.reloadRails(railId, type, switchName, true);
    // The select-all box toggles every item through onSelectAllClicked.
    binding.checkBox.setOnClickListener(this::onSelectAllClicked);

    binding.trackList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
      }
    });
  }

  private void observeRail() {
    // The rail event, once delivered, replaces the list through showRail.
    viewModel.getRailEvent().observe(this, this::onRailEvent);
  }

  private void observeDelete() {
    viewModel.getRemovedEvent().observe(this, this::onDeleteEvent);
  }

  private void observeEditMode() {
    // The view model's refresh event drives edit mode here, carrying the Boolean that
    // onEditModeEvent applies to all items.
    viewModel.getRefreshEvent().observe(this, this::onEditModeEvent);
  }

  private void observeSelection() {
    // The expanded event starts removal of the checked items; the removed event observed in
    // observeDelete then updates the list.
    viewModel.getExpandedEvent().observe(this, this::onSelectionEvent);
  }
}
