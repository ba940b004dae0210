/*
 * Shows a fingerprint prompt dialog while the fingerprint reader listens, and reports every
 * outcome to a FingerprintCallback. The Builder collects the texts, and build() copies them into a
 * dialog whose fields never change afterwards. authenticate first checks for a reader through
 * FingerprintUtils.getManager and for an enrolled finger, then shows the dialog and starts
 * listening. One CancellationSignal links the dialog and the reader: leaving the dialog stops the
 * reader, and once it is cancelled, reader errors are no longer passed on. A success or an error
 * closes the dialog, while an unrecognised finger leaves it open.
 */
package app.biometric;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

/**
 * A fingerprint prompt: a dialog with a title, a subtitle, a description and one negative
 * button, shown while the fingerprint reader listens. Every outcome goes to the {@link FingerprintCallback}
 * given to {@link #authenticate}.
 */
public class FingerprintDialog {

    private final Context context;
    private final String title;
    private final String subtitle;
    private final String description;
    private final String negativeButtonText;

    /**
     * The fields are copied, so changing the Builder after build() does not change this dialog.
     */
    private FingerprintDialog(Builder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.description = builder.description;
        this.negativeButtonText = builder.negativeButtonText;
    }

    /**
     * Without a reader the callback hears onPromptCancelled, without an enrolled finger
     * onUsePassword; otherwise the prompt opens and stays until a result, the negative button or
     * back.
     */
    @SuppressWarnings("deprecation")
    public void authenticate(final FingerprintCallback callback) {
        FingerprintManager manager = FingerprintUtils.getManager(context);
        if (manager == null) {
            callback.onPromptCancelled("no fingerprint hardware");
            return;
        }
        if (!manager.hasEnrolledFingerprints()) {
            callback.onUsePassword();
            return;
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // The subtitle and description are joined with a newline only when both have text;
        // subtitle "A" and description "B" give "A\nB", and description "B" alone gives "B".
        StringBuilder message = new StringBuilder();
        if (subtitle != null) {
            message.append(subtitle);
        }
        if (description != null) {
            message.append(message.length() > 0 ? "\n" : "").append(description);
        }
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negativeButtonText, (d, which) -> {
                    cancellationSignal.cancel();
                    callback.onNegativeButtonClicked();
                })
                .setOnCancelListener(d -> {
                    cancellationSignal.cancel();
                    callback.onPromptClosed();
                })
                .create();
        dialog.show();
        // A null crypto object asks for plain authentication with no key, and flags are 0. Results
        // are delivered on the main looper, so the dialog can be dismissed from the callbacks.
        manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                dialog.dismiss();
                callback.onAuthenticationSucceeded();
            }

            @Override
            public void onAuthenticationFailed() {
                // The dialog is not dismissed here, because the reader keeps listening for another
                // try.
                callback.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Cancelling from the negative button or back makes the reader report an error.
                // That error is skipped here because the callback has already been told the user
                // left.
                if (!cancellationSignal.isCanceled()) {
                    dialog.dismiss();
                    callback.onAuthenticationError(errorCode, errString);
                }
            }
        }, new Handler(Looper.getMainLooper()));
    }

    /** Collects the texts of the prompt. */
    public static class Builder {
        private final Context context;
        private String title;
        private String subtitle;
        private String description;
        private String negativeButtonText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        /**
         * No field is required; missing texts reach AlertDialog as null.
         */
        public FingerprintDialog build() {
            return new FingerprintDialog(this);
        }
    }
}
