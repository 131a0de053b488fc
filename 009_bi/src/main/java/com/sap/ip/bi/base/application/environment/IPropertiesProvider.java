package com.sap.ip.bi.base.application.environment;

import java.util.Properties;

/**
 * Raw access to properties as an Object or as java.util.Properties. IPropertiesAccess builds its
 * typed getters on this.
 */
public interface IPropertiesProvider
{
  /**
   * Returns value of specified property.
   */
  Object getProperty( String name );

  /**
   * Returns java.util.Properties-instance with all defined properties. If
   * the 'useDefaults'-parameter is set true then all default-parameters are
   * also included in the resulting properties-instance. If this parameter is
   * set to false only the properties where changed from the default 
   * (not-initial) are included.
   */
  Properties getAllProperties( boolean useDefaults );

  /**
   * returns a set of properties which are issued by the Provider do not hold other private or cached values
   * --> if a Pojo itself is requiring "cached" values for some reason he has to provide it on his own
   * @return a set of properties which are issued by the Provider do not hold other private or cached values
   */
  Properties getCachedProperties();
}
