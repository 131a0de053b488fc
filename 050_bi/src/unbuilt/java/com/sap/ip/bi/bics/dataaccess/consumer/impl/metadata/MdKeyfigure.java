/*
 * Wraps a provider meta object as keyfigure metadata, reading type, name, text and the created and
 * updated details from it. It fetches attached documents through the selection object's documents
 * selection service, and the selection object's message manager records failed lookups. Only the
 * document, name and text methods check for a missing provider object; the other getters call it
 * directly.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata;

import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.SelectionObject;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.MetaObjectType;

import java.util.Date;

/**
 * Implementation for a keyfigure.
 * 
 * 
 */
public class MdKeyfigure implements IMdKeyfigure {
  IProviderMetaObject  providerObject;
  SelectionObject    selectionObject;

  /**
   * Creates an instance with the passed provider meta object.
   * 
   * @param selectionObject the selection object.
   * @param providerObject the passed provider meta object
   */
  public MdKeyfigure(SelectionObject selectionObject, IProviderMetaObject providerObject) {
    this.providerObject = providerObject;
    this.selectionObject = selectionObject;
  }

  @Override
  public MetaObjectType getType() {
    return providerObject.getType();
  }

  @Override
  public boolean hasDocuments() {
    // Runs a full document lookup and counts the result, so a null list (no service or a failed
    // lookup) and an empty list both give false.
    if (providerObject == null) {
      return false;
    }
    IBIResourceList bIResourceList = getDocuments();
    return (bIResourceList != null && bIResourceList.size() > 0);
  }

  @Override
  public IBIResourceList getDocuments() {
    IDocumentsSelectionService documentsSelectionService;
    if (providerObject == null) {
      return null;
    }
    try {
      documentsSelectionService = selectionObject.getDocumentsSelectionService();
      if (documentsSelectionService == null) {
        return null;
      }
      // The keyfigure itself is passed as the object whose documents are wanted, with null as the
      // second argument.
      return documentsSelectionService.getDocuments(this, null);
    } catch(BIKmBaseException e) {
      // A lookup failure is not rethrown: it is logged as an error message under the
      // DocumentServiceError key, and the method falls through to return null.
      selectionObject.getMessageManagerBase().addExceptionMessage(Level.ERROR, IObjectProviderAccess.class, "DocumentServiceError", e);
    }
    return null;
  }

  @Override
  public String getName() {
    if (providerObject == null) {
      // An empty string, not null, stands in for the name when there is no provider object;
      // getText does the same.
      return "";
    }
    return providerObject.getName();
  }

  @Override
  public String getText() {
    if (providerObject == null) {
      return "";
    }
    return providerObject.getText();
  }

  @Override
  public Date getCreatedOn() {
    return providerObject.getCreatedOn();
  }

  @Override
  public String getUpdatedBy() {
    return providerObject.getUpdatedBy();
  }

  @Override
  public String getCreatedBy() {
    return providerObject.getCreatedBy();
  }

  @Override
  public Date getUpdatedOn() {
    return providerObject.getUpdatedOn();
  }

  @Override
  public boolean hasAlternativeName() {
    return providerObject.hasAlternativeName();
  }

  @Override
  public String getAlternativeName() {
    return providerObject.getAlternativeName();
  }

}
