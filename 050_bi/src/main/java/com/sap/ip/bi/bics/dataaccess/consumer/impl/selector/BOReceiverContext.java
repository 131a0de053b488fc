/*
 * Holds the descriptive strings of a receiver context: name, namespace, node name and namespace,
 * CCTS name and namespace, and a system alias. Each setter stores its value and the matching
 * getter returns it unchanged. No value is checked or defaulted, so a getter returns null until
 * its setter has run. Selections are kept in a single list that the instance owns.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IBOReceiverContext;

import java.util.ArrayList;
import java.util.List;

class BOReceiverContext implements IBOReceiverContext {
	/**
	 * Created once and never replaced; getSelection hands out this same list, so entries that
	 * callers add stay visible to every later call.
	 */
	private final List selections = new ArrayList();

	public BOReceiverContext() {
	}

	private String name;
	private String namespace;
	private String nodeName;
	private String nodeNamespace;
	private String cctsName;
	private String cctsNamespace;
	private String systemAlias;

	public void setName(String name) {
		this.name = name;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public void setNodeNamespace(String nodeNamespace) {
		this.nodeNamespace = nodeNamespace;
	}

	public void setCCTSName(String name) {
		this.cctsName = name;
	}

	public void setCCTSNamespace(String ns) {
		this.cctsNamespace = ns;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setObjectBasedNavigationSystemAlias(String systemAlias) {
		this.systemAlias = systemAlias;
	}

	public List getSelection() {
		return selections;
	}

	public String getName() {
		return name;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getNodeName() {
		return nodeName;
	}

	public String getNodeNamespace() {
		return nodeNamespace;
	}

	public String getCCTSName() {
		return cctsName;
	}

	public String getCCTSNamespace() {
		return cctsNamespace;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getObjectBasedNavigationSystemAlias() {
		return systemAlias;
	}

	public IMdInfoObject getInfoObject() {
		return null;
	}
}
