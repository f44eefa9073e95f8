/*
 * Collects the SQLite file name, the schema version, and the table and column names for four
 * tables as static strings, so every user spells each name the same way. Each table has a name
 * constant, one constant per column, and an array of its column names in a fixed order.
 */
package bif.com.iycelectionsdemo.model;

public class DatabaseTableModel {
    public static final String DATABASE_NAME = "elections.sqlite";
    public static int VERSION_NO = 2;

    public static final String TBL_MEMBER_IYC = "TBL_MEMBER_IYC";
    /**
     * The same MEMBER_ID string is the column name in the member, nomination and vote tables, so a
     * lookup across those tables can match rows on one name.
     */
    public static final String TBL_MEMBER_IYC_COL_MEMBER_ID = "MEMBER_ID";
    public static final String TBL_MEMBER_IYC_COL_VOTER_SERIAL_NO = "VOTER_SERIAL_NO";
    public static final String TBL_MEMBER_IYC_COL_STATE_CODE = "STATE_CODE";
    public static final String TBL_MEMBER_IYC_COL_DISTRICT_CODE = "DISTRICT_CODE";
    public static final String TBL_MEMBER_IYC_COL_ASSEMBLY_CODE = "ASSEMBLY_CODE";
    public static final String TBL_MEMBER_IYC_COL_VOTER_ATTENDANCE = "VOTER_ATTENDANCE";
    /**
     * Lists the six member columns in declaration order, which is also the field order of
     * CurrentVoterObject.
     */
    public static String[] TBL_MEMBER_IYC_COLOUMS = {TBL_MEMBER_IYC_COL_MEMBER_ID, TBL_MEMBER_IYC_COL_VOTER_SERIAL_NO, TBL_MEMBER_IYC_COL_STATE_CODE, TBL_MEMBER_IYC_COL_DISTRICT_CODE, TBL_MEMBER_IYC_COL_ASSEMBLY_CODE, TBL_MEMBER_IYC_COL_VOTER_ATTENDANCE};


    public static final String TBL_NOMINATION_IYC = "TBL_NOMINATION_IYC";
    public static final String TBL_NOMINATION_IYC_COL_MEMBER_ID = "MEMBER_ID";
    public static final String TBL_NOMINATION_IYC_COL_BALLOT_SERIAL_NUMBER = "BALLOT_SERIAL_NUMBER";
    public static final String TBL_NOMINATION_IYC_COL_MASTER_LEVEL_ID = "MASTER_LEVEL_ID";
    public static final String TBL_NOMINATION_IYC_FIRST_NAME = "FIRST_NAME";
    public static final String TBL_NOMINATION_IYC_LAST_NAME = "LAST_NAME";
    public static final String TBL_NOMINATION_IYC_COL_CONTESTING_FOR = "CONTESTING_FOR";
    /**
     * This order differs from the constants above: BALLOT_SERIAL_NUMBER is index 0 and MEMBER_ID
     * is index 1, matching the field order of NominationMemberObject. Code that reads a cursor by
     * position must follow this array, not the declaration order.
     */
    public static String[] TBL_NOMINATION_IYC_COLOUMS = {TBL_NOMINATION_IYC_COL_BALLOT_SERIAL_NUMBER, TBL_NOMINATION_IYC_COL_MEMBER_ID, TBL_NOMINATION_IYC_FIRST_NAME, TBL_NOMINATION_IYC_LAST_NAME, TBL_NOMINATION_IYC_COL_MASTER_LEVEL_ID, TBL_NOMINATION_IYC_COL_CONTESTING_FOR};

    public static final String TBL_RO_LOGIN = "TBL_RO_LOGIN";
    public static final String TBL_RO_LOGIN_COL_RO_ID = "RO_ID";
    public static final String TBL_RO_LOGIN_COL_LOGIN_ID = "LOGIN_ID";
    public static final String TBL_RO_LOGIN_COL_PASSWORD = "PASSWORD";
    public static final String TBL_RO_LOGIN_COL_LAST_LOGIN = "LAST_LOGIN";
    /**
     * Four login columns, listed in declaration order.
     */
    public static String[] TBL_RO_LOGIN_COLOUMS = {TBL_RO_LOGIN_COL_RO_ID, TBL_RO_LOGIN_COL_LOGIN_ID, TBL_RO_LOGIN_COL_PASSWORD, TBL_RO_LOGIN_COL_LAST_LOGIN};

    public static final String TBL_REG_VOTES = "TBL_REG_VOTES";
    public static final String TBL_REG_VOTES_COL_MEMBER_ID = "MEMBER_ID";
    public static final String TBL_REG_VOTES_COL_VOTES = "VOTES";
    public static final String TBL_REG_VOTES_COL_DISTRICT_CODE = "DISTRICT_CODE";
    public static final String TBL_REG_VOTES_COL_ASSEMBLY_CODE = "ASSEMBLY_CODE";
    public static final String TBL_REG_VOTES_COL_LONGITUDE = "LONGITUDE";
    public static final String TBL_REG_VOTES_COL_LATITUDE = "LATITUDE";
    public static final String TBL_REG_VOTES_COL_TIME= "TIME";
    public static final String TBL_REG_VOTES_COL_VSN = "VSN";
    public static final String TBL_REG_VOTES_COL_STATUS = "STATUS";
    /**
     * Nine vote columns in RegisterVote's field order. DISTRICT_CODE and ASSEMBLY_CODE are
     * declared third and fourth above but sit at indices 7 and 8 here. LONGITUDE (2) comes before
     * LATITUDE (3).
     */
    public static String[] TBL_REG_VOTES_COLOUMS = {TBL_REG_VOTES_COL_MEMBER_ID, TBL_REG_VOTES_COL_VOTES, TBL_REG_VOTES_COL_LONGITUDE, TBL_REG_VOTES_COL_LATITUDE, TBL_REG_VOTES_COL_TIME,TBL_REG_VOTES_COL_VSN,TBL_REG_VOTES_COL_STATUS,TBL_REG_VOTES_COL_DISTRICT_CODE, TBL_REG_VOTES_COL_ASSEMBLY_CODE};

}
