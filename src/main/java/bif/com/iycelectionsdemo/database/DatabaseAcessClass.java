package bif.com.iycelectionsdemo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Wraps a single handle to elections.sqlite in the app's files directory. open() must run before
 * any query, because every method uses db directly.
 */
public class DatabaseAcessClass {
    protected Context context;

    protected SQLiteDatabase db;

    protected final String ASCENDING_ORDER = "ASC";
    protected final String DESCENDING_ORDER = "DESC";

    /**
     * These match SQLite's result codes. The insert methods return 19 in place of a row id when a
     * constraint fails.
     */
    protected int ERROR_SQLITE_CONSTRAINT = 19;
    protected int ERROR_SQLITE_BUSY = 5;
    protected int ERROR_SQLITE_CANTOPEN = 14;
    protected int ERROR_SQLITE_MISMATCH = 20;

    private String mDbPath;

    /**
     * constructor to intialize the database helper
     */
    public DatabaseAcessClass(Context context, String Database_name, int version) {
        super();

        this.context = context;
        // The path keeps a trailing slash because the file name is appended directly.
        mDbPath = context.getFilesDir().getAbsolutePath() + "/";
        // On first use this copies the bundled elections.sqlite asset into place, so it must run
        // before any open().
        CheckForDb checkForDatabase = new CheckForDb(context, "elections.sqlite", null, 1);
        //invoke method to create database if dosent exist
        checkForDatabase.createdatabase();

    }



    /**
     *
     * method to open the database for read and write operations.
     *
     */
    public void open() throws SQLiteException {
        try {
            // Releases the previous handle, so repeated open() calls do not leave old handles
            // held.
            if (db != null) db.releaseReference();
            db = SQLiteDatabase.openOrCreateDatabase(mDbPath + "elections.sqlite", null);
        } catch (SQLiteException ex) {
            // The failure is only logged, not rethrown. Callers see it only when db is next used.
            Log.e("Open database exception caught on open", ex.getMessage());
        }
    }

    /**
     *
     * method to close database.
     */
    public void close() {
        try {
            // Throws if open() never set db; the exception is caught and logged here.
            if (db.isOpen())
                db.close();
        } catch (Exception ex) {
            Log.e("Open database exception caught on close", ex.getMessage());
        }
    }


    /**
     *
     * this method is used to insert contents to database
     * @param newTaskValue  new content.
     */
    public synchronized long insertValuesToDatabase(ContentValues newTaskValue, String table_name) {
        long insert;
        try {
            // Returns the new row id, or -1 on failure.
            insert = db.insert(table_name, null, newTaskValue);
        } catch (SQLiteConstraintException ex) {
            Log.v("Insert into database exception caught", ex.getMessage());
            insert = ERROR_SQLITE_CONSTRAINT;
        } catch (SQLException e) {
            Log.v("Insert into database exception caught", e.getMessage());
            insert = -1;
        }
        return insert;
    }

    /**
     @param newTaskValue  new content.
     * this method is used to insert contents to database, replacing rows on conflict
     */
    public synchronized long insertOrUpdateValuesToDatabase(ContentValues newTaskValue, String table_name) {
        long insertWithOnConflict;
        try {
            // CONFLICT_REPLACE deletes the conflicting row and inserts a new one. Columns missing
            // from newTaskValue get their defaults, not their old values.
            insertWithOnConflict = db.insertWithOnConflict(table_name, null, newTaskValue, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (SQLiteConstraintException ex) {
            Log.v("Insert into database exception caught", ex.getMessage());
            insertWithOnConflict = ERROR_SQLITE_CONSTRAINT;
        } catch (SQLException e) {
            Log.v("Insert into database exception caught", e.getMessage());
            insertWithOnConflict = -1;
        }
        return insertWithOnConflict;
    }

    /**
     * method to return enitier table in cursor
     *
     * @param table_name         name of table
     * @param columns  column in the table
     * @return Cursor
     */
    public Cursor getCursor(String table_name, String[] columns) {

        return db.query(table_name, columns, null, null, null, null, null);

    }


    /**
     * method to return cursor with entries sorted
     *
     * @param table_name         name of table
     * @param columnName column in the table for sorting
     * @return Cursor
     */
    public Cursor getCursorAlphabetically(String table_name, String columnName) {

        // Table and column names are concatenated into the SQL and must be valid identifiers; only
        // values can be bound as ?. COLLATE NOCASE makes the ordering ignore ASCII case.
        String sql = "SELECT * FROM " + table_name + " ORDER BY " + columnName + " COLLATE NOCASE;";
        Cursor c = db.rawQuery(sql, null);

        return c;

    }

    /**
     * method to return entries sorted.
     *
     * @param table_name          name of table
     * @param column_name_1 column to match
     * @return Cursor
     */
    public Cursor getCursorAlphabetically(String table_name, String unique_id, String column_name_1, String orderColumnName) {
        Cursor c = null;
        try {
            String sql = "SELECT * FROM " + table_name + " where " + column_name_1 + " = ?"
                    + " ORDER BY " + orderColumnName + " COLLATE NOCASE;";

            // The caller owns the returned cursor and must close it. It is null if the query
            // threw.
            c = db.rawQuery(sql, new String[]{String.valueOf(unique_id)});
        } catch (Exception e) {
            Log.v("error to get cursor", e.getMessage());
        }
        return c;
    }

    public Cursor ExecuteRawQuery(String mQuery) {
        return db.rawQuery(mQuery, null);
    }

    /**
     * method to direct enquiry alphabetically.
     *
     * @param table_name          name of table
     * @param column_name_1 column to match
     * @return Cursor
     */
    public Cursor searchForID(String table_name, String unique_id, String column_name_1) {
        Cursor c = null;
        try {
            String sql = "SELECT * FROM " + table_name + " where " + column_name_1 + " = ?"
                    + " ORDER BY " + column_name_1 + " COLLATE NOCASE;";

            c = db.rawQuery(sql, new String[]{String.valueOf(unique_id)});
        } catch (Exception e) {
            Log.v("error to get cursor", e.getMessage());
        }
        return c;
    }

    public Cursor searchForIDSort(String table_name, String unique_id, String column_name_1, String column_name_2, String sort_by) {
        Cursor c = null;
        try {
            String sql = "SELECT * FROM " + table_name + " where " + column_name_1 + " = ?"
                    + " ORDER BY " + column_name_2 + " " + sort_by;

            c = db.rawQuery(sql, new String[]{String.valueOf(unique_id)});
        } catch (Exception e) {
            Log.v("error to get cursor", e.getMessage());
        }
        return c;
    }
    /**
     * method to direct enquiry by id.
     *
     * @return Cursor
     */

    public Cursor searchForID(String table_name, int unique_id, String column_name_1) {
        Cursor c = null;
        try {
            String sql = "SELECT * FROM " + table_name + " where " + column_name_1 + " = ?";

            c = db.rawQuery(sql, new String[]{String.valueOf(unique_id)});
        } catch (Exception e) {
            Log.v("error to get cursor", e.getMessage());
        }
        return c;
    }

    /**
     * Joins member contacts to their documents. It keeps only unsynced documents (doc_sync_status
     * '0') that have a barcode. mDocID is concatenated, not bound, so it must form a valid SQL
     * literal.
     */
    public Cursor searchFromTwoTablesDocs(String mDocID) {
        Cursor c = null;
        try {
            String sql = "SELECT BARCODE,membership_users_id,doc_link,mud.id as id FROM TBL_MEMBER_CONTACT,membership_users_docs mud " +
                    "where doc_sync_status ='0' AND membership_users_id = MEMBER_CONTACT_ID AND membership_doc_id = " + mDocID +
                    " AND BARCODE is not null";

            c = db.rawQuery(sql, null);
        } catch (Exception e) {
            Log.v("error to get cursor", e.getMessage());
        }
        return c;
    }


    public Cursor searchForIDAndRearrange(String table_name, int unique_id, String column_name_1, String orderColumn, String order) {
        Cursor c = null;
        try {
            String sql = "SELECT * FROM " + table_name + " where " + column_name_1 + " = ?" + " ORDER BY " + orderColumn + " " + order;

            c = db.rawQuery(sql, new String[]{String.valueOf(unique_id)});
        } catch (Exception e) {
            Log.v("error to get cursor", e.getMessage());
        }
        return c;
    }

    /**
     * method to return cursor with table and column name as parameter
     *
     * @param table_name          name of table
     * @param column_name_1 first column to match
     * @return Cursor
     */
    public Cursor searchForID(String table_name, String unique_id_1, String column_name_1, String unique_id_2, String column_name_2) {
        Cursor c = null;
        try {
            // Each value is wrapped in % so LIKE matches substrings: "12" matches both "112" and
            // "123". SQLite's LIKE ignores ASCII case.
            String[] args = new String[]{"%" + unique_id_1 + "%", "%" + unique_id_2 + "%"};
            String sqlQuery = "SELECT * FROM " + table_name + " WHERE " + column_name_1 + " like ?"
                    + " AND " + column_name_2 + " like ?";

            c = db.rawQuery(sqlQuery, args);
        } catch (Exception e) {
            Log.v("error to get cursor", e.getMessage());
        }
        return c;
    }

    /**
     * method to return cursor with table and column name as parameter
     *
     * @param table_name          name of table
     * @param column_name_1 first column to match
     * @return Cursor
     */
    public Cursor searchForIDSort(String table_name, String unique_id_1, String column_name_1, String unique_id_2, String column_name_2, String column_sort, String sorttype) {
        Cursor c = null;
        try {
            String[] args = new String[]{"%" + unique_id_1 + "%", "%" + unique_id_2 + "%"};
            String sqlQuery = "SELECT * FROM " + table_name + " WHERE " + column_name_1 + " like ?"
                    + " AND " + column_name_2 + " like ?" + " ORDER BY " + column_sort + " " + sorttype;
            c = db.rawQuery(sqlQuery, args);
        } catch (Exception e) {
            Log.v("error to get cursor", e.getMessage());
        }
        return c;
    }

    /**
     * method to return cursor with table and column name as parameter
     *
     * @param table_name          name of table
     * @param column_name_1 first column to match
     * @return Cursor
     */
    public Cursor searchForID(String table_name, int unique_id_1, String column_name_1, int unique_id_2, String column_name_2) {
        Cursor c = null;
        try {
            // Integers are matched as substrings too, so 5 matches 15 and 50.
            String[] args = new String[]{"%" + unique_id_1 + "%", "%" + unique_id_2 + "%"};
            String sqlQuery = "SELECT * FROM " + table_name + " WHERE " + column_name_1 + " like ?"
                    + " AND " + column_name_2 + " like ?";

            c = db.rawQuery(sqlQuery, args);
        } catch (Exception e) {
            Log.v("error to get cursor", e.getMessage());
        }
        return c;
    }

    /**
     * method to return cursor with table and column name as parameter
     *
     * @param table_name          name of table
     * @param column_name_1 first column to match
     * @return Cursor
     */
    public Cursor searchForID(String table_name, String unique_id_1, String column_name_1, String unique_id_2, String column_name_2, String unique_id_3, String column_name_3) {
        Cursor c = null;
        try {
            String[] args = new String[]{"%" + unique_id_1 + "%", "%" + unique_id_2 + "%", "%" + unique_id_3 + "%"};
            String sqlQuery = "SELECT * FROM " + table_name + " WHERE " + column_name_1 + " like ?"
                    + " AND " + column_name_2 + " like ?" + " AND " + column_name_3 + " like ?";

            c = db.rawQuery(sqlQuery, args);
        } catch (Exception e) {
            Log.v("error to get cursor", e.getMessage());
        }
        return c;
    }

    /**
     * method to return cursor with table and column name as parameter
     *
     * @param table_name          name of table
     * @param column_name_1 first column to match
     * @return Cursor
     */
    public Cursor searchForID(String table_name, String unique_id_1, String column_name_1, String unique_id_2, String column_name_2, String unique_id_3, String column_name_3, String unique_id_4, String column_name_4) {

        Cursor c = null;
        try {
            String[] args = new String[]{"%" + unique_id_1 + "%", "%" + unique_id_2 + "%", "%" + unique_id_3 + "%", "%" + unique_id_4 + "%"};
            String sqlQuery = "SELECT * FROM " + table_name + " WHERE " + column_name_1 + " like ?"
                    + " AND " + column_name_2 + " like ?" + " AND " + column_name_3 + " like ?" + " AND " + column_name_4 + " like ?";

            c = db.rawQuery(sqlQuery, args);
        } catch (Exception e) {
            Log.v("error to get cursor", e.getMessage());
        }
        return c;
    }

    public void execSQL(String SQL) {
        db.execSQL(SQL);
    }


    /**
     * method to move the cursor to a given position
     *
     * @param c         cursor
     * @param off_set to get position
     * @return Cursor
     */
    public Cursor getCursorAtParticularPosition(Cursor c, int off_set) {

        // An out-of-range offset makes moveToPosition return false, which is ignored here. The
        // cursor is then left before the first row or after the last.
        if(c != null) {
            c.moveToPosition(off_set);
        }

        return c;

    }


    /**
     * method to return entries sorted.
     *
     * @param tableName          name of table
     * @param columnName column for sorting
     * @return Cursor
     */
    public Cursor getAllDataInSorted(String tableName, String columnName, String order) {
        Cursor c = null;
        try {
            String sqlQuery = "SELECT * FROM " + tableName + " ORDER BY " + columnName + " " + order;
            c = db.rawQuery(sqlQuery, null);
        } catch (Exception e) {
            Log.v("error to get cursor", e.getMessage());
        }
        return c;
    }

    public Cursor getAllDataInSortedFromSource(String tableName, String mSourceColumn, String mSourceColumnContent, String columnName, String order) {
        Cursor c = null;
        try {

            String sqlQuery = "SELECT * FROM " + tableName + " WHERE " + mSourceColumn + " like ?" + " ORDER BY " + columnName + " " + order;
            // mSourceColumnContent is used as the LIKE pattern unchanged. Without % it matches only
            // the whole value, ignoring case.
            c = db.rawQuery(sqlQuery, new String[]{String.valueOf(mSourceColumnContent)});
        } catch (Exception e) {
            Log.v("error to get cursor", e.getMessage());
        }
        return c;
    }

    /**
     * method to return all rows of a table, for counting.
     *
     * @return Cursor
     */
    public Cursor getCountInTable(String tableName) {
        // Loads every row so the caller can use getCount(). On an exception it returns null with
        // nothing logged.
        Cursor c = null;
        try {
            String sqlQuery = "SELECT * FROM " + tableName;
            c = db.rawQuery(sqlQuery, null);
        } catch (Exception e) {

        }
        return c;
    }

    /**
     * method to return String data from a cursor at particular column.
     *
     * @param c           cursor
     * @param column_name colum name  of the table
     * @return string contents
     */
    protected String getStringAtParticularColumn(Cursor c, String column_name) {
        // An unknown column gives index -1, and getString then throws.
        return c.getString(c.getColumnIndex(column_name));
    }


    /**
     * method to update data.
     *
     * @param table_name          name of table
     * @param column_name colum name  of the table
     * @param id_row      value to match in the column
     * @return number of rows updated
     */
    public int updateValueAtParticularPosition(String table_name, ContentValues value, String column_name, String id_row, String[] row_index) {
        String where = "";
        try {

            where = column_name + "= ?";
        } catch (Exception e) {

        }
        // id_row is the only bound argument. Exceptions from update propagate to the caller.
        return db.update(table_name, value, where, new String[]{
                id_row
        });
    }

    /**
     * method to delete rows matching a column value.
     *
     * @param table_name name of table
     * @param whereClause clause name
     * @return number of rows deleted
     */

    protected int deleteEntry(String table_name, String whereClause, String[] whereArg) {
        int temp = 0;
        try {
            // whereClause is a column name with "=?" appended, so whereArg must hold exactly one
            // value.
            temp = db.delete(table_name, whereClause + "=?", whereArg);
        } catch (Exception e) {

        }
        return temp;
    }

    public int deleteTableValues(String table_name) {
        int temp = 0;
        try {
            // A null where clause deletes every row. Returns the number deleted, or 0 if the
            // delete threw.
            temp = db.delete(table_name, null, null);
        } catch (Exception e) {

        }
        return temp;

    }

    /**
     * method to delete rows matching two column values.
     *
     * @param table_name  name of table
     * @param whereClause1 first clause
     * @param whereClause2 second clause
     * @param whereArg1   first argument
     * @param whereArg    second argument
     * @return number of rows deleted
     */
    protected int deleteEntry(String table_name, String whereClause1, String whereClause2, String whereArg1, int whereArg) {
        int temp = 0;
        try {
            // The integer is bound as a string.
            temp = db.delete(table_name, whereClause1 + " =? AND " + whereClause2 + " =? ", new String[]{whereArg1, String.valueOf(whereArg)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }


    /**
     * method to delete all rows of a table.
     *
     * @param tableName table name
     * @return number of rows deleted
     */
    protected int truncate(String tableName) {
        // Unlike deleteTableValues, exceptions propagate to the caller.
        return db.delete(tableName, null, null);
    }

    /**
     * method to end a transaction.
     */
    protected void endTransaction() {
        // The order is startTransaction, then completeTransaction once all writes succeed, then
        // this in a finally block. Ending without completing rolls the writes back.
        db.endTransaction();
    }

    /**
     * method to complete a transaction.
     */
    protected void completeTransaction() {
        db.setTransactionSuccessful();
    }

    /**
     * method to start  transaction.
     */
    protected void startTransaction() {
        db.beginTransaction();
    }

    /**
     * method to check if table is empty or have contents..
     *
     * @param TableName name of table
     * @return boolean if have returning true
     */
    public boolean isDataExistInTable(String TableName) {

        // count(*) always yields one row, so this is true only when the count is above zero.
        Cursor cur = db.rawQuery("SELECT count(*) FROM " + TableName, null);

        if (cur != null && cur.moveToFirst() && cur.getInt(0) > 0) {
            Log.i(this.getClass().getName(), "table not empty");
            cur.close();
            return true;
        }
        Log.i(this.getClass().getName(), "table is empty");
        if (cur != null) cur.close();
        return false;
    }


    /**
     * method to select all rows from a table
     *
     * @param TableName name of table
     * @return Cursor
     */
    public Cursor SelectAllValuesfromTable(String TableName) {
        Cursor c = null;
        try {

            c = db.rawQuery("SELECT * FROM " + TableName, null);
        } catch (Exception e) {

        }
        return c;
    }

    /**
     * method to return distinct value with argument
     *
     * @param tableName  name of table
     * @param mColumnName column name
     * @return Cursor
     */
    public Cursor getDistinctValuesComplete(String tableName, String mColumnName) {
        Cursor c = null;
        try {

            String sqlQuery = "SELECT DISTINCT " + mColumnName + " FROM " + tableName;
            c = db.rawQuery(sqlQuery, null);
        } catch (Exception e) {
            Log.v("error to get cursor", e.getMessage());
        }
        return c;
    }


    /**
     * Used only to detect the database file and copy it from the asset. onCreate and onUpgrade do
     * nothing, so the schema comes only from the asset.
     */
    public class CheckForDb extends SQLiteOpenHelper {

        public CheckForDb(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        public void createdatabase() {

            boolean dbExist = isDataBaseExist();
            if (!dbExist) {
                // Creating Empty Database
                this.getReadableDatabase();
                this.close();
                try {
                    copyDataBase();
                } catch (IOException e) {
                    Log.v("log", e.toString());
                    // Throws an Error rather than an Exception, so catch (Exception) in callers
                    // will not stop it.
                    throw new Error("Error copying database");
                }
            }
        }

        private void copyDataBase() throws IOException {
            // Open your local db as the input stream
            InputStream myInput = context.getAssets().open("elections.sqlite");

            // Open the empty db as the output stream
            String outFileName = mDbPath + "elections.sqlite";
            OutputStream myOutput = new FileOutputStream(outFileName);

            // transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream. The copy moves up to 1024 bytes per pass.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            Log.v("log", "copy finish");

            // Close the streams
            myOutput.flush();
            myOutput.close();
            myInput.close();
        }

        private boolean isDataBaseExist() {
            SQLiteDatabase checkDB = null;
            try {
                // Opening read-only throws SQLiteException when the file is missing, which counts
                // as "does not exist".
                checkDB = SQLiteDatabase.openDatabase(mDbPath + "elections.sqlite", null, SQLiteDatabase.OPEN_READONLY);
            } catch (SQLiteException e) {
                // database does't exist yet.
            }
            if (checkDB != null) {
                checkDB.close();
            }
            return checkDB != null;
        }

    }

}
