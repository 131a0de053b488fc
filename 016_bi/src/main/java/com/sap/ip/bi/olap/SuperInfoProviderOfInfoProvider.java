/*
 * JMI association between an InfoProvider and its super InfoProvider, with both ends of the same
 * type. getSuperInfoProvider yields one provider; exists, add and remove take the provider first
 * and the super second.
 */
package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefAssociation;

/**
 *  Association between InfoProvider and its super InfoProvider.
 *
 */
public interface SuperInfoProviderOfInfoProvider
  extends RefAssociation
{
  public final static String[] QUALIFIED_NAME_MOF =
  {
    "bi",
    "olap",
    "SuperInfoProviderOfInfoProvider",
  };
  public final static String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.olap.SuperInfoProviderOfInfoProvider";

  /**
   * Both parameters are InfoProvider, so swapping them compiles but asks about the opposite link.
   */
  boolean exists(
    InfoProvider infoProvider,
    InfoProvider superInfoProvider
  );
 
  InfoProvider getSuperInfoProvider(
    InfoProvider infoProvider
  );
 
  boolean add(
    InfoProvider infoProvider,
    InfoProvider superInfoProvider
  );
 
  boolean remove(
    InfoProvider infoProvider,
    InfoProvider superInfoProvider
  );
}
