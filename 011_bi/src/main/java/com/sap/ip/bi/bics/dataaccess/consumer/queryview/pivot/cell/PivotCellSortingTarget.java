/*
 * Three sorting-target constants, DATA, KEYS and TEXT, form a closed set because the constructor
 * is private. Comparing them by identity is therefore enough, and toString yields the label, such
 * as "Keys".
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell;

public class PivotCellSortingTarget {

    private final String sortingTargetConstant;

    private PivotCellSortingTarget(String type) {
        sortingTargetConstant = type;
    }

    public static final PivotCellSortingTarget DATA = new PivotCellSortingTarget("Data");

    public static final PivotCellSortingTarget KEYS = new PivotCellSortingTarget("Keys");

    public static final PivotCellSortingTarget TEXT = new PivotCellSortingTarget("Text");

    @Override
    public String toString() {
        return sortingTargetConstant;
    }

}
