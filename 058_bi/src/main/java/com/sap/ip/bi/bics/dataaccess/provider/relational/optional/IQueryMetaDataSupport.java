package com.sap.ip.bi.bics.dataaccess.provider.relational.optional;

import com.sap.ip.bi.base.application.base.IObject;

/**
 * Marks support that given query can deliver meta data of a result set, but not yet the result set itself.
 */
public interface IQueryMetaDataSupport extends IObject {
}
