package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.authorization;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.authorization.impl.AuthorizationServiceDescription;

/**
 * Authorization service interface. This service checks the authorization of result sets.
 *
 */
public interface IAuthorizationService extends ISystemService
{
  /**
   * This registers the authorization service under the key "QUERY_VIEW_RESULT_SET_AUTHORIZATION".
   * It uses IAuthorizationServiceDescription as the description type and
   * AuthorizationServiceDescription as its implementation. That class in turn passes this constant
   * to its superclass, so the two refer to each other.
   */
  public static final ServiceType<IAuthorizationServiceDescription,IAuthorizationService> SERVICE_TYPE=
  ServiceType.create("QUERY_VIEW_RESULT_SET_AUTHORIZATION", IAuthorizationService.class, IAuthorizationServiceDescription.class,AuthorizationServiceDescription.class);

  /**
   * Returns true if the object described by <code>authorizationData</code> is authorized.
   *
   * @param authorizationData data describing the object which needs to be authorized. Objects same serialized both ways need to return same serialized result.
   * @return true if the object described by <code>authorizationData</code> is authorized.
   *         Returns false if the object described by <code>authorizationData</code> is not authorized.
   */
  boolean isAuthorized(
    byte[] authorizationData);
}
