package com.sap.ip.bi.bics.dataaccess.base.impl;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableListBase;

/**
 * This class extends UniqueModifiableList by allowing only unique objects to be added to the list and by implementing the interface IRestrictedModifiableListBase.
 *
 * It does not restrict the values to a certain type; no supported objects are defined.
 */
public class RestrictedModifiableList<E> extends UniqueModifiableList<E> implements
		IRestrictedModifiableListBase<E> {

    /**
     * Constructor for proper initialization of the object.
     *
     * @param sessionAnchor Reference to the session anchor of the current session.
     */
    public RestrictedModifiableList(ISessionAnchor sessionAnchor) {
        // Done here because this constructor, unlike createUniqueModifiableList, has no separate
        // setup call.
        setup(sessionAnchor, 0);
    }

    /**
     * The supported class types are currently not implemented
     */
	@Override
	public IUnmodifiableList<E> getSupportedObjects() {
		// Always null, so callers must check for null before use.
		return null;
	}
}
