/*
 * Holds the state of a six-digit verification step: the entered code and its confirmation, display
 * flags, and a one-minute countdown. onCodeChanged and onConfirmChanged store input and report
 * when six characters are present, and validatePasscode checks the code before submission and
 * sends an error string id through a listener. The countdown runs on the main thread, ticking once
 * a second and updating timerText until it raises timeExpired.
 */
package app.onboarding;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;

import app.callback.ValueListener;

import java.util.Locale;

public class VerificationCodeModel {

    /**
     * Seconds left on the countdown; startCountdown decrements it and never resets it, so a second
     * call resumes from the current value.
     */
    public int secondsRemaining = 60;
    public final ObservableField<Boolean> timeExpired = new ObservableField<>(false);
    public final ObservableField<Boolean> resendVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> submitEnabled = new ObservableField<>(false);
    public final ObservableField<Boolean> loading = new ObservableField<>(false);
    public final ObservableField<Boolean> hasError = new ObservableField<>(false);
    public final ObservableField<Boolean> showTimer = new ObservableField<>(false);
    public final ObservableField<Boolean> canResend = new ObservableField<>(false);
    public final ObservableField<Boolean> codeSent = new ObservableField<>(false);
    public final ObservableField<Boolean> keyboardVisible = new ObservableField<>(false);
    public final ObservableField<String> code = new ObservableField<>("");
    public final ObservableField<String> confirmCode = new ObservableField<>("");
    public final ObservableField<Boolean> codeInvalid = new ObservableField<>(false);
    public boolean isCounting = false;
    public final ObservableField<String> timerText = new ObservableField<>("");
    public final ObservableField<Integer> attempts = new ObservableField<>(0);
    public final ObservableField<Integer> maxAttempts = new ObservableField<>(0);
    public final ObservableField<Boolean> showError = new ObservableField<>(false);
    public final ObservableField<Boolean> showResend = new ObservableField<>(false);
    public final ObservableField<Boolean> isVerified = new ObservableField<>(false);
    public final ObservableField<Boolean> enabled = new ObservableField<>(true);

    /**
     * Passing true starts the one-minute countdown at once; false leaves it to a later
     * startCountdown call.
     */
    public VerificationCodeModel(boolean start) {
        if (start) {
            startCountdown();
        }
    }

    public void clearCode() {
        code.set("");
    }

    public boolean onCodeChanged(CharSequence s) {
        // An empty string leaves the stored code as it was, so the result reflects the previous
        // code; e.g. after "123456", an input of "" still returns true.
        if (!s.equals("")) {
            code.set(s.toString());
        }
        return getCode().length() == 6;
    }

    public String getCode() {
        return code.get();
    }

    public String getConfirmCode() {
        return confirmCode.get();
    }

    public boolean onConfirmChanged(CharSequence s) {
        // The confirmation follows the same rule: six characters, e.g. "123456", return true.
        if (!s.equals("")) {
            confirmCode.set(s.toString());
        }
        return getConfirmCode().length() == 6;
    }

    public void showError() {
        showError.set(true);
    }

    public void showResendPrompt() {
        showResend.set(true);
    }

    public void startCountdown() {
        // Posts to the main looper, so the ticks and the observable updates run on the UI thread
        // whichever thread calls this.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each tick decrements first, so from 60 the first text after one second is
                // "0:59'", and a value of 5 shows "0:05'"; Locale.ENGLISH keeps the digits ASCII.
                secondsRemaining--;
                String text = "0:" + String.format(Locale.ENGLISH, "%02d", secondsRemaining) + "'";
                timerText.set(text);
                // At zero the runnable stops reposting itself, raises timeExpired and clears the
                // text, so "0:00'" is replaced by an empty string in the same tick.
                if (secondsRemaining <= 0) {
                    timeExpired.set(true);
                    handler.removeCallbacks(this);
                    timerText.set("");
                } else {
                    handler.postDelayed(this, 1000L);
                }
            }
        }, 1000L);
    }

    public boolean validatePasscode(ValueListener listener) {
        int errorResId;

        // TextUtils.isEmpty also treats null as empty. Codes shorter than six characters fail, and
        // codes of six or more characters pass.
        if (TextUtils.isEmpty(code.get())) {
            errorResId = R.string.passcode_is_required;
        } else if (code.get().length() < 6) {
            errorResId = R.string.error_invalid_passcode;
        } else {
            showError.set(false);
            return true;
        }

        // Both failures send the chosen string id to the listener and raise showError; a pass only
        // clears showError.
        listener.onValueChanged(errorResId);
        showError.set(true);
        return false;
    }
}
