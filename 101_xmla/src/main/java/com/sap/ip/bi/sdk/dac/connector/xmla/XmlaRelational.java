package com.sap.ip.bi.sdk.dac.connector.xmla;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.IBIRelationalObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.impl.BIRelational;
import com.sap.ip.bi.sdk.dac.connector.xmla.impl.Connection;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.impl.BIQuery;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;

import java.sql.ResultSet;
import java.util.List;
import java.util.Locale;

import javax.jmi.reflect.RefPackage;

import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Schema;
import org.omg.cwm.resource.relational.Table;

/**
 * The XmlaRelational class is the entry point for the Relational API over XMLA. It
 * represents a connection to a Relational database.
 */
public class XmlaRelational
    extends BIRelational
    implements IBIRelational,IBIRelationalObjectFinder {
  
  private XmlaConnection m_connection=null;  
  private Connection xmlaConn=null;
  
  /**
   * Blocked so that every instance has a non-null xmlaConn, which each delegating method
   * dereferences unchecked.
   */
  private XmlaRelational() {

  }

  /**
   * Creates a new XmlaRelational. The recommended way to obtain a handle to a IBIRelational object is through IBIConnection.
   * @param connection XmlaConnection
   * @throws BIResourceException when the XmlaConnection is null
   * @throws BIResourceException when xmla connection is failed
   */
  public XmlaRelational(XmlaConnection connection) throws BIResourceException {
		  m_connection=connection;
		  // The null check must come before getConnection() so that a missing connection raises
		  // BIResourceException instead of a NullPointerException.
		  if(m_connection==null)
			  throw new BIResourceException(Locale.getDefault(), "sdk.dac.connector_1101");
		  
		  xmlaConn =m_connection.getConnection();
		  // Validated once here, so that no delegating method below needs its own check.
		  if(xmlaConn==null)
			  throw new BIResourceException(Locale.getDefault(), "sdk.dac.connector.rel_4003"); //$NON-NLS-1$    
     
  }

  /**
   * Check if the connection to the specified data source supports a particular relational API feature.
   * @param feature DAC.IBIRelational.Supports
   * @return will always return TRUE
   */
  public Boolean supports(Supports feature) throws BIResourceException {
  	 // The feature argument is not examined, so every feature answers TRUE.
  	 return Boolean.TRUE;
  }

  /**
   * Return Catalog Collection
   * @return Catalog Collection
   * @throws BIResourceException
   */
  public List getCatalog() throws BIResourceException {
      return xmlaConn.getCatalogRelational();
  }

  /**
   * Gets the Current Catalog related this Relational.
   * @return Catalog
   * @throws BIResourceException
   */
  public Catalog getCurrentCatalog() throws BIResourceException {
  	return xmlaConn.getCurrentCatalogRelational();
  }
		
  /**
   * Sets the Current Catalog related this Relational.
   * @param current Catalog
   * @throws BIResourceException
   */
  public void setCurrentCatalog(Catalog current) throws BIResourceException {
  	// This class keeps no catalog state. The current catalog is held by xmlaConn.
  	xmlaConn.setCurrentCatalogRelational(current);
  }
		
   /**
   * Retrives a List of schema related to this catalog.
   * @return List of Schema
   * @throws BIResourceException
   */
	
  public List getSchema() throws BIResourceException {
    return xmlaConn.getSchemaRelational();
  }

  /**
   * Sets the current active schema for this catalog.
   * @param  schema, the new current schema
   * @throws BIResourceException 
   */
  public void setCurrentSchema(Schema schema) throws BIResourceException {
  	// Like the catalog, the current schema is held by xmlaConn, not here.
  	xmlaConn.setCurrentSchemaRelational(schema);
  }

  /**
   * Returns the current schema.
   * @return Schema
   * @throws BIResourceException 
   */
  public Schema getCurrentSchema() throws BIResourceException {
  	return xmlaConn.getCurrentSchemaRelational();
  }

  /**
   * Returns all the tables in the current schema of the catalog.
   * @return List of Table
   * @throws BIResourceException 
   */
  public List getTable() throws BIResourceException {
  	return xmlaConn.getTableRelational();
  }

  /**
   * Returns the Finder API to navigate to objects within a resource.
   * @return IBIRelationalObjectFinder
   * @throws BIResourceException 
   */
  public IBIRelationalObjectFinder getObjectFinder() throws BIResourceException {
	  return xmlaConn.getObjectFinderRelational();
  }

  /**
   * Create a new query object and associate it with the underlying xmla connection.
   * @return IBIQuery
   * @throws BIResourceException 
   */
  public IBIQuery createQuery() throws BIResourceException {
	  // connectionInfo comes from BIRelational. Each call builds a new query on the same xmlaConn.
	  return new BIQuery(xmlaConn,connectionInfo);
  }

  /**
   * Gets the supported RefPackage related to this Relational.
   * @param packageClass
   * @return RefPackage
   * @throws BIResourceException 
   */
  public RefPackage getRefPackage(Class packageClass) throws BIResourceException {
  	return xmlaConn.getRefPackageRelational(packageClass);
  }

  /**
   * Return column Collection
   * @param table Table
   * @return List of Column
   * @throws BIResourceException
   */
  public List getColumn(Table table) throws BIResourceException {
  	return xmlaConn.getColumnRelational(table);
  }

  /**
   * Executes a SQL query and returns the ResultSet
   * @param query, the SQL query to be performed
   * @return ResultSet produced by the SQL query.
   * @throws BIResourceException 
   */
	public ResultSet getResultSet(String query) throws BIResourceException {
		return xmlaConn.executeRelational(query);	
	}

	/**
	 * Not supported for XMLA connections; always throws.
	 */
    public java.sql.Connection getNativeJDBCConnection() throws BIRuntimeException, BIResourceException {
        // Unlike the constructor, this uses the connection's locale instead of the JVM default.
        BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "Method not supported");
        throw rex;
    }
	
}
