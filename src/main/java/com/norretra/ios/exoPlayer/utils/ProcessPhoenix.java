package com.norretra.ios.exoPlayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

/**
 * Restarts the app's process: a short-lived activity in its own process ends the app's process,
 * then starts the given screen, which comes up in a fresh app process. It has the API of the
 * process-phoenix library, whose own activity ends the whole JVM, and with it the host that runs
 * the app here.
 */
public class ProcessPhoenix extends Activity {
    private static final String KEY_INTENT = "phoenix_restart_intent";
    private static final String KEY_PID = "phoenix_main_process_pid";

    /**
     * Ends this process and opens next in a new one.
     */
    public static void triggerRebirth(Context context, Intent next) {
        Intent intent = new Intent(context, ProcessPhoenix.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_INTENT, next);
        intent.putExtra(KEY_PID, Process.myPid());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Process.killProcess(getIntent().getIntExtra(KEY_PID, -1));
        Intent next = getIntent().getParcelableExtra(KEY_INTENT);
        if (next != null) {
            next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(next);
        }
        finish();
        Process.killProcess(Process.myPid());
    }
}
