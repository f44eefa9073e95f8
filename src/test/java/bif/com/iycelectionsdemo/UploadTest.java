/*
 * Robolectric tests of the log upload path. The first checks that LocationService starts with the
 * app and that, after 30 s, it sets AppController's upload flag and broadcasts COUNTDOWN_BR. The
 * second checks that MainActivity, resumed with the flag set, copies today's log into the bucket
 * with a private ACL and clears the flag, and that a push reports "0" both before any log exists
 * and after s3 is stopped. runTransfers starts the SDK's TransferService by hand, because
 * Robolectric only records service starts.
 */
package bif.com.iycelectionsdemo;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import bif.com.iycelectionsdemo.amazon.AmazonSync_Class;
import bif.com.iycelectionsdemo.global.GlobalFunctions;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.AwsStandIn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void uploadTimerStartsWithTheAppAndAsksForAnUploadEvery30Seconds() {
        // The app's onCreate already asked for LocationService, but Robolectric only records that
        // request, so the service is built and created by hand.
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Robolectric.buildService(LocationService.class).create();
        // 29 s of looper time is one second short of the period, so the flag must still be false;
        // the next second crosses it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(AppController.getInstance().isTimeToUpdateFiles);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppController.getInstance().isTimeToUpdateFiles);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(LocationService.COUNTDOWN_BR, sent.get(sent.size() - 1).getAction());
    }

    /** Plays the host's part for the SDK's TransferService until done says so, 60 s at most. */
    void runTransfers(BooleanSupplier done) throws Exception {
        Intent started;
        List<ServiceController<TransferService>> services = new ArrayList<>();
        // Drains every recorded service start and builds each TransferService one with its own
        // intent, so the SDK's queued transfers actually run.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent().getClassName().equals(TransferService.class.getName())) {
                services.add(Robolectric.buildService(TransferService.class, started).create().startCommand(0, 1));
            }
        }
        // The main looper is idled and the thread sleeps in 50 ms steps so listener callbacks get
        // delivered, until done returns true or 60 s have passed; the caller's asserts then show a
        // timeout.
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Destroying the services keeps them from running on into later tests.
        for (ServiceController<TransferService> s : services) s.destroy();
    }

    @Test
    public void launcherPushesTheLogToS3WhenTheTimerAsks() throws Exception {
        // The upload path reads ARO_MOBILE from the "EVA" preferences, and the assertions below
        // expect it as the last folder of the object key.
        app.getSharedPreferences("EVA", Context.MODE_PRIVATE).edit().putString("ARO_MOBILE", "9847000000").commit();
        final List<String> heard = new ArrayList<>();
        // With no log file for today, the push reports "0" at once, without any transfer running.
        new AmazonSync_Class().PushContentsToS3((status, message) -> heard.add(status), app);
        assertEquals("no log yet", "[0]", heard.toString());
        heard.clear();

        GlobalFunctions.appendLog(app, "AC;VOTE;800;KL0800;GJ16000012;D03;40;");
        File log = GlobalFunctions.GetCurrentLogFileFullPath(app);
        AwsStandIn s3 = new AwsStandIn(folder.getRoot());
        try {
            // Setting the flag by hand plays the timer's part, and setup() resumes MainActivity,
            // which starts the push.
            AppController.getInstance().isTimeToUpdateFiles = true;
            Robolectric.buildActivity(MainActivity.class).setup();
            // Waits until OnUploadComplete with status "1" has cleared the flag.
            runTransfers(() -> !AppController.getInstance().isTimeToUpdateFiles);
            assertFalse(AppController.getInstance().isTimeToUpdateFiles);
            File stored = s3.stored("with.iyc/TEST/ELECTIONS/9847000000", log.getName());
            // The stored object must match the local log byte for byte.
            assertArrayEquals(Files.readAllBytes(log.toPath()), Files.readAllBytes(stored.toPath()));
            assertEquals("private", s3.acl("with.iyc/TEST/ELECTIONS/9847000000", log.getName()));
        } finally {
            s3.stop();
        }

        // After s3 has been stopped, pushing the now-existing log also ends with the listener
        // hearing only "0".
        new AmazonSync_Class().PushContentsToS3((status, message) -> heard.add(status), app);
        runTransfers(() -> !heard.isEmpty());
        assertEquals("[0]", heard.toString());
    }
}
