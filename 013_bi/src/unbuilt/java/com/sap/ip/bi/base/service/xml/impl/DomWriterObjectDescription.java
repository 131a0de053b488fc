package com.sap.ip.bi.base.service.xml.impl;

import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.ObjectType;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IDomWriterObjectDescription;

/**
 * These are the methods used to describe a dom writer object
 */
public class DomWriterObjectDescription implements IDomWriterObjectDescription {

	// members
	/** the root tag name of this DOM writer */
	private String rootName;

	/**
	 * {@inheritDoc}
	 * 
	 * @return a non null name if it has been specified, otherwise null.
	 */
	@Override
	public String getRootTagName() {
		return rootName;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @param name
	 *            the root tag name
	 */
	@Override
	public void setRootTagName(final String name) {
		rootName = name;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @return OBJECT_FACTORY_OBJECT_TYPE
	 */
	@Override
	public ObjectType getObjectType() {
		// Sub types are not supported; setSubType has no effect.
		return IDomWriter.OBJECT_FACTORY_OBJECT_TYPE;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @return always null
	 */
	@Override
	public String getSubType() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @return always false
	 */
	@Override
	public boolean hasSubType() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @param subType
	 *            ignored
	 */
	@Override
	public void setSubType(final String subType) {
	}
}
