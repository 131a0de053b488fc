package com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata;

import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.SelectionObject;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoProvider;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.MetaObjectType;

import java.util.Date;

/**
 * Implementation for an info provider.
 * 
 * 
 */
public class MdInfoProvider implements IMdInfoProvider {

  String name;
  String text;
  SelectionObject selectionObject;
  /**
   * Null when the three-argument constructor was used.
   */
  MdInfoProvider baseInfoProvider;

  /**
   * Creates an instance of this class.
   * 
   * @param selectionObject the selection object
   * @param name the name
   * @param text the text
   * @param baseInfoProvider the base info provider
   */
  public MdInfoProvider(SelectionObject selectionObject, String name, String text, MdInfoProvider baseInfoProvider) {
    this.name = name;
    this.text = text;
    this.selectionObject = selectionObject;
    this.baseInfoProvider = baseInfoProvider;
  }

  /**
   * Creates an instance of this class.
   * 
   * @param selectionObject the selection object
   * @param name the name
   * @param text the text
   */
  public MdInfoProvider(SelectionObject selectionObject, String name, String text) {
    // Without a base, getBaseInfoProvider returns null.
    this(selectionObject, name, text, null);
  }

  @Override
  public MetaObjectType getType() {
    return MetaObjectType.INFOPROVIDER;
  }

  @Override
  public boolean hasDocuments() {
    // This queries the document service on every call and may add an error message, so callers
    // that need the list should call getDocuments once.
    IBIResourceList bIResourceList = getDocuments();
    return (bIResourceList != null && bIResourceList.size() > 0);
  }

  @Override
  public IBIResourceList getDocuments() {
    IDocumentsSelectionService documentsSelectionService;
    try {
      documentsSelectionService = selectionObject.getDocumentsSelectionService();
      // Without a document selection service there are no documents, and null is returned rather
      // than an empty list.
      if (documentsSelectionService == null) {
        return null;
      }
      return documentsSelectionService.getDocuments(this, null);
    } catch(BIKmBaseException e) {
      // The failure is reported to the message manager and not rethrown, so callers only see a
      // null result.
      selectionObject.getMessageManagerBase().addExceptionMessage(Level.ERROR, IObjectProviderAccess.class, "DocumentServiceError", e);
    }
    return null;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getText() {
    return text;
  }

  /**
   * Returns null. The info provider does not have a creation date
   */
  @Override
  public Date getCreatedOn() {
    return null;
  }

  /**
   * Returns null. The info provider does not have an updated by
   */
  @Override
  public String getUpdatedBy() {
    return null;
  }

  /**
   * Returns null. The info provider does not have a created by
   */
  @Override
  public String getCreatedBy() {
    return null;
  }

  /**
   * Returns null. The info provider does not have an updatedOn
   */
  @Override
  public Date getUpdatedOn() {
    return null;
  }

  /**
   * Returns false. The info provider does not have an alternative name
   */
  @Override
  public boolean hasAlternativeName() {
    return false;
  }

  /**
   * Returns null. The info provider does not have an alternative name
   */
  @Override
  public String getAlternativeName() {
    return null;
  }

  @Override
  public IMdInfoProvider getBaseInfoProvider() {
    return baseInfoProvider;
  }
}
