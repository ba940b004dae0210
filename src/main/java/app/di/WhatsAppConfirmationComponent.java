package app.di;

import com.norretra.ios.view.ui.activity.WhatsAppConfirmationActivity;
import z5.b_2;

/**
 * Bound to WhatsAppConfirmationActivity; keep the Builder's type argument identical.
 */
public interface WhatsAppConfirmationComponent extends b_2<WhatsAppConfirmationActivity> {
    public interface Builder extends b_2.a_2<WhatsAppConfirmationActivity> {}
}
