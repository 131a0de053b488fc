package com.sap.ip.bi.supportdesk.ui.impl;

/**
 * Names the controls rendered in a table cell after the cell's position, so that an event of the
 * control tells its cell: "&lt;prefix&gt;_&lt;parent row&gt;_&lt;row&gt;_&lt;column&gt;", all 1-based.
 */
public class CellRendererUtils {

    private static final char SEPARATOR = '_';

    private CellRendererUtils() {
    }

    public static String getComponentName(String prefix, int parentRow, int row, int column) {
        return prefix + SEPARATOR + parentRow + SEPARATOR + row + SEPARATOR + column;
    }

    private static int getPart(String componentName, int fromEnd) {
        String[] parts = componentName.split(String.valueOf(SEPARATOR));
        return Integer.parseInt(parts[parts.length - fromEnd]);
    }

    public static int getParentRow(String componentName) {
        return getPart(componentName, 3);
    }

    public static int getRow(String componentName) {
        return getPart(componentName, 2);
    }

    public static int getColumn(String componentName) {
        return getPart(componentName, 1);
    }
}
