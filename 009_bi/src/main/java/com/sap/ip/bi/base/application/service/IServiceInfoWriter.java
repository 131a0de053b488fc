package com.sap.ip.bi.base.application.service;

import com.sap.ip.bi.base.service.xml.IDomWriter;

/**
 * 
 * This interface is designed to give the possibility for services to add information to the XML serialization of the
 * application object (e.g. to the support info XML).
 * 
 */
public interface IServiceInfoWriter {

    /**
     * <p>
     * Adds information to the XML serialization of the application object that is serialized via IDomWriter. The name
     * of the added element should have a specific prefix in order to be able to filter the corresponding elements.
     * </p>
     * 
     * @param writer the XML serializer.
     */
    public void addServiceInformation(
			IDomWriter writer);
}
