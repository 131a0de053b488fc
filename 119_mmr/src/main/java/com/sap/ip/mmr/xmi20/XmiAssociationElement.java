/*
 * Handles an XMI association element whose children name pairs of objects to link. A child may
 * refer by xmi.idref, by href to an external document, or carry an xmi.id, in which case it goes
 * to the context as an instance or reference. The first object of a pair is held until its partner
 * arrives by either path, and the pair is then linked through the association proxy. A link that
 * already exists is not added again.
 */
package com.sap.ip.mmr.xmi20;

import com.sap.ip.mmr.foundation.JmiException;

import javax.jmi.model.Association;
import javax.jmi.reflect.RefAssociation;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

import org.xml.sax.Attributes;

public class XmiAssociationElement extends XmiElement {
	private RefAssociation refAssoc = null;
	private Association assoc;
	private RefObject firstObj = null;
	/**
	 * Set when startSubElement returns this element itself, so that child's end tag is consumed
	 * here instead of ending the association.
	 */
	private boolean endOfSubElementExpected = false;
	
	public XmiAssociationElement( XmiElement parent, XmiContext context, Association assoc){
		super( parent, context);
		this.assoc = assoc;
	}
	
	@Override
	public XmiElement startSubElement(String qName, Attributes attrs){
		RefObject obj = null;
		if ( attrs.getValue( "xmi.id") != null)
			return context.resolveInstanceOrReference( this, qName, attrs);
		String xmiId = attrs.getValue( "xmi.idref");
		if ( xmiId == null){
			xmiId = attrs.getValue( "href");
			obj = (RefObject)context.initExternal( xmiId);
		} else 
			obj = this.context.getReference( xmiId);
		if ( obj == null) throw new JmiException("2107", new Object[]{xmiId});
		
		if ( firstObj != null){
			if ( refAssoc.refLinkExists( firstObj, obj) == false)
				refAssoc.refAddLink( firstObj, obj);
			firstObj = null;
		} else {
			if ( refAssoc == null)
				refAssoc = ((RefPackage)this.context.findProxy(assoc)).refAssociation( assoc); 
			firstObj = obj;
		}
		endOfSubElementExpected = true;
		return this;
	}
	
	@Override
	public void receiveValue( Object obj){
		if ( firstObj != null){
			if ( refAssoc.refLinkExists( firstObj, (RefObject)obj) == false)
				refAssoc.refAddLink( firstObj, (RefObject)obj);
			firstObj = null;
		} else {
			if ( refAssoc == null)
				refAssoc = ((RefPackage)this.context.findProxy(assoc)).refAssociation( assoc); 
			firstObj = (RefObject)obj;
		}
	}

	@Override
	public XmiElement endElement(String qName){
		if ( endOfSubElementExpected){
			endOfSubElementExpected = false;
			return this;
		} 
		return parent;
	}
}
