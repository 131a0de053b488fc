/*
 * Declares a cache that turns SQL result set rows into characteristic members stored under a
 * column name, either flat or beneath a parent hierarchy, and reports which columns the dimension
 * column view holds.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEHierarchy;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;

import java.util.Set;

public interface IBAECharacteristicMemberCache {

    public Set<String> getColumnsOfDimensionColumnView();

    public IProviderInfoObjectMember addMemberToCache(String columnName, IBAESqlResultSet resultSet);

    public IProviderInfoObjectMember addMemberToCache(String columnName, BAEHierarchy parentHier, IBAESqlResultSet resultSet);

}
