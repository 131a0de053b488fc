/*
 * Preparation step whose result is a service created from a description for an owner, with a flag
 * for whether preparation applies.
 */
package com.sap.ip.bi.base.application.preparation;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceDescription;

public interface IPreparationStepService extends IPreparationStep {

	public IServiceDescription<?> getServiceDescription();

	public Object getOwner();

	public void setService(IService service);

	IService getService();

	public boolean isPreparable();

}
