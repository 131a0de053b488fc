/*
 * Turns an enumeration-valued XML element into a resolved value and passes it straight to the
 * parent, keeping no value of its own. The work is done in init. The full constructor calls it,
 * and it can also be called later on an object made by the context-only constructor to supply the
 * parent and type.
 */
package com.sap.ip.mmr.xmi20;

import com.sap.ip.mmr.foundation.JmiException;

import javax.jmi.model.EnumerationType;

import org.xml.sax.Attributes;

public class XmiEnumerationValue extends XmiElement
{

    public XmiEnumerationValue(String name, Attributes attrs, 
        XmiElement parent, XmiContext context, EnumerationType type, Attributes attributes)
    {
        super(parent, context);
        this.init(parent, type, attributes);
    }
    
    public XmiEnumerationValue(XmiContext context)
    {
        super(context);
    }

    public final void init(XmiElement parent, EnumerationType type, Attributes attrs)
    {
        this.parent = parent;
        String enumValue = attrs.getValue("xmi.value");
        // escaped underscores ("\_") stand for blanks in the enumeration value
        if (enumValue != null)
        {
            // The Java literal is the regex \\_, which matches a backslash followed by an
            // underscore; for example "big\_box" becomes "big box".
            enumValue = enumValue.replaceAll("\\\\_"," ");
        }
        if (enumValue == null)
            throw new JmiException("2131"); // dev error
        // The parent must override receiveValue, because the base element's version throws.
        parent.receiveValue(context.resolveEnumerationValue(type, enumValue));
    }

}
