/*
 * Tests the shared election database access object against the bundled database: that first run
 * copies the file in, row counts, LIKE searches, sorted searches, and inserts, replaces, updates
 * and deletes, and transactions. The asserted counts assume the bundled data, whose member table
 * starts with five rows.
 */
package bif.com.iycelectionsdemo.database;

import android.content.ContentValues;
import android.database.Cursor;

import bif.com.iycelectionsdemo.AppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DatabaseAcessClassTest {
    /**
     * JUnit makes a new test instance for each method, so this field is read from the application
     * singleton once per test.
     */
    DatabaseAcessClass db = AppController.getInstance().mElectionDatabaseAccess;

    /**
     * Builds one member row with attendance "0". Inserting a second row with the same MEMBER_ID
     * returns -1, so that column must stay unique.
     */
    static ContentValues member(String id, String vsn) {
        ContentValues v = new ContentValues();
        v.put("MEMBER_ID", id);
        v.put("VOTER_SERIAL_NO", vsn);
        v.put("VOTER_ATTENDANCE", "0");
        return v;
    }

    /**
     * Closes the cursor after counting, so that assertions written on one line leave no cursor
     * open.
     */
    static int count(Cursor c) {
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void firstRunCopiesTheBundledDatabaseAndQueriesReadIt() {
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "elections.sqlite").exists());
        assertEquals(5, count(db.getCountInTable("TBL_MEMBER_IYC")));
        assertTrue(db.isDataExistInTable("TBL_NOMINATION_IYC"));
        assertFalse(db.isDataExistInTable("TBL_REG_VOTES"));
        Cursor c = db.searchForID("TBL_MEMBER_IYC", "150", "VOTER_SERIAL_NO");
        assertTrue(c.moveToFirst());
        assertEquals("KL0150", db.getStringAtParticularColumn(c, "MEMBER_ID"));
        c.close();
        // The LIKE lookups match substrings: "50" is in 50, 150, 350 and 500.
        assertEquals(4, count(db.searchForID("TBL_MEMBER_IYC", "50", "VOTER_SERIAL_NO", "KL", "STATE_CODE")));
        // Keeps rows whose MASTER_LEVEL_ID matches "2", sorted so that the highest ballot serial
        // is read first.
        c = db.searchForIDSort("TBL_NOMINATION_IYC", "2", "MASTER_LEVEL_ID", "BALLOT_SERIAL_NUMBER", "DESC");
        assertTrue(c.moveToFirst());
        assertEquals("10", db.getStringAtParticularColumn(c, "BALLOT_SERIAL_NUMBER"));
        c.close();
    }

    @Test
    public void writesInsertReplaceUpdateAndDelete() {
        assertTrue(db.insertValuesToDatabase(member("KL0900", "900"), "TBL_MEMBER_IYC") > 0);
        assertEquals(-1, db.insertValuesToDatabase(member("KL0900", "901"), "TBL_MEMBER_IYC"));
        // An unknown table gives -1 rather than an exception.
        assertEquals(-1, db.insertValuesToDatabase(member("KL0901", "901"), "NO_SUCH_TABLE"));

        ContentValues replace = new ContentValues();
        replace.put("MEMBER_ID", "KL0900");
        replace.put("VOTER_SERIAL_NO", "902");
        // This replaces the whole row rather than merging into it: VOTER_ATTENDANCE was not
        // supplied, so afterwards it reads back as null.
        assertTrue(db.insertOrUpdateValuesToDatabase(replace, "TBL_MEMBER_IYC") > 0);
        Cursor c = db.searchForID("TBL_MEMBER_IYC", "KL0900", "MEMBER_ID");
        assertTrue(c.moveToFirst());
        assertEquals("902", db.getStringAtParticularColumn(c, "VOTER_SERIAL_NO"));
        assertNull(db.getStringAtParticularColumn(c, "VOTER_ATTENDANCE"));
        c.close();

        ContentValues attended = new ContentValues();
        attended.put("VOTER_ATTENDANCE", "1");
        // Returns the number of rows changed; here that is the single row KL0900.
        assertEquals(1, db.updateValueAtParticularPosition("TBL_MEMBER_IYC", attended, "MEMBER_ID", "KL0900", null));
        assertEquals(1, db.deleteEntry("TBL_MEMBER_IYC", "MEMBER_ID", new String[]{"KL0900"}));
        // Returns 5 because KL0900 was deleted just above and only the five bundled rows remain.
        assertEquals(5, db.deleteTableValues("TBL_MEMBER_IYC"));
        assertFalse(db.isDataExistInTable("TBL_MEMBER_IYC"));
    }

    @Test
    public void aTransactionKeepsItsWritesOnlyWhenCompleted() {
        // Ending a transaction without first calling completeTransaction discards its writes, so
        // the insert below is rolled back and the count is 0.
        db.startTransaction();
        db.insertValuesToDatabase(member("KL0910", "910"), "TBL_MEMBER_IYC");
        db.endTransaction();
        assertEquals(0, count(db.searchForID("TBL_MEMBER_IYC", "KL0910", "MEMBER_ID")));

        db.startTransaction();
        db.insertValuesToDatabase(member("KL0910", "910"), "TBL_MEMBER_IYC");
        db.completeTransaction();
        db.endTransaction();
        assertEquals(1, count(db.searchForID("TBL_MEMBER_IYC", "KL0910", "MEMBER_ID")));
    }
}
