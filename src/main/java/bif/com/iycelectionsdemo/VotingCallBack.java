package bif.com.iycelectionsdemo;

/**
 * CandidatesAdapter calls this with the member id of the candidate whose vote button was long
 * pressed.
 */
public interface VotingCallBack {
    void OnVotingComplete(String mCandidateBarcode);
}
