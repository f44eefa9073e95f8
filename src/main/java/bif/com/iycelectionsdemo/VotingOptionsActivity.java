/*
 * Runs one voter's ballot screen with a 70-second countdown that is shown on screen and broadcast
 * on every tick. On start it reads the VSN extra and the stored state to decide which ballot
 * buttons are struck out and how many ballots (mBallotCount) finish the session. Each ballot
 * button opens CandidatesListActivity with request code 1, and each successful result marks that
 * button done and bumps mVotingCompleted until it matches mBallotCount. Quitting starts a chain of
 * background tasks that alternates between UpdateNOTA, Update_NOTA_Vote_Task and
 * UpdateVoteStatus_Task until no listed button is clickable. Every exit goes through StartNewVSN,
 * which stops the timer and opens VotingComplted.
 */
package bif.com.iycelectionsdemo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bif.com.iycelectionsdemo.global.GlobalFunctions;
import bif.com.iycelectionsdemo.global.GlobalVariables;
import bif.com.iycelectionsdemo.model.RegisterVote;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Button clickability holds the ballot state: a button made unclickable is one that was struck out
 * at start, voted, or filled by a NOTA pass, and UpdateNOTA reads that state back.
 */
public class VotingOptionsActivity extends AppCompatActivity implements View.OnClickListener {
    TextView mCounter;
    Button mStatePresident,mAssemblyCommitee,mDistrictPresident,mDistrictGS,mStateGS,mQuitVoting,mMandalam;
    /**
     * Counts ballots confirmed through onActivityResult. NOTA ballots filled by UpdateNOTA do not
     * add to it.
     */
    int mVotingCompleted = 0;
    MediaPlayer mediaPlayer;
    CountDownTimer cdt = null;
    /**
     * One Intent is reused for every broadcast, and its "countdown" extra is overwritten on each
     * tick and at finish.
     */
    Intent mTimerIntent = new Intent(COUNTDOWN_BR);
    public static final String COUNTDOWN_BR = "bif.com.iycelectionsdemo.broadcast";
    int mCurrentVsn = 0;
    /**
     * Kept as a string because onActivityResult compares it with String.valueOf(mVotingCompleted).
     * onCreate sets it to "4", "5" or "6", or leaves the default.
     */
    String mBallotCount = "5";
    boolean mDisableAssembly = false,mDisableDistrict =false;
    /**
     * Sent to CandidatesListActivity as the "assembly" extra. It stays "40" unless the VSN falls
     * in one of the ranges checked in onCreate.
     */
    String mAssemblySelected = "40";
    int mOptionSelected ;
    static GlobalFunctions globalFunctions = new GlobalFunctions();
    static GlobalVariables globalVariables = new GlobalVariables();
    /**
     * Set by OpenBallot. Once a ballot result comes back, it lets onActivityResult show the quit
     * button.
     */
    boolean mIsVotingHappened = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voting_options_layout);

        mCounter = findViewById(R.id.timer);
        mStatePresident = findViewById(R.id.button_state_president);
        mAssemblyCommitee = findViewById(R.id.button_assembly_commitee);
        mDistrictPresident = findViewById(R.id.button_district_president);
        mDistrictGS = findViewById(R.id.button_district_general_secretary);
        mStateGS = findViewById(R.id.button_state_general_secretary);
        mMandalam = findViewById(R.id.button_mandalam);

        mStatePresident.setOnClickListener(this);
        mAssemblyCommitee.setOnClickListener(this);
        mDistrictPresident.setOnClickListener(this);
        mDistrictGS.setOnClickListener(this);
        mStateGS.setOnClickListener(this);
        mMandalam.setOnClickListener(this);
        mQuitVoting = findViewById(R.id.button_do_not_vote);
        mQuitVoting.setOnClickListener(this);

        // Counts down 70 seconds in 1-second ticks. The same instance is restarted from the
        // timeout dialog and cancelled in StartNewVSN and onDestroy.
        cdt = new CountDownTimer(70000, 1000) { // adjust the milli seconds here

            public void onTick(long millisUntilFinished) {
                // Removing whole hours keeps minutes below 60, and removing whole minutes keeps
                // seconds below 60. For 65000 ms this gives 1 minute and 65 - 60 = 5 seconds, so
                // the text is "01:05".
                String mRemainingTime =  String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS
                                .toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES
                                .toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                mCounter.setText( mRemainingTime);
                mTimerIntent.putExtra("countdown",mRemainingTime);
                sendBroadcast(mTimerIntent);
            }

            public void onFinish() {
                // Any exception raised while updating the view or showing the dialog after the
                // timer ends is caught and ignored.
                try {
                    String mtext = "00:00";
                    mCounter.setText(mtext);
                    mTimerIntent.putExtra("countdown", mtext);
                    sendBroadcast(mTimerIntent);
                    ShowPopForTimerConfirmation();
                } catch (Exception mexp)
                {

                }
            }
        };
        cdt.start();

        try {
            // If the extras are missing or VSN is not a number, the catch below skips the rest of
            // this block. mCurrentVsn then stays 0, the count stays "5" and the assembly stays
            // "40".
            String mVsn = getIntent().getExtras().getString("VSN");
            mCurrentVsn = Integer.valueOf(mVsn);
             // A VSN from 100 to 300 strikes out the assembly button, and 400 to 700 strikes out
             // district GS. Both cases cut the required ballots to four. setClickable(false) also
             // makes UpdateNOTA skip that button later.
             if ((mCurrentVsn >= 100) && (mCurrentVsn <= 300))
            {
                mDisableAssembly = true;
                mAssemblyCommitee.setClickable(false);
                mAssemblyCommitee.setTextColor(getApplicationContext().getResources().getColor(R.color.red_color));
                mAssemblyCommitee.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.circle_border_red));
                mAssemblyCommitee.setPaintFlags(mAssemblyCommitee.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);
                mBallotCount = "4";
            } else if ((mCurrentVsn >= 400) && (mCurrentVsn <= 700))
            {
                mDisableDistrict = true;
                mDistrictGS.setClickable(false);
                mDistrictGS.setTextColor(getApplicationContext().getResources().getColor(R.color.red_color));
                mDistrictGS.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.circle_border_red));
                mDistrictGS.setPaintFlags(mDistrictGS.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);
                mBallotCount = "4";
            }
            // These ranges share their ends with the ones above. VSN 100 disables assembly and
            // selects "41", VSN 300 disables assembly and selects "42", and VSN 400 disables
            // district GS and selects "42".
            if ((mCurrentVsn >= 1) && (mCurrentVsn <= 100))
            {
                mAssemblySelected = "41";
            }
            if ((mCurrentVsn >= 300) && (mCurrentVsn <= 400))
            {
                mAssemblySelected = "42";
            }
        } catch (Exception e) {

        }
        // "NULL" is the fallback when no state is stored, so equalsIgnoreCase always has a
        // non-null receiver.
        SharedPreferences mSharedPreferences = getSharedPreferences("EVA", MODE_PRIVATE);
        String mState = mSharedPreferences.getString("STATE", "NULL");
       // In Kerala the mandalam ballot is shown and adds one to the count. That gives "6", or "5"
       // when a VSN range has struck a button out, for example VSN 500.
       if (mState.equalsIgnoreCase("Kerala"))
       {
           mBallotCount = "6";
           mMandalam.setVisibility(View.VISIBLE);
           if ((mCurrentVsn >= 100) && (mCurrentVsn <= 300))
           {
               mBallotCount = "5";
           } else if ((mCurrentVsn >= 400) && (mCurrentVsn <= 700))
           {
               mBallotCount = "5";
           }
       }
    }

    /**
     * Shown when the countdown ends and cannot be dismissed without choosing. OK gives the voter
     * more time, and Cancel ends the session.
     */
    public void ShowPopForTimerConfirmation()
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(VotingOptionsActivity.this);
        alertDialog.setTitle("Timer Complete");
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Voting Time is Complete.If you need more time Click on OK ");
        alertDialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Restarting the same CountDownTimer begins again from the full 70
                        // seconds.
                        cdt.start();
                    }
                });

        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                StartNewVSN();
            }
        });
        alertDialog.show();
    }
    /**
     * Back is swallowed, so the screen is left only through StartNewVSN.
     */
    @Override
    public void onBackPressed() {
        //Do Nothing
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks and broadcasts from a destroyed screen, and stops onFinish
        // from raising its dialog.
        cdt.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Each ballot button stores its type in mOptionSelected before OpenBallot reads it. The
        // quit button only asks for confirmation.
        switch (v.getId())
        {
            case R.id.button_assembly_commitee:
            {
                mOptionSelected = globalVariables.VOTE_ASSEMBLY;
                OpenBallot();
            }
            break;
            case R.id.button_district_general_secretary:
            {
                mOptionSelected = globalVariables.VOTE_DISTRICT_GS;
                OpenBallot();
            }
            break;
            case R.id.button_state_president:
            {
                mOptionSelected = globalVariables.VOTE_STATE_P;
                OpenBallot();
            }
            break;
            case R.id.button_state_general_secretary:
            {
                mOptionSelected = globalVariables.VOTE_STATE_GS;
                OpenBallot();
            }
            break;
            case R.id.button_district_president:
            {
                mOptionSelected = globalVariables.VOTE_DISTRICT_P;
                OpenBallot();
            }
            break;
            case R.id.button_mandalam:
            {
                mOptionSelected = globalVariables.VOTE_STATE_MANDALAM;
                OpenBallot();
            }
            break;
            case R.id.button_do_not_vote:
            {
                ShowPopForQuit();
            }
            break;
            default:
                break;
        }

    }

    public void OpenBallot() {
        // The request code 1 passed below is the only one onActivityResult handles.
        mIsVotingHappened = true;
        Intent i = new Intent(this,CandidatesListActivity.class);
        i.putExtra("type",mOptionSelected);
        i.putExtra("assembly",mAssemblySelected);
        startActivityForResult(i,1);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or with a result other than RESULT_OK, change
        // nothing.
        if (requestCode == 1)
        {
            if (resultCode == RESULT_OK)
            {
                // VOTE_ASSEMBLY is used when the result carries no BALLOT_TYPE extra.
                int mType = data.getIntExtra("BALLOT_TYPE",globalVariables.VOTE_ASSEMBLY);
                if (mIsVotingHappened)
                {
                    mQuitVoting.setVisibility(View.VISIBLE);
                }
                // Each type block turns its button green with an icon and adds one to the count.
                // Only the block whose type matches mType runs.
                if (mType == globalVariables.VOTE_ASSEMBLY)
                {
                    mVotingCompleted++;
                    // Disabling the button stops the same ballot from being counted twice toward
                    // mVotingCompleted.
                    mAssemblyCommitee.setClickable(false);
                    mAssemblyCommitee.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_password, 0);
                    mAssemblyCommitee.setPadding(0, 0, 10, 0);
                    mAssemblyCommitee.setTextColor(getApplicationContext().getResources().getColor(R.color.app_fontColor_dark));
                    mAssemblyCommitee.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.circle_green));
                }
                if (mType == globalVariables.VOTE_STATE_GS)
                {
                    mStateGS.setClickable(false);
                    mStateGS.setTextColor(getApplicationContext().getResources().getColor(R.color.app_fontColor_dark));
                    mStateGS.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_password, 0);
                    mStateGS.setPadding(0, 0, 10, 0);
                    mStateGS.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.circle_green));
                    mVotingCompleted++;
                }
                if (mType == globalVariables.VOTE_STATE_P)
                {
                    mStatePresident.setClickable(false);
                    mStatePresident.setTextColor(getApplicationContext().getResources().getColor(R.color.app_fontColor_dark));
                    mStatePresident.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_password, 0);
                    mStatePresident.setPadding(0, 0, 10, 0);
                    mStatePresident.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.circle_green));
                    mVotingCompleted++;
                }
                if (mType == globalVariables.VOTE_DISTRICT_GS)
                {
                    mDistrictGS.setClickable(false);
                    mDistrictGS.setTextColor(getApplicationContext().getResources().getColor(R.color.app_fontColor_dark));
                    mDistrictGS.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_password, 0);
                    mDistrictGS.setPadding(0, 0, 10, 0);
                    mDistrictGS.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.circle_green));
                    mVotingCompleted++;
                }
                if (mType == globalVariables.VOTE_DISTRICT_P)
                {
                    mDistrictPresident.setClickable(false);
                    mDistrictPresident.setTextColor(getApplicationContext().getResources().getColor(R.color.app_fontColor_dark));
                    mDistrictPresident.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_password, 0);
                    mDistrictPresident.setPadding(0, 0, 10, 0);
                    mDistrictPresident.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.circle_green));
                    mVotingCompleted++;
                }
                if (mType == globalVariables.VOTE_STATE_MANDALAM)
                {
                    mMandalam.setClickable(false);
                    mMandalam.setTextColor(getApplicationContext().getResources().getColor(R.color.app_fontColor_dark));
                    mMandalam.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_password, 0);
                    mMandalam.setPadding(0, 0, 10, 0);
                    mMandalam.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.circle_green));
                    mVotingCompleted++;
                }
                // With the default count of "5", the fifth confirmed ballot gives "5".equals("5"),
                // and the session ends at once.
                if (String.valueOf(mVotingCompleted).equals(mBallotCount))
                {
                    StartNewVSN();
                }
            }
        }
    }

    /**
     * Fills one open ballot per call, checking assembly, state GS, state president, district GS
     * and district president in that order. The first clickable button is disabled and given a
     * NOTA record. The task chain then calls this method again, so repeated passes work through
     * the list until the else branch ends the session.
     */
    public void UpdateNOTA()
    {
        // A new task is built on each call because an AsyncTask instance can be executed only
        // once.
        Update_NOTA_Vote_Task mTask = new Update_NOTA_Vote_Task();
        // The short code is set before execute so that both tasks' log lines name this ballot. For
        // example, if assembly and state president are done, the passes handle SG, then DG, then
        // DP, and the fourth pass reaches StartNewVSN.
        if (mAssemblyCommitee.isClickable())
        {
            mAssemblyCommitee.setClickable(false);
            mAssemblyCommitee.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.circle_green));
            mBallotForShortNOTA = "AC";
            mTask.execute();
        }
        else if (mStateGS.isClickable())
        {
            mStateGS.setClickable(false);
            mStateGS.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.circle_green));
            mBallotForShortNOTA = "SG";
            mTask.execute();
        }
        else if (mStatePresident.isClickable())
        {
            mStatePresident.setClickable(false);
            mStatePresident.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.circle_green));
            mBallotForShortNOTA = "SP";
            mTask.execute();
        }
        else if (mDistrictGS.isClickable())
        {
            mDistrictGS.setClickable(false);
            mDistrictGS.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.circle_green));
            mBallotForShortNOTA = "DG";
            mTask.execute();
        }
        else if (mDistrictPresident.isClickable())
        {
            mDistrictPresident.setClickable(false);
            mDistrictPresident.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.circle_green));
            mBallotForShortNOTA = "DP";
            mTask.execute();
        } else
        {
            StartNewVSN();
        }
    }
    /**
     * The timer is cancelled first so it cannot fire onFinish and show its dialog after the screen
     * is closed. finish() then removes this screen from the back stack.
     */
    public void StartNewVSN()
    {
        cdt.cancel();
        Intent i = new Intent(VotingOptionsActivity.this,VotingComplted.class);
        startActivityForResult(i,2);
        finish();
    }

    /**
     * Runs on the background thread from Update_NOTA_Vote_Task. It builds the stored vote from the
     * current voting user with an empty member id and one vote.
     */
    public RegisterVote UpdateNotaObject() {
        RegisterVote mRegisterVote = new RegisterVote();
        mRegisterVote.setMEMBER_ID("");
        mRegisterVote.setVSN(AppController.getInstance().mCurrentUserForVoting.getVOTER_SERIAL_NO());
        mRegisterVote.setASSEMBLY_CODE(AppController.getInstance().mCurrentUserForVoting.getASSEMBLY_CODE());
        mRegisterVote.setDISTRICT_CODE(AppController.getInstance().mCurrentUserForVoting.getDISTRICT_CODE());
        mRegisterVote.setVOTES("1");
        mRegisterVote.setLONGITUDE(globalFunctions.getSharedPreferenceString(VotingOptionsActivity.this,globalVariables.SHARED_PREFERENCE_LONGITUDE));
        mRegisterVote.setLATITUDE(globalFunctions.getSharedPreferenceString(VotingOptionsActivity.this,globalVariables.SHARED_PREFERENCE_LATITUDE));
        // getTimeInMillis is the epoch time, whatever the time zone, and GetDateTime formats it.
        String mTime = String.valueOf(Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis());
        mRegisterVote.setTIME(globalFunctions.GetDateTime(mTime));
        // Attendance "0" gives status "1" and a plain log line. Attendance "1" gives status "2"
        // and a log line marked TENDERED;INVALID. Any other value, or null, leaves the status
        // unset and writes no log.
        if (AppController.getInstance().mCurrentUserForVoting.getVOTER_ATTENDANCE() != null) {
            if (AppController.getInstance().mCurrentUserForVoting.getVOTER_ATTENDANCE().equals("0")) {
                mRegisterVote.setSTATUS("1");
                globalFunctions.appendLog(VotingOptionsActivity.this, globalFunctions.GetDefaultLogs(VotingOptionsActivity.this) + GetVoterLogsNOTA());
            } else if (AppController.getInstance().mCurrentUserForVoting.getVOTER_ATTENDANCE().equals("1")) {
                mRegisterVote.setSTATUS("2");
                globalFunctions.appendLog(VotingOptionsActivity.this, globalFunctions.GetDefaultLogs(VotingOptionsActivity.this) + GetVoterLogsNOTA() + ";TENDERED;INVALID");
            }
        }
        return mRegisterVote;
    }
    public void UpdatesVotingStatusOfTheUser()
    {
        UpdateVoteStatus_Task mTask = new UpdateVoteStatus_Task();
        mTask.execute();
    }
    /**
     * Sets the current member's voting status to "1" in TBL_MEMBER_IYC.
     */
    public class UpdateVoteStatus_Task extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            return AppController.getInstance().mElectionDatabaseAccess.UpdateVotingStatusToDb("TBL_MEMBER_IYC", AppController.getInstance().mCurrentUserForVoting.getMEMBER_ID(), "1");
        }

        @Override
        protected void onPostExecute(final Boolean mStatus) {
            // Whatever the update result, control goes back to UpdateNOTA for the next open
            // ballot. This closes the loop that ends only in StartNewVSN.
            UpdateNOTA();
        }
    }

    /**
     * Two-letter ballot code written by UpdateNOTA and read by GetVoterLogsNOTA for the log lines.
     */
    String mBallotForShortNOTA;
    /**
     * Stores the NOTA record built by UpdateNotaObject in TBL_REG_VOTES.
     */
    public class Update_NOTA_Vote_Task extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            return AppController.getInstance().mElectionDatabaseAccess.UpdateVoteToDb("TBL_REG_VOTES", UpdateNotaObject());
        }

        @Override
        protected void onPostExecute(final Boolean mStatus) {
            // The chain continues whether or not the store succeeded. A failure only adds a log
            // line marked as not stored.
            if (mStatus) {
                UpdatesVotingStatusOfTheUser();
            } else {
                UpdatesVotingStatusOfTheUser();
                globalFunctions.appendLog(VotingOptionsActivity.this, globalFunctions.GetDefaultLogs(VotingOptionsActivity.this) + GetVoterLogsNOTA() + ";ERROR WITH DEVICE VOTE NOT STORED");
            }
        }
    }
    /**
     * Builds semicolon-terminated fields: ballot code, "VOTE", VSN, member id, an empty field,
     * district code and assembly code. An SG pass gives "SG;VOTE;" followed by the VSN, the member
     * id, ";;", and then the district and assembly codes.
     */
    public String GetVoterLogsNOTA()
    {
        String mFinalText = mBallotForShortNOTA + ";";
        mFinalText = mFinalText + "VOTE;" + AppController.getInstance().mCurrentUserForVoting.getVOTER_SERIAL_NO() + ";";
        mFinalText = mFinalText + AppController.getInstance().mCurrentUserForVoting.getMEMBER_ID() + ";";
        mFinalText = mFinalText + ";";
        mFinalText = mFinalText + AppController.getInstance().mCurrentUserForVoting.getDISTRICT_CODE() + ";";
        mFinalText = mFinalText + AppController.getInstance().mCurrentUserForVoting.getASSEMBLY_CODE() + ";";
        return mFinalText;
    }

    public void ShowPopForQuit()
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(VotingOptionsActivity.this);
        alertDialog.setTitle("Quit Voting ?");
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
        // The dialog cannot be dismissed without an answer. YES fills each open ballot with a
        // NOTA vote through UpdateNOTA, which then ends the session through StartNewVSN.
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Are you sure you do not want to Vote any further");
        alertDialog.setPositiveButton(
                "YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Both answers release the media player if one is held and clear the
                        // field, so it is not released twice.
                        if (mediaPlayer != null) {
                            mediaPlayer.reset();
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        UpdateNOTA();
                    }
                });

        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        });
        alertDialog.show();
    }
}
