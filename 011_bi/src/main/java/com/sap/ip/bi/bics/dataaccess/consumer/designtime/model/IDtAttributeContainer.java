package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;

/**
 * A container with attributes.
 */
public interface IDtAttributeContainer
{
  /**
   * Gets the attributes contained in the container.
   * 
   * See {@link IDtAttributeContainer#getRuntimeAttributesForPresentationType(PresentationType)} and {@link IDtAttributeContainer#getMemberAccessAttributes()} for
   * the retrieval of attributes available at runtime.
   * 
   * @return the unmodifiable list of attributes contained in the container.
   */
  public IUnmodifiableList<? extends IDtAttribute> getAttributes();

  /**
   * Retrieves the attributes available on this container based on their presentation type.
   * 
   * @param presentationType - The presentation type of the desired attributes
   * @return the list of attributes that are available on this container and have the desired presentation type.
   */
  public IUnmodifiableList<? extends IDtAttribute> getRuntimeAttributesForPresentationType(PresentationType presentationType);

  /**
   * Retrieves the list of attributes available on this container for member access.
   * 
   * @return the list of attributes available for member access.
   */
  public IRestrictedModifiableList<IDtAttribute> getMemberAccessAttributes();
}
