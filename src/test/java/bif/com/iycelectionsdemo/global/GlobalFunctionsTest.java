/*
 * Checks two things: that log lines get a timestamp and mobile-number prefix and are appended to
 * the current log file, and how epoch milliseconds are formatted as a date string.
 */
package bif.com.iycelectionsdemo.global;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GlobalFunctionsTest {

    @Test
    public void appendLogAddsLinesWithTheDefaultPrefixToTheCurrentLogFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GetDefaultLogs reads the ARO_MOBILE value from the "EVA" preferences. commit writes it
        // at once, so the prefix below contains it.
        app.getSharedPreferences("EVA", Context.MODE_PRIVATE).edit().putString("ARO_MOBILE", "9847000000").commit();
        GlobalFunctions.appendLog(app, GlobalFunctions.GetDefaultLogs(app) + "AC;VOTE;1;");
        GlobalFunctions.appendLog(app, GlobalFunctions.GetDefaultLogs(app) + "SG;VOTE;1;");
        List<String> lines = Files.readAllLines(GlobalFunctions.GetCurrentLogFileFullPath(app).toPath());
        assertEquals(2, lines.size());
        // The expected shape is "dd-MM-yyyy HH:mm:ss;mobile;" followed by the text that was passed
        // in.
        assertTrue(lines.get(0), lines.get(0).matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d;9847000000;AC;VOTE;1;"));
        assertTrue(lines.get(1).endsWith(";9847000000;SG;VOTE;1;"));
    }

    @Test
    public void getDateTimeFormatsEpochMillis() {
        // Fixing the zone to UTC makes the result the same on any machine. 27 h 4 min 5 s is
        // 97,445,000 ms, which is 03:04:05 on 2 January 1970, written day first.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("02-01-1970 03:04:05", GlobalFunctions.GetDateTime(String.valueOf(((24 + 3) * 3600 + 4 * 60 + 5) * 1000L)));
    }
}
