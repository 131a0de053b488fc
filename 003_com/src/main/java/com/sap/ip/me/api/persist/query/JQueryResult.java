package com.sap.ip.me.api.persist.query;

public interface JQueryResult {

    public void prefetchAllRows();
}
