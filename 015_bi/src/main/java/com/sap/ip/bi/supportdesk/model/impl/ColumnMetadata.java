/*
 * Immutable description of one table column: its key, its display description, its width and
 * whether it takes part in sorting.
 */
package com.sap.ip.bi.supportdesk.model.impl;

import com.sap.ip.bi.supportdesk.model.IColumnMetadata;

public class ColumnMetadata implements IColumnMetadata
{
    private final String  key;
    private final String  description;
    /**
     * Either a width given to the constructor or DEFAULT_WIDTH (-1).
     */
    private final int width;
    private final boolean sortingRelevant;

    /**
     * Width used by the three-argument constructor, which takes no width.
     */
    public final static int DEFAULT_WIDTH = -1;

    public ColumnMetadata(String key, String description, boolean sortingRelevant)
    {
        this.key = key;
        this.description = description;
        this.sortingRelevant = sortingRelevant;
        this.width = DEFAULT_WIDTH;
    }

    public ColumnMetadata(String key, String description, int width, boolean sortingRelevant)
    {
        this.key = key;
        this.description = description;
        this.width = width;
        this.sortingRelevant = sortingRelevant;
    }


    public int getWidth() { return width; }
    public String getKey() { return key; }
    public String getDescription() { return description; }
    public boolean isSortingRelevant() { return sortingRelevant; }

    /**
     * Returns the description rather than the key, so printing a column yields its label.
     */
    public String toString()
    {
        return description;
    }
}
