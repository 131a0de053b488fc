package com.sap.ip.me.api.pios.install;

import java.io.Serializable;
import java.util.Vector;

/**
 * Serialized into main.ilog without a declared serialVersionUID, so changing fields can make
 * existing files unreadable.
 */
public class AddOnHeaderData implements Serializable
{
	Vector pendingInstallations				= new Vector();
	Vector pendingUninstallations			= new Vector();

	/**
	 * Source and destination paths of a library update
	 */
	String newLibrarySourcePath				= null;
	String newLibraryDestinationPath		= null;

	/**
	 * This Vector will store all the name of the application registered in the AddOn
	 */
	Vector nameInfo							= new Vector();
}
