/*
 * Shows a ballot of candidates for one election level, records a vote for the voter held in
 * AppController, then returns the ballot type to the caller. onCreate reads the "type" extra and
 * SwitchBallots picks symbols, colours and a list for that ballot. OnVotingComplete finds the
 * candidate and builds mRegisterVote, then two AsyncTasks run in order: UpdateVote_Task writes the
 * vote, then UpdateVoteStatus_Task marks the voter, and its onPostExecute calls
 * CompleteVotingViews to finish. A long press on any row skips the database writes and finishes at
 * once. mTimerBroadCast shows countdown text while the activity is started.
 */
package bif.com.iycelectionsdemo;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import bif.com.iycelectionsdemo.adapters.CandidatesAdapter;
import bif.com.iycelectionsdemo.global.GlobalFunctions;
import bif.com.iycelectionsdemo.global.GlobalVariables;
import bif.com.iycelectionsdemo.model.NominationMemberObject;
import bif.com.iycelectionsdemo.model.RegisterVote;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;

public class CandidatesListActivity extends AppCompatActivity implements VotingCallBack {
    /**
     * Set only in the VOTE_ASSEMBLY case of SwitchBallots.
     */
    String mBallotFor;
    /**
     * Two-letter ballot code that GetVoterLogs puts at the start of each log line.
     */
    String mBallotForShort;
    TextView mBallotType;
    TextView mCandidatesCount;
    TextView mTimestext;
    /**
     * Symbol drawables obtained in SwitchBallots and recycled in onDestroy.
     */
    TypedArray mSymbolArray;
    String[] mSymbolNames;
    LinearLayout mBallotbackground;
    ListView mCandidatesList;
    /**
     * One record per activity, filled by UpdateVotingDataInTable and read later by UpdateVote_Task
     * on a background thread.
     */
    RegisterVote mRegisterVote;
    /**
     * Index into mCurrentCandidatesList of the chosen candidate, used by GetVoterLogs.
     */
    int mSelectedIndex;

    int mType=0;
    /**
     * ResetAdapter appends to this list and never clears it, so indexes from OnVotingComplete
     * count across every list loaded so far.
     */
    ArrayList<NominationMemberObject> mCurrentCandidatesList = new ArrayList<NominationMemberObject>();
    static GlobalFunctions globalFunctions=new GlobalFunctions();
    static GlobalVariables globalVariables=new GlobalVariables();
    private FirebaseAnalytics mFirebaseAnalytics;
    String mAssemblySelected="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.candidates_list_layout);

        mBallotType=findViewById(R.id.header_text);
        mCandidatesCount=findViewById(R.id.header_text_candidates);
        mTimestext=findViewById(R.id.header_text_time);
        mBallotbackground=findViewById(R.id.mlayoutBackground);
        mRegisterVote=new RegisterVote();
        mp= MediaPlayer.create(this, R.raw.confirm);
        mCandidatesList=findViewById(R.id.candidates_list);
        mCandidatesList.setSelector(R.drawable.listselector);

        // Without extras, mType stays 0 and the switch in SwitchBallots loads only a ballot whose
        // constant equals 0.
        Bundle extras = getIntent().getExtras();
        if(extras!=null) {
            mType = extras.getInt("type");
            mAssemblySelected=extras.getString("assembly");
        }
        // SwitchBallots needs the header views found above, because it sets their text and colour.
        SwitchBallots(mType);

        mCandidatesList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent,View view, int pos, long id) {
                // Sleeps for one second on the UI thread before finishing. The pos and id of the
                // row are ignored, so no vote is written.
                try { Thread.sleep(1000); } catch (InterruptedException e) {}
                CompleteVotingViews();
                return true;
            }
        });

        // Registered here and again in onRestart, unregistered in both onStop and
        // CompleteVotingViews. Each unregister is wrapped because Android throws
        // IllegalArgumentException for a receiver that is no longer registered.
        IntentFilter filter = new IntentFilter();
        filter.addAction(VotingOptionsActivity.COUNTDOWN_BR);
        registerReceiver(mTimerBroadCast, filter);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "2");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Ballot Screen");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Queries TBL_NOMINATION_IYC for rows whose MASTER_LEVEL_ID matches, ordered by ballot serial
     * number, and loads them when the result is non-empty.
     */
    public void FetchCandidatesListAssembly(String mMasterID)
    {
        FetchCandidatesAssembly mTask=new FetchCandidatesAssembly(mMasterID);
        mTask.execute();
    }

    /**
     * Same as FetchCandidatesListAssembly but also filters on CONTESTING_FOR.
     */
    public void FetchCandidatesList(String mMasterID,String mContestingFor)
    {
        try {
        FetchCandidates mTask=new FetchCandidates(mMasterID,mContestingFor);
        mTask.execute();
        } catch (Exception ex) {

        }
    }

    public void ResetAdapter(ArrayList<NominationMemberObject> mMembers)
    {
        // The adapter gets only the new members, while mCurrentCandidatesList keeps any earlier
        // ones too.
        CandidatesAdapter adapter=new CandidatesAdapter(CandidatesListActivity.this,getLayoutInflater(),mMembers,mSymbolArray,mSymbolNames);
        mCandidatesList.setAdapter(adapter);
        mCurrentCandidatesList.addAll(mMembers);
    }

    public void SwitchBallots(int mType)
    {
        switch (mType)
        {
            case GlobalVariables.VOTE_ASSEMBLY:
                mSymbolArray=getResources().obtainTypedArray(R.array.assembly);
                mSymbolNames= getResources().getStringArray(R.array.assembly_symbol_names);
                mBallotType.setText(getApplicationContext().getResources().getString(R.string.assemblycommitee_));
                mBallotFor=getApplicationContext().getResources().getString(R.string.assemblycommitee_);
                mBallotForShort="AC";
                mBallotbackground.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.ballot_color_assembly));
                // Each case passes count to FetchList, which makes count - 1 rows, so this ballot
                // shows 50 candidates.
                FetchList(51);
                break;
            case GlobalVariables.VOTE_DISTRICT_P:
                mSymbolArray=getResources().obtainTypedArray(R.array.district_p);
                mSymbolNames= getResources().getStringArray(R.array.district_president_symbol_names);
                mBallotType.setText(getApplicationContext().getResources().getString(R.string.district_president_));
                mBallotForShort="DP";
                mBallotbackground.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.ballot_color_district_p));
                FetchList(26);
                break;
            case GlobalVariables.VOTE_DISTRICT_GS:
                mSymbolArray=getResources().obtainTypedArray(R.array.district_gs);
                mSymbolNames= getResources().getStringArray(R.array.district_gs_symbol_names);
                mBallotType.setText(getApplicationContext().getResources().getString(R.string.district_gs_));
                mBallotForShort="DG";
                mBallotbackground.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.ballot_color_district_gs));
                FetchList(71);
                break;
            case GlobalVariables.VOTE_STATE_P:
                mSymbolArray=getResources().obtainTypedArray(R.array.state_p);
                mSymbolNames= getResources().getStringArray(R.array.state_president_symbol_names);
                mBallotType.setText(getApplicationContext().getResources().getString(R.string.state_president_));
                mBallotForShort="SP";
                mBallotbackground.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.ballot_color_state_P));
                FetchList(26);
                break;
            case GlobalVariables.VOTE_STATE_GS:
                mSymbolArray=getResources().obtainTypedArray(R.array.state_gs);
                mSymbolNames= getResources().getStringArray(R.array.state_gs_symbol_names);
                mBallotType.setText(getApplicationContext().getResources().getString(R.string.state_gs_));
                mBallotbackground.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.ballot_color_state_gs));
                mBallotForShort="SG";
                FetchList(76);
                break;
            case GlobalVariables.VOTE_STATE_MANDALAM:
                mSymbolArray=getResources().obtainTypedArray(R.array.mandalam);
                mSymbolNames= getResources().getStringArray(R.array.mandalam_symbol_names);
                mBallotType.setText(getApplicationContext().getResources().getString(R.string.mandalam_gs));
                mBallotbackground.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.ballot_color_mandalam));
                mBallotForShort="MG";
                FetchList(31);
                break;

        }
    }

    // Builds a demo candidate list (count - 1 entries) from shuffled names
    public void FetchList(int count)
    {
        ArrayList<NominationMemberObject> mMembersArray=new ArrayList<NominationMemberObject>();
        String[] mNames= getResources().getStringArray(R.array.state_gs_names);
        ArrayList<String> mStringArray=new ArrayList<String>();
        for (int i=0;i<mNames.length;i++)
        {
            mStringArray.add(mNames[i]);
        }
        // Shuffling gives a new name order on each call, while serial numbers stay 1, 2, 3 and so
        // on.
        Collections.shuffle(mStringArray);
        for (int i=1;i<count;i++)
        {
            NominationMemberObject cons=new NominationMemberObject();
            cons.setBALLOT_SERIAL_NUMBER(String.valueOf(i));
            cons.setMEMBER_ID("GJ16000012");
            cons.setFIRST_NAME(mStringArray.get(i));
            cons.setLAST_NAME("");
            mMembersArray.add(cons);
        }
        mCandidatesCount.setText("Total Candidate : "+mMembersArray.size());
        ResetAdapter(mMembersArray);
    }

    public void CompleteVotingViews()
    {
        // Raises the music stream to its maximum so the confirm sound can be heard, and leaves it
        // there.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        // A new player is made for each call and released in its completion listener. It is not
        // the mp field, which onDestroy releases.
        MediaPlayer mp= MediaPlayer.create(this, R.raw.confirm);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mp.start();
        // Unregisters here as well as in onStop, and the try absorbs the exception thrown when the
        // receiver is already gone.
        try { unregisterReceiver(mTimerBroadCast); } catch (Exception ex) {}
        Intent i=new Intent();
        // The caller reads BALLOT_TYPE to learn which ballot was just finished.
        i.putExtra("BALLOT_TYPE",mType);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void OnVotingComplete(String mCandidateBarcode) {
        for (int i = 0; i < mCurrentCandidatesList.size(); i++) {
            if (mCurrentCandidatesList.get(i).getMEMBER_ID().equals(mCandidateBarcode)) {
                UpdateVotingDataInTable(i);
                return;
            }
        }
    }

    public void UpdateVotingDataInTable(int index)
    {
        mSelectedIndex=index;
        mRegisterVote.setMEMBER_ID(mCurrentCandidatesList.get(index).getMEMBER_ID());
        mRegisterVote.setVSN(AppController.getInstance().mCurrentUserForVoting.getVOTER_SERIAL_NO());

        mRegisterVote.setASSEMBLY_CODE(AppController.getInstance().mCurrentUserForVoting.getASSEMBLY_CODE());
        mRegisterVote.setDISTRICT_CODE(AppController.getInstance().mCurrentUserForVoting.getDISTRICT_CODE());
        mRegisterVote.setVOTES("1");
        // The stored coordinates come from shared preferences.
        mRegisterVote.setLONGITUDE(globalFunctions.getSharedPreferenceString(CandidatesListActivity.this, globalVariables.SHARED_PREFERENCE_LONGITUDE));
        mRegisterVote.setLATITUDE(globalFunctions.getSharedPreferenceString(CandidatesListActivity.this, globalVariables.SHARED_PREFERENCE_LATITUDE));
        // Current time in milliseconds since the epoch, made into text for GetDateTime.
        String mTime = String.valueOf(Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis());
        mRegisterVote.setTIME(globalFunctions.GetDateTime(mTime));

        // Attendance "0" records status "1". Attendance "1" records status "2" and logs the vote
        // as TENDERED. Any other value, or null, writes no log and leaves STATUS unchanged from
        // before.
        if(AppController.getInstance().mCurrentUserForVoting.getVOTER_ATTENDANCE()!=null && AppController.getInstance().mCurrentUserForVoting.getVOTER_ATTENDANCE().equals("0")) {
            mRegisterVote.setSTATUS("1");
            globalFunctions.appendLog(CandidatesListActivity.this, globalFunctions.GetDefaultLogs(CandidatesListActivity.this) + GetVoterLogs());
        } else if("1".equals(AppController.getInstance().mCurrentUserForVoting.getVOTER_ATTENDANCE())){
            mRegisterVote.setSTATUS("2");
            globalFunctions.appendLog(CandidatesListActivity.this, globalFunctions.GetDefaultLogs(CandidatesListActivity.this) + GetVoterLogs()+";"+"TENDERED");
        }
        // Runs even when neither branch above matched.
        UpdateData();
    }

    public void UpdateData()
    {
        UpdateVote_Task mTask=new UpdateVote_Task();
        mTask.execute();
    }

    /**
     * Both buttons still go on to mark the user as voted and finish, so a failed vote write does
     * not block the flow.
     */
    public void UpdateDeviceError()
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(CandidatesListActivity.this);
        alertDialog.setTitle("Device Failed!");
        alertDialog.setMessage("Votes are not getting stored, Please check/replace device.");
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                UpdatesVotingStatusOfTheUser();
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                UpdatesVotingStatusOfTheUser();
            }
        });

        alertDialog.show();
    }

    public String GetVoterLogs()
    {
        String mFinalText=mBallotForShort+";";
        mFinalText+="VOTE"+";";
        mFinalText+=AppController.getInstance().mCurrentUserForVoting.getVOTER_SERIAL_NO()+";";
        mFinalText+=AppController.getInstance().mCurrentUserForVoting.getMEMBER_ID()+";";
        mFinalText+=mCurrentCandidatesList.get(mSelectedIndex).getMEMBER_ID()+";";
        mFinalText+=AppController.getInstance().mCurrentUserForVoting.getDISTRICT_CODE()+";";
        mFinalText+=AppController.getInstance().mCurrentUserForVoting.getASSEMBLY_CODE()+";";
        return mFinalText;
    }

    /**
     * Writes mRegisterVote to TBL_REG_VOTES off the UI thread. On success it chains to
     * UpdateVoteStatus_Task, and on failure it shows the error dialog.
     */
    public class UpdateVote_Task extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... voids) {
            return AppController.getInstance().mElectionDatabaseAccess.UpdateVoteToDb("TBL_REG_VOTES", mRegisterVote);
        }

        @Override
        protected void onPostExecute(final Boolean mStatus) {

            // Auto-unboxing needs UpdateVoteToDb to return a non-null Boolean here.
            if (mStatus) {
                UpdatesVotingStatusOfTheUser();
            }
            else
            {
               UpdateDeviceError();
                globalFunctions.appendLog(CandidatesListActivity.this, globalFunctions.GetDefaultLogs(CandidatesListActivity.this) + GetVoterLogs()+";"+"ERROR WITH DEVICE VOTE NOT STORED");
            }
        }
    }

    public void UpdatesVotingStatusOfTheUser()
    {
        UpdateVoteStatus_Task mTask=new UpdateVoteStatus_Task();
        mTask.execute();
    }

    public class UpdateVoteStatus_Task extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... voids) {
            // Sets the voter's status in TBL_MEMBER_IYC to "1".
            return AppController.getInstance().mElectionDatabaseAccess.UpdateVotingStatusToDb("TBL_MEMBER_IYC", AppController.getInstance().mCurrentUserForVoting.getMEMBER_ID(),"1");
        }

        @Override
        protected void onPostExecute(final Boolean mStatus) {
            // Finishes whatever the write returned.
            CompleteVotingViews();
        }
    }


    /**
     * Made in onCreate and released in onDestroy.
     */
    MediaPlayer mp;
    private BroadcastReceiver mTimerBroadCast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the "countdown" extra as a String and shows it as is, so a missing or
            // non-String extra shows no text.
            String mTimerText=intent.getStringExtra("countdown");
            mTimestext.setText(mTimerText);
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Balanced by the re-register in onRestart. The try covers the case where
        // CompleteVotingViews has already unregistered.
        try { unregisterReceiver(mTimerBroadCast); } catch (Exception ex) {}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mp != null) mp.release();
        if (mSymbolArray != null) mSymbolArray.recycle();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Needed because onStop unregistered the receiver. onRestart is not called on first
        // creation, where onCreate registers instead.
        registerReceiver(mTimerBroadCast, new IntentFilter(VotingOptionsActivity.COUNTDOWN_BR));
    }

    /**
     * Loads the candidate list for an assembly ballot from the nomination table. A null or empty
     * result leaves the current list and count as they are.
     */
    public class FetchCandidatesAssembly extends AsyncTask<Void, Void, ArrayList<NominationMemberObject>> {

        private final String mID;
        FetchCandidatesAssembly(String mMasterID) {
            mID = mMasterID;
        }

        @Override
        protected ArrayList<NominationMemberObject> doInBackground(Void... voids) {
            return AppController.getInstance().mElectionDatabaseAccess.GetNominationsAssembly("TBL_NOMINATION_IYC", mID, "MASTER_LEVEL_ID", "BALLOT_SERIAL_NUMBER", "ASC");
        }

        @Override
        protected void onPostExecute(final ArrayList<NominationMemberObject> mResult) {

            if(mResult!=null) {
                if(mResult.size()>0) {
                    mCandidatesCount.setText("Total Candidate : "+mResult.size());
                    ResetAdapter(mResult);
                }
            }
        }
    }

    /**
     * Like FetchCandidatesAssembly, but also filters by the contested post.
     */
    public class FetchCandidates extends AsyncTask<Void, Void, ArrayList<NominationMemberObject>> {

        private final String mID;
        private final String mContesting;
        FetchCandidates(String mMasterID,String mContestingFor) {
            mID = mMasterID;
            mContesting=mContestingFor;
        }

        @Override
        protected ArrayList<NominationMemberObject> doInBackground(Void... voids) {
            return AppController.getInstance().mElectionDatabaseAccess.GetNominations("TBL_NOMINATION_IYC", mID, "MASTER_LEVEL_ID", mContesting, "CONTESTING_FOR", "BALLOT_SERIAL_NUMBER", "ASC");
        }

        @Override
        protected void onPostExecute(final ArrayList<NominationMemberObject> mResult) {

                if(mResult!=null) {
                    if(mResult.size()>0) {
                        mCandidatesCount.setText("Total Candidate : "+mResult.size());
                        ResetAdapter(mResult);
                    }
                }
        }
    }
}
