/*
 * Robolectric end-to-end tests of a voter's session, from check-in on MainActivity through
 * VotingOptionsActivity and CandidatesListActivity to VotingComplted. Helpers drive each step:
 * checkIn types a VSN and builds the started screen, open clicks a ballot button and builds the
 * requested ballot, and vote long-presses a row's vote button and hands the ballot's result back.
 * rows, log and attendance then read the database and today's log file to check what was stored.
 * Expected values follow the app's election data; for example, VSN 800 is member KL0800 in
 * district D03 and assembly 40.
 */
package bif.com.iycelectionsdemo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import bif.com.iycelectionsdemo.global.GlobalFunctions;
import bif.com.iycelectionsdemo.global.GlobalVariables;
import bif.com.iycelectionsdemo.model.NominationMemberObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VotingTest {
    MainActivity launcher;
    /**
     * Intent of the ballot most recently opened by open(); returnTo needs it to route that
     * ballot's result back.
     */
    Intent ballotRequest;

    @Before
    public void setUp() {
        // The host's part: background work runs in turn, and the confirm tone is known.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // MediaInfo(500, 0) gives the tone a 500 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://bif.com.iycelectionsdemo/" + R.raw.confirm),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        // setup() runs create through resume, so each test starts on a live check-in screen whose
        // onResume has already run.
        launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns null when the click started nothing, meaning the VSN was rejected; otherwise it
     * builds VotingOptionsActivity from the intent MainActivity sent, keeping its "VSN" extra.
     */
    VotingOptionsActivity checkIn(String vsn) {
        ((EditText) launcher.findViewById(R.id.edit_vsn)).setText(vsn);
        launcher.findViewById(R.id.button_start_voting).performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return next == null ? null : Robolectric.buildActivity(VotingOptionsActivity.class, next).setup().get();
    }

    /**
     * Ballot buttons use startActivityForResult, and the request is kept in ballotRequest for
     * returnTo.
     */
    CandidatesListActivity open(VotingOptionsActivity options, int button) {
        options.findViewById(button).performClick();
        ballotRequest = shadowOf(options).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(CandidatesListActivity.class, ballotRequest).setup().get();
    }

    /** Long-presses the vote button of the row at position, then hands the result back. */
    void vote(VotingOptionsActivity options, CandidatesListActivity ballot, int position) {
        ListView list = ballot.findViewById(R.id.candidates_list);
        list.getAdapter().getView(position, null, list).findViewById(R.id.button_vote).performLongClick();
        // Idles the main looper so everything the long press posted runs before the result is
        // read.
        shadowOf(getMainLooper()).idle();
        returnTo(options, ballot);
    }

    void returnTo(VotingOptionsActivity options, CandidatesListActivity ballot) {
        // The ballot must have finished itself; its result code and data are then delivered to
        // options as the system would.
        assertTrue(ballot.isFinishing());
        shadowOf(options).receiveResult(ballotRequest, shadowOf(ballot).getResultCode(), shadowOf(ballot).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Each row becomes its columns joined by "|"; an SQL NULL comes back from getString as null
     * and is appended as "null", as in "[2, null]".
     */
    static List<String> rows(String sql) {
        List<String> rows = new ArrayList<>();
        Cursor c = AppController.getInstance().mElectionDatabaseAccess.ExecuteRawQuery(sql);
        while (c.moveToNext()) {
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < c.getColumnCount(); i++) row.append(i == 0 ? "" : "|").append(c.getString(i));
            rows.add(row.toString());
        }
        c.close();
        return rows;
    }

    static List<String> log() throws Exception {
        // An empty list while no log file exists, so a fresh test counts log lines from zero.
        java.io.File file = GlobalFunctions.GetCurrentLogFileFullPath(RuntimeEnvironment.getApplication());
        return file != null ? Files.readAllLines(file.toPath()) : new ArrayList<String>();
    }

    /**
     * VOTER_ATTENDANCE of the first member row with this id, as text.
     */
    static String attendance(String memberId) {
        Cursor c = AppController.getInstance().mElectionDatabaseAccess.searchForID("TBL_MEMBER_IYC", memberId, "MEMBER_ID");
        c.moveToFirst();
        String attendance = c.getString(c.getColumnIndex("VOTER_ATTENDANCE"));
        c.close();
        return attendance;
    }

    @Test
    public void checkInOpensBallotChoiceOnlyForAKnownVsn() {
        // MainActivity passes -1 for both action-bar icons and the app name as title; the test
        // expects both icons invisible.
        View bar = launcher.getSupportActionBar().getCustomView();
        assertEquals("IYC Elections", ((TextView) bar.findViewById(R.id.action_bar_layout2_textview_title)).getText().toString());
        assertEquals(View.INVISIBLE, bar.findViewById(R.id.action_bar_layout2_imageview_navgationIcon).getVisibility());
        assertEquals(View.INVISIBLE, bar.findViewById(R.id.action_bar_layout2_imageview_menu).getVisibility());

        // Empty input and an unknown VSN must both start nothing and show the same field error.
        for (String bad : new String[]{"", "999"}) {
            assertNull(checkIn(bad));
            assertEquals("No voter with this VSN", ((EditText) launcher.findViewById(R.id.edit_vsn)).getError().toString());
        }
        // VSN 50 belongs to member KL0050 of assembly 41, and it is passed on unchanged as the
        // "VSN" extra.
        VotingOptionsActivity options = checkIn("50");
        assertEquals("50", options.getIntent().getStringExtra("VSN"));
        assertEquals("KL0050", AppController.getInstance().mCurrentUserForVoting.getMEMBER_ID());
        assertEquals("41", AppController.getInstance().mCurrentUserForVoting.getASSEMBLY_CODE());
    }

    @Test
    public void ballotChoiceCountsDownAndDropsBallotsByVsnAndState() {
        VotingOptionsActivity options = checkIn("150");
        TextView timer = options.findViewById(R.id.timer);
        // The countdown appears in the timer view and is also broadcast with extra "countdown",
        // and the two must agree.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("01:04", timer.getText().toString());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("01:04", sent.get(sent.size() - 1).getStringExtra("countdown"));
        // For VSN 150 the assembly ballot is unclickable and struck through, district general
        // secretary stays open and mandalam is hidden.
        Button assembly = options.findViewById(R.id.button_assembly_commitee);
        assertFalse(assembly.isClickable());
        assertTrue((assembly.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue(options.findViewById(R.id.button_district_general_secretary).isClickable());
        assertEquals(View.GONE, options.findViewById(R.id.button_mandalam).getVisibility());
        // Back is ignored during a session, so the screen must stay open.
        options.onBackPressed();
        assertFalse(options.isFinishing());

        // With STATE set to Kerala, VSN 500 gets the reverse: district general secretary closed,
        // assembly open and mandalam shown.
        RuntimeEnvironment.getApplication().getSharedPreferences("EVA", Context.MODE_PRIVATE).edit().putString("STATE", "Kerala").commit();
        options = checkIn("500");
        assertFalse(options.findViewById(R.id.button_district_general_secretary).isClickable());
        assertTrue(options.findViewById(R.id.button_assembly_commitee).isClickable());
        assertEquals(View.VISIBLE, options.findViewById(R.id.button_mandalam).getVisibility());
    }

    @Test
    public void timerRunOutRestartsOnOkAndEndsSessionOnCancel() {
        VotingOptionsActivity options = checkIn("800");
        // 71 s runs the countdown out, leaving 00:00 on screen and a dialog as the latest one.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(71));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("00:00", ((TextView) options.findViewById(R.id.timer)).getText().toString());
        // OK restarts the countdown; ten seconds later it reads 01:00 and the session is still
        // open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("01:00", ((TextView) options.findViewById(R.id.timer)).getText().toString());
        assertFalse(options.isFinishing());

        // Another 61 s runs it out again, and this time Cancel finishes the screen and starts
        // VotingComplted.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(options.isFinishing());
        assertEquals(VotingComplted.class.getName(), shadowOf(options).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void ballotScreenShowsEachBallotWithItsCandidates() {
        // Each entry holds a ballot type, its header string, its candidate count and its
        // background colour; each ballot is opened straight from an intent carrying "type" and
        // "assembly" 40.
        Object[][] ballots = {
                {GlobalVariables.VOTE_ASSEMBLY, R.string.assemblycommitee_, 50, R.color.ballot_color_assembly},
                {GlobalVariables.VOTE_DISTRICT_P, R.string.district_president_, 25, R.color.ballot_color_district_p},
                {GlobalVariables.VOTE_DISTRICT_GS, R.string.district_gs_, 70, R.color.ballot_color_district_gs},
                {GlobalVariables.VOTE_STATE_P, R.string.state_president_, 25, R.color.ballot_color_state_P},
                {GlobalVariables.VOTE_STATE_GS, R.string.state_gs_, 75, R.color.ballot_color_state_gs},
                {GlobalVariables.VOTE_STATE_MANDALAM, R.string.mandalam_gs, 30, R.color.ballot_color_mandalam}};
        Context app = RuntimeEnvironment.getApplication();
        CandidatesListActivity first = null;
        for (Object[] b : ballots) {
            Intent i = new Intent(app, CandidatesListActivity.class).putExtra("type", (int) b[0]).putExtra("assembly", "40");
            CandidatesListActivity ballot = Robolectric.buildActivity(CandidatesListActivity.class, i).setup().get();
            if (first == null) first = ballot;
            assertEquals(app.getString((int) b[1]), ((TextView) ballot.findViewById(R.id.header_text)).getText().toString());
            assertEquals("Total Candidate : " + b[2], ((TextView) ballot.findViewById(R.id.header_text_candidates)).getText().toString());
            assertEquals(app.getColor((int) b[3]), ((ColorDrawable) ballot.findViewById(R.id.mlayoutBackground).getBackground()).getColor());
            ListView list = ballot.findViewById(R.id.candidates_list);
            // Checks the last row; for example, 50 candidates give position 49 and index text
            // "50".
            int last = (int) b[2] - 1;
            View row = list.getAdapter().getView(last, null, list);
            assertEquals(String.valueOf(last + 1), ((TextView) row.findViewById(R.id.index)).getText().toString());
            // The symbol-names array is chosen by the type's offset from VOTE_ASSEMBLY
            // (VOTE_ASSEMBLY picks "assembly", VOTE_STATE_MANDALAM picks "mandalam") and read at
            // the same position, and the row's name must end with it in parentheses.
            String symbolName = app.getResources().getStringArray(ballot.getResources().getIdentifier(
                    new String[]{"assembly", "district_president", "district_gs", "state_president", "state_gs", "mandalam"}[(int) b[0] - GlobalVariables.VOTE_ASSEMBLY]
                            + "_symbol_names", "array", app.getPackageName()))[last];
            assertTrue(((TextView) row.findViewById(R.id.candidate_name)).getText().toString().endsWith("(" + symbolName + ")"));
            assertNotNull(((android.widget.ImageView) row.findViewById(R.id.list_profile_symbol)).getDrawable());
        }
        // Screens built later leave the first one's rows alone.
        ListView firstList = first.findViewById(R.id.candidates_list);
        // Row 49 of the first ballot must still show that ballot's own 50th candidate: first name,
        // a space and a newline.
        TextView firstName = firstList.getAdapter().getView(49, null, firstList).findViewById(R.id.candidate_name);
        assertTrue(firstName.getText().toString().startsWith(first.mCurrentCandidatesList.get(49).getFIRST_NAME() + " \n"));
        // A fresh state-president ballot must show a countdown broadcast by VotingOptionsActivity
        // in its header once the looper delivers it.
        CandidatesListActivity ballot = Robolectric.buildActivity(CandidatesListActivity.class,
                new Intent(app, CandidatesListActivity.class).putExtra("type", GlobalVariables.VOTE_STATE_P).putExtra("assembly", "40")).setup().get();
        app.sendBroadcast(new Intent(VotingOptionsActivity.COUNTDOWN_BR).putExtra("countdown", "00:42"));
        shadowOf(getMainLooper()).idle();
        assertEquals("00:42", ((TextView) ballot.findViewById(R.id.header_text_time)).getText().toString());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("select_content"));
        // Back is ignored on a ballot too.
        ballot.onBackPressed();
        assertFalse(ballot.isFinishing());
    }

    @Test
    public void votingOnEveryBallotStoresEachVoteAndEndsTheSession() throws Exception {
        // Latitude and longitude come from the "EVA" preferences and must reach every stored vote.
        RuntimeEnvironment.getApplication().getSharedPreferences("EVA", Context.MODE_PRIVATE).edit()
                .putString("LATITUDE", "9.93").putString("LONGITUDE", "76.26").commit();
        VotingOptionsActivity options = checkIn("800");
        int[] buttons = {R.id.button_assembly_commitee, R.id.button_district_president, R.id.button_district_general_secretary,
                R.id.button_state_president, R.id.button_state_general_secretary};
        // Row 2 of each ballot is voted. Each used button must become unclickable and gain a
        // right-hand drawable, the quit button must appear, and only the fifth vote may finish the
        // screen.
        for (int n = 0; n < buttons.length; n++) {
            vote(options, open(options, buttons[n]), 2);
            Button done = options.findViewById(buttons[n]);
            assertFalse(done.isClickable());
            assertNotNull(done.getCompoundDrawables()[2]);
            assertEquals(View.VISIBLE, options.findViewById(R.id.button_do_not_vote).getVisibility());
            assertEquals(n == buttons.length - 1, options.isFinishing());
        }
        // Each vote row holds the candidate id, a count of 1, the location, VSN 800, status 1, and
        // the voter's district and assembly, followed by a dd-MM-yyyy HH:mm:ss time.
        List<String> votes = rows("SELECT MEMBER_ID, VOTES, LATITUDE, LONGITUDE, VSN, STATUS, DISTRICT_CODE, ASSEMBLY_CODE, TIME FROM TBL_REG_VOTES");
        assertEquals(5, votes.size());
        for (String v : votes) assertTrue(v, v.startsWith("GJ16000012|1|9.93|76.26|800|1|D03|40|"));
        assertTrue(votes.get(0).matches(".*\\|\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        // Completing every ballot sets the voter's attendance to 1.
        assertEquals("1", attendance("KL0800"));
        List<String> log = log();
        assertEquals(5, log.size());
        // Each log line ends with a ballot code, VOTE, the VSN, the voter id, the candidate id,
        // the district and the assembly; the first line carries AC and the fifth SG.
        assertTrue(log.get(0).endsWith(";AC;VOTE;800;KL0800;GJ16000012;D03;40;"));
        assertTrue(log.get(4).contains(";SG;VOTE;800;"));
        assertEquals(VotingComplted.class.getName(), shadowOf(options).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void voteStatusFollowsTheVotersAttendance() throws Exception {
        // With attendance already 1 for KL0800, the vote is stored with status 2 and logged with a
        // trailing TENDERED field.
        AppController.getInstance().mElectionDatabaseAccess.UpdateVotingStatusToDb("TBL_MEMBER_IYC", "KL0800", "1");
        VotingOptionsActivity options = checkIn("800");
        vote(options, open(options, R.id.button_state_president), 0);
        assertEquals("2", rows("SELECT STATUS FROM TBL_REG_VOTES").get(0));
        assertTrue(log().get(0).endsWith(";SP;VOTE;800;KL0800;GJ16000012;D03;40;;TENDERED"));

        // With attendance "9" for KL0500, the vote row gets a NULL status, nothing new is logged,
        // and attendance ends as 1.
        AppController.getInstance().mElectionDatabaseAccess.UpdateVotingStatusToDb("TBL_MEMBER_IYC", "KL0500", "9");
        options = checkIn("500");
        vote(options, open(options, R.id.button_state_president), 0);
        assertEquals("[2, null]", rows("SELECT STATUS FROM TBL_REG_VOTES").toString());
        assertEquals(1, log().size());
        assertEquals("1", attendance("KL0500"));
    }

    @Test
    public void longPressOnARowEndsTheBallotWithoutAVote() {
        VotingOptionsActivity options = checkIn("800");
        CandidatesListActivity ballot = open(options, R.id.button_district_president);
        ListView list = ballot.findViewById(R.id.candidates_list);
        // A long press on the row itself, rather than on its vote button, finishes the ballot and
        // closes it on the options screen, but stores no vote and leaves attendance at 0.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        returnTo(options, ballot);
        assertFalse(options.findViewById(R.id.button_district_president).isClickable());
        assertTrue(rows("SELECT * FROM TBL_REG_VOTES").isEmpty());
        assertEquals("0", attendance("KL0800"));
    }

    @Test
    public void failedStoreShowsDeviceFailedAndStillMarksTheVoter() throws Exception {
        // Without the votes table the vote cannot be stored, so the ballot shows a "Device
        // Failed!" dialog and stays open.
        AppController.getInstance().mElectionDatabaseAccess.execSQL("DROP TABLE TBL_REG_VOTES");
        VotingOptionsActivity options = checkIn("800");
        CandidatesListActivity ballot = open(options, R.id.button_state_president);
        ListView list = ballot.findViewById(R.id.candidates_list);
        list.getAdapter().getView(0, null, list).findViewById(R.id.button_vote).performLongClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Device Failed!", shadowOf(dialog).getTitle().toString());
        assertFalse(ballot.isFinishing());
        assertEquals("0", attendance("KL0800"));
        // Only the dialog's negative button sets attendance to 1 and finishes the ballot, and the
        // second log line records that no vote was stored.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("1", attendance("KL0800"));
        assertTrue(ballot.isFinishing());
        assertTrue(log().get(1).endsWith(";ERROR WITH DEVICE VOTE NOT STORED"));
    }

    @Test
    public void quittingFillsTheOpenBallotsWithNotaInOrder() throws Exception {
        VotingOptionsActivity options = checkIn("500");
        vote(options, open(options, R.id.button_state_president), 1);
        // Cancel on the quit dialog keeps the session and adds no rows.
        options.findViewById(R.id.button_do_not_vote).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(options.isFinishing());
        assertEquals(1, rows("SELECT * FROM TBL_REG_VOTES").size());

        // Confirming quit stores one vote per remaining ballot with an empty-string member id
        // (rows() would print NULL as "null"), then ends the session.
        options.findViewById(R.id.button_do_not_vote).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // District GS is not on VSN 500's ballot and State President is done: AC, SG, DP remain.
        assertEquals("[|1|500|1|D02|40, |1|500|1|D02|40, |1|500|1|D02|40]",
                rows("SELECT MEMBER_ID, VOTES, VSN, STATUS, DISTRICT_CODE, ASSEMBLY_CODE FROM TBL_REG_VOTES ORDER BY ID").subList(1, 4).toString());
        List<String> log = log();
        assertEquals(4, log.size());
        // The log line carries an empty candidate field between the voter id and the district.
        assertTrue(log.get(1).endsWith(";AC;VOTE;500;KL0500;;D02;40;"));
        assertTrue(log.get(2).contains(";SG;VOTE;"));
        assertTrue(log.get(3).contains(";DP;VOTE;"));
        assertEquals("1", attendance("KL0500"));
        assertTrue(options.isFinishing());
        assertEquals(VotingComplted.class.getName(), shadowOf(options).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void votingCompletedLeadsBackToCheckIn() {
        VotingComplted done = Robolectric.buildActivity(VotingComplted.class).setup().get();
        assertEquals("Voting is complete. Thank you.", ((TextView) done.findViewById(R.id.text_voting_complete)).getText().toString());
        done.findViewById(R.id.button_next_voter).performClick();
        // The next-voter button starts MainActivity and finishes the thank-you screen.
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    @Test
    public void candidatesFromTheDatabaseFillTheListInBallotSerialOrder() {
        VotingOptionsActivity options = checkIn("800");
        CandidatesListActivity ballot = open(options, R.id.button_assembly_commitee);
        TextView count = ballot.findViewById(R.id.header_text_candidates);
        ListView list = ballot.findViewById(R.id.candidates_list);
        // FetchCandidatesList reloads the open ballot's list: ("77", "AC") gives 50 candidates,
        // and ("2", "PRESIDENT") gives two, with serial 2 before 10.
        ballot.FetchCandidatesList("77", "AC");
        shadowOf(getMainLooper()).idle();
        assertEquals("Total Candidate : 50", count.getText().toString());
        assertEquals(50, list.getAdapter().getCount());

        ballot.FetchCandidatesList("2", "PRESIDENT");
        shadowOf(getMainLooper()).idle();
        assertEquals("Total Candidate : 2", count.getText().toString());
        assertEquals("2 10", serials(list));

        // The assembly query for "41" gives serials 1, 2 and 3, and voting on row 1 stores member
        // id KL9002.
        ballot.FetchCandidatesListAssembly("41");
        shadowOf(getMainLooper()).idle();
        assertEquals("Total Candidate : 3", count.getText().toString());
        assertEquals("1 2 3", serials(list));
        assertEquals("Chandran", ((NominationMemberObject) list.getAdapter().getItem(1)).getFIRST_NAME());
        vote(options, ballot, 1);
        assertEquals("KL9002", rows("SELECT MEMBER_ID FROM TBL_REG_VOTES").get(0));
    }

    /**
     * Ballot serial numbers of every adapter item joined by spaces, for example "1 2 3".
     */
    static String serials(ListView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            s.append(i == 0 ? "" : " ").append(((NominationMemberObject) list.getAdapter().getItem(i)).getBALLOT_SERIAL_NUMBER());
        return s.toString();
    }
}
