/*
 * Holds one recorded vote as nine public string fields with plain getters and setters, in the same
 * order as TBL_REG_VOTES_COLOUMS. Location, time and status are all text. The class does no
 * parsing, range checking or formatting, so whatever string a caller sets is returned unchanged.
 */
package bif.com.iycelectionsdemo.model;

public class RegisterVote {
    /**
     * LONGITUDE is declared before LATITUDE, the reverse of the usual latitude-then-longitude
     * pairing, so make sure each setter gets the right coordinate.
     */
    public String MEMBER_ID,VOTES,LONGITUDE,LATITUDE, TIME, VSN,STATUS,DISTRICT_CODE, ASSEMBLY_CODE ;


    /**
     * The district and assembly accessors come first even though their fields are declared last;
     * member order here has no effect on column order.
     */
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

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    public String getVOTES() {
        return VOTES;
    }

    public void setVOTES(String VOTES) {
        this.VOTES = VOTES;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }


    public String getVSN() {
        return VSN;
    }

    public void setVSN(String VSN) {
        this.VSN = VSN;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }
}
