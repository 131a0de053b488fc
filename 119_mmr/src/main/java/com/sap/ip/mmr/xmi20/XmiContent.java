/*
 * Handles the children of the XMI content element by dispatching on what each element name
 * resolves to. An association starts a link reader, and anything unrecognised becomes an instance
 * or a reference. An attribute starts a value reader; its result comes back through receiveValue
 * and is written to the class proxy. currentAttribute carries the attribute from startSubElement
 * to receiveValue.
 */
package com.sap.ip.mmr.xmi20;

import javax.jmi.model.Association;
import javax.jmi.model.Attribute;
import javax.jmi.model.MofClass;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefPackage;

import org.xml.sax.Attributes;

/**
 * Handler for XMI.content: the top-level instances, the links of associations and the values
 * of classifier-level attributes, which are set on the class proxy.
 */
public class XmiContent extends XmiElement
{
    private Attribute currentAttribute = null;

    public XmiContent(XmiElement parent, XmiContext context)
    {
        super(parent, context);
    }

    public XmiElement startSubElement(String qName, Attributes attrs)
    {
        // Cleared for every child, so a value arriving after a non-attribute child is ignored in
        // receiveValue.
        currentAttribute = null;
        Object ref = context.resolveElementName(qName);
        XmiElement child = null;
        if (ref instanceof Association)
            child = new XmiAssociationElement(this, context, (Association) ref);
        else if (ref instanceof Attribute)
        {
            currentAttribute = (Attribute) ref;
            // The value handler is returned without being added as a child; it reports back
            // through receiveValue.
            return context.resolveValue(this, currentAttribute.getType(), attrs);
        }
        else
            child = context.resolveInstanceOrReference(this, qName, attrs);
        // resolveInstanceOrReference can give null; then nothing is added and null is returned.
        if (child != null)
            this.addChild(child);
        return child;
    }

    /**
     * Values reach this element only for classifier-level attributes.
     */
    public void receiveValue(Object value)
    {
        if (currentAttribute == null)
            return;
        // The attribute's container is cast to MofClass; its package proxy supplies the class
        // proxy that receives the value.
        MofClass mofClass = (MofClass) currentAttribute.getContainer();
        RefClass proxy = ((RefPackage) context.findProxy(mofClass)).refClass(mofClass);
        proxy.refSetValue(currentAttribute, value);
    }

    public XmiElement endElement(String qName)
    {
        return parent;
    }
}
