/*
 * Describes a member access mode by a name and a text.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.base.application.base.IObject;

public interface IMemberAccessMode extends IObject{
	
	
	public String getName();
	public String getText();
	
}
