/*
 * Keeps a table as column definitions plus a list of rows, and renders it as fixed-width text.
 * Subclasses register columns first. Each registration appends to three structures that are kept
 * in step by position: the metadata list, the formatter list and a key-to-position map. Rows are
 * added afterwards and are sorted lazily with the comparator when getData is called, but only if
 * some column was marked sorting-relevant. toString writes the title, a padded header, a dash line
 * and one line per row, and calls formatDetails after each row so that subclasses can print nested
 * content.
 */
package com.sap.ip.bi.supportdesk.model;

import com.sap.ip.bi.supportdesk.model.impl.CaseInsensitiveStringComparator;
import com.sap.ip.bi.supportdesk.model.impl.ColumnMetadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Model storing a table. A table consists of a list of rows.
 *
 */
public abstract class AbstractTableModel extends AbstractTextualContent implements ITableModel {

    private static final String COLUMN_SEPARATOR = "\t";
    /**
     * Evaluates to 3 * 1 = 3 and is used only to lengthen the dash line; the tabs that
     * formatColumns writes are single characters.
     */
    private static final int COLUMN_SEPARATOR_LENGTH = 3 * COLUMN_SEPARATOR.length();

    /**
     * The i-th entries of columnMetadata and cellFormatters and the value i in keyIndex all
     * describe the same column, so cell i of each row is formatted with cellFormatters.get(i).
     */
    private final List<ITableRow> rows = new ArrayList<ITableRow>(10);
    private final List<IColumnMetadata> columnMetadata = new ArrayList<IColumnMetadata>(5);
    private final List<ICellFormatter> cellFormatters = new ArrayList<ICellFormatter>(5);
    private final Map<String, Integer> keyIndex = new HashMap<String, Integer>(5);
    /**
     * The position the next added column will get, which equals the number of columns added so
     * far.
     */
    private int currentIndex = 0;
    private final Comparator<ITableRow> comparator;
    /**
     * Becomes true once any sorting-relevant column is added and is never reset; while it is
     * false, getData never sorts.
     */
    private boolean sortedTable;
    /**
     * Cleared by every row addition and set after sorting, so getData sorts at most once per batch
     * of additions.
     */
    private boolean isSorted;

    public AbstractTableModel(int displayOrder) {
        this(displayOrder, new CaseInsensitiveStringComparator());
    }

    public AbstractTableModel(int displayOrder, Comparator<ITableRow> comparator) {
        super(displayOrder);
        this.comparator = comparator;
    }

    protected final void addColumnMetadata(String key, String description, boolean sortingRelevant) {
        // Width -1 marks a column with no fixed width; providesColumnWidths checks for exactly
        // this value.
        addColumnMetadata(key, description, -1, new DefaultCellFormatter(), sortingRelevant);
    }

    protected final void addColumnMetadata(String key, String description, int width, boolean sortingRelevant) {
        addColumnMetadata(key, description, width, new DefaultCellFormatter(), sortingRelevant);
    }

    protected final void addColumnMetadata(String key, String description, boolean sortingRelevant, boolean password) {
        if (!password) {
            addColumnMetadata(key, description, -1, new DefaultCellFormatter(), sortingRelevant);
        } else {
            addColumnMetadata(key, description, -1, new PasswordCellFormatter(), sortingRelevant);
        }
    }

    public IColumnMetadata[] getColumnMetadatas() {
        return columnMetadata.toArray(new IColumnMetadata[0]);
    }

    protected final void addColumnMetadata(String key, String description, ICellFormatter cellFormatter, boolean sortingRelevant) {
        addColumnMetadata(key, description, -1, cellFormatter, sortingRelevant);
    }

    /**
     * A repeated key adds a second column, and keyIndex then points only to the newer position.
     */
    protected final void addColumnMetadata(String key, String description, int width, ICellFormatter cellFormatter, boolean sortingRelevant) {
        IColumnMetadata columnMetadata = new ColumnMetadata(key, description, width, sortingRelevant);
        this.columnMetadata.add(columnMetadata);
        cellFormatters.add(cellFormatter);
        keyIndex.put(key, new Integer(currentIndex));
        currentIndex++;
        if (sortingRelevant) {
            sortedTable = true;
        }
    }

    protected final void addRow(ITableRow row) {
        rows.add(row);
        isSorted = false;
    }

    protected final void addRows(Collection<ITableRow> rows) {
        this.rows.addAll(rows);
        isSorted = false;
    }

    public List<Object> getHeader() {
        // The header cells are the metadata objects themselves, typed as Object so that the same
        // width and format helpers can handle both the header and the rows.
        Vector<Object> result = new Vector<Object>(columnMetadata);
        return result;
    }

    public Vector<String> getStringHeader() {
        Vector<String> result = new Vector<String>(columnMetadata.size());
        for (Iterator<IColumnMetadata> iterator = columnMetadata.iterator(); iterator.hasNext();) {
            Object cellObject = iterator.next();
            result.add(cellObject.toString());
        }
        return result;
    }

    /**
     * Sorts the internal list in place and returns that same list, so callers see the model's rows
     * and can change them.
     */
    public List<ITableRow> getData() {
        if (!isSorted && sortedTable) {
            Collections.sort(rows, comparator);
            isSorted = true;
        }
        return rows;
    }

    public Vector<Vector<String>> getStringData() {
        // Goes through getData so that the text rows come out in sorted order.
        List<ITableRow> data = getData();
        Vector<Vector<String>> result = new Vector<Vector<String>>(data.size());
        for (Iterator<ITableRow> iterator = data.iterator(); iterator.hasNext();) {
            ITableRow tableRow = iterator.next();
            List<Object> row = tableRow.getRow();
            Vector<String> rowVector = new Vector<String>(row.size());
            for (int i = 0, n = row.size(); i < n; ++i) {
                Object cellObject = row.get(i);
                // Assumes no row has more cells than there are columns, because formatters are
                // fetched by cell position.
                ICellFormatter cellFormatter = cellFormatters.get(i);
                String text = cellFormatter.getFormattedString(cellObject);
                rowVector.add(text);
            }
            result.add(rowVector);
        }
        return result;
    }

    public int getNumberOfDataRows() {
        return rows.size();
    }

    public int getCellIndexByKey(String key) {
        // A key that was never registered maps to null, and unboxing it throws
        // NullPointerException.
        Integer i = keyIndex.get(key);
        return i.intValue();
    }

    /**
     * Returns the formatted text length of each cell. The header passes false because its cells
     * are metadata objects, which the default formatter renders with toString.
     */
    private int[] getColumnWidth(List<Object> row, boolean useSpecificCellFormatter) {
        int[] result = new int[row.size()];
        Iterator<Object> iterator = row.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object cellObject = iterator.next();
            ICellFormatter cellFormatter = null;
            if (useSpecificCellFormatter) {
                cellFormatter = cellFormatters.get(i);
            } else {
                cellFormatter = new DefaultCellFormatter();
            }
            String text = cellFormatter.getFormattedString(cellObject);
            result[i] = text.length();
            ++i;
        }
        return result;
    }

    private void formatColumns(StringBuffer buffer, List<Object> row, int[] maxColumnWidths, boolean useSpecificCellFormatter) {
        Iterator<Object> iterator = row.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object cellObject = iterator.next();
            ICellFormatter cellFormatter = null;
            if (useSpecificCellFormatter) {
                cellFormatter = cellFormatters.get(i);
            } else {
                cellFormatter = new DefaultCellFormatter();
            }
            String text = cellFormatter.getFormattedString(cellObject);
            buffer.append(text);
            int j = text.length();
            // Pads with spaces up to the column width; for example, the text ab in a width-5
            // column becomes ab followed by three spaces.
            for (int n = maxColumnWidths[i]; j < n; ++j) {
                buffer.append(' ');
            }
            // Tabs go only between cells, never after the last cell.
            if (iterator.hasNext()) buffer.append('\t');
            ++i;
        }
        buffer.append("\r\n");
    }

    protected void formatDetails(StringBuffer buffer, int index) {
    }

    public void toString(StringBuffer buffer) {
        // An empty table prints only a line break, with no title and no header.
        if (rows.size() == 0) {
            buffer.append("\r\n");
            return;
        }

        super.toString(buffer);

        List<Object> header = getHeader();
        List<ITableRow> data = getData();

        // Widths start from the header texts and grow to the widest formatted cell in each column;
        // for example, header Name (4) with cells Al and Robert gives 6.
        int[] maxColumnWidths = getColumnWidth(header, false);
        final int numColumns = maxColumnWidths.length;
        for (Iterator<ITableRow> rowIterator = data.iterator(); rowIterator.hasNext();) {
            ITableRow tableRow = rowIterator.next();
            List<Object> row = tableRow.getRow();
            int[] rowColumnWidths = getColumnWidth(row, true);
            // Runs over the header's column count, so every row needs at least that many cells.
            for (int i = 0; i < numColumns; i++) {
                maxColumnWidths[i] = Math.max(maxColumnWidths[i], rowColumnWidths[i]);
            }
        }

        formatColumns(buffer, header, maxColumnWidths, false);

        int overallLineLength = 0;
        for (int i = 0; i < numColumns; ++i) {
            overallLineLength += maxColumnWidths[i];
        }
        // Each column adds three dashes for its separator; widths 6 and 10 over two columns give
        // 16 + 6 = 22 dashes.
        for (int i = 0; i < (overallLineLength + (numColumns * COLUMN_SEPARATOR_LENGTH)); ++i) {
            buffer.append('-');
        }
        buffer.append("\r\n");

        for (int i = 0, n = data.size(); i < n; ++i) {
            ITableRow tableRow = data.get(i);
            List<Object> row = tableRow.getRow();
            formatColumns(buffer, row, maxColumnWidths, true);
            // Index i is the row's position in the sorted list, which is the position that
            // getDetails(int) in the details subclass looks up.
            formatDetails(buffer, i);
        }

        buffer.append("\r\n");
    }

    /**
     * Stops at the first column whose width is -1; a table with no columns returns true.
     */
    public boolean providesColumnWidths() {
        boolean result = true;
        for (Iterator<IColumnMetadata> itColumnMetadata = columnMetadata.iterator(); itColumnMetadata.hasNext() && result;) {
            IColumnMetadata colMetadata = itColumnMetadata.next();
            result = (colMetadata.getWidth() != -1);
        }
        return result;
    }

    /**
     * Scans the rows in sorted order and returns the cells after the key columns from the first
     * row whose cells for keys equal values, position by position. It returns null if no row
     * matches, and also when keys is empty.
     */
    public Object[] getSingleLine(String[] keys, Object[] values) {

        for (Iterator<ITableRow> iterator = getData().iterator(); iterator.hasNext();) {
            ITableRow tableRow = iterator.next();
            for (int i = 0, n = keys.length; i < n; ++i) {
                String key = keys[i];
                Object cellObject = tableRow.getCell(key);
                Object value = values[i];
                // Calls equals on the cell, so a null cell in a compared column throws
                // NullPointerException.
                if (cellObject.equals(value)) {
                    if ((i + 1) == n) {
                        // Takes cells by position from n onward, which assumes the key columns are
                        // the first n; for example, keys {A} on row [a, b, c] give [b, c].
                        int resultLength = tableRow.getRow().size() - n;
                        Object[] result = new Object[resultLength];
                        for (int j = 0; j < resultLength; ++j) {
                            result[j] = tableRow.getCell(n + j);
                        }
                        return result;
                    }
                    // else continue
                } else {
                    // The first key that does not match ends the check of this row, and the scan
                    // moves on to the next row.
                    break;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same matching as getSingleLine, but returns the whole matching row object.
     */
    public ITableRow getSingleLineFull(String[] keys, Object[] values) {

        for (Iterator<ITableRow> iterator = getData().iterator(); iterator.hasNext();) {
            ITableRow tableRow = iterator.next();
            for (int i = 0, n = keys.length; i < n; ++i) {
                String key = keys[i];
                Object cellObject = tableRow.getCell(key);
                Object value = values[i];
                if (cellObject.equals(value)) {
                    if ((i + 1) == n) {
                        return tableRow;
                    }
                    // else continue
                } else {
                    break;
                }
            }
        }
        return null;
    }

}
