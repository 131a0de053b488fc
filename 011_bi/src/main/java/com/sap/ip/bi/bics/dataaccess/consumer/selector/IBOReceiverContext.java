package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdBusinessObjectContext;

import java.util.List;

/**
 * Use this object to add additional BusinessObject information
 * to the {@link ISelector} Object.
 * 
 */
public interface IBOReceiverContext extends IMdBusinessObjectContext {
	/**
	 * Set the BusinessObject Name as string
	 * 
	 * @param name
	 *            BusinessObject Name
	 */
	public void setName(String name);

	/**
	 * Set the BusinessObject Namespace as string
	 * 
	 * @param namespace
	 *            BusinessObject Namespace
	 */
	public void setNamespace(String namespace);

	/**
	 * Set the NodeName of the BusinessObject as string
	 * 
	 * @param nodeName
	 *            NodeName
	 */
	public void setNodeName(String nodeName);

	/**
	 * Set the Node Namespace of the BusinessObject as string
	 * 
	 * @param nodeNamespace
	 *            Node Namespace
	 */
	public void setNodeNamespace(String nodeNamespace);

	/**
	 * Set the CCTSName as string
	 * 
	 * @param cctsName
	 *            CCTSName
	 */
	public void setCCTSName(String cctsName);

	/**
	 * Set the CCTSNamespace as string
	 * 
	 * @param cctsNamespace
	 *            CCTSNamespace
	 */
	public void setCCTSNamespace(String cctsNamespace);

	/**
	 * 
	 * @param objectBasedNavigationSystemAlias
	 *            ObjectBasedNavigationSystemAlias
	 */
	public void setObjectBasedNavigationSystemAlias(String objectBasedNavigationSystemAlias);

	/**
	 * List of selections
	 * 
	 * @return Returns a Reference String List of the selections
	 */
	public List<String> getSelection();
}
