package com.norretra.ios.exoPlayer;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

/**
 * A plain black screen shown while the app restarts its process. Started with "exit" set, it
 * closes at once, which leaves the app closed.
 */
public class BlackScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(Color.BLACK);
        setContentView(view);
        if (getIntent().getBooleanExtra("exit", false)) {
            finishAndRemoveTask();
        }
    }
}
