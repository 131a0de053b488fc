/*
 * An in-memory model of one query-view axis, rows or columns, that stores its layout settings in
 * plain fields: text, result alignment, hierarchy drill level and state, zero-tuple suppression
 * mode and flag, and symmetric drill mode. Its characteristics are derived lazily from the owning
 * QueryViewMx. The first call to getCharacteristicsExt builds and caches that list: rows get every
 * non-structure, columns every structure, and any other axis gets none. Lookup and counting
 * methods call getCharacteristicsExt first, so they work before the cache exists. Provider setup,
 * state writing, events and custom parameters do nothing or return null.
 */
package com.sap.ip.bi.bics.dataaccess.model.queryview.impl;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableListBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ZeroSuppressionMode;
import com.sap.ip.bi.bics.dataaccess.base.constants.ZeroSuppressionTarget;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.RequestedObjects;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvAxisCharacteristicsInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQvAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQvCharacteristicMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQvStructureMx;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;

import java.util.Map;

public class QvAxisMx implements IQvAxisMx {

	/**
	 * The owning query view, used as the source of characteristics and of the other drill axis,
	 * and returned by all four query-view and selector getters.
	 */
	private final QueryViewMx queryView;
	private final Axis axisType;
	/**
	 * Copied from the Axis value once at construction and never reassigned.
	 */
	private final String name;
	/**
	 * The explicit axis text; null means unset, which hasAxisText reports as false.
	 */
	private String text;
	private Alignment alignment;
	/**
	 * Stored exactly as given with no range check; both drill-level setters write it the same way.
	 */
	private int hierarchyDrillLevel;	
	private boolean hierarchyActive;
	/**
	 * Starts at NONE, while the other settings start at Java defaults (0, false, null).
	 */
	private ZeroSuppressionMode zeroTupleSuppressionMode = ZeroSuppressionMode.NONE;
	private boolean applyZeroTupleSuppressionOnDataEntryEnabledDataCells;
	private boolean symmetricDrillMode;
	/**
	 * Null until getCharacteristicsExt first runs, and never rebuilt afterwards, so
	 * characteristics added to the query view later do not show up on this axis.
	 */
	private IModifiableListBase<IQvCharacteristicMx> characteristics;

	QvAxisMx(QueryViewMx queryView, Axis axisType) {
		super();
		this.queryView = queryView;
		this.axisType = axisType;
		this.name = axisType.getName();
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public String getText() {
		// Always throws, so callers needing a display text must use getAxisText instead.
		throw new UnsupportedOperationException();
	}

	@Override
	public void setAxisText(String text) {
		this.text = text;
	}

	@Override
	public boolean hasAxisText() {
		return text != null;
	}

	@Override
	public String getAxisText() {
		// A null or empty text falls back to the first characteristic's text, or to "" when the
		// axis has none. This makes hasAxisText() true for "" even though "" is never returned.
		// The characteristic list is built first if it does not exist yet.
		if ((text == null) || (text.length() == 0)) {
			getCharacteristicsExt();
			if (characteristics.size() == 0) {
				return "";
			} else {
				//return first characteristic text
				return characteristics.get(0).getText();
			}
		} else {
			return text;
		}
	}

	@Override
	public boolean hasAlternativeName() {
		return false;
	}

	@Override
	public String getAlternativeName() {
		return null;
	}

	@Override
	public Axis getAxisName() {
		return this.axisType;
	}

	@Override
	public IQvAxis getOtherDrillAxis() {
		// Only rows and columns pair with each other; any other Axis value yields null.
		if (this.axisType == Axis.COLUMNS) {
			return this.queryView.getAxis(Axis.ROWS);
		}
		else if (this.axisType == Axis.ROWS) {
			return this.queryView.getAxis(Axis.COLUMNS);
		}
		return null;
	}

	@Override
	public IRestrictedModifiableListBase<IQvCharacteristic> getCharacteristics() {
		// A new RequestedObjects is created on every call, and the getCharacteristicsExt call here
		// also builds the cache if needed; the loop below then adds each cached characteristic in
		// list order.
		RequestedObjects<IQvCharacteristic> objects = new RequestedObjects<IQvCharacteristic>(this.getQueryView().getApplication(), this.getCharacteristicsExt(), true);

		IUnmodifiableList <? extends IQvCharacteristicMx> chars = this.getCharacteristicsExt();
		for (IQvCharacteristicMx c: chars) {
			objects.add(c);
		}
		return objects;
	}

	@Override
	public IUnmodifiableList<? extends IQvCharacteristicMx> getCharacteristicsExt() {
		if (characteristics == null) {
			// The list is created with getSessionAnchor(), which in this class returns null.
			characteristics = ModifiableList.createModifiableList(getSessionAnchor());
			IUnmodifiableList <? extends IQvCharacteristicMx> chars = queryView.getCharacteristicsExt();
			// Example: query-view characteristics [S (a structure), C1, C2] give rows [C1, C2] and
			// columns [S]; any other axis keeps an empty list.
			for (IQvCharacteristicMx c: chars) {	
				if (this.getAxisName() == Axis.ROWS) {
					if (!(c instanceof IQvStructureMx)) {
						characteristics.add(c);
					} 
				} else if (this.getAxisName() == Axis.COLUMNS) {
					if (c instanceof IQvStructureMx) {
						characteristics.add(c);
					} 
				}
			}			
		}
		return characteristics;
	}	

	@Override
	public IQvCharacteristicInternal getQvCharacteristic(int index) {
		// The cast throws ClassCastException if the element is not an IQvCharacteristicInternal.
		getCharacteristicsExt();
		return (IQvCharacteristicInternal) characteristics.get(index);
	}

	@Override
	public IQvCharacteristic getQvCharacteristic(String name) {
		getCharacteristicsExt();
		// The lookup by name is delegated to the cached list, and its result is cast to the
		// consumer interface.
		return (IQvCharacteristic)characteristics.get(name);
	}

	@Override
	public int countCharacteristics() {
		// Counts the filtered cache, so rows and columns report different totals for the same
		// query view.
		getCharacteristicsExt();
		return characteristics.size();
	}

	@Override
	public int countNonStructures() {
		// Counts by each characteristic's isStructure() flag rather than by the instanceof test
		// used to build the list.
		return countByType(false);
	}

	@Override
	public int countStructures() {
		return countByType(true);
	}

	/**
	 * A linear scan over the cache. Example: a columns list [S] gives countStructures 1 and
	 * countNonStructures 0.
	 */
	private int countByType(boolean isStructure) {
		getCharacteristicsExt();
		int count = 0;
		for (int i=0; i<characteristics.size(); i++) {
			IQvCharacteristicMx characteristic = characteristics.get(i);	
			if (characteristic.isStructure() == isStructure) count++;
		}
		return count;
	}

	@Override
	public void setupQvAxis(IQueryViewInternal queryView, IProviderQvAxis providerQvAxis) {
		//QvAxisMx does not provide model, thus no setup needed
	}

	@Override
	public void writeStateIntoDom(IDomWriter domWriter, long mode) {
		//Model just does not implement write state :-)
	}

	@Override
	public void destroy() {
		//Model has nothing to destroy
	}

	@Override
	public IQueryViewInternal getQueryView() {
		return queryView;
	}

	@Override
	public IQueryViewInternal getQueryViewBase() {
		return queryView;
	}

	@Override
	public IQueryViewInternal getSelectorBase() {
		return queryView;
	}

	@Override
	public IQueryView getSelector() {
		return queryView;
	}

	@Override
	public IUnmodifiableList<ZeroSuppressionTarget> getSupportedZeroTupleSuppressionTargets() {
		// Returns null rather than an empty list, so callers must check for it.
		return null;
	}

	@Override
	public IParameterList getCustomParameters(String namespace) {
		return null;
	}

	@Override
	public void setCustomParameters(String namespace, IParameterList parameterList) {
		//not implemented
	}

	@Override
	public String[] getCustomParameterNamespaces() {
		return null;
	}

	@Override
	public Map<String, IParameterList> getCustomParameters() {
		return null;
	}

	@Override
	public ICustomParameterContainerBase getCustomParameterContainer() {
		return null;
	}

	@Override
	public EventRegistrationEnumeration getEventRegistrations() {
		return null;
	}

	@Override
	public void registerEventListener(EventType eventType, IEventListener listener) {
		//not implemented
	}

	@Override
	public void unregisterEventListener(EventType eventType, IEventListener listener) {
		//not implemented
	}

	@Override
	public void onEvent(IEvent event) {
		//not implemented		
	}

	@Override
	public ISessionAnchor getSessionAnchor() {
		return null;
	}

	@Override
	public int getHierarchyDrillLevel() {
		return hierarchyDrillLevel;
	}

	@Override
	public void setHierarchyDrillLevel(int drillLevel) {
		// Stored the same way as by setHierarchyDrillLevelKeepDrillOperations; there are no drill
		// operations here to reset.
		this.hierarchyDrillLevel = drillLevel;	
	}

	@Override
	public void setHierarchyDrillLevelKeepDrillOperations(int drillLevel) {
		// Does nothing beyond the plain setter, because this model keeps no drill operations.
		this.hierarchyDrillLevel = drillLevel;	
	}

	@Override
	public void setHierarchyState(boolean enabled) {
		// Only records the flag, while supportsHierarchy reports true regardless of it.
		hierarchyActive = enabled;
	}
	
	@Override
	public boolean isHierarchyActive() {	
		return hierarchyActive;
	}
	
	@Override
	public boolean supportsHierarchy() {		
		return true;
	}

	@Override
	public boolean supportsResultAlignment() {	
		return true;
	}

	@Override
	public void setResultAlignment(Alignment alignment) {
		// Stored without validation; getResultAlignment returns null until this is called.
		this.alignment = alignment;
	}

	@Override
	public Alignment getResultAlignment() {
		return alignment;
	}

	@Override
	public void resetDrillOperations() {
		//not implemented		
	}

	@Override
	public IQvAxisCharacteristicsInternal getCharacteristicsBase() {
		return null;
	}

	@Override
	public boolean isZeroTupleSuppressionSupportedByProvider() {
		// Reports no provider support, yet the mode setter below still stores whatever it is
		// given.
		return false;
	}

	@Override
	public ZeroSuppressionMode getZeroTupleSuppressionMode() {
		return zeroTupleSuppressionMode;		
	}

	@Override
	public void setZeroTupleSuppressionMode(ZeroSuppressionMode mode) {
		// Not checked against isZeroTupleSuppressionSupportedByProvider; the value is simply kept
		// for the getter.
		zeroTupleSuppressionMode = mode;		
	}

	@Override
	public boolean hasApplyZeroTupleSuppressionOnDataEntryEnabledDataCells() {
		return applyZeroTupleSuppressionOnDataEntryEnabledDataCells;
	}

	@Override
	public void applyZeroTupleSuppressionOnDataEntryEnabledDataCells(boolean enabled) {
		applyZeroTupleSuppressionOnDataEntryEnabledDataCells = enabled;
	}

	@Override
	public boolean supportsSymmetricDrill() {
		// Reports no support, while hasSymmetricDrillMode still returns whatever value was last
		// stored.
		return false;
	}

	@Override
	public boolean supportsZeroSuppressionTargets() {
		return false;
	}

	@Override
	public ZeroSuppressionTarget getZeroTupleSuppressionTarget() {
		return null;
	}

	@Override
	public void setZeroTupleSuppressionTarget(ZeroSuppressionTarget targetCellType) {
		//nothing to do		
	}

	@Override
	public boolean hasSymmetricDrillMode() {
		return symmetricDrillMode;
	}

	@Override
	public void setSymmetricDrillMode(boolean symmetricDrillMode) {
		this.symmetricDrillMode = symmetricDrillMode;
	}
}
