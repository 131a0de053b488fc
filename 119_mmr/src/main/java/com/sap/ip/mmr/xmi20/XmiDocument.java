/*
 * Handles the root XMI element of a SAX parse. The constructor stores the xmi.version attribute in
 * the shared context, and each nested tag becomes a child handler chosen by its name: content,
 * import and difference tags get their own handlers, and any other tag gets a plain element. When
 * the closing XMI tag arrives, the context is told to finish and control returns to the parent.
 */
package com.sap.ip.mmr.xmi20;

import org.xml.sax.Attributes;

public class XmiDocument extends XmiElement
{
    public XmiDocument(XmiElement parent, XmiContext context,
        Attributes attrs)
    {
        super(parent, context);
        String xmiVersion = 
            attrs.getValue("xmi.version");
        if (context != null)
            context.setXmiVersion(xmiVersion);
    }

    public XmiElement startSubElement(String qName, Attributes attrs)
    {
        XmiElement child = null;
        if (qName.equals("XMI.content"))
            child = new XmiContent(this, context);
        else if (qName.equals("XMI.import"))
            child = new XmiImport(this, context, attrs);
        else if (qName.equals("XMI.difference"))
            child = new XmiDifference(this, context, attrs);
        else
            child = new XmiElement(this, context);
        if (child != null)
            this.addChild(child);
        return child;
    }

    public XmiElement endElement(String qName)
    {
        // Any other closing tag returns this element, so the parser keeps sending events here;
        // only the XMI tag ends the document.
        if (qName.equals("XMI"))
        {
            context.finish();
            return parent;
        }
        else
            return this;
    }

}
