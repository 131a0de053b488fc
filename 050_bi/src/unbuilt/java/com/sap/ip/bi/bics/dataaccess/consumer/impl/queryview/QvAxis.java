package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.ZeroSuppressionMode;
import com.sap.ip.bi.bics.dataaccess.base.impl.CustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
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
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvConsumerCapabilityExclusion;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.ProviderQvConsumerCapabilities;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Query view implementation of an axis
 */
public class QvAxis extends EventSource implements IQvAxis, IDestructible, IEventListener, IStateDomWriter, IStateDomReader, ISessionBoundObject
{

	/**
	 * reference to the data provider object of the axis
	 */
	private IProviderQvAxis providerQvAxis;

	/**
	 * the corresponding query view instance
	 */
	public QueryView queryView;

	/**
	 * collection of characteristics in the axis
	 */
	private QvAxisCharacteristics characteristics;

	/**
	 * cached number of structures on the axis, -1 if not yet counted
	 */
	private int countStructures = -1;

	/**
	 * reference to the data provider object of the hierarchy part. May be null
	 * if the provider axis has no hierarchy support.
	 */
	private IProviderQvAxisHierarchySupport providerAxisHierarchySupport;

	/**
	 * Holds result alignment when the provider supports aggregation; otherwise the local field
	 * below is used.
	 */
	private IProviderQvAxisAggregationSupport providerAggregationSupport;

	/**
	 * administration of the activation state of the hierarchy
	 */
	private boolean hierarchyActive;

	/**
	 * text of the artificial object in which characteristics are combined that
	 * are selected on the axis
	 */
	private String axisText;

	/**
	 * level of the drill state
	 */
	private int hierarchyDrillLevel;

	private Alignment resultAlignment = Alignment.BOTTOM;

	/**
	 * Always held locally, even when the provider supports zero suppression.
	 */
	private ZeroSuppressionMode zeroSuppressionMode = ZeroSuppressionMode.NONE;

	private CustomParameterContainer customParamterContainer;

	private boolean applyZeroTupleSuppressionOnDataEntryEnabledDataCells = true;

	private boolean symmetricDrillMode = false;

	private int m_sessionObjectId = -1;

	/**
	 * Creates a new instance for a given query view and the specific provider
	 * axis object.
	 * 
	 * @param queryView
	 *            The query view to which the newly created axis belongs.
	 * @param providerQvAxis
	 *            The new object uses this provider axis object for all actions
	 *            that are executed by the data provider.
	 */
	public QvAxis(QueryView queryView, IProviderQvAxis providerQvAxis)
	{

		this.queryView = queryView;
		this.providerQvAxis = providerQvAxis;
		this.characteristics = new QvAxisCharacteristics(this, this.providerQvAxis
				.getCharacteristics());

		// The axis listens to its own characteristic list so that onEvent can re-raise list
		// changes and invalidate the cached structure count.
		this.characteristics.registerEventListener(EventTypes.LIST_CHANGED, this);

		// Optional provider capabilities are detected by type. When a capability is absent, the
		// matching local field below holds the state instead.
		if (this.providerQvAxis instanceof IProviderQvAxisHierarchySupport)
		{
			this.providerAxisHierarchySupport = (IProviderQvAxisHierarchySupport) this.providerQvAxis;
		}
		if (this.providerQvAxis instanceof IProviderQvAxisAggregationSupport)
		{
			this.providerAggregationSupport = (IProviderQvAxisAggregationSupport) this.providerQvAxis;
		}

	}

	/**
	 * Releases the references held by this axis.
	 */
	public void destroy()
	{
		// set references to null, in order to improve the memory efficiency
		providerQvAxis = null;  
		// After destroy, most methods dereference these fields, so the axis must not be used once
		// destroyed.
		queryView = null;
		characteristics = null;
		super.destroy();
	}

	/**
	 * Returns the text for the specific axis
	 * 
	 * @return Text for the selected axis; the text of the first characteristic
	 *         if no axis text is set, or an empty string if the axis has no
	 *         characteristics.
	 */
	public String getAxisText()
	{
		// An empty axis text is treated like an unset one and falls back to the first
		// characteristic's text.
		if (axisText != null && axisText.length() != 0)
		{
			return axisText;
		}
		else
		{

			if (this.getCharacteristics().size() == 0)
			{
				return ""; //$NON-NLS-1$
			}
			else
			{
				return ((IObject) this.getCharacteristics().get(0)).getText();
			}
		}

	}

	/**
	 * Set the text that will be shown for the axis with this call. If the text
	 * changes, it is stored and an event is raised.
	 * 
	 * @param text
	 *            The text that will be shown for this axis.
	 */
	public void setAxisText(String text)
	{

		// Setting null counts as a change only when the stored text is non-empty, so null over ""
		// or null raises no event, while any non-null text that differs from the stored one (for
		// example "" replacing "Sales") is stored and raises an event.
		if ((text == null && axisText != null && axisText.length() > 0) || (text != null && !text.equals(this.axisText)))
		{
			this.axisText = text;

			// The global switch QvEventingSwitch.isNewEventingEnabled picks the event type: with
			// old eventing, a text change while the hierarchy is displayed raises
			// RESULT_SET_CHANGED; every other case raises STATE_CHANGED.
			if (isHierarchyActive())
			{
				// Old eventing
				if ( QvEventingSwitch.isNewEventingEnabled == false ) {
					raiseEvent(EventTypes.RESULT_SET_CHANGED);
				}
				// New eventing
				else {
					raiseEvent(EventTypes.STATE_CHANGED);
				}
			}
			else
			{
				raiseEvent(EventTypes.STATE_CHANGED);
			}
		}

	}

	/**
	 * Returning true if the hierarchy state is active.
	 * 
	 * @return true if the hierarchy state is active, false if not
	 *         active
	 */
	public boolean isHierarchyActive()
	{
		if (this.providerAxisHierarchySupport == null)
		{
			return this.hierarchyActive;
		}
		else
		{
			return this.providerAxisHierarchySupport.isHierarchyActive();
		}
	}

	/**
	 * Set the hierarchy state of the axis.
	 * 
	 * @param state
	 *            The hierarchy state of the axis, true if the hierarchy should
	 *            be shown, false otherwise
	 */
	public void setHierarchyState(boolean state)
	{
		if (state != this.isHierarchyActive())
		{

			// Symmetric drill and hierarchical display exclude each other; setSymmetricDrillMode
			// enforces the reverse direction. Turning the hierarchy off is always allowed.
			if (state && this.hasSymmetricDrillMode()) {
				throw new BicsProgrammErrorException("Display axis hierarchically not possible while symmetric dill is set."); //$NON-NLS-1$
			}

			// store new state
			if (this.providerAxisHierarchySupport == null)
			{
				this.hierarchyActive = state;
			}
			else
			{
				providerAxisHierarchySupport.setHierarchyState(state);
			}

			if (state == true)
			{
				// Old eventing
				if ( QvEventingSwitch.isNewEventingEnabled == false ) {
					raiseEvent(EventTypes.RESULT_SET_CHANGED);
				}
				// New eventing
				else {
					raiseEvent(EventTypes.STATE_CHANGED);
				}
			}
			else
			{
				raiseEvent(EventTypes.STATE_CHANGED);
			}
		}
	}

	/**
	 * Set the drill level that the query should show for the aggregated data.
	 * 
	 * @param level
	 *            The level. Null-based; 0 is the top-most level.
	 */
	public void setHierarchyDrillLevel(int level)
	{

		// Unchanged levels raise no event.
		if (level != this.getHierarchyDrillLevel())
		{
			// store new level
			if (this.providerAxisHierarchySupport == null)
			{
				this.hierarchyDrillLevel = level;
			}
			else
			{
				providerAxisHierarchySupport.setHierarchyDrillLevel(level);
			}

			if (this.isHierarchyActive())
			{
				// Old eventing
				if ( QvEventingSwitch.isNewEventingEnabled == false ) {
					raiseEvent(EventTypes.RESULT_SET_CHANGED);
				}
				// New eventing
				else {
					raiseEvent(EventTypes.STATE_CHANGED);
				}
			}
			else
			{
				raiseEvent(EventTypes.STATE_CHANGED);
			}
		}

		// Runs even when the level did not change, so every call clears this axis's drill
		// operations; the package-private KeepDrillOperations variant skips this step.
		resetDrillOperations();
	}

	public boolean supportsHierarchy() {

		// A provider may exclude hierarchical display for consumers; without the exclusion
		// interface it is supported.
		if (getQueryView().getProviderObject() instanceof IProviderQvConsumerCapabilityExclusion ) {
			return !((IProviderQvConsumerCapabilityExclusion)getQueryView().getProviderObject()).isConsumerCapabilityExcluded(ProviderQvConsumerCapabilities.AXIS_DISPLAY_HIERARCHY);	
		}

		return true; 
	}


	/**
	 * Set the drill level that the query should show for the aggregated data..
	 * 
	 * @param level
	 *            The level. Null-based; 0 is the top-most level.
	 * 
	 * @internal
	 */
	void setHierarchyDrillLevelKeepDrillOperations(int level)
	{

		if (level != this.getHierarchyDrillLevel())
		{
			// store new level
			if (this.providerAxisHierarchySupport == null)
			{
				this.hierarchyDrillLevel = level;
			}
			else
			{
				providerAxisHierarchySupport.setHierarchyDrillLevel(level);
			}

			if (this.isHierarchyActive())
			{
				// Old eventing
				if ( QvEventingSwitch.isNewEventingEnabled == false ) {
					raiseEvent(EventTypes.RESULT_SET_CHANGED);
				}
				// New eventing
				else {
					raiseEvent(EventTypes.STATE_CHANGED);
				}
			}
			else
			{
				raiseEvent(EventTypes.STATE_CHANGED);
			}
		}

	}

	/**
	 * The query view is reached through the first characteristic's selector, so an axis without
	 * characteristics removes nothing. Operations are matched by axis name, not identity, and
	 * removed through the iterator while iterating.
	 */
	public void resetDrillOperations()
	{
		// delete drill operations that belong to this axis
		if (this.getCharacteristics().size() > 0)
		{
			IQueryView selector = (IQueryView) ((ICharacteristic) this.getCharacteristics().get(0)).getSelector();
			Iterator<IQvDrillOperation> operations = selector.getDrillOperations().iterator();
			for (; operations.hasNext();)
			{
				IQvDrillOperation operation = operations.next();
				IQvAxis axis = operation.getAxisForDrillOperation();
				if (axis != null)
				{
					if (axis.getAxisName().equals(this.getAxisName()))
					{
						operations.remove();
					}
				}

			}
		}
	}

	/**
	 * Returning the drill level. Null-based.
	 * 
	 * @return 0-based drill level; 0 is the top (overview) level.
	 */
	public int getHierarchyDrillLevel()
	{
		if (this.providerAxisHierarchySupport == null)
		{
			return this.hierarchyDrillLevel;
		}
		else
		{
			return this.providerAxisHierarchySupport.getHierarchyDrillLevel();
		}

	}

	/**
	 * Returning all characteristics on the specific axis.
	 * 
	 * @return Collection of all characteristics that are shown on that axis.
	 */
	public QvAxisCharacteristics getCharacteristics()
	{
		return this.characteristics;
	}

	/**
	 * Returning all characteristics on the specific axis.
	 * 
	 * @return Collection of all characteristics that are shown on that axis.
	 * 
	 * @internal
	 */
	public QvAxisCharacteristics getCharacteristicsExt()
	{
		return this.characteristics;
	}

	/**
	 * Get one characteristic for a given position. The position starts at 0,
	 * which is the top on the axis.
	 * 
	 * @param index
	 *            The position for which the characteristic should be returned.
	 * @return Characteristic on the given position.
	 */
	public QvCharacteristic getQvCharacteristic(int index)
	{
		return (QvCharacteristic) this.getCharacteristics().get(index);
	}

	/**
	 * Returns the requested characteristic only if the characteristic is
	 * included in the query view. Otherwise null is returned.
	 * 
	 * @param name
	 *            The name of the requested characteristic.
	 * 
	 * @requires name must not be null
	 * 
	 * @return Returns the characteristic if it is included in the query view,
	 *         otherwise null is returned.
	 */
	public IQvCharacteristic getQvCharacteristic(String name)
	{
		return this.getCharacteristics().get(name);
	}

	/**
	 * Returning the size of the collection of the characteristics.
	 * 
	 * @return the number of characteristics on that axis.
	 */
	public int countCharacteristics()
	{
		return this.getCharacteristics().size();
	}

	public boolean supportsResultAlignment()
	{
		// Without the optional interface, result alignment counts as supported; symmetric drill
		// below defaults to unsupported instead.
		if (this.providerQvAxis instanceof IProviderQvAxisResultAlignmentSupport)
		{
			return ((IProviderQvAxisResultAlignmentSupport) this.providerQvAxis).supportsResultAlignment();
		}
		else
		{
			// supported unless the provider states otherwise
			return true;
		}
	}


	/**
	 * Returns whether symmetric drilling is possible for the axis.
	 * @returns <code>true</code> if symmetric drilling is possible, <code>false</code> else
	 */
	public boolean supportsSymmetricDrill() {
		if (this.providerQvAxis instanceof IProviderQvAxisSymmetricDrillSupport) {
			return ((IProviderQvAxisSymmetricDrillSupport) this.providerQvAxis).supportsSymmetricDrill();
		} else {
			return false;
		}
	}


	public Alignment getResultAlignment()
	{
		if (this.providerAggregationSupport == null)
		{
			return this.resultAlignment;
		}
		else
		{
			return this.providerAggregationSupport.getResultAlignment();
		}
	}

	public void setResultAlignment(Alignment position)
	{
		// the default alignment is bottom
		if (position == Alignment.DEFAULT)
		{
			position = Alignment.BOTTOM;
		}

		if (position != this.getResultAlignment())
		{
			// store new position
			if (this.providerAggregationSupport == null)
			{
				this.resultAlignment = position;
			}
			else
			{
				providerAggregationSupport.setResultAlignment(position);
			}
			// Old eventing
			if ( QvEventingSwitch.isNewEventingEnabled == false ) {
				raiseEvent(EventTypes.RESULT_SET_CHANGED);
			}
			// New eventing
			else {
				raiseEvent(EventTypes.STATE_CHANGED);
			}
		}
	}

	/**
	 * Returning the axis name (rows, columns or filter) as enumeration.
	 * 
	 * @return The axis name of the axis.
	 */
	public Axis getAxisName()
	{
		return this.providerQvAxis.getAxisName();
	}

	public String getName() {
		return providerQvAxis.getAxisName().toString();
	}

	public String getText() {
		return providerQvAxis.getAxisName().toString();
	}

	/**
	 * Events other than list changes are forwarded unchanged to this axis's listeners.
	 */
	public void onEvent(IEvent event)
	{
		if (event.getType() == EventTypes.LIST_CHANGED)
		{
			// Old eventing
			if ( QvEventingSwitch.isNewEventingEnabled == false ) {
				raiseEvent(EventTypes.RESULT_SET_CHANGED);
			}
			// New eventing
			else {
				raiseEvent(EventTypes.STATE_CHANGED);
			}

			// Any change of the characteristic list can move structures on or off the axis, so the
			// cached count is invalidated.
			this.countStructures = -1;
		}
		else
		{
			raiseEvent(event);
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.service.xml.IStateDomWriter#writeStateIntoDom(com.sap.ip.bi.base.service.xml.IDomWriter, long)
	 */
	public void writeStateIntoDom(IDomWriter domWriter, long mode) {
		writeStateIntoDom(domWriter, mode, null);
	}

	/**
	 * Writes state into Dom
	 * @param domWriter
	 * @param mode
	 * @param restrictions, an Map with all key measures 
	 */
	void writeStateIntoDom(IDomWriter domWriter, long mode, Map restrictions) {

		// Hierarchy text is written as an attribute; the activation flag and drill level are child
		// elements.
		domWriter.addNode(SeDomConstants.DOM_HIERARCHY);
		domWriter.addNodeAttribute("text", this.axisText);
		domWriter.addElement("ACTIVE", isHierarchyActive());
		domWriter.addElement(SeDomConstants.DOM_DRILL_LEVEL, getHierarchyDrillLevel());
		domWriter.nodeCompleted();


		domWriter.addElement(QvDomConstants.DOM_SYMMETRIC_DRILL_MODE, this.hasSymmetricDrillMode());

		// The alignment name is written only when an alignment exists; a provider may return null.
		if (getResultAlignment() != null)
		{
			domWriter.addElement(QvDomConstants.DOM_RESULT_POSITION, getResultAlignment().getName());
		}

		domWriter.addElement(QvDomConstants.DOM_ZERO_SUPPRESSION_MODE, this.getZeroTupleSuppressionMode().getName());
		domWriter.addElement(QvDomConstants.DOM_ZERO_SUPPRESSION_ON_DATA_ENTRY_ENABLED_DATA_CELLS, this.hasApplyZeroTupleSuppressionOnDataEntryEnabledDataCells());

		domWriter.addNode(SeDomConstants.DOM_CHARACTERISTICS);


		if (restrictions == null) {
			StateDomConverterServices.writeListObjectReferences(domWriter, SeDomConstants.DOM_CHARACTERISTIC,
					this.getCharacteristics());
		} else {

			// The written list is a copy, so applying the restrictions never changes the axis's
			// own characteristics.
			List characteristics = new ArrayList(getCharacteristics());

			// Each key is taken as an IQvCharacteristic: drill axes drop it from the written list,
			// other axes append it if absent. Example: rows [A, M] with key M writes [A]; a
			// non-drill axis [A] with key M writes [A, M].
			for (Iterator iterator = restrictions.keySet().iterator(); iterator.hasNext();) {
				IQvCharacteristic keyMeasure = (IQvCharacteristic) iterator.next();

				// drill axes drop the restricted characteristics
				if (getAxisName().isDrillAxis()) {
					characteristics.remove(keyMeasure);

				} else {

					//Add Measures if they are not existing on the axis
					if (!characteristics.contains(keyMeasure))
					{
						characteristics.add(keyMeasure);
					}
				}

			}
			StateDomConverterServices.writeListObjectReferences(domWriter, SeDomConstants.DOM_CHARACTERISTIC,
					characteristics);
		}

		domWriter.nodeCompleted();

		// The node is written even when empty, so the reader always meets it.
		domWriter.addNode("CUSTOM_PARAMETERS");
		if (customParamterContainer != null)
		{
			customParamterContainer.writeStateIntoDom(domWriter, mode);
		}
		domWriter.nodeCompleted();



	}

	public boolean readStateFromDom(IDomReader domReader, boolean defaultState) {

		String tagName;
		boolean changed = false;
		Alignment resultPosition;

		// A state node without children means an empty axis, so existing characteristics are
		// cleared.
		if (!domReader.hasChildren())
		{
			if (this.getCharacteristics().size() > 0)
			{
				this.getCharacteristics().clear();
				changed = true;
			}
		}
		else
		{
			domReader.firstChild();
			do
			{
				tagName = domReader.getName();
				if (tagName.equals(SeDomConstants.DOM_CHARACTERISTICS)) {
					// Changes are accumulated with |= so one unchanged element does not hide an
					// earlier change.
					changed |= StateDomConverterServices.readListObjectReferences(domReader,
							SeDomConstants.DOM_CHARACTERISTIC, this.getCharacteristics(), getQueryView().getQvCharacteristicsForDrillDown());
				} else if (tagName.equals(QvDomConstants.DOM_RESULT_POSITION)) {
					resultPosition = Alignment.get(domReader.getString());
					if (resultPosition != null && resultPosition != this.getResultAlignment()) {
						changed = true;
						setResultAlignment(resultPosition);
					}
				} else if (tagName.equals(QvDomConstants.DOM_SYMMETRIC_DRILL_MODE)) {
					this.setSymmetricDrillMode(domReader.getBoolean());
				} else if (tagName.equals(QvDomConstants.DOM_ZERO_SUPPRESSION_MODE)) {
					ZeroSuppressionMode zeroSuppressionMode = ZeroSuppressionMode.get(domReader.getString());
					if (zeroSuppressionMode != null && zeroSuppressionMode != getZeroTupleSuppressionMode()) {
						changed = true;
						setZeroTupleSuppressionMode(zeroSuppressionMode);
					}
				} else if (tagName.equals(QvDomConstants.DOM_ZERO_SUPPRESSION_ON_DATA_ENTRY_ENABLED_DATA_CELLS)) {
					boolean newValue = domReader.getBoolean();
					if (hasApplyZeroTupleSuppressionOnDataEntryEnabledDataCells() != newValue) {
						applyZeroTupleSuppressionOnDataEntryEnabledDataCells(newValue);
						changed = true;
					}
				} else if (tagName.equals(SeDomConstants.DOM_HIERARCHY)) {
					if (domReader.hasAttribute("text")) {
						this.setAxisText(domReader.getAttributeString("text"));
					}
					if (domReader.hasChildren()) {
						domReader.firstChild();
						do {
							tagName = domReader.getName();
							if (tagName.equals("text")) {
								this.setAxisText(domReader.getString());
							} else if (tagName.equals("ACTIVE")) {
								this.setHierarchyState(domReader.getBoolean());
							} else if (tagName.equals(SeDomConstants.DOM_DRILL_LEVEL)) {
								// Uses the variant that keeps drill operations, so restoring the
								// drill level does not delete the drill operations restored from
								// the same state.
								this.setHierarchyDrillLevelKeepDrillOperations((int) domReader.getInt());
							}
						} while (domReader.next());

						domReader.childrenCompleted();
					}
					// The hierarchy element always reports a change, even when its values matched
					// the current state.
					changed = true;
				} else if (tagName.equals("CUSTOM_PARAMETERS")) {
					// A container is created only when there is something to read; an existing
					// container also reads an empty node. The event fires only when the container
					// reports a change.
					if (customParamterContainer != null || domReader.hasChildren()) {
						if (customParamterContainer == null) {
							customParamterContainer = new CustomParameterContainer();
						}

						if (customParamterContainer.readStateFromDom(domReader, defaultState))
						{
							raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED);
						}
					}
					changed = true;
				}
			} while (domReader.next());

			domReader.childrenCompleted();
		}
		return changed;
	}

	/**
	 * Returns String representation of this axis.
	 * 
	 * @return String representation of this axis.
	 */
	public String toString() {
		return StateDomConverterServices.getString(this, 5L);
	}

	/**
	 * Returns the number of structures of the axis. Note this counting starts
	 * with 0.
	 * 
	 * @return The number of structures on the axis.
	 */
	public int countStructures()
	{
		// -1 marks the cache as stale. Structures are counted by identity of their axis against
		// this instance.
		if (this.countStructures == -1)
		{
			this.countStructures = 0;
			int size = queryView.countStructures();
			for (int i = 0; i < size; i++)
			{
				if (queryView.getStructure(i).getAxis() == this)
				{
					this.countStructures++;
				}
			}
		}

		return this.countStructures;
	}

	/**
	 * Count non-structure characteristics on the axis.
	 * 
	 * @returns
	 */
	public int countNonStructures()
	{
		int countStructures = this.countStructures();
		int countAllChars = this.countCharacteristics();

		// Example: 4 characteristics of which 1 is a structure gives 3.
		return countAllChars - countStructures;
	}

	/**
	 * Creates alternative name for available axes.
	 * 
	 * @returns The available axes are translated to "X" axis, "Y" axis or " "
	 *          (for all other axes)
	 */
	public boolean hasAlternativeName()
	{
		return true;
	}

	public String getAlternativeName()
	{
		Axis axis = this.getAxisName();
		// Rows map to "Y", columns to "X", every other axis to a single blank.
		if (axis == Axis.ROWS)
		{
			return "Y"; //$NON-NLS-1$
		}
		else if (axis == Axis.COLUMNS)
		{
			return "X"; //$NON-NLS-1$
		}
		else
		{
			return " "; //$NON-NLS-1$
		}
	}

	/**
	 * Returns the zero tuple suppression mode that is to be applied on the axis.
	 * @return the zero tuple suppression mode
	 */
	public ZeroSuppressionMode getZeroTupleSuppressionMode()
	{
		return zeroSuppressionMode;
	}

	/**
	 * Configures the axis to apply zero tuple suppression. The behaviour of the
	 * zero suppression can be controlled via <code>zeroSuppression</code>.
	 * 
	 * @param zeroSuppression
	 *            the zero suppression parameters to be applied
	 * 
	 */
	public void setZeroTupleSuppressionMode(final ZeroSuppressionMode zeroSuppression)
	{
		// A null mode is ignored and setting the current mode again raises no event.
		if ( zeroSuppressionMode != zeroSuppression && zeroSuppression != null) {

			ZeroSuppressionMode oldMode = zeroSuppressionMode; 
			
			// The mode is always kept locally; a provider with zero suppression support only
			// receives a boolean, true for BASED_ON_AGGREGATED_VALUES and false for every other
			// mode.
			zeroSuppressionMode = zeroSuppression;

			if (this.providerQvAxis instanceof IProviderQvAxisZeroSuppressionSupport)
			{
				IProviderQvAxisZeroSuppressionSupport zeroSuppSupport = (IProviderQvAxisZeroSuppressionSupport) this.providerQvAxis; 

				if ( zeroSuppression == ZeroSuppressionMode.BASED_ON_AGGREGATED_VALUES ) {
					zeroSuppSupport.setZeroSuppression(true);

					// Old eventing
					if ( QvEventingSwitch.isNewEventingEnabled == false ) {
						raiseEvent(EventTypes.RESULT_SET_CHANGED);
					}
					// New eventing
					else {
						raiseEvent(EventTypes.STATE_CHANGED);
					}
				}
				else {
					zeroSuppSupport.setZeroSuppression(false);

					// Under old eventing, leaving NONE for a mode other than
					// BASED_ON_AGGREGATED_VALUES raises RESULT_SET_ZERO_SUPPRESSION instead of
					// RESULT_SET_CHANGED.
					if ( oldMode == ZeroSuppressionMode.NONE ) {

						// Old eventing
						if ( QvEventingSwitch.isNewEventingEnabled == false ) {
							raiseEvent(EventTypes.RESULT_SET_ZERO_SUPPRESSION);
						}
						// New eventing
						else {
							raiseEvent(EventTypes.STATE_CHANGED);
						}
					} 

					else {

						// Old eventing
						if ( QvEventingSwitch.isNewEventingEnabled == false ) {
							raiseEvent(EventTypes.RESULT_SET_CHANGED);
						}
						// New eventing
						else {
							raiseEvent(EventTypes.STATE_CHANGED);
						}

					}
				}
			}
			else
			{
				// Old eventing
				if ( QvEventingSwitch.isNewEventingEnabled == false ) {
					raiseEvent(EventTypes.RESULT_SET_CHANGED);
				}
				// New eventing
				else {
					raiseEvent(EventTypes.STATE_CHANGED);
				}			

			}			
		}
	}

	public QueryView getQueryView() {
		return queryView;
	}

	public IQueryView getSelector() {
		return queryView;
	}

	public IQvAxis getOtherDrillAxis() {

		IQvAxis otherAxis = null; 

		// Only drill axes have a partner: rows pair with columns and the other way round. Other
		// axes get null.
		if ( this.getAxisName().isDrillAxis() ) {

			if ( this.getAxisName() == Axis.ROWS ) {
				otherAxis = this.queryView.getColumnsAxis(); 
			}
			else {
				otherAxis = this.queryView.getRowsAxis(); 
			}
		}

		return otherAxis;
	}

	/**
	 * Get the namespaces for all attached custom parameters.
	 * @return array with namespaces
	 */
	public String[] getCustomParameterNamespaces() {
		if (customParamterContainer == null) {
			// Callers get an empty array or list instead of null when no parameters were ever set.
			return new String[0];
		} else {
			return customParamterContainer.getCustomParameterNamespaces();
		}
	}

	/**
	 * Get the custom parameters for a certain namespace
	 * @param namespace Namespace to get the parameters for
	 * @return List with all parameters (never null)
	 */
	public IParameterList getCustomParameters(final String namespace) {
		if (customParamterContainer == null) {
			return ParameterFactory.createParameterList();
		} else {
			return customParamterContainer.getCustomParameters(namespace);
		}
	}

	/**
	 * Store some provider-specific custom parameters for a namespace. These
	 * parameters are just a container and ignored by InfoProvider Services.
	 * @param namespace Namespace for the parameters
	 * @param parameterList Parameters for the namespace
	 */
	public void setCustomParameters(final String namespace, IParameterList parameterList) {
		if (customParamterContainer == null) {
			customParamterContainer = new CustomParameterContainer();
		}
		// The list is stored via copy(), and the event is raised even when the parameters are
		// equal to the stored ones.
		customParamterContainer.setCustomParameters(namespace, parameterList.copy());
		this.raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED, this);
	}

	public boolean hasApplyZeroTupleSuppressionOnDataEntryEnabledDataCells() {
		return applyZeroTupleSuppressionOnDataEntryEnabledDataCells;
	}

	public void applyZeroTupleSuppressionOnDataEntryEnabledDataCells(boolean apply) {

		if (apply != applyZeroTupleSuppressionOnDataEntryEnabledDataCells) {
			applyZeroTupleSuppressionOnDataEntryEnabledDataCells = apply;

			// Old eventing
			if ( QvEventingSwitch.isNewEventingEnabled == false ) {
				raiseEvent(EventTypes.RESULT_SET_CHANGED);
			}
			// New eventing
			else {
				raiseEvent(EventTypes.STATE_CHANGED);
			}

		}
	}

	/**
	 * Returns if symmetric drilling for this axis is set.
	 * @returns <code>true</code> if drilling is symmetric, <code>false</code> else
	 */
	public boolean hasSymmetricDrillMode() {

		return symmetricDrillMode;
	}


	/**
	 * Sets the symmetric drill mode for the axis. When the mode changes, all
	 * drill operations whose first drill path element lies on this axis are deleted.
	 * @param symmetric <code>true</code> or <code>false</code>
	 */
	public void setSymmetricDrillMode(boolean symmetric) {
		// Only switching symmetric drill on is rejected while the hierarchy is active; switching
		// it off is always allowed.
		if ( symmetricDrillMode != symmetric && symmetric && this.isHierarchyActive() ) 
		{ 
			throw new BicsProgrammErrorException("Symmetric drill on hierarchically displayed axis not possible."); //$NON-NLS-1$
		} 
		if (symmetricDrillMode != symmetric) {
			symmetricDrillMode = symmetric;

			// Old eventing
			if ( QvEventingSwitch.isNewEventingEnabled == false ) {
				raiseEvent(EventTypes.RESULT_SET_CHANGED);
			}
			// New eventing
			else {
				raiseEvent(EventTypes.STATE_CHANGED);
			}

			// Unlike resetDrillOperations, this reaches the drill operations through the query
			// view field directly, so it works even when the axis has no characteristics.
			IModifiableList<IQvDrillOperation> drillOps = this.queryView.getDrillOperations(); 

			// delete the drill operations that start on this axis
			if ( drillOps.size() > 0 ) {
				Iterator<IQvDrillOperation> drillIt = drillOps.iterator();
				while (drillIt.hasNext()) {

					IQvDrillOperation drillOp = drillIt.next();
					// An operation belongs to this axis when the characteristic of its first drill
					// path element sits on this axis (identity comparison), so every operation is
					// expected to have at least one path element.
					if ( drillOp.getDrillPathElement(0).getCharacteristic().getAxis() == this ) {

						// get rid of this one
						drillIt.remove(); 
					}
				}
			}
		}
	}



	public ISessionAnchor getApplication()
	{
		return ((IQueryViewBase) queryView).getApplication();
	}

	public int getSessionObjectId()
	{
		return m_sessionObjectId;
	}

}
