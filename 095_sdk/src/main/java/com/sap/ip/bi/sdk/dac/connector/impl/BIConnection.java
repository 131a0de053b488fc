package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.exception.BICapabilityNotSupportedException;
import com.sap.ip.bi.sdk.exception.BIConnectorException;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.torberel.connector.ConnectorException;
import com.torberel.connector.connection.IConnectionMetaData;
import com.torberel.connector.connection.INative;
import com.torberel.connector.execution.functions.IInteraction;
import com.torberel.connector.execution.objects.IExecution;
import com.torberel.connector.execution.objects.INativeQuery;
import com.torberel.connector.execution.objects.IQuery;
import com.torberel.connector.metadata.CapabilityNotSupportedException;
import com.torberel.connector.metadata.functions.IFunctionsMetaData;
import com.torberel.connector.metadata.objects.IObjectsMetaData;
import com.torberel.connector.metadata.relations.IRelationsMetaData;

import javax.resource.ResourceException;
import javax.resource.cci.ConnectionMetaData;
import javax.resource.cci.Interaction;
import javax.resource.cci.LocalTransaction;
import javax.resource.cci.ResultSetInfo;

/**
 * Default implementation of IBIConnection.
 * Every method throws an exception by default;
 * subclasses override the methods they support.
 *
 */
public abstract class BIConnection implements IBIConnection  {

    /**
     * The connectionInfo is the transfer object and used in all
     * instances by connections.
     */
    protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

    /**
     * Template method for implementations to close this connection.
     *
     * @throws BIResourceException  Could not close this connection
     */
    public abstract void invalidate() throws BIResourceException;

    ////////// ////////// ////////// ////////// ////////// ////////// ///////////
    ////////// ////////// ////////// ////////// ////////// ////////// ///////////
    //
    //
    // Implementations should override the methods below.
    //
    // The default implementation raises an exception.
    //
    ////////// ////////// ////////// ////////// ////////// ////////// ///////////
    ////////// ////////// ////////// ////////// ////////// ////////// ///////////
    
    public Boolean supports(Supports feature) throws BIResourceException {
        // connectionInfo starts as IBIConnectionInfo.DEFAULT, so these stubs can read a locale
        // even before a subclass assigns its own info. All of the stubs report the same message
        // key "sdk_1000".
        throw new BIResourceException(connectionInfo.getLocale(), 
                "sdk_1000"
        );
    }
    /**
     * This method is related to a connector funtionality
     * and should most likely not be implemented by subclasses.
     */
    public IConnectionMetaData getMetaDataEx() throws ConnectorException {
        // Each stub throws a type that its throws clause accepts, so this one uses the connector
        // variant rather than BIResourceException.
        throw new BIConnectorException(connectionInfo.getLocale(), 
                "sdk_1000"
        );
    }


    /** For internal use only. */
    public INative retrieveNative() throws CapabilityNotSupportedException {
        // The stubs below declare CapabilityNotSupportedException, so a caller probing for a
        // capability gets that type rather than a resource error.
        throw new BICapabilityNotSupportedException(connectionInfo.getLocale(), 
                "sdk_1000"
        );
    }
    
    /** For internal use only. */ 
    public IObjectsMetaData getObjectsMetaData() throws CapabilityNotSupportedException {
        throw new BICapabilityNotSupportedException(connectionInfo.getLocale(), 
                "sdk_1000"
        );
    }

    /** For internal use only. */
    public IFunctionsMetaData getFunctionsMetaData()
        throws CapabilityNotSupportedException
    {
        throw new BICapabilityNotSupportedException(connectionInfo.getLocale(), 
                "sdk_1000"
        );
    }

    /** For internal use only. */
    public IRelationsMetaData getRelationsMetaData()
        throws CapabilityNotSupportedException
    {
        throw new BICapabilityNotSupportedException(connectionInfo.getLocale(),
                "sdk_1000"
        );
    }

    /** For internal use only. */
    public IQuery newQuery() throws CapabilityNotSupportedException {
        throw new BICapabilityNotSupportedException(connectionInfo.getLocale(), 
                "sdk_1000"
        );
    }

    /** For internal use only. */
    public INativeQuery newNativeQuery() throws CapabilityNotSupportedException {
        throw new BICapabilityNotSupportedException(connectionInfo.getLocale(),
                "sdk_1000"
        );
    }


    /** For internal use only. */
    public IInteraction createInteractionEx() throws CapabilityNotSupportedException {
        throw new BICapabilityNotSupportedException(connectionInfo.getLocale(),
                "sdk_1000"
        );
    }

    /** For internal use only. */
    public IExecution newExecution() throws CapabilityNotSupportedException {
        throw new BICapabilityNotSupportedException(connectionInfo.getLocale(),
                "sdk_1000"
        );
    }

    /**
     * This method is part of the JCA Connection interface and related to a
     * connector functionality.
     * It should most likely not be implemented by subclasses.
     */
    public Interaction createInteraction() throws ResourceException {

        throw new BIResourceException(connectionInfo.getLocale(),
                "sdk_1000"
        );
    }

    /**
     * This method is related to a connector functionality
     * and should most likely not be implemented by subclasses.
     */
    public LocalTransaction getLocalTransaction() throws ResourceException {

        throw new BIResourceException(connectionInfo.getLocale(),
                "sdk_1000"
        );
    }

    /**
     * This method is related to a connector functionality
     * and should most likely not be implemented by subclasses.
     */
    public ConnectionMetaData getMetaData() throws ResourceException {

        throw new BIResourceException(connectionInfo.getLocale(),
                "sdk_1000"
        );
    }

    /**
     * This method is related to a connector functionality
     * and should most likely not be implemented by subclasses.
     */
    public ResultSetInfo getResultSetInfo() throws ResourceException {

        throw new BIResourceException(connectionInfo.getLocale(),
                "sdk_1000"
        );
    }


    /**
     * Closes this connection; the default implementation
     * raises a BIResourceException.
     */
    public void close()
        throws ResourceException
    {
        // invalidate() is the abstract close hook, and this close() is separate from it. Code that
        // closes through the JCA interface fails unless a subclass also overrides close().
        throw new BIResourceException(connectionInfo.getLocale(),
                "sdk_1000"
        );
    }


    /**
     * Returns the navigator object for this BIConnection; the default
     * implementation raises a BIResourceException.
     * 
     * @throws BIResourceException
     */
    public IBIRelational getRelational() throws BIResourceException {
        // A subclass offering relational access must override this, or getRelational fails even on
        // a working connection.
        throw new BIResourceException(connectionInfo.getLocale(),
                "sdk_1000"
        );
    }
    
    /**
     * Returns the navigator object for this BIConnection; the default
     * implementation raises a BIResourceException.
     * 
     * @throws BIResourceException
     */
    public IBIOlap getOlap() throws BIResourceException {
        // The same applies to OLAP access: without an override, every caller of getOlap gets an
        // exception.
        throw new BIResourceException(connectionInfo.getLocale(),
                "sdk_1000"
        );
    }

}
