package com.sap.ip.bi.bics.dataaccess.consumer.selector.selection;

/**
 * Implementation of the selection component typed 'complement'
 * (-> ISelectionComponent) containing selection components. This interface
 * possesses getter and setter methods for the components.
 */

public interface IComplement extends ISelectionComponent {

    /**
     * Set a component for this object.
     * 
     * @param selectionComponent
     *            to be set
     */
    void setComponent(ISelectionComponent selectionComponent);

    /**
     * @return component, typed 'complement' (= EXCLUDING)
     */
    ISelectionComponent getComponent();
}
