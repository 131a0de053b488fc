package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

/**
 * Mark interface providing business object context metadata.
 * 
 */
public interface IProviderMdBusinessObjectContext {

	/**
	 * Name of the BO (business object) assigned to this object
	 * 
	 * If this is <b>not</b> null, the InfoObject is a BOC (Business Object Context) characteristic
	 * 
	 * This property only exists when a provider supplies InfoObjects of more than one IBusinessObject
	 * 
	 * @return if defined, the IBusinessObject technical name
	 */
	public String getName();

	/**
	 * Namespace of the BO (business object) assigned to this object
	 * 
	 * If this is <b>not</b> null, the InfoObject is a BOC (Business Object Context) characteristic
	 * 
	 * This property only exists when a provider supplies InfoObjects of more than one IBusinessObject
	 * 
	 * @return if defined, namespace of the IBusinessObject
	 */
	public String getNamespace();

	/**
	 * Name of the CBO (context node) assigned to this object
	 * 
	 * If this is <b>not</b> null, the InfoObject is a BOC (Business Object Context) characteristic
	 * 
	 * This property only exists when a provider supplies InfoObjects of more than one IBusinessObject
	 * 
	 * @return if defined, the context node name
	 */
	public String getNodeName();

	/**
	 * Namespace of the CBO (context node) assigned to this object
	 * 
	 * If this is <b>not</b> null, the InfoObject is a BOC (Business Object Context) characteristic
	 * 
	 * This property only exists when a provider supplies InfoObjects of more than one IBusinessObject
	 * 
	 * @return if defined, namespace of the context node
	 */
	public String getNodeNamespace();

	/**
	 * CCTS object name of the object
	 * 
	 * If this is <b>not</b> null, the InfoObject is a CCTS characteristic
	 * 
	 * This property only exists when a provider supplies CCTS objects
	 * 
	 * @return if defined, the CCTS object name
	 */
	public String getCCTSName();

	/**
	 * CCTS object namespace of the object
	 * 
	 * If this is <b>not</b> null, the InfoObject is a CCTS characteristic
	 * 
	 * This property only exists when a provider supplies CCTS objects
	 * 
	 * @return if defined, the CCTS object namespace
	 */
	public String getCCTSNamespace();

	/**
	 * Object based navigation system alias assigned to this object
	 * 
	 * If this is <b>not</b> null, the InfoObject supports object based navigation.
	 * 
	 * @return if defined, the object based system alias
	 */
	public String getObjectBasedNavigationSystemAlias();
}
