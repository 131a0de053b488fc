package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell;

/**
 * ADVANCED DATA ACCESS INTERFACE
 * 
 * PivotCellTypes represents the types for the cells in pivot table.
 * 
 * 
 * 
 */
public class PivotCellType {

    private final String cellTypeConstant;
    private final String twoCharSignature;
    /**
     * Links each type to its supertype. The links form a tree rooted at CELL, which is the only
     * type with a null parent.
     */
    private final PivotCellType parent;

    /**
     * Mother of all cell types
     **/
    public static final PivotCellType CELL = new PivotCellType("CELL", "CE", null);

    /**
     * Real cells are the abstract parent of content cells (titles, headers, data) and selection cells in the cell type
     * hierarchy.
     **/
    public static final PivotCellType REAL_CELL = new PivotCellType("REAL_CELL", "RC", PivotCellType.CELL);

    /**
     * If merged headers are supported by the front-end, this can be the reference cell for merging.
     **/
    public static final PivotCellType ANCHOR_CELL = new PivotCellType("ANCHOR_CELL", "AC", PivotCellType.CELL);

    /**
     * The content cell type is another abstract layer in the cell hierarchy.
     **/
    public static final PivotCellType CONTENT = new PivotCellType("CONTENT", "CO", PivotCellType.REAL_CELL);

    /**
     * Select cells form the area which can be interacted by resizing elements via selection.
     **/
    public static final PivotCellType SELECT = new PivotCellType("SELECT", "SL", PivotCellType.REAL_CELL);

    // ---------- CONTENT cell types ----------
    /**
     * The Head area (headers and titles) is an abstraction layer in the type hierarchy.
     **/
    public static final PivotCellType HEAD_AREA = new PivotCellType("HEAD_AREA", "HA", PivotCellType.CONTENT);

    /**
     * Title cells are not declaration cells of the resultset and describe the heading of the respective axis.
     **/
    public static final PivotCellType TITLE = new PivotCellType("TITLE", "TI", PivotCellType.HEAD_AREA);

    /**
     * If both axes supports pivoting, the cell holding both axis titles simultaneously is a twin cell.
     **/
    public static final PivotCellType TWIN = new PivotCellType("TWIN", "TW", PivotCellType.TITLE);

    /**
     * Header cells are the declaration cells describing the tuple or the tuple element inside an axis.
     **/
    public static final PivotCellType HEADER = new PivotCellType("HEADER", "HD", PivotCellType.HEAD_AREA);

    /**
     * Hierarchical headers have special properties.
     **/
    public static final PivotCellType HIERARCHY = new PivotCellType("HIERARCHY", "HI", PivotCellType.HEADER);

    /**
     * To give proper feedback and mark the scaling which is different from 1.0, this cell has a special type.
     **/
    public static final PivotCellType SCALING = new PivotCellType("SCALING", "SC", PivotCellType.HEADER);

    // ---------- SELECT cell types ----------
    /**
     * To determine the current row selection for the resultset. This is the cell on a column axis intersecting with the
     * row header area.
     **/
    public static final PivotCellType SELECT_ROWS = new PivotCellType("SELECT_ROWS", "SR", PivotCellType.SELECT);

    /**
     * To determine the current column selection for the resultset. This is the cell on a row axis intersecting with the
     * column header area.
     **/
    public static final PivotCellType SELECT_COLUMNS = new PivotCellType("SELECT_COLUMNS", "SO", PivotCellType.SELECT);

    // this is definitely not a head area cell!
    /**
     * This is the cell for the actual data of the result. It derives directly from the content cell.
     **/
    public static final PivotCellType DATA = new PivotCellType("DATA", "DA", PivotCellType.CONTENT);

    /**
     * A constant can only name a parent declared above it. If a child were moved above its parent,
     * it would capture null and become an extra root, and isTypeOf would stop seeing that
     * ancestry.
     */
    private PivotCellType(String type, String signature, PivotCellType parent) {
        cellTypeConstant = type;
        twoCharSignature = signature;
        this.parent = parent;
    }

    /**
     * True for this type and every ancestor, compared by identity. For example,
     * TWIN.isTypeOf(HEAD_AREA) follows TWIN to TITLE to HEAD_AREA and is true.
     * DATA.isTypeOf(HEAD_AREA) follows DATA to CONTENT to REAL_CELL to CELL and then stops at
     * null, so it is false.
     */
    public boolean isTypeOf(PivotCellType type) {
        if (type == this)
            return true;
        // Recursion ends at CELL, whose parent is null, so a null argument also yields false.
        return parent != null ? parent.isTypeOf(type) : false;
    }

    /**
     * @return a two character string for the used cell type
     */
    public String getTwoCharSignature() {
        // Always two characters, for example "TW" for TWIN or "DA" for DATA.
        return twoCharSignature;
    }

    @Override
    public String toString() {
        return cellTypeConstant;
    }

}
