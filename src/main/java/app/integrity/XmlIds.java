/*
 * Integer resource identifier constants, one per numbered slot, in a class that cannot be
 * instantiated. Each value is 2132082688 plus its slot number: slot 00 is 2132082688, slot 09 is
 * 2132082697 and slot 23 is 2132082711. The 24 slots therefore form one consecutive block even
 * though they are declared out of order.
 */
package app.integrity;

public final class XmlIds {
    public static final int resourceIdSlot09 = 2132082697;
    public static final int resourceIdSlot11 = 2132082699;
    public static final int resourceIdSlot18 = 2132082706;
    public static final int resourceIdSlot19 = 2132082707;
    public static final int resourceIdSlot20 = 2132082708;
    public static final int resourceIdSlot05 = 2132082693;
    public static final int resourceIdSlot00 = 2132082688;
    public static final int resourceIdSlot21 = 2132082709;
    public static final int resourceIdSlot06 = 2132082694;
    public static final int resourceIdSlot14 = 2132082702;
    public static final int resourceIdSlot16 = 2132082704;
    public static final int resourceIdSlot07 = 2132082695;
    public static final int resourceIdSlot13 = 2132082701;
    public static final int resourceIdSlot10 = 2132082698;
    public static final int resourceIdSlot02 = 2132082690;
    public static final int resourceIdSlot12 = 2132082700;
    public static final int resourceIdSlot08 = 2132082696;
    public static final int resourceIdSlot03 = 2132082691;
    public static final int resourceIdSlot15 = 2132082703;
    public static final int resourceIdSlot01 = 2132082689;
    public static final int resourceIdSlot04 = 2132082692;
    public static final int resourceIdSlot17 = 2132082705;
    public static final int resourceIdSlot23 = 2132082711;
    public static final int resourceIdSlot22 = 2132082710;

    /**
     * Private constructor prevents instances. Static final int constants are inlined into the code
     * that uses them, so changing a value requires recompiling those users.
     */
    private XmlIds() {
    }
}
