package com.sap.ip.mmr.mof14.generic;

import javax.jmi.reflect.RefBaseObject;

/**
 * Interface specification for generic model editor extensions.
 */
public interface IRefClass {

	/**
	 *	Delete a single instance of this class.
	 *
	 *	@param instance The JMI object that is to be deleted.
	 *
	 */
	void deleteInstance(RefBaseObject instance);

	/**
	 *	Delete all of the instances of this class.
	 */
	void deleteInstances();

}
