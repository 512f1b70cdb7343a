package com.braravia.fio;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): Robolectric creates FioApplication and launches the manifest's launcher activity,
 * with the stand-in backend on this machine, and this prints the screen the start leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * No assertions: the run passes whenever the launch does, and its output is the printed
     * screen.
     */
    @Test
    public void start() {
        AppHost.realClock();
        Activity screen = AppHost.launch();
        System.out.println(AppHost.describe(screen));
    }
}
