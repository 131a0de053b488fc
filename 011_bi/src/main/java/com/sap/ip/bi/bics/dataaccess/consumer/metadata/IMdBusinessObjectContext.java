package com.sap.ip.bi.bics.dataaccess.consumer.metadata;

/**
 * Business Object Context for a Metadata InfoObject
 * 
 */
public interface IMdBusinessObjectContext {

	/**
	 * Returns name of business object context
	 * 
	 * @return business object name
	 */
	public String getName();
	
	/**
	 * Returns namespace of business object context
	 * 
	 * @return business object namespace
	 */
	public String getNamespace();
	
	/**
	 * Returns name of node
	 * 
	 * @return node name
	 */
	public String getNodeName();
	
	/**
	 * Returns namespace of node
	 * 
	 * @return node namespace
	 */
	public String getNodeNamespace();
	
	/**
	 * Returns CCTS name
	 * 
	 * @return CCTS name
	 */
	public String getCCTSName();
	
	/**
	 * Returns CCTS namespace
	 * 
	 * @return CCTS namespace
	 */
	public String getCCTSNamespace();
	
	/**
	 * Returns system alias
	 * 
	 * @return system alias
	 */
	public String getObjectBasedNavigationSystemAlias();
	
	/**
	 * Returns InfoObject
	 * 
	 * @return infoObject
	 */
	public IMdInfoObject getInfoObject();
	
}
