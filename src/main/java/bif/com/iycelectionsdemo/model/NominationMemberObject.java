/*
 * Holds one nomination row as six public string fields, declared in the same order as
 * TBL_NOMINATION_IYC_COLOUMS. Each field has a plain getter and setter, nothing is validated, and
 * unset fields stay null.
 */
package bif.com.iycelectionsdemo.model;

public class NominationMemberObject {

    /**
     * BALLOT_SERIAL_NUMBER and MASTER_LEVEL_ID are text, so sorting them as strings puts "10"
     * before "2". Parse them to numbers first if ballot order matters.
     */
    public String BALLOT_SERIAL_NUMBER, MEMBER_ID, FIRST_NAME, LAST_NAME, MASTER_LEVEL_ID, CONTESTING_FOR;

    public String getBALLOT_SERIAL_NUMBER() {
        return BALLOT_SERIAL_NUMBER;
    }

    public void setBALLOT_SERIAL_NUMBER(String BALLOT_SERIAL_NUMBER) {
        this.BALLOT_SERIAL_NUMBER = BALLOT_SERIAL_NUMBER;
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    public String getFIRST_NAME() {
        return FIRST_NAME;
    }

    public void setFIRST_NAME(String FIRST_NAME) {
        this.FIRST_NAME = FIRST_NAME;
    }

    public String getLAST_NAME() {
        return LAST_NAME;
    }

    public void setLAST_NAME(String LAST_NAME) {
        this.LAST_NAME = LAST_NAME;
    }

    public String getMASTER_LEVEL_ID() {
        return MASTER_LEVEL_ID;
    }

    public void setMASTER_LEVEL_ID(String MASTER_LEVEL_ID) {
        this.MASTER_LEVEL_ID = MASTER_LEVEL_ID;
    }

    public String getCONTESTING_FOR() {
        return CONTESTING_FOR;
    }

    public void setCONTESTING_FOR(String CONTESTING_FOR) {
        this.CONTESTING_FOR = CONTESTING_FOR;
    }
}
