package com.sap.ip.bi.bics.dataaccess.base;

import com.sap.ip.bi.base.application.base.IModifiableListBase;

/**
 * Interface for restricted
 * {@link com.sap.ip.bi.base.application.base.IModifiableListBase}.
 */
public interface IRestrictedModifiableListBase<E> extends IModifiableListBase<E>,
    IRestrictedModifiableList<E> {

}
