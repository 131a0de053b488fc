/*
 * Wraps a flavour string made of two-character tags and answers which parts of the ALV XML to
 * generate by checking whether the string contains a given tag. The predefined flavours are
 * concatenations of tags; for example, XML_FLAVOUR_EXPORT is C1F0R1, which turns on visible
 * columns, all fields and simple rows but no data, services, all-columns or full rows. The flavour
 * string must not be null, since every check calls indexOf on it.
 */
package com.sap.ip.bi.alv.xml;

/**
 *  @class      ALVXMLFlavour
 *  @brief      Basic info about the XML representation of the ALV for a particular output
 */
public class ALVXMLFlavour {
    private String flavour;

    /**
     * The tag letter groups the options, C for columns, F for fields, S for services, D for data
     * and R for rows, and the digit picks the variant.
     */
    public static final String TAG_ALL_COLUMNS = "C0";
    public static final String TAG_VISIBLE_COLUMNS = "C1";
    public static final String TAG_ALL_FIELDS = "F0";
    public static final String TAG_SORT_SERVICE = "S0";
    public static final String TAG_AGGR_SERVICE = "S1";
    public static final String TAG_FILTER_SERVICE = "S2";
    public static final String TAG_DATA = "D0";
    public static final String TAG_FULL_ROW = "R0";
    public static final String TAG_SIMPLE_ROW = "R1";

    // Flavours
    public static final String XML_FLAVOUR_FULL = TAG_ALL_COLUMNS + TAG_SORT_SERVICE
            + TAG_AGGR_SERVICE + TAG_FILTER_SERVICE + TAG_ALL_FIELDS + TAG_FULL_ROW + TAG_DATA;

    /**
     * The full flavour without the full-row tag.
     */
    public static final String XML_FLAVOUR_DATA = TAG_ALL_COLUMNS + TAG_SORT_SERVICE
            + TAG_AGGR_SERVICE + TAG_FILTER_SERVICE + TAG_ALL_FIELDS + TAG_DATA;

    /**
     * The full flavour without the data tag.
     */
    public static final String XML_FLAVOUR_ROWS = TAG_ALL_COLUMNS + TAG_SORT_SERVICE
            + TAG_AGGR_SERVICE + TAG_FILTER_SERVICE + TAG_ALL_FIELDS + TAG_FULL_ROW;

    public static final String XML_FLAVOUR_EXPORT = TAG_VISIBLE_COLUMNS + TAG_ALL_FIELDS
            + TAG_SIMPLE_ROW;

    public ALVXMLFlavour (String flavour) {
        this.flavour = flavour;
    }

    public boolean includeData () {
        if (flavour.indexOf (TAG_DATA) >= 0) {
            return true;
        }
        return false;
    }

    public boolean includeFullRows () {
        if (flavour.indexOf (TAG_FULL_ROW) >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Because any R tag counts, the full, rows and export flavours all report simple rows, while
     * the data flavour does not.
     */
    public boolean includeSimpleRows () {
        if (flavour.indexOf ("R") >= 0) { // Any row tag, not only TAG_SIMPLE_ROW
            return true;
        }
        return false;
    }

    public boolean includeAllFields () {
        if (flavour.indexOf (TAG_ALL_FIELDS) >= 0) {
            return true;
        }
        return false;
    }

    public boolean includeAllColumns () {
        if (flavour.indexOf (TAG_ALL_COLUMNS) >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Because any C tag counts, every predefined flavour reports visible columns, while only the
     * full, data and rows flavours report all columns.
     */
    public boolean includeVisibleColumns () {
        if (flavour.indexOf ("C") >= 0) { // Any column tag, not only TAG_VISIBLE_COLUMNS
            return true;
        }
        return false;
    }

    public boolean includeSortService () {
        if (flavour.indexOf (TAG_SORT_SERVICE) >= 0) {
            return true;
        }
        return false;
    }

    public boolean includeFilterService () {
        if (flavour.indexOf (TAG_FILTER_SERVICE) >= 0) {
            return true;
        }
        return false;
    }

    public boolean includeAggregationService () {
        if (flavour.indexOf (TAG_AGGR_SERVICE) >= 0) {
            return true;
        }
        return false;
    }

    @Override
    public String toString () {
        // Returns the raw tag string, for example C0S0S1S2F0R0D0 for the full flavour.
        return flavour;
    }

}
