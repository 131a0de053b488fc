package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefEnum;

/**
 *  This enumeration type describes the different types of remote providers.
 *
 */
public interface RemoteProvType
  extends RefEnum
{
}
