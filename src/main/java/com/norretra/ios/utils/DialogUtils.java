/*
 * Builds popup dialogs with one or two buttons. Both kinds go through closing, which wraps the
 * caller's listener so the dialog is dismissed before the listener runs. They then go through
 * show, which binds a DialogViewModel into the popup layout and shows it. The latest two-button
 * dialog stays in a static field until it is dismissed.
 */
package com.norretra.ios.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.norretra.ios.R;

import java.util.Objects;

import app.binding.PopupBinding;
import app.callback.ChoiceListener;
import app.ui2.DialogViewModel;

/**
 * Popup dialogs over the "popup" layout. A button first closes the dialog and then tells the
 * listener, which may be null. The two-button dialog is kept so a caller can close it later.
 */
public final class DialogUtils {
    /**
     * Holds only the most recent two-button dialog. Opening another one overwrites the field but
     * does not close the earlier dialog.
     */
    private static Dialog showNegativePositiveDialog;

    private DialogUtils() {
    }

    public static Dialog getShowNegativePositiveDialog() {
        return showNegativePositiveDialog;
    }

    /**
     * One button; red when isDismissible is set.
     */
    public static void showInformativeDialog(Context context, String title, String message,
            String button, boolean isDismissible, ChoiceListener listener) {
        Dialog dialog = new Dialog(context, R.style.Comfirmation_Dialog);
        show(context, dialog, new DialogViewModel(title, message, button, isDismissible,
                closing(dialog, listener)));
    }

    public static void showNegativePositiveDialog(Context context, String title, String message,
            String negative, String positive, boolean isDismissible, ChoiceListener listener) {
        // Without the extra flag, cancelable is false, so the back key does not close the dialog.
        showNegativePositiveDialog(context, title, message, negative, positive,
                isDismissible, listener, false);
    }

    /**
     * Two buttons, negative on the left; cancelable lets back and outside taps close it.
     */
    public static void showNegativePositiveDialog(Context context, String title, String message,
            String negative, String positive, boolean isDismissible, ChoiceListener listener,
            boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.Comfirmation_Dialog);
        dialog.setCancelable(cancelable);
        showNegativePositiveDialog = dialog;
        // The field is cleared only if it still points at this dialog. When an older dialog is
        // dismissed after a newer one has opened, the newer one stays reachable.
        dialog.setOnDismissListener(d -> {
            if (showNegativePositiveDialog == dialog) {
                showNegativePositiveDialog = null;
            }
        });
        // The two-button DialogViewModel takes the listener first, and the one-button one takes it
        // last.
        show(context, dialog, new DialogViewModel(closing(dialog, listener), title, message,
                negative, positive, isDismissible));
    }

    /**
     * The dismissal comes before the listener call, so the dialog closes whether or not a listener
     * was given.
     */
    private static ChoiceListener closing(Dialog dialog, ChoiceListener listener) {
        return new ChoiceListener() {
            @Override
            public void no(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.no(view);
                }
            }

            @Override
            public void yes(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.yes(view);
                }
            }
        };
    }

    private static void show(Context context, Dialog dialog, DialogViewModel viewModel) {
        dialog.setCanceledOnTouchOutside(false);
        // The layout is inflated without a parent because setContentView places it in the dialog's
        // own window.
        PopupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup,
                null, false);
        binding.setViewModel(viewModel);
        dialog.setContentView(binding.getRoot());
        // The window background is made transparent so only what the layout draws shows.
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
