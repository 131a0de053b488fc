/*
 * Names the XMLA connector's connection properties as constants of this class; the two values
 * LOGONMETHOD accepts are constants of the same type.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionConstants;

/**
 * The connection properties of the XMLA connector (their names), and the
 * values of LOGONMETHOD: user and password (HTTP basic authentication) or
 * a logon ticket.
 */
public class XmlaConnectionConstants extends BIConnectionConstants
{
    public static final XmlaConnectionConstants URL = new XmlaConnectionConstants("URL");
    /**
     * DATA_SOURCE holds "DATASOURCE", without the underscore; the property is called by the name
     * it holds, not by the field name.
     */
    public static final XmlaConnectionConstants DATA_SOURCE = new XmlaConnectionConstants("DATASOURCE");
    public static final XmlaConnectionConstants STATEFULNESS = new XmlaConnectionConstants("STATEFULNESS");
    public static final XmlaConnectionConstants LOGONMETHOD = new XmlaConnectionConstants("LOGONMETHOD");
    public static final XmlaConnectionConstants TIMEOUT = new XmlaConnectionConstants("TIMEOUT");

    /**
     * LOGONMETHOD_UID and LOGONMETHOD_SSO are values for LOGONMETHOD, not property names, even
     * though they share the type of the names above.
     */
    public static final XmlaConnectionConstants LOGONMETHOD_UID = new XmlaConnectionConstants("UIDPW");
    public static final XmlaConnectionConstants LOGONMETHOD_SSO = new XmlaConnectionConstants("SAPLOGONTICKET");

    protected XmlaConnectionConstants(String name)
    {
        super(name);
    }
}
