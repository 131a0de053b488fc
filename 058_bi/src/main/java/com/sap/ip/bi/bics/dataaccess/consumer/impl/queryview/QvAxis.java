/*
 * Models one axis of a query view on the consumer side by wrapping a provider axis. It holds the
 * axis characteristics, hierarchy display state, drill level, result alignment, zero suppression
 * settings, symmetric drill mode and custom parameters. Where the provider axis implements an
 * optional support interface, values are read from and written to the provider; otherwise local
 * fields hold them. Setters act only on a real change and then raise an event, choosing
 * STATE_CHANGED or RESULT_SET_CHANGED from QvEventingSwitch.isNewEventingEnabled. Instances come
 * from createAxis, which runs setupQvAxis before any other use.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableListBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.ZeroSuppressionMode;
import com.sap.ip.bi.bics.dataaccess.base.constants.ZeroSuppressionTarget;
import com.sap.ip.bi.bics.dataaccess.base.impl.CustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAxisAggregationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAxisHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAxisResultAlignmentSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAxisSymmetricDrillSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAxisZeroSuppressionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAxisZeroSuppressionTargetSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvConsumerCapabilityExclusion;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.ProviderQvConsumerCapabilities;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Hierarchy display and symmetric drill mode exclude each other, and so do a zero suppression
 * target and a zero suppression mode other than NONE; the setters below enforce both rules.
 */
public class QvAxis extends EventSource implements IQvAxisInternal {

    private IQueryViewInternal m_queryView;
    private IProviderQvAxis m_providerQvAxis;
    /**
     * Cached result of countStructures, where -1 means not yet computed; onEvent resets it to -1
     * whenever the characteristics list changes.
     */
    private int countStructures = -1;

    /**
     * Created in setupQvAxis from the provider's characteristics; this axis listens to its
     * LIST_CHANGED events.
     */
    private IQvAxisCharacteristicsInternal characteristics;

    /**
     * Non-null only when the provider axis implements hierarchy support; the hierarchyActive and
     * hierarchyDrillLevel fields are then bypassed.
     */
    private IProviderQvAxisHierarchySupport providerAxisHierarchySupport;
    /**
     * Non-null only when the provider axis implements aggregation support; the resultAlignment
     * field is then bypassed.
     */
    private IProviderQvAxisAggregationSupport providerAggregationSupport;

    private boolean hierarchyActive;
    /**
     * Null means no explicit text was set, but getAxisText treats an empty string the same way.
     */
    private String axisText;
    private int hierarchyDrillLevel;
    /**
     * Also the value that Alignment.DEFAULT is mapped to in setResultAlignment.
     */
    private Alignment resultAlignment = Alignment.BOTTOM;
    /**
     * Kept locally even when the provider supports zero suppression, because the provider only
     * receives an on/off flag.
     */
    private ZeroSuppressionMode zeroSuppressionMode = ZeroSuppressionMode.NONE;

    /**
     * Null means no target; it is read only when the provider axis supports zero suppression
     * targets.
     */
    private ZeroSuppressionTarget zeroTupleSuppressionTarget;
    /**
     * Built lazily and locked on the first call to getSupportedZeroTupleSuppressionTargets.
     */
    private IModifiableListBase<ZeroSuppressionTarget> supportedZeroTupleSuppressionTargets;
    /**
     * Stays null until the first setCustomParameters call, and the getters below handle that null
     * case.
     */
    private CustomParameterContainer customParameterContainer;

    private boolean applyZeroTupleSuppressionOnDataEntryEnabledDataCells = true;

    private boolean symmetricDrillMode = false;

    /**
     * The instance comes from ObjectFactoryService for the query view's session, not from a
     * constructor, and it is unusable until setupQvAxis has set its fields.
     */
    public static IQvAxisInternal createAxis(IQueryViewInternal queryView, IProviderQvAxis providerQvAxis) {
        ISessionAnchor sessionAnchor = queryView.getSessionAnchor();
        IQvAxisInternal at = (IQvAxisInternal) ObjectFactoryService.getInstance().instantiateObject(sessionAnchor,
                QvAxis.class);
        at.setupQvAxis(queryView, providerQvAxis);
        return at;
    }

    public void setupQvAxis(IQueryViewInternal queryView, IProviderQvAxis providerQvAxis) {
        m_queryView = queryView;
        m_providerQvAxis = providerQvAxis;

        // The characteristics wrapper takes this axis as owner, so any characteristic can reach
        // back to it.
        characteristics = QvAxisCharacteristics.createAxisCharacteristics(this, m_providerQvAxis.getCharacteristics());

        // Through onEvent, changes to the list become axis events and invalidate the structure
        // count cache.
        characteristics.registerEventListener(EventTypes.LIST_CHANGED, this);

        // Capabilities are detected once, at setup; later calls rely on these fields rather than
        // repeating the instanceof checks.
        if (m_providerQvAxis instanceof IProviderQvAxisHierarchySupport) {
            providerAxisHierarchySupport = (IProviderQvAxisHierarchySupport) m_providerQvAxis;
        }
        if (m_providerQvAxis instanceof IProviderQvAxisAggregationSupport) {
            providerAggregationSupport = (IProviderQvAxisAggregationSupport) m_providerQvAxis;
        }
    }

    @Override
    public void destroy() {
        // Once these are null, any method that dereferences the query view, provider axis or
        // characteristics throws a NullPointerException.
        m_providerQvAxis = null;
        m_queryView = null;
        characteristics = null;
        super.destroy();
    }

    @Override
    public boolean hasAxisText() {
        // Returns true for an empty string, even though getAxisText then falls back as if no text
        // were set.
        return axisText != null;
    }

    @Override
    public String getAxisText() {
        // Fallback: with no text set and a first characteristic whose text is "Customer", this
        // returns "Customer"; with no characteristics it returns an empty string.
        if (axisText == null || axisText.length() == 0) {
            if (getCharacteristics().size() == 0) {
                return "";
            }
            else {
                return getCharacteristics().get(0).getText();
            }
        }
        return axisText;
    }

    @Override
    public void setAxisText(String text) {
        // Under old eventing, a text change on a hierarchically displayed axis raises
        // RESULT_SET_CHANGED; in every other case it raises STATE_CHANGED.
        if (hasAxisTextChanged(text)) {
            axisText = text;
            if (isHierarchyActive()) {
                if (QvEventingSwitch.isNewEventingEnabled) {
                    raiseEvent(EventTypes.STATE_CHANGED);
                }
                else {
                    raiseEvent(EventTypes.RESULT_SET_CHANGED);
                }
            }
            else {
                raiseEvent(EventTypes.STATE_CHANGED);
            }
        }
    }

    private boolean hasAxisTextChanged(String newText) {
        // Setting null counts as a change only when non-empty text is stored, so with "" stored,
        // setAxisText(null) does nothing and "" remains.
        if (newText == null) {
            return axisText != null && axisText.length() > 0;
        }
        return !newText.equals(axisText);
    }

    @Override
    public boolean isHierarchyActive() {
        // The provider's hierarchy state, when present, takes precedence over the local field.
        if (providerAxisHierarchySupport == null) {
            return hierarchyActive;
        }
        else {
            return providerAxisHierarchySupport.isHierarchyActive();
        }
    }

    @Override
    public void setHierarchyState(boolean state) {
        // Only switching the hierarchy on while symmetric drill is set throws; switching it off is
        // always allowed.
        if ((state != isHierarchyActive()) && state && hasSymmetricDrillMode()) {
            throw new BicsProgrammErrorException(
                    "Display axis hierarchically not possible while symmetric dill is set.");
        }
        // When the requested state equals the current one, nothing is stored and no event is
        // raised.
        if (state != isHierarchyActive()) {
            if (providerAxisHierarchySupport == null) {
                hierarchyActive = state;
            }
            else {
                providerAxisHierarchySupport.setHierarchyState(state);
            }
            // Under old eventing, switching on raises RESULT_SET_CHANGED; switching off always
            // raises STATE_CHANGED.
            if (state) {
                if (QvEventingSwitch.isNewEventingEnabled) {
                    raiseEvent(EventTypes.STATE_CHANGED);
                }
                else {
                    raiseEvent(EventTypes.RESULT_SET_CHANGED);
                }
            }
            else {
                raiseEvent(EventTypes.STATE_CHANGED);
            }
        }
    }

    @Override
    public void setHierarchyDrillLevel(int level) {
        // Unlike setHierarchyDrillLevelKeepDrillOperations, this also removes this axis's drill
        // operations, and it does so even when the level is unchanged.
        setHierarchyDrillLevelKeepDrillOperations(level);
        resetDrillOperations();
    }

    @Override
    public boolean supportsHierarchy() {
        // The exclusion is checked on the query view's provider object, not on the provider axis;
        // without that interface, hierarchy is reported as supported.
        if (this.getQueryView().getProviderObject() instanceof IProviderQvConsumerCapabilityExclusion) {
            return !((IProviderQvConsumerCapabilityExclusion) this.getQueryView().getProviderObject())
                    .isConsumerCapabilityExcluded(ProviderQvConsumerCapabilities.AXIS_DISPLAY_HIERARCHY);
        }
        return true;
    }

    @Override
    public void setHierarchyDrillLevelKeepDrillOperations(int level) {

        // Follows the same change check and event choice as setAxisText: under old eventing,
        // RESULT_SET_CHANGED when the hierarchy is active, otherwise STATE_CHANGED.
        if (level != getHierarchyDrillLevel()) {
            if (providerAxisHierarchySupport == null) {
                hierarchyDrillLevel = level;
            }
            else {
                providerAxisHierarchySupport.setHierarchyDrillLevel(level);
            }
            if (isHierarchyActive()) {
                if (QvEventingSwitch.isNewEventingEnabled) {
                    raiseEvent(EventTypes.STATE_CHANGED);
                }
                else {
                    raiseEvent(EventTypes.RESULT_SET_CHANGED);
                }
            }
            else {
                raiseEvent(EventTypes.STATE_CHANGED);
            }
        }
    }

    /*
     * Removes all drill operations of this axis.
     */
    public void resetDrillOperations() {
        // Get the queryview via a characteristic of this axis.
        if (getCharacteristics().size() > 0) {
            // The drill operations list is reached through the selector of the first
            // characteristic, so an axis without characteristics removes nothing.
            Iterator<IQvDrillOperation> drillOperations = getCharacteristics().get(0).getSelector()
                    .getDrillOperations().iterator();
            while (drillOperations.hasNext()) {
                IQvDrillOperation drillOperation = drillOperations.next();
                final IQvAxis axisForDrillOperation = drillOperation.getAxisForDrillOperation();
                // Matching is by axis name, and operations with no axis are kept; removing through
                // the iterator changes the list in place.
                if (axisForDrillOperation != null
                        && axisForDrillOperation.getAxisName().equals(getAxisName())) {
                    drillOperations.remove();
                }
            }
        }
    }

    @Override
    public int getHierarchyDrillLevel() {
        if (providerAxisHierarchySupport == null) {
            return hierarchyDrillLevel;
        }
        else {
            return providerAxisHierarchySupport.getHierarchyDrillLevel();
        }
    }

    @Override
    public IQvAxisCharacteristicsInternal getCharacteristicsExt() {
        return characteristics;
    }

    // IQvAxis
    @Override
    public IRestrictedModifiableListBase<IQvCharacteristic> getCharacteristics() {
        return characteristics;
    }

    @Override
    public IQvAxisCharacteristicsInternal getCharacteristicsBase() {
        return characteristics;
    }

    @Override
    public IQvCharacteristicInternal getQvCharacteristic(int index) {
        // The cast assumes every entry of the characteristics list is an
        // IQvCharacteristicInternal; an out-of-range index fails in the list.
        return (IQvCharacteristicInternal) (getCharacteristics().get(index));
    }

    @Override
    public IQvCharacteristic getQvCharacteristic(String name) {
        return getCharacteristics().get(name);
    }

    @Override
    public int countCharacteristics() {
        return getCharacteristics().size();
    }

    @Override
    public boolean supportsResultAlignment() {
        // Alignment is treated as supported unless the provider says otherwise, whereas
        // supportsSymmetricDrill below defaults to false.
        if (m_providerQvAxis instanceof IProviderQvAxisResultAlignmentSupport) {
            return ((IProviderQvAxisResultAlignmentSupport) m_providerQvAxis).supportsResultAlignment();
        }
        return true;
    }

    @Override
    public boolean supportsSymmetricDrill() {
        if (m_providerQvAxis instanceof IProviderQvAxisSymmetricDrillSupport) {
            return ((IProviderQvAxisSymmetricDrillSupport) m_providerQvAxis).supportsSymmetricDrill();
        }
        return false;
    }

    @Override
    public Alignment getResultAlignment() {

        if (providerAggregationSupport == null) {
            return resultAlignment;
        }
        else {
            return providerAggregationSupport.getResultAlignment();
        }
    }

    @Override
    public void setResultAlignment(Alignment position) {

        // DEFAULT is normalized before the comparison, so setting DEFAULT on an axis already at
        // BOTTOM raises no event.
        if (position == Alignment.DEFAULT) {
            position = Alignment.BOTTOM;
        }
        if (position != getResultAlignment()) {
            if (providerAggregationSupport == null) {
                resultAlignment = position;
            }
            else {
                providerAggregationSupport.setResultAlignment(position);
            }
            if (QvEventingSwitch.isNewEventingEnabled) {
                raiseEvent(EventTypes.STATE_CHANGED);
            }
            else {
                raiseEvent(EventTypes.RESULT_SET_CHANGED);
            }
        }
    }

    @Override
    public Axis getAxisName() {
        return m_providerQvAxis.getAxisName();
    }

    @Override
    public String getName() {
        // Name and text both come from the provider axis enum's toString.
        return m_providerQvAxis.getAxisName().toString();

    }

    @Override
    public String getText() {
        return m_providerQvAxis.getAxisName().toString();

    }

    @Override
    public void onEvent(IEvent event) {
        // LIST_CHANGED comes from the characteristics list registered in setupQvAxis; every other
        // event is re-raised unchanged.
        if (event.getType() == EventTypes.LIST_CHANGED) {
            if (QvEventingSwitch.isNewEventingEnabled) {
                raiseEvent(EventTypes.STATE_CHANGED);
            }
            else {
                raiseEvent(EventTypes.RESULT_SET_CHANGED);
            }
            // Structures may have been added to or removed from this axis, so the cached count
            // must be recomputed.
            countStructures = -1;
        }
        else {
            raiseEvent(event);
        }
    }

    @Override
    public void writeStateIntoDom(IDomWriter domWriter, long mode) {
        // A serializer is obtained per call for this axis's session, and it writes this axis's
        // state in the given mode.
        IStateDomSerializer serializer = IStateDomSerializer.FACTORY
                .instantiateObject(getSessionAnchor());
        serializer.serializeQvAxis(this, domWriter, mode, null);
    }

    @Override
    public String toString() {
        // The text form is the state DOM string with a fixed mode, so it depends on the serializer
        // rather than on fields listed here.
        return StateDomConverterServices.getString(this, 5L);
    }

    @Override
    public int countStructures() {
        // Counts query view structures whose axis is this instance, compared by identity; for
        // example, 3 structures with 2 on this axis give 2, which is cached until the list
        // changes.
        if (countStructures == -1) {
            countStructures = 0;
            int size = m_queryView.countStructures();
            for (int i = 0; i < size; i++) {
                if (m_queryView.getStructure(i).getAxis() == this) {
                    countStructures++;
                }
            }
        }
        return countStructures;
    }

    @Override
    public int countNonStructures() {
        // For example, 5 characteristics of which 2 are structures give 3.
        return countCharacteristics() - countStructures();
    }

    @Override
    public boolean hasAlternativeName() {
        return true;
    }

    @Override
    public String getAlternativeName() {
        // ROWS maps to "Y" and COLUMNS to "X"; every other axis gets a single space, which
        // hasAlternativeName still reports as present.
        Axis axisName = this.getAxisName();

        if (axisName == Axis.ROWS) {
            return "Y";
        }
        if (axisName == Axis.COLUMNS) {
            return "X";
        }

        return " ";
    }

    @Override
    public boolean supportsZeroSuppressionTargets() {
        return m_providerQvAxis instanceof IProviderQvAxisZeroSuppressionTargetSupport;
    }

    @Override
    public IUnmodifiableList<ZeroSuppressionTarget> getSupportedZeroTupleSuppressionTargets() {
        if (supportsZeroSuppressionTargets()) {

            // The provider's list is copied once and locked, so callers cannot modify it, and
            // later changes on the provider are not picked up.
            if (supportedZeroTupleSuppressionTargets == null) {
                List<ZeroSuppressionTarget> providerTargets = ((IProviderQvAxisZeroSuppressionTargetSupport) m_providerQvAxis)
                        .getSupportedZeroTupleSuppressionTargets();
                supportedZeroTupleSuppressionTargets = ModifiableList.createModifiableList(getSessionAnchor(),
                        providerTargets.size());
                supportedZeroTupleSuppressionTargets.addAll(providerTargets);
                supportedZeroTupleSuppressionTargets.setLocked(true);
            }

            return supportedZeroTupleSuppressionTargets;
        }
        else {
            throw new UnsupportedOperationException("No zero suppression target support.");
        }
    }

    @Override
    public ZeroSuppressionTarget getZeroTupleSuppressionTarget() {
        if (supportsZeroSuppressionTargets()) {
            return zeroTupleSuppressionTarget;
        }
        else {
            throw new UnsupportedOperationException("No zero suppression target support.");
        }
    }

    @Override
    public void setZeroTupleSuppressionTarget(final ZeroSuppressionTarget targetCellType) {
        if (supportsZeroSuppressionTargets()) {
            // Null is always accepted and clears the target; a non-null target must be in the
            // supported list.
            if (targetCellType != null && !getSupportedZeroTupleSuppressionTargets().contains(targetCellType)) {
                throw new UnsupportedOperationException("Not supported zero tuple suppression target.");
            }

            // The nested call runs before the field below is assigned, so it still sees the old
            // target; if that target is non-null, it is cleared first, and one call can raise
            // several events.
            if (targetCellType != null && getZeroTupleSuppressionMode() != ZeroSuppressionMode.NONE) {
                setZeroTupleSuppressionMode(ZeroSuppressionMode.NONE);
            }

            // No equality check is made here, so the provider is updated and an event raised even
            // when the target is unchanged.
            this.zeroTupleSuppressionTarget = targetCellType;
            ((IProviderQvAxisZeroSuppressionTargetSupport) m_providerQvAxis).setZeroSuppressionTarget(targetCellType);
            if (QvEventingSwitch.isNewEventingEnabled) {
                raiseEvent(EventTypes.STATE_CHANGED);
            }
            else {
                raiseEvent(EventTypes.RESULT_SET_CHANGED);
            }
        }
        else {
            throw new UnsupportedOperationException("No zero suppression target support.");
        }
    }

    @Override
    public ZeroSuppressionMode getZeroTupleSuppressionMode() {
        return zeroSuppressionMode;
    }

    @Override
    public boolean isZeroTupleSuppressionSupportedByProvider() {
        return m_providerQvAxis instanceof IProviderQvAxisZeroSuppressionSupport;
    }

    @Override
    public void setZeroTupleSuppressionMode(ZeroSuppressionMode zeroSuppression) {
        // A null mode is ignored, and an unchanged mode is a no-op.
        if (zeroSuppressionMode != zeroSuppression && zeroSuppression != null) {

            // Any mode change, including one to NONE, clears a set target, which keeps the target
            // and the mode exclusive.
            if (supportsZeroSuppressionTargets() && zeroTupleSuppressionTarget != null) {
                setZeroTupleSuppressionTarget(null);
            }

            // The previous mode decides which event is raised under old eventing.
            ZeroSuppressionMode oldMode = zeroSuppressionMode;
            zeroSuppressionMode = zeroSuppression;
            if (m_providerQvAxis instanceof IProviderQvAxisZeroSuppressionSupport) {

                IProviderQvAxisZeroSuppressionSupport zeroSuppSupport = (IProviderQvAxisZeroSuppressionSupport) m_providerQvAxis;

                // The provider only learns on or off: true for BASED_ON_AGGREGATED_VALUES, false
                // for every other mode including NONE.
                if (zeroSuppression == ZeroSuppressionMode.BASED_ON_AGGREGATED_VALUES) {

                    zeroSuppSupport.setZeroSuppression(true);

                    if (QvEventingSwitch.isNewEventingEnabled) {
                        raiseEvent(EventTypes.STATE_CHANGED);
                    }
                    else {
                        raiseEvent(EventTypes.RESULT_SET_CHANGED);
                    }

                }
                else {

                    zeroSuppSupport.setZeroSuppression(false);

                    // Reaching here from NONE means a new non-aggregated mode, which under old
                    // eventing raises RESULT_SET_ZERO_SUPPRESSION instead of RESULT_SET_CHANGED.
                    if (oldMode == ZeroSuppressionMode.NONE) {

                        if (QvEventingSwitch.isNewEventingEnabled) {
                            raiseEvent(EventTypes.STATE_CHANGED);
                        }
                        else {
                            raiseEvent(EventTypes.RESULT_SET_ZERO_SUPPRESSION);
                        }

                    }
                    else {

                        if (QvEventingSwitch.isNewEventingEnabled) {
                            raiseEvent(EventTypes.STATE_CHANGED);
                        }
                        else {
                            raiseEvent(EventTypes.RESULT_SET_CHANGED);
                        }

                    }

                }

            }
            else {

                // Without provider support, the mode is only stored locally, but an event is still
                // raised.
                if (QvEventingSwitch.isNewEventingEnabled) {
                    raiseEvent(EventTypes.STATE_CHANGED);
                }
                else {
                    raiseEvent(EventTypes.RESULT_SET_CHANGED);
                }

            }

        }
    }

    @Override
    public boolean hasApplyZeroTupleSuppressionOnDataEntryEnabledDataCells() {
        return this.applyZeroTupleSuppressionOnDataEntryEnabledDataCells;
    }

    @Override
    public void applyZeroTupleSuppressionOnDataEntryEnabledDataCells(boolean value) {
        // Only a real change stores the flag and raises an event.
        if (value != this.applyZeroTupleSuppressionOnDataEntryEnabledDataCells) {
            this.applyZeroTupleSuppressionOnDataEntryEnabledDataCells = value;
            if (QvEventingSwitch.isNewEventingEnabled) {
                raiseEvent(EventTypes.STATE_CHANGED);
            }
            else {
                raiseEvent(EventTypes.RESULT_SET_CHANGED);
            }
        }
    }

    @Override
    public IQueryViewInternal getQueryView() {
        return m_queryView;
    }

    @Override
    public IQueryView getSelector() {
        return m_queryView;
    }

    @Override
    public IQueryViewInternal getQueryViewBase() {
        return m_queryView;
    }

    @Override
    public IQueryViewInternal getSelectorBase() {
        return m_queryView;
    }

    @Override
    public IQvAxis getOtherDrillAxis() {
        // Only drill axes have a partner: ROWS pairs with the columns axis, any other drill axis
        // gets the rows axis, and a non-drill axis gets null.
        if (getAxisName().isDrillAxis()) {
            if (getAxisName() == Axis.ROWS) {
                return m_queryView.getColumnsAxis();
            }
            else {
                return m_queryView.getRowsAxis();
            }
        }
        else {
            return null;
        }
    }

    @Override
    public String[] getCustomParameterNamespaces() {
        // With no container yet, namespaces are an empty array and a namespace lookup gives a new
        // empty list, but the map getter below returns null.
        if (customParameterContainer == null) {
            return new String[0];
        }

        return customParameterContainer.getCustomParameterNamespaces();
    }

    @Override
    public IParameterList getCustomParameters(String namespace) {
        if (customParameterContainer == null) {
            return ParameterFactory.createParameterList();
        }

        return customParameterContainer.getCustomParameters(namespace);
    }

    @Override
    public Map<String, IParameterList> getCustomParameters() {
        if (customParameterContainer == null) {
            return null;
        }

        return customParameterContainer.getCustomParameters();
    }

    @Override
    public ICustomParameterContainerBase getCustomParameterContainer() {
        return customParameterContainer;
    }

    @Override
    public void setCustomParameters(String namespace, IParameterList parameterList) {
        if (customParameterContainer == null) {
            // Created on first use; the value of parameterList.copy() is stored rather than the
            // caller's instance, and a null list fails here.
            customParameterContainer = new CustomParameterContainer();
        }

        customParameterContainer.setCustomParameters(namespace, parameterList.copy());
        // Raised on every call, whether or not the parameters differ from those already stored.
        raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED, this);
    }

    @Override
    public boolean hasSymmetricDrillMode() {
        return symmetricDrillMode;
    }

    @Override
    public void setSymmetricDrillMode(boolean symmetric) {
        if (symmetricDrillMode != symmetric) {

            // Only enabling symmetric drill on a hierarchically displayed axis throws; disabling
            // is always allowed.
            if (symmetric && isHierarchyActive()) {
                throw new BicsProgrammErrorException(
                        "Symmetric drill on hierarchically displayed axis not possible.");
            }

            // The mode is stored and the event raised before the drill operations are pruned.
            symmetricDrillMode = symmetric;
            if (QvEventingSwitch.isNewEventingEnabled) {
                raiseEvent(EventTypes.STATE_CHANGED);
            }
            else {
                raiseEvent(EventTypes.RESULT_SET_CHANGED);
            }

            // Unlike resetDrillOperations, this reads the query view's list and removes operations
            // whose first drill path element's characteristic sits on this axis instance.
            IModifiableList<IQvDrillOperation> drillOperations = m_queryView.getDrillOperations();
            if (drillOperations.size() > 0) {
                Iterator<IQvDrillOperation> iterator = drillOperations.iterator();
                while (iterator.hasNext()) {
                    IQvDrillOperation operation = iterator.next();
                    if (operation.getDrillPathElement(0).getCharacteristic().getAxis() == this) {
                        iterator.remove();
                    }
                }

            }
        }
    }

    @Override
    public ISessionAnchor getSessionAnchor() {
        // Derived from the query view, so it fails once destroy has cleared that reference.
        return this.m_queryView.getSessionAnchor();
    }

}
