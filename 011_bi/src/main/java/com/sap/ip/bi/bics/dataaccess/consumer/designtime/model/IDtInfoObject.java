package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtComponent;

import java.util.List;

/**
 * Represents an info object in the design time object hierarchy.
 */
public interface IDtInfoObject extends IDtInfoObjectMemberAccessor
{
  /**
   * Accesses whether the info object is compound or not.
   * 
   * @return boolean flag indicating whether the info object is compound or not.
   */
  public boolean isCompound();

  /**
   * Get the value type of the info object members.
   * 
   * @return the value type of the info object members.
   */
  public ValueType getMemberValueType();

  /**
   * Retrieves the name of the info object this info object is based on.
   * 
   * @return the name of the info object this info object is based on.
   */
  public String getBaseInfoObjectName();

  /**
   * Gets the list of presentations available for this info object.
   * 
   * @return the list of presentations available for this info object.
   */
  public List<Presentation> getPresentations();

  /**
   * Gets the list of presentations available at runtime for this info object.
   * 
   * @return the list of presentations available at runtime for this info object.
   */
  public List<Presentation> getRuntimePresentations();

  /**
   * Retrieves the list of presentations to be used when accessing the members of this info object.
   * 
   * @return the list of presentations to be used when accessing the members of this info object.
   */
  public IRestrictedModifiableList<Presentation> getMemberAccessPresentations();

  /**
   * Creates a selection component of the given type for this info object.
   * 
   * @param type - The desired component type.
   * @return a new selection component of the given type.
   */
  public IDtComponent createSelectionComponent(Selection.ComponentType type);

  /**
   * Creates a representation of a literal member for this object.
   * 
   * @return a literal representation of this object.
   */
  public IDtLiteralMember createPresentationLiteralMember();

  /**
   * Accesses the sorting on member access level.
   * 
   * @return sorting instance for member accesses on this info object.
   */
  public IDtMemberAccessSorting getMemberAccessSorting();
}
