package com.sap.ip.mmr.dbmodel;

/**
 * Column - Represents a column in a table
 */
public class Column
{
    // column name
    public String name = null;
    
    // the column type (see java.sql.Types)
    public int type = 0;
    
    // size of column or data type (precision)
    public int size = 1;
    
    // true, if column is part of a key
    public boolean isKey = false;
    
    /**
     * Creates a column with the given name.
     */
    public Column(String name)
    {
        // Type stays 0, size 1 and isKey false.
        this.name = name;
    }
    
    /**
     * Constructor.
     * 
     * @param name column name
     * @param type java sql type
     * @param size column size or precision
     * @param isKey defines wether this column is a part of a key or not
     */
    public Column(String name, int type, int size, boolean isKey)
    {
        this.name = name;
        this.type = type;
        this.size = size;
        this.isKey = isKey;
    }
    
    /**
     * Returns the object as string.
     */
    public String toString()
    {
        // Format is name (isKey,type,size). For example, new Column("NAME") prints "NAME
        // (false,0,1)".
        return name+" ("+isKey+","+type+","+size+")";
    }
}
