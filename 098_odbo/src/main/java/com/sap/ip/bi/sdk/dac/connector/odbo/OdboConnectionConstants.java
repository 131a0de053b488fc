/*
 * Adds the ODBO connector's property names as constants of this class; each holds its name string,
 * for example CONNECTION_STRING holds "CONNECTIONSTRING".
 */
package com.sap.ip.bi.sdk.dac.connector.odbo;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionConstants;

/**
 * The connection properties of the ODBO connector (their names): the OLE
 * DB connection string, and the user the provider logs on as where it is
 * another than the connection's user.
 */
public class OdboConnectionConstants extends BIConnectionConstants
{
    public static final OdboConnectionConstants CONNECTION_STRING = new OdboConnectionConstants("CONNECTIONSTRING");
    /**
     * The three LOGON_AS_USER constants name the user ID, the domain and the password of the other
     * logon.
     */
    public static final OdboConnectionConstants LOGON_AS_USER_ID = new OdboConnectionConstants("LOGONASUSERID");
    public static final OdboConnectionConstants LOGON_AS_USER_DOMAIN = new OdboConnectionConstants("LOGONASUSERDOMAIN");
    public static final OdboConnectionConstants LOGON_AS_USER_PASSWORD = new OdboConnectionConstants("LOGONASUSERPASSWORD");

    protected OdboConnectionConstants(String name)
    {
        // The name goes to the BIConnectionConstants constructor.
        super(name);
    }
}
