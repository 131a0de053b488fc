/*
 * Read-only table view: column metadata, a header and rows as objects or as string vectors, a row
 * count, lookup of a column index by key, and extraction of a single line from key/value arrays.
 */
package com.sap.ip.bi.supportdesk.model;

import java.util.List;
import java.util.Vector;

public interface ITableModel extends ITextualContent
{
    public IColumnMetadata[] getColumnMetadatas();
    public List<Object> getHeader();
    public Vector<String> getStringHeader();
    public List<ITableRow> getData();
    public Vector<Vector<String>> getStringData();
    public int getNumberOfDataRows();
    public int getCellIndexByKey(String columnKey);
    public boolean providesColumnWidths();
    public Object[] getSingleLine(String[] keys, Object[] values);
}
