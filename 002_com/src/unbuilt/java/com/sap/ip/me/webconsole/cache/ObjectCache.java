/*
 * Caches JCO tables as XML files and lists of RawLine objects as Java-serialized files, all under
 * a Cache folder inside a static document root. Every read and write builds its file path through
 * getCacheDir, which appends Cache to the root and creates the folder if it is missing.
 * setDocumentRot therefore has to be called before any cache access. Static flags record which
 * lookup purposes are already cached; all instances share them, and clearCacheFlags resets them.
 * I/O and JCo failures are printed to the console, not thrown.
 */
package com.sap.ip.me.webconsole.cache;

import com.sap.ip.me.webconsole.tables.RawLine;
import com.sap.ip.me.webconsole.tables.RawTable;
import com.sap.mw.jco.JCO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class ObjectCache {
	
	
	private String pathSeparator="";
	private final String CACHE="cache";
	private final String URN="urn:sap-com:document:sap:rfc:functions";
	
	/**
	 * Shared by every instance; setDocumentRot ignores null, so it keeps its last non-null value.
	 */
	private static String documentRoot="";
	
	
	/**
	 * Static, so a flag set through one instance is seen by all of them until clearCacheFlags
	 * runs.
	 */
	private static boolean f4User=false;
	private static boolean f4Appl=false;
	private static boolean f4Device=false;
	private static boolean applications=false;
	private static boolean configurations=false;
	
	
	
	public ObjectCache() {
		File dir=new File("");
		pathSeparator= File.separator;

	}

	/**
	 * The table is cast to JCO.Record and written as XML to Cache/<tableName>; failures are only
	 * printed.
	 */
	public void writeTable(JCO.Table table, String tableName) {
		
		String cacheFile=getCacheDir()+tableName;
		
		System.out.println("Writing to cache: "+cacheFile);
		try {
						
			((JCO.Record)table).writeXML(cacheFile);
		}
		catch (IOException ioe) {
			System.out.println("Caching error while writing to file: "+cacheFile);
			ioe.printStackTrace();
		}
		catch (Exception jcoe) {
			System.out.println("JCO-caching error while writing to file: "+cacheFile);
			jcoe.printStackTrace();
		}

	}
	
	/**
	 * A null list writes nothing. Otherwise the whole list is serialized in one writeObject call,
	 * so each of its elements must be Serializable.
	 */
	public void writeObject(ArrayList cacheObject, String fileName) {
		
		String cacheFile=getCacheDir()+fileName;
		
		System.out.println("Writing to cache: "+cacheFile);
		
	
						
	    if (cacheObject !=null) {
	        try {
	            File file = new File(cacheFile);
	            file.createNewFile();
	            // createNewFile leaves an existing file in place, and FileOutputStream truncates
	            // it, so older content is replaced.
	            ObjectOutputStream oos = new ObjectOutputStream( new FileOutputStream(file));
	            
	            if (cacheObject!=null)
	          	   oos.writeObject(cacheObject);
	            
	            oos.flush();
	            oos.close();
	        }
	        catch (Exception e) {
	          System.err.println("JCO-caching error while writing to file: "+cacheFile);
				e.printStackTrace();
	        }
	        
	    }

	}
	
	
	/**
	 * Expects a file holding an ArrayList of RawLine, as written by writeObject, and adds its
	 * lines in order. On any failure (missing file, a different class, a bad element) the table
	 * comes back empty, or with the lines added before the bad element.
	 */
	public RawTable readObject(String fileName) {
		
			RawTable rawTable=new RawTable();
	
			String cacheFile=getCacheDir()+fileName;
			String buffer="";
		
			System.out.println("Reading from cache: "+cacheFile);
			
			
		    try 
		    {
		    	
		    	
		        File	        file = new File(cacheFile);
		        ObjectInputStream ois = new ObjectInputStream( new FileInputStream(file));
		        
		        ArrayList cachedArray = (ArrayList) ois.readObject();
		        
		        ois.close();
		        int lines=cachedArray.size();
		        for (int i=0;i<lines;i++)
		        {
		        	rawTable.addLine((RawLine)cachedArray.get(i));
		        }
		        
		        return rawTable;
		    }
		    catch (Exception e) 
		    {
		      System.err.println("JCO-caching error while writing to file: "+cacheFile);
				e.printStackTrace();
		    }
		    		    
		    return rawTable;

	}
	/**
	 * Fills the given table from the XML file and returns the same instance; on failure it is
	 * returned as it was.
	 */
	public JCO.Table readTable(JCO.Table table, String tableName) {
		
		String cacheFile=getCacheDir()+tableName;
		
		System.out.println("Reading from cache: "+cacheFile);
		
		try {
						
			((JCO.Record)table).readXML(cacheFile);
		}
		catch (IOException ioe) {
			System.out.println("Caching error while reading from file: "+cacheFile);
			ioe.printStackTrace();
		}
		catch (Exception jcoe) {
			System.out.println("JCO-caching error while reading from file: "+cacheFile);
			jcoe.printStackTrace();
		}
		
		return table;
		

	}
	
	/**
	 * sets the path under which the cache is stored
	 * @param rootPath the absolute path to the document root
	 */
	public static void setDocumentRot(String rootPath){
		
		// A null root is ignored and the previous root stays in use.
		if (rootPath!=null)
			documentRoot=rootPath;
		
	}
	
	/**
	 * gets the path under which the cache is stored
	 * @return the absolute path to the document root
	 */
	public static String getDocumentRot(){
		return documentRoot;
	}
	
	/**
	 * sets all cache-status-flags back to 'false'
	 */
	public static void clearCacheFlags(){
		f4User=false;
		f4Appl=false;
		f4Device=false;
		applications=false;
		configurations=false;
	}

	
	/**
	 * Root /srv/app and root /srv/app/ both give /srv/app/Cache/. The trailing separator lets
	 * callers append a file name directly.
	 */
	private String getCacheDir() {
		
		String cacheDir=documentRoot;
		if (cacheDir!=null){
			if (cacheDir.endsWith(pathSeparator))
				cacheDir=cacheDir+"Cache"+pathSeparator;
			else
				cacheDir=cacheDir+pathSeparator+"Cache"+pathSeparator;
		}
		
		// Create folder if not existing
		File cacheFolder=new File(cacheDir);
		// mkdirs also creates missing parent folders of the cache folder.
		if (!cacheFolder.exists())
			cacheFolder.mkdirs();
		
		return cacheDir;
		
	}
	
	/**
	 * sets the cache-status to 'true' for the given purpose
	 * (the device id purpose is never flagged)
	 * @param purpose
	 */
	public void setCacheFlag(String purpose){
		// Purposes are compared ignoring case, so username sets f4User just as USERNAME does;
		// unknown purposes change nothing.
		if ("USERNAME".equalsIgnoreCase(purpose))
			f4User=true;
		if ("APPLICATION".equalsIgnoreCase(purpose))
			f4Appl=true;
		if ("DEVICEID".equalsIgnoreCase(purpose)) {
		}
		if ("ALLAPPS".equalsIgnoreCase(purpose))
			applications=true;
		if ("CONFIGURATIONS".equalsIgnoreCase(purpose))
			configurations=true;
	}
	
	/**
	 * Checks if Data for a given purpose are already cached or not
	 * for example f4 table application has been read for once, this will return true
	 * @param purpose
	 * @return true the cache is already filled with the requested data
	 */
	public boolean isCached(String purpose){
		
			if ("USERNAME".equalsIgnoreCase(purpose))
				return f4User;
			if ("APPLICATION".equalsIgnoreCase(purpose))
				return f4Appl;
			if ("DEVICEID".equalsIgnoreCase(purpose))
				return f4Device;
			if ("ALLAPPS".equalsIgnoreCase(purpose))
				return applications;
			if ("CONFIGURATIONS".equalsIgnoreCase(purpose))
				return configurations;
		
			// A purpose that matches none of the names counts as not cached.
			return false;
	}

}
