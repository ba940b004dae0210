// Stand-in for NPAW Youbora lib6 (not served): a tracking session that reports to no service.
package com.npaw.youbora.lib6.plugin;

import android.app.Activity;
import android.content.Context;

import com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter;

/**
 * Holds the options and the player adapter of one session. Nothing is sent anywhere.
 */
public class Plugin {
    private final Options options;
    private Context context;
    private Activity activity;
    private Exoplayer2Adapter adapter;

    public Plugin(Options options, Context context) {
        this.options = options;
        this.context = context;
    }

    public Options getOptions() {
        return options;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setApplicationContext(Context context) {
        this.context = context;
    }

    /** Replaces the session's adapter; the one it replaces stops listening to its player. */
    public void setAdapter(Exoplayer2Adapter adapter) {
        if (this.adapter != null && this.adapter != adapter) {
            this.adapter.release();
        }
        this.adapter = adapter;
    }
}
