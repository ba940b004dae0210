// Stand-in for the checkout.com Frames Android SDK (not served): a card form whose payments always fail.
package com.checkout.android_sdk;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.checkout.android_sdk.Response.CardTokenisationFail;
import com.checkout.android_sdk.Response.CardTokenisationResponse;
import com.checkout.android_sdk.Utils.Environment;
import com.checkout.android_sdk.network.NetworkError;

/**
 * A card number field with Pay and Back buttons. There is no checkout.com service here to turn a
 * card into a token, so Pay reports onFormSubmit and then onError: no payment ever goes through.
 */
public class PaymentForm extends LinearLayout {
    private final EditText cardNumber;
    private PaymentFormCallback listener;
    private String key;

    public PaymentForm(Context context) {
        this(context, null);
    }

    public PaymentForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        cardNumber = new EditText(context);
        cardNumber.setHint("Card number");
        cardNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(cardNumber);
        Button pay = new Button(context);
        pay.setText("Pay");
        pay.setOnClickListener(v -> submit());
        addView(pay);
        Button back = new Button(context);
        back.setText("Back");
        back.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBackPressed();
            }
        });
        addView(back);
    }

    private void submit() {
        if (listener == null) {
            return;
        }
        listener.onFormSubmit();
        listener.onError(new CardTokenisationFail(key == null
                ? "No public key is set" : "Card payments are not available"));
    }

    public PaymentForm setFormListener(PaymentFormCallback listener) {
        this.listener = listener;
        return this;
    }

    /** There is no checkout.com service here, sandbox or live: the environment changes nothing. */
    public PaymentForm setEnvironment(Environment environment) {
        return this;
    }

    public PaymentForm setKey(String key) {
        this.key = key;
        return this;
    }

    public void clearForm() {
        cardNumber.setText("");
    }

    /** What the form reports to the screen that shows it. */
    public interface PaymentFormCallback {
        void onFormSubmit();

        void onTokenGenerated(CardTokenisationResponse response);

        void onError(CardTokenisationFail error);

        void onBackPressed();

        void onNetworkError(NetworkError error);
    }
}
