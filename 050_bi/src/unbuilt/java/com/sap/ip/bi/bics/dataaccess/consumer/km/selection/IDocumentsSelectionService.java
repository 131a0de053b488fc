/*
 * Finds documents attached to query views, result cells, characteristic members and metadata
 * objects, and reports which cells carry documents. It is registered as a system service under
 * SERVICE_TYPE, whose description class is DocumentsSelectionServiceDescription. As an event
 * source, it signals changes through the DOCUMENTS_CHANGED family of event types. Most lookups
 * take a document type, and every lookup declares BIKmBaseException, so callers must handle
 * failure on each call. getSourceConfiguration leads to the configuration that lists the document
 * sources.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.km.selection;

import com.sap.ip.bi.base.application.base.EventTypes;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentType;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IMetaObject;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.impl.DocumentsSelectionServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.ISourceConfiguration;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.km.base.BIKmBaseException;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public abstract interface IDocumentsSelectionService extends ISystemService, IEventSource
{
  /**
   * Binds the service key, this interface and the description class together;
   * DocumentsSelectionServiceDescription passes this same constant to its superclass, so both
   * sides share one type object.
   */
  public static final ServiceType<IDocumentsSelectionServiceDescription, IDocumentsSelectionService> SERVICE_TYPE = ServiceType.create("BICS_DOCUMENT_SELECTION", IDocumentsSelectionService.class, DocumentsSelectionServiceDescription.class);
  
  /**
   * Root document event, created as a child of the generic state-changed event; the two constants
   * below are in turn created as children of it.
   */
  public static final EventType DOCUMENTS_CHANGED = EventTypes.STATE_CHANGED.createChild("km.DOCUMENTS_CHANGED");
  public static final EventType DOCUMENTS_CONTENT_CHANGED = DOCUMENTS_CHANGED.createChild("km.DOCUMENTS_CHANGED");
  public static final EventType DOCUMENTS_NEW_OR_DELETED = DOCUMENTS_CHANGED.createChild("km.DOCUMENTS_CHANGED");
  
  public abstract IBIResourceList getDocuments(IDocumentsEnabled documentsEnabled, IDocumentType documentType)
    throws BIKmBaseException;
  
  public abstract ISelection getSelection(IDocumentsEnabled documentsEnabled)
    throws BIKmBaseException;
  
  /**
   * Returns the typed set of cells holding documents for a whole view; the overload below takes a
   * raw Set of candidate cells and returns a raw Set.
   */
  public abstract Set<IRsDataCell> getCellsWithDocuments(IQueryView queryView)
    throws BIKmBaseException;
  
  public abstract Set getCellsWithDocuments(IQueryView queryView, Set cells)
    throws BIKmBaseException;
  
  public abstract IBIResourceList getQueryViewDocuments(IQueryView queryView)
    throws BIKmBaseException;
  
  public abstract IBIResourceList getDocuments(IRsDataCell dataCell)
    throws BIKmBaseException;
  
  public abstract IDocumentContainer getMemberDocuments(Collection members, IDocumentType documentType)
    throws BIKmBaseException;
  
  public abstract IBIResourceList getCharacteristicMemberDocuments(ICharacteristicMember member, IDocumentType documentType)
    throws BIKmBaseException;
  
  public abstract ICharacteristicMember getInfoObjectMember(IQueryView queryView, ICharacteristic characteristic)
    throws BIKmBaseException;
  
  public abstract IBIResourceList getMetaDocuments(IMetaObject metaObject, IDocumentType documentType)
    throws BIKmBaseException;
  
  public abstract ISourceConfiguration getSourceConfiguration();
  
  /**
   * Exposes a map from string keys to member lists, typed the same as the argument of
   * setAllMembers below.
   */
  public abstract HashMap<String, List<?>> getAllMembers();
  
  public abstract void setAllMembers(HashMap<String, List<?>> allMembers);
  
  public abstract boolean hasDocuments(IRsDataCell dataCell)
    throws BIKmBaseException;
  
  /**
   * Two overloads let an event be raised with or without a data payload.
   */
  public abstract void raiseEvent(EventType eventType);
  
  public abstract void raiseEvent(EventType eventType, Object data);
}
