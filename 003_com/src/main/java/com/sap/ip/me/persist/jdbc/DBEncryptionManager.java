package com.sap.ip.me.persist.jdbc;

/**
 * Interface that abstracts the API for encrypted databases.
 */
public interface DBEncryptionManager {

  /**
   * Returns true if database adapter supports encrypted data volumes.
   * @return true if database supports encryption; else false.
   */
  public boolean isEncrypted();

  /**
   * Changes password of encrypted database file.
   * @param oldPassword current password
   * @param newPassword new password
   * @return <code>true</code> if password was changed; <code>false</code> otherwise.
   */
  public boolean changePassword(String oldPassword, String newPassword);

}
