package com.sap.ip.bi.base.service.objectfactory.objecttypeaccess;

import com.sap.ip.bi.base.service.session.ISessionAnchor;

/**
 * ObjectType calls setupObjectDescription on every description it creates with a session anchor,
 * and that anchor may be null.
 */
public interface IObjectDescriptionBase extends IObjectDescription {

	/**
	 * This allows the implementation to initialize itself, depending on the given
	 * context.
	 *
	 * @param sessionAnchor session anchor (may be <code>null</code>),
	 * that may represents the context.
	 */
	void setupObjectDescription(ISessionAnchor sessionAnchor);

}
