package com.sap.ip.me.api.services;

/**
 * Object implementing this interface will be able to 
 * return an identifier which is used for serialization
 *
 */
public interface InstanceIdProvider {

  /**
   * Returns the identifier used to serialize the implementing object.
   */
  public int getInstanceId();
}
