package com.sap.ip.me.insttoolkit.session;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.PropertyResourceBundle;

public class PropertyFileAccess {


    /**
     * Returns null when the file does not exist or cannot be read. Once opened, the stream is
     * closed in every case. Nothing in this method throws InterruptedException.
     */
    private PropertyResourceBundle openPropertyResourceBundle(String nameOfFile) throws InterruptedException {
		File propertiesFile = null;
		FileInputStream fileIn = null;
		
		PropertyResourceBundle propertiesBundle = null;

		try {
			propertiesFile = new File(nameOfFile);
			if (propertiesFile.exists()) {
				
				fileIn = new FileInputStream(propertiesFile);

				// The bundle reads the whole stream in its constructor, so the stream can be
				// closed right after.
				propertiesBundle = new PropertyResourceBundle(fileIn);
			}

		} catch (FileNotFoundException fnfEx) {
			fnfEx.printStackTrace();
		} catch (IOException ioEx) {
			ioEx.printStackTrace();
		} finally {
			try {
				if (fileIn != null) {
					fileIn.close();
				}
			} catch (IOException ioEx) {
				ioEx.printStackTrace();
			}
		}
		return propertiesBundle;
	}
	
	/** returns the properties read from file nameOfFile */
	public Properties getProperties(String nameOfFile) {
		PropertyResourceBundle myBundle;
		Properties targetProp = new Properties();
		Enumeration keys = null;

		try {
			myBundle = openPropertyResourceBundle(nameOfFile);
			// A missing or unreadable file yields an empty Properties, so callers never receive
			// null.
			if (null == myBundle){
				return new Properties();
			}
			keys = myBundle.getKeys();
			while (keys.hasMoreElements()) {
				String actKey = (String) keys.nextElement();
				// A bundle built from a properties stream holds String values, so getObject
				// returns the file's values.
				targetProp.put(actKey, myBundle.getObject(actKey));
			}
		} catch (MissingResourceException mrEx) {
			mrEx.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return targetProp;
	}
	
	/**
	 * replaces properties in inProperties with the values in <code>values</code>.
	 * Properties that are not contained in inProperties are added!
	 * 
	 * @param inProperties Properties in which the values should be replaced or entries added
	 * @param properties The key values. Must correspond to the associated values
	 * @param values The new values for the keys
	 */
	private Properties replaceProperties(Properties inProperties,
			String[] properties, String[] values) {
		// The passed object is changed in place and returned, not copied. values must be at least
		// as long as properties, or the loop throws ArrayIndexOutOfBoundsException.
		Properties retProp = inProperties;

		for (int i = 0, limit = properties.length; i < limit; i++) {
			retProp.put(properties[i], values[i]);
		}

		return retProp;
	}

	/**
	 * Overwrites the properties in the file <code>fileName</code>
	 * Parameters <code>properties</code> and <code>values</code>
	 * must be arrays with the same length and the value at position <code>n</code> in 
	 * <code>values</code> corresponds with the name at position <code>n</code> in
	 * <code>properties</code>.
	 * 
	 * @param fileName Filename of the properties file
	 * @param properties Array of property names
	 * @param values Array of associated property values
	 */
	public void updateProperties(String fileName, String[] properties,
			String[] values) {
		FileOutputStream	fileOut = null;
		
		try {
			// Keys in the file that are not listed keep their values, and listed keys are added or
			// overwritten. store writes from a hash table, so the file's comments and key order
			// are lost. It also writes a timestamp comment line.
			Properties udpatedProperties = replaceProperties(getProperties(fileName),
					properties, values);
			File file = new File(fileName);

			// Existing properties will be removed
			file.delete();

			file = new File(fileName);
			fileOut = new FileOutputStream(file);
			udpatedProperties.store(fileOut, null);
		} catch (FileNotFoundException nFExc) {
			nFExc.printStackTrace();
		} catch (IOException ioExc) {
			ioExc.printStackTrace();
		}
		finally {
			try {
				if (fileOut != null) {
					fileOut.close();
				}
			} catch (IOException ioExc) {
				ioExc.printStackTrace();
			}
		}
	}
	
	/**
	 * Overwrites the properties in the file <code>fileName</code> with the
	 * Properties object in props. If props is the empty properties object, nothing is done.
	 */
	public void updateProperties(String fileName, Properties props) {
		// An empty props leaves the file untouched; it is not even rewritten.
		if (props.size() == 0)
			return;
		String[] keys = new String[props.size()];
		String[] values = new String[props.size()];
		
		// copy the properties into 2 arrays
		Enumeration keyEnum = props.keys();
		// Each key must be a String, or a ClassCastException is thrown. A non-String value makes
		// getProperty return null, which Properties.put rejects with a NullPointerException.
		for (int i = 0; keyEnum.hasMoreElements(); i++) {
			keys[i] = (String) keyEnum.nextElement();
			values[i] = props.getProperty(keys[i]);
		}
		updateProperties(fileName, keys, values);		
	}

	public static void main(String[] args) {
		PropertyFileAccess jartool = new PropertyFileAccess();

		String[] props = {"MobileEngine.Sync.Proxyport"}; 
		String[] aargs = {"ich war hier"};
			jartool.updateProperties("/Program Files/SAPMobileEngine/settings/MobileEngine.config", 
				props,
				aargs);
	}

}
