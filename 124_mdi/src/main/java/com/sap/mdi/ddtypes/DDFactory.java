/*
 * Turns dictionary reads on the backend into DDObject trees and caches each result under its
 * upper-cased name and the backend's language key, including null for names the backend reports as
 * unknown. On a miss, getDDObject reads one name, and prepare fills the cache for many names in
 * one call; both go through build, which makes data elements, domains, structures and table types.
 * Every request sends the language key and the character length, and each of these is fetched once
 * and kept. The cache methods are synchronized on the factory, and the objects they build keep a
 * reference back to it so they can read other languages.
 */
package com.sap.mdi.ddtypes;

import com.sap.mdi.MetaDataAccessException;
import com.sap.mdi.ObjectFactory;
import com.sap.mdi.jco.JcoDestination;
import com.sap.mdi.jco.JcoFunction;
import com.sap.mdi.jco.JcoFunctionTemplate;
import com.sap.mdi.jco.JcoRecord;
import com.sap.mdi.jco.JcoRepository;
import com.sap.mdi.jco.JcoTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reads the objects of the backend's data dictionary and keeps them per name and language.
 * <p>
 * Function modules called (layouts in com.sap.mdi.jco7.TypeDefinitions):
 * <ul>
 * <li>DDIF_FIELDINFO_GET (TABNAME, LANGU, ALL_TYPES, UCLEN) gives DDOBJTYPE ("DTEL" data element,
 * "TTYP" table type, other structures and tables), DFIES_WA (the data element), DFIES_TAB (the
 * fields of a structure) and FIXED_VALUES (LOW, HIGH, DDTEXT: the fixed values of the domain);
 * the exception NOT_FOUND means there is no such object.</li>
 * <li>DD_FIELDINFO_SET_GET, where the backend has it, reads many objects at once: names in the
 * table OBJINFO (TABNAME), one row of the exported table INFOTAB per object with NTABHD
 * (TABNAME), DDOBJTYPE, DFIESHD, DFIES_TAB and FIXED_VALUES.</li>
 * <li>DD_DOMA_GET (DOMAIN_NAME, LANGU) gives the fixed values DD07V_TAB_A of a domain in another
 * language.</li>
 * <li>DD_GET_UCLEN gives the character length UCLEN sent with each request, and
 * DD_LANGU_TO_ISOLA the language keys T_LANGU (SPRAS, LAISO); without them the ISO code of the
 * language is sent.</li>
 * </ul>
 * Currency keys are the fixed values of the data element WAERS; the type of a currency or a unit
 * is the data element of the backend named by its key.
 */
public class DDFactory
{
  static final String FIELDINFO_GET="DDIF_FIELDINFO_GET";
  static final String FIELDINFO_SET_GET="DD_FIELDINFO_SET_GET";
  static final String DOMA_GET="DD_DOMA_GET";
  static final String GET_UCLEN="DD_GET_UCLEN";
  static final String LANGU_TO_ISOLA="DD_LANGU_TO_ISOLA";
  static final String CURRENCY_KEY="WAERS";

  private final JcoDestination destination;
  private final JcoRepository repository;
  /**
   * May be null; the logon language then comes from the destination.
   */
  private final ObjectFactory objectFactory;

  /**
   * Objects by name and language key; a name the backend does not know maps to null.
   */
  private final Map cache=new HashMap();
  /**
   * Null until first use; then it holds the backend's UCLEN, or an empty string when the backend
   * lacks DD_GET_UCLEN.
   */
  private String uclen=null;
  /**
   * Maps ISO language codes in upper case to the backend's language key. It is built on first use
   * and stays empty when the backend lacks DD_LANGU_TO_ISOLA.
   */
  private Map isoToLanguageKey=null;

  public DDFactory(JcoDestination destination, JcoRepository repository, ObjectFactory objectFactory)
  {
    this.destination=destination;
    this.repository=repository;
    this.objectFactory=objectFactory;
  }

  /**
   * The object of the name in the language of the locale; null if the backend has none.
   */
  public synchronized DDObject getDDObject(String name, Locale locale)
  {
    // containsKey is used rather than a null check, so a name cached as unknown returns null
    // without a second backend call.
    String key=cacheKey(name,locale);
    if(cache.containsKey(key)) return((DDObject)cache.get(key));
    // read throws when DDIF_FIELDINFO_GET is missing or when the call fails with a key other than
    // NOT_FOUND; nothing is cached then, and the next call tries again.
    DDObject result=read(name,locale);
    cache.put(key,result);
    return(result);
  }

  /**
   * Reads the objects of the names that are not known yet in one call, where the backend
   * offers it.
   */
  public synchronized void prepare(ArrayList names, Locale locale)
  {
    // Only names with no cache entry in this language are requested; names already cached as
    // unknown count as present.
    ArrayList missing=new ArrayList();
    for(Iterator it=names.iterator();it.hasNext();){
      String name=(String)it.next();
      if(!cache.containsKey(cacheKey(name,locale))) missing.add(name);
    }
    if(missing.isEmpty()) return;
    JcoFunctionTemplate ft=repository.getFunctionTemplate(FIELDINFO_SET_GET);
    // Without the batch function, each missing name is read on its own through getDDObject.
    if(ft==null){
      for(Iterator it=missing.iterator();it.hasNext();) getDDObject((String)it.next(),locale);
      return;
    }
    JcoFunction f=ft.getFunction();
    JcoTable objinfo=f.getTableParameterList().getTable("OBJINFO");
    // Clears any rows the table already holds before the names are appended.
    objinfo.deleteAllRows();
    for(Iterator it=missing.iterator();it.hasNext();){
      objinfo.appendRow();
      objinfo.setValue("TABNAME",it.next());
    }
    JcoRecord in=f.getImportParameterList();
    in.setValue("LANGU",languageKey(locale));
    in.setValue("ALL_TYPES","X");
    in.setValue("UCLEN",getUclen());
    destination.execute(f);
    JcoTable infotab=f.getExportParameterList().getTable("INFOTAB");
    for(int i=0;i<infotab.getNumRows();i++){
      infotab.setRow(i);
      String name=infotab.getStructure("NTABHD").getString("TABNAME");
      // Rows with no name in NTABHD are skipped; the loop below then treats their names as
      // unknown.
      if(name==null||name.length()==0) continue;
      // The cache key is made from the returned name in upper case, so it matches a request in any
      // case. FIXED_VALUES is read only when the row has that field; without it, a domain gets an
      // empty list.
      cache.put(cacheKey(name,locale),build(name,infotab.getString("DDOBJTYPE"),infotab.getStructure("DFIESHD"),
        infotab.getTable("DFIES_TAB"),infotab.hasField("FIXED_VALUES")?infotab.getTable("FIXED_VALUES"):null,locale));
    }
    // names the backend returned no row for are unknown to it
    for(Iterator it=missing.iterator();it.hasNext();){
      String key=cacheKey((String)it.next(),locale);
      // Null goes in only where no row filled the key, so objects built above are kept.
      if(!cache.containsKey(key)) cache.put(key,null);
    }
  }

  /**
   * Forgets the object of the name in all languages.
   */
  public synchronized void invalidateCache(String name)
  {
    // The separator makes the match exact: invalidating MATNR removes MATNR|DE but not MATNR_X|DE.
    // Removing through the key set iterator is what allows deletion while the map is being walked.
    String prefix=name.toUpperCase(Locale.ENGLISH)+"|";
    for(Iterator it=cache.keySet().iterator();it.hasNext();)
      if(((String)it.next()).startsWith(prefix)) it.remove();
  }

  public DDDataelement getCurrencyKeyInfo(String key)
  { return(dataElement(key)); }

  public DDDataelement getUnitOfMeasureInfo(String key)
  { return(dataElement(key)); }

  /**
   * Both the currency and the unit lookup read the data element named by the key in the logon
   * language; the result is null when the backend has none or the object is not a data element.
   */
  private DDDataelement dataElement(String key)
  {
    DDObject o=getDDObject(key,logonLocale());
    return(o instanceof DDDataelement?(DDDataelement)o:null);
  }

  /**
   * The currency keys with their texts in the language of the locale.
   */
  public HashMap getCurrencyKeysDescription(Locale locale)
  {
    // Stays empty unless WAERS is a data element whose child is a domain. The keys are the low
    // fixed values and the values are their texts, in the requested language, because the domain
    // was built in that locale.
    HashMap result=new HashMap();
    DDObject o=getDDObject(CURRENCY_KEY,locale);
    if(o instanceof DDDataelement&&((DDDataelement)o).getChild() instanceof DDDomain){
      for(Iterator it=((DDDomain)((DDDataelement)o).getChild()).fixedValuesIterator();it.hasNext();){
        DDFixedValue v=(DDFixedValue)it.next();
        result.put(v.getFixedValueLow(),v.getDescription());
      }
    }
    return(result);
  }

  /**
   * The fixed values of the domain with their texts in the language of the locale.
   */
  ArrayList getFixedValues(String domname, Locale locale)
  {
    // Returns an empty list when the backend lacks DD_DOMA_GET. The result is not cached, so each
    // call runs the function module.
    ArrayList result=new ArrayList();
    JcoFunctionTemplate ft=repository.getFunctionTemplate(DOMA_GET);
    if(ft==null) return(result);
    JcoFunction f=ft.getFunction();
    f.getImportParameterList().setValue("DOMAIN_NAME",domname);
    f.getImportParameterList().setValue("LANGU",languageKey(locale));
    destination.execute(f);
    // This table names its bounds DOMVALUE_L and DOMVALUE_H; the text column DDTEXT is the same as
    // in FIXED_VALUES.
    return(fixedValues(f.getTableParameterList().getTable("DD07V_TAB_A"),"DOMVALUE_L","DOMVALUE_H"));
  }

  // ---- reading ----

  private DDObject read(String name, Locale locale)
  {
    // DDIF_FIELDINFO_GET is required; unlike the optional function modules, its absence is an
    // error.
    JcoFunctionTemplate ft=repository.getFunctionTemplate(FIELDINFO_GET);
    if(ft==null) throw new MetaDataAccessException("Function module "+FIELDINFO_GET+" is not available");
    JcoFunction f=ft.getFunction();
    JcoRecord in=f.getImportParameterList();
    in.setValue("TABNAME",name);
    in.setValue("LANGU",languageKey(locale));
    in.setValue("ALL_TYPES","X");
    in.setValue("UCLEN",getUclen());
    try{
      destination.execute(f);
    }
    catch(MetaDataAccessException ex){
      // NOT_FOUND arrives as the key of the destination's exception and means there is no such
      // object; it becomes a null result that the caller caches. Any other failure propagates.
      if("NOT_FOUND".equals(ex.getKey())) return(null);
      throw(ex);
    }
    JcoRecord out=f.getExportParameterList();
    JcoRecord tables=f.getTableParameterList();
    return(build(name,out.getString("DDOBJTYPE"),out.getStructure("DFIES_WA"),tables.getTable("DFIES_TAB"),
                 tables.getTable("FIXED_VALUES"),locale));
  }

  private DDObject build(String name, String objType, JcoRecord dfies, JcoTable fields, JcoTable fixed, Locale locale)
  {
    // With no object type there is nothing to build, and the result is null, the same as for an
    // unknown name.
    if(objType==null||objType.trim().length()==0) return(null);
    objType=objType.trim();
    if("DTEL".equalsIgnoreCase(objType)){
      // For a data element, the built-in type comes from DFIES_WA, or from DFIESHD on the batch
      // path.
      DDBuiltInType builtIn=new DDBuiltInType(dfies.getString("DATATYPE"),dfies.getInt("LENG"),dfies.getInt("DECIMALS"));
      String domname=dfies.getString("DOMNAME");
      DDObject child=builtIn;
      // With a domain name, the built-in type is wrapped in a domain that carries the fixed values
      // from the LOW and HIGH columns; the domain has no description of its own.
      if(domname!=null&&domname.length()>0)
        child=new DDDomain(domname,null,locale,this,builtIn,fixed==null?new ArrayList():fixedValues(fixed,"LOW","HIGH"));
      String rollname=dfies.getString("ROLLNAME");
      // ROLLNAME is used instead of the requested name when it is filled. The lower-case flag is
      // true only for X, in either case.
      return(new DDDataelement(rollname!=null&&rollname.length()>0?rollname:name,dfies.getString("FIELDTEXT"),locale,this,
        domname,dfies.getString("CONVEXIT"),dfies.getInt("OUTPUTLEN"),"X".equalsIgnoreCase(dfies.getString("LOWERCASE")),
        dfies.getString("REPTEXT"),
        new String[]{dfies.getString("SCRTEXT_S"),dfies.getString("SCRTEXT_M"),dfies.getString("SCRTEXT_L")},child));
    }
    // Table types carry only their name; no fields are read for them.
    if("TTYP".equalsIgnoreCase(objType))
      return(new DDTabletype(name,null,locale,this));
    // Everything else is read as a structure from DFIES_TAB, one field per row, in row order.
    List list=new ArrayList();
    for(int i=0;i<fields.getNumRows();i++){
      fields.setRow(i);
      String type=fields.getString("DATATYPE");
      DDBuiltInType builtIn=new DDBuiltInType(type,fields.getInt("LENG"),fields.getInt("DECIMALS"));
      int position=fields.getInt("POSITION");
      // A missing or zero position falls back to the row number counted from 1, so the third row
      // with POSITION 0 gets 3.
      if(position<=0) position=i+1;
      // STRU and TTYP fields become plain fields, and all others become scalar fields; both keep
      // the row's built-in type as their child.
      if("STRU".equalsIgnoreCase(type)||"TTYP".equalsIgnoreCase(type))
        list.add(new DDField(fields.getString("FIELDNAME"),position,fields.getString("ROLLNAME"),
          fields.getString("REFTABLE"),fields.getString("REFFIELD"),builtIn));
      else
        list.add(new DDScalarField(fields.getString("FIELDNAME"),position,fields.getString("ROLLNAME"),
          fields.getString("REFTABLE"),fields.getString("REFFIELD"),builtIn));
    }
    // dfies may be null here; an empty FIELDTEXT becomes a null description.
    return(new DDStructure(name,dfies==null?null:emptyToNull(dfies.getString("FIELDTEXT")),locale,this,list));
  }

  private static String emptyToNull(String s)
  { return(s==null||s.length()==0?null:s); }

  /**
   * low and high name the columns of the two bounds, because the two function modules name them
   * differently.
   */
  private static ArrayList fixedValues(JcoTable table, String low, String high)
  {
    ArrayList result=new ArrayList();
    for(int i=0;i<table.getNumRows();i++){
      table.setRow(i);
      result.add(new DDFixedValue(table.getString(low),table.getString(high),table.getString("DDTEXT")));
    }
    return(result);
  }

  // ---- language and character length ----

  private Locale logonLocale()
  {
    // The object factory's logon language wins over the destination's language; the result is
    // lower-cased, and null gives an empty language.
    String language=objectFactory!=null?objectFactory.getUserLogonLanguage():destination.getLanguage();
    return(new Locale(language==null?"":language.toLowerCase(Locale.ENGLISH)));
  }

  /**
   * For the name waers and a locale with language en, the key is WAERS, then |, then the language
   * key found for EN.
   */
  private String cacheKey(String name, Locale locale)
  { return(name.toUpperCase(Locale.ENGLISH)+"|"+languageKey(locale)); }

  /**
   * The backend's key of the language of the locale.
   */
  synchronized String languageKey(Locale locale)
  {
    // A null locale gives the empty code.
    String iso=locale==null?"":locale.getLanguage().toUpperCase(Locale.ENGLISH);
    // The table is loaded once per factory, on the first call.
    if(isoToLanguageKey==null){
      isoToLanguageKey=new HashMap();
      JcoFunctionTemplate ft=repository.getFunctionTemplate(LANGU_TO_ISOLA);
      if(ft!=null){
        JcoFunction f=ft.getFunction();
        destination.execute(f);
        JcoTable t=f.getTableParameterList().getTable("T_LANGU");
        for(int i=0;i<t.getNumRows();i++){
          t.setRow(i);
          isoToLanguageKey.put(t.getString("LAISO").toUpperCase(Locale.ENGLISH),t.getString("SPRAS"));
        }
      }
    }
    // A code the backend does not map is sent as the ISO code itself; EN stays EN when the table
    // has no EN row.
    String key=(String)isoToLanguageKey.get(iso);
    return(key!=null?key:iso);
  }

  synchronized String getUclen()
  {
    // An empty string records that no UCLEN is available, and that empty string is what gets sent.
    if(uclen==null){
      uclen="";
      JcoFunctionTemplate ft=repository.getFunctionTemplate(GET_UCLEN);
      if(ft!=null){
        JcoFunction f=ft.getFunction();
        destination.execute(f);
        uclen=f.getExportParameterList().getString("UCLEN");
      }
    }
    return(uclen);
  }
}
