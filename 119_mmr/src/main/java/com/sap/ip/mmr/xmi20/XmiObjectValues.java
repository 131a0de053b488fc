/*
 * Gathers the values of nested instance or reference elements, each resolved through the context
 * and reported back via receiveValue, and passes the whole list to the parent on the closing tag.
 */
package com.sap.ip.mmr.xmi20;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class XmiObjectValues extends XmiElement
{
    private List values = new ArrayList();

    public XmiObjectValues(XmiElement parent, XmiContext context)
    {
        super(parent, context);
    }

    public XmiElement startSubElement(String qName, Attributes attrs)
    {
        return context.resolveInstanceOrReference(this, qName, attrs);
    }

    public void receiveValue(Object value)
    {
        values.add(value);
    }

    public XmiElement endElement(String qName)
    {
        parent.receiveValue(values);
        return parent;
    }
}
