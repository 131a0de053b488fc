/*
 * Sorting settings that also report capabilities: the sort type and a settable direction, the
 * attributes available for sorting, and the presentations offered for an info object. The chosen
 * info object and presentation are set together through setSortByMembersPresentation.
 */
package com.sap.ip.bi.bics.dataaccess.provider.designtime;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;

import java.util.List;

public interface IProviderDtSorting extends IProviderCapability  {
	
	Sorting.Type getType();
	Sorting.Direction getDirection();
	void setDirection(Sorting.Direction direction);
	
	List<? extends IProviderDtAttribute> getAttributes();
	List<Presentation> getPresentations(IProviderDtInfoObject<?> infoObject);
	
	void setSortByMembersPresentation(IProviderDtInfoObject<?> infoObject, Presentation presentation);
    Presentation getPresentation();
	IProviderDtInfoObject<?> getInfoObject();
	
}
