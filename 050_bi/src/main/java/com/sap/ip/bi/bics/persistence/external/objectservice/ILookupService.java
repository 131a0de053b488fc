package com.sap.ip.bi.bics.persistence.external.objectservice;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.persistence.external.objectservice.impl.LookupServiceDescription;

import java.util.List;
import java.util.Properties;

/**
 * A service that returns objects associated with BICS cube object lookup records.
 */
public interface ILookupService extends ISystemService
{
	/**
	 * The service type for this service.
	 */
	public static final ServiceType<ILookupServiceDescription, ILookupService> SERVICE_TYPE =
		ServiceType.create(
			"BICS_EXTERNAL_CUBE_OBJECT_SERVICE_LOOKUP",
			ILookupService.class,
			ILookupServiceDescription.class,
			LookupServiceDescription.class);

	/**
	 * Gets an object for the given record description.
	 * 
	 * @param recordDescription
	 *            a record description
	 * @return an object that corresponds to the recordDescription
	 */
	ILookupRecord getDetails(String recordDescription);

	/**
	 * Creates an empty record.
	 * 
	 * @return the empty record
	 */
	ILookupRecord createLookupRecord();

	/**
	 * Fill the object ids of the provided records.
	 * 
	 * @param lookupRecords
	 *            a array of records
	 */
	public void getObjectIds(ILookupRecord[] lookupRecords);

	/**
	 * Retrieves a list of records that satisfy the provided condition.
	 * 
	 * @param recordDescription
	 *            a string representation of the record
	 * @param condition
	 *            the list of properties to be matched to the records
	 * @return list of records that satisfy the condition
	 */
	List getLookupRecords(String recordDescription, Properties condition);
}
