package com.sap.ip.bi.alv.rendering;

import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

/**
 * Instances of classes which implement this interface can give access to view attributes.
 */
public interface IAlvViewAccessor
{
	IAlvApiInternal getInternalApi();

	IWDContext getContext();

	/**
	 * Read once by the ALVTableRenderer constructor to build its render info.
	 */
	ALVSettings getSettings();

	IWDViewController getViewController();
}
