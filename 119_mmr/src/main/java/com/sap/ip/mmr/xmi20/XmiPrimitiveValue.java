/*
 * One reusable handler serves many values. init rebinds it to a parent, a type and the attributes
 * before each value, and characters collects the text. endElement converts the text, delivers it
 * to the parent and returns that parent as the next handler.
 */
package com.sap.ip.mmr.xmi20;

import javax.jmi.model.PrimitiveType;

import org.xml.sax.Attributes;

/**
 * Reads the value of a primitive type: the text of the element (or its xmi.value attribute),
 * converted to the Java value of the type and passed to the parent when the element closes.
 * XmiContext shares one instance that init prepares for each value.
 */
public class XmiPrimitiveValue extends XmiElement
{
    private PrimitiveType type;
    private StringBuffer text = new StringBuffer();
    private String attributeValue;

    public XmiPrimitiveValue(XmiContext context)
    {
        super(context);
    }

    public final void init(XmiElement parent, PrimitiveType type, Attributes attrs)
    {
        this.parent = parent;
        this.type = type;
        // Clearing the buffer lets the shared instance be reused without text from the previous
        // value carrying over.
        this.text.setLength(0);
        this.attributeValue = attrs.getValue("xmi.value");
    }

    public void characters(char[] buf, int offset, int len)
    {
        text.append(buf, offset, len);
    }

    public XmiElement endElement(String qName)
    {
        // An xmi.value attribute takes precedence over the element text, even when text was also
        // collected.
        String asText = attributeValue != null ? attributeValue : text.toString();
        XmiElement p = parent;
        p.receiveValue(context.resolvePrimitiveValue(type, asText));
        return p;
    }
}
