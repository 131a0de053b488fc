/*
 * Manages the shared main.ilog record that lists pending installs, pending uninstalls and
 * installed add-on names. Its location is fixed once, at class initialization, from the PIOS
 * installation directory. create makes the working directory and the PIOS directories and starts
 * an empty record without writing it. save and load serialize the whole AddOnHeaderData object to
 * that path, and the pending accessors read or clear its vectors in memory.
 */
package com.sap.ip.me.api.pios.install;

import com.sap.ip.me.api.pios.util.PIOSPaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.Vector;

/**
 * This class represents the base configuration from which
 * all addons start.
 */
class AddOnHeader
{
	/**
	 * Computed once when the class initializes. getPath appends main.ilog straight onto it, and
	 * add-on directories are built from it as well.
	 */
	public static final String getParent	= getWorkingDirectory();
	public static final String getName		= "main.ilog";
	public static final String getPath		= 
		AddOnHeader.getParent + 
		AddOnHeader.getName;

	public AddOnHeaderData fields;

	/** Constructor */
	public AddOnHeader() 
	{ 
		AddOnImplementation.debug( "AddOnHeaderClass loaded." );
	}

    /**
     * True when anything is present at getPath.
     */
    public static boolean exists() throws Exception
    {
		File file = new File( getPath );

		return file.exists();
	}

	public void create() throws Exception
	{
		AddOnImplementation.debug( "Creating Working Directory (" + 
				AddOnHeader.getParent + ")..." );
		
		Vector vDirectory = new Vector();
		vDirectory.addElement( AddOnHeader.getParent );

		AddOnCommands.actionMakeDirectory( vDirectory );

		// New empty record; nothing is written until save is called.
		this.fields							= new AddOnHeaderData();

        AddOnImplementation.debug( "Working Directory (" + 
            AddOnHeader.getParent +
                ") successfully created." );
	    createPIOSDirectories();
	}

	public void load() throws Exception
	{
		AddOnImplementation.debug( "Loading (" + AddOnHeader.getPath + ")..." );

		ObjectInputStream in = new ObjectInputStream( 
			new FileInputStream( AddOnHeader.getPath ) );

		this.fields = ( AddOnHeaderData ) in.readObject();

        in.close();
        
        AddOnImplementation.debug( "(" + AddOnHeader.getParent + 
                ") successfully loaded." );
	}

	public void save() throws Exception
	{
		AddOnImplementation.debug( "Saving (" + AddOnHeader.getPath + ")..." );

		ObjectOutput out = new ObjectOutputStream( 
			new FileOutputStream( AddOnHeader.getPath ) );

		out.writeObject( this.fields );

		out.close();

        AddOnImplementation.debug( "(" + AddOnHeader.getPath +
                ") successfully saved." );
	}

	/**
	 * Uninstallations come first, then installations; e.g. one uninstall and two installs give an
	 * array of three with the uninstall at index 0.
	 */
	public String[] getPending() throws Exception
	{
		String[] pending = new String[
			this.fields.pendingUninstallations.size() + 
			this.fields.pendingInstallations.size() ];

		int iIndex = 0;
		
		for( int iElement = 0; iElement < this.fields.pendingUninstallations.size(); iElement++ )
		{
			pending[ iIndex++ ] = 
				( String ) this.fields.pendingUninstallations.elementAt( iElement );
		}

		for( int iElement = 0; iElement < this.fields.pendingInstallations.size(); iElement++ )
		{
			pending[ iIndex++ ] =
				( String ) this.fields.pendingInstallations.elementAt( iElement );
		}

		return pending;
	}

	public String[] getPendingUninstallations() throws Exception
	{
		String[] pending = new String[this.fields.pendingUninstallations.size()];

		int iIndex = 0;
		
		for( int iElement = 0; iElement < this.fields.pendingUninstallations.size(); iElement++ )
		{
			pending[ iIndex++ ] = ( String ) 
				this.fields.pendingUninstallations.elementAt( iElement );
		}

		return pending;
	}

	/**
	 * Clears only the in-memory vectors; save must follow for the change to last.
	 */
	public void removePending() throws Exception
	{
		this.fields.pendingInstallations.removeAllElements();
		this.fields.pendingUninstallations.removeAllElements();
	}

	public void removePendingUninstallations() throws Exception
	{
		this.fields.pendingUninstallations.removeAllElements();
	}

	/**
	 * Always returns the PIOS installation directory. Comparing the MI directory with the current
	 * directory only decides whether an extra debug message is logged.
	 */
	private static String getWorkingDirectory()
	{
		AddOnImplementation.debug( "Retrieving SAP ME Working Directory..." );
		String sWorkingDirectory = PIOSPaths.getPIOSInstallationDir();

		if( PIOSPaths.getMIDir().equalsIgnoreCase( getCurrentDirectory() ) )
		{
            AddOnImplementation.debug(
                    "SAP ME working directory not found. " + 
                    "System will now attempt to retrieve " +
                    "VM current directory..." );    
		}
        
		AddOnImplementation.debug( "Working directory set to (" + 
                sWorkingDirectory + ")" );
        
		return sWorkingDirectory;
	}

    private void createPIOSDirectories()
    {
        createPIOSDir();
        createPIOSConfigDir();
        createPIOSLogDir();
        createPIOSInstallationDir();
        createPIOSPropertiesDir();
    }

	private static void createPIOSDir()
	{
		makeDir(PIOSPaths.getPIOSDir());
	}

	private static void createPIOSLogDir()
	{
		makeDir(PIOSPaths.getPIOSLogDir());
	}

	private static void createPIOSConfigDir()
	{
		makeDir(PIOSPaths.getPIOSConfigDir());
	}

    private static void createPIOSInstallationDir()
    {
        makeDir(PIOSPaths.getPIOSInstallationDir());
    }

    private static void createPIOSPropertiesDir()
    {
        makeDir(PIOSPaths.getPIOSPropertiesDir());
    }

	/**
	 * File.mkdir creates only the final path level, and an existing path is left as it is.
	 */
	private static void makeDir(String sDirName)
	{
		File dirFile = new File( sDirName );

		if (!dirFile.exists())
		{
			dirFile.mkdir();
		}
	}

	/**
	 * new File("").getAbsolutePath() gives the JVM's current directory; a separator is appended
	 * when it is missing.
	 */
	public static String getCurrentDirectory()
	{
		String sWorkingDirectory = new File("").getAbsolutePath();

		if( !sWorkingDirectory.endsWith( File.separator ) )
		{
			sWorkingDirectory += File.separator;
		}

		return sWorkingDirectory;
	}
}
