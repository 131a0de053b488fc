/*
 * JMI enumeration type for DataStore kinds; DataStoreTypeEnum defines three constants.
 */
package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefEnum;

public interface DataStoreType extends RefEnum {
}
