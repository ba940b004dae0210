/*
 * Wraps a toolbar layout whose root is a ConstraintLayout, finding its back button and title text
 * view by ID. Construction goes only through bind, which either returns all three views or throws.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretra.ios.R;

public final class ToolbarBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Holds the same object as rootView, since bind passes the root view in for both.
   */
  @NonNull
  public final ConstraintLayout toolbarRoot;

  @NonNull
  public final TextView titleView;

  private ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout toolbarRoot, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbarRoot = toolbarRoot;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's ID, so
    // the code after the block can name the missing view.
    missingId: {
      id = R.id.imgBackToolbar;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      ConstraintLayout toolbarRoot = (ConstraintLayout) rootView;

      id = R.id.tvTitleToolbar;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ToolbarBinding((ConstraintLayout) rootView, backButton, toolbarRoot, titleView);
    }
    // The numeric ID is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
