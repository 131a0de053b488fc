/*
 * Exposes a Records object as an IResultSet. The records must not be null, and the state is
 * derived from hasData on the first getState call and then cached, so later cursor moves do not
 * change it.
 */
package com.sap.ip.bi.sdk.dac.converter.udirelqv.impl;

import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IResultSet;

class RelationalResultSet implements IResultSet {

    private final Records records;
    private ResultSet.State state = null;

    public RelationalResultSet(Records p_records) {
        if (p_records == null) {
            throw new IllegalArgumentException();
        }
        this.records = p_records;
    }

    public ResultSet.State getState() {
        if (state == null) {
        	state = records.hasData() ? ResultSet.State.DATA_AVAILABLE : ResultSet.State.NO_DATA_AVAILABLE; 
        }
    	return state;
    }

    public IRecords getRecords() {
        return records;
    }
    
}
