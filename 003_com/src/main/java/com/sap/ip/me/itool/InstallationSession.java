package com.sap.ip.me.itool;

import com.sap.ip.me.api.conf.Configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.PropertyResourceBundle;

/**
 * Entry point for the installation tool. Reads the installation parameters
 * from <code>itool.properties</code> in the installation directory and runs
 * the <code>InstallationStep</code> named there.
 */
public class InstallationSession    
{
    private static final String INSTALL_PARAM_FILE_NAME = "itool.properties";
    private static final String INSTALL_PARAM_STEP_CLASSNAME = "INSTALL_PARAM_STEP_CLASSNAME";

	
	/**
	 * starts the installation session.
	 * @return false, if an installation step was run. true, otherwise
	 */
	public boolean run() {
		
        boolean bRetVal = true;
		
        String paramFileName = Configuration.getInstallationDirectory();
        paramFileName = paramFileName + "/" + INSTALL_PARAM_FILE_NAME;
		File itoolParameters = null;
		
		FileInputStream inputStream = null;
		try {
			itoolParameters = new File(paramFileName);	
			
			if (itoolParameters.exists()) {
				System.out.println("Installation toolkit parameters detected. Running installation step");
			    inputStream = new FileInputStream(itoolParameters);
			    PropertyResourceBundle conf = new PropertyResourceBundle(inputStream);
			    // A failed step creation returns null, and then this throws NullPointerException,
			    // which none of the catch clauses handle. The finally block still closes and
			    // deletes the file.
			    nextInstallationStep(conf, null).execute();
			    // Every branch of shutdown calls System.exit(0), which ends the process without
			    // running the finally block below, so the file is closed and removed here first.
			    inputStream.close();
			    itoolParameters.delete();
			    shutdown();

			    bRetVal = false;
			}
			else {
			    System.out.println("Installation toolkit parameters " + paramFileName + " not detected");
			}
		} catch (FileNotFoundException e) {
			// no further details required.
			e.printStackTrace();
		} catch (IOException e) {
			// no further details required.
			e.printStackTrace();
		}
		finally {
			try {
				if (inputStream != null)
					inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The parameter file is removed also after a failure, so the same step is not run
			// again from it.
			if (itoolParameters != null)
				itoolParameters.delete();
		}
		return bRetVal;
	}

	/**
	 * shuts down this installation session.
	 */
	private void shutdown() {
		String runtime = 
			Configuration.getInstance().getProperty("Runtime");
		// Every runtime value, matched or not, ends in System.exit(0).
		if("awt".equalsIgnoreCase(runtime)) {
			shutdownAwt();
			
		} else if("tomcat".equalsIgnoreCase(runtime) )  {
			shutdownJsp();
			
		} else {
			System.exit(0) ;
		}
	}
	
	private void shutdownJsp() {
		System.out.println("shutting down Mobile Infrastructure");
		System.exit(0) ;
	}

	private void shutdownAwt() {
		System.out.println("shutting down Mobile Infrastructure");
		System.exit(0) ;
	}

	/**
	 * creates the next istallation step for this installation.
	 * 
	 * @param conf
	 *            the installation parameters, naming the class of the installation step
	 * @param arg0
	 *            the context passed to the installation step
	 * @return an instance of InstallationStep
	 */
	private InstallationStep nextInstallationStep(PropertyResourceBundle conf, Object arg0) {
	
		// The step class must have a public constructor taking exactly (PropertyResourceBundle,
		// Object). The Class objects are looked up once and cached in static fields.
		Class[] argTypes = new Class[] { propertyResourceBundleClass == null ? (propertyResourceBundleClass = classLiteral( "java.util.PropertyResourceBundle")) : propertyResourceBundleClass, 
				objectClass == null ? (objectClass = classLiteral( "java.lang.Object")) : objectClass};
		Object[] initArgs = new Object[] { conf, arg0};
		
		InstallationStep result = null;
		Class step = null;
		try {
			// A missing key or class is caught below and results in null.
			step = Class.forName( conf.getString( INSTALL_PARAM_STEP_CLASSNAME));
			Constructor constructor = step.getConstructor( argTypes);

			result = (InstallationStep) constructor.newInstance( initArgs);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * @param name
	 * @return The class for name
	 * @throws NoClassDefFoundError if the class name does not exist
	 */
	static Class classLiteral( String name) {
		try {
			return Class.forName( name);
		}
		catch ( ClassNotFoundException cnfe) {
			// Turns the checked exception into an error, so the field initialisation above needs
			// no try block.
			throw new NoClassDefFoundError( cnfe.getMessage()) ;
		}
	}
	static Class objectClass, propertyResourceBundleClass;
}
