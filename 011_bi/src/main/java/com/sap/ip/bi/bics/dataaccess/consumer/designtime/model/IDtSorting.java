package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;

import java.util.List;

/**
 * Interface for the sorting at design time.
 */
public interface IDtSorting
{
  /**
   * Retrieves the attributes that can be used for sorting.
   * 
   * @return a list of supported attributes.
   */
  public IUnmodifiableList<? extends IDtAttribute> getSupportedAttributes();

  /**
   * Accesses the presentations for a given info object that are supported for sorting.
   * 
   * @param infoObject - The characteristic or attribute, whose sortable presentations are returned.
   * 
   * @return the list of presentations that are supported for sorting.
   */
  public List<Presentation> getSupportedPresentations(IDtInfoObject infoObject);

  /**
   * Provides the sort direction.
   * 
   * @return the sort direction.
   */
  public Sorting.Direction getDirection();

  /**
   * Provides the sort type.
   * 
   * @return the sort type.
   */
  public Sorting.Type getType();

  /**
   * Provides the info object by which sorting is done.
   * 
   * @return the info object by which sorting is done.
   */
  public IDtInfoObject getInfoObject();

  /**
   * Provides the presentation by which sorting is done.
   * 
   * @return the presentation by which sorting is done.
   */
  public Presentation getPresentation();
}
