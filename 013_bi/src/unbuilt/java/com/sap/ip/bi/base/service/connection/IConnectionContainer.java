package com.sap.ip.bi.base.service.connection;

/**
 * <p>
 * The connection container is holding the technical connection object. This connection object is seen as opaque
 * object. What it really is, is only important for the connection container creator (it is called extension of
 * connection software) and the using software part. Connection software and using part must be matching.
 *
 *
 */

public interface IConnectionContainer {

  /**
   * get the connection object of the container.
   * 
   * @return JavaConnection
   */
  Object getConnection();

  /**
   * check if the container is active to be used
   * 
   * @return active
   */
  boolean getActiveState();

  /**
   * get the system, which is managed by the container
   * 
   * @return ISystemDescription
   */
  ISystemDescription getSystemDescription();

  /**
   * get the number of calls of the connection
   * 
   * @return callCounts
   */
  int getCallCounts();


  /**
   * increase the call count of the connection
   * 
   * @param description
   */
  void incCallCount(String description);


  /**
   * resets the call count of the connection to 0.
   */
  void resetCallCount();

}
