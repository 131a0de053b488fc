/*
 * Exposes attributes in three views: all of them, those for a presentation type at runtime, and
 * those usable for member access.
 */
package com.sap.ip.bi.bics.dataaccess.provider.designtime;

import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;

import java.util.List;

public interface IProviderDtAttributeContainer {

	List<? extends IProviderDtAttribute> getAttributes();
	List<? extends IProviderDtAttribute> getRuntimeAttributesForType(PresentationType type);
	List<IProviderDtAttribute> getMemberAccessAttributes();

}
