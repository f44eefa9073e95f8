/*
 * Holds one member's voter record as six public string fields, each with a plain getter and
 * setter. The field names and their order match TBL_MEMBER_IYC_COLOUMS in DatabaseTableModel.
 * Nothing is validated or converted, so a field stays null until it is set.
 */
package bif.com.iycelectionsdemo.model;

public class CurrentVoterObject {
    /**
     * All six values are text, including the codes and attendance, so any numeric comparison needs
     * parsing by the caller.
     */
    public String MEMBER_ID,VOTER_SERIAL_NO,STATE_CODE, DISTRICT_CODE, ASSEMBLY_CODE, VOTER_ATTENDANCE;

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    public String getVOTER_SERIAL_NO() {
        return VOTER_SERIAL_NO;
    }

    public void setVOTER_SERIAL_NO(String VOTER_SERIAL_NO) {
        this.VOTER_SERIAL_NO = VOTER_SERIAL_NO;
    }

    public String getSTATE_CODE() {
        return STATE_CODE;
    }

    public void setSTATE_CODE(String STATE_CODE) {
        this.STATE_CODE = STATE_CODE;
    }

    public String getDISTRICT_CODE() {
        return DISTRICT_CODE;
    }

    public void setDISTRICT_CODE(String DISTRICT_CODE) {
        this.DISTRICT_CODE = DISTRICT_CODE;
    }

    public String getASSEMBLY_CODE() {
        return ASSEMBLY_CODE;
    }

    public void setASSEMBLY_CODE(String ASSEMBLY_CODE) {
        this.ASSEMBLY_CODE = ASSEMBLY_CODE;
    }

    public String getVOTER_ATTENDANCE() {
        return VOTER_ATTENDANCE;
    }

    public void setVOTER_ATTENDANCE(String VOTER_ATTENDANCE) {
        this.VOTER_ATTENDANCE = VOTER_ATTENDANCE;
    }
}
