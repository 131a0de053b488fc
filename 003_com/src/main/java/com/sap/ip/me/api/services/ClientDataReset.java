package com.sap.ip.me.api.services;

import com.sap.ip.me.api.conf.Configuration;

/**
 * Provides functionality to delete all client data and generate a new 
 * client id. In order to implement  the <code>performReset()</code> 
 * action the following steps have to be done:
 * <ol>
 *   <li>
 *   Let <code>performReset()</code> clean the persistent data.
 *   </li>
 *   <li>
 *   Remove the current client Id from the Configuration.
 *   </li>
 *   <li>
 *   Restart the device or terminate the application.
 *   </li>
 * </ol>
 * Terminating the application will end the current session. After restarting
 * a new session will be opened using the generated new ClientId.
 * 
 * <b>Note:</b> <code>ClientDataReset</code> is implemented as Singleton.
 * That Means it can be used in a user context or in a client context without
 * further synchronization
 */
public abstract class ClientDataReset {

	private static final String IMPLEMENTOR_PROPERTY_KEY = "MobileEngine.Services.Implementation.ClientDataReset";
	
	private static ClientDataReset instance;
    static Class clientDataResetClass;
	
	static {
      // The static initializer locks on the ClientDataReset Class object while it fetches the
      // singleton, and the instance is fixed once the class is loaded.
      synchronized( clientDataResetClass==null ? (clientDataResetClass=loadClass("com.sap.ip.me.api.services.ClientDataReset")):clientDataResetClass){
		// If the configured object is not a ClientDataReset, the cast fails and class
		// initialization ends with ExceptionInInitializerError.
		instance = (ClientDataReset) Configuration.getInstance().
		    					getSingletonInstanceForType(IMPLEMENTOR_PROPERTY_KEY);
      }
	}
	
	/**
	 * Get the single instance from the ClientDataReset. The ClientDataReset
	 * instance will depend on the configuration value for the  key
	 * <code>MobileEngine.Services.Implementation.ClientDataReset</code>.
	 * The value of this key usually will be something like 
	 * <code>com.mycompany.ClientDataResetTCPIP2</code>.
	 * 
	 * @return the instance of the ClientDataReset
	 */
	public static ClientDataReset getInstance() {
		// The field is set only in the static initializer, so every call returns the same object.
		return instance;
	}
	
	/**
	 * Deletes all client data and generates a new ClientId. The new ClientId
	 * will be generated during the next Application State. Therefore the
	 * current Application must end by first calling 
	 * {@link ApplicationLifecycle#stopApplication(boolean)} and then destroying 
	 * the JVM with {@link ApplicationLifecycle#destroyApplication(boolean)}.
	 * During the next Application State the <code>ClientId</code> must be
	 * removed from the <code>Configuration</code> and a new  
	 * <code>ClientId</code> must be generated.
	 */
	public abstract void performReset();

    /**
     * This turns the checked ClassNotFoundException into an unchecked error, so it can be used
     * inside the synchronized expression.
     */
    static Class loadClass(String className) {
      try{
        return Class.forName(className);
      }catch(ClassNotFoundException e){
        throw new NoClassDefFoundError(e.getMessage());
      }
    }

}
