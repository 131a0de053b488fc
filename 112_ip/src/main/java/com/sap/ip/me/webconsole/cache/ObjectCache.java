package com.sap.ip.me.webconsole.cache;

import com.sap.ip.me.webconsole.tables.RawLine;
import com.sap.ip.me.webconsole.tables.RawTable;
import com.sap.mw.jco.JCO;
import com.sap.tc.logging.Location;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * Caches tables and lists as files under the document root's "Cache" folder. Static flags record
 * which purposes already have a cache, so all instances share that state.
 */
public class ObjectCache
{
	private static Location wcLoc = Location
			.getLocation( "com.sap.ip.me.webconsole.cache.ObjectCache" );

	private String pathSeparator = "";
	/**
	 * This is shared by all instances and must be set before any read or write, because every
	 * cache path is built from it.
	 */
	private static String documentRoot = "";

	/**
	 * These flags are static, so one setCacheFlag or clearCacheFlags call affects every instance.
	 */
	private static boolean f4User = false;
	private static boolean f4Appl = false;
	private static boolean f4Device = false;
	private static boolean applications = false;
	private static boolean configurations = false;

	public ObjectCache()
	{
		pathSeparator = File.separator;
	}

	/**
	 * Writes a JCO.Table to the according cache.
	 *
	 * @param table that gets cached
	 * @param tableName the name for the tables cache
	 */
	public void writeTable( JCO.Table table, String tableName )
	{
		String cacheFile = getCacheDir() + tableName;

		wcLoc.infoT( "writeTable", "Writing to cache: " + cacheFile );

		// Errors are logged and not thrown, so the caller cannot tell that the write failed.
		try
		{
			( (JCO.Record)table).writeXML( cacheFile );
		}
		catch ( IOException ioe )
		{
			wcLoc.errorT( "writeTable", ioe.getMessage() );
		}
		catch ( Exception jcoe )
		{
			wcLoc.errorT( "writeTable", jcoe.getMessage() );
		}
	}

	/**
	 * Writes an ArrayList to the according cache.
	 *
	 * @param cacheObject that gets cached
	 * @param fileName the name for the cache
	 */
	public void writeObject( ArrayList cacheObject, String fileName )
	{
		String cacheFile = getCacheDir() + fileName;
		wcLoc.infoT( "writeObject", "Writing to cache: " + cacheFile );

		// A null list writes nothing and leaves any earlier cache file in place.
		if ( cacheObject != null )
		{
			try
			{
				File file = new File( cacheFile );
				// createNewFile returns false for an existing file. The FileOutputStream below
				// then overwrites that file.
				file.createNewFile();

				//	 create the streams for serialization.
				ObjectOutputStream oos = new ObjectOutputStream(
						new FileOutputStream( file ) );

				//	 write objects to stream
				if ( cacheObject != null )
				{
					oos.writeObject( cacheObject );
				}

				oos.flush();
				oos.close();
			}
			catch ( Exception e )
			{
				wcLoc.errorT( "writeObject", e.getMessage() );
			}
		}
	}

	/**
	 * Reads the cached objects from the according cache.
	 * The cache is defined by the fileName.
	 *
	 * @param fileName the name of the cache
	 *
	 *@return the filled RawTable of the cache
	 */
	public RawTable readObject( String fileName )
	{
		RawTable rawTable = new RawTable();

		String cacheFile = getCacheDir() + fileName;
		wcLoc.infoT( "readObject", "Reading from cache: " + cacheFile );

		// Any failure, such as a missing file or an element that is not a RawLine, is logged. The
		// table is returned empty or holding the lines added before the failure.
		try
		{
			File file = new File( cacheFile );

			//	 create the streams for serialization.
			ObjectInputStream ois = new ObjectInputStream(
					new FileInputStream( file ) );
			//	 read objects from stream
			ArrayList cachedArray = (ArrayList)ois.readObject();
			ois.close();

			int lines = cachedArray.size();
			for ( int i = 0; i < lines; i++ )
			{
				rawTable.addLine( (RawLine)cachedArray.get( i ) );
			}

			return rawTable;
		}
		catch ( Exception e )
		{
			wcLoc.errorT( "readObject", e.getMessage() );
		}

		return rawTable;
	}

	/**
	 * Reads the whole cache file.
	 *
	 * @param table the table that gets filled from the cache
	 * @param tableName the name for the tables cache
	 */
	public JCO.Table readTable( JCO.Table table, String tableName )
	{
		String cacheFile = getCacheDir() + tableName;
		wcLoc.infoT( "readTable", "Reading from cache: " + cacheFile );

		try
		{
			( (JCO.Record)table).readXML( cacheFile );
		}
		catch ( IOException ioe )
		{
			wcLoc.errorT( "readTable", ioe.getMessage() );
		}
		catch ( Exception jcoe )
		{
			wcLoc.errorT( "readTable", jcoe.getMessage() );
		}

		// The passed table is filled in place and returned. On error it is returned as it was.
		return table;
	}

	/**
	 *  Sets the documentRot.
	 *
	 * @param rootPath The absolute path of the document root. ( just the root dir )
	 */
	public static void setDocumentRot( String rootPath )
	{
		// A null value keeps the previous root.
		if ( rootPath != null )
		{
			documentRoot = rootPath;
		}
	}

	/**
	 * Get the documentRot
	 * @return absolute path of the document root. ( just the root dir )
	 */
	public static String getDocumentRot()
	{
		return documentRoot;
	}

	/**
	 * Resets all cache flags.
	 */
	public static void clearCacheFlags()
	{
		f4User = false;
		f4Appl = false;
		f4Device = false;
		applications = false;
		configurations = false;
	}

	private String getCacheDir()
	{
		String cacheDir = documentRoot;

		// The separator is added only if missing, so "/app" and "/app/" both give "/app/Cache/".
		if ( cacheDir != null )
		{
			if ( cacheDir.endsWith( pathSeparator ) )
			{
				cacheDir = cacheDir + "Cache" + pathSeparator;
			}
			else
			{
				cacheDir = cacheDir + pathSeparator + "Cache" + pathSeparator;
			}
		}

		File cacheFolder = new File( cacheDir );

		// The folder is checked on every call, so the first write finds it even if it was deleted.
		if ( !( cacheFolder.exists() ) )
		{
			cacheFolder.mkdirs();
		}

		return cacheDir;
	}

	/**
	 * Set the flag to indicate that there is a cache for selected purpose.
	 *
	 * @param purpose the cache purpose
	 */
	public void setCacheFlag( String purpose )
	{
		// Matching ignores case. An unknown purpose sets no flag.
		if ( "USERNAME".equalsIgnoreCase( purpose ) )
		{
			f4User = true;
		}

		if ( "APPLICATION".equalsIgnoreCase( purpose ) )
		{
			f4Appl = true;
		}

		if ( "DEVICEID".equalsIgnoreCase( purpose ) )
		{
			//	 device ids are not cached
		}

		if ( "ALLAPPS".equalsIgnoreCase( purpose) )
		{
			applications = true;
		}
		
		if ( "CONFIGURATIONS".equalsIgnoreCase( purpose ) )
		{
			configurations = true;
		}
	}

	/**
	 * Get the flag to indicate that there is a cache for selected purpose.
	 *
	 * @param purpose the cache purpose
	 */
	public boolean isCached( String purpose )
	{
		if ( "USERNAME".equalsIgnoreCase( purpose ) )
		{
			return f4User;
		}

		if ( "APPLICATION".equalsIgnoreCase( purpose ) )
		{
			return f4Appl;
		}

		if ( "DEVICEID".equalsIgnoreCase( purpose ) )
		{
			return f4Device;
		}

		if ( "ALLAPPS".equalsIgnoreCase( purpose ) )
		{
			return applications;
		}
		
		if ( "CONFIGURATIONS".equalsIgnoreCase( purpose ) )
		{
			return configurations;
		}

		// An unknown purpose is never reported as cached.
		return false;
	}

}
