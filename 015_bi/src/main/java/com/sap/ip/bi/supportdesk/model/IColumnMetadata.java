package com.sap.ip.bi.supportdesk.model;

/**
 * Describes the data of a column in the {@link ITableModel}.
 *
 */
public interface IColumnMetadata {

    public String getKey();

    public String getDescription();

    /**
     * Leading sorting-relevant columns act as the key fields for row comparison.
     */
    public boolean isSortingRelevant();

    /**
     * -1 means no fixed width; see providesColumnWidths.
     */
    public int getWidth();

}
