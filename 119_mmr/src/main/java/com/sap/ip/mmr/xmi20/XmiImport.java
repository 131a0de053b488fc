/*
 * Handles an XMI import element, which must carry an href attribute. On the closing tag it reads
 * the referenced document through XmiReader. It then merges that reader's collected XMI references
 * into the current context, so ids defined in the imported document can be looked up while parsing
 * this one.
 */
package com.sap.ip.mmr.xmi20;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.JmiException;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import org.xml.sax.Attributes;

public class XmiImport extends XmiElement
{
    protected final static Location location = Utilities.getUtilities().getLocation(XmiImport.class);
    private String href;
    IRepository repository = null;

    public XmiImport(XmiElement parent, XmiContext context, IRepository repository)
    {
        super(parent, context);
        this.repository = repository;
    }
    
    public XmiImport(XmiContext context)
    {
        super(context);
    }

    public XmiImport(XmiElement parent, XmiContext context,
        Attributes attrs)
    {
        super(parent, context);
        href = attrs.getValue("href");
        if (href == null)
            throw new JmiException("2132", new Object[] {attrs}); // dev error
    }

    public XmiElement endElement(String qName)
    {
        try{
            // Any failure while reading the import is logged and swallowed. Parsing then continues
            // with the parent, and no references from the import are merged.
            ReaderSAX reader = XmiReader.getReader(context, href);
            if(reader != null){
                context.putXmiReferences(reader.getContext().getXmiReferences());
            }
        }catch(Exception e){
            Repository.category.errorT(location, e.toString());
        }
    return parent;
    }
    
}
