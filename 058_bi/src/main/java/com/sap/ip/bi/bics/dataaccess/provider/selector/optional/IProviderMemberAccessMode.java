package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.base.application.base.IObject;

/**
 *  Contains data of the members access mode: its name and its text.
 *  
 * @see IProviderMemberAccessModeSupport
 */

public abstract interface IProviderMemberAccessMode
  extends IObject
{
	/**
	 * Extends IObject, so every mode also carries the base object contract.
	 */
	public abstract String getName();

	public abstract String getText();  
}
