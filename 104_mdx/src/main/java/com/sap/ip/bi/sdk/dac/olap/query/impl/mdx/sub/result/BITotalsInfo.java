package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.dac.result.impl.BIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.BICursorColumn;
import com.sap.ip.bi.sdk.dac.result.impl.BIDataSet;
import com.sap.ip.bi.sdk.dac.result.impl.BIResultSetData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSet;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSetData;
import com.sap.ip.bi.sdk.dac.result.impl.IBITotalsInfo;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * provides the totals result for the specified results axis. <br>
 * Use this wrapper to access totals in the various axes of the query result.<br>
 * Provides methods to access member info, cell info and to
 * find out if a position contains a <tt>Total</tt> value.<br>
 */

public class BITotalsInfo implements IBITotalsInfo {

    // internal members
    /**
     * array of new AxesTuples in case of TOTALS
     */
    private final int[][] newAxesTuples;

    /**
     * totals list for each axis of the query result
     */
    private final List[] totals;

    /**
     * for each axis tells true for TOP and false for BOTTOM
     */
    private final boolean[] trueTopFalseBottom;

    /**
     * used to get the position in totals array from (column, row) position
     */
    private final BITotalsDataSet.TotalsPositionCalculator calculator;

    /**
     * resultset that we can use for getting member info for given axex position. It's going to be the original Result set
     */
    private final IBIDataSet originalDataSet;

    /**
     * chunks of totals results
     */
    private final IBIDataSet[] totalsDataSet;

    /**
     * fake data set made of the metadata information from original one. used to provide member info for the results positions
     * which are pointing to totals
     */
    private final IBIDataSet metadataDataSet;

    /**
     * number of rows in each chunk of totals results, taken from the first chunk
     */
    private final int totalsDataSetRowCount;

    /**
     * Constructs the Totals object according to the definition of totals.
     *
     * @param  totals  a list containing Total objects
     */
    public BITotalsInfo(List[] totals, int[][] newAxesTuples, BITotalsDataSet.TotalsPositionCalculator calculator,
        IBIDataSet originalDataSet, IBIDataSet[] totalsFullDataSet, boolean[] trueTopFalseBottom) {
        this.totals = totals;
        this.newAxesTuples = newAxesTuples;
        this.calculator = calculator;
        this.originalDataSet = originalDataSet;
        this.totalsDataSet = totalsFullDataSet;
        this.trueTopFalseBottom = trueTopFalseBottom;
        // createMetadataDataSet reads originalDataSet, so that field must be assigned before this
        // call.
        this.metadataDataSet = createMetadataDataSet();
        // Throws when no totals chunks are given. Every chunk is taken to have as many rows as the
        // first one.
        totalsDataSetRowCount = getTotalsDataSetRowCount(totalsFullDataSet);
    }

    /**
     * Returns a IBIDimensionCursor object which contains the member for the given axis index and totals index and row.
     * <p>
     *
     * @param   axisIndex1based     index of axis (1 based)
     * @param   rowIndex1Based      index of row as in query (1 based)
     * @param   dimensionIndex0Base index of dimension as in query (0 based)
     *
     * @return  Returns cursor to the dimension containing info about the dimension.
     */
    public IBIDimensionCursor getMemberInfo(int axisIndex1based, int rowIndex1Based,
        int dimensionIndex0Base) {
        // Only total rows are accepted here. A non-negative entry points to an original row and
        // raises an exception.
        IBIDimensionCursor dimensionCursor = null;
        if (newAxesTuples[axisIndex1based][rowIndex1Based] >= 0) {
            throw new BIRuntimeException(Locale.getDefault()); 
        }
        
        try {
            // Dimensions at or after the total's dimension index get the placeholder member from
            // the one-row metadata data set.
            if (isTotalPosition(axisIndex1based, rowIndex1Based, dimensionIndex0Base)) {
            	IBIAxisCursor axisCursor = metadataDataSet.getAxisCursor(axisIndex1based);
            	((ResultSet) axisCursor).first();
                dimensionCursor = (IBIDimensionCursor) axisCursor.getDimensionCursor()
                                                               .get(dimensionIndex0Base);
            } else {
            	// Dimensions before that index repeat the member of the nearest original row next
            	// to the total.
            	IBIAxisCursor axisCursor = originalDataSet.getAxisCursor(axisIndex1based);
                int origRowIdx = newAxesTuples[axisIndex1based][rowIndex1Based];
                int rowIdx = rowIndex1Based;
                // Walks toward the original rows the total belongs to: forward when totals are on
                // top, backward when they are at the bottom. The first pass rereads the start row.
                // For example, with bottom totals, 7 at row 3 and -1 at row 4, starting at row 4
                // reads -1, then row 3 gives 7, so the axis moves to row 7. If there is no
                // original row in that direction, the walk runs past the array end and throws
                // ArrayIndexOutOfBoundsException.
                while (origRowIdx < 0) {
                    origRowIdx = newAxesTuples[axisIndex1based][rowIdx];
                    rowIdx = trueTopFalseBottom[axisIndex1based] ? rowIdx + 1 : rowIdx - 1;
                }
                //go to the specified row
                ((ResultSet) axisCursor).absolute(origRowIdx);
                dimensionCursor = (IBIDimensionCursor) axisCursor.getDimensionCursor()
                                                               .get(dimensionIndex0Base);
            }
        } catch (SQLException e) {
            // Cursor failures reach callers as the unchecked BIRuntimeException.
            throw new BIRuntimeException(Locale.getDefault(), e); 
        }
        return dimensionCursor;
    }

    /**
     * Returns the DataSet that contains the required totals value.
     *
     * @param   columnIndex1Base index of column, starting by 1
     * @param   rowIndex1Base    index of row, starting by 1
     *
     * @return  the DataSet that contains the required totals value.
     */
    public IBIDataSet getCellInfo(int columnIndex1Base, int rowIndex1Base) {
        // The calculator maps the cell to a 1-based position over all chunks laid end to end.
        int position = calculator.getPosition(columnIndex1Base, rowIndex1Base);
        try {
            // With 100 rows per chunk, position 250 gives chunk 2 and 0-based row 49, so the
            // cursor moves to row 50.
            int actualDataSet = (position - 1) / totalsDataSetRowCount;
            int actualRowIndex = (position - 1) % totalsDataSetRowCount;
            IBIAxisCursor rowCursor = totalsDataSet[actualDataSet].getAxisCursor(0);
            ((ResultSet) rowCursor).absolute(actualRowIndex + 1);
            // The chunk is returned with its row cursor on the requested cell. The chunk is
            // shared, so a later call moves the same cursor.
            return totalsDataSet[actualDataSet];
        } catch (SQLException e) {
            throw new BIRuntimeException(Locale.getDefault(), e);
        }
    }

    /**
     * Indicates if the row collides with a totals.
     *
     * @param   axisIndex1based index of axis (1 based)
     * @param   rowIndex1Based  index of row (1 based)
     *
     * @return  <tt>true</tt> in case the result at specified position is a <tt>Total</tt> value, <tt>false</tt> otherwise.
     */
    public boolean isTotalRow(int axisIndex1based, int rowIndex1Based) {
        // Negative entries mark inserted total rows. Non-negative ones hold the original row
        // index.
        return newAxesTuples[axisIndex1based][rowIndex1Based] < 0;
    }

    /**
     * Tells if the given axis position is in a totals row for the given dimension.
     *
     * @param   axisIndex1based      index of axis (1 based)
     * @param   rowIndex1Based       index of row (1 based)
     * @param   dimensionIndex0Based index of dimension as in query (0 based)
     *
     * @return  <tt>true</tt> in case at specified posiont is a totals for specified dimension, <tt>false</tt> otherwise.
     */
    public boolean isTotalPosition(int axisIndex1based, int rowIndex1Based, int dimensionIndex0Based) {
        if (newAxesTuples[axisIndex1based][rowIndex1Based] >= 0) {
            //we aren't in a total row
            return false;
        } else {
            // An entry of -k selects totals.get(k), so k starts at 1. For example, a total with
            // dimension index 1 covers dimensions 1, 2 and up, but not 0.
            BITotal tot = (BITotal) totals[axisIndex1based].get(-newAxesTuples[axisIndex1based][rowIndex1Based]);
            return dimensionIndex0Based >= tot.getDimensionIndex();
        }
    }

    /**
     * Returns the original row/column index for a totals index. <br>
     * if the specified rowIndex1Based indicates a total position then throws an exception.
     *
     * @param   axisIndex1based index of axis (1 based)
     * @param   rowIndex1Based  index of row (1 based)
     *
     * @return  original index of the row. If the row indicates a total position an exception is thrown.
     */
    public int getOriginalIndex(int axisIndex1based, int rowIndex1Based) {
        // Only original rows have an index to return; total rows throw.
        int result = newAxesTuples[axisIndex1based][rowIndex1Based];
        if (result < 0) {
            throw new BIRuntimeException(Locale.getDefault());
        } else {
            return result;
        }
    }

    /**
     * Returns the row count for specified axis, optionally with or without content from totals.
     *
     * @param   axisIndex1based index of axis (1 based)
     * @param   withTotals      specifies whether row count should be result bases or result + totals
     *
     * @return  row count for the specified axis
     */
    public int getRowCount(int axisIndex1based, boolean withTotals) {
        int result;
        if (withTotals) {
            // Slot 0 of each axis array is not a row, hence the minus one.
            result = newAxesTuples[axisIndex1based].length - 1;
        } else {
            // Also subtracts one per entry of the totals list and one more: an array length of 11
            // with 4 totals gives 10 with totals and 5 without.
            result = newAxesTuples[axisIndex1based].length - 1 - totals[axisIndex1based].size()
                - 1;
        }
        return result;
    }

    /**
     * Returns the row count of the first totals data set, which is the row count of each chunk
     */
    private int getTotalsDataSetRowCount(IBIDataSet[] totalsDataSet) {
        int actualDataSetRestultRowCount;
        int totalDataSetRowCount = 0;
        IBIAxisCursor resultsetRowCursor;
        if (totalsDataSet.length > 0) {
           
            try {
                resultsetRowCursor = totalsDataSet[0].getAxisCursor(0);
                // The current row is saved and restored, so measuring with last() leaves the
                // cursor where it was.
                int currRow = ((ResultSet) resultsetRowCursor).getRow();
                ((ResultSet) resultsetRowCursor).last();
                actualDataSetRestultRowCount = ((ResultSet) resultsetRowCursor).getRow();
                // A first chunk with no rows leaves the count at 0.
                if (actualDataSetRestultRowCount > totalDataSetRowCount) {
                    totalDataSetRowCount = actualDataSetRestultRowCount;
                }
                ((ResultSet) resultsetRowCursor).absolute(currRow);
            } catch (SQLException e) {
            	throw new BIRuntimeException(Locale.getDefault(), e);
			}
        } 
        else {
            // An empty chunk array is rejected, which makes the constructor fail.
            throw new BIRuntimeException(Locale.getDefault());
        }
        return totalDataSetRowCount;
    }
    
    /**
     * Builds a data set with one single-row axis per original axis, holding placeholder member
     * values for total positions.
     */
    private IBIDataSet createMetadataDataSet() {
        BIDataSet dataSet = null;
        try {
	        //create metadata dataset. we create metadata on the original result set
	        dataSet = new BIDataSet(IBIConnectionInfo.DEFAULT, 
	            new BIResultSetData(IBIConnectionInfo.DEFAULT, new ArrayList<>()),
	            new BIColumnMetaData[0], IBIResultSet.Type.ACCESS, false, false);
	        
	        //iterate over all dimensions of all axes and then add fake metadata
	        for (Iterator axisItr = originalDataSet.getAxisCursor().iterator(); axisItr.hasNext();) {
	        	// The axis is moved to its first tuple before its dimension values are read.
	        	IBIAxisCursor axisCursor = (IBIAxisCursor) axisItr.next();
	        	((ResultSet) axisCursor).first();
	        	
	            ArrayList axisContent = new ArrayList();
	            ArrayList axisMetadata = new ArrayList();
	            for (Iterator dimItr = axisCursor.getDimensionCursor().iterator(); dimItr.hasNext();) {
	            	IBIDimensionCursor dimentionCursor = (IBIDimensionCursor) dimItr.next();
	                ResultSetMetaData dimMetaData = ((ResultSet) dimentionCursor).getMetaData();
	                
	                //add some props for this dimension and create corresponding metadata dataset column for them
	                for (int j = 1; j <= dimMetaData.getColumnCount(); j++) {
	                    String propertyName = dimMetaData.getColumnName(j);
	                    // Each dimension property becomes one column, named from the dimension and
	                    // the property, with the original column type.
	                    axisMetadata.add(new BIColumnMetaData(IBIConnectionInfo.DEFAULT, dimMetaData.getColumnType(j), BICursorColumn.uniqueName(dimentionCursor.getName(), propertyName)));
	                    axisContent.add(calculateProperyValue(dimentionCursor, j, propertyName));
	                }
	            }
	            
	            //we have the axis content, put it into dataset
	            addAxisMetadataToDataset(dataSet, axisCursor, axisContent, axisMetadata);
	        }
        } catch (SQLException e) {
        	throw new BIRuntimeException(Locale.getDefault(), e);
        }
        
        return dataSet;
    }

    /**
     * Column metadata and values arrive in the same order, one column per dimension property.
     */
    private void addAxisMetadataToDataset(BIDataSet dataSet, IBIAxisCursor axisCursor, ArrayList axisContent, ArrayList axisMetadata) throws SQLException {
        IBIColumnMetaData[] axisMetaColumns = new IBIColumnMetaData[axisMetadata.size()];
        axisMetaColumns = (IBIColumnMetaData[])axisMetadata.toArray(axisMetaColumns);
        ArrayList tempData = new ArrayList();
        // All values of the axis form the only row.
        tempData.add(axisContent.toArray(new Object[0]));
        
        IBIResultSetData data = new BIResultSetData(IBIConnectionInfo.DEFAULT, tempData);
        com.sap.ip.bi.sdk.dac.result.impl.IBIAxisCursor newRowCursor = dataSet.createAxisCursor(data, axisMetaColumns);
        
        int dimensionIndex = 0;
        for (Iterator dimCursorItr = axisCursor.getDimensionCursor().iterator(); dimCursorItr.hasNext();) {
                            String dimName = ((IBIDimensionCursor)dimCursorItr.next()).getName();
        	// Dimension cursors are numbered from 0 in the original order, matching the index
        	// getMemberInfo looks up.
        	newRowCursor.createDimensionCursor(dimName, dimensionIndex++, 1);
        }
    }

    private Object calculateProperyValue(IBIDimensionCursor dimentionCursor, int columnIndex,
        String property) throws SQLException {
        String dimName = dimentionCursor.getName();
        
        // For a dimension named Time, both name and unique name become "[Time].[Time*]".
        if (property.equals(IBICursorColumn.MEMBER_NAME.toString()) || property.equals(IBICursorColumn.MEMBER_UNIQUE_NAME.toString())) 
        {
        	//placeholder unique name for the totals member of this dimension
            return (new StringBuffer()).append("[").append(dimName).append("].[").append(dimName).append("*]").toString();
        }
        else if (property.equals(IBICursorColumn.MEMBER_CAPTION.toString())) 
        {
            // For a dimension named Time the caption becomes "Time*".
            return (new StringBuffer()).append(dimName).append("*").toString();
        }
        else if (property.equals(IBICursorColumn.DIMENSION_UNIQUE_NAME.toString())) 
        {
            // Copied from the original cursor's current row, which createMetadataDataSet moved to
            // the first tuple.
            return ((ResultSet) dimentionCursor).getObject(columnIndex);
        }
        else if (property.equals(IBICursorColumn.DESCRIPTION.toString()) || property.equals(IBICursorColumn.LEVEL_UNIQUE_NAME.toString())) 
        {
            // Description and level unique name are empty strings.
            return "";
        }
        else if (property.equals(IBICursorColumn.CHILDREN_CARDINALITY.toString()) || property.equals(IBICursorColumn.LEVEL_NUMBER.toString())) 
        {
            // Placeholders have no children and level number 0.
            return new Integer(0);
        }
        else if (property.equals(IBICursorColumn.MEMBER_DRILLED_DOWN.toString())) 
        {
            return Boolean.FALSE;
        }
        else 
        {
            // Any other property is null.
            return null;
        }
    }
   
}
