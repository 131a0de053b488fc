/*
 * Abstract model element that holds the state shared by selection-like components. An optional
 * filter, due date and restriction map are stored by reference. Customer exits, drill-down
 * elements and service description properties are kept in lists the object owns. The customer exit
 * and drill-down lists are handed out live for callers to edit. Service description properties are
 * exposed read-only and change only through the two add methods, which keep at most one property
 * per name. Subclasses are built through the package-private constructor, which passes the uid to
 * the base component.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzAxisContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Base class for selection-like elements, e.g. components or dimensions
 */
public abstract class SzSelectionObject extends SzAbstractComponent {
  /**
   * Filter Properties for the selection object
   */
  private SzFilter filter;
  /**
   * Customer exits for this selection object
   */
  private final List<SzExitServiceDescription> customerExits = new ArrayList<SzExitServiceDescription>();

  /**
   * Due Date for this selection object
   */
  private Date dueDate;

  /**
   * Properties defining the service description for this object
   */
  private final List<SzProperty> serviceDescriptionProperties = new ArrayList<SzProperty>();

  /**
   * Axis elements of this object
   */
  private final List<ISzAxisContent> drillDownElements = new ArrayList<ISzAxisContent>();
  /**
   * Restrictions defined for this object
   */
  @NoContent
  private Map<ISzAxisContent, ISzMember> restrictions;

  /**
   * Whether the state of this object is initialized; true by default
   */
  @NoContent
  private boolean stateInitialized = true;

  /**
   * Constructor
   *
   * @param uid UID
   */
  SzSelectionObject(final String uid) {
    super(uid);
  }

  public SzFilter getFilter() {
    return this.filter;
  }

  public void setFilter(final SzFilter filter) {
    this.filter = filter;
  }

  /**
   * Live, mutable list; callers add exits to it directly.
   */
  public List<SzExitServiceDescription> getCustomerExits() {
    return this.customerExits;
  }

  public Date getDueDate() {
    return this.dueDate;
  }

  public void setDueDate(final Date dueDate) {
    this.dueDate = dueDate;
  }

  public List<SzProperty> getServiceDescriptionProperties() {
    // Read-only view over the live list, so later adds show through it. Callers cannot add or
    // remove here and must use the add methods.
    return Collections.unmodifiableList(this.serviceDescriptionProperties);
  }

  public void addServiceDescriptionProperties(final SzProperty c) {
    // Replaces by name: the first property whose name equals the new one is removed, then the new
    // one is appended, so a replaced property moves to the end. The break is required because
    // removing inside a for-each loop and then continuing would throw
    // ConcurrentModificationException. A stored property with a null name makes this throw
    // NullPointerException.
    for (final SzProperty sdProp : this.serviceDescriptionProperties) {
      if (sdProp.getName().equals(c.getName())) {
        this.serviceDescriptionProperties.remove(sdProp);
        break;
      }
    }
    this.serviceDescriptionProperties.add(c);
  }

  /**
   * Delegates each element in iteration order, so when c holds two properties with the same name
   * the later one wins. For example, names a, b, a leave b followed by the second a.
   */
  public void addServiceDescriptionProperties2(final Collection<? extends SzProperty> c) {
    for (final SzProperty s : c) {
      addServiceDescriptionProperties(s);
    }
  }

  public List<ISzAxisContent> getDrillDownElements() {
    // Live list; callers add drill-down elements directly.
    return this.drillDownElements;
  }


  public void setRestrictions(final Map<ISzAxisContent, ISzMember> restrictions) {
    // Keeps the caller's map itself rather than a copy. Null is accepted, and the field stays null
    // until set.
    this.restrictions = restrictions;
  }

  public Map<ISzAxisContent, ISzMember> getRestrictions() {
    return this.restrictions;
  }

  @Override
  public void accept(final ISzQueryModelVisitor visitor) {
    // Hands this object to the visitor's overload for selection objects; subclasses that do not
    // override accept reach that same overload.
    visitor.visit(this);
  }

  public void setStateInitialized(final boolean stateInitialized) {
    this.stateInitialized = stateInitialized;
  }

  /**
   * True unless set otherwise, since the field starts as true.
   */
  public boolean isStateInitialized() {
    return this.stateInitialized;
  }
}
