package com.sap.ip.me.api.persist.query;

public interface JQuerySortOrder {


}
