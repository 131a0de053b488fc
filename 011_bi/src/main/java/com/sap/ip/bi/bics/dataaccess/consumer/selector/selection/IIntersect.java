package com.sap.ip.bi.bics.dataaccess.consumer.selector.selection;

import com.sap.ip.bi.base.application.base.IModifiableList;

/**
 * Implementation of the selection component typed 'intersect'
 * (-> ISelectionComponent) containing selection components of types 'union' or
 * 'complement'. This interface possesses the getter and setter method for these
 * components.
 */

public interface IIntersect extends ISelectionComponent {

    /**
     * @return list of components, typed 'intersect' (= AND)
     */
    IModifiableList<IComplement> getComponents();

}
