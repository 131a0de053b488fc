package com.sap.ip.bi.base.application;

import com.sap.ip.bi.base.service.session.ISessionUser;

/**
 * Interface for the non specific user context on application level. This
 * user context offers functionality that defines aspects of the user role. It does
 * not offer functionality that acts on application level.
 * 
 *
 */
public interface IApplicationUser extends ISessionUser {

}
