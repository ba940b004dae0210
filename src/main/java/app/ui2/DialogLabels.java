/*
 * Bare holder of three observable fields, each null until assigned.
 */
package app.ui2;

import androidx.databinding.ObservableField;

public class DialogLabels {
  public ObservableField<String> label;
  public ObservableField<Integer> icon;
  public ObservableField<Integer> count;
}
