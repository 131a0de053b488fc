/*
 * Wraps a WsFilter as the content of a filled variable, keeping only the reference passed to
 * setFilter.
 */
package com.sap.ip.bi.bics.remote.elements.variable;

import com.sap.ip.bi.bics.remote.elements.filter.WsFilter;

/**
 * Object used to represent a filter variable.
 */
public class WsVarContentFilter extends WsVarContent {

    private WsFilter filter;


    public WsFilter getFilter() {
        return this.filter;
    }


    public void setFilter(WsFilter filter) {
        this.filter = filter;
    }

    @Override
    public String toString() {
        // A filter that was never set prints as "filter=null".
        return "WsVarContentFilter: filter=" + filter;
    }
}
