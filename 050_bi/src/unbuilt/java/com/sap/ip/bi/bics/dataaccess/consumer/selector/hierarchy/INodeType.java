/*
 * Declares a hierarchy node type: an info object with attribute metadata that links back to its
 * IHierarchy, can be marked technical, and has a settable visibility.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IObjectExt;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;

public interface INodeType extends IInfoObject, IMdAttributeContainer, IObjectExt
{
    public IHierarchy getHierarchy();

    public boolean isTechnicalNodeType();

    public void setVisible(boolean value);

    public boolean isVisible();
}
