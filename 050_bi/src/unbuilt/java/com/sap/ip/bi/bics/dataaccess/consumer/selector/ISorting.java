package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;

/**
 * Sorting Interface for the selector. For details consumers have to look at the
 * documentation of the Enumerations (Sorting.Type / Sorting.Direction)
 */
public interface ISorting extends IEventSource
{

  /**
   * Returns a list over all legal sorting types for this selection
   * 
   * @return the sorting types
   */
  IUnmodifiableList<Sorting.Type> getTypes();

  /**
   * Returns the sorting type currently chosen.
   * 
   * @return the current sorting type
   */
  Sorting.Type getType();

  /**
   * Returns a list over the supported predefined sorting types.
   * 
   * @return a list the supported predefined sorting types
   */
  IUnmodifiableList<Sorting.Type> getSupportedPredefinedSortingTypes();

  /**
   * Returns the predefined sorting type
   * 
   * @return the predefined sorting type if set
   */
  Sorting.PredefinedSortingType getPredefinedSortingType();

  /**
   * Sets the predefined sorting type for member sorting
   */
  void setPredefinedSortingType( Sorting.PredefinedSortingType predefinedSortingType );

  /**
   * Gets the list of predefined members.
   *
   * @return the list of predefined members to allow for ordering the rows
   */
  IModifiableList<IInfoObjectMember> getPredefinedMembersOrder();

  /**
   * Sets the search pattern for member sorting.
   *
   * @param pattern  the wildcard pattern to be used in the member sorting
   */
  void setPredefinedSearchPattern( String pattern );

  /**
   * Checks if predefined members order is set or not
   * 
   * @return true if predefined members are set
   */
  boolean hasPredefinedMembersOrder();
  
  /**
   * Sets the default sorting of the selection
   */
  void setSortByDefault();
  
  /**
   * Sets the sorting mode to member selection sorting
   */
  void setSortBySelection();

  /**
   * Returns the current SortingDirection
   * 
   * @return Returns the Direction of the Sorting
   */
  Sorting.Direction getDirection();

  /**
   * Set the direction of the sorting
   * 
   * @param direction
   */
  void setDirection( Sorting.Direction direction );

  /**
   * Returns the list of all available attributes by which the selection can be sorted.
   *
   * @return the list of attributes that can be used for sorting the members
   */
  IUnmodifiableList<IAttribute> getAttributes();

  /**
   * Returns the list of all available presentations for the given attribute 
   *
   * @param attribute which need to be in the list of sorting Attributes
   *
   * @return the list of presentations that can be used for sorting the members by the given attribute
   */
  IUnmodifiableList<Presentation> getPresentations( IInfoObject attribute );

  /**
   * Sets the infoobject and presentation by which the member list will be sorted
   * 
   * @param otherObject a valid infoObject
   * @param presentation a valid presentation which is supported by the otherObject
   */
  void setSortByMembersPresentation( IInfoObject otherObject, Presentation presentation );

  /**
   * Returns the infoobject, according to which the sorting is performed.
   * @return the infoobject
   */
  IInfoObject getInfoObject();

  /**
   * Returns the presentation set for sorting by members of another object
   * 
   * @return the presentation
   */
  Presentation getPresentation();

  /**
   * If true, the sorting will be reversed.
   *
   *@param reverseSortingDirection true, if the sorting should be reversed
   */
  void setReverseSortingDirection( boolean reverseSortingDirection );

  /**
   * Get the flag for the reverse sorting direction.
   *
   *@return true, if the sorting is reversed
   */
  boolean getReverseSortingDirection();

}
