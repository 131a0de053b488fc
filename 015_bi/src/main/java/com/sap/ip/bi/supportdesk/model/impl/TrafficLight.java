/*
 * Status holder shown as a traffic light, ordered by the wrapped Status and printed as its label.
 */
package com.sap.ip.bi.supportdesk.model.impl;

import com.sap.ip.bi.supportdesk.model.ITrafficLight;
import com.sap.ip.bi.supportdesk.model.Status;

public class TrafficLight implements ITrafficLight, Comparable
{
    private final Status status;

    public TrafficLight(Status status)
    {
        this.status = status;
    }

    public Status getStatus()
    {
        return status;
    }

    public int compareTo(Object o)
    {
        // The other object only needs to implement ITrafficLight; it does not have to be a
        // TrafficLight.
        ITrafficLight otherTrafficLight = (ITrafficLight)o;
        Status otherStatus = otherTrafficLight.getStatus();
        return status.compareTo(otherStatus);
    }

    public String toString()
    {
        return status.toString();
    }
}
