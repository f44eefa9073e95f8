package bif.com.iycelectionsdemo.global;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GlobalFunctions {

    public static String getSharedPreferenceString(Context mContext, String mKey) {
        return mContext.getSharedPreferences("EVA", Context.MODE_PRIVATE).getString(mKey, "");
    }

    /**
     * Formats epoch milliseconds, given as text, as a local date and time.
     */
    public static String GetDateTime(String mEpochMillis) {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date(Long.parseLong(mEpochMillis)));
    }

    /**
     * Today's log file, or null while nothing has been logged today.
     */
    public static File GetCurrentLogFileFullPath(Context mContext) {
        File mFile = LogFileOfToday(mContext);
        return mFile.exists() ? mFile : null;
    }

    /**
     * One log file a day in the app's files directory; it may not exist yet.
     */
    static File LogFileOfToday(Context mContext) {
        String mDay = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        return new File(mContext.getFilesDir(), "ELECTION_LOG_" + mDay + ".txt");
    }

    public static void appendLog(Context mContext, String mText) {
        try {
            FileWriter mWriter = new FileWriter(LogFileOfToday(mContext), true);
            mWriter.write(mText + "\n");
            mWriter.close();
        } catch (IOException e) {
            Log.e("appendLog", e.toString());
        }
    }

    /**
     * Prefix of every log line: the time and the ARO's mobile number.
     */
    public static String GetDefaultLogs(Context mContext) {
        return GetDateTime(String.valueOf(System.currentTimeMillis())) + ";" + getSharedPreferenceString(mContext, GlobalVariables.SHARED_PREFERENCE_ARO_MOBILE) + ";";
    }
}
