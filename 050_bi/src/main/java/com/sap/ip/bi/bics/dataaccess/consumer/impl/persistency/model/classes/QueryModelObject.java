package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelObject;

/**
 * Common super class of the objects of the query model. Each subclass hands itself to the
 * matching visit method of the visitor in {@link #accept}.
 */
public abstract class QueryModelObject implements ISzQueryModelObject {

}
