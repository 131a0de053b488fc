package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell;

/**
 * Fixed set of alignment values. The constructor is private and equals is not overridden, so
 * compare instances with ==.
 */
public class PivotCellAlignment {
    private final String constant;

    private PivotCellAlignment(String type) {
        this.constant = type;
    }

    /**
     * Pivot cell horizontal and vertical alignments which should be either
     * <ul>
     * <li>START (left-aligned or top-aligned based on horizontal or vertical usage)</li>
     * <li>MIDDLE (center-aligned)</li>
     * <li>END (right-aligned or bottom-aligned based on horizontal or vertical usage)</li>
     * <li>UNDEFINED (no alignment given)</li>
     * </ul>
     */
    public static final PivotCellAlignment START = new PivotCellAlignment("Start");

    public static final PivotCellAlignment MIDDLE = new PivotCellAlignment("Middle");

    public static final PivotCellAlignment END = new PivotCellAlignment("End");

    /**
     * Means no alignment was given. It must be replaced before it is used for data cells.
     */
    public static final PivotCellAlignment UNDEFINED = new PivotCellAlignment("Undefined"); // NOT sufficient for data cells

    @Override
    public String toString() {

        return constant;
    }

}
