/*
 * Extends service management with internal steps: setup for a session anchor and application, and
 * writing service and support information to a DOM writer; it is also destructible.
 */
package com.sap.ip.bi.base.application.impl;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomWriter;

/**
 *
 * @exclude
 */
public interface IServiceManagementInternal extends IServiceManagement, IDestructible {
	void setupServiceManagement( ISessionAnchor sessionAnchor, IApplicationBase application, boolean updateRootSystem);

	void addServiceInformation(IDomWriter domWriter);
	void addSupportInformation(IDomWriter domWriter);
}
