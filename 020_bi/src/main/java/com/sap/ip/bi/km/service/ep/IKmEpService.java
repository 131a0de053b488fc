package com.sap.ip.bi.km.service.ep;

import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignment;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.IDocumentSource;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.ISourceConfiguration;
import com.sap.ip.bi.km.api.source.IBiKmProperty;
import com.sap.ip.bi.km.api.source.IBiKmPropertyName;
import com.sap.ip.bi.km.api.source.IBiKmResource;
import com.sap.ip.bi.km.api.source.IWCMDocument;
import com.sap.ip.bi.km.base.DocumentClass;

import java.io.ByteArrayInputStream;

/**
 * Communication service to the EP
 */

public interface IKmEpService extends IServiceBase
{

  
  /**
   * One shared type object ties the key, this interface, the description interface and the
   * description class together. KmEpServiceDescription passes this same object to its superclass.
   */
  final ServiceType<IKmEpServiceDescription, IKmEpService> SERVICE_TYPE = 
      ServiceType.create("KM_EP_SERVICE", IKmEpService.class, IKmEpServiceDescription.class,
          KmEpServiceDescription.class);
  
  String getDetailUrl(IBiKmResource resource);

  boolean saveDocument(IWCMDocument doc, IDocumentsSelectionService selectionService,
    IDocumentsEnabled documentEnabled, DocumentClass docClass, String name, int caseSensitive,
    boolean iCreateStatic, ByteArrayInputStream contentStream);

  boolean updateDocument(IWCMDocument doc, ByteArrayInputStream contentStream);
  
  boolean unlock(IWCMDocument doc);
  
  String lock(IWCMDocument doc);
  
  String delete(IWCMDocument doc);

  /**
   * Extracts part of the characteristic name that corresponds to property name
   * @param inputValue characteristic name with prefix
   * @return property name without prefix without ':'. Hierarchy/version/duedate are separated by ';'
   */
  IBiKmPropertyName characteristicNameToProperty(String inputValue);

  /**
   * Converts property name (without prefix) to characteristic name (with prefix)
   * @param propname property name without prefix
   * @param nameSuffix property value when property is declared as multiple and value should be added to the property name through delimiter. NULL or empty String if not required.
   * @return characteristic name with prefix
   */
  String propertyToCharacteristicName(String propname, String nameSuffix);
  
  /**
   *  Converts the property name representation used inside core.km classes into
   *  external representation used on client side.
   */
  String propertyToCharacteristicName(IBiKmPropertyName iPropertyName);

  /**
   *  Builds property objects for document source instance for specified assignment.
   */
  IBiKmProperty[] buildProperties(final IDocumentSource iDocumentSource, final ISourceConfiguration iConfiguration,
        final int iFlags, final IAssignment iAssignment);

}
