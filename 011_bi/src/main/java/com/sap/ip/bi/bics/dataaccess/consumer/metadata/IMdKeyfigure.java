package com.sap.ip.bi.bics.dataaccess.consumer.metadata;

import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IMetaObject;

/**
 * Keyfigure for Metadata
 * 
 */
public interface IMdKeyfigure extends IMetaObject {
}
