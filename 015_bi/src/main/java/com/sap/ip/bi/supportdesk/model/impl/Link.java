/*
 * Immutable pair of link text and URL; TableModelCellRenderer shows the text and opens the URL in
 * a new window on click.
 */
package com.sap.ip.bi.supportdesk.model.impl;

import com.sap.ip.bi.supportdesk.model.ILink;

/**
 * A link shown in a check message: its text and the URL it opens.
 */
public class Link implements ILink
{
    private final String description;
    private final String url;

    public Link(String description, String url)
    {
        this.description = description;
        this.url = url;
    }

    public String getDescription()
    {
        return description;
    }

    public String getUrl()
    {
        return url;
    }

    public String toString()
    {
        // Returns the text, not the URL.
        return description;
    }
}
