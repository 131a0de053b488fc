package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdStructure;

/**
 * This interface defines the selector service API related
 * functionality of the structure infrastructure.
 *
 */
public interface IStructure extends ICharacteristic, IMdStructure {
	/**
	 * Prefix for structure name aliases; the trailing underscore is part of the value.
	 */
	static final String STRUCTURE_NAME_ALIAS_PREFIX = "STRUCTURE_";
}
