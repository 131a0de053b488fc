/*
 * Adds access to the internal selector; CharacteristicMember.getSelector reaches it through its
 * characteristic's getSelectorBase.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.IContext;

public interface IContextBase extends IContext {

    /**
     * Access to selector base.
     * 
     * @return
     */
    ISelectorBase getSelectorBase();
}
