/*
 * Check-in screen. The trimmed VSN is looked up in the voter table, and a match becomes
 * AppController's current voter before VotingOptionsActivity starts with the VSN as extra "VSN";
 * no match puts an error on the field. Whenever the screen resumes with AppController's upload
 * flag set and a log file for today on disk, it pushes that log to S3. OnUploadComplete clears the
 * flag only on status "1".
 */
package bif.com.iycelectionsdemo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import bif.com.iycelectionsdemo.amazon.AmazonSync_Class;
import bif.com.iycelectionsdemo.amazon.AmazonUploadComplete;
import bif.com.iycelectionsdemo.global.GlobalFunctions;
import bif.com.iycelectionsdemo.model.CurrentVoterObject;
import bif.com.iycelectionsdemo.view.ActionBarClass;

/**
 * Voter check-in: the officer enters the voter serial number (VSN) and the ballot choice opens
 * for that voter. Coming back to the front, it uploads the vote log once LocationService asks.
 */
public class MainActivity extends ActionBarClass implements AmazonUploadComplete {
    EditText mVsnText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setActionBar(-1, -1, getString(R.string.app_name));
        mVsnText = findViewById(R.id.edit_vsn);
        findViewById(R.id.button_start_voting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartVoting();
            }
        });
    }

    public void StartVoting() {
        String mVsn = mVsnText.getText().toString().trim();
        // An empty VSN skips the lookup and ends in the same unknown-VSN error.
        CurrentVoterObject mVoter = mVsn.isEmpty() ? null : AppController.getInstance().mElectionDatabaseAccess.GetVoterBySerialNo(mVsn);
        if (mVoter == null) {
            mVsnText.setError(getString(R.string.error_unknown_vsn));
            return;
        }
        AppController.getInstance().mCurrentUserForVoting = mVoter;
        mVsnText.setText("");
        Intent i = new Intent(this, VotingOptionsActivity.class);
        i.putExtra("VSN", mVsn);
        startActivity(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no log file yet, nothing is sent and the flag stays set, so a later resume tries
        // again.
        if (AppController.getInstance().isTimeToUpdateFiles && GlobalFunctions.GetCurrentLogFileFullPath(this) != null) {
            new AmazonSync_Class().PushContentsToS3(this, getApplicationContext());
        }
    }

    @Override
    public void OnUploadComplete(String mStatus, String mMessage) {
        // Any other status keeps the flag, so the next resume retries the upload.
        if ("1".equals(mStatus)) {
            AppController.getInstance().isTimeToUpdateFiles = false;
        }
    }

    @Override
    public void OnLeftIconClick(View v) {
    }

    @Override
    public void OnRightIconClick(View v) {
    }
}
