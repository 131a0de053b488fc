package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;

import java.util.Date;

/**
 * The interface for MD - hierarchy object. The hierarchy is based on basic characteristic.
 * 
 * This interface is an abstraction for all MD-hierarchy objects. This is the base for all query specific super interfaces of
 * MD-hierarchy objects.
 * 
 * 
 */
public interface IProviderMdHierarchy extends IObject, IProviderCapability {
	/**
	 * public TechName
	 * 
	 * @return Name of the hierarchy as it is stored in metadata
	 */
	public String getHierarchyName();

	/**
	 * Returns a string which represents the version of the hierarchy If the provider does not support hierarchy versions this
	 * method shall return null.
	 * 
	 * @return The version of the hierarchy. May be null
	 */
	public String getVersion();

	/**
	 * Returns the date from when to the hierarchy is valid.
	 * 
	 * @return The valid from date as Java Date
	 */
	public Date getValidFrom();

	/**
	 * Returns the date to when to the hierarchy is valid.
	 * 
	 * @return The valid to date as Java Date
	 */
	public Date getValidTo();

	/**
	 * Gets the default drill level.
	 * 
	 * @return the default drill level
	 */
	public int getDefaultDrillLevel();

}
