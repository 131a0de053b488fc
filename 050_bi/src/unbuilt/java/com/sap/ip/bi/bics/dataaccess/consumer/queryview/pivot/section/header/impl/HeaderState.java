package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.impl;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;

/**
 * Header state of one header line. HeaderLine creates it once and reuses it through reset and set.
 */
class HeaderState implements IHeaderState {

	private IQvCharacteristicMember m_characteristicMember;
    protected IPivotCell m_spanStartCell;
    protected int m_span;
    private Total m_total;
	private IRsAxisTuple m_fixedTuple;
	private int m_tupleIndex;
	private IRsAxis m_rsAxis;
	private IRsAxisTupleDataCellDetails m_tupleDataCellDetails;
	private boolean m_displayUnitInCell;

	private int m_visibleTotalCellCount = 0;
	
	/**
	 * Initializes all headerstate values
	 */
	protected HeaderState()
	{
		// Defaults are set in reset, so the constructor and later recycling start from the same
		// values.
		reset();
	}
	
	/**
	 * Resets all values to their default value
	 */
	protected void reset() {
		m_characteristicMember = null;
		m_spanStartCell = null;
    	m_span = 0;
    	m_total = Total.NONE;
    	m_fixedTuple = null;
    	// -1 marks no tuple index. getTuple needs either a fixed tuple or an axis from set, so it
    	// must not be called between reset and set.
    	m_tupleIndex = -1;
    	m_rsAxis = null;
    	m_tupleDataCellDetails = null;
    	m_displayUnitInCell = false;
    	m_visibleTotalCellCount = 0;
	}
    
	/**
	 * Sets the values relevant for the headerstate
	 * 
	 * @param rsAxis
	 * @param tupleIndex
	 * @param fixedTuple
	 * @param displayScalingUnitInHeader
	 */
	public void set(IRsAxis rsAxis, int tupleIndex, IRsAxisTuple fixedTuple, boolean displayScalingUnitInHeader) {
		this.m_rsAxis = rsAxis;
		this.m_tupleIndex = tupleIndex;
		this.m_fixedTuple = fixedTuple;

		// When the scaling unit is not put in the header, the unit always goes into the cell and
		// no tuple details are read.
		if (!displayScalingUnitInHeader) {
			m_displayUnitInCell = true;
		} else {
			
			// Data cell details are cached on first use. Only reset clears the cache, so reset has
			// to precede set for a different tuple.
			if ( m_tupleDataCellDetails == null )
				m_tupleDataCellDetails = getTuple().getDataCellDetails();
			
			IRsCurrencyUnit uniqueCurrencyUnit = m_tupleDataCellDetails.getUniformCurrencyUnit();
			ValueType uniqueValueType = m_tupleDataCellDetails.getUniformValueType();

			// The unit moves to the header only if all cells share one currency unit or the values
			// are percentages.
			if (uniqueCurrencyUnit == null && uniqueValueType != ValueType.PERCENT) {
				// no uniform currency unit and the values are not percentages
				m_displayUnitInCell = true;
			} else {
				m_displayUnitInCell = false;
			}
		}
	}
	
	@Override
	public IQvCharacteristicMember getCharacteristicMember() {
		return m_characteristicMember;
	}
	
	@Override
	public IRsAxisTuple getTuple() {
		// A fixed tuple takes precedence over the axis lookup by index.
		if ( m_fixedTuple != null )
			return m_fixedTuple;
		
		return m_rsAxis.getTuple(m_tupleIndex);
	}
	
	@Override
	public String getScalingFactor() {
		if ( m_tupleDataCellDetails == null )
			m_tupleDataCellDetails = getTuple().getDataCellDetails();
		
		return m_tupleDataCellDetails.getFormattedUniformCurrencyUnitScaling();
	}
	
	@Override
	public boolean displayUnitInCell() {
		return m_displayUnitInCell;
	}
    
    @Override
	public void setSpanStartCell(IQvCharacteristicMember characteristicMember, IPivotCell cell) {
    	this.m_characteristicMember = characteristicMember;
    	
    	this.m_spanStartCell = cell;
        // The start cell counts as the first column, so the span starts at 1. After two incSpan
        // calls, the start cell gets origin span 3.
        this.m_span = 1;
    }
    
    @Override
    public IPivotCell incSpan() {
        m_span++;   
        
        // Without a start cell the count still rises, but no cell is updated and null is returned.
        if ( m_spanStartCell != null )
        	m_spanStartCell.setColSpanOrigin(m_span, true);
        
        return m_spanStartCell;
    }
    
    /**
     * Returns the totals object
     * @return totals: Total none, anchor, primary, secondary
     */
    @Override
	public Total getTotals()
    {
    	return m_total;
    }
    
    /**
     * Sets the total field according to the given total.
     * @param totalAttribute: Total none, anchor, primary, secondary
     */
    @Override
	public void setTotals(Total totalAttribute)
    {
    	m_total = totalAttribute;
    }
    
    /**
     * Tells whether the header state is a secondary total.
     * @return true when total is secondary
     */
    @Override
	public boolean isInheritedTotals()
    {
    	return m_total == Total.SECONDARY;
    }
    
    /**
     * Just tells whether the header state is a total or not.
     * @return true if total is anything other than none
     */
    @Override
	public boolean isTotals()
    {
    	return m_total != Total.NONE;
    }

    @Override
	public int getVisibleTotalCellCount() {
		return m_visibleTotalCellCount;
	}
    
    /**
     * Pendant to getVisibleTotalCellCount
     */
    @Override
	public void incVisibleTotalCellCount() {
		m_visibleTotalCellCount++;
	}

	@Override
	public String toString() {
		 StringBuffer buffer = new StringBuffer();
		 if (m_characteristicMember != null) {
			 buffer.append(" - Characteristic Member: ");
			 buffer.append(m_characteristicMember.toString());
		 }
		 return buffer.toString();
	}
}
