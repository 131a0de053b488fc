/*
 * Models one axis of a QueryViewMx, keeping per-axis display settings in plain fields and deriving
 * its characteristic list from the owning query view. The characteristic list is built lazily by
 * getCharacteristicsExt and cached in m_characteristics, and every method that reads that field
 * calls getCharacteristicsExt first so the cache exists. The axis type fixed at construction
 * decides the name, which characteristics belong to the axis and which axis getOtherDrillAxis
 * returns.
 */
package com.sap.ip.bi.bics.dataaccess.model.queryview.impl;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ZeroSuppressionMode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.RequestedObjects;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQvAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQvCharacteristicMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQvStructureMx;

/**
 * Implementation of IQvAxisMx.
 */
public class QvAxisMx implements IQvAxisMx
{

	private final QueryViewMx m_queryView;
	private final Axis m_axisType;
	private final String m_name;
	private String m_text;
	private Alignment m_alignment;
	private int m_hierarchyDrillLevel;
	private boolean m_isHierarchyActive;
	/**
	 * Starts as NONE; the other mutable fields keep Java defaults until set: drill level 0, flags
	 * false, alignment and text null.
	 */
	private ZeroSuppressionMode m_zeroTupleSuppressionMode = ZeroSuppressionMode.NONE;
	private boolean m_hasApplyZeroTupleSuppressionOnDataEntryEnabledDataCells;
	private boolean m_hasSymmetricDrillMode;
	/**
	 * Null until getCharacteristicsExt first runs; from then on it holds this axis's cached
	 * characteristics.
	 */
	private ModifiableList<IQvCharacteristicMx> m_characteristics;

	/**
	 * @param queryView the query view
	 * @param axisType the axis specifier
	 */
	QvAxisMx( final QueryViewMx queryView, final Axis axisType )
	{
		m_queryView = queryView;
		m_axisType = axisType;
		// The name is taken from the axis constant, so getName never changes for this object and
		// ignores any axis text.
		m_name = axisType.getName();
	}

	@Override
	public ISessionAnchor getApplication()
	{
		return ((IQueryViewBase) m_queryView).getApplication();
	}

	@Override
	public String getName()
	{
		return m_name;
	}

	@Override
	public String getText()
	{
		// Always throws; the display text of an axis is read through getAxisText instead.
		throw new UnsupportedOperationException();
	}

	@Override
	public void setAxisText( final String axisText )
	{
		m_text = axisText;
	}

	@Override
	public String getAxisText()
	{
		// An empty string counts as unset, so setAxisText("") also falls back: to the first
		// characteristic's text, or to "" when the axis has no characteristics.
		if( m_text == null || m_text.length() == 0 ) {
			getCharacteristicsExt();
			if( m_characteristics.size() == 0 ) {
				return "";
			}
			else {
				return m_characteristics.get(0).getText();
			}
		}

		return m_text;
	}

	@Override
	public boolean hasAlternativeName()
	{
		return false;
	}

	@Override
	public String getAlternativeName()
	{
		return null;
	}

	@Override
	public Axis getAxisName()
	{
		return m_axisType;
	}

	@Override
	public IQvAxis getOtherDrillAxis()
	{
		// Only rows and columns pair with each other; for any other axis type there is no partner
		// and null is returned.
		if( m_axisType == Axis.COLUMNS ) {
			return m_queryView.getAxis(Axis.ROWS);
		}
		else if( m_axisType == Axis.ROWS ) {
			return m_queryView.getAxis(Axis.COLUMNS);
		}
		else {
			return null;
		}
	}

	@Override
	public IRestrictedModifiableList<IQvCharacteristic> getCharacteristics()
	{
		// Both the constructor argument and the loop call getCharacteristicsExt, but the second
		// call returns the same cached list, so each cached characteristic is added to the result
		// in list order.
		RequestedObjects<IQvCharacteristic> requestedObjects = new RequestedObjects<IQvCharacteristic>(getQueryView().getApplication(), getCharacteristicsExt(), true);

		for( IQvCharacteristicMx ob : getCharacteristicsExt() ) {
			requestedObjects.add(ob);
		}

		return requestedObjects;
	}

	@Override
	public IUnmodifiableList<? extends IQvCharacteristicMx> getCharacteristicsExt()
	{
		// Built once on the first call and cached, so later changes to the query view's
		// characteristics are not picked up. getAxisText, getQvCharacteristic,
		// countCharacteristics and countByType call this method before reading
		// m_characteristics directly.
		if (m_characteristics == null) {
			m_characteristics = new ModifiableList<IQvCharacteristicMx>(getApplication());
			IUnmodifiableList<? extends IQvCharacteristicMx> chars = m_queryView.getCharacteristicsExt();
			for (IQvCharacteristicMx c : chars) {
				// On ROWS every characteristic that is not an IQvStructureMx is kept, on COLUMNS
				// only structures are kept, and any other axis type ends with an empty list.
				if (getAxisName() == Axis.ROWS) {
					if (c instanceof IQvCharacteristicMx && !(c instanceof IQvStructureMx)) {
						m_characteristics.add(c);
					}
				} else if (getAxisName() == Axis.COLUMNS) {
					if (c instanceof IQvStructureMx) {
						m_characteristics.add(c);
					}
				}
			}
		}
		return m_characteristics;
	}

	@Override
	public IQvCharacteristic getQvCharacteristic( int characteristicIndex )
	{
		getCharacteristicsExt();
		// The index goes straight to the cached list, so index 0 is the first characteristic kept
		// when the cache was built.
		return m_characteristics.get(characteristicIndex);
	}

	@Override
	public IQvCharacteristic getQvCharacteristic( String characteristicName )
	{
		getCharacteristicsExt();
		return m_characteristics.get(characteristicName);
	}

	@Override
	public int countCharacteristics() {
		getCharacteristicsExt();
		return m_characteristics.size();
	}

	@Override
	public int countNonStructures()
	{
		return countByType(false);
	}

	@Override
	public int countStructures()
	{
		return countByType(true);
	}

	/**
	 * Counts by each characteristic's isStructure() flag rather than by the instanceof test used
	 * when the list was built; countStructures and countNonStructures split the same cached list,
	 * so their sum equals countCharacteristics.
	 */
	private int countByType( boolean isStructure )
	{
		getCharacteristicsExt();
		int count = 0;
		for( int i= 0; i < m_characteristics.size(); ++i ) {
			IQvCharacteristicMx characteristic = m_characteristics.get(i);
			if( characteristic.isStructure() == isStructure ) {
				++count;
			}
		}

		return count;
	}

	@Override
	public boolean supportsResultAlignment()
	{
		return true;
	}

	@Override
	public void setResultAlignment( final Alignment alignment )
	{
		m_alignment = alignment;
	}

	@Override
	public Alignment getResultAlignment()
	{
		return m_alignment;
	}

	@Override
	public int getHierarchyDrillLevel()
	{
		return m_hierarchyDrillLevel;
	}

	@Override
	public void setHierarchyDrillLevel( final int drillLevel )
	{
		m_hierarchyDrillLevel = drillLevel;
	}

	@Override
	public void setHierarchyState( final boolean hierarchyEnabled )
	{
		m_isHierarchyActive = hierarchyEnabled;
	}

	@Override
	public boolean isHierarchyActive()
	{
		return m_isHierarchyActive;
	}

	@Override
	public boolean supportsHierarchy()
	{
		return true;
	}

	@Override
	public ZeroSuppressionMode getZeroTupleSuppressionMode()
	{
		return m_zeroTupleSuppressionMode;
	}

	@Override
	public void setZeroTupleSuppressionMode( final ZeroSuppressionMode zeroSuppression )
	{
		m_zeroTupleSuppressionMode = zeroSuppression;
	}

	@Override
	public boolean hasApplyZeroTupleSuppressionOnDataEntryEnabledDataCells()
	{
		return m_hasApplyZeroTupleSuppressionOnDataEntryEnabledDataCells;
	}

	@Override
	public void applyZeroTupleSuppressionOnDataEntryEnabledDataCells( final boolean suppress )
	{
		m_hasApplyZeroTupleSuppressionOnDataEntryEnabledDataCells = suppress;
	}

	@Override
	public boolean hasSymmetricDrillMode()
	{
		return m_hasSymmetricDrillMode;
	}

	@Override
	public void setSymmetricDrillMode( final boolean isSymmetricDrillMode )
	{
		m_hasSymmetricDrillMode = isSymmetricDrillMode;
	}

	/**
	 * Leaves the drill level, hierarchy state and symmetric drill mode unchanged.
	 */
	@Override
	public void resetDrillOperations()
	{
		// nothing to do
	}

	@Override
	public IQueryView getQueryView()
	{
		return m_queryView;
	}

	@Override
	public IQueryView getSelector()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public IParameterList getCustomParameters( final String nameSpace )
	{
		return null;
	}

	/**
	 * The parameter list is discarded, so getCustomParameters still returns null for every
	 * namespace afterwards.
	 */
	@Override
	public void setCustomParameters( final String namespace, final IParameterList parameterList )
	{
	}

	@Override
	public String[] getCustomParameterNamespaces()
	{
		return null;
	}
}
