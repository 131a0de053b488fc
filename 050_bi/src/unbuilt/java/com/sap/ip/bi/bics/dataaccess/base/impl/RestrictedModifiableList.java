package com.sap.ip.bi.bics.dataaccess.base.impl;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;

/**
 * A modifiable list, that is able to contain any of a given list of object types
 */
public class RestrictedModifiableList<E> extends UniqueModifiableList<E> implements
        IRestrictedModifiableList<E> {

    /**
     * Constructor
     * @param parent the session anchor of the list
     */
    public RestrictedModifiableList(ISessionAnchor parent) {
      super(parent);
    }

    /**
     * Provide a list of objects which are supported by this restricted modifiable list
     * @return the objects that are supported
     */
    public IUnmodifiableList<E> getSupportedObjects() {
        // Always null in this class, so callers must handle a null result.
        return null; // this is a generic class
    }

}
