/*
 * Shared-preference keys and ballot-type codes used across the app.
 */
package bif.com.iycelectionsdemo.global;

public class GlobalVariables {
    /**
     * Keys in the "EVA" shared preferences.
     */
    public static final String SHARED_PREFERENCE_LATITUDE = "LATITUDE";
    public static final String SHARED_PREFERENCE_LONGITUDE = "LONGITUDE";
    public static final String SHARED_PREFERENCE_ARO_MOBILE = "ARO_MOBILE";

    /**
     * Ballot types, as CandidatesListActivity.SwitchBallots reads them.
     */
    public static final int VOTE_ASSEMBLY = 101;
    /**
     * The ballot codes run consecutively from VOTE_ASSEMBLY, and VotingTest turns a code into an
     * array index by subtracting VOTE_ASSEMBLY, so the order must stay.
     */
    public static final int VOTE_DISTRICT_P = 102;
    public static final int VOTE_DISTRICT_GS = 103;
    public static final int VOTE_STATE_P = 104;
    public static final int VOTE_STATE_GS = 105;
    public static final int VOTE_STATE_MANDALAM = 106;
}
