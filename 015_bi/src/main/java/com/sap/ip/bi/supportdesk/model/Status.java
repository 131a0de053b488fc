/*
 * Fixed set of status values that sort in declaration order: each constant takes the next counter
 * value as its index, so RED gets 1 and INFORMATION gets 7, and compareTo compares those indexes.
 * toString gives the label, which is INFO for INFORMATION.
 */
package com.sap.ip.bi.supportdesk.model;

public class Status implements Comparable
{
    public static Status RED       = new Status("RED");
    public static Status YELLOW    = new Status("YELLOW");
    public static Status GREEN     = new Status("GREEN");
    public static Status UNDEFINED = new Status("UNDEFINED");
    public static Status ENABLED   = new Status("ENABLED");
    public static Status DISABLED  = new Status("DISABLED");
    public static Status INFORMATION  = new Status("INFO");
    private static int counter = 0;

    private final String  status;
    private final Integer index;

    private Status(String status)
    {
        this.status = status;
        this.index = new Integer(++counter);
    }

    public String toString()
    {
        return status;
    }

    public int compareTo(Object o)
    {
        // The cast means comparing with anything other than a Status throws ClassCastException.
        Status status = (Status)o;
        return index.compareTo(status.index);
    }
}
