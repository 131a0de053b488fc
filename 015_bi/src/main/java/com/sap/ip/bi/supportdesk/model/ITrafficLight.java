/*
 * Anything that reports a Status for display as a traffic light.
 */
package com.sap.ip.bi.supportdesk.model;

public interface ITrafficLight
{
    public Status getStatus();
}
