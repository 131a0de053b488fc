package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvDrillOperationInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy.QvNode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevelVisibilitySupport;

/**
 * Represents one level of a hierarchy
 * 
 * 
 */
public class Level extends EventSource implements ILevelInternal {

    private final IProviderLevel providerLevel;
    private final Hierarchy hierarchy;
    private IModifiableListBase<ICharacteristicMember> nodes;

    private boolean visible = true;
    private IProviderLevelVisibilitySupport providerLevelVisibilitySupport = null;

    /**
     * Constructs the level object
     * 
     * @optlevel 0
     * 
     * @param hierarchy
     *            The hierarchy the level belongs to
     * @param providerLevel
     *            The corresponding provider level object
     */
    Level(Hierarchy hierarchy, IProviderLevel providerLevel) {
        this.hierarchy = hierarchy;
        this.providerLevel = providerLevel;
        // The capability is checked once here, and setVisible and supportsNativeLevelVisibility
        // rely on this field rather than checking again.
        if (this.providerLevel instanceof IProviderLevelVisibilitySupport) {
            providerLevelVisibilitySupport = (IProviderLevelVisibilitySupport) providerLevel;
        }
    }

    /**
     * Gets the session anchor
     * 
     * @optlevel 0
     * 
     * @return the session anchor
     */
    public final ISessionAnchor getSessionAnchor() {
        return hierarchy.getSelector().getSessionAnchor();
    }

    /**
     * Gets the level number
     * 
     * @optlevel 1
     * 
     * @return the level number
     */
    public int getLevelNumber() {
        return providerLevel.getLevelNumber();
    }

    /**
     * Gets the level text
     * 
     * @optlevel 1
     * 
     * @return the level text
     * 
     */
    public String getLevelText() {
        return providerLevel.getLevelText();
    }

    /**
     * Gets the list of nodes for this level
     * 
     * @optlevel 1
     * 
     * @return The list of nodes
     */
    public IUnmodifiableList<ICharacteristicMember> getNodes() {
        // The node list is built from the provider on first access and cached, so later calls
        // return the same locked list without asking the provider again.
        if (nodes == null) {
            nodes = hierarchy.getNodesFromProviderNodes(providerLevel.getNodes());
            // Locking keeps callers from changing the shared cached list through the unmodifiable
            // view.
            nodes.setLocked(true);
        }
        return nodes;

    }

    /**
     * Gets the hierarchy the level belongs to
     * 
     * @optlevel 1
     * 
     * @return The hierarchy
     */
    @Override
    public IHierarchy getHierarchy() {
        return hierarchy;
    }

    /**
     * Gets the provider side object to access metadata specific functions
     * 
     * @return The provider object
     */
    public IProviderLevel getProviderLevel() {
        return providerLevel;
    }

    /**
     * Compares 2 levels
     * 
     * @optlevel 2
     * 
     * @return the comparison value
     */
    public int compareTo(ILevel o) {
        // Orders levels by ascending level number, for example level 2 compared with level 5 gives
        // -3.
        return getLevelNumber() - o.getLevelNumber();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by identity, so two Level objects wrapping the same provider level are not
        // equal, and the reference check in setVisible depends on this.
        return this == obj;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Returns whether level is visible (or condensed) in the hierarchy
     * 
     * If the setVisible method has not been called yet, true is returned by default.
     * 
     * @optlevel 1
     * 
     * 
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * Sets whether this level is to be included in the hierarchy drilldown.
     * 
     * @optlevel 1
     * 
     * @param visible
     *            Determines whether level is visible.
     * 
     */
    public void setVisible(boolean visible) {
        // Nothing happens and no event is raised when the value does not change.
        if (visible != this.visible) {
            this.visible = visible;
            if (providerLevelVisibilitySupport != null) {
                providerLevelVisibilitySupport.setVisible(visible);
            }
            else {
                // Without native support, only making the level visible changes anything: drill
                // operations condensed on a node of this level lose their condensation element.
                // Hiding just changes the flag.
                if (this.visible) {
                    IQueryView queryView = (IQueryView) hierarchy.getCharacteristic().getSelector();
                    IModifiableList<IQvDrillOperation> drillOperations = queryView.getDrillOperations();
                    for (IQvDrillOperation op : drillOperations) {
                        IQvCharacteristicMember condensationMember = ((IQvDrillOperationInternal) op)
                                .getCondensationMember();
                        if (condensationMember instanceof QvNode) {
                            QvNode node = (QvNode) condensationMember;
                            // A reference comparison, which matches the identity-based equals of
                            // this class.
                            if (node.getLevel() == this) {
                                ((IQvDrillOperationInternal) op).setCondensationElement(null);
                            }
                        }
                    }
                }

            }
            // Raised on both the native and the drill-operation path, after the new state is in
            // place.
            raiseEvent(EventTypes.STATE_CHANGED);
        }
    }

    /**
     * Returns whether level visibility of the hierarchy is supported natively. If this method returns true, the setVisible method will
     * modify the real underlying level storage of the hierarchy. If false, setVisible just changes the state of the drill operations of
     * the query view to achieve visibility of the level or a part of it.
     * 
     */
    public boolean supportsNativeLevelVisibility() {
        return providerLevelVisibilitySupport != null;
    }

    public Object getProviderObject() {
        return providerLevel;
    }
}
