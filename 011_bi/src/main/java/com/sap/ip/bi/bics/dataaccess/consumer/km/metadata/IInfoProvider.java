package com.sap.ip.bi.bics.dataaccess.consumer.km.metadata;

/**
 * Interface representing an InfoProvider.
 */

public interface IInfoProvider extends IMetaObject
{

}
