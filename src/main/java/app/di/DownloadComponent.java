package app.di;

import app.ui.SignUpActivity;
import z5.b_2;

/**
 * Targets SignUpActivity, whatever the interface name suggests; keep Builder's argument matching.
 */
public interface DownloadComponent extends b_2<SignUpActivity> {
    public interface Builder extends b_2.a_2<SignUpActivity> {}
}
