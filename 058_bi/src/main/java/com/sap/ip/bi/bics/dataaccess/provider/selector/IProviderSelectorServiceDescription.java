package com.sap.ip.bi.bics.dataaccess.provider.selector;

import java.util.Date;
import java.util.List;

/**
 * The service description contains the general context for a selector instantiation.
 */

public abstract interface IProviderSelectorServiceDescription
    extends IProviderSelectorServiceDescriptionGeneric<IProviderSelector>
{
  /**
   * Shared key string for the selection object, so that all users match the same spelling.
   */
  public static final String SELECTION_OBJECT = "SELECTION_OBJECT";

  public abstract List getCharacteristicNames();

  public abstract Date getDueDate();

  public abstract void setDueDate(Date paramDate);
}
