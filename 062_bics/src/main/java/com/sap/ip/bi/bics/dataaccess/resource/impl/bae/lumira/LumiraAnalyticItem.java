/*
 * Immutable value holding the two strings listed for one stored analytic; both are kept as given,
 * with no check for null or empty.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.lumira;

/**
 * One stored analytic as listed by the item list procedure: its UUID and its item name.
 */
public class LumiraAnalyticItem
{
    private final String name;
    private final String title;

    public LumiraAnalyticItem(String name, String title)
    {
        this.name = name;
        this.title = title;
    }

    public String getName()
    {
        return name;
    }

    public String getTitle()
    {
        return title;
    }
}
