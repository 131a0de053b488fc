package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric;

/**
 * The query view service description is the configuration object for
 * the corresponding service.
 */
public interface IQvServiceDescription extends ISelectorServiceDescriptionGeneric<IQueryView> {
}
