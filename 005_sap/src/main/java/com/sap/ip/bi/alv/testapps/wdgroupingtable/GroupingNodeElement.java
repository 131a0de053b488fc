package com.sap.ip.bi.alv.testapps.wdgroupingtable;

/**
 * Header row of one group: it answers only HeaderText and Expanded, and every other attribute
 * reads as null.
 */
public class GroupingNodeElement extends NodeElement {

    private String groupBy;
    private String groupValue;

    /**
     * Boolean.TRUE is unboxed, so every group starts expanded.
     */
    private boolean expanded = Boolean.TRUE;

    /**
     * Constructs a grouping node element for rendering the line of the grouping.
     * 
     * @param groupBy
     * @param groupValue
     */

    public GroupingNodeElement(String groupBy, String groupValue) {
        this.groupBy = groupBy;
        this.groupValue = groupValue;
    }

    /**
     * @see NodeElement#getAttributeValue(java.lang.String)
     */
    public Object getAttributeValue(String name) {
        if (name.equals("HeaderText"))
            return this.groupBy + ": " + this.groupValue;

        else if (name.equals("Expanded"))
            return expanded;

        return null;
    }

    /**
     * @see NodeElement#setAttributeValue(java.lang.String,
     *      java.lang.Object)
     */
    public void setAttributeValue(String name, Object object) {
        if (name.equals("Expanded")) {
            // Only Expanded can be written. A value that isn't a Boolean throws
            // ClassCastException, and null throws NullPointerException on unboxing.
            expanded = (Boolean) object;
        }
    }
}
