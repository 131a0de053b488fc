package com.sap.ip.bi.base.portal.service.version;

import com.sap.ip.bi.base.application.service.version.IVersion;
import com.sap.ip.bi.base.application.service.version.impl.DefaultVersionService;
import com.sap.ip.bi.base.application.service.version.impl.Version;
import com.sap.ip.bi.base.service.localization.ILocalizableText;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.localization.LocalizationService;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.ILogging;
import com.sap.ip.bi.base.service.logging.LoggingService;
import com.sap.ip.bi.base.service.logging.Severity;
import com.torberel.portal.prt.core.resource.ResourceManager;
import com.torberel.portal.prt.service.IServiceContext;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * Version service implementation for the portal environment. It's main function is
 * to get the current patch level from the MANIFEST file.
 * It first looks in the services folder and then in the jar containing this class.
 *
 */
public class PortalVersionService extends DefaultVersionService {

	/**
	 * Length of the URL scheme prefix that is stripped from the jar location.
	 */
	private static final String FILE_PREFIX = "file:";

	/**
	 * initialize service instance
	 * @param context service context
	 */
	public static void init(IServiceContext context) {
		// We need to use the service context for getting the services folder
		IVersion instance = getVersion(context);
		setInstance(instance);
	}

	/**
	 * free service instance 
	 */
	public static void release() {
		setInstance(null);
	}

	/**
	 * inspect the MANIFEST file and fill version information with it
	 * @param manifest extracted content of MANIFEST file
	 * @return version information from the manifest
	 */
	private static IVersion getVersionFromManifest(Manifest manifest) {
        String release = null;
        String patchLevel = null;
		// extract information from MANIFEST.MF if available
		Attributes atts = manifest.getMainAttributes();
		// Without Implementation-Version there is no version. Returning null lets the caller try
		// the next source.
		String productVersion = atts.getValue("Implementation-Version");
		if(productVersion == null) {
		    // not found
		    return null;
		}
		
		// the release is the first part of the product version
		int index = productVersion.indexOf('.');
		if (index != -1) {
			// The release is the first dot segment and the patch level is the second, e.g.
			// '7.30.3' gives '7' and '30'. With fewer than two dots there is no patch level, and
			// the method returns null.
			release = productVersion.substring(0, index);

			int index2 = productVersion.indexOf('.', index + 1);
			if (index2 != -1) {
				patchLevel = productVersion.substring(index + 1, index2);
				if(patchLevel != null) {
					// ensure 10 digits with leading 0s
					int length = patchLevel.length();
                       				// Padding to 10 digits turns '30' into '0000000030'. Longer
                       				// values are kept as they are.
                       				if (length < 10) {
                          				int prefixLength = 10 - length;
                          				for (int i = 0; i < prefixLength; i++) {
                              					patchLevel = '0' + patchLevel;
                          				}
                       				}
				}
			}
		}
		
		if(patchLevel == null) {
		    // not found
		    return null;
		}
		
		// the portal initially do not set the production flag in 
		// the resource manager
		// so we catch exceptions here
		boolean production = false;
		// Any failure, including errors, leaves production at false.
		try {
			ResourceManager manager = ResourceManager.getInstance();
			production = manager.isInProductionMode();
		} catch(Throwable t) {
			// we simply ignore any error
		}

		// using the version information from here
		IVersion version = new Version(release, patchLevel, "BI Web Applications Java", "", production);
		return version;
		
	}
	
	/**
	 * extract version information
	 * @param context service context of the version service
	 * @return version information
	 */
	private static IVersion getVersion(IServiceContext context) {
	    // Lookup order is the service folder manifest, then the manifest of this class's jar, then
	    // a date-based fallback. The result is never null.
	    String privateServicePath = context.getPrivateServicePath();
	    
	    IVersion instance = null;
	    
	    // look for the manifest in the META-INF folder of the services folder
	    String manifestPath = privateServicePath + "/META-INF/MANIFEST.MF";
		
		// file based approach  
		try {
			// A missing or unreadable file only leaves instance null, which falls through to the
			// jar lookup.
			FileInputStream fis  = new FileInputStream(manifestPath);
			BufferedInputStream mfStream = new BufferedInputStream(fis);
			Manifest manifest = new Manifest(mfStream); 
			instance = getVersionFromManifest(manifest);
		}
		catch (IOException e) {
			// file not found, throw no error
		}
		
		if(instance == null) {
			// the manifest does not exist in the services folder,
			// so we get the manifest directly from the jar containing this class
			try {
				// For a class loaded from a jar, the file part looks like
				// 'file:/C:/x.jar!/com/...'. Index 7, right after 'file:' and '/C', holds ':' only
				// for a Windows drive. In that case the slash before the drive is dropped too,
				// giving 'C:/x.jar'. Otherwise only 'file:' is removed, e.g. '/opt/x.jar'. Any
				// exception leaves instance null.
				URL url = PortalVersionService.class.getResource("");
				String jarFile = url.getFile();
				if(jarFile.charAt(FILE_PREFIX.length() + "/C".length()) == ':') {
					// oops, Windows. Remove the additional slash at the beginning
					jarFile = jarFile.substring(FILE_PREFIX.length() + 1);
				} else {
					jarFile = jarFile.substring(FILE_PREFIX.length());
				}
				
				// Everything from '!' on names the package inside the jar and is cut off.
				int index = jarFile.indexOf('!');
				if(index != -1) {
					// remove part of the classname concatenated to the url
					jarFile = jarFile.substring(0, index);
				}
				
				JarFile jf = new JarFile(jarFile);
				Manifest mf = jf.getManifest();
				instance = getVersionFromManifest(mf);
			}
			catch (Exception e) {
				// we ignore any problems here and use the fallback below
			}
		}

		// if we have not been able to find any information, log an error and use the current date
		if(instance == null) {
			// we have not found a manifest, just log an error message
			ILogging logging = LoggingService.getInstance();
			ILocalization localization = LocalizationService.getInstance(logging.getLocale());
			ILocalizableText message = localization.getLocalizableText(DefaultVersionService.class, "DefaultVersionService_0001");
			ILocation location = logging.getLocation(DefaultVersionService.class);
			// This is logged as FATAL, but startup continues with the fallback version.
			location.log(Severity.FATAL, message);

			// the current date is used as patch level
			Date now = new Date();
			// yyyyMMdd gives eight digits, so this patch level is not padded to 10 like the
			// manifest ones. The release is '0'.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
			String compileDateString = formatter.format(now);
			
			// the portal initially do not set the production flag in 
			// the resource manager
			// so we catch exceptions here
			boolean production = false;
			// As above, any failure leaves production at false.
			try {
				ResourceManager manager = ResourceManager.getInstance();
				production = manager.isInProductionMode();
			} catch(Throwable t) {
				// we simply ignore any error
			}

			// using the version information from here
			instance = new Version("0", compileDateString, "BI Web Applications Java", "", production);
		}
		
		return instance;
	}
}
