/*
 * Sorting description built from a sorting type, presentation type and direction with defaults
 * Default, Default and Ascending. It also references an attribute, a tuple cell, an attribute
 * path, a member context and a predefined member order. Single values go through setters. The
 * three lists are owned by the object and returned live, so callers fill them directly. The path
 * can also grow one attribute at a time through addAttribute. A shared DEFAULT instance is
 * available, and accept hands the object to the visitor.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ReferenceElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzPresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzSortingDirection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzSortingType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.List;

public class SzSorting extends QueryModelObject {

  /**
   * Shared, mutable instance; changing its fields or lists affects every holder.
   */
  @NoContent
  public static final SzSorting DEFAULT = new SzSorting();


  /**
   * Sorting Type, See SzSortingType
   */
  private SzSortingType type = SzSortingType.Default;

  /**
   * Attribute for Sorting
   */
  @ReferenceElement
  private SzAttribute attribute;

  /**
   * Presentation type, SzPresentationType
   */
  private SzPresentationType presentation = SzPresentationType.Default;
  /**
   * Tuple cell for sorting
   */
  @ReferenceElement
  private ISzCell cell;

  /**
   * Direction for Sorting, see SzSortingDirection
   */
  private SzSortingDirection direction = SzSortingDirection.Ascending;

  /**
   * Path of attributes for Sorting
   */
  @ReferenceElement
  private final List<SzAttribute> path = new ArrayList<SzAttribute>();

  /**
   * MemberContext for sorting
   */
  private final List<ISzCharacteristicMember> memberContext = new ArrayList<ISzCharacteristicMember>();

  /**
   * Ordering of members for sorting
   */
  @ReferenceElement
  private final List<ISzMember> predefinedMembersOrder = new ArrayList<ISzMember>();

  /**
   * @return the preDefinedMemberOrder
   */
  public List<ISzMember> getPredefinedMembersOrder() {
    // Live list; callers add or reorder members in it directly.
    return this.predefinedMembersOrder;
  }

  public SzSortingType getType() {
    return this.type;
  }

  public void setType(final SzSortingType type) {
    this.type = type;
  }

  public SzPresentationType getPresentation() {
    return this.presentation;
  }

  public void setPresentation(final SzPresentationType presentation) {
    this.presentation = presentation;
  }

  public SzSortingDirection getDirection() {
    return this.direction;
  }

  public void setDirection(final SzSortingDirection direction) {
    this.direction = direction;
  }

  /**
   * Appends to the path list, not to the single attribute field set by setAttribute. Repeated
   * calls build the path in call order, and duplicates are kept.
   */
  public void addAttribute(final SzAttribute attribute) {
    this.path.add(attribute);
  }

  public void setAttribute(final SzAttribute attribute) {
    this.attribute = attribute;
  }

  public SzAttribute getAttribute() {
    return this.attribute;
  }

  public List<SzAttribute> getPath() {
    // Live list, the same one addAttribute appends to.
    return this.path;
  }

  public List<ISzCharacteristicMember> getMemberContext() {
    // Live list with no add method; callers fill it directly.
    return this.memberContext;
  }

  public ISzCell getCell() {
    return this.cell;
  }

  /**
   * Stores the reference without checks; null clears the cell.
   */
  public void setCell(final ISzCell cell) {
    this.cell = cell;
  }

  @Override
  public void accept(final ISzQueryModelVisitor visitor) {
    visitor.visit(this);
  }
}
