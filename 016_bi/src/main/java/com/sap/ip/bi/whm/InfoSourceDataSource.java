/*
 * Association proxy between DataSource and InfoSource. getDataSource yields one data source per
 * info source, while getInfoSource yields a collection of info sources per data source.
 */
package com.sap.ip.bi.whm;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface InfoSourceDataSource extends RefAssociation
{
    static final String[] QUALIFIED_NAME_MOF = new String[] {"bi", "whm", "InfoSourceDataSource"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.InfoSourceDataSource";

    boolean exists(
      com.sap.ip.bi.whm.DataSource dataSource,
      com.sap.ip.bi.whm.InfoSource infoSource
    );

    DataSource getDataSource(
      com.sap.ip.bi.whm.InfoSource item
    );

    Collection getInfoSource(
      com.sap.ip.bi.whm.DataSource item
    );

    /**
     * Like exists and remove, add takes the data source first and the info source second, and
     * returns a boolean result.
     */
    boolean add(
      com.sap.ip.bi.whm.DataSource dataSource,
      com.sap.ip.bi.whm.InfoSource infoSource
    );

    boolean remove(
      com.sap.ip.bi.whm.DataSource dataSource,
      com.sap.ip.bi.whm.InfoSource infoSource
    );

}
