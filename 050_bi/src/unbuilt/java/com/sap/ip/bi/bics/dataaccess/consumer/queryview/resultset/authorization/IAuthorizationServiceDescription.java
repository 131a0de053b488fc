package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.authorization;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

import java.util.Properties;

/**
 * Description of the authorization service, adding access to its extra properties.
 */
public interface IAuthorizationServiceDescription extends ISystemServiceDescription
{
  /**
   * Get additional properties of authorization service
   * @return authorization service properties
   */
  public Properties getProperties();
}
