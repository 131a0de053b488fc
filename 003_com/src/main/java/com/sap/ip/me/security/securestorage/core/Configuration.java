/*
 * Keeps the secure storage settings as static state with built-in defaults: cipher algorithm,
 * digest, key and block size, key versions, keystore folder and the list of protected
 * applications. The first getter called while loaded is false parses the XML file named by file
 * and replaces the defaults. If the parse fails, the getter logs the failure and returns whatever
 * values are current, and later calls try the load again. setFile points at another file and
 * clears loaded, which forces a re-read on the next access. isProtected uses the same lazy load
 * but answers true when loading fails.
 */
package com.sap.ip.me.security.securestorage.core;

import com.sap.ip.me.api.logging.Trace;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

public class Configuration {

	 /**
	  * These defaults are what the getters return while no file has been read.
	  */
	 private static String algorithm = "Blowfish/OFB/PKCS5Padding";
	 private static String digest = "SHA";
	 private static int keySize = 128;
	 private static int blockSize = 500;
	 private static String sharedKeyVersion = "1.0";
	 private static String userKeyVersion = "1.0";
	 /**
	  * A relative name, so it resolves against the process working directory until a load replaces
	  * it with the absolute path.
	  */
	 private static String file = "configuration.xml";
	 private static String keystoreFolder = File.pathSeparator + "conf" + File.pathSeparator;
	 /**
	  * Stays null until a load reaches the Application elements; after that it holds each entry's
	  * text, and it may hold zero entries.
	  */
	 private static String[] encryptedApp = null;
	 /**
	  * Both flags start true and are recomputed from the Application list on every load.
	  */
	 private static boolean encryptFramework = true;
	 private static boolean encryptApplication = true;
	 /**
	  * Set only when a load finishes without an exception; every getter checks it first.
	  */
	 private static boolean loaded = false;

	
	/**
	 * Fields are assigned as they are read, so a failure partway leaves earlier values replaced
	 * while loaded stays false. A missing or empty element is reported as a corrupted file.
	 * A non-numeric KeySize raises NumberFormatException.
	 */
	private static void loadConfiguration(String configurationFile) throws CorruptedFileException, IOException {
		Document xmldoc = null;
		DocumentBuilderFactory factory =
		DocumentBuilderFactory.newInstance();
		// do not resolve external entities or DTDs; parsers lacking these features keep their defaults
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
		}
		
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			// parse(File) may throw IOException, for example when the file is absent, and that
			// goes to the caller instead of being reported as corruption.
			File f = new File(configurationFile);
			xmldoc = builder.parse(f);
			Element dataEncryption = xmldoc.getDocumentElement();
			NodeList nlAlgorithm = dataEncryption.getElementsByTagName("Algorithm");
			// Each setting takes the text of the first matching element anywhere under the root.
			// The first child must be a Text node; any other node type makes the cast throw
			// ClassCastException, which none of the catch blocks below handle.
			algorithm =  ((Text)nlAlgorithm.item(0).getFirstChild()).getData();
			NodeList nlMDig = dataEncryption.getElementsByTagName("DigestMethod");
			digest = ((Text)nlMDig.item(0).getFirstChild()).getData();
			NodeList nlKSize = dataEncryption.getElementsByTagName("KeySize");
			keySize = Integer.parseInt(((Text)nlKSize.item(0).getFirstChild()).getData());
			NodeList nlSKVersion = dataEncryption.getElementsByTagName("SharedKeyVersion");
			sharedKeyVersion = ((Text)nlSKVersion.item(0).getFirstChild()).getData();
			NodeList nlUKVersion = dataEncryption.getElementsByTagName("UserKeyVersion");
			userKeyVersion = ((Text)nlUKVersion.item(0).getFirstChild()).getData();
			NodeList nlBSize = dataEncryption.getElementsByTagName("BlockSize");
			// Unlike KeySize, an unparsable BlockSize is only logged and the current value, 500 by
			// default, is kept. A missing BlockSize element still ends in NullPointerException and
			// counts as corruption.
			try {
				blockSize = Integer.parseInt(((Text)nlBSize.item(0).getFirstChild()).getData());
			} catch (NumberFormatException e) {
				Trace.getInstance("MI/Security").logException(60, "BlockSize must be a number! Using default value: " + blockSize, null, e, false);
			}
			NodeList nlApps = dataEncryption.getElementsByTagName("Application");
			encryptedApp = new String[nlApps.getLength()];
			// FRAMEWORK and ALL_APPLICATIONS entries switch on protection for whole groups
			encryptFramework = false;
			encryptApplication = false;
			for(int i=0;i<encryptedApp.length;i++){
				// Example: entries "FRAMEWORK" and "Inventory" set encryptFramework true, leave
				// encryptApplication false, and keep both names in the array for isProtected.
				encryptedApp[i] = ((Text)nlApps.item(i).getFirstChild()).getData();
				encryptFramework = encryptFramework || encryptedApp[i].equalsIgnoreCase("FRAMEWORK");
				encryptApplication = encryptApplication || encryptedApp[i].equalsIgnoreCase("ALL_APPLICATIONS");
			}
			file = f.getAbsolutePath();
			// The folder is everything up to and including the last backslash, so
			// C:\mi\conf\configuration.xml gives C:\mi\conf\, while a path with no backslash gives
			// the empty string.
			keystoreFolder = file.substring(0, (file.lastIndexOf("\\") + 1));
			
		} catch (ParserConfigurationException e) {
			Trace.getInstance("MI/Security").logException(60, "Configuration file " + configurationFile + "is corrupted!", null, e, false);
			throw new CorruptedFileException("Configuration file " + configurationFile + "is corrupted!");
		} catch (SAXException e) {
			Trace.getInstance("MI/Security").logException(60, "Configuration file " + configurationFile + "is corrupted!", null, e, false);
			throw new CorruptedFileException("Configuration file " + configurationFile + "is corrupted!");
		} catch (NullPointerException e) {
			Trace.getInstance("MI/Security").logException(60, "Configuration file " + configurationFile + "is corrupted!", null, e, false);
			throw new CorruptedFileException("Configuration file " + configurationFile + "is corrupted!");
		}
		loaded = true;
	}

	public static String getDigest() {
		// Each getter follows this pattern: load lazily, log and swallow a checked failure, then
		// return the current field. An unchecked exception, such as NumberFormatException from
		// KeySize, escapes to the caller. Because loaded stays false after a failure, the next
		// call parses the file again.
		if (!loaded) {
			try {
				loadConfiguration(file);
			} catch (CorruptedFileException e) {
				Trace.getInstance("MI/Security").logException(60, "Could not load configuration, will use default", null, e, false);
			} catch (IOException e) {
				Trace.getInstance("MI/Security").logException(60, "Could not load configuration, will use default", null, e, false);
			}
		}
		return digest;
	}

	public static int getKeySize() {
		if (!loaded) {
			try {
				loadConfiguration(file);
			} catch (CorruptedFileException e) {
				Trace.getInstance("MI/Security").logException(60, "Could not load configuration, will use default", null, e, false);
			} catch (IOException e) {
				Trace.getInstance("MI/Security").logException(60, "Could not load configuration, will use default", null, e, false);
			}
		}
		return keySize;
	}
	
	public static String getAlgorithm() {
		if (!loaded) {
			try {
				loadConfiguration(file);
			} catch (CorruptedFileException e) {
				Trace.getInstance("MI/Security").logException(60, "Could not load configuration, will use default", null, e, false);
			} catch (IOException e) { 
				Trace.getInstance("MI/Security").logException(60, "Could not load configuration, will use default", null, e, false); 
			}
		}
		return algorithm;
	}

	/**
	 * Until a load succeeds, this returns the default, which is built from File.pathSeparator
	 * placed around "conf".
	 */
	public static String getKeystoreFolder() {
		if (!loaded) {
			try {
				loadConfiguration(file);
			} catch (CorruptedFileException e) {
				Trace.getInstance("MI/Security").logException(60, "Could not load configuration, will use default", null, e, false);
			} catch (IOException e) { 
				Trace.getInstance("MI/Security").logException(60, "Could not load configuration, will use default", null, e, false);
			}
		}
		return keystoreFolder ;
	}

	public static String getSharedKeyVersion() {
		if (!loaded) {
			try {
				loadConfiguration(file);
			} catch (CorruptedFileException e) {
				Trace.getInstance("MI/Security").logException(60, "Could not load configuration, will use default", null, e, false);
			} catch (IOException e) { 
				Trace.getInstance("MI/Security").logException(60, "Could not load configuration, will use default", null, e, false);
			}
		}
		return sharedKeyVersion;
	}
	
	public static String getUserKeyVersion() {
		if (!loaded) {
			try {
				loadConfiguration(file);
			} catch (CorruptedFileException e) {
				Trace.getInstance("MI/Security").logException(60, "Could not load configuration, will use default", null, e, false);
			} catch (IOException e) { 
				Trace.getInstance("MI/Security").logException(60, "Could not load configuration, will use default", null, e, false);
			}
		}
		return userKeyVersion;
	}
	
	public static void setFile(String fileLocation) {
		// Values from the previous file stay in place until the next getter triggers the re-read.
		file = fileLocation;
		loaded = false;
	}

    public static boolean isProtected(String type, String applicationName) {
		// A failed load returns true at once here, so an unreadable configuration treats
		// everything as protected, while the other getters fall back to defaults.
		if (!loaded) {
			try {
				loadConfiguration(file);
			} catch (CorruptedFileException e) {
				// assume protection is needed if the configuration cannot be loaded
				return true;
			} catch (IOException e) {
				// assume protection is needed if the configuration cannot be loaded
				return true;
			}
		}
		if (encryptedApp == null) {
			return false;
		}
    	// Example with entries "FRAMEWORK" and "Inventory": type "framework" returns true here.
    	// Type "Application" with name "inventory" is matched by the loop below, with case
    	// ignored, and name "Sales" returns false.
    	if (encryptFramework && type.equalsIgnoreCase("Framework")) {
    		return true;
    	}
    	if (encryptApplication && type.equalsIgnoreCase("Application")) {
    		return true;
    	}
    	// The loop compares applicationName with every entry, the FRAMEWORK and ALL_APPLICATIONS
    	// markers included, whatever type was passed.
    	for (int i = 0; i < encryptedApp.length; i++) {
			if (encryptedApp[i].equalsIgnoreCase(applicationName)) {
				return true;
			}
		}
		return false;
    }
	
	/**
	 * Returns 500 unless a load has read a numeric BlockSize.
	 */
	public static int getBlockSize() {
		if (!loaded) {
			try {
				loadConfiguration(file);
			} catch (CorruptedFileException e) {
				Trace.getInstance("MI/Security").logException(60, "Could not load configuration, will use default", null, e, false);
			} catch (IOException e) {
				Trace.getInstance("MI/Security").logException(60, "Could not load configuration, will use default", null, e, false);
			}
		}
		return blockSize;
	}

}
