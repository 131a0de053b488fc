/*
 * A closed set of cell style constants, each holding only a display label that toString returns.
 * The private constructor keeps the set fixed, so instances can be compared by identity. Besides
 * the structural schemes, there are nine alert schemes from ALERT_1_GOOD_STRONG to
 * ALERT_9_BAD_STRONG, three each for good, critical and bad, in strong, medium and light
 * strengths.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell;

/**
 * 
 * Pivot cell style scheme which should be one of the below types
 * 
 * NORMAL, TITLE, HEADER(axis header), ZEBRA(every even row), READONLY, TOTAL, GROUPLEVEL_1 (hierarchy level), or
 * GROUPLEVEL_2 (sub-total)
 */
public class PivotCellStyleScheme {

    /**
     * This label is the only state an instance carries and is returned unchanged by toString.
     */
    private final String stayleSchemeConstant;

    private PivotCellStyleScheme(String type) {
        stayleSchemeConstant = type;
    }

    public static final PivotCellStyleScheme NORMAL = new PivotCellStyleScheme("Normal");

    public static final PivotCellStyleScheme TITLE = new PivotCellStyleScheme("Title");

    public static final PivotCellStyleScheme HEADER = new PivotCellStyleScheme("Header");

    public static final PivotCellStyleScheme ZEBRA = new PivotCellStyleScheme("Zebra");

    public static final PivotCellStyleScheme READ_ONLY = new PivotCellStyleScheme("ReadOnly");

    public static final PivotCellStyleScheme TOTAL = new PivotCellStyleScheme("Total");

    public static final PivotCellStyleScheme GROUP_LEVEL_1 = new PivotCellStyleScheme("GroupLevel1");

    public static final PivotCellStyleScheme GROUP_LEVEL_2 = new PivotCellStyleScheme("GroupLevel2");

    // used only for group total
    public static final PivotCellStyleScheme GROUP_LEVEL_3 = new PivotCellStyleScheme("GroupLevel3");

    /**
     * Alert labels leave out the digit in the constant name, so ALERT_9_BAD_STRONG prints as
     * "AlertBadStrong"; any code that matches on toString must use these labels.
     */
    public static final PivotCellStyleScheme ALERT_9_BAD_STRONG = new PivotCellStyleScheme("AlertBadStrong");

    public static final PivotCellStyleScheme ALERT_8_BAD_MEDIUM = new PivotCellStyleScheme("AlertBadMedium");

    public static final PivotCellStyleScheme ALERT_7_BAD_LIGHT = new PivotCellStyleScheme("AlertBadLight");

    public static final PivotCellStyleScheme ALERT_6_CRITICAL_STRONG = new PivotCellStyleScheme("AlertCriticalStrong");

    public static final PivotCellStyleScheme ALERT_5_CRITICAL_MEDIUM =
        new PivotCellStyleScheme("AlertCriticalMedium");

    public static final PivotCellStyleScheme ALERT_4_CRITICAL_LIGHT = new PivotCellStyleScheme("AlertCriticalLight");

    public static final PivotCellStyleScheme ALERT_3_GOOD_LIGHT = new PivotCellStyleScheme("AlertGoodLight");

    public static final PivotCellStyleScheme ALERT_2_GOOD_MEDIUM = new PivotCellStyleScheme("AlertGoodMedium");

    public static final PivotCellStyleScheme ALERT_1_GOOD_STRONG = new PivotCellStyleScheme("AlertGoodStrong");

    /**
     * Returns the constructor label unchanged; for example, READ_ONLY yields "ReadOnly".
     */
    @Override
    public String toString() {
        return stayleSchemeConstant;
    }

}
