package com.sap.ip.mmr.dbmodel;

import com.sap.ip.mmr.foundation.Utilities;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Table - represents a databases table.
 *
 */
public class Table
{
    // the table name
    private String tableName = null;
    
    // holds all columns
    private LinkedList columns = null;
    
    // holds all indexes on this table
    private LinkedList indexes = null;
    
    /**
     * Creates an empty table with the given name.
     */
    public Table(String tableName)
    {
        this.tableName = tableName;       
        initialize();
    }

    /**
     * Constructor.
     * Creates a table instance with the same name and columns.
     */
    public Table(Table otherTable)
    {
        // Copies the name and columns but not the indexes.
        tableName = otherTable.getName();
        initialize();
        for (int i=0; i<otherTable.getColumnSize(); i++) {
            // The same Column objects are shared with the other table, so changing a public field
            // affects both tables.
            columns.add(otherTable.getColumn(i));
        }
    }
    
    private final void initialize()
    {
        columns = new LinkedList();
        indexes = new LinkedList();
    }
    
    /**
     * Adds all columns from another <code>Table</code> instance.
     */
    public void addColumns(Table otherTable) {
        for (int i=0; i<otherTable.getColumnSize(); i++) {
            // Unlike the copy constructor, addColumn(Column) creates a new Column each time, so
            // the copies are independent.
            addColumn(otherTable.getColumn(i));
        }
    }
    
    /**
     * Return the tables name.
     */
    public String getName() {
        return tableName;
    }
    
    /**
     * Adds a column to the table.
     * 
     * @param columnName the column name
     * @param type java.sql.Type (see {@link java.sql.Types})
     * @param size column precision
     * @param isKey true if column is part of a key
     */
    public void addColumn(String columnName, int type, int size, boolean isKey) {
        Column column = new Column(columnName, type, size, isKey);
        columns.add(column);
    }

    /**
     * Adds a column to the table.
     *
     * @param aColumn - instance of an existing column a new instance is added to the table
     */
    public void addColumn(Column aColumn) {
        // A null column throws NullPointerException.
        addColumn(aColumn.name,aColumn.type,aColumn.size,aColumn.isKey);
    }

    /**
     * Removes a column from the table.
     */
    public void removeColumn(int columnIndex) {
        // An out-of-range position throws IndexOutOfBoundsException, unlike getColumn, which
        // returns null.
        columns.remove(columnIndex);
    }
    
    /**
     * Returns the number of columns in this table.
     * 
     * @return the number of columns in this table
     */
    public int getColumnSize() {
        return columns.size();
    }
    
    /**
     * Get a <code>Column</code> instance at a given position in the list.
     * 
     * @param index the position in the list of columns
     * 
     * @return a <code>Column</code> instance or null if the index is out of bound
     */
    public Column getColumn(int index) {
        if (index>=0 && index<columns.size()) {
            return (Column)columns.get(index);
        } else {
            return null;
        }
    }
    
    /**
     * Add an Index to this table. An index has been created outside
     * of this tables, but is to be associated with this table.
     * 
     * @param index the index to be associated with this table.
     */
    public void addIndex(Index index) {
        // No duplicate check and no check that the index's table name matches this table.
        indexes.add(index);
    }
    
    /**
     * Removes all indexes with a given name.
     * 
     * @param indexName the indexes name
     */
    public void removeIndex(String indexName) {
        Iterator iter = indexes.iterator();
        while (iter.hasNext()) {
            Index index = (Index)iter.next();
            // Removes every index with this name, not just the first. A null name throws
            // NullPointerException.
            if (index.getName().compareTo(indexName)==0) {
                iter.remove();
            }
        }
    }
    
    /**
     * Returns a list of all indexes having been added to this table. 
     * 
     * @return a list of all indexes defined on this table
     */
    public List getIndexes() {
        // The list returned is the table's own list, so changes to it change this table.
        return indexes;
    }
    
    /**
     * Returns name, column list and index list as string.
     */
    public String toString() {
        StringBuffer b = new StringBuffer(100);
        b.append("Table: ")
            .append(this.tableName)
            .append(Utilities.SystemLineSeparator)
            .append("  Columns:").append(Utilities.SystemLineSeparator);
        Iterator iter = columns.iterator();
        while (iter.hasNext()) {
            Column c = (Column)iter.next();
            b.append("    ").append(c).append(Utilities.SystemLineSeparator);
        }
        b.append("  Indexes:").append(Utilities.SystemLineSeparator);
        iter = indexes.iterator();
        while (iter.hasNext()) {
            Index i = (Index)iter.next();
            b.append("    ").append(i).append(Utilities.SystemLineSeparator);
        }
        return b.toString();
    }
    
    /**
     * Returns the columns as list.
     * 
     * @param withBrackets optionally encloses the list in brackets
     * @return a comma separated list of column names
     */
    public String getColumnList(boolean withBrackets)
    {
        StringBuffer b = new StringBuffer();
        // Leading and trailing spaces let the result be concatenated straight into SQL text. For
        // example, columns A and B give " (A, B) " with brackets and " A, B " without; no columns
        // gives " () ".
        b.append(' ');
        if (withBrackets)
        {
            b.append('(');
        }
        Iterator iter = columns.iterator();
        while (iter.hasNext())
        {
            Column c = (Column)iter.next();
            b.append(c.name);
            // The separator goes only between names, never after the last one.
            if (iter.hasNext())
            {
                b.append(", ");
            }
        }
        if (withBrackets)
        {
            b.append(')');
        }
        b.append(' ');
        return b.toString();
    }
}
