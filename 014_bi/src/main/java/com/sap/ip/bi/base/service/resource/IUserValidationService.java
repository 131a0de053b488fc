package com.sap.ip.bi.base.service.resource;

import com.sap.ip.bi.base.service.ICoreService;

/**
 * <p>
 * Interface for user services.
 * </p>
 * 
 */
public interface IUserValidationService extends ICoreService {

	/**
	 * <p>
	 * Tries to authenticate the uses with the given user name and password.
	 * </p>
	 * 
	 * @param user User name.
	 * @param password Password.
	 * @param context User request's object where authentication information needs to be updated
	 * @return <tt>true</tt>, if authentication was successful, <tt>false</tt> else.
	 * @exception RuntimeException Thrown to indicate that the authentication check could not be performed.
	 * 
	 */
	public boolean checkAuthentication(String user, String password, Object context) throws RuntimeException;

	/**
	 * <p>
	 * Checks whether the current user is authenticated...
	 * </p>
	 * 
	 * @param context User request's object
	 * @return <tt>true</tt> if and only if the current user is authenticated.
	 * @exception RuntimeException Thrown to indicate that the authentication check could not be performed.
	 * 
	 */
	public boolean isAuthenticated(Object context) throws RuntimeException;

}
