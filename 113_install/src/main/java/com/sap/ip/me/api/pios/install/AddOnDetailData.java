/*
 * Serializable record of one add-on's installation: name, directory, source path, arguments,
 * pending flags and the command lines used for uninstalling.
 */
package com.sap.ip.me.api.pios.install;

import java.io.Serializable;
import java.util.Vector;

public class AddOnDetailData implements Serializable
{
	public String 	installationName;
	public String 	installationDirectory;
	public String 	addOnPath;
	public String[] applicationArguments;

	boolean isPendingInstall				= false;
	boolean isPendingUninstall				= false;
	Vector uninstallationCommands			= new Vector();
	Vector preuninstallationCommands		= new Vector();

	/**
	 * Builds "name\targ1,arg2", e.g. {"RENAME","a","b"} gives "RENAME\ta,b", and inserts it at
	 * index 0, so the list runs in reverse order of adding.
	 */
	public void addUninstallationCommand( String[] cmd ) throws Exception
	{
		int iCommands;
		String uninstallationCommand = cmd[ 0 ] + AddOnCommands.COMMAND_SEPARATOR;

		for( iCommands = 1; iCommands < cmd.length; iCommands++ )
		{
			if( iCommands > 1 )
			{
				uninstallationCommand += AddOnCommands.ARGS_DELIMETER;
			}

			uninstallationCommand += cmd[ iCommands ];
		}

		this.uninstallationCommands.insertElementAt( 
				uninstallationCommand, 
				0 );
	}
}
