package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.authorization;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

import java.util.Properties;

/**
 * Description of {@link IAuthorizationService}.
 */
public interface IAuthorizationServiceDescription extends ISystemServiceDescription<IAuthorizationService>
{
  /**
   * Stored properties.
   * @return   Returns store properties.
   */
  Properties getProperties();
}
