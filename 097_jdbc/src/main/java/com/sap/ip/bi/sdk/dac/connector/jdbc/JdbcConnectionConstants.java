/*
 * Adds the JDBC connector's property names to the common connection constants; each is an instance
 * of this class that holds its name string.
 */
package com.sap.ip.bi.sdk.dac.connector.jdbc;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionConstants;

/**
 * Names of the JDBC connector's connection properties: the driver class, the
 * JDBC URL, and optionally the one catalog and schema to read metadata from;
 * user, password and language are the common ones.
 */
public class JdbcConnectionConstants extends BIConnectionConstants
{
    public static final JdbcConnectionConstants DRIVERNAME = new JdbcConnectionConstants("DRIVERNAME");
    public static final JdbcConnectionConstants URL = new JdbcConnectionConstants("URL");
    public static final JdbcConnectionConstants FIXED_CATALOG = new JdbcConnectionConstants("FIXED_CATALOG");
    public static final JdbcConnectionConstants FIXED_SCHEMA = new JdbcConnectionConstants("FIXED_SCHEMA");

    protected JdbcConnectionConstants(String name)
    {
        // Protected, so subclasses can add further names; the name goes to the
        // BIConnectionConstants constructor.
        super(name);
    }
}
