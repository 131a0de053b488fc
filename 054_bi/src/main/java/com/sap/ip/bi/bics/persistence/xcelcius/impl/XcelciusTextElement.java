/*
 * Text element with a fixed key, a fixed maximum length and a replaceable text. The maximum length
 * is returned as stored, and setText does not compare the new text with it.
 */
package com.sap.ip.bi.bics.persistence.xcelcius.impl;

import com.sap.ip.bi.bics.persistence.xcelcius.IXcelciusTextElement;

/**
 * An implementation of IXcelciusTextElement for use with the project
 */
public class XcelciusTextElement implements IXcelciusTextElement
{
    private final String key;
    private String text;
    private final int maximumLength;

    public XcelciusTextElement(String key, String text, int maximumLength)
    {
        super();
        this.key = key;
        this.text = text;
        this.maximumLength = maximumLength;
    }

    public String getKey()
    {
        return key;
    }

    public String getText()
    {
        return text;
    }

    /**
     * Continuation rows of the backend append their text to the element.
     */
    public void setText(String text)
    {
        this.text = text;
    }

    public int getMaximumLength()
    {
        return maximumLength;
    }

}
