/*
 * Serves rows held in memory as a list of Object[] through a scrollable, read-only cursor. A
 * single 0-based index tracks the position, with -1 meaning before the first row and -2 after the
 * last. next and previous both go through relative, and reads convert the index back to a 1-based
 * row for retrieveObject. What is allowed depends on supports: a non-null list permits random
 * access and restart. Every update, insert and fetch-size call throws, and errors carry the
 * connection info's locale.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * BIResultSetData is an implemantation of IBIResultSetData<br><br>
 * It realizes a wrapper holding a list of object[] where each row of the result set is an object[] within the list.<br>
 * Single columns values of a row is mapped to the corresponding position of the result set.<br><br>
 * 
 * Initially currentRow is set to -1, so next needs to get called once before initial data can be retrieved<br>
 * before first must get called to positionate the cursor to position before first. 
 *  
 */
public class BIResultSetData implements IBIResultSetData {

	private List data = null;
	private int currentRow = -1;
	/**
	 * Stays DEFAULT unless the two-argument constructor replaces it.
	 */
	private IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;
	
	private BIResultSetData() {
		this.data = new ArrayList();
	}
	
	/**
	 * Keeps the caller's list reference, not a copy, so later changes to that list are visible
	 * here. A null list makes supports report false for every feature.
	 */
	public BIResultSetData(List data) {
		this.data = data;
	}
	
	/**
	 * Checks connectionInfo before storing the data. A null info throws BIRuntimeException with
	 * the JVM default locale, since no connection locale exists.
	 */
	public BIResultSetData(IBIConnectionInfo connectionInfo, List data) {
		this.connectionInfo = connectionInfo;
		this.assertConnectionInfo();
		this.data = data;
	}
	

	/**
	 * @param feature the feature to check
	 * @return true if the feature is supported
	 */
	public boolean supports(Supports feature) {
		// With no list nothing is supported, so getObject(row, column), first, last, beforeFirst,
		// afterLast and getRowCount throw.
		if(data == null)
			return false;
		if(feature == IBIResultSetData.Supports.ACCESS_RANDOM)
			return true;
		else if(feature == IBIResultSetData.Supports.ACCESS_RESTART)
			return true;
		else if(feature == IBIResultSetData.Supports.UPDATE_LOCAL)
			return false;
		else if(feature == IBIResultSetData.Supports.UPDATE_WRITETHROUGH)
			return false;
		else
			return false;
	}
	
	/**
	 * @param row is the 1 based position of the row
	 * @return
	 */
	public Object getObject(int row, int column) throws BIResultSetDataException {
		if(this.supports(IBIResultSetData.Supports.ACCESS_RANDOM))
			return this.retrieveObject(row, column);
		else
			throw new BIResultSetDataException(this.connectionInfo.getLocale(),"sdk.dac.rel.result_1000");

	}
	
	public Object getObject(int column) throws BIResultSetDataException {
		// currentRow+1 converts the index to a 1-based row. Before the first row this gives 0 and
		// after the last it gives -1; retrieveObject rejects both with result_1004 because row
		// must be above 0.
		return this.retrieveObject(this.currentRow+1, column);
	}

	public void updateObject(Object value, int row, int column) throws BIResultSetDataException {
		throw new BIResultSetDataException(this.connectionInfo.getLocale(),"sdk.dac.rel.result_1001");
	}
	
	public void updateObject(Object value, int column) throws BIResultSetDataException {
		throw new BIResultSetDataException(this.connectionInfo.getLocale(),"sdk.dac.rel.result_1001");
	}
	
	public void insertObject(Object value, int column) throws BIResultSetDataException {
		throw new BIResultSetDataException(this.connectionInfo.getLocale(),"sdk.dac.rel.result_1001");
	}
	
	public void insertRow() throws BIResultSetDataException {
		throw new BIResultSetDataException(this.connectionInfo.getLocale(),"sdk.dac.rel.result_1001");
	}
	
	public void updateRow() throws BIResultSetDataException {
		throw new BIResultSetDataException(this.connectionInfo.getLocale(),"sdk.dac.rel.result_1001");
	}
	
	public void beforeFirst() throws BIResultSetDataException {
		if(this.supports(IBIResultSetData.Supports.ACCESS_RESTART))
			this.currentRow = -1;
		else
			throw new BIResultSetDataException(this.connectionInfo.getLocale(),"sdk.dac.rel.result_1002");
	}
	
	public boolean first() throws BIResultSetDataException {
		if(this.supports(IBIResultSetData.Supports.ACCESS_RESTART)) {
			if(this.data.size() > 0) {
				this.currentRow = 0;
				return true;
			} else {
				this.currentRow = -1;
				return false;
			}
		} else
			throw new BIResultSetDataException(this.connectionInfo.getLocale(),"sdk.dac.rel.result_1002");
	}
	
	public boolean last() throws BIResultSetDataException {
		if(this.supports(IBIResultSetData.Supports.ACCESS_RANDOM)) {
			if(this.data.size() > 0) {
				this.currentRow =this.data.size()-1;
				return true;
			} else {
				this.currentRow = -1;
				return false;
			}
		} else
			throw new BIResultSetDataException(this.connectionInfo.getLocale(),"sdk.dac.rel.result_1000");
	}
	
	public void afterLast() throws BIResultSetDataException {
		if(this.supports(IBIResultSetData.Supports.ACCESS_RANDOM))
			this.currentRow = -2;
		else
			throw new BIResultSetDataException(this.connectionInfo.getLocale(),"sdk.dac.rel.result_1000");
}
	
	public boolean isBeforeFirst() throws BIResultSetDataException {
		return this.currentRow == -1;
	}
	
	public boolean isFirst() throws BIResultSetDataException {
		return this.currentRow == 0;
	}
	
	public boolean isLast() throws BIResultSetDataException {
		return this.currentRow == this.data.size()-1;
	}
	
	public boolean isAfterLast() throws BIResultSetDataException {
		return this.currentRow == -2;
	}
	
	public boolean next() throws BIResultSetDataException {
		return this.relative(1);
	}
	
	public boolean previous() throws BIResultSetDataException {
		return this.relative(-1);
	}
	
	/**
	 * @param row is the 1 based position
	 * @return
	 * @throws BIResultSetDataException
	 */
	public boolean absolute(int row) throws BIResultSetDataException {
		// Without random access, the target must be the current row or the one after it (both
		// 1-based).
		if(!this.supports(IBIResultSetData.Supports.ACCESS_RANDOM)) {
			if(this.currentRow!= row -1 && this.currentRow!= row -2) {
				throw new BIResultSetDataException(this.connectionInfo.getLocale(),"sdk.dac.rel.result_1000");
			}
		}
		// Positive rows count 1-based from the start, 0 means before first, and negatives count
		// back from the end. With 5 rows, absolute(3) sets index 2 and absolute(7) sets -2 and
		// returns false. absolute(-1) sets index 4, absolute(-5) sets index 0, and absolute(-6)
		// moves before first and returns false.
		if(row >= 0) {
			if(row==0) {
				this.currentRow = -1;
				return false;
			} else {
				if(row <= this.data.size()) {
					this.currentRow = row -1;
					return true;
				} else {
					this.currentRow = -2;
					return false;
				}
			}
		} else {
			if(row + this.data.size() >= 0) {
				this.currentRow =this.data.size()+row;
				return true;
			} else {
				this.currentRow = -1;
				return false;
			}
		}
	}
	
	public boolean relative(int row) throws BIResultSetDataException {
		if(!this.supports(IBIResultSetData.Supports.ACCESS_RANDOM)) {
			if(row != 1 && row != 0) {
				throw new BIResultSetDataException(this.connectionInfo.getLocale(),"sdk.dac.rel.result_1000");
			}
		}
		if(row == 0) {
			// A zero step does not move and only reports whether the cursor is on a row.
			return this.currentRow >= 0;
		} else {
			if(row > 0) {
				switch (this.currentRow){
					// From before first, a step of n lands on index n-1, so next() reaches index
					// 0. From after last, forward steps stay put and return false.
					case -1: this.currentRow = row -1; break;
					case -2: return false; 
					default:  this.currentRow += row; break;
				}
				// Overshooting moves the cursor after last. For example, with 3 rows at index 1,
				// relative(5) gives 6, which becomes -2 and returns false.
				if(this.currentRow >= this.data.size()) {
					this.currentRow = -2;
					return false;
				} else
					return true;
			} else { //row<0
				switch (this.currentRow){
					case -1: return false;
					// From after last, a step of -k lands on size-k, so previous() reaches the
					// last row. From before first, backward steps return false.
					case -2: this.currentRow = this.data.size()+row ; break;
					default:  this.currentRow += row; break;
				}
				// Clamping to -1 is needed because, for example, relative(-2) at index 0 would
				// leave -2, which is the after-last marker.
				if(this.currentRow < 0) {
					this.currentRow = -1;
					return false;
				} else
					return true;
			}
		}
		
	}
	
	public void close() throws BIResultSetDataException {
		// Only resets the position. The row list stays, so the object can still be scrolled after
		// close.
		this.currentRow = -1;
	}
	
	/**
	 * @return the 1 based position of the current row
	 * @throws BIResultSetDataException
	 */
	public int getRow() throws BIResultSetDataException {
		// Returns the 1-based row while on a row and passes -1 and -2 through, so callers can tell
		// before first from after last.
		if(this.currentRow >= 0) {
			return this.currentRow+1;
		} else {
			return this.currentRow;
		}		
	}
	
	public int getRowCount() throws BIResultSetDataException {
		if(this.supports(IBIResultSetData.Supports.ACCESS_RANDOM))
			return this.data.size();
		else
			throw new BIResultSetDataException(this.connectionInfo.getLocale(),"sdk.dac.rel.result_1000");
	}
	
	public void setFetchSize(int rows) throws BIResultSetDataException {
		throw new BIResultSetDataException(this.connectionInfo.getLocale(),"sdk.dac.rel.result_1003");
	}
	
	public int getFetchSize() throws BIResultSetDataException {
		throw new BIResultSetDataException(this.connectionInfo.getLocale(),"sdk.dac.rel.result_1003");
	}
	
	private Object retrieveObject(int row, int column) throws BIResultSetDataException {
		if(this.supports(IBIResultSetData.Supports.ACCESS_RANDOM) && row > 0) {
			try {
				// A row that is not an Object[], or a row or column outside its bounds, becomes
				// result_1005 with the row and column as arguments.
				Object[] rowArray = (Object[])this.data.get(row-1);
				return rowArray[column-1];			
			} catch(ClassCastException ex) {
				throw new BIResultSetDataException(
						this.connectionInfo.getLocale(), "sdk.dac.rel.result_1005", new Object[]{new Integer(row), new Integer(column)}, ex);
			} catch(IndexOutOfBoundsException ex) {
				throw new BIResultSetDataException(
						this.connectionInfo.getLocale(), "sdk.dac.rel.result_1005", new Object[]{new Integer(row), new Integer(column)}, ex);
				}
		} else {
			throw new BIResultSetDataException(this.connectionInfo.getLocale(),"sdk.dac.rel.result_1004");
		}
	}
	
	private void assertConnectionInfo(){
		if(this.connectionInfo == null)
			throw new BIRuntimeException(Locale.getDefault(), "sdk_0000");
	}
		
}
