package com.sap.ip.bi.bics.dataaccess.consumer.km.metadata;

/**
 * Interface representing Key-Figures.
 */

public interface IKeyfigure extends IMetaObject
{

}
