/*
 * Wraps a query name as a metadata object of type QUERY, so equality with other metadata objects
 * compares type and name.
 */
package com.sap.ip.bi.km.common.metadata;

import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IQuery;
import com.sap.ip.bi.km.base.MetaObjectType;

public class Query extends MetaObject implements IQuery {
    /**
     * @param name
     *            Name of Query
     */
    public Query(final String name) {
        super(MetaObjectType.QUERY, name);
    }

}
