/*
 * Application subclass that publishes itself as the instance getInstance() returns, opens the
 * election database once and starts LocationService. Activities reach the current voter, the
 * database and the upload flag through that instance.
 */
package bif.com.iycelectionsdemo;

import android.app.Application;
import android.content.Intent;

import bif.com.iycelectionsdemo.database.ElectionDatabaseAccess;
import bif.com.iycelectionsdemo.model.CurrentVoterObject;

/**
 * Holds the voter being served, the open election database and the upload flag that
 * LocationService sets.
 */
public class AppController extends Application {
    private static AppController mInstance;
    public CurrentVoterObject mCurrentUserForVoting;
    public ElectionDatabaseAccess mElectionDatabaseAccess;
    public boolean isTimeToUpdateFiles = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance() is non-null once onCreate has run.
        mInstance = this;
        mElectionDatabaseAccess = new ElectionDatabaseAccess(this);
        mElectionDatabaseAccess.open();
        startService(new Intent(this, LocationService.class));
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }
}
