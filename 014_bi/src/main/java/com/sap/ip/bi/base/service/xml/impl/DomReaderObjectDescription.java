package com.sap.ip.bi.base.service.xml.impl;

import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.impl.DefaultObjectDescription;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomReaderObjectDescription;

import java.util.ArrayList;
import java.util.List;

/**
 * Base object description for a dom reader.
 */
public class DomReaderObjectDescription extends DefaultObjectDescription implements IDomReaderObjectDescription {

	// The allowed root document tag names
	private final List<String> rootName = new ArrayList<String>();

	// Storage for the input information
	private Object input;

	// Determine if this implementation should support the removal of xml data
	// during processing
	private boolean removal;

	// Restart support of this reader
	private boolean restart;

	/**
	 * Constructor sets the right object type to be handled by this object
	 */
	public DomReaderObjectDescription() {
		// Binds this description to the dom reader object type, so the object factory files it
		// under that type.
		super(IDomReader.OBJECT_FACTORY_OBJECT_TYPE);
	}

	/**
	 * @return the allowed names for the root tag name
	 */
	@Override
	public String[] getRootTagNames() {
		// Returns a new array on every call, so callers cannot change the stored names through it.
		// With no names added the array is empty.
		return rootName.toArray(new String[0]);
	}

	/**
	 * add a new allowed root name to the list of valid root names
	 * 
	 * @param name
	 */
	@Override
	public void addRootTagName(String name) {
		// Null names are dropped. Duplicates are kept, so a name added twice appears twice in
		// getRootTagNames.
		if (name != null) {
			rootName.add(name);
		}
	}

	/**
	 * @return the input information
	 */
	@Override
	public Object getInput() {
		return input;
	}

	/**
	 * set the input information
	 * 
	 * @param input
	 */
	@Override
	public void setInput(Object input) {
		this.input = input;
	}

	/**
	 * set the possible removal of processed xml data in the dom reader
	 * 
	 * @param enableRemoval
	 *            activate removal support
	 */
	@Override
	public void setSupportsRemoval(boolean enableRemoval) {
		this.removal = enableRemoval;
	}

	/**
	 * set the restart capability of this dom reader
	 * 
	 * @param enableRestart
	 *            activate restart support
	 */
	@Override
	public void setSupportsRestart(boolean enableRestart) {
		this.restart = enableRestart;
	}

	/**
	 * @return if the implementation tries to remove processed xml data
	 */
	@Override
	public boolean supportsRemoval() {
		return this.removal;
	}

	/**
	 * @return if this implementation is capable of restarting the running
	 *         instance
	 */
	@Override
	public boolean supportsRestart() {
		return this.restart;
	}

}
