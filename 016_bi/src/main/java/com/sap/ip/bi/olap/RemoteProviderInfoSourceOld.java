/*
 * JMI association linking an InfoSourceOld to RemoteProvider instances. A remote provider yields a
 * single info source through getInfoSourceOld, while an info source yields a Collection of remote
 * providers. exists, add and remove each take both ends of one link.
 */
package com.sap.ip.bi.olap;

import com.sap.ip.bi.whm.InfoSourceOld;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface RemoteProviderInfoSourceOld
  extends RefAssociation
{
  public final static String[] QUALIFIED_NAME_MOF =
  {
    "bi",
    "olap",
    "RemoteProviderInfoSourceOld",
  };
  public final static String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.olap.RemoteProviderInfoSourceOld";

  boolean exists(
    InfoSourceOld infoSource,
    RemoteProvider remoteProvider
  );
 
  InfoSourceOld getInfoSourceOld(
    RemoteProvider remoteProvider
  );
 
  Collection getRemoteProvider(
    InfoSourceOld infoSource
  );
 
  boolean add(
    InfoSourceOld infoSourceOld,
    RemoteProvider remoteProvider
  );
 
  boolean remove(
    InfoSourceOld infoSourceOld,
    RemoteProvider remoteProvider
  );
}
