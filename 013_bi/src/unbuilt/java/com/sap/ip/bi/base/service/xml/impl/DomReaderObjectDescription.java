package com.sap.ip.bi.base.service.xml.impl;

import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.ObjectType;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomReaderObjectDescription;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a domx reader instance describing class of the logical component.
 */
public class DomReaderObjectDescription implements IDomReaderObjectDescription {
	/** the root tag names of this DOM reader */
	private final List<String> rootName = new ArrayList<String>();
	/** the input for the reader. */
	private Object input;
	/** defines if support of removal of guide tags is enabled */
	private boolean removal;
	/** defines if support of restart is enabled */
	private boolean restart;

	/** {@inheritDoc} */
	@Override
	public String[] getRootTagNames() {
		// Returns a new array each call, so callers cannot change the list through it.
		return rootName.toArray(new String[0]);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @param name
	 *            ignored if null
	 */
	@Override
	public void addRootTagName(final String name) {
		if (name != null) {
			rootName.add(name);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @return OBJECT_FACTORY_OBJECT_TYPE
	 */
	@Override
	public ObjectType getObjectType() {
		// Sub types are not supported: getSubType is null, hasSubType is false and setSubType does
		// nothing.
		return IDomReader.OBJECT_FACTORY_OBJECT_TYPE;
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

	@Override
	public Object getInput() {
		return input;
	}

	@Override
	public void setInput(final Object anInput) {
		this.input = anInput;
	}

	/**
	 * Both flags stay false until set.
	 */
	@Override
	public void setSupportsRemoval(final boolean removal) {
		this.removal = removal;
	}

	@Override
	public void setSupportsRestart(final boolean restart) {
		this.restart = restart;

	}

	@Override
	public boolean supportsRemoval() {
		return removal;
	}

	@Override
	public boolean supportsRestart() {
		return restart;
	}
}
