package com.sap.mdi;

import java.util.Locale;

/**
 * An object collection to keep IDoc message types descriptions.
 */
public final class IDocMessageTypes extends BOCollection {
  /**
   * Root ObjectFactory.
   */
  ObjectFactory bof;
  
  /**
   * Standard constructor.
   */
  IDocMessageTypes() {
    super();
  }
  
  /**
   * Returns IDoc message type by index (zero-based).
   *
   * @param index zero-based index
   * @return IDoc message type
   */
  public IDocMessageType getIDocMessageType(int index) {
    // The cast fails with ClassCastException if the entry is not an IDocMessageType.
    return (IDocMessageType)(getItem(index));
  }
  
  /**
   * Returns IDoc message type by key name.
   *
   * @param name IDoc message type name
   * @return IDoc message type
   */
  public IDocMessageType getIDocMessageType(String name) {
    // Upper-cased before lookup, which upper-cases again; any case matches.
    return (IDocMessageType)(getItem(name.toUpperCase(Locale.ENGLISH)));
  }
  
  /**
   * Initializes IDoc message types collection from underlying data source.
   *
   * @param bof Root ObjectFactory
   * @throws MetaDataAccessException when something went wrong
   */
  void init(ObjectFactory bof) throws MetaDataAccessException {
    // Filling is done by the factory given as argument. This method does not store that factory in
    // the bof field.
    bof.initIDocMessageTypes(this);
  }
}
