package com.sap.ip.bi.bics.remote.elements.resultset;

/**
 * The Class WsPtPageOperation.
 */
public class WsPtPageOperation extends WsPtPageSize {

    /** The page direction. */
    private int pageOperation;

    /** The anchor. */
    private String anchor;

    /** The Constant ONESTEP_DOWN. */
    public static final int ONESTEP_DOWN = 0;
    /** The Constant ONESTEP_UP. */
    public static final int ONESTEP_UP = 1;
    /** The Constant ONESTEP_RIGHT. */
    public static final int ONESTEP_RIGHT = 2;
    /** The Constant ONESTEP_LEFT. */
    public static final int ONESTEP_LEFT = 3;
    /** The Constant PAGE_DOWN. */
    public static final int PAGE_DOWN = 4;
    /** The Constant PAGE_UP. */
    public static final int PAGE_UP = 5;
    /** The Constant PAGE_RIGHT. */
    public static final int PAGE_RIGHT = 6;
    /** The Constant PAGE_LEFT. */
    public static final int PAGE_LEFT = 7;

    /**
     * Gets the page operation.
     *
     * @return the page operation
     */
    public int getPageOperation() {
        return pageOperation;
    }

    /**
     * Sets the page operation.
     *
     * @param pageOperation the new page operation
     */
    public void setPageOperation(int pageOperation) {
        // Not checked against the constants 0 to 7; an unset operation reads as 0, which equals
        // ONESTEP_DOWN.
        this.pageOperation = pageOperation;
    }

    /**
     * Gets the anchor.
     *
     * @return the anchor
     */
    public String getAnchor() {
        return anchor;
    }

    /**
     * Sets the anchor.
     *
     * @param anchor the new anchor
     */
    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    /**
     * To string.
     *
     * @return the string
     */
    @Override
    public String toString() {
        // Own fields first, then the WsPtPageSize part after a semicolon.
        return "WsPtPageOperation: anchor=" + anchor + ", pageOperation=" + pageOperation + "; "
                + super.toString();
    }

}
