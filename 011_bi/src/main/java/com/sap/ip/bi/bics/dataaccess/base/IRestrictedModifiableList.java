package com.sap.ip.bi.bics.dataaccess.base;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;

/**
 * Interface for restricted
 * {@link com.sap.ip.bi.base.application.base.IModifiableList}.
 * 
 */
public interface IRestrictedModifiableList<E> extends IModifiableList<E> {

    /**
     * Returns the list of objects that are supported for this list.
     * 
     */
    IUnmodifiableList<? extends E> getSupportedObjects();
}
