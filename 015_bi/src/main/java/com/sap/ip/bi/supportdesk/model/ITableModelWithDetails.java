/*
 * Table model that returns a nested detail table for a row, given either the row or its index.
 */
package com.sap.ip.bi.supportdesk.model;

public interface ITableModelWithDetails extends ITableModel
{
    public ITableModel getDetails(ITableRow tableRow);
    public ITableModel getDetails(int rowIndex);
}
