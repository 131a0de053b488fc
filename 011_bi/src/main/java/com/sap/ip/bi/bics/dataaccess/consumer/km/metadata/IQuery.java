package com.sap.ip.bi.bics.dataaccess.consumer.km.metadata;

/**
 * Interface representing a Query.
 */

public interface IQuery extends IMetaObject
{

}
