/*
 * Turns interim filter states into web-service filters and makes mixUp return a filter-typed
 * array.
 */
package com.sap.ip.bi.bics.remote.interim;

import com.sap.ip.bi.bics.remote.elements.WsTechnicalName;
import com.sap.ip.bi.bics.remote.elements.filter.WsFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Store interim filter states and mix up with initiate states
 *
 */
public class InterimFilterStateStore extends AbstractInterimStateStore {

    @Override
    protected WsTechnicalName[] createResultArray(int size) {
        return new WsFilter[size];
    }

    /**
     * Builds one filter per added state, in insertion order, copying name and input string; every
     * added state must be an InterimFilterState or the cast fails.
     */
    @Override
    protected List doSetup() {
        List filters = new ArrayList();
        int size = interimStates.size();
        for (int i = 0; i < size; i++) {
            InterimFilterState filterState = (InterimFilterState) interimStates.get(i);
            WsFilter filter = new WsFilter();
            filter.setName(filterState.getName());
            filter.setInputString(filterState.getInputString());
            filters.add(filter);
        }
        return filters;
    }

}
