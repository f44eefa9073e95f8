/*
 * Checks that each status enum turns its code back into the same constant, apart from NEW, whose
 * code looks up as NOTHING. Also pins a few literal codes and shows that unknown or null codes
 * fall back to NOTHING. The lookup result depends only on the code, never on the constant it is
 * called on.
 */
package bif.com.iycelectionsdemo.global;

import org.junit.Test;

import static org.junit.Assert.*;

public class STATUSTest {

    @Test
    public void eachStatusMapsToItsCodeAndBack() {
        for (STATUS.VALIDATION s : STATUS.VALIDATION.values())
            assertEquals(s == STATUS.VALIDATION.NEW ? STATUS.VALIDATION.NOTHING : s, s.getValidation(s.getCode()));
        for (STATUS.QUOTE s : STATUS.QUOTE.values())
            assertEquals(s == STATUS.QUOTE.NEW ? STATUS.QUOTE.NOTHING : s, s.getQuote(s.getCode()));
        for (STATUS.BID s : STATUS.BID.values())
            assertEquals(s == STATUS.BID.NEW ? STATUS.BID.NOTHING : s, s.getBID(s.getCode()));
        for (STATUS.ORDER s : STATUS.ORDER.values())
            assertEquals(s == STATUS.ORDER.NEW ? STATUS.ORDER.NOTHING : s, s.getORDER(s.getCode()));
        for (STATUS.TRANS s : STATUS.TRANS.values())
            assertEquals(s == STATUS.TRANS.NEW ? STATUS.TRANS.NOTHING : s, s.getTRANS(s.getCode()));
        for (STATUS.PAYMENT_MODE s : STATUS.PAYMENT_MODE.values())
            assertEquals(s == STATUS.PAYMENT_MODE.NEW ? STATUS.PAYMENT_MODE.NOTHING : s, s.getPaymentMode(s.getCode()));
        // CART is different: its codes are ints, and lookup returns the constant's name as a
        // string.
        for (STATUS.CART s : STATUS.CART.values())
            assertEquals(s.toString(), s.getName(s.getCode()));
    }

    @Test
    public void codesAreAsWrittenAndUnknownCodesGiveNothing() {
        assertEquals("602", STATUS.VALIDATION.LOGIN_SUCCESS.getCode());
        assertEquals("202", STATUS.BID.COMPLETED.getCode());
        assertEquals("506", STATUS.ORDER.COMPLETED.getCode());
        assertEquals("402", STATUS.TRANS.PROCESSING.getCode());
        // CART codes are ints, while every other enum here uses string codes.
        assertEquals(303, STATUS.CART.DECLINED.getCode());
        // PAYMENT_MODE shares the 600s with VALIDATION: a code means something only in its enum.
        assertEquals(STATUS.PAYMENT_MODE.COD, STATUS.PAYMENT_MODE.NOTHING.getPaymentMode(STATUS.VALIDATION.LOGIN_FAILED.getCode()));
        // An unknown code gives NOTHING rather than an exception.
        assertEquals(STATUS.QUOTE.NOTHING, STATUS.QUOTE.INIT.getQuote("999"));
        // A null code also gives NOTHING without throwing.
        assertEquals(STATUS.ORDER.NOTHING, STATUS.ORDER.INIT.getORDER(null));
        // An unknown CART code gives the name "CART_NOTHING".
        assertEquals("CART_NOTHING", STATUS.CART.INIT.getName(999));
    }
}
