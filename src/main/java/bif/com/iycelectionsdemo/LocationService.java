/*
 * Runs a repeating 30-second CountDownTimer while the service is alive. Each one-second tick
 * stores the remaining milliseconds in the shared intent bi. onFinish sets AppController's
 * isTimeToUpdateFiles flag, broadcasts bi once and restarts the timer, so a broadcast goes out
 * every 30 seconds with the last tick's value. onDestroy cancels the timer.
 */
package bif.com.iycelectionsdemo;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

public class LocationService extends Service {

    private static final String TAG = "BroadcastService";
    public static final String COUNTDOWN_BR = "bif.com.iycelections";
    /**
     * Reused on every tick, so each putExtra overwrites the previous value.
     */
    Intent bi = new Intent(COUNTDOWN_BR);
    CountDownTimer cdt = null;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "Starting timer...");
        int countDownInterval=1000;

        cdt = new CountDownTimer(30000,countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.i(TAG, "Countdown seconds remaining: " + millisUntilFinished / 1000);
                bi.putExtra("countdown", millisUntilFinished);
            }
            @Override
            public void onFinish() {
                Log.i(TAG, "Timer finished");
                AppController.getInstance().isTimeToUpdateFiles=true;
                sendBroadcast(bi);
                // Restarting from onFinish makes the cycle repeat until onDestroy cancels it.
                cdt.start();
            }
        };
        cdt.start();
    }

    @Override
    public void onDestroy() {
        cdt.cancel();
        Log.i(TAG, "Timer cancelled");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service can only be started.
        return null;
    }
}
