/*
 * Extends the selector-level hierarchy with query-view state for result-set access: a
 * break-hierarchy flag, a result-set selection mode, a lazily created result-set sorting and node
 * types wrapped as QvNodeType. Provider abilities are found by instanceof checks on the provider
 * hierarchy, so each feature works only when the provider implements the matching interface. Most
 * setters compare against the current value, store the change in the superclass or provider, and
 * raise STATE_CHANGED or RESULT_SET_CHANGED (chosen by QvEventingSwitch) only when the
 * characteristic sits on a drill axis. writeStateIntoDom and readStateFromDomNode persist this
 * state as a RESULT_SET element next to the superclass state.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy.ResultSetSelectionMode;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillPathElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDefaultMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvBreakHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvResultSetSelectionModeSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.ProviderHierarchyCapability;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.Iterator;
import java.util.List;

public class QvHierarchy extends Hierarchy implements IQvAttributeContainer, IQvHierarchy {

    /**
     * Parent kept with its concrete type so that query-view lookups need no cast; it is the same
     * object passed to the superclass constructor.
     */
    private final QvCharacteristic m_qvCharacteristic;

    /**
     * Created on the first getResultSetSorting call, which also registers this hierarchy as its
     * STATE_CHANGED listener.
     */
    private QvHierarchySorting hierarchySorting = null;
    /**
     * Cannot be true while node condensation is on; setBreakHierarchyForResultSetAccess and
     * setNodeCondensation each throw rather than let both be set.
     */
    private boolean breakHierarchyForResultSetAccess = false;
    /**
     * Cache built once by getNodeTypesExt and locked after filling.
     */
    private ModifiableList<QvNodeType> m_nodeTypesQueryView;
    /**
     * Set in the constructor only if the provider hierarchy supports selection modes;
     * getResultSetSelectionModes clears it when the provider reports no modes, and from then on
     * the fallback list is used.
     */
    private IProviderQvResultSetSelectionModeSupport providerResultSetSelectionModeSupport;

    /**
     * Shared fallback list holding just SELECTED_NODES, filled and locked in the static block
     * below; it has no session anchor.
     */
    private static IUnmodifiableList<ResultSetSelectionMode> RESULT_SET_SELECTION_MODE_ONLY_NODES = new ModifiableList<ResultSetSelectionMode>(
            (ISessionAnchor) null, 1);

    static {
        ((ModifiableList<ResultSetSelectionMode>) RESULT_SET_SELECTION_MODE_ONLY_NODES).add(ResultSetSelectionMode.SELECTED_NODES);
        ((ModifiableList<ResultSetSelectionMode>) RESULT_SET_SELECTION_MODE_ONLY_NODES).setLocked(true);
    }

    public QvHierarchy(IServiceBase service, QvCharacteristic parent, IMdHierarchy mdHierarchy,
            IProviderHierarchy providerHierarchy) {
        super(service, parent, mdHierarchy, providerHierarchy);
        m_qvCharacteristic = parent;
        // providerHierarchy is the inherited field filled by the superclass constructor, so this
        // check can only run after the super call.
        if (this.providerHierarchy instanceof IProviderQvResultSetSelectionModeSupport) {
            providerResultSetSelectionModeSupport = (IProviderQvResultSetSelectionModeSupport) this.providerHierarchy;
        }
    }

    /** {@inheritDoc} */
    @Override
    public QueryView getSelector() {
        return m_qvCharacteristic.getQueryView();
    }

    public QueryView getQueryView() {
        return m_qvCharacteristic.getQueryView();
    }

    @Override
    protected QvNodeType createNodeType(IProviderNodeType providerNodeType) {
        return new QvNodeType(this, providerNodeType);
    }


    @Override
    public IModifiableList getAttributesForPresentationType(PresentationType presentationType) {
        // Any type other than MEMBER_ACCESS and SELECTION, null included, falls through to the
        // result-set attributes.
        if (presentationType == PresentationType.MEMBER_ACCESS) {
            return getMemberAccessAttributes();
        } else if (presentationType == PresentationType.SELECTION) {
            return getSelectionAttributes();
        } else {
            return getResultSetAttributes();
        }
    }

    /**
     * Returns null, so getAttributesForPresentationType yields null for every presentation type
     * except MEMBER_ACCESS and SELECTION.
     */
    public IModifiableList getResultSetAttributes() {
        return null;
    }

    @Override
    public void writeStateIntoDom(IDomWriter writer, long mode) {
        super.writeStateIntoDom(writer, mode);
        // The local variable shadows the field; getResultSetSorting creates the sorting if it does
        // not exist yet, so writing state always creates it.
        IQvHierarchySorting hierarchySorting = getResultSetSorting();
        // Written layout: RESULT_SET with a breakHierarchy attribute, a selection-mode child
        // element, then a SORTING child that stays empty unless a sorting type has been set.
        writer.addNode("RESULT_SET"); // <RESULT_SET
        writer.addNodeAttribute("breakHierarchy", hasBreakHierarchyForResultSetAccess());
        writer.addElement(QvDomConstants.DOM_RESULT_SET_SELECTION_MODE, getResultSetSelectionMode().getName());
        writer.addNode(SeDomConstants.DOM_SORTING); // <SORTING>
        // Only if it has received sorting data
        if (hierarchySorting != null && hierarchySorting.getType() != null) {
            ((IStateDomWriter) hierarchySorting).writeStateIntoDom(writer, mode);
        }
        // The two nodeCompleted calls close SORTING first and then RESULT_SET, in reverse order of
        // opening.
        writer.nodeCompleted(); // </SORTING>
        writer.nodeCompleted(); // </RESULT_SET>
    }

    @Override
    protected boolean readStateFromDomNode(IDomReader reader, boolean defaultState) {
        // The superclass gets the first chance at the node; if it consumed it, this class does not
        // inspect it.
        boolean success = super.readStateFromDomNode(reader, defaultState);
        if (success) {
            return true;
        }
        String nodeName = reader.getName();
        // Any RESULT_SET node counts as handled and returns true, whatever its children contained.
        if ("RESULT_SET".equals(nodeName)) {
            boolean hasAttributes = reader.hasAttribute("breakHierarchy");
            if (hasAttributes) {
                // Restored before the children; the setter throws if the stored value is true
                // while node condensation is on.
                setBreakHierarchyForResultSetAccess(reader.getAttributeBoolean("breakHierarchy"));
            }
            boolean hasChildren = reader.hasChildren();
            if (hasChildren) {
                reader.firstChild();
                do {
                    nodeName = reader.getName();
                    if (SeDomConstants.DOM_SORTING.equals(nodeName)) {
                        // The sorting reads its own subtree from the reader's current position.
                        success |= getResultSetSorting().readStateFromDom(reader, defaultState);
                    } else if (QvDomConstants.DOM_RESULT_SET_SELECTION_MODE.equals(nodeName)) {
                        ResultSetSelectionMode rsSelModeRead = ResultSetSelectionMode.get(reader.getString());
                        // A null result or the mode already active is ignored; otherwise the
                        // setter throws UnsupportedOperationException when the mode is not among
                        // getResultSetSelectionModes.
                        if (rsSelModeRead != null && rsSelModeRead != getResultSetSelectionMode()) {
                            setResultSetSelectionMode(rsSelModeRead);
                            success = true;
                        }
                    }
                } while (reader.next());
                // Pairs with firstChild above so the reader returns to the RESULT_SET level.
                reader.childrenCompleted();
            }
            return true;
        }
        return false;
    }

    /**
     * Lazily wraps the provider's result-set sorting; the cast requires the provider hierarchy to
     * implement IProviderQvHierarchy, and the listener is registered only once because it happens
     * only on creation.
     */
    public QvHierarchySorting getResultSetSorting() {
        if (hierarchySorting == null) {
            hierarchySorting = new QvHierarchySorting(this, getCharacteristic(),
                    PresentationType.RESULT_SET,
                    ((IProviderQvHierarchy) getProviderHierarchy()).getResultSetSorting(), getSelector());
            hierarchySorting.registerEventListener(EventTypes.STATE_CHANGED, this);
        }
        return hierarchySorting;
    }

    @Override
    public void setInitialDrillLevel(int initialDrillLevel) {
        // Events fire only on a real change, but resetDrillOperations below runs on every call,
        // even when the level is unchanged.
        if (initialDrillLevel != getInitialDrillLevel()) {
            super.setInitialDrillLevel(initialDrillLevel);
            // Off a drill axis, or with no axis, the change is stored without raising any event.
            IQvAxis axis = getCharacteristic().getAxis();
            if (axis != null && axis.getAxisName().isDrillAxis()) {
                if (QvEventingSwitch.isNewEventingEnabled) {
                    raiseEvent(EventTypes.STATE_CHANGED);
                } else {
                    raiseEvent(EventTypes.RESULT_SET_CHANGED);
                }
            }
        }
        resetDrillOperations();
    }

    /**
     * This method must be called after hierarchy settings changed to make sure all drilldown operations are still valid
     * for the currently active hierarchy.
     */
    public void resetDrillOperations() {
        // Walks the query view's drill operations and removes entries in place through the
        // iterator.
        Iterator<IQvDrillOperation> iter = getCharacteristic().getSelector().getDrillOperations()
                .iterator();
        while (iter.hasNext()) {
            IQvDrillOperation qvDrillOperation = iter.next();
            // Operations with an empty drill path are dropped outright; the rest are dropped when
            // any path element refers to this hierarchy's characteristic by identity. Example:
            // path [A, B] with B being this characteristic is removed, path [A] is kept.
            if (qvDrillOperation.getDrillPathCount() == 0) {
                iter.remove();
                continue;
            }
            int count = qvDrillOperation.getDrillPathCount();
            for (int i = 0; i < count; i++) {
                IQvDrillPathElement drillPathElement = qvDrillOperation.getDrillPathElement(i);
                if (drillPathElement.getCharacteristic() == this.getCharacteristic()) {
                    iter.remove();
                    // The break is required because iter.remove may be called only once per next.
                    break;
                }
            }
        }
    }

    @Override
    public void setActive(boolean active) {
        // Only an actual change of the active flag updates state and raises events.
        if (isActive() != active) {
            super.setActive(active);
            IQvAxis axis = getCharacteristic().getAxis();
            if (axis != null && axis.getAxisName().isDrillAxis()) {
                if (QvEventingSwitch.isNewEventingEnabled) {
                    raiseEvent(EventTypes.STATE_CHANGED);
                } else {
                    raiseEvent(EventTypes.RESULT_SET_CHANGED);
                }
            }
            // After deactivation on a drill axis the query view rechecks its drill operations
            // against the characteristic settings; resetDrillOperations is not called here.
            if (!active && axis != null && axis.getAxisName().isDrillAxis()) {
                ((QueryView) axis.getQueryView()).verifyDrillOperationsAgainstCharacteristicsSettings();
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setNodeAlignment(Alignment nodeAlignment) {
        if (getNodeAlignment() != nodeAlignment) {
            super.setNodeAlignment(nodeAlignment);
            IQvAxis axis = getCharacteristic().getAxis();
            if (axis != null && axis.getAxisName().isDrillAxis()) {
                if (QvEventingSwitch.isNewEventingEnabled) {
                    raiseEvent(EventTypes.STATE_CHANGED);
                } else {
                    raiseEvent(EventTypes.RESULT_SET_CHANGED);
                }
            }
        }
    }

    @Override
    public void setNodeCondensation(boolean nodeCondensation) {
        // Switching condensation on while the hierarchy is broken throws; switching it off, or
        // repeating the current value, is always allowed.
        if (getNodeCondensation() != nodeCondensation && nodeCondensation && hasBreakHierarchyForResultSetAccess()) {
            throw new BicsProgrammErrorException("Node condensation is not possible while hierarchy is broken.");
        }
        if (getNodeCondensation() != nodeCondensation) {
            super.setNodeCondensation(nodeCondensation);
            IQvAxis axis = getCharacteristic().getAxis();
            if (axis != null && axis.getAxisName().isDrillAxis()) {
                if (QvEventingSwitch.isNewEventingEnabled) {
                    raiseEvent(EventTypes.STATE_CHANGED);
                } else {
                    raiseEvent(EventTypes.RESULT_SET_CHANGED);
                }
            }
        }
    }

    @Override
    public void setMemberOfPostedNodeVisibility(Visibility memberOfPostedNodeVisibility) {
        if (getMemberOfPostedNodeVisibility() != memberOfPostedNodeVisibility) {
            super.setMemberOfPostedNodeVisibility(memberOfPostedNodeVisibility);
            IQvAxis axis = getCharacteristic().getAxis();
            if (axis != null && axis.getAxisName().isDrillAxis()) {
                if (QvEventingSwitch.isNewEventingEnabled) {
                    raiseEvent(EventTypes.STATE_CHANGED);
                } else {
                    raiseEvent(EventTypes.RESULT_SET_CHANGED);
                }
            }
        }
    }

    public void setBreakHierarchyForResultSetAccess(boolean breakHierarchyForResultSetAccess) {
        // Mirror of the rule in setNodeCondensation: turning break hierarchy on while node
        // condensation is set throws, turning it off never does.
        if (breakHierarchyForResultSetAccess != this.breakHierarchyForResultSetAccess && breakHierarchyForResultSetAccess
                && getNodeCondensation()) {
            throw new BicsProgrammErrorException("Break hierarchy is not possible while node condensation is set.");
        }
        if (breakHierarchyForResultSetAccess != this.breakHierarchyForResultSetAccess) {
            this.breakHierarchyForResultSetAccess = breakHierarchyForResultSetAccess;
            // The local flag changes in any case; the provider is told only if it implements the
            // break-hierarchy interface.
            if (providerHierarchy instanceof IProviderQvBreakHierarchySupport) {
                ((IProviderQvBreakHierarchySupport)providerHierarchy).setBreakHierarchyForResultSetAccess(this.breakHierarchyForResultSetAccess);
            }
            // STATE_CHANGED is raised on every change; on a drill axis with new eventing enabled
            // it is raised a second time below.
            raiseEvent(EventTypes.STATE_CHANGED);
            IQvAxis axis = getCharacteristic().getAxis();
            if (axis != null && axis.getAxisName().isDrillAxis()) {
                if (QvEventingSwitch.isNewEventingEnabled) {
                    raiseEvent(EventTypes.STATE_CHANGED);
                } else {
                    raiseEvent(EventTypes.RESULT_SET_CHANGED);
                }
            }
        }
    }

    public boolean hasBreakHierarchyForResultSetAccess() {
        return breakHierarchyForResultSetAccess;
    }


    /**
     * Returns null unless the provider supports default members and supplies one; that provider
     * member is resolved to a query-view member through getMember.
     */
    public IQvCharacteristicMember getDefaultMemberForResultSetAccess() {
        IQvCharacteristicMember res = null;
        if (providerHierarchy instanceof IProviderQvDefaultMemberSupport) {
            IProviderInfoObjectMember pdMember = ((IProviderQvDefaultMemberSupport)providerHierarchy).getDefaultMemberForResultSetAccess();
            if (pdMember != null) {
                res = (IQvCharacteristicMember) getMember(pdMember);
            }
        }
        return res;
    }


    /**
     * Resolution order: the provider's current mode, then the first supported mode, then
     * SELECTED_NODES when there is no provider support, so the result is never null.
     */
    public ResultSetSelectionMode getResultSetSelectionMode() {
        ResultSetSelectionMode resultSetSelectionMode = null;
        if (providerResultSetSelectionModeSupport != null) {
            resultSetSelectionMode = providerResultSetSelectionModeSupport.getResultSetSelectionMode();
            if (resultSetSelectionMode == null) {
                // getResultSetSelectionModes may clear providerResultSetSelectionModeSupport as a
                // side effect and then returns the fallback list, whose first entry is
                // SELECTED_NODES.
                resultSetSelectionMode = getResultSetSelectionModes().get(0);
            }
        }
        if (resultSetSelectionMode == null) {
            resultSetSelectionMode = ResultSetSelectionMode.SELECTED_NODES;
        }
        return resultSetSelectionMode;
    }

    public IUnmodifiableList<ResultSetSelectionMode> getResultSetSelectionModes() {
        IUnmodifiableList<ResultSetSelectionMode> resultSetSelectionModes = null;
        if (providerResultSetSelectionModeSupport != null) {
            resultSetSelectionModes = providerResultSetSelectionModeSupport.getResultSetSelectionModes();
        }
        // A null or empty answer switches permanently to the fallback list, because clearing the
        // field skips the provider on every later call.
        if (resultSetSelectionModes == null || resultSetSelectionModes.size() == 0) {
            // prevent from being called again and again
            providerResultSetSelectionModeSupport = null;
            resultSetSelectionModes = RESULT_SET_SELECTION_MODE_ONLY_NODES;
        }
        return resultSetSelectionModes;
    }

    public void setResultSetSelectionMode(ResultSetSelectionMode resultSetSelectionMode) {
        // With the fallback list only SELECTED_NODES passes, and since getResultSetSelectionMode
        // then already returns SELECTED_NODES, the provider call below is not reached.
        if (!getResultSetSelectionModes().contains(resultSetSelectionMode)) {
            throw new UnsupportedOperationException();
        }
        if (resultSetSelectionMode != getResultSetSelectionMode()) {
            // Store the mode in the provider first so that listeners handling the events read the
            // new value.
            providerResultSetSelectionModeSupport.setResultSetSelectionMode(resultSetSelectionMode);
            raiseEvent(EventTypes.STATE_CHANGED);
            IQvAxis axis = getCharacteristic().getAxis();
            if (axis != null && axis.getAxisName().isDrillAxis()) {
                if (QvEventingSwitch.isNewEventingEnabled) {
                    raiseEvent(EventTypes.STATE_CHANGED);
                } else {
                    raiseEvent(EventTypes.RESULT_SET_CHANGED);
                }
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public QvNodeType getNodeType(String dimensionName) {
        // Goes through getNodeTypesExt, so the first lookup builds the node-type cache; the lookup
        // is by dimension name.
        IUnmodifiableList<? extends QvNodeType> qvNodeTypes = getNodeTypesExt();
        return qvNodeTypes.get(dimensionName);
    }

    @Override
    public IQvCharacteristicMember getMember(String id, Presentation presentation) {
        return (IQvCharacteristicMember) super.getMember(id, presentation);
    }

    @Override
    public QvCharacteristic getCharacteristic() {
        return (QvCharacteristic) super.getCharacteristic();
    }

    /** {@inheritDoc} */
    @Override
    public IQvNode getParent(ICharacteristicMember member) {
        return (IQvNode) super.getParent(member);
    }

    @Override
    public IUnmodifiableList<? extends QvNodeType> getNodeTypesExt() {
        // Built once; later calls return the same locked list.
        if (m_nodeTypesQueryView == null) {

            List<? extends IProviderNodeType> providerNodeTypes = this.providerHierarchy.getNodeTypes();

                // A null provider list gives an empty list of capacity zero instead of null.
                if (providerNodeTypes == null) {
                    m_nodeTypesQueryView = new ModifiableList<QvNodeType>(getApplication(), 0);
                } else {
                    m_nodeTypesQueryView = new ModifiableList<QvNodeType>(getApplication(),
                            providerNodeTypes.size());
                    for (IProviderNodeType providerNodeType : providerNodeTypes) {
                        QvNodeType qvNodeType = createNodeType(providerNodeType);
                        m_nodeTypesQueryView.add(qvNodeType);
                    }
                }
            // Registers this hierarchy for state changes of the listed node types, locks the list
            // against further changes and passes it to the query view for exit preparation.
            m_nodeTypesQueryView.registerListObjectStateChangedListener(this);
            m_nodeTypesQueryView.setLocked(true);
            getSelector().prepareInfoObjectsForExits(m_nodeTypesQueryView);
        }
        return m_nodeTypesQueryView;
    }

    /**
     * True only when the provider's capability set contains LEVEL_HIDING.
     */
    public boolean supportsNativeLevelHiding() {
        return providerHierarchy.getSupportedCapabilities().contains(ProviderHierarchyCapability.LEVEL_HIDING);
    }
}
