/*
 * Presents one data cell of a result set as a cursor over state it shares with its container.
 * setup moves the container's shared data-cells state to a row, and each getter then reads one
 * field of that row through a DataCellAccessor. Several instances using the same container
 * therefore move one shared position, so setup must come before the getters for a cell. Currency
 * units are looked up by id in a shared unit container, and date and time-span results are derived
 * from the numeric value according to the value type.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellCurrencyUnitSupport;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.fieldaccessors.DataCellAccessor;

import java.util.Date;

/**
 * IProviderRsDataCell interface extention for the direct access of the corresponding attributes --> getters.
 *
 */
public class ProviderRsDataCellDirectAccess implements IProviderRsDataCell,
		IProviderRsDataCellCurrencyUnitSupport {

	private ProviderQueryView queryView = null;
	/**
	 * Only records the coordinate last passed to setup; the getters read the row held by the
	 * container's state, not this field.
	 */
	private int currentCoordinate;
	private ProviderRsDataCellsDirectAccess dataCellContainer = null;
	private DataCellAccessor dataCellAccessor = null;
	private final ProviderRsCurrencyUnitContainer currencyUnitContainer;
	
	
	public ProviderRsDataCellDirectAccess(ProviderQueryView queryView,
			ProviderRsCurrencyUnitContainer currencyUnit,
			int coordinate, 
			ProviderRsDataCellsDirectAccess dataCellContainer) {
		this(queryView, currencyUnit, dataCellContainer);
		this.setup(coordinate);
	}

	
	/**
	 * Leaves the shared state where it is and sets the coordinate to 0, so a caller must call
	 * setup before reading values.
	 */
	public ProviderRsDataCellDirectAccess(ProviderQueryView queryView,
			ProviderRsCurrencyUnitContainer currencyUnit,			
			ProviderRsDataCellsDirectAccess dataCellContainer) {
		this.queryView = queryView;
		this.currencyUnitContainer = currencyUnit;

		this.dataCellContainer = dataCellContainer;
		this.dataCellAccessor = new DataCellAccessor(this.dataCellContainer.getDataCellsState());
		currentCoordinate = 0;
	}

	
	public void setupProviderDataCellDirectAccess(IProviderRsAxisTuple columnsTuple, IProviderRsAxisTuple rowsTuple) {
		dataCellContainer.setupDataCellDirectAcces(columnsTuple, rowsTuple);		
	}
	
	
	/**
	 * Steps forward with nextRow when the target is the next row and jumps with setRow otherwise.
	 * With the state at row 4, setup(4) changes nothing, setup(5) calls nextRow, and setup(9)
	 * calls setRow(9).
	 */
	public void setup(int coordinate) {
		this.currentCoordinate = coordinate;
		final int currentRow = this.dataCellContainer.getDataCellsState().getRow();
		if (currentRow == this.currentCoordinate) {
			return;
		}
		if (currentRow == this.currentCoordinate - 1) {
			this.dataCellContainer.getDataCellsState().nextRow();
		} else {
			this.dataCellContainer.getDataCellsState().setRow(this.currentCoordinate);
		}		
	}

	public int getKid() {
		return this.dataCellAccessor.getKid(this.dataCellContainer.getDataCellsState());
	}

	public ResultSet.ValueException getValueException() {
		return this.dataCellAccessor.getValueException(this.dataCellContainer.getDataCellsState());
	}

	
	public IProviderRsCurrencyUnit getCurrencyUnit() {
		// The unit id read from the current row selects the unit object from the shared container.
		final int cudimid = this.dataCellAccessor.getCudimId(this.dataCellContainer.getDataCellsState());
		return this.currencyUnitContainer.get(cudimid);
	}

	public ValueType getValueType() {
		return this.dataCellAccessor.getValueType(dataCellContainer.getDataCellsState());
	}

	public double getValue() {
		return this.dataCellAccessor.getValue(dataCellContainer.getDataCellsState());
	}
	
	// resolves the query view data cell through the result set's query view
	ProviderQvDataCell getQvDataCell() {
		int kid = getKid();
		// The kid read from the current row is the key for the query view's data cell lookup.
		return dataCellContainer.resultSet.queryView.getDataCellByKid(kid);
	}
	
	// data entry -> not implemented
	
	public Date getOriginalDate() {
		// The value holds the day as a number that RsbolConverter turns into a Date; the int cast
		// drops any fraction.
		if (getValueType() == ValueType.CALENDAR_DAY) {
			return RsbolConverter.intToDate((int) getValue());
		} else {
			return null;
		}
	}

	
	/**
	 * The cast happens before the multiplication, so a value of 2.5 seconds gives 2 * 1000 = 2000
	 * ms, not 2500.
	 */
	public long getOriginalTimeSpan() {
		if (getValueType() == ValueType.TIMESPAN) {
			// return milliseconds based on seconds
			return (long) getValue() * 1000;
		} else {
			return 0;
		}
	}

	
	/**
	 * getOriginalDate repeats this type check, so both paths return null for other value types.
	 */
	public Date getDate() {
		if (getValueType() == ValueType.CALENDAR_DAY) {
			return getOriginalDate();
		} else {
			return null;
		}
	}

	
	public long getTimeSpan() {
		if (getValueType() == ValueType.TIMESPAN) {
			return getOriginalTimeSpan();
		} else {
			return 0;
		}
	}

	// not implemented
	public long getInt() {return 0L;}
	/**
	 * These return fixed values whatever row the shared state points at.
	 */
	public String getString() {return null;}
	public String getCurrencyUnitString() {return "";}
	public boolean getBoolean() {return false;}
	
}
