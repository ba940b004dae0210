/*
 * Holds the share and cancel labels of a share menu, resolved to strings once from the given
 * context at construction.
 */
package app.ui2;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;

public class ShareOptionsViewModel {
  public final ObservableField<String> shareLabel;
  public final ObservableField<String> cancelLabel;

  public ShareOptionsViewModel(Context c) {
    shareLabel = new ObservableField<>(c.getString(R.string.share));
    cancelLabel = new ObservableField<>(c.getString(R.string.cancel));
  }
}
