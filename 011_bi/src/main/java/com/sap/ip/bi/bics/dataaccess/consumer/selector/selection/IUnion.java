package com.sap.ip.bi.bics.dataaccess.consumer.selector.selection;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;

/**
 * Implementation of selection component typed 'union' (-> ISelectionComponent)
 * containing selection components of types 'intersect' or 'complement'
 * (-> ISelectionComponent). This interface possesses the getter and setter
 * method for these components.
 */

public interface IUnion extends ISelectionComponent {

    /**
     * @return components object, typed 'union' (= INCLUDINGS)
     */
    IModifiableList<IComponent> getComponents();

}
