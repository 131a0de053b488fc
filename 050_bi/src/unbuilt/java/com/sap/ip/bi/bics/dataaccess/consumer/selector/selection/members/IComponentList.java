/*
 * Declares a component that is itself a list of components, so selections can nest. Members can be
 * added or removed one at a time, or all components can be replaced from another component.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;

public interface IComponentList extends IComponent, IObject
{
    IModifiableList<IComponent> getComponents();

    void addMember(IInfoObjectMember member);

    void removeMember(IInfoObjectMember member);

    /**
     * replaces the components in this componentList with the content of component.
     */
    public void replaceComponents(IComponent component);

    /**
     * Overload of replaceComponents with a flag that controls whether all attributes are copied as
     * well.
     */
    public void replaceComponents(IComponent component, boolean copyAllAttributes);
}
