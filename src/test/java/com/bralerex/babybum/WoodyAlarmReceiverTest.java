/*
 * Tests that the alarm broadcast starts the downloader service only while the main expansion file
 * is absent, and that the started service then stops itself. External storage is mounted before
 * each test so the obb folder can be reached.
 */
package com.bralerex.babybum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WoodyAlarmReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void mountExternalStorage() {
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /**
     * Sends the broadcast, idles the main looper so the receiver runs, then pops the one service
     * start it caused, or null when there was none.
     */
    private Intent serviceStartedByAlarm() {
        app.sendBroadcast(new Intent(app, WoodyAlarmReceiver.class));
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void alarmStartsTheDownloaderWhileTheExpansionFileIsMissing() {
        Intent started = serviceStartedByAlarm();
        assertEquals(WoodyDownloaderService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) passes flags 0 and start id 1; isStoppedBySelf confirms the service
        // ends itself on that first start.
        WoodyDownloaderService service = Robolectric.buildService(WoodyDownloaderService.class, started)
                .create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void alarmStartsNothingOnceTheExpansionFileIsThere() throws Exception {
        // Uses the name the downloader looks for, so the file merely existing, even empty, is
        // enough to suppress the start.
        File obb = new File(app.getObbDir(), "main.1.com.bralerex.babybum.obb");
        obb.createNewFile();
        assertNull(serviceStartedByAlarm());
    }
}
