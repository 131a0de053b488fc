package com.sap.ip.bi.base.application.environment;

import com.sap.ip.bi.base.rsadmin.RSAdminParameter;

import java.util.Properties;

/**
 * Adds typed getters on top of IPropertiesProvider. getCachedProperties is declared again here
 * with the same signature.
 */
public interface IPropertiesAccess extends IPropertiesProvider
{
  /**
   * Case change applied to a string value by the overloads that take it.
   */
  enum Normalize
  {
    NO_CHANGES,
    UPPER_CASE,
    LOWER_CASE
  }
  
  /**
   * Every value type has four overloads: a String or RSAdminParameter key, each with or without a
   * default value.
   */
  String getStringValue( final String key, final String defaultValue );
  
  String getStringValue( final RSAdminParameter key, final String defaultValue );
  
  String getStringValue( final String key );
  
  String getStringValue( final RSAdminParameter key );
  
  String getStringValue( final String key, final String defaultValue, final Normalize normalize);
  
  String getStringValue( final RSAdminParameter key, final String defaultValue, final Normalize normalize);
  
  int getIntegerValue( final String key, final int defaultValue );
  
  int getIntegerValue( final RSAdminParameter key, final int defaultValue );
  
  int getIntegerValue( final String key );
  
  int getIntegerValue( final RSAdminParameter key );

  double getDoubleValue( final String key, final double defaultValue );
  
  double getDoubleValue( final RSAdminParameter key, final double defaultValue );
  
  double getDoubleValue( final String key );
  
  double getDoubleValue( final RSAdminParameter key );

  boolean getBooleanValue( final String key, final boolean defaultValue );
  
  boolean getBooleanValue( final RSAdminParameter key, final boolean defaultValue );
  
  boolean getBooleanValue( final String key );
  
  boolean getBooleanValue( final RSAdminParameter key );
  
  char getCharacterValue( final String key, final char defaultValue );
  
  char getCharacterValue( final RSAdminParameter key, final char defaultValue );
  
  char getCharacterValue( final String key );
  
  char getCharacterValue( final RSAdminParameter key );
  
  /**
   * returns a set of properties which are issued by the Provider do not hold other private or cached values
   * --> if a Pojo itself is requiring "cached" values for some reason he has to provide it on his own
   * @return a set of properties which are issued by the Provider do not hold other private or cached values
   */
  Properties getCachedProperties();
}
