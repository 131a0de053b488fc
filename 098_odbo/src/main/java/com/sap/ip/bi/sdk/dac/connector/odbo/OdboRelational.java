/*
 * Relational (table and SQL) access over an ODBO connection. The constructor takes the physical
 * Connection from the user connection and caches its connection info, falling back to
 * IBIConnectionInfo.DEFAULT when the lookup fails. Catalog, schema, table, column, object finder,
 * ref package and result set calls are each forwarded to the matching relational method of that
 * Connection, so this class keeps no catalog or schema state of its own. createQuery builds a
 * BIQuery from the same Connection and the cached info. supports answers TRUE for every feature,
 * and a native JDBC connection is never handed out.
 */
package com.sap.ip.bi.sdk.dac.connector.odbo;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.IBIRelationalObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.impl.BIRelational;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionDetails;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.odbo.impl.Connection;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.impl.BIQuery;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.sql.ResultSet;
import java.util.List;
import java.util.Locale;

import javax.jmi.reflect.RefPackage;
import javax.resource.ResourceException;

import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Schema;
import org.omg.cwm.resource.relational.Table;

/**
 * ODBO specific implementation of connector level relational component
 * 
 */
public class OdboRelational extends BIRelational
        implements
            IBIRelational,
            IBIRelationalObjectFinder {

    private static final Location loc = Location.getLocation(OdboRelational.class.getName());

    private static final Category cat = BILoggingSetup.CONNECTION.getCategory();

    /**
     * The ODBO user connection this relational component belongs to.
     */
    private OdboConnection m_connection = null;

    /**
     * odbo-Connection instance providing SQL access methods
     */
    private Connection odboConn = null;

    /**
     * Starting at DEFAULT keeps the info non-null even when the constructor's lookup fails, so
     * createQuery and getNativeJDBCConnection always have a locale source.
     */
    private IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

    /**
     * The private no-argument constructor keeps other classes from creating a component with no
     * connection behind it.
     */
    private OdboRelational() {

    }

    /**
     * Creates the relational component for the given ODBO connection.
     * 
     * @param connection
     * @throws BIResourceException
     */
    public OdboRelational(OdboConnection connection)
            throws BIResourceException {
        loc.entering("OdboRelationalGS(OdboConnection connection)");
        this.m_connection = connection;

        // A null user connection fails here with key connector_1101 before it is dereferenced.
        if (this.m_connection == null)
            throw new BIResourceException(Locale.getDefault(), "sdk.dac.connector_1101");

        this.odboConn = this.m_connection.getConnection();
        try {
            // The physical connection is cast to IBIConnectionDetails to read its info, so it must
            // implement that interface or a ClassCastException results.
            this.connectionInfo = ((IBIConnectionDetails) this.odboConn).getConnectionInfo();
        } catch (ResourceException ex) {
            // A failed info lookup is not fatal; construction continues with the default info.
            this.connectionInfo = IBIConnectionInfo.DEFAULT;
        }
        if (this.odboConn == null) {
            throw new BIResourceException(Locale.getDefault(), "sdk.dac.connector.rel_4002");
        }

        loc.exiting();
    }

    /**
     * Does this connection support a capability?
     * 
     * @param feature The capability
     * @return An indication of whether the capability is supported
     * @throws BIResourceException Not thrown by this implementation
     */
    public Boolean supports(IBIRelational.Supports feature) throws BIResourceException {
        // TRUE is returned for any argument, including null or features this connector never
        // checks.
        return Boolean.TRUE;
    }

    /**
     * @see com.sap.ip.bi.sdk.dac.connector.impl.BIRelational#getCatalog()
     */
    public List getCatalog() throws BIResourceException {
        return this.odboConn.getCatalogRelational();
    }

    /**
     * @see com.sap.ip.bi.sdk.dac.connector.impl.BIRelational#getCurrentCatalog()
     */
    public Catalog getCurrentCatalog() throws BIResourceException {
        return this.odboConn.getCurrentCatalogRelational();
    }

    /**
     * @see com.sap.ip.bi.sdk.dac.connector.impl.BIRelational#setCurrentCatalog(Catalog)
     */
    public void setCurrentCatalog(Catalog current) throws BIResourceException {
        this.odboConn.setCurrentCatalogRelational(current);
    }

    /**
     * @see com.sap.ip.bi.sdk.dac.connector.impl.BIRelational#getSchema()
     */
    public List getSchema() throws BIResourceException {

        return this.odboConn.getSchemaRelational();
    }

    /**
     * @see com.sap.ip.bi.sdk.dac.connector.impl.BIRelational#setCurrentSchema(Schema
     *      schema)
     */
    public void setCurrentSchema(Schema schema) throws BIResourceException {
        this.odboConn.setCurrentSchemaRelational(schema);
    }

    /**
     * @see com.sap.ip.bi.sdk.dac.connector.impl.BIRelational#getCurrentSchema()
     */
    public Schema getCurrentSchema() throws BIResourceException {

        return this.odboConn.getCurrentSchemaRelational();
    }

    /**
     * @see com.sap.ip.bi.sdk.dac.connector.impl.BIRelational#getTable()
     */
    public List getTable() throws BIResourceException {

        return this.odboConn.getTableRelational();
    }

    /**
     * @see com.sap.ip.bi.sdk.dac.connector.impl.BIRelational#getObjectFinder()
     */
    public IBIRelationalObjectFinder getObjectFinder() throws BIResourceException {
        return this.odboConn.getObjectFinderRelational();
    }

    /**
     * @see com.sap.ip.bi.sdk.dac.connector.impl.BIRelational#createQuery()
     */
    public IBIQuery createQuery() throws BIResourceException {
        // Each call builds a new query bound to the info captured at construction, not to a fresh
        // lookup.
        return new BIQuery(this.odboConn, this.connectionInfo);
    }

    /**
     * @see com.sap.ip.bi.sdk.dac.connector.impl.BIRelational#getRefPackage(Class)
     */
    public RefPackage getRefPackage(Class packageClass) throws BIResourceException {

        return this.odboConn.getRefPackageRelational(packageClass);
    }

    /**
     * @see com.sap.ip.bi.sdk.dac.connector.impl.BIRelational#getColumn(Table table)
     */
    public List getColumn(Table table) throws BIResourceException {

        return this.odboConn.getColumnRelational(table);
    }

    /**
     * Executes the given native query and returns its result set.
     */
    public ResultSet getResultSet(Object nativeQuery)
            throws BIResourceException {

        // No type check is done here; the native query object goes unchanged to executeRelational,
        // which decides what it accepts.
        return this.odboConn.executeRelational(nativeQuery);
    }

    /**
     * Not supported for ODBO connections; always throws a
     * BIResourceException.
     * 
     * @see com.sap.ip.bi.sdk.dac.connector.impl.BIRelational#getNativeJDBCConnection()
     * @throws BIResourceException always
     */
    public java.sql.Connection getNativeJDBCConnection()
            throws BIRuntimeException, BIResourceException {

        // The message is literal text rather than a resource key, and its locale comes from the
        // cached connection info. The exception is traced with throwing() before it is thrown.
        BIResourceException rex = new BIResourceException(this.connectionInfo
                .getLocale(), "Method not supported");
        loc.throwing("getNativeJDBCConnection()", rex);
        throw rex;
    }

}
