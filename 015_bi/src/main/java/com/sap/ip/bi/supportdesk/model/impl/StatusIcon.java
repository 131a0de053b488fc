/*
 * Sortable wrapper around a Status for icon display; both its ordering and its text come from the
 * wrapped Status.
 */
package com.sap.ip.bi.supportdesk.model.impl;

import com.sap.ip.bi.supportdesk.model.Status;

public class StatusIcon implements Comparable
{
    private final Status status;

    public StatusIcon(Status status)
    {
        this.status = status;
    }

    public Status getStatus()
    {
        return status;
    }

    public int compareTo(Object o)
    {
        StatusIcon otherStatusIcon = (StatusIcon)o;
        Status otherStatus = otherStatusIcon.getStatus();
        return this.status.compareTo(otherStatus);
    }

    public String toString()
    {
        return status.toString();
    }
    
    /**
     * true maps to GREEN and false to RED, so under Status order an icon for false sorts before an
     * icon for true.
     */
    public static StatusIcon fromBoolean(boolean flag)
    {
        if (flag)
            return new StatusIcon(Status.GREEN);
        else
            return new StatusIcon(Status.RED);
    }
}
