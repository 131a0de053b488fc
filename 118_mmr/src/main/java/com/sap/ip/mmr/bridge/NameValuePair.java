/*
 * Holds a name and its text value, both set in the constructor; with no setters they stay as
 * constructed, and either may be null.
 */
package com.sap.ip.mmr.bridge;

/**
 * Snapshot of a name and its value as text, e.g. an attribute of an instance or a comparator of
 * the query filters.
 */
public class NameValuePair
{
    private String name;

    private String value;

    public NameValuePair(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }
}
