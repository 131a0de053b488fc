/*
 * Default behaviour for object-service nodes: most getters return OsNodeType.UNKNOWN, false or
 * null, so a subclass overrides only what it knows. getId and getName both delegate to
 * getTechnicalName, so overriding that one method sets all three. toString builds a label from
 * getType, getName and getText. The search-related methods hand back fresh empty maps and a new
 * OsSearchCriteria on every call.
 */
package com.sap.ip.bi.bics.objectservices.generic.impl;

import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.bics.objectservices.generic.IOsNode;
import com.sap.ip.bi.bics.objectservices.generic.OsAttributeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchCriteria;
import com.sap.ip.bi.bics.objectservices.search.impl.OsSearchCriteria;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Base class for all OS nodes (Provider and consumer)
 * 
 *
 */
public abstract class OsNode implements IOsNode {

	public OsNode() {
		super();
	}

	/**
	 * @see IOsNode#getType()
	 */
	@Override
	public OsNodeType getType() {
		return OsNodeType.UNKNOWN;
	}
	
	/**
	 * @see IOsNode#getIconType()
	 */
	@Override
	public OsNodeType getIconType()
	{
		return OsNodeType.UNKNOWN;
	}

	/**
	 * @see IOsNode#getHierarchyType()
	 */
	@Override
	public OsNodeType getHierarchyType() {
		return OsNodeType.UNKNOWN;
	}

	/**
	 * @see IOsNode#isFolder()
	 */
	@Override
	public boolean isFolder() {
		return false;
	}
	/**
	 * @see IOsNode#getText()
	 */
	@Override
	public String getText() {
		return null;
	}
	/**
	 * @see IOsNode#getId()
	 */
	@Override
	public String getId() 
	{
		// With no override of getTechnicalName this yields null, and so does getName below.
		return getTechnicalName();
	}
	/**
	 * @see IOsNode#getName()
	 */
	@Override
	public String getName() {
		return getTechnicalName();
	}
	/**
	 * @see IOsNode#getAlternativeName()
	 */
	@Override
	public String getAlternativeName() {
		return null;
	}
	/**
	 * @see IOsNode#getTechnicalName()
	 */
	@Override
	public String getTechnicalName() 
	{
		return null;
	}
	/**
	 * @see IOsNode#getNativePath()
	 */
	@Override
	public String getNativePath() 
	{
		return null;
	}
	/**
	 * @see IOsNode#getProperties()
	 */
	@Override
	public Properties getProperties()
	{
		return null;
	}
	
	/**
	 * @see IOsNode#addToHistory()
	 */
	@Override
	public void addToHistory()
	{
		
	}
	/**
	 * @see IOsNode#getAttributeValue(OsAttributeType)
	 */
	@Override
	public Object getAttributeValue(OsAttributeType attributeType) {
		return null;
	}
	
	/**
	 * @see IOsNode#createPortalObject(String,IParameterList,List)
	 */
    @Override
    public boolean createPortalObject(String name, IParameterList paramList, List childobjects){
    	// Portal object creation fails with an exception here rather than returning false, so
    	// callers only get a boolean from subclasses that override it.
    	throw new UnsupportedOperationException();
	}
    

    /**
	 * @see IOsNode#getSearchAttributesUnion()
	 */
	@Override
	public Map getSearchAttributesUnion()
	{
		// A new HashMap is built on each call, so no two callers share one map and changes to it
		// do not carry over.
		return new HashMap();
	}

	/**
	 * @see IOsNode#getSearchAttributesIntersection()
	 */
	@Override
	public Map getSearchAttributesIntersection()
	{
		return new HashMap();
	}
	
	
	/**
	 * @see IOsNode#createSearchCriteria()
	 */
	@Override
	public IOsSearchCriteria createSearchCriteria()
	{
		return new OsSearchCriteria();
	}

	/**
	 * String representation of the object.
	 * 
	 * @return String representation of the object.
	 */
	public String toString()
	{
		// For example, type text "T", name "Q1" and text "Sales" give T: Q1 ("Sales"); a null name
		// is appended as "null".
		StringBuffer buffer = new StringBuffer();
		buffer.append(getType().toString());
		buffer.append(": ");
		buffer.append(getName());
		// The quoted text is appended only when it exists and adds something, so text equal to the
		// name, or a null text, leaves just "type: name".
		if((getText() != null) && !getText().equals(getName()))
		{
			buffer.append(" (\"");
			buffer.append(getText());
			buffer.append("\")");
		}
		return buffer.toString();
	}
}
