package com.sap.ip.me.api.user;

/**
 * The <code>UserManager</code> class is used to logon the current user of Mobile Infrastructure applications.
 * 
 * 
 */
public abstract class UserManager 
{
	/**
	 * Unique instance of <code>UserManager</code>.
	 */
	private static UserManager instance;
	
	/**
	 * This method sets the user manager instance. If called twice, it throws a <code>RuntimeExeption</code> 
	 * because there must be one user manager.
	 * 
	 * @param um a user manager.
	 */
	public static void setInstance(UserManager um)
	{
		// Only the first non-null manager is kept, and a second call throws even with the same
		// object. Passing null leaves the slot empty, so a later call still succeeds.
		if (instance != null) 
		{
			throw new RuntimeException ("UserManager already set!");
		}
		instance = um;
	}
		
	/**
	 * Retrieves the instance of the user manager.
	 * 
	 * @return the user manager.
	 */
	public static UserManager getInstance()
	{
		// Returns null until setInstance has been called with a non-null manager.
		return instance;
	}	
	
	/**
	 * Returns the current logon user with his application settings.
	 * @return current user or <code>null</code> if not available
	 */
	public abstract User getCurrentUser();
	
	/**
	 * Returns the current logon user. It is useful
	 * to ask this user for his name.
	 * @return logged on user or <code>null</code> if not available
	 */
    public abstract User getCurrentLogonUser();

	/**
	 * Logs on the current user.
	 * 
	 * @param userID account name.
	 * @param logonPW account password.
	 * @exception LogonException is thrown if the logon fails.
	 */
	
	public abstract void logOnUser(String userID, String logonPW)
		throws LogonException;

	/**
	 * Logs out the user currently accessing the system.
	 */
	public abstract void logOutCurrentUser();
	
}
