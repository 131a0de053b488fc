package com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata;

import com.sap.ip.bi.base.application.customerexits.IExitBase;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;

import java.util.Collection;

/**
 * prepareForExtensionAccess comes first with a non-null, possibly empty collection. A null result
 * from getInfoObjectExtensions means no extension for that InfoObject.
 */
public interface IMasterDataExit extends IExitBase {

	/**
	 * MasterDataExitServiceDescription passes this field to its super constructor, so both refer
	 * to one service type.
	 */
	public static ServiceType<IMasterDataExitServiceDescription, IMasterDataExit> SERVICE_TYPE = 
		ServiceType.create(
			"BICS_MASTER_DATA_EXTENSION", 
			IMasterDataExit.class, 
			IMasterDataExitServiceDescription.class, 
			MasterDataExitServiceDescription.class);

	/**
	* This method is called once per transaction.
	* This must be called before calling getInfoObjectExtensions.
	* @param infoObjects 
	* 		A collection containing all InfoObjects used in the current
	* 		transaction. This collection can be empty but not null.
	*/
	public void prepareForExtensionAccess(Collection infoObjects);

	/**
	* Returns the appropriate extension for this infoObject.
	* This method is called for each IInfoObject, typically once per 
	* transaction.
	* @return an extension, or <code>null</code> if there is no extension.
	* 
	*/
	public IInfoObjectExtension getInfoObjectExtensions(IInfoObject infoObject);
	



}
