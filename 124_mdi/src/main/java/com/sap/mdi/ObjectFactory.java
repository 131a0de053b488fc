/*
 * Reads backend metadata on demand through one destination and its repository and fills the
 * collections it is given. initialise has to run before any read, because every other method uses
 * the destination, repository and logon language it sets. Interfaces of function modules come from
 * repository templates. Search results, documentation and IDoc message types come from running
 * backend function modules, whose raised exceptions arrive as MetaDataAccessException carrying
 * their key. Collections are keyed by upper-cased names, and the exists methods add what they read
 * so that later requests are answered from the collection.
 */
package com.sap.mdi;

import com.sap.mdi.jco.JcoDestination;
import com.sap.mdi.jco.JcoFunction;
import com.sap.mdi.jco.JcoFunctionTemplate;
import com.sap.mdi.jco.JcoRecord;
import com.sap.mdi.jco.JcoRepository;
import com.sap.mdi.jco.JcoTable;

import java.util.Locale;

/**
 * Root of the metadata of one backend system: function modules with their interfaces,
 * documentation and IDoc message types, read over the destination it is initialised with.
 * <p>
 * The interface of a function module comes from the repository of the destination. Other
 * metadata come from function modules of the backend:
 * <ul>
 * <li>RFC_FUNCTION_SEARCH_WITHGROUP (FUNCNAME pattern, GROUPNAME, LANGUAGE) gives the table
 * FUNCTIONS (FUNCNAME, GROUPNAME, STEXT);</li>
 * <li>DOCU_GET (ID, OBJECT, LANGU) gives the lines LINE (TDLINE) of a documentation text, or
 * raises NOT_FOUND;</li>
 * <li>IDOC_MESTYPES_GET gives the IDoc message types MESTYPES (MESTYP, DESCRP).</li>
 * </ul>
 */
public final class ObjectFactory {

  /**
   * The repository looks these names up exactly as written.
   */
  static final String FUNCTION_SEARCH = "RFC_FUNCTION_SEARCH_WITHGROUP";
  static final String DOCU_GET = "DOCU_GET";
  static final String IDOC_MESTYPES_GET = "IDOC_MESTYPES_GET";

  JcoDestination destination;
  JcoRepository repository;
  String logonLanguage;
  Rfms rfms;

  public ObjectFactory() {
    super();
    // The function module collection is created here with this factory, so it exists before
    // initialise is called.
    rfms = new Rfms(this);
  }

  /**
   * Binds the factory to the connected destination.
   *
   * @param destination destination of the backend system
   * @throws ObjectFactoryException if the destination cannot be reached
   */
  public void initialise(JcoDestination destination) throws ObjectFactoryException {
    try {
      this.destination = destination;
      this.repository = destination.getRepository();
      this.logonLanguage = destination.getLanguage();
    } catch (RuntimeException ex) {
      // Fields set before the failing call keep their values, so if getRepository throws,
      // destination is already assigned.
      throw new ObjectFactoryException("Destination cannot be used: " + ex.getMessage(), ex);
    }
  }

  /**
   * Logon language of the destination.
   */
  public String getUserLogonLanguage() {
    return logonLanguage;
  }

  /**
   * The function modules known so far; others are read when asked for.
   */
  public Rfms getRfms() {
    return rfms;
  }

  /**
   * The function module of the name; null if the backend does not have it.
   */
  public Rfm getRfm(String name) throws MetaDataAccessException {
    return rfms.getRfm(name);
  }

  /**
   * Tells whether the function module exists, reading its interface into the collection when it
   * is not there yet.
   */
  boolean existsRfm(Rfms target, String name) throws MetaDataAccessException {
    // Upper-casing in English makes "rfc_x" and "RFC_X" the same entry.
    String key = name.toUpperCase(Locale.ENGLISH);
    if (target.internalCollection.exists(key))
      return true;
    JcoFunctionTemplate ft = repository.getFunctionTemplate(key);
    // A null template means the backend lacks the module. The answer is false with nothing cached,
    // so asking again repeats the repository call.
    if (ft == null)
      return false;
    // The template does not give group name or description; searchRfms fills them in when the
    // module turns up in a search.
    Rfm rfm = new Rfm(key, null, null);
    // Parameters and exceptions are filled from the template before add, so the entry is complete
    // when it becomes visible.
    target.processOneParameter(ft, rfm.parameters, rfm.exceptions);
    target.add(rfm, key);
    return true;
  }

  /**
   * Fills the parameters and exceptions of a function module from its template.
   *
   * @param contextObject the function template (JcoFunctionTemplate)
   */
  void processOneParameterRfms(Object contextObject, RfmParameters params, RfmExceptions excs) {
    // The template arrives as Object; any other type fails here with a ClassCastException.
    JcoFunctionTemplate ft = (JcoFunctionTemplate) contextObject;
    // The two arrays are parallel, so template list l maps to direction l; for example the third
    // list, CHANGING, gives RfmParameter.CHANGING.
    int[] lists = {JcoFunctionTemplate.IMPORT, JcoFunctionTemplate.EXPORT, JcoFunctionTemplate.CHANGING, JcoFunctionTemplate.TABLES};
    int[] directions = {RfmParameter.IMPORT, RfmParameter.EXPORT, RfmParameter.CHANGING, RfmParameter.TABLES};
    for (int l = 0; l < lists.length; l++) {
      String[] names = ft.getParameterNames(lists[l]);
      for (int i = 0; i < names.length; i++) {
        int kind = ft.getParameterKind(lists[l], names[i]);
        // Template kinds map to table, structure or otherwise scalar, and every parameter is
        // created with optional set to false.
        RfmParameter p = new RfmParameter(names[i], directions[l],
            kind == JcoFunctionTemplate.TABLE ? RfmParameter.TABLE : kind == JcoFunctionTemplate.STRUCTURE ? RfmParameter.STRUCTURE : RfmParameter.SCALAR,
            false);
        params.add(p, p.getName());
      }
    }
    String[] keys = ft.getExceptionKeys();
    for (int i = 0; i < keys.length; i++)
      excs.add(new RfmException(keys[i]), keys[i]);
  }

  /**
   * Function modules whose names match the pattern (with *) in the function group; an empty
   * collection if none does.
   */
  Rfms searchRfms(Rfms target, String functionName, String groupName) throws MetaDataAccessException {
    // A fresh collection is built for the result; target only supplies the module objects placed
    // in it.
    Rfms result = new Rfms(this);
    // Called before the try below, so a missing search module fails as an error and is never taken
    // for an empty result.
    JcoFunction f = function(FUNCTION_SEARCH);
    JcoRecord in = f.getImportParameterList();
    // A null pattern or group is sent as an empty string, and given values are upper-cased, so
    // "z_*" becomes "Z_*".
    in.setValue("FUNCNAME", functionName == null ? "" : functionName.toUpperCase(Locale.ENGLISH));
    in.setValue("GROUPNAME", groupName == null ? "" : groupName.toUpperCase(Locale.ENGLISH));
    in.setValue("LANGUAGE", logonLanguage);
    try {
      destination.execute(f);
    } catch (MetaDataAccessException ex) {
      // A search with no hit raises NO_FUNCTION_FOUND, which here yields the empty result; any
      // other failure propagates.
      if ("NO_FUNCTION_FOUND".equals(ex.getKey()))
        return result;
      throw ex;
    }
    JcoTable found = f.getTableParameterList().getTable("FUNCTIONS");
    for (int i = 0; i < found.getNumRows(); i++) {
      // Each row is selected before its fields are read.
      found.setRow(i);
      String name = found.getString("FUNCNAME");
      // Names for which target.exists is false are left out. The target's Rfm is updated in place
      // with group and short text and then shared with the result.
      if (target.exists(name)) {
        Rfm rfm = target.getRfm(name);
        rfm.groupName = found.getString("GROUPNAME");
        rfm.description = found.getString("STEXT");
        result.add(rfm, name);
      }
    }
    return result;
  }

  /**
   * Tells whether the documentation exists, reading it into the collection when it is not there
   * yet.
   */
  boolean existsDocumentation(Documentations target, String id, String name, String lang) throws MetaDataAccessException {
    // The key joins id, name and language before upper-casing, so "ab", "cd", "e" give "ABCDE".
    String key = (id + name + lang).toUpperCase(Locale.ENGLISH);
    if (target.internalCollection.exists(key))
      return true;
    JcoFunctionTemplate ft = repository.getFunctionTemplate(DOCU_GET);
    // Without DOCU_GET in the repository, no documentation is reported to exist.
    if (ft == null)
      return false;
    JcoFunction f = ft.getFunction();
    JcoRecord in = f.getImportParameterList();
    // Values go to the backend as given, not upper-cased like the cache key.
    in.setValue("ID", id);
    in.setValue("OBJECT", name);
    in.setValue("LANGU", lang);
    try {
      destination.execute(f);
    } catch (MetaDataAccessException ex) {
      // NOT_FOUND gives false with nothing cached, so the next request calls the backend again.
      if ("NOT_FOUND".equals(ex.getKey()))
        return false;
      throw ex;
    }
    JcoTable lines = f.getTableParameterList().getTable("LINE");
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < lines.getNumRows(); i++) {
      lines.setRow(i);
      // Lines are separated by a newline with none at the end: lines "a" and "b" give "a\nb", and
      // no lines give an empty text.
      if (i > 0)
        text.append('\n');
      text.append(lines.getString("TDLINE"));
    }
    // Cached under the upper-cased key, so later requests with any casing of the same parts return
    // true without a backend call.
    target.add(new Documentation(id, name, lang, text.toString()), key);
    return true;
  }

  /**
   * Reads the IDoc message types of the backend into the collection.
   */
  void initIDocMessageTypes(IDocMessageTypes target) throws MetaDataAccessException {
    // bof is set first, even when the module is missing and the collection stays empty.
    target.bof = this;
    JcoFunctionTemplate ft = repository.getFunctionTemplate(IDOC_MESTYPES_GET);
    // A missing IDOC_MESTYPES_GET leaves the collection empty instead of failing.
    if (ft == null)
      return;
    JcoFunction f = ft.getFunction();
    // Unlike the other reads, any backend failure here propagates unchanged, with no key checked.
    destination.execute(f);
    JcoTable types = f.getTableParameterList().getTable("MESTYPES");
    for (int i = 0; i < types.getNumRows(); i++) {
      types.setRow(i);
      IDocMessageType t = new IDocMessageType(types.getString("MESTYP"), types.getString("DESCRP"));
      // Each message type is added under the upper-cased name its constructor produced.
      target.add(t, t.getName());
    }
  }

  private JcoFunction function(String name) throws MetaDataAccessException {
    JcoFunctionTemplate ft = repository.getFunctionTemplate(name);
    // The exception has no key, so callers that check keys treat it as an ordinary failure.
    if (ft == null)
      throw new MetaDataAccessException("Function module " + name + " is not available");
    return ft.getFunction();
  }
}
