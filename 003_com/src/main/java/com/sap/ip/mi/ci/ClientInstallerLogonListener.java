package com.sap.ip.mi.ci;

import com.sap.ip.me.api.user.User;
import com.sap.ip.me.core.ApplicationManager;
import com.sap.ip.me.core.LogonListener;

/**
 *  This class implements the Logon listener to update the ClientInstallerArchive states when a user logs on.
 */

public class ClientInstallerLogonListener implements LogonListener
{

	/**
	 *  Creates a new instance of ClientInstallerLogonListener
	 */
	public ClientInstallerLogonListener() {
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.me.core.LogonListener#userLoggedOn(com.sap.ip.me.api.user.User)
	 */
	public void userLoggedOn(User user)
	{
		ApplicationManager appman = ApplicationManager.getInstance();
		// Runs on every logon. The status updater is registered before the client installer
		// archive states are refreshed.
		appman.registerStatusUpdater();
		appman.updateClientInstallerArchiveStates();
		System.out.println("   Client Installer Packages status updated.");
	}
}
