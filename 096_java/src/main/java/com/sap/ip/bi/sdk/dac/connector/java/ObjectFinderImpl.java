package com.sap.ip.bi.sdk.dac.connector.java;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.IBIRelationalObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.ArrayList;
import java.util.List;

import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Schema;
import org.omg.cwm.resource.relational.Table;

/**
 * Implements methods for searching objects such as tables etc. 
 * 
 */
public class ObjectFinderImpl implements IBIRelationalObjectFinder {

  /**
   * The relational instance whose tables are searched
   */
  private IBIRelational relational;

  public ObjectFinderImpl(IBIRelational relational) {
    this.relational = relational;
  }

  /**
   * Overloads that take a Schema pass a null catalog. Catalog and schema do not affect the result.
   */
  public List findTable(Schema schema, String tablePattern) throws BIResourceException {
    String schemaName = schema != null ? schema.getName() : null;
    return findTable((String) null, schemaName, tablePattern, null);
  }

  public List findTable(String catalog, String schemaPattern, String tablePattern)
      throws BIResourceException {
    return findTable(catalog, schemaPattern, tablePattern, null);
  }

  public List findTable(Catalog catalog, String schemaPattern, String tablePattern)
      throws BIResourceException {
    String catalogName = catalog != null ? catalog.getName() : null;
    return findTable(catalogName, schemaPattern, tablePattern, null);
  }

  public List findTable(Schema schema, String tablePattern, TableType[] type)
      throws BIResourceException {
    String schemaName = schema != null ? schema.getName() : null;
    return findTable((String) null, schemaName, tablePattern, type);
  }

  public List findTable(String catalogName, String schemaPattern, String tablePattern,
      TableType[] type) throws BIResourceException {

    return findTable(catalogName, schemaPattern, tablePattern, type, false);
  }
  
  public List findTable(Catalog catalog, String schemaPattern, String tablePattern,
      TableType[] type) throws BIResourceException {

    String catalogName = catalog != null ? catalog.getName() : null;

    return findTable(catalogName, schemaPattern, tablePattern, type);
  }

  /** 
   * SQL 92 spec allows to use % and _. % stands for chars sequence. _ stands for any character.
   * Java method matches must take a regex as argument. A transformation has to be performed
   * on tableNamePattern to reflect 92 SQL spec to Java Regex
   *  
   * @param text The original search pattern string
   * @return The java regex string conforming to SQL 92
   * convention for special characters % an _.
   */
  private String convertToRegex(String text) {
    // Example: "SALES%" becomes "SALES.*" and "A_B" becomes "A.B". Other regex characters such as
    // "." or "$" are not escaped and keep their regex meaning. The two replacements cannot
    // interfere, so their order does not matter.
    String result = text.replace("%", ".*");
    result = result.replace("_", ".");
    return result;
  }

/**
 * A pattern of exactly "%" returns the table list unfiltered.
 */
private final static String ALL_CATALOGS = "%";	
	
  /** 
   * Gets a list of tables in a given catalog which match the specified 
   * pattern. Note that schemaPattern parameter is currently ignored by this 
   * implementation since a provider is not aware of any «catalogue» and 
   *  datasources are organized in a flat namespace. 
   */
  public List findTable(String catalog, String schemaPattern, String tableNamePattern,
      TableType[] type, boolean withoutDetails) throws BIResourceException {

    // A null or empty pattern returns an empty list, not all tables. type and withoutDetails have
    // no effect.
    if (tableNamePattern != null && !tableNamePattern.equals("")) {
      List<Table> tables = this.relational.getTable();

      if (tableNamePattern.equals(ALL_CATALOGS)) {
        return tables;
      }

      List<Table> result = new ArrayList<Table>();

      String tableNameRegex = convertToRegex(tableNamePattern);

      for (Table table : tables) {
        // matches must cover the whole name, as SQL LIKE does, and is case-sensitive.
        if (table.getName().matches(tableNameRegex)) {
          result.add(table);
        }
      }
      return result;
    }

    // no table name pattern given: nothing matches
    return new ArrayList<Table>();
  }

}
