package com.sap.mdi;

import java.util.Locale;

/**
 * An internal (private) collection which maintans references to documentations retrieved lazily.
 */
public final class Documentations {
  /**
   * Root ObjectFactory descriptor.
   */
  ObjectFactory bof;
  
  /**
   * Optimized hash map of documentation for every data entities retrieved lazily.
   */
  SmartCollection internalCollection;
  
  /**
   * Standard constructor.
   *
   * @param bof root ObjectFactory descriptor
   */
  Documentations(ObjectFactory bof) {
    // The factory is kept because the existence checks below are delegated to it.
    super();
    this.bof = bof;
    internalCollection = new SmartCollection();
  }
  
  /**
   * Adds data object to internal object collection.
   *
   * @param obj data object
   * @param key object key
   */
  void add(Documentation obj, String key) {
    internalCollection.add(obj, key);
  }
  
  /**
   * Returns true if data documentation with specified key exists.
   *
   * @param id data object identifier
   * @param name data object name
   * @param lang documentation language
   * @return true if data documentation with specified key exists
   * @throws MetaDataAccessException when something went wrong
   */
  boolean exists(String id, String name, String lang) throws MetaDataAccessException {
    // Existence is decided by the factory, which receives this collection together with the three
    // key parts.
    return bof.existsDocumentation(this, id, name, lang);
  }
  
  /**
   * Returns documentation for data object and current logon language.
   *
   * @param id data object identifier
   * @param name data object name
   * @return documentation for data object or null if documentation does not exist
   * @throws MetaDataAccessException when something goes wrong
   */
  Documentation getDocumentation(String id, String name) throws MetaDataAccessException {
    // The language comes from the factory, so the result depends on the current logon language.
    String lang = bof.getUserLogonLanguage();
    // The key is id, name and lang joined without a separator, then upper-cased. For example,
    // "de", "MATNR", "e" gives "DEMATNRE". Null is returned when the factory reports no
    // documentation.
    if (exists(id, name, lang))
      return (Documentation)(internalCollection.getItem((id + name + lang).toUpperCase(Locale.ENGLISH)));
    else
      return null;
  }
  
  /**
   * Returns documentation for data object and specified language.
   *
   * @param id data object identifier
   * @param name data object name
   * @param lang documentation language
   * @return documentation for data object or null if documentation does not exist
   * @throws MetaDataAccessException when something goes wrong
   */
  Documentation getDocumentation(String id, String name, String lang) throws MetaDataAccessException {
    // Same as the two-argument form, but the caller chooses the language instead of the logon
    // language.
    if (exists(id, name, lang))
      return (Documentation)(internalCollection.getItem((id + name + lang).toUpperCase(Locale.ENGLISH)));
    else
      return null;
  }
}
