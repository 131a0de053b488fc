package com.sap.ip.bi.sdk.dac.connector.java;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.IBIRelationalObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.impl.BIQuery;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.tc.logging.Location;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefPackage;

import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Schema;
import org.omg.cwm.resource.relational.Table;

/**
 * 	This class represents the CWM Relational dataprovider (and is the access point to all 
 *  relational resources). Via IBIRelational you can gain an access on 
 *  the catalogs. IBIRelational supports the following functionality:
 * 
 * <li> Create a query expression:
 * 
 * {@link #createQuery()}
 * 
 * <li> Retrieve available catalog:
 * 
 * {@link #getCatalog()}
 * 
 * <li> Retrieve the current catalog:
 * 
 * {@link #getCurrentCatalog()}
 * 
 * <li> Retrieve the current schema:
 * 
 * {@link #getCurrentSchema()}
 * 
 * <li> Retrieve the schemas of a particular datasource:
 * 
 * {@link #getSchema()}
 * 
 * <li> Retrieve column information of a particular table:
 * 
 * {@link #getColumn(Table table)}
 * 
 * <li> Retrieve a native representation of a query expression:
 * 
 * {@link #getNativeRepresentation(IBIQuery query)}
 * 
 * <li> Retrieve table information of a given catalog and schema:
 * 
 * {@link #getTable()}
 * 
 * <li> Create a query expression:
 * 
 * {@link #createQuery()}
 * 
 * <li> Get the table types which are supported (e.g. TABLE or VIEW)
 * 
 * {@link #getTableTypes()}
 * 
 * <li> Retrieve a ResultSet for a given key:
 * 
 * {@link #getResultSet(Object ref)}
 * 
 * <li> Get access to an IBIRelationalObjectFinder instance. 
 * This instance allows to get (advanced) information of objects like tables:
 * 
 * {@link #getObjectFinder()}
 * 
 * <li> Get access to a CWM RefPackage instance. 
 * This instance allows to get (advanced) information
 * of the CWM implementation for relational connectors
 * 
 * {@link #getRefPackage(String model)}
 * 
 * <li> Set or change the current catalog:
 * 
 * {@link #setCurrentCatalog(Catalog catalog)}
 * 
 * <li> Set or change the current schema:
 * 
 * {@link #setCurrentSchema(Schema schema)}
 * 
 * <li> Retrieve the supported SQL features:
 * 
 * {@link #supports(IBIRelational.Supports option)}
 * 
 *
 */
public class RelationalImpl implements IBIRelational {
  private static Location loc = Location.getLocation(RelationalImpl.class);

  private ObjectFinderImpl finder;

  private QueryExecuteImpl queryExecute;

  private ArrayList<TableType> tableTypes = new ArrayList<TableType>();

  public RelationalImpl() {
    // One QueryExecuteImpl is shared by all queries created from this instance.
    queryExecute = new QueryExecuteImpl();
    // The finder searches the tables returned by this object's getTable.
    finder = new ObjectFinderImpl(this);
    // TABLE is the only table type reported.
    tableTypes.add(TableType.TABLE);
  }

  public IBIQuery createQuery() throws BIResourceException {
    return new BIQuery(this.queryExecute, IBIConnectionInfo.DEFAULT);
  }

  public List getCatalog() throws BIResourceException {
    // There are no catalogs or schemas. Both lists are empty, the current catalog and schema are
    // null, and their setters do nothing.
    return new ArrayList();
  }

  public List getColumn(Table table) throws BIResourceException {
    // Columns are the table's features, as filled in by the metadata manager.
    return table.getFeature();
  }

  public Catalog getCurrentCatalog() throws BIResourceException {
    return null;
  }

  public Schema getCurrentSchema() throws BIResourceException {
    return null;
  }

  public Connection getNativeJDBCConnection() throws BIRuntimeException, BIResourceException {
    // No JDBC connection exists here; callers always get null.
    return null;
  }

  public Object getNativeRepresentation(IBIQuery query) throws BIResourceException {
    return null;
  }

  public IBIRelationalObjectFinder getObjectFinder() throws BIResourceException {
    return this.finder;
  }

  public RefPackage getRefPackage(String packageName) throws BIResourceException {
    return null;
  }

  public ResultSet getResultSet(Object key) throws BIResourceException {
    return null;
  }

  public List getSchema() throws BIResourceException {
    return new ArrayList();
  }

  public List<Table> getTable() throws BIResourceException {
	  // Every listing revalidates the shared metadata cache. It throws IllegalStateException if
	  // the manager was never initialized.
	  loc.debugT("Listing DataSources");
	    MetadataManager metadataManager = MetadataManager.getInstance();
	    List<Table> dataSources = metadataManager.getDataSources();
	    return dataSources;
  }

  public List getTableTypes() throws BIResourceException {
    // The internal list itself is returned, so changes by a caller show up in later calls.
    return this.tableTypes;
  }

  public void setCurrentCatalog(Catalog catalog) throws BIResourceException {
  }

  public void setCurrentSchema(Schema schema) throws BIResourceException {
  }

  /**
   * ONLY_SELECT_OPTIONS_STYLE_WHERE is the only query feature supported by this implementation
   */
  public Boolean supports(Supports option) throws BIResourceException {
    // The constant is compared first, so a null option yields FALSE instead of an exception.
    if (Supports.ONLY_SELECT_OPTIONS_STYLE_WHERE.equals(option)) {
      return Boolean.TRUE;
    } else {
      return Boolean.FALSE;

    }

  }

}
