package com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;

/**
 * Implementation of the component typed 'ComponentList' (-> ISelectionComponent)
 * containing list of components (Interval or SingleMember which implement
 * IComponent). This interface possesses getter and setter methods for the
 * components and is itself a modifiable list of components.
 */

public interface IComponentList extends IModifiableList<IComponent>, IComponent, IObject {

    /**
     * @return list of components  
     */
    IModifiableList<IComponent> getComponents();

    /**
     * Takes a member rather than an IComponent. The list is itself an IModifiableList<IComponent>
     * and also exposes getComponents, so entries can arrive through this method or through the
     * list operations.
     */
    void addMember(IInfoObjectMember member);

    /**
     * Removes a member and all its subtree from the selection.
     * 
     * @param member
     */
    public void removeMember(IInfoObjectMember member);
      
    /**
     * Replace all components with one component.
     * 
     * @param component
     */
    void replaceComponents(IComponent component);
    
    /**
     * Replace all components with one component.
     * 
     * @param component
     * @param resolveMembers
     */
    void replaceComponents(IComponent component, boolean resolveMembers);
}
