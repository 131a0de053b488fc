/*
 * Lists the data table rows flagged as at the frontend, which ALVModelBase.get sets when it hands
 * out a row. The indices are collected once, when the iterator is built, so rows flagged later are
 * not returned.
 */
package com.sap.ip.bi.alv.alvmodels;

import com.sap.ip.bi.alv.common.IDataTable;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.tc.cmi.util.ICMIListIterator;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This is a very simple iterator to implement prepared elements.
 * It iterates over the elements of the data table that are at frontend.
 */
class ALVModelPageIterator implements ICMIListIterator {
    protected IALVModel mModel = null;
    protected IDataTable mDataTable = null;
    protected Iterator<Integer> mIndexListIterator = null;
    
    public ALVModelPageIterator(IALVModel iModel) {
        mModel = iModel;
        mDataTable = mModel.getDataTable();
        
        IDataTableRow row = null;
        ArrayList<Integer> indexList = new ArrayList<Integer>();
        // Scans every row in table order, so the indices come out ascending.
        for(int i = 0; i < mDataTable.size(); i++) {
            row = mDataTable.getRow(i);
            if(row.isAtFrontend()) {
                indexList.add(Integer.valueOf(i));
            }            
        }   
        mIndexListIterator = indexList.iterator();        
    }

    public void remove() {
    }

    /**
     * Advances the same cursor as next(), so calling both for one element skips an index.
     */
    public int nextIndex() {
        return mIndexListIterator.next().intValue();
    }

    public Object next() {
        return mIndexListIterator.next();
    }

    public boolean hasNext() {
        return mIndexListIterator.hasNext();
    }

    /**
     * Returns this iterator itself, so both views share one position.
     */
    public Iterator iterator() {
        return this;
    }

    
    
}
