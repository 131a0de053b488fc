/*
 * Extends the table model so that each summary row can own a nested table, which is printed
 * beneath that row. Details are kept in a map keyed by the row object, filled by the two-argument
 * addRow, and looked up either by row or by position in the sorted data.
 */
package com.sap.ip.bi.supportdesk.model;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractTableModelWithDetails extends AbstractTableModel implements ITableModelWithDetails {

    private final Map<ITableRow, ITableModel> details = new HashMap<ITableRow, ITableModel>(10);

    public AbstractTableModelWithDetails(int displayOrder) {
        super(displayOrder);
    }

    public AbstractTableModelWithDetails(int displayOrder, Comparator comparator) {
        super(displayOrder, comparator);
    }

    public ITableModel getDetails(ITableRow tableRow) {
        ITableModel tableModel = details.get(tableRow);
        return tableModel;
    }

    public ITableModel getDetails(int index) {
        List<ITableRow> data = getData();
        // An index past the end returns the shared empty model instead of failing.
        if (data.size() > index) {
            ITableRow tableRow = data.get(index);
            return getDetails(tableRow);
        }
        return EmptyTableModel.EMPTY_TABLE_MODEL;
    }

    protected void addRow(ITableRow summaryRow, ITableModel details) {
        addRow(summaryRow);
        this.details.put(summaryRow, details);
    }

    /**
     * Rows added without details map to null here, so text output requires every row to be added
     * through the two-argument addRow.
     */
    protected void formatDetails(StringBuffer buffer, int index) {
        super.formatDetails(buffer, index);
        ITableModel tableModel = getDetails(index);
        tableModel.toString(buffer);
    }

}
