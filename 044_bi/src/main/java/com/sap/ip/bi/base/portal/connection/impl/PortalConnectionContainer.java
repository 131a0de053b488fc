/*
 * Wraps a javax.resource.cci Connection for the generic container base and keeps its own reference
 * to it so closeConnection can close it. A successful close clears the reference, and a failed
 * close is rethrown as a localized runtime exception.
 */
package com.sap.ip.bi.base.portal.connection.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.connection.IConnectionContainer;
import com.sap.ip.bi.base.service.connection.ISystemDescription;
import com.sap.ip.bi.base.service.connection.impl.GenericConnectionContainer;
import com.sap.ip.bi.base.service.connection.impl.Localization;

import javax.resource.cci.Connection;

/**
 * Provides ConnectionContainer functionality for the Portal.
 */
public class PortalConnectionContainer extends GenericConnectionContainer implements
        IConnectionContainer {

    /**
     * Set to null only after a successful close, so later closeConnection calls do nothing.
     */
    private Connection m_portalConnection = null;

    /**
     * Create a new Connection container
     *
     * @param portalConnection The physical connection to the backend.
     * @param systemDescription SystemDescription
     */
    public PortalConnectionContainer(
            Connection portalConnection, ISystemDescription systemDescription) {
        super(portalConnection, systemDescription);
        this.m_portalConnection = portalConnection;
    }

    /**
     * Closes the connection
     */
    @Override
    public void closeConnection() {
        if (m_portalConnection != null) {
            try {
                m_portalConnection.close();
                // Reached only if close returned normally; after a failed close the reference
                // stays, so another call tries again.
                m_portalConnection = null;
            } catch (Exception e) {
                // Any exception from close, including runtime ones, is wrapped with the
                // close-error message key and the original cause.
                BIBaseRuntimeException excep =
                        new BIBaseRuntimeException(
                                Localization.class, Localization._0003_CLOSEERROR, e);
                throw excep;
            }
        }
    }

}
