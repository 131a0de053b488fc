package com.sap.ip.me.spi.persist;

/**
 * Provides a way to implement a connect/reconnect mechanism for the database.
 * Can be used especially if column or record based database encryption is used.
 * (e.g. SAP MaxDB or SQlite)
 *
 * @exclude
 */
public interface ISecurityHelper
{
  /**
   * <code>true</code>, if password protection is supported by underlying database implementation.
   * <code>false</code>, if password protection is not supported.
   * 
   * @return true if password protection is supported.
   */
  public boolean isSecureStorageSupported();
  
  /**
   * Reconnects to the persistency.
   */
  public void reconnect();
  
  /**
   * Changes the storage password.
   * @param xOldPassword the old password that is currently used to prevent unsecure access to the database.
   * @param xNewPassword the new password that is used from now on to prevent unsecure access to the database.
   * @return true if the password was changed.
   */
  public boolean changeStoragePassword(String xOldPassword, String xNewPassword);
  
  /**
   * Disconnects from the persistency.
   */
  public void disconnect();
}
