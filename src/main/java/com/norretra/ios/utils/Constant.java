/*
 * Builds a non-cancelable AlertDialog whose view is the loading_progress layout and returns it
 * unshown, for the caller to show and dismiss.
 */
package com.norretra.ios.utils;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.norretra.ios.R;

public class Constant {

    public static Dialog getProgressDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(R.layout.loading_progress);
        builder.setCancelable(false);
        return builder.create();
    }
}
