/*
 * Static builders of locked JCo metadata for a fixed set of function modules. Small helpers make
 * the shared row layouts (DFIES, X030L, fixed values) and the exception arrays, and each public
 * method assembles one import list or one export array from them. Every call builds new objects,
 * so nothing is cached or shared between callers.
 */
package com.sap.mdi.jco7;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoListMetaData;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoRecordMetaData;

/**
 * Parameter layouts of the dictionary function modules that the metadata import calls. They are
 * built here rather than read from the backend repository. The layouts are the same for every
 * partner release; the exports are returned as {exports, tables, exceptions}, or {tables,
 * exceptions} for a function module without exports.
 */
public final class TypeDefinitions
{
  private TypeDefinitions()
  {}

  /**
   * Short aliases for the two field types used below; every scalar field here is character or
   * numeric.
   */
  private static final int C=JCoMetaData.TYPE_CHAR;
  private static final int N=JCoMetaData.TYPE_NUM;

  /**
   * Field of the dictionary: DFIES line.
   */
  static JCoRecordMetaData dfies()
  {
    // The order of these add calls is the field order of the record, so reordering changes the
    // layout.
    JCoRecordMetaData m=JCo.createRecordMetaData("DFIES");
    m.add("TABNAME",C,30,0);
    m.add("FIELDNAME",C,30,0);
    m.add("POSITION",N,4,0);
    m.add("ROLLNAME",C,30,0);
    m.add("DOMNAME",C,30,0);
    m.add("DATATYPE",C,4,0);
    m.add("LENG",N,6,0);
    m.add("DECIMALS",N,6,0);
    m.add("OUTPUTLEN",N,6,0);
    m.add("LOWERCASE",C,1,0);
    m.add("CONVEXIT",C,5,0);
    m.add("FIELDTEXT",C,60,0);
    m.add("REPTEXT",C,55,0);
    m.add("SCRTEXT_S",C,10,0);
    m.add("SCRTEXT_M",C,20,0);
    m.add("SCRTEXT_L",C,40,0);
    m.add("REFTABLE",C,30,0);
    m.add("REFFIELD",C,30,0);
    // Locking makes the layout final before it is embedded in a list; dfies() is called once per
    // use, so each embedding gets its own instance.
    m.lock();
    return(m);
  }

  /**
   * Header of a dictionary object: X030L line.
   */
  static JCoRecordMetaData x030l()
  {
    JCoRecordMetaData m=JCo.createRecordMetaData("X030L");
    m.add("TABNAME",C,30,0);
    m.add("TABTYPE",C,1,0);
    m.add("TABFORM",C,1,0);
    m.lock();
    return(m);
  }

  /**
   * Fixed value of a domain: low and high value and text.
   */
  static JCoRecordMetaData fixedValue(String name,String low,String high)
  {
    // The record name and the two value-field names are parameters because the same layout appears
    // as DD07V with DOMVALUE_L and DOMVALUE_H and as DDFIXVALUE with LOW and HIGH, always followed
    // by DDTEXT.
    JCoRecordMetaData m=JCo.createRecordMetaData(name);
    m.add(low,C,10,0);
    m.add(high,C,10,0);
    m.add("DDTEXT",C,60,0);
    m.lock();
    return(m);
  }

  private static AbapException[] exceptions(String[] keys)
  {
    AbapException[] excs=new AbapException[keys.length];
    // Each key doubles as the exception's message, for example NOT_FOUND gives key and message
    // NOT_FOUND.
    for(int i=0;i<keys.length;i++) excs[i]=new AbapException(keys[i],keys[i]);
    return(excs);
  }

  /**
   * DD_GET_UCLEN exports: UCLEN, the length of a character in bytes.
   */
  public static JCoListMetaData getUclenExport()
  {
    JCoListMetaData m=JCo.createListMetaData("EXPORT");
    m.add("UCLEN",C,2,0);
    m.lock();
    return(m);
  }

  /**
   * DD_LANGU_TO_ISOLA tables: T_LANGU with the language keys (SPRAS) and their ISO codes (LAISO).
   */
  public static JCoListMetaData getLanguToIsolaExport()
  {
    // The row layout is built and locked first, because the TABLES list embeds it as the type of
    // T_LANGU.
    JCoRecordMetaData line=JCo.createRecordMetaData("T002");
    line.add("SPRAS",C,1,0);
    line.add("LAISO",C,2,0);
    line.lock();
    JCoListMetaData m=JCo.createListMetaData("TABLES");
    // The result is a TABLES list holding one table parameter, not an export list.
    m.add("T_LANGU",JCoMetaData.TYPE_TABLE,line);
    m.lock();
    return(m);
  }

  /**
   * DD_DOMA_GET imports: DOMAIN_NAME and LANGU.
   */
  public static JCoListMetaData getDomaGetImport()
  {
    JCoListMetaData m=JCo.createListMetaData("IMPORT");
    // Order here defines the parameter indexes: DOMAIN_NAME is 0 and LANGU is 1.
    m.add("DOMAIN_NAME",C,30,0);
    m.add("LANGU",C,2,0);
    m.lock();
    return(m);
  }

  /**
   * DD_DOMA_GET: export DD01V_WA_A (domain header), table DD07V_TAB_A (fixed values),
   * exceptions ILLEGAL_VALUE and OP_FAILURE.
   */
  public static Object[] getDomaGetExport(int version)
  {
    JCoRecordMetaData head=JCo.createRecordMetaData("DD01V");
    head.add("DOMNAME",C,30,0);
    head.add("DATATYPE",C,4,0);
    head.add("LENG",N,6,0);
    head.add("DECIMALS",N,6,0);
    head.add("DDTEXT",C,60,0);
    head.lock();
    JCoListMetaData exports=JCo.createListMetaData("EXPORT");
    // DD01V_WA_A is a structure parameter typed by the locked DD01V row.
    exports.add("DD01V_WA_A",JCoMetaData.TYPE_STRUCTURE,head);
    exports.lock();
    JCoListMetaData tables=JCo.createListMetaData("TABLES");
    tables.add("DD07V_TAB_A",JCoMetaData.TYPE_TABLE,fixedValue("DD07V","DOMVALUE_L","DOMVALUE_H"));
    tables.lock();
    // There are three entries, so the exports sit at index 0, the tables at 1 and the exception
    // array at 2.
    return(new Object[]{exports,tables,exceptions(new String[]{"ILLEGAL_VALUE","OP_FAILURE"})});
  }

  /**
   * DDIF_FIELDINFO_GET imports: TABNAME, FIELDNAME, LANGU, ALL_TYPES and UCLEN.
   */
  public static JCoListMetaData getFieldinfoGetImport()
  {
    JCoListMetaData m=JCo.createListMetaData("IMPORT");
    m.add("TABNAME",C,30,0);
    m.add("FIELDNAME",C,30,0);
    m.add("LANGU",C,2,0);
    m.add("ALL_TYPES",C,1,0);
    m.add("UCLEN",C,2,0);
    m.lock();
    return(m);
  }

  /**
   * DDIF_FIELDINFO_GET: exports X030L_WA, DDOBJTYPE and DFIES_WA, tables DFIES_TAB and
   * FIXED_VALUES, exceptions NOT_FOUND and INTERNAL_ERROR.
   */
  public static Object[] getFieldinfoGetExport(int version)
  {
    JCoListMetaData exports=JCo.createListMetaData("EXPORT");
    // X030L_WA and DFIES_WA are structures, with DDOBJTYPE as a plain character export between
    // them.
    exports.add("X030L_WA",JCoMetaData.TYPE_STRUCTURE,x030l());
    exports.add("DDOBJTYPE",C,8,0);
    exports.add("DFIES_WA",JCoMetaData.TYPE_STRUCTURE,dfies());
    exports.lock();
    JCoListMetaData tables=JCo.createListMetaData("TABLES");
    // A second dfies() call gives the table its own row layout instead of reusing the one DFIES_WA
    // got.
    tables.add("DFIES_TAB",JCoMetaData.TYPE_TABLE,dfies());
    // Same fixed-value shape as DD07V, named DDFIXVALUE with LOW and HIGH.
    tables.add("FIXED_VALUES",JCoMetaData.TYPE_TABLE,fixedValue("DDFIXVALUE","LOW","HIGH"));
    tables.lock();
    return(new Object[]{exports,tables,exceptions(new String[]{"NOT_FOUND","INTERNAL_ERROR"})});
  }

  /**
   * RFC_FUNCTION_SEARCH_WITHGROUP imports: FUNCNAME (pattern with *), GROUPNAME and LANGUAGE.
   */
  public static JCoListMetaData getFunctionSearchWithGroupImport()
  {
    JCoListMetaData m=JCo.createListMetaData("IMPORT");
    m.add("FUNCNAME",C,30,0);
    m.add("GROUPNAME",C,26,0);
    m.add("LANGUAGE",C,2,0);
    m.lock();
    return(m);
  }

  /**
   * RFC_FUNCTION_SEARCH_WITHGROUP: table FUNCTIONS (FUNCNAME, GROUPNAME, STEXT), exceptions
   * NOTHING_SPECIFIED and NO_FUNCTION_FOUND.
   */
  public static Object[] getFunctionSearchWithGroupExport(int version)
  {
    // Row layout of the FUNCTIONS result table: name, group and short text.
    JCoRecordMetaData line=JCo.createRecordMetaData("RFCFUNC");
    line.add("FUNCNAME",C,30,0);
    line.add("GROUPNAME",C,26,0);
    line.add("STEXT",C,74,0);
    line.lock();
    JCoListMetaData tables=JCo.createListMetaData("TABLES");
    tables.add("FUNCTIONS",JCoMetaData.TYPE_TABLE,line);
    tables.lock();
    // Only two entries, because there are no exports: the tables are at index 0 and the exceptions
    // at 1, so there is no third element to read.
    return(new Object[]{tables,exceptions(new String[]{"NOTHING_SPECIFIED","NO_FUNCTION_FOUND"})});
  }
}
