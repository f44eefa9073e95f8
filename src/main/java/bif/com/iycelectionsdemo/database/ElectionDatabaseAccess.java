/*
 * Election queries built on the DatabaseAcessClass helpers: it finds a voter by serial number,
 * inserts a cast vote as one row, sets a member's attendance and reads candidate lists. Table and
 * column names come from DatabaseTableModel, and callers pass the table name for writes and
 * candidate reads. Each cursor opened here is closed before the method returns, and each result
 * row is mapped into a model object one column at a time.
 */
package bif.com.iycelectionsdemo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import bif.com.iycelectionsdemo.model.CurrentVoterObject;
import bif.com.iycelectionsdemo.model.DatabaseTableModel;
import bif.com.iycelectionsdemo.model.NominationMemberObject;
import bif.com.iycelectionsdemo.model.RegisterVote;

import java.util.ArrayList;

/**
 * The election's reads and writes on elections.sqlite, by DatabaseTableModel's names.
 */
public class ElectionDatabaseAccess extends DatabaseAcessClass {

    /**
     * AppController calls open() right after constructing this, and the queries below assume that
     * has happened.
     */
    public ElectionDatabaseAccess(Context context) {
        super(context, DatabaseTableModel.DATABASE_NAME, DatabaseTableModel.VERSION_NO);
    }

    /**
     * The voter with this serial number, or null when there is none.
     */
    public CurrentVoterObject GetVoterBySerialNo(String mVsn) {
        CurrentVoterObject mVoter = null;
        // Only the first matching row is read, so a duplicated VSN yields whichever row the cursor
        // returns first.
        Cursor c = searchForID(DatabaseTableModel.TBL_MEMBER_IYC, mVsn, DatabaseTableModel.TBL_MEMBER_IYC_COL_VOTER_SERIAL_NO);
        if (c != null && c.moveToFirst()) {
            mVoter = new CurrentVoterObject();
            mVoter.setMEMBER_ID(getStringAtParticularColumn(c, DatabaseTableModel.TBL_MEMBER_IYC_COL_MEMBER_ID));
            mVoter.setVOTER_SERIAL_NO(getStringAtParticularColumn(c, DatabaseTableModel.TBL_MEMBER_IYC_COL_VOTER_SERIAL_NO));
            mVoter.setSTATE_CODE(getStringAtParticularColumn(c, DatabaseTableModel.TBL_MEMBER_IYC_COL_STATE_CODE));
            mVoter.setDISTRICT_CODE(getStringAtParticularColumn(c, DatabaseTableModel.TBL_MEMBER_IYC_COL_DISTRICT_CODE));
            mVoter.setASSEMBLY_CODE(getStringAtParticularColumn(c, DatabaseTableModel.TBL_MEMBER_IYC_COL_ASSEMBLY_CODE));
            mVoter.setVOTER_ATTENDANCE(getStringAtParticularColumn(c, DatabaseTableModel.TBL_MEMBER_IYC_COL_VOTER_ATTENDANCE));
        }
        // A null cursor or an empty one leaves mVoter null, which MainActivity treats as an
        // unknown VSN.
        if (c != null) c.close();
        return mVoter;
    }

    /**
     * Copies every field of mVote into a new row of mTable; the result is true unless
     * insertValuesToDatabase returns -1.
     */
    public Boolean UpdateVoteToDb(String mTable, RegisterVote mVote) {
        ContentValues mValues = new ContentValues();
        mValues.put(DatabaseTableModel.TBL_REG_VOTES_COL_MEMBER_ID, mVote.getMEMBER_ID());
        mValues.put(DatabaseTableModel.TBL_REG_VOTES_COL_VOTES, mVote.getVOTES());
        mValues.put(DatabaseTableModel.TBL_REG_VOTES_COL_LONGITUDE, mVote.getLONGITUDE());
        mValues.put(DatabaseTableModel.TBL_REG_VOTES_COL_LATITUDE, mVote.getLATITUDE());
        mValues.put(DatabaseTableModel.TBL_REG_VOTES_COL_TIME, mVote.getTIME());
        mValues.put(DatabaseTableModel.TBL_REG_VOTES_COL_VSN, mVote.getVSN());
        mValues.put(DatabaseTableModel.TBL_REG_VOTES_COL_STATUS, mVote.getSTATUS());
        mValues.put(DatabaseTableModel.TBL_REG_VOTES_COL_DISTRICT_CODE, mVote.getDISTRICT_CODE());
        mValues.put(DatabaseTableModel.TBL_REG_VOTES_COL_ASSEMBLY_CODE, mVote.getASSEMBLY_CODE());
        return insertValuesToDatabase(mValues, mTable) != -1;
    }

    /**
     * Sets the attendance column to mStatus on rows whose member id equals mMemberId; true only
     * when the update reports more than zero rows, so an unknown id gives false.
     */
    public Boolean UpdateVotingStatusToDb(String mTable, String mMemberId, String mStatus) {
        ContentValues mValues = new ContentValues();
        mValues.put(DatabaseTableModel.TBL_MEMBER_IYC_COL_VOTER_ATTENDANCE, mStatus);
        return updateValueAtParticularPosition(mTable, mValues, DatabaseTableModel.TBL_MEMBER_IYC_COL_MEMBER_ID, mMemberId, null) > 0;
    }

    /**
     * Passes both filter pairs, the sort column and the order to searchForIDSort, then maps the
     * cursor through ReadNominations.
     */
    public ArrayList<NominationMemberObject> GetNominations(String mTable, String mId, String mColumn, String mContestingFor, String mColumn2, String mSortColumn, String mOrder) {
        return ReadNominations(searchForIDSort(mTable, mId, mColumn, mContestingFor, mColumn2, mSortColumn, mOrder));
    }

    /**
     * Single-filter variant of GetNominations, mapped the same way.
     */
    public ArrayList<NominationMemberObject> GetNominationsAssembly(String mTable, String mId, String mColumn, String mSortColumn, String mOrder) {
        return ReadNominations(searchForIDSort(mTable, mId, mColumn, mSortColumn, mOrder));
    }

    private ArrayList<NominationMemberObject> ReadNominations(Cursor c) {
        ArrayList<NominationMemberObject> mMembers = new ArrayList<NominationMemberObject>();
        // moveToNext from the start visits every row, and a null cursor gives an empty list rather
        // than null, so callers can use the size directly.
        while (c != null && c.moveToNext()) {
            NominationMemberObject mMember = new NominationMemberObject();
            mMember.setBALLOT_SERIAL_NUMBER(getStringAtParticularColumn(c, DatabaseTableModel.TBL_NOMINATION_IYC_COL_BALLOT_SERIAL_NUMBER));
            mMember.setMEMBER_ID(getStringAtParticularColumn(c, DatabaseTableModel.TBL_NOMINATION_IYC_COL_MEMBER_ID));
            mMember.setFIRST_NAME(getStringAtParticularColumn(c, DatabaseTableModel.TBL_NOMINATION_IYC_FIRST_NAME));
            mMember.setLAST_NAME(getStringAtParticularColumn(c, DatabaseTableModel.TBL_NOMINATION_IYC_LAST_NAME));
            mMember.setMASTER_LEVEL_ID(getStringAtParticularColumn(c, DatabaseTableModel.TBL_NOMINATION_IYC_COL_MASTER_LEVEL_ID));
            mMember.setCONTESTING_FOR(getStringAtParticularColumn(c, DatabaseTableModel.TBL_NOMINATION_IYC_COL_CONTESTING_FOR));
            mMembers.add(mMember);
        }
        if (c != null) c.close();
        return mMembers;
    }
}
