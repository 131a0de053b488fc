/*
 * A mutable holder for business-object context values, namely seven strings and a list of
 * selection strings. Each setter stores its argument as given, including null, and the matching
 * getter returns it unchanged. Nothing is validated or copied. Each string stays null until its
 * setter runs, and no call order is required. getSelection hands out the internal list itself, so
 * callers add selections by changing that list directly. getInfoObject returns null.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoObject;

import java.util.ArrayList;
import java.util.List;

/**
 * BOReceiverContext
 */
class BOReceiverContext implements IBOReceiverContext {

	/**
	 * Each field starts as null and holds the last value passed to its setter, so calling a setter
	 * twice keeps only the second value.
	 */
	private String			name;
	private String			namespace;
	private String			nodeName;
	private String			nodeNamespace;
	private String			cctsName;
	private String			cctsNamespace;
	private String			systemAlias;
	/**
	 * Final and created once per instance, so getSelection never returns null and every caller
	 * gets the same list object; its contents change only through that returned reference.
	 */
	private final List<String>	selections	= new ArrayList<String>();

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.selector.IBOReceiverContext#setName
	 * (java.lang.String)
	 */

	@Override
	public void setName(String name) {
		this.name = name;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.selector.IBOReceiverContext#setNamespace
	 * (java.lang.String)
	 */

	@Override
	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.selector.IBOReceiverContext#setNodeName
	 * (java.lang.String)
	 */

	@Override
	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.selector.IBOReceiverContext#setNodeNamespace
	 * (java.lang.String)
	 */

	@Override
	public void setNodeNamespace(String nodeNamespace) {
		this.nodeNamespace = nodeNamespace;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.selector.IBOReceiverContext#setCCTSName
	 * (java.lang.String)
	 */

	@Override
	public void setCCTSName(String cctsName) {
		this.cctsName = cctsName;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.selector.IBOReceiverContext#setCCTSNamespace
	 * (java.lang.String)
	 */

	@Override
	public void setCCTSNamespace(String cctsNamespace) {
		this.cctsNamespace = cctsNamespace;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.selector.IBOReceiverContext#setObjectBasedNavigationSystemAlias
	 * (java.lang.String)
	 */

	@Override
	public void setObjectBasedNavigationSystemAlias(String systemAlias) {
		// Stored under the field systemAlias, which getObjectBasedNavigationSystemAlias returns.
		this.systemAlias = systemAlias;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.selector.IBOReceiverContext#getSelection
	 * ()
	 */

	@Override
	public List<String> getSelection() {
		// Returns the backing list rather than a copy, so any addition or removal by the caller
		// changes this context's selections for every later reader.
		return selections;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdBusinessObjectContext
	 * #getName()
	 */

	@Override
	public String getName() {
		return name;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdBusinessObjectContext
	 * #getNamespace()
	 */

	@Override
	public String getNamespace() {
		return namespace;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdBusinessObjectContext
	 * #getNodeName()
	 */

	@Override
	public String getNodeName() {
		return nodeName;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdBusinessObjectContext
	 * #getNodeNamespace()
	 */

	@Override
	public String getNodeNamespace() {
		return nodeNamespace;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdBusinessObjectContext
	 * #getCCTSName()
	 */

	@Override
	public String getCCTSName() {
		return cctsName;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdBusinessObjectContext
	 * #getCCTSNamespace()
	 */

	@Override
	public String getCCTSNamespace() {
		return cctsNamespace;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdBusinessObjectContext
	 * #getObjectBasedNavigationSystemAlias()
	 */

	@Override
	public String getObjectBasedNavigationSystemAlias() {
		return systemAlias;
	}

    /**
     * Returns null in every case, because this class stores no info object.
     */
    public IMdInfoObject getInfoObject() {
        return null;
    }

}
