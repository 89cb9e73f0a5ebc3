/*
 * Supplies eleven named groups of integer attribute ids as static final array fields, and holds no
 * methods or state beyond them.
 */
package app.resources;

/**
 * Generated styleable attribute arrays.
 */
public final class AttrIds {
    public static final int[] attrGroupA = {
            2130903499
    };

    public static final int[] attrGroupB = {
            2130903277, 2130903399
    };

    public static final int[] attrGroupC = {
            2130903272, 2130903954
    };

  public static final int[] attrGroupD = { 2130903115,
        2130903718, 2130903991 };

    public static final int[] attrGroupE = { 2130903832, 2130903983 };

    /**
     * Eight ids in ascending order, the largest group apart from K.
     */
    public static final int[] attrGroupF = { 2130903507, 2130903508, 2130903511, 2130903514, 2130903516, 2130903948, 2130903953, 2130903956 };

    public static final int[] attrGroupG = {
            2130903654
    };

    public static final int[] attrGroupH = {
            2130903756
    };

    public static final int[] attrGroupI = {
            2130903164
    };

    public static final int[] attrGroupJ = {
            2130903821, 2130903822
    };

    /**
     * Twenty consecutive ids, each exactly one above the previous, from 2130904039 through
     * 2130904058.
     */
    public static final int[] attrGroupK = {
            2130904039, 2130904040, 2130904041, 2130904042,
            2130904043, 2130904044, 2130904045, 2130904046,
            2130904047, 2130904048, 2130904049, 2130904050,
            2130904051, 2130904052, 2130904053, 2130904054,
            2130904055, 2130904056, 2130904057, 2130904058
    };
}
