/*
 * Presentation list that is set up from a named integer field of an RFC structure for one provider
 * info object. It checks entries against a supported list, and a strict flag decides how
 * unsupported entries are handled.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderInfoObject;

public interface IRequestedPresentationListBase
	extends IObjectListBase<Presentation>
{
	public void setupRequestedPresentationList(
			ProviderInfoObject infoObject,
			IUnmodifiableList<Presentation> supportedObjects, 
			IRfcStructure containingStructure,
			String fieldName,
			boolean strict);
}
