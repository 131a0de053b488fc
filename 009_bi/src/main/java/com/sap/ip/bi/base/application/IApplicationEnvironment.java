package com.sap.ip.bi.base.application;

import com.sap.ip.bi.base.service.connection.IConnectionPool;
import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;

import java.util.TimeZone;

/**
 * DO NOT IMPLEMENT! Interface methods may be added in future releases.
 *
 */
public interface IApplicationEnvironment extends IApplicationSettings {

  /**
   * Returns the timezone GMT.
   *
   * @return the timezone GMT
   */
  public TimeZone getGmtTimeZone();

  /**
   * Returns the {@code IConnectionPool} of the application.
   *
   * @return IConnectionPool The connection pool of the application.
   */
  public IConnectionPool getConnectionPool();

  /** Creates a new number formatter. */
  public INumberFormatterBase createNumberFormatter();
}
