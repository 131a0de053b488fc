package com.sap.ip.bi.supportdesk.model;

/**
 * This table model is empty and returned if no details model is available.
 *
 */
class EmptyTableModel extends AbstractTableModel {

    /**
     * A shared instance with no columns and no rows; its toString emits only a line break.
     */
    public static final ITableModel EMPTY_TABLE_MODEL = new EmptyTableModel();

    private EmptyTableModel() {
        super(-1);
    }

    public String getTitle() {
        return "";
    }

}
