/*
 * Every child element is handed to a plain XmiElement, and the closing tag returns control to the
 * parent. That is how the whole subtree is passed over without effect.
 */
package com.sap.ip.mmr.xmi20;

import org.xml.sax.Attributes;

/**
 * Handler for XMI.difference. Differences (XMI.add, XMI.delete, XMI.replace) are not applied
 * by this reader; the element and its content are read over.
 */
public class XmiDifference extends XmiElement
{
    public XmiDifference(XmiElement parent, XmiContext context, Attributes attrs)
    {
        super(parent, context);
    }

    public XmiElement startSubElement(String qName, Attributes attrs)
    {
        return new XmiElement(this, context);
    }

    public XmiElement endElement(String qName)
    {
        return parent;
    }
}
