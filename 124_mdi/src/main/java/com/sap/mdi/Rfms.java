package com.sap.mdi;

import java.util.Iterator;
import java.util.Locale;

/**
 * An object collection to keep cross-reference data for RFM functions.
 */
public final class Rfms {
  /**
   * Root ObjectFactory descriptor.
   */
  ObjectFactory bof;
  
  /**
   * Internal object collection.
   */
  SmartCollection internalCollection;
  
  /**
   * Standard constructor.
   *
   * @param bof root ObjectFactory descriptor
   */
  Rfms(ObjectFactory bof) {
    super();
    // The factory is kept because existence checks, parameter processing and search are delegated
    // to it.
    this.bof = bof;
    internalCollection = new SmartCollection();
  }
  
  /**
   * Adds RFM function descriptor.
   *
   * @param rfm RFM function descriptor
   * @param name RFM function name
   */
  void add(Object rfm, String name) {
    // Keys are upper-cased with Locale.ENGLISH, so lookups by name ignore case. A null name throws
    // NullPointerException.
    internalCollection.add(rfm, name.toUpperCase(Locale.ENGLISH));
  }
  
  /**
   * Returns true if RFM function exists.
   *
   * @param rfmName RFM function name
   * @return true if RFM function exists
   * @exception MetaDataAccessException when internal exception occurs
   */
  public boolean exists(String rfmName) throws MetaDataAccessException {
    // Existence is decided by the factory, which receives this collection and the name as given.
    return bof.existsRfm(this, rfmName);
  }
  
  /**
   * Returns iterator over RFM functions collection.
   * The objects are returned in a sorted order.
   *
   * @return iterator over RFM functions collection
   */
  public Iterator getIterator() {
    // Sorted order; getRfm(int) follows the internal order instead.
    return new SmartCollectionSortedIterator(internalCollection);
  }
  
  /**
   * Returns RFM function descriptor by index (zero-based).
   *
   * @param index zero-based RFM function index
   * @return RFM function descriptor
   */
  public Rfm getRfm(int index) {
    // Performs no factory check, unlike getRfm(String); it only reads what is already in the
    // collection.
    return (Rfm)(internalCollection.getItem(index));
  }
  
  /**
   * Returns RFM function descriptor by key name.
   *
   * @param name RFM function name
   * @return RFM function  descriptor or <tt>null</tt> if RFM not found
   * @exception MetaDataAccessException when internal exception occurs
   */
  public Rfm getRfm(String name) throws MetaDataAccessException {
    // Asks the factory first and returns null when it reports no such RFM. Only then is the
    // upper-cased key read.
    if (exists(name))
      return (Rfm)(internalCollection.getItem(name.toUpperCase(Locale.ENGLISH)));
    else
      return null;
  }
  
  /**
   * Returns collection size.
   *
   * @return collection size
   */
  public int getSize() {
    return internalCollection.getSize();
  }
  
  /**
   * Reads and processes one RFM function parameter descriptor.
   *
   * @param contextObject context to build RFM parameter
   * @param params RFM parameters collections to add parameter to
   * @param excs RFM exceptions collections for parameter exception if exists
   */
  void processOneParameter(Object contextObject, RfmParameters params, RfmExceptions excs) {
    // The factory builds the parameter from the context and adds it to params or excs.
    bof.processOneParameterRfms(contextObject, params, excs);
  }
  
  /**
   * Returns a sub-set of this collection.
   * Each RFM function that satisfies specified criterion is added to sub-collection.
   *
   * @param functionName function name
   * @param groupName function group name
   * @return sub-collection that satisfies specified criterion
   * @exception MetaDataAccessException when internal exception occurs
   */
  public Rfms search(String functionName, String groupName) throws MetaDataAccessException {
    // The factory builds the sub-collection from this one using both criteria.
    return bof.searchRfms(this, functionName, groupName);
  }
}
