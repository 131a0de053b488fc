/*
 * Internal contract for a modifiable list that can also write its state into a DOM;
 * setupCharacteristicList binds it to a selector and sets a default capacity.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomListExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;

public interface ICharacteristicListBase<E> extends IModifiableListBase<E>,
        IStateDomListExtension {

    /**
     * Setup characteristic list.
     * 
     * @param selector
     * @param defaultCapacity
     */
    void setupCharacteristicList(ISelector selector, int defaultCapacity);
}
