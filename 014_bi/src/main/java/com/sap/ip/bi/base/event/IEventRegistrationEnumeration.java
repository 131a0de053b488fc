package com.sap.ip.bi.base.event;

/**
 * Combines collection-style queries with a forward-only walk through hasMoreElements and
 * nextElement.
 */
public interface IEventRegistrationEnumeration {

  int size();
  boolean isEmpty();

  boolean contains(IEventRegistration o);

  IEventRegistration[] toArray();

  IEventRegistration[] toArray(IEventRegistration[] a);

  /**
   * Tests if this enumeration contains more elements
   */
  boolean hasMoreElements();

  /**
   * Returns the next element of this enumeration if this enumeration object has at least one more element to provide.
   */
  IEventRegistration nextElement();
}
