/*
 * Marker interface for provider objects that extends IObjectExt and adds no members.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base;

import com.sap.ip.bi.base.application.base.IObjectExt;

public interface IBIProviderObject 
	extends IObjectExt {
	
}
