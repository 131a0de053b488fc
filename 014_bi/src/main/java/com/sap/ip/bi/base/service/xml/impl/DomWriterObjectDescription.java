package com.sap.ip.bi.base.service.xml.impl;

import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.impl.DefaultObjectDescription;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IDomWriterObjectDescription;

/**
 * Base Implementation of the dom writer object description
 */
public class DomWriterObjectDescription extends DefaultObjectDescription implements IDomWriterObjectDescription {

	// The name of the root
	private String rootName;

	/**
	 * Constructor for the implementations handling the DomWriter object type
	 */
	public DomWriterObjectDescription() {
		// Binds this description to the dom writer object type used by the object factory.
		super(IDomWriter.OBJECT_FACTORY_OBJECT_TYPE);
	}

	/**
	 * @return the configured root tag name
	 */
	@Override
	public String getRootTagName() {
		// Null until setRootTagName is called. Unlike the reader description, only one name is
		// held and null is accepted.
		return this.rootName;
	}

	/**
	 * set the name which should be used for the root of the implementation
	 * 
	 * @param name
	 */
	@Override
	public void setRootTagName(String name) {
		rootName = name;
	}

}
