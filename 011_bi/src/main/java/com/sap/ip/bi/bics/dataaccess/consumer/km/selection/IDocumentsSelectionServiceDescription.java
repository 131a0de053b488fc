/*
 * Describes the documents selection service. It carries the selector the service should use and a
 * service version number, each set and read through a setter and getter pair.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.km.selection;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;

/**
 * Description of the documents selection service.
 */
public interface IDocumentsSelectionServiceDescription extends ISystemServiceDescription<IDocumentsSelectionService>
{
     void setSelector( ISelector selector);

     ISelector getSelector();

     void setServiceVersion(int version);

     int getServiceVersion();
     
}
