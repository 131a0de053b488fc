package com.sap.ip.bi.km.util;

import com.sap.ip.bi.km.base.BIKmBaseException;

/**
 * Exception indicating, that given attribute does not exist in structure to create.
 */
public class NoSuchAttributeException extends BIKmBaseException
{


  private static final long serialVersionUID = 71597985746453348L;
  private final String attributeId;

  /**
   * Constructor.
   * 
   * @param attributeId failing attribute
   */
  public NoSuchAttributeException(final String attributeId)
  {
    // The attribute id is the single message argument for key NoSuchAttributeException.0001. It is
    // also kept for getAttributeId.
    super(BIKmBaseException.class, "NoSuchAttributeException.0001",  new Object[]{attributeId});
    this.attributeId = attributeId;
  }

  public String getAttributeId()
  {
    return attributeId;
  }
}
