/*
 * A closed set of two direction constants, HORIZONTAL and VERTICAL. The private constructor allows
 * no further instances, so callers can compare directions with ==.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell;

public class PivotCellPeerDirection {
    private final String directionConstant;

    private PivotCellPeerDirection(String type) {
        directionConstant = type;
    }

    /**
     * Pivot cell peer directions which should be either:
     * <ul>
     * <li>HORIZONTAL</li>
     * <li>VERTICAL</li>
     * </ul>
     */
    public static final PivotCellPeerDirection HORIZONTAL = new PivotCellPeerDirection("Horizontal");

    public static final PivotCellPeerDirection VERTICAL = new PivotCellPeerDirection("Vertical");

    @Override
    public String toString() {
        // Returns the label given at construction; for example, VERTICAL yields "Vertical".
        return directionConstant;
    }
}
