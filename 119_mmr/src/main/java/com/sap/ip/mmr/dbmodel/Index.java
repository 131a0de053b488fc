package com.sap.ip.mmr.dbmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Index - Represents an Index on a table.
 *
 */
public class Index
{
    // the table, the index is defined on
    private String tableName = null;
    
    // the name of the index
    private String indexName = null;
    
    // counts the columns added to the index
    private int fieldCounter = 0;
    
    // list of columns included in the index
    private List columns = null;

    // true if index values must be unique
    private boolean unique;

    /**
     * constructor
     * 
     * @param tableName name of the table, the index is defined on
     * @param indexName name of the index
     */
    public Index(String tableName, String indexName)
    {
        this.tableName = tableName;
        this.indexName = indexName;
        fieldCounter = 0;
        // 20 is only the initial capacity, not a limit on the number of columns.
        columns = new ArrayList(20);
    }

    /**
     * Adds a column to the index.
     * 
     * @param column name of the column
     */
    public void addColumn(String column)
    {
        // An index column carries only its name. Type and size are 0 and isKey is false.
        Column tableColumn = new Column(column, 0, 0, false);
        // fieldCounter always equals columns.size(), so this appends and keeps the order in which
        // columns were added.
        columns.add(fieldCounter, tableColumn);
        fieldCounter++;
    }

    /**
     * Returns the name of the index.
     * @return the name of the index
     */
    public String getName()
    {
        return indexName;
    }
    
    /**
     * Returns the table where the index is defined on.
     */
    public String getTableName() {
        return tableName;
    }
    
    /**
     * Returns the number of columns in the index definition.
     */
    public int getColumnSize() {
        return columns.size();
    }
    
    /**
     * Returns a <code>Column</code> at a given position.
     * 
     * @param index the position in the list of columns
     * @return the <code>Column</code> or null, if the index is out of bound
     */
    public Column getColumn(int index) {
        // An out-of-range position gives null instead of throwing.
        if (index>=0 && index<columns.size()) {
            return (Column)columns.get(index);
        } else {
            return null;
        }
    }
    
    public void setUnique(boolean unique) {
        // Defaults to false until set.
        this.unique = unique;
    }
    
    public boolean isUnique() {
        return unique;
    }
    
    public String toString() {
        // Only the name, which is what Table.toString lists for each index.
        return indexName;
    }
}
