/*
 * Defines paired status enums for validation, quotes, bids, orders, transactions, carts and
 * payment modes. Each enum translates between a readable text label and a code. Every outer
 * constant holds its label as text, which toString returns, and getCode turns that label into the
 * code of a private nested CODE enum. A lookup method on the outer enum turns a code back into a
 * constant. Every family except CART indexes its code strings in a static HashMap, while CART
 * holds int codes and searches them in a loop; unknown codes come back as the family's NOTHING.
 */
package bif.com.iycelectionsdemo.global;

import java.util.HashMap;
import java.util.Map;

public class STATUS {
    public final static String TAG = "STATUS";

    /**
     * Maps login, registration and one-time-password outcomes to codes 600 to 607. As a round
     * trip, LOGIN_SUCCESS.getCode() gives "602", and getValidation("602") gives LOGIN_SUCCESS
     * back.
     */
    public enum VALIDATION {
        /**
         * NEW carries an empty label, so getCode finds no match for it and yields the NOTHING code
         * "600"; getValidation never returns NEW.
         */
        NEW(""),
        NOTHING("NOTHING"),
        LOGIN_FAILED("LOGIN_FAILED"),
        LOGIN_SUCCESS("LOGIN_SUCCESS"),
        REGISTER_FAILED("REGISTER_FAILED"),
        REGISTER_SUCCESS("REGISTER_SUCCESS"),
        OTP_FAILED("OTP_FAILED"),
        OTP_SUCCESS("OTP_SUCCESS"),
        NEED_VERIFICATION("NEED_VERIFICATION");

        /**
         * Label compared by getCode and returned by toString; labels differ within the enum, so
         * matching on text picks out exactly one constant.
         */
        private final String text;

        VALIDATION(final String text) {
            this.text = text;
        }

        /**
         * Private, so outside code only sees the code strings through getCode and getValidation.
         * Each constant's code is unique within this enum, which keeps the reverse map one-to-one.
         */
        private enum CODE {
            VALIDATION_NOTHING("600"),
            CODE_LOGIN_FAILED("601"),
            CODE_LOGIN_SUCCESS("602"),
            CODE_REGISTER_FAILED("603"),
            CODE_REGISTER_SUCCESS("604"),
            CODE_OTP_FAILED("605"),
            CODE_OTP_SUCCESS("606"),
            CODE_NEED_VERIFICATION("607");

            /**
             * Reverse index from code string to constant, filled once when the class initializes
             * and only read afterwards.
             */
            private static final Map<String, CODE> map = new HashMap<String, CODE>();

            static {
                // The index is filled here rather than in the constructor because Java forbids an
                // enum constructor from reading the enum's own non-constant static fields; by the
                // time this block runs every constant already has its code set.
                for (CODE en : CODE.values()) {
                    map.put(en.code, en);
                }
            }

            /**
             * Returns null for a code not in the map; HashMap also accepts a null key and returns
             * null for it, so null input does not throw here.
             */
            public static CODE valueFor(String name) {
                return map.get(name);
            }

            private final String code;

            private CODE(String str) {
                this.code = str;
            }

            @Override
            public String toString() {
                return code;
            }

            public String toCode() {
                return code;
            }

        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Walks the labels in a fixed chain of comparisons and stops at the first match; NEW and
         * NOTHING have no listed label and fall through to "600". The label is compared rather
         * than the constant's identity, so the result depends only on text.
         */
        public String getCode() {
            return text.equals(LOGIN_SUCCESS.toString()) ? CODE.CODE_LOGIN_SUCCESS.toCode() :
                    text.equals(LOGIN_FAILED.toString()) ? CODE.CODE_LOGIN_FAILED.toCode() :
                            text.equals(REGISTER_FAILED.toString()) ? CODE.CODE_REGISTER_FAILED.toCode() :
                                    text.equals(REGISTER_SUCCESS.toString()) ? CODE.CODE_REGISTER_SUCCESS.toCode() :
                                            text.equals(OTP_FAILED.toString()) ? CODE.CODE_OTP_FAILED.toCode() :
                                                    text.equals(OTP_SUCCESS.toString()) ? CODE.CODE_OTP_SUCCESS.toCode() :
                                                            text.equals(NEED_VERIFICATION.toString()) ? CODE.CODE_NEED_VERIFICATION.toCode() :
                                                                    CODE.VALIDATION_NOTHING.toCode();
        }

        /**
         * Instance method, so it is called on any constant, e.g. NOTHING.getValidation("607")
         * returns NEED_VERIFICATION whichever constant the call starts from; the receiver's own
         * value plays no part.
         */
        public VALIDATION getValidation(String name) {
            VALIDATION type;

            CODE code = CODE.VALIDATION_NOTHING;
            // The starting value is overwritten by the lookup, so an unknown code leaves null here
            // rather than VALIDATION_NOTHING; the null branch below handles that.
            try {
                code = CODE.valueFor(name);
            } catch (Exception ex) {
                code = CODE.VALIDATION_NOTHING;
            }

            // Null means the code was not found, e.g. "608", or "LOGIN_SUCCESS" itself, since the
            // map is keyed by codes rather than labels; both paths end at NOTHING, as does a found
            // "600" through the default case.
            if (code != null) {
                switch (code) {
                    case CODE_LOGIN_FAILED:
                        type = LOGIN_FAILED;
                        break;
                    case CODE_LOGIN_SUCCESS:
                        type = LOGIN_SUCCESS;
                        break;
                    case CODE_REGISTER_FAILED:
                        type = REGISTER_FAILED;
                        break;
                    case CODE_REGISTER_SUCCESS:
                        type = REGISTER_SUCCESS;
                        break;
                    case CODE_OTP_FAILED:
                        type = OTP_FAILED;
                        break;
                    case CODE_OTP_SUCCESS:
                        type = OTP_SUCCESS;
                        break;
                    case CODE_NEED_VERIFICATION:
                        type = NEED_VERIFICATION;
                        break;
                    default:
                        type = NOTHING;
                }
            } else {
                type = NOTHING;
            }
            return type;
        }
    }

    /**
     * Quote states coded 100 to 105 in the order the constants are declared. INIT.getCode() gives
     * "101" and getQuote("101") gives INIT; NEW's empty label and anything unknown map to "100"
     * and NOTHING.
     */
    public enum QUOTE {
        NEW(""),
        NOTHING("QUOTE_NOTHING"),
        INIT("QUOTE_INIT"),
        DECLINED("QUOTE_DECLINED"),
        WAITING("QUOTE_WAITING"),
        PROCESSING("QUOTE_PROCESSING"),
        COMPLETED("QUOTE_COMPLETED");

        private final String text;

        QUOTE(final String text) {
            this.text = text;
        }

        private enum CODE {
            QUOTE_NOTHING("100"),
            QUOTE_INIT("101"),
            QUOTE_DECLINED("102"),
            QUOTE_WAITING("103"),
            QUOTE_PROCESSING("104"),
            QUOTE_COMPLETED("105");

            private static final Map<String, CODE> map = new HashMap<String, CODE>();

            static {
                for (CODE en : CODE.values()) {
                    map.put(en.code, en);
                }
            }

            public static CODE valueFor(String name) {
                return map.get(name);
            }

            private final String code;

            private CODE(String str) {
                this.code = str;
            }

            @Override
            public String toString() {
                return code;
            }

            public String toCode() {
                return code;
            }

        }

        @Override
        public String toString() {
            return text;
        }

        public String getCode() {
            return text.equals(INIT.toString()) ? CODE.QUOTE_INIT.toCode() :
                    text.equals(DECLINED.toString()) ? CODE.QUOTE_DECLINED.toCode() :
                            text.equals(WAITING.toString()) ? CODE.QUOTE_WAITING.toCode() :
                                    text.equals(PROCESSING.toString()) ? CODE.QUOTE_PROCESSING.toCode() :
                                            text.equals(COMPLETED.toString()) ? CODE.QUOTE_COMPLETED.toCode() :
                                                    CODE.QUOTE_NOTHING.toCode();
        }

        /**
         * Same lookup as getValidation: the map turns a code into a nested constant, then the
         * switch picks the outer constant. For example, getQuote("104") returns PROCESSING and
         * getQuote("106") returns NOTHING.
         */
        public QUOTE getQuote(String name) {
            QUOTE type;

            CODE code = CODE.QUOTE_NOTHING;
            try {
                code = CODE.valueFor(name);
            } catch (Exception ex) {
                code = CODE.QUOTE_NOTHING;
            }

            if (code != null) {
                switch (code) {
                    case QUOTE_INIT:
                        type = INIT;
                        break;
                    case QUOTE_DECLINED:
                        type = DECLINED;
                        break;
                    case QUOTE_WAITING:
                        type = WAITING;
                        break;
                    case QUOTE_PROCESSING:
                        type = PROCESSING;
                        break;
                    case QUOTE_COMPLETED:
                        type = COMPLETED;
                        break;
                    default:
                        type = NOTHING;
                }
            } else {
                type = NOTHING;
            }
            return type;
        }
    }

    /**
     * Bid states coded in the 200 range. The codes do not follow declaration order, so a bid's
     * code says nothing about its position in values().
     */
    public enum BID {
        NEW(""),
        NOTHING("BID_NOTHING"),
        INIT("BID_INIT"),
        ACCEPTED("BID_ACCEPTED"),
        DECLINED("BID_DECLINED"),
        WAITING("BID_WAITING"),
        PROCESSING("BID_PROCESSING"),
        COMPLETED("BID_COMPLETED");

        private final String text;

        BID(final String text) {
            this.text = text;
        }

        /**
         * COMPLETED is "202" while ACCEPTED through PROCESSING take "203" to "206". A new code
         * must avoid all of these, because put keeps only the last constant for a key and would
         * replace an entry in the map.
         */
        private enum CODE {
            BID_NOTHING("200"),
            BID_INIT("201"),
            BID_ACCEPTED("203"),
            BID_DECLINED("204"),
            BID_WAITING("205"),
            BID_PROCESSING("206"),
            BID_COMPLETED("202");

            private static final Map<String, CODE> map = new HashMap<String, CODE>();

            static {
                for (CODE en : CODE.values()) {
                    map.put(en.code, en);
                }
            }

            public static CODE valueFor(String name) {
                return map.get(name);
            }

            private final String code;

            private CODE(String str) {
                this.code = str;
            }

            @Override
            public String toString() {
                return code;
            }

            public String toCode() {
                return code;
            }

        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * For DECLINED the first two comparisons fail and the third matches, giving "204"; for NEW
         * none match and the result is "200".
         */
        public String getCode() {
            return text.equals(INIT.toString()) ? CODE.BID_INIT.toCode() :
                    text.equals(ACCEPTED.toString()) ? CODE.BID_ACCEPTED.toCode() :
                            text.equals(DECLINED.toString()) ? CODE.BID_DECLINED.toCode() :
                                    text.equals(WAITING.toString()) ? CODE.BID_WAITING.toCode() :
                                            text.equals(PROCESSING.toString()) ? CODE.BID_PROCESSING.toCode() :
                                                    text.equals(COMPLETED.toString()) ? CODE.BID_COMPLETED.toCode() :
                                                            CODE.BID_NOTHING.toCode();
        }

        /**
         * getBID("202") finds BID_COMPLETED in the map and returns COMPLETED; a null name finds
         * nothing and returns NOTHING.
         */
        public BID getBID(String name) {
            BID type;

            CODE code = CODE.BID_NOTHING;
            try {
                code = CODE.valueFor(name);
            } catch (Exception ex) {
                code = CODE.BID_NOTHING;
            }

            if (code != null) {
                switch (code) {
                    case BID_INIT:
                        type = INIT;
                        break;
                    case BID_ACCEPTED:
                        type = ACCEPTED;
                        break;
                    case BID_DECLINED:
                        type = DECLINED;
                        break;
                    case BID_WAITING:
                        type = WAITING;
                        break;
                    case BID_PROCESSING:
                        type = PROCESSING;
                        break;
                    case BID_COMPLETED:
                        type = COMPLETED;
                        break;
                    default:
                        type = NOTHING;
                }
            } else {
                type = NOTHING;
            }
            return type;
        }
    }

    /**
     * Order states coded 500 to 507. The code sequence runs INIT 501, PROCESSING 502, SHIPPING
     * 503, DELIVERED 504, DECLINED 505, COMPLETED 506, REFUND 507, which differs from the
     * declaration order of the outer constants.
     */
    public enum ORDER {
        NEW(""),
        NOTHING("ORDER_NOTHING"),
        INIT("ORDER_INIT"),
        COMPLETED("ORDER_COMPLETED"),
        DECLINED("ORDER_DECLINED"),
        REFUND("ORDER_REFUND"),
        PROCESSING("ORDER_PROCESSING"),
        DELIVERED("ORDER_DELIVERED"),
        SHIPPING("ORDER_SHIPPING");

        private final String text;

        ORDER(final String text) {
            this.text = text;
        }

        private enum CODE {
            ORDER_NOTHING("500"),
            ORDER_INIT("501"),
            ORDER_PROCESSING("502"),
            ORDER_COMPLETED("506"),
            ORDER_DECLINED("505"),
            ORDER_REFUND("507"),
            ORDER_SHIPPING("503"),
            ORDER_DELIVERED("504");

            private static final Map<String, CODE> map = new HashMap<String, CODE>();

            static {
                for (CODE en : CODE.values()) {
                    map.put(en.code, en);
                }
            }

            public static CODE valueFor(String name) {
                return map.get(name);
            }

            private final String code;

            private CODE(String str) {
                this.code = str;
            }

            @Override
            public String toString() {
                // Concatenating with an empty string gives the same text as the code field, since
                // every constant here sets a non-null code.
                return "" + code;
            }

            public String toCode() {
                return code;
            }

        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * SHIPPING's label "ORDER_SHIPPING" matches the third comparison and gives "503"; REFUND
         * is checked last before the fallback and gives "507".
         */
        public String getCode() {
            return text.equals(INIT.toString()) ? CODE.ORDER_INIT.toCode() :
                    text.equals(DECLINED.toString()) ? CODE.ORDER_DECLINED.toCode() :
                            text.equals(SHIPPING.toString()) ? CODE.ORDER_SHIPPING.toCode() :
                                    text.equals(DELIVERED.toString()) ? CODE.ORDER_DELIVERED.toCode() :
                                            text.equals(PROCESSING.toString()) ? CODE.ORDER_PROCESSING.toCode() :
                                                    text.equals(COMPLETED.toString()) ? CODE.ORDER_COMPLETED.toCode() :
                                                            text.equals(REFUND.toString()) ? CODE.ORDER_REFUND.toCode() :
                                                                    CODE.ORDER_NOTHING.toCode();
        }

        /**
         * Covers all seven non-empty order states. getORDER("500") finds ORDER_NOTHING, which
         * reaches the default case and yields NOTHING, just as an unknown code does.
         */
        public ORDER getORDER(String name) {
            ORDER type;

            CODE code = CODE.ORDER_NOTHING;
            try {
                code = CODE.valueFor(name);
            } catch (Exception ex) {
                code = CODE.ORDER_NOTHING;
            }

            if (code != null) {
                switch (code) {
                    case ORDER_INIT:
                        type = INIT;
                        break;
                    case ORDER_SHIPPING:
                        type = SHIPPING;
                        break;
                    case ORDER_PROCESSING:
                        type = PROCESSING;
                        break;
                    case ORDER_DELIVERED:
                        type = DELIVERED;
                        break;
                    case ORDER_DECLINED:
                        type = DECLINED;
                        break;
                    case ORDER_COMPLETED:
                        type = COMPLETED;
                        break;
                    case ORDER_REFUND:
                        type = REFUND;
                        break;
                    default:
                        type = NOTHING;
                }
            } else {
                type = NOTHING;
            }
            return type;
        }
    }

    /**
     * Transaction states coded 400 to 407. ACCEPTED's label is "TRANS_ACCEPT", so code that
     * compares labels must use that text rather than the constant name.
     */
    public enum TRANS {
        NEW(""),
        NOTHING("TRANS_NOTHING"),
        INIT("TRANS_INIT"),
        ACCEPTED("TRANS_ACCEPT"),
        DECLINED("TRANS_DECLINED"),
        WAITING("TRANS_WAITING"),
        PROCESSING("TRANS_PROCESSING"),
        CANCELLED("TRANS_CANCELLED"),
        COMPLETED("TRANS_COMPLETED");

        private final String text;

        TRANS(final String text) {
            this.text = text;
        }

        /**
         * PROCESSING is "402" and WAITING "403", the reverse of their declaration order in the
         * outer enum; COMPLETED is "406" and CANCELLED "407".
         */
        private enum CODE {
            TRANS_NOTHING("400"),
            TRANS_INIT("401"),
            TRANS_ACCEPT("404"),
            TRANS_DECLINED("405"),
            TRANS_WAITING("403"),
            TRANS_PROCESSING("402"),
            TRANS_CANCELLED("407"),
            TRANS_COMPLETED("406");

            private static final Map<String, CODE> map = new HashMap<String, CODE>();

            static {
                for (CODE en : CODE.values()) {
                    map.put(en.code, en);
                }
            }

            public static CODE valueFor(String name) {
                return map.get(name);
            }

            private final String code;

            private CODE(String str) {
                this.code = str;
            }

            @Override
            public String toString() {
                return "" + code;
            }

            public String toCode() {
                return code;
            }

        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * CANCELLED is compared last before the fallback and yields "407"; NEW matches nothing and
         * yields "400".
         */
        public String getCode() {
            return text.equals(INIT.toString()) ? CODE.TRANS_INIT.toCode() :
                    text.equals(ACCEPTED.toString()) ? CODE.TRANS_ACCEPT.toCode() :
                            text.equals(DECLINED.toString()) ? CODE.TRANS_DECLINED.toCode() :
                                    text.equals(WAITING.toString()) ? CODE.TRANS_WAITING.toCode() :
                                            text.equals(PROCESSING.toString()) ? CODE.TRANS_PROCESSING.toCode() :
                                                    text.equals(COMPLETED.toString()) ? CODE.TRANS_COMPLETED.toCode() :
                                                            text.equals(CANCELLED.toString()) ? CODE.TRANS_CANCELLED.toCode() :
                                                                    CODE.TRANS_NOTHING.toCode();
        }

        /**
         * getTRANS("404") returns ACCEPTED; any code outside 401 to 407 returns NOTHING.
         */
        public TRANS getTRANS(String name) {
            TRANS type;

            CODE code = CODE.TRANS_NOTHING;
            try {
                code = CODE.valueFor(name);
            } catch (Exception ex) {
                code = CODE.TRANS_NOTHING;
            }

            if (code != null) {
                switch (code) {
                    case TRANS_INIT:
                        type = INIT;
                        break;
                    case TRANS_ACCEPT:
                        type = ACCEPTED;
                        break;
                    case TRANS_COMPLETED:
                        type = COMPLETED;
                        break;
                    case TRANS_DECLINED:
                        type = DECLINED;
                        break;
                    case TRANS_PROCESSING:
                        type = PROCESSING;
                        break;
                    case TRANS_WAITING:
                        type = WAITING;
                        break;
                    case TRANS_CANCELLED:
                        type = CANCELLED;
                        break;
                    default:
                        type = NOTHING;
                }
            } else {
                type = NOTHING;
            }
            return type;
        }
    }

    /**
     * Cart states with int codes 300 to 303 and no NEW constant. Unlike the other families, the
     * reverse lookup returns a label string rather than a constant, and no map is kept.
     */
    public enum CART {
        NOTHING("CART_NOTHING"),
        INIT("CART_INIT"),
        DECLINED("CART_DECLINED"),
        PROCESSING("CART_PROCESSING");

        private final String text;

        CART(final String text) {
            this.text = text;
        }

        /**
         * Codes are ints here, so toString renders them in decimal, e.g. CART_DECLINED prints
         * "303".
         */
        private enum CODE {
            CART_NOTHING(300),
            CART_INIT(301),
            CART_DECLINED(303),
            CART_PROCESSING(302);

            private final int code;

            private CODE(int code) {
                this.code = code;
            }

            @Override
            public String toString() {
                return code + "";
            }

            public int toCode() {
                return code;
            }

        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Returns an int: INIT gives 301, PROCESSING 302, DECLINED 303, and NOTHING 300.
         */
        public int getCode() {
            return text.equals(INIT.toString()) ? CODE.CART_INIT.toCode() :
                    text.equals(DECLINED.toString()) ? CODE.CART_DECLINED.toCode() :
                            text.equals(PROCESSING.toString()) ? CODE.CART_PROCESSING.toCode() :
                                    CODE.CART_NOTHING.toCode();
        }

        /**
         * Called on any constant and returns a label; getName(303) returns "CART_DECLINED" and
         * getName(999) returns "CART_NOTHING".
         */
        public String getName(int code) {
            String type;

            // look the code up by its numeric value, not by constant name
            CART.CODE codename = CART.CODE.CART_NOTHING;
            // Linear scan over the four codes; the first constant with an equal int wins, and with
            // no match codename keeps its CART_NOTHING start.
            for (CART.CODE candidate : CART.CODE.values()) {
                if (candidate.toCode() == code) {
                    codename = candidate;
                    break;
                }
            }
            // CART_NOTHING, whether found or left by default, lands in the default case and gives
            // NOTHING's label.
            switch (codename) {
                case CART_INIT:
                    type = INIT.toString();
                    break;
                case CART_PROCESSING:
                    type = PROCESSING.toString();
                    break;
                case CART_DECLINED:
                    type = DECLINED.toString();
                    break;
                default:
                    type = NOTHING.toString();
            }

            return type;
        }
    }

    /**
     * Payment modes with COD coded "601", PAY_NOW "602", and "600" for both NOTHING and NEW.
     */
    public enum PAYMENT_MODE {
        NEW(""),
        NOTHING("PAYMENT_MODE_NOTHING"),
        COD("PAYMENT_MODE_COD"),
        PAY_NOW("PAYMENT_MODE_PAY_NOW");

        private final String text;

        PAYMENT_MODE(final String text) {
            this.text = text;
        }

        /**
         * These codes share the 600 to 602 range with VALIDATION, but each family keeps its own
         * map, so "601" reads as COD here and as LOGIN_FAILED through getValidation; the caller
         * must know which family a code comes from.
         */
        private enum CODE {
            PAYMENT_MODE_NOTHING("600"),
            PAYMENT_MODE_COD("601"),
            PAYMENT_MODE_PAY_NOW("602");

            private static final Map<String, CODE> map = new HashMap<String, CODE>();

            static {
                for (CODE en : CODE.values()) {
                    map.put(en.code, en);
                }
            }

            public static CODE valueFor(String name) {
                return map.get(name);
            }

            private final String code;

            private CODE(String str) {
                this.code = str;
            }

            @Override
            public String toString() {
                return code;
            }

            public String toCode() {
                return code;
            }

        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Only two labels are tested; any other, including NEW's empty label, gives "600".
         */
        public String getCode() {
            return text.equals(COD.toString()) ? CODE.PAYMENT_MODE_COD.toCode() :
                    text.equals(PAY_NOW.toString()) ? CODE.PAYMENT_MODE_PAY_NOW.toCode() :
                            CODE.PAYMENT_MODE_NOTHING.toCode();
        }

        /**
         * getPaymentMode("602") returns PAY_NOW; "600", unknown codes and null all return NOTHING.
         */
        public PAYMENT_MODE getPaymentMode(String name) {
            PAYMENT_MODE type;

            CODE code = CODE.PAYMENT_MODE_NOTHING;
            try {
                code = CODE.valueFor(name);
            } catch (Exception ex) {
                code = CODE.PAYMENT_MODE_NOTHING;
            }

            if (code != null) {
                switch (code) {
                    case PAYMENT_MODE_PAY_NOW:
                        type = PAY_NOW;
                        break;
                    case PAYMENT_MODE_COD:
                        type = COD;
                        break;
                    default:
                        type = NOTHING;
                }
            } else {
                type = NOTHING;
            }
            return type;
        }
    }
}
