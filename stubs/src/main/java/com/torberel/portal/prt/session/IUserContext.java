/*
 * Stand-in for the portal runtime's IUserContext (com.torberel.portal.prt.session): the user a
 * request runs for.
 */
package com.torberel.portal.prt.session;

import com.sap.security.api.IUser;

public interface IUserContext extends IUser {
}
