/*
 * Creates two DownloadButtonProgress views, each with a listener that overrides a different pair
 * of callbacks, and records which callbacks a click fires as the state changes. The first expects
 * start when idle, stop while downloading, nothing when complete, and start again after an error.
 * The second expects download, then delete.
 */
package com.norretra.ios.view.custom;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The download rows start and stop downloads through the button's click; each row names its
 * start and stop callbacks differently.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadButtonProgressTest {

    @Test
    public void clickStartsWhenIdleOrFailedStopsWhileDownloadingUnderEitherName() {
        List<String> calls = new ArrayList<>();
        // A null AttributeSet builds the view without layout attributes, as code would.
        DownloadButtonProgress startStop = new DownloadButtonProgress(RuntimeEnvironment.getApplication(), null);
        startStop.setButtonClickListener(new DownloadButtonProgress.ButtonClickListener() {
            @Override
            public void onStartClick(View view) {
                calls.add("start");
            }

            @Override
            public void onStopClick(View view) {
                calls.add("stop");
            }
        });
        startStop.performClick();
        startStop.setDownloadingState();
        startStop.performClick();
        startStop.setCompleteState();
        // The click in the complete state fires nothing, which is why four clicks yield three
        // entries.
        startStop.performClick();
        startStop.setErrorState();
        startStop.performClick();
        assertEquals(Arrays.asList("start", "stop", "start"), calls);

        calls.clear();
        DownloadButtonProgress downloadDelete = new DownloadButtonProgress(RuntimeEnvironment.getApplication(), null);
        // This listener overrides only onDownloadClick and onDeleteClick, so the listener type's
        // other callbacks have default bodies.
        downloadDelete.setButtonClickListener(new DownloadButtonProgress.ButtonClickListener() {
            @Override
            public void onDownloadClick(View view) {
                calls.add("download");
            }

            @Override
            public void onDeleteClick(View view) {
                calls.add("delete");
            }
        });
        downloadDelete.performClick();
        downloadDelete.setDownloadingState();
        downloadDelete.performClick();
        assertEquals(Arrays.asList("download", "delete"), calls);
    }
}
