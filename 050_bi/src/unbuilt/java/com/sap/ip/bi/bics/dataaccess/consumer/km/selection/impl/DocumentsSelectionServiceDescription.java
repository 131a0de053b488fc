/*
 * Description object for the document selection service; its equality and hash code rest solely on
 * the system alias.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.km.selection.impl;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionServiceDescription;

public class DocumentsSelectionServiceDescription extends BaseSystemServiceDescription<IDocumentsSelectionService>
  implements IDocumentsSelectionServiceDescription
{
  public DocumentsSelectionServiceDescription()
  {
    // Hands the shared SERVICE_TYPE to the base class, tying every instance to the document
    // selection service.
    super(IDocumentsSelectionService.SERVICE_TYPE);
  }
  
  public boolean equals(Object object)
  {
    if ((object instanceof DocumentsSelectionServiceDescription))
    {
      DocumentsSelectionServiceDescription other = (DocumentsSelectionServiceDescription)object;
      
      // Equal when both aliases are the same reference (including both null) or equal by equals;
      // for example, two instances with alias "BW1" are equal, and instanceof also admits
      // subclasses.
      return 
        (other.getSystemAlias() == getSystemAlias()) || (
        (other.getSystemAlias() != null) && 
        other.getSystemAlias().equals(getSystemAlias()));
    }
    return false;
  }
  
  public int hashCode()
  {
    // Uses 0 for a null alias, which keeps it consistent with equals, where two null aliases
    // compare equal.
    return getSystemAlias() == null ? 0 : getSystemAlias().hashCode();
  }
}
