package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IDrillManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;

import java.util.List;

/**
 * Internal manager of a drill tree; it receives events as an IEventListener.
 */
public interface IDrillManagerBase extends IDrillManager, IEventListener {

    /**
     * Setup this DrillManager to work with the given hierarchy.
     * 
     * @param hierarchy
     */
    public void setup(IHierarchy hierarchy);

    /**
     * Setup this DrillManager to work with the hierarchy that was setup for this QueryView.
     */
    public void setup();

    /**
     * DrillManagerNode applies node condensation and visibility only when the manager's
     * useNodeVisibilitySettings field is set.
     */
    public boolean isUseNodeVisibilitySettings();

    /**
     * @return the initial drill level
     */
    public int getInitialDrillLevel();

    /**
     * Get node with characteristic member. If such a nodes exists in DrillManager, that node will be returned, otherwise
     * null will be returned
     * 
     * @param characteristicMember
     *            Characteristic member of the node
     * 
     * @return existing node or null
     */
    public IDrillManagerNodeInternal getNode(ICharacteristicMember characteristicMember);

    /**
     * Creates a new instance of IDrillManagerOperationInternal
     * 
     * @return new instance of IDrillManagerOperationInternal
     */
    public IDrillManagerOperationInternal createDrillManagerOperation();

    /**
     * The recorded drill operations, each giving a node, a drill state and a level count.
     */
    public List<? extends IDrillManagerOperationInternal> getDrillOperations();
}
