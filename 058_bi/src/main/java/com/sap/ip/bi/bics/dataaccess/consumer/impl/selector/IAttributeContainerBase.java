/*
 * Combines the public attribute container with the internal context, destruction, event-listener
 * and info object contracts, adding no methods.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;

public interface IAttributeContainerBase extends IAttributeContainer,
        IContextBase, IDestructible, IEventListener, IInfoObjectBase {
}
