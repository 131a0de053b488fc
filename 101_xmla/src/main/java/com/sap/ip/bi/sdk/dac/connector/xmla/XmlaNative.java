/*
 * Exposes the underlying connection object of an XmlaConnection handle under a single native
 * interface name. getNativeInterfaces reports the supported names. getNative returns the handle's
 * connection for a listed name and null for any other, and it wraps a ResourceException from the
 * handle into a BIConnectorException.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla;

import com.sap.ip.bi.sdk.dac.connector.impl.BINative;
import com.sap.ip.bi.sdk.exception.BIConnectorException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.torberel.connector.connection.INative;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.resource.ResourceException;

public class XmlaNative extends BINative implements INative {

    /**
     * Shared by all instances and filled once by the static initializer.
     */
    private static Set m_nativeInterfaces = null;
    static {
      m_nativeInterfaces = new HashSet();
      m_nativeInterfaces.add("IBINativeXmla");
    }

    private XmlaConnection m_connection;

    private static final Location loc = Location.getLocation(XmlaNative.class.getName());

    private static final Category cat = BILoggingSetup.CONNECTION.getCategory();

    public XmlaNative(XmlaConnection xmlaConn) {
        super();
        m_connection = xmlaConn;
    }

    public Set getNativeInterfaces() {
        return m_nativeInterfaces;
    }

    public Object getNative(String interfaceName) throws BIConnectorException {
        loc.entering("getNative(" + interfaceName
                + ")");
        Object result = null;
        // The name must match exactly, case included, because HashSet.contains uses String.equals.
        if (m_nativeInterfaces.contains(interfaceName)) {

            try {
                result = m_connection.getConnection();
            } catch (ResourceException e) {
                cat.errorT(loc, e.toString());
                throw new BIConnectorException(Locale.getDefault(), cat,
                        500, loc, "sdk.dac.connector_1101", e);
            }
        } else {
            loc.exiting("null");
            return null;
        }
        loc.exiting();
        return result;
    }

}
