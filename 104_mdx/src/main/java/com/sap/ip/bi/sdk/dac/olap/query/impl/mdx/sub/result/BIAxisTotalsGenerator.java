/*
 * Walks the tuples of one result axis and groups consecutive rows by the member of each outer
 * dimension. From these groups it builds a tree of BITotal objects, with one open total per
 * dimension and BISingleTuple rows as leaves. parseAxis reads each row's unique names and level
 * numbers, detects where an outer member changes, and closes the affected inner groups through
 * groupChanged. groupChanged folds each closed total into its parent and hands visible ones,
 * stamped with an insert row index, to the IBIGroupChangeListener. Walking forward the index is
 * the row after the group; walking backward it is the group's first row.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result;

import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.util.impl.BINumberRange;

import java.sql.ResultSet;

public class BIAxisTotalsGenerator
{
    /**
     * Receives each visible total once it is complete, together with the axis it belongs to.
     */
    public  static interface IBIGroupChangeListener
    {
		public void groupChanged(int axisIndex, BITotal totals);
    }
    
	private final IBIDataSet            dataSet;
	/**
	 * Indexed by axis; true walks the axis from the first row forward, false from the last row
	 * backward.
	 */
	private final boolean[]             bottomTrueTopFalse;
	private final BIDimensionInfo       dimensionInfo;
	private final IBIGroupChangeListener groupChangeListener;
	/**
	 * Hands out BITotal ids per dimension index; reset at the start of each parseAxis call.
	 */
	private final BINumberRange         numberRange;
    
    public BIAxisTotalsGenerator(IBIDataSet dataSet, boolean[] bottomTrueTopFalse, BIDimensionInfo dimensionInfo, IBIGroupChangeListener groupChangeListener)
    {
    	this.dataSet              = dataSet;
		this.bottomTrueTopFalse   = bottomTrueTopFalse;
		this.dimensionInfo        = dimensionInfo;
		this.groupChangeListener  = groupChangeListener;
		this.numberRange          = new BINumberRange(1);
    }

    public void parseAxis(int axisIndex) throws Exception
    {
        /* return if the axis index is out of range or there are no totals for this axis */
        int                  maxAxisIndex = dataSet.getAxisCursor().size()-1;
        
        if ((axisIndex > maxAxisIndex) || (axisIndex < 0) ||
        		(dimensionInfo.getDimensionInfos(axisIndex).size() <= 0))
        {
        	return;
        }

        numberRange.reset();
        
        IBIAxisCursor        axisCursor   = dataSet.getAxisCursor(axisIndex);
        boolean              bottomTop    = bottomTrueTopFalse[axisIndex];
        int        		     dimSize      = axisCursor.getDimensionCursor().size();
        String[]	         uniqueName   = new String[dimSize];
        int[]	             levelNumber  = new int[dimSize];
        
        /* lastUniqueName lags behind the actual rows data. it contains the unique names of
         dimension members, which were iterated over in the previous action */  
        String[]             lastUniqueName = new String[dimSize-1]; 
        // One open total per dimension: slot dimSize-1 gathers the row leaves, and each slot above
        // collects the closed totals of the slot below.
        BITotal[]            totals         = new BITotal[dimSize];
        
        int                  tupleIndex,colMem,insert;
        
        
        // Forward, tupleIndex starts at row 1 and counts up, and a change seen at row r inserts at
        // r, just after the finished group. Backward, it starts at the last row and counts down,
        // and insert=1 puts the total at r+1, the first row of the group just finished. Example
        // with groups at rows 1-2 and 3-4 walking backward: the change is seen at row 2, so the
        // 3-4 total gets insert index 3.
        if (bottomTop)
        {
        	tupleIndex = 1;
        	colMem       = 1;
        	insert       = 0;
            ((ResultSet)axisCursor).beforeFirst();
        }
        else
        {
            ((ResultSet)axisCursor).last();
            // getRow after last() gives the row count; afterLast then lets the first previous()
            // land on that last row.
            tupleIndex  = ((ResultSet)axisCursor).getRow();
        	colMem = -1;
        	insert = 1;
            ((ResultSet)axisCursor).afterLast();
        }
        
        while ( (bottomTop) ? ((ResultSet)axisCursor).next() : ((ResultSet)axisCursor).previous())
        {
        	/* flag indicates if a group change has already been handled (in this case no further group change processing is necessary) */
        	boolean groupChangeHandled = false; 
	        // Every dimension's member is read for the current row before any comparison, so
	        // uniqueName and levelNumber describe the same tuple.
	        for (int k = 0; k < axisCursor.getDimensionCursor().size(); k++)
	        {
	  	        IBIDimensionCursor dimensionCursor = (IBIDimensionCursor)axisCursor.getDimensionCursor().get(k);
	            uniqueName[k]  = ((ResultSet)dimensionCursor).getString(IBICursorColumn.MEMBER_UNIQUE_NAME.toString());
                levelNumber[k] = ((ResultSet)dimensionCursor).getInt(IBICursorColumn.LEVEL_NUMBER.toString());
	        }
	        // Only outer dimensions are compared; the innermost never starts a group. The first
	        // changed k wins, since a change there closes every group inside it. With three
	        // dimensions, a change at k=0 closes dimensions 2 and 1, while a change at k=1 closes
	        // only 2. On the first row lastUniqueName is still null, so nothing closes.
	        for (int k = 0; (k < axisCursor.getDimensionCursor().size() - 1) && !groupChangeHandled; k++)
	        {
	            if ((lastUniqueName[k] != null) && (!uniqueName[k].equals(lastUniqueName[k])))
	            {
	            	for (int m = dimSize-1; m > k; m--)
	                {
	            		groupChanged(axisIndex,m,tupleIndex + insert,levelNumber,totals);        
                        // endCalculation marks the outermost dimension that calculates results, so
                        // closing stops there and no totals further out are reported.
                        if (((BIDimensionInfo.DimensionInfo)dimensionInfo.getDimensionInfos(axisIndex).get(m)).endCalculation)
                        {
                        	break;
                        }
	            	}
    				groupChangeHandled = true;
	            }
	        }
	        
	        // Null only on the first row: for more than one dimension groupChanged replaces it
	        // with a fresh total, and for a single dimension it is created once and gathers every
	        // row.
	        if (totals[dimSize-1] == null)
	        {
	        	int leftMemberLevel = -1;
	        	if (dimSize > 1)
	        	{
	        		// The new total's left member level is the current level of the next outer
	        		// dimension, or -1 when there is none.
	        		leftMemberLevel = levelNumber[dimSize-2];
	        	}
	        	BIDimensionInfo.DimensionInfo singleDimensionInfo = (BIDimensionInfo.DimensionInfo)dimensionInfo.getDimensionInfos(axisIndex).get(dimSize-1);
                totals[dimSize-1] = new BITotal(numberRange.getNext(dimSize-1),dimSize-1,singleDimensionInfo.calculateResult,singleDimensionInfo.conditional,leftMemberLevel);
	        }
	        // Each row becomes a leaf whose id is its 1-based row index and whose level is that of
	        // the innermost member.
	        totals[dimSize-1].addAggregate(new BISingleTuple(tupleIndex,levelNumber[dimSize-1]));
	        
	        for (int m = 0; m < lastUniqueName.length; m++)
	        {
	            lastUniqueName[m] = uniqueName[m]; 
	        }    
	        tupleIndex  += colMem;
        } 
        // After the last row, all open groups close, down to the outermost one unless
        // endCalculation stops earlier. Forward, the insert index is rowCount+1; backward it is
        // 0+1. An empty axis opened no group, so none closes.
        if (totals[dimSize-1] != null)
        for (int k = dimSize-1; k >= 0; k--)
        {
    		groupChanged(axisIndex,k,tupleIndex + insert,levelNumber,totals);        
            if (((BIDimensionInfo.DimensionInfo)dimensionInfo.getDimensionInfos(axisIndex).get(k)).endCalculation)
            {
            	break;
            }
        }
    }
    
    /**
     * Closes the total at totalsDimensionIndex. It is first added to its parent, which is created
     * if needed, so even hidden totals still count toward the parent's weight; only visible ones
     * get an insert index and reach the listener. At index 0 there is no parent and the total
     * stays in place. At deeper indexes a fresh total replaces it for the group starting at the
     * current row, taking levelNumber from that row.
     */
    private void groupChanged(int axisIndex, int totalsDimensionIndex, int tupleIndex, int[] levelNumber, BITotal[] totals)
    {
    	BIDimensionInfo.DimensionInfo singleDimensionInfo = (BIDimensionInfo.DimensionInfo)dimensionInfo.getDimensionInfos(axisIndex).get(totalsDimensionIndex);
    	if (totalsDimensionIndex > 0)
    	{
	    	if (totals[totalsDimensionIndex-1] == null)
	    	{
		    	BIDimensionInfo.DimensionInfo singleInnerDimensionInfo = (BIDimensionInfo.DimensionInfo)dimensionInfo.getDimensionInfos(axisIndex).get(totalsDimensionIndex-1);
                // A parent created here takes its left member level from two dimensions out, or -1
                // at the outermost.
                totals[totalsDimensionIndex-1] = new BITotal(numberRange.getNext(totalsDimensionIndex-1),totalsDimensionIndex-1,singleInnerDimensionInfo.calculateResult,singleInnerDimensionInfo.conditional,(((totalsDimensionIndex - 2) >= 0) ? levelNumber[totalsDimensionIndex-2] : -1));
	    	}
	    	totals[totalsDimensionIndex-1].addAggregate(totals[totalsDimensionIndex]);
    	}
    	if (totals[totalsDimensionIndex].isVisible())
    	{
    		totals[totalsDimensionIndex].setInsertIndex(tupleIndex);
    		groupChangeListener.groupChanged(axisIndex,totals[totalsDimensionIndex]);
    	}
    	if (totalsDimensionIndex > 0)
    	{
    		totals[totalsDimensionIndex] = new BITotal(numberRange.getNext(totalsDimensionIndex),totalsDimensionIndex,singleDimensionInfo.calculateResult,singleDimensionInfo.conditional,levelNumber[totalsDimensionIndex-1]);
    	}
    }
}
