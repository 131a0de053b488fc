package com.sap.ip.mmr.xmi20;

import com.sap.ip.mmr.foundation.JmiException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Base node of the SAX handler tree. Each start tag returns the element that takes the following
 * events, and each end tag returns the element to resume.
 */
public class XmiElement
{
    protected XmiElement parent;
    protected XmiContext context;
    protected List children = new ArrayList(1);
    
    public XmiElement(XmiElement parent, XmiContext context)
    {
        this.parent = parent;
        this.context = context;
    }
    
    public XmiElement(XmiContext context)
    {
        this.context = context;
    }
    
    public XmiElement startSubElement(String qName, Attributes attrs)
    {
        return this; // do nothing; should be overriden in each element
    }
    
    public XmiElement endElement(String qName)
    {
        return this.parent; // do nothing; should be overriden in each element
    }
    
    public void characters(char[] buf, int offset, int len)
    {
        // do nothing by default
    }
    
    /**
     * Child elements that carry values pass them up through this method. Elements that take no
     * values reject the call.
     */
    public void receiveValue(Object obj)
    {
        // should not be called for non-valued types
        throw new JmiException("2130"); // dev error
    }
    
    public void addChild(XmiElement xmiElement)
    {
        this.children.add(xmiElement);
    }
    
    public Iterator iterator()
    {
        return children.iterator();
    }
}
