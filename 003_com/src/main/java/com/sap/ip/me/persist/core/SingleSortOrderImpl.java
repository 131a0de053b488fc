package com.sap.ip.me.persist.core;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.core.PersistedObject;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.query.SingleSortOrder;
import com.sap.ip.me.api.services.MeComparator;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.ISingleSortOrder;
import com.sap.ip.me.utils.NestableRuntimeException;

/**
 * Implementation of a single SortOrder
 *
 *
 */
public class SingleSortOrderImpl implements SingleSortOrder, MeComparator, ISingleSortOrder {

  final AttributeDescriptor attribute;
  final boolean isAscending;
  /**
   * Stays -1 until prepareExecution sets it, so compare needs prepareExecution first.
   */
  int tempFieldIndex = -1;

  /**
   * Constructor which initializes this.
   *
   * @param descriptor AttributeDescriptor which defines persistent field by value.
   * @param isAscending boolean true if ascending ordering by descriptor value is required, otherwise for descending.
   */
  public SingleSortOrderImpl(AttributeDescriptor descriptor, boolean isAscending) {
    if (descriptor == null) {
      Trace.getInstance("MI/Persistence").log(50, "AttributeDescriptor descriptor parameter is NULL in  SingleSortOrderImpl.init()");
      throw new NestableRuntimeException("Error during query creation: AttributeDescriptor descriptor is NULL");
    }

    this.attribute = descriptor;
    this.isAscending = isAscending;
  }

  /**
   * Returns the AttributeDescriptor of this SortOrder.
   * @see com.sap.ip.me.spi.persist.ISingleSortOrder#getIAttributeDescriptor()
   * @return IAttributeDescriptor attribute that is defined by this order
   */
  public IAttributeDescriptor getIAttributeDescriptor() { return (IAttributeDescriptor) attribute; }

// ************************ Begin ME SPI Query


  /**
   * True if ascending order of rows is requested
   */
  public boolean isAscending() { return isAscending; }

  /**
   * It's a single order
   */
  public boolean isMultiple() { return false; }

  /**
   * Returns the AttributeDescriptor which defines the persistence field by which the objects are ordered.
   *
   * @return AttributeDescriptor of the ordering field
   */
  public AttributeDescriptor getAttributeDescriptor() {
    return attribute;
  }
// ************************ End ME SPI Query


  /**
   * Compare two objects according to defined order
   * @see com.sap.ip.me.api.services.MeComparator#compare(Object, Object)
   * @param o1 First object
   * @param o2 Second object
   * @return int Result of compare operationn
   */
  public int compare(Object o1, Object o2) {
    // Both arguments must be PersistedObjects, or the cast throws ClassCastException.
    Object c1 = ((PersistedObject) o1).getAttribute(tempFieldIndex);
    Object c2 = ((PersistedObject) o2).getAttribute(tempFieldIndex);

    // Descending order swaps the arguments rather than negating the result, so a comparator
    // returning Integer.MIN_VALUE cannot overflow.
    return isAscending
        ? attribute.getType().compare(c1, c2)
        : attribute.getType().compare(c2, c1);
  }
  /**
   * Equality is identity: two orders on the same attribute and direction are not equal. This stays
   * consistent with the inherited hashCode.
   */
  public boolean equals(Object o) {
  	return this==o;
  }
  
  public void prepareExecution(ClassDescriptor classDescriptor) {
    this.tempFieldIndex = classDescriptor.getPosition(attribute);
  }

  /**
  * returns the SQL-String of SingleSortOrder.
  *
  * @return String SQL-String of this SingleSortOrder
  */
  public String toString() {
    StringBuffer sb = new StringBuffer(50);

    sb.append(attribute.getName());
    sb.append(" ");
    // Example: a descending order on NAME renders as "NAME desc ".
    sb.append(isAscending ? "asc " : "desc ");

    return sb.toString();
  }
}
