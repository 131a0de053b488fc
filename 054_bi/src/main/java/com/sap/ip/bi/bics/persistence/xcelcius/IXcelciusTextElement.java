package com.sap.ip.bi.bics.persistence.xcelcius;

/**
 * Represents a markup text element
 */
public interface IXcelciusTextElement
{
    /**
     * A text longer than 255 characters is stored as several rows under one key and joined again
     * on load.
     */
    public String getText();

    public String getKey();

    public int getMaximumLength();
}
