/*
 * Agent that reads and writes system registry keys through native methods in a library named
 * "agent", loaded from the installation's bin directory when the class is loaded. The public
 * setRegistryKey and getRegistryValue methods add the key and value lengths and call the private
 * native versions. getPropertyValues reads every registered GET parameter as a registry key.
 * doSetProperty stores a value as an integer when the whole string parses as an int, and as a
 * string otherwise.
 */
package com.sap.ip.me.services.os;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This agent reads and writes keys of the system registry through native code.
 */
public class RegistryAgent extends AbstractAgent {
   
	/**
	 * static initializer for JNI interface
	 */
  static {
      try {
          // System.mapLibraryName turns "agent" into the platform file name, for example agent.dll
          // on Windows or libagent.so on Linux.
          String nativeLibName = Configuration.getInstallationDirectory() + "/bin/" + System.mapLibraryName("agent");
          System.load(nativeLibName);
      }
      catch (UnsatisfiedLinkError e) {
          // If loading fails, the error goes to errorNativeLibrary with this class object. The
          // class object is looked up once through classForName and then kept in
          // registryAgentClass.
          errorNativeLibrary(
	                          (RegistryAgent.registryAgentClass == null)
	                          ? (registryAgentClass = classForName("com.sap.ip.me.services.os.RegistryAgent"))
	                          : RegistryAgent.registryAgentClass);
      }
  }
	
  /**
   * Returns the name of the registry agent
   * 
   * @return name of the agent
   */
  public String getName() {
    return "REGISTRY";
  }
  
  /**
   * Retrieves values from all registered GET properties of the agent
   * 
   * @return Array of PropertyValues
   */
  public AgentPropertyValue[] getPropertyValues() {
      int index = 0;
      Vector getParameters = getGetParameters();
      // The array is sized to the number of GET parameters and is filled in the order the
      // enumeration yields them.
      AgentPropertyValue[] result = new AgentPropertyValue[getParameters.size()];
      
      Enumeration keys = getParameters.elements();
      String key = "";
      String value = "";
      
      while (keys.hasMoreElements()) {
          key = (String) keys.nextElement();
          
					Trace.getInstance("MI/Services/Os").log(90, "Registry agent starting to retrieve registry value " + key);
          try {
              // RegistryValue.toString gives the decimal number for DWORD values, the text for
              // STRING values, and a fixed message for any other type, so an unsupported type does
              // not fail here.
              value = getRegistryValue(key).toString();
          }
          catch (Throwable ae) {
              Trace.getInstance("MI/Services/Os").log(50, "Registry agent failed to retrieve value for registry key " + key);
              // A failure on any single key drops the values already read and returns an empty
              // array. The result is all keys or none.
              return AgentPropertyValue.nullArray;
          }
          result[index++] = new AgentPropertyValue(key, value);      
      }
      return result;
  }
	
  
  /**
   * Sets the string value of a registry key.
   * 
   * @param aKeyName key name to be set
   * @param aKeyValue value to be set
   * @throws AgentException if key could not be set
   */  
  public void setRegistryKey(String aKeyName, String aKeyValue) 
    throws AgentException {
  	
  	// The lengths passed are Java char counts of the name and the value.
  	setRegistryKey(aKeyName, aKeyValue, aKeyName.length(), aKeyValue.length());
  }

  /**
   * Sets the integer value of a registry key.
   * 
   * @param aKeyValue value to be set
   * @param aKeyName key name to be set
   * @throws AgentException if key could not be set
   */  
  public void setRegistryKey(int aKeyValue, String aKeyName) throws AgentException {
  	
  	setRegistryKey(aKeyValue, aKeyName, aKeyName.length());
  }

  /**
   * Reads a key from the system registry.
   * 
   * @param aKeyName name of registry key to be retrieved
   * @return value stored in registry key
   * @throws AgentException if key could not be read
   */
  public RegistryValue getRegistryValue(String aKeyName) throws AgentException {
  	// The native call receives the name length in chars next to the name.
  	return getRegistryValue(aKeyName, aKeyName.length());
  }

  /**
   * Sets the string value of a registry key.
   * 
   * @param aKeyName key name to be set
   * @param aKeyValue value to be set
   * @param aNameLength length of the key name
   * @param aValueLength length of the value
   * @throws AgentException if key could not be set
   */  
  private native void setRegistryKey(String aKeyName, 
                                     String aKeyValue, 
                                     int aNameLength,
                                     int aValueLength) throws AgentException;  

  /**
   * Sets the integer value of a registry key.
   * 
   * @param aKeyValue value to be set
   * @param aKeyName key name to be set
   * @param aKeyLength length of the key name
   * @throws AgentException if key could not be set
   */  
  private native void setRegistryKey(int aKeyValue, String aKeyName, int aKeyLength) 
    throws AgentException;  
  
  /**
 	 * Reads a key from the system registry.
 	 * 
   * @param aKeyName name of registry key to be retrieved
   * @param aKeyLength length of the key name
   * @return value stored in registry key
   * @throws AgentException if key could not be read
   */
  private native RegistryValue getRegistryValue(String aKeyName,
  																							int aKeyLength) throws AgentException;

  /**
	 * Set a configuration property item of this agent.
	 * 
	 * @param aKeyName key name of the property.
	 * @param aKeyValue value name of the property.
	 */  
  void doSetProperty(String aKeyName, String aKeyValue) throws Throwable {
      try {
          // A string such as "42" or "-7" takes the integer path, while "4x", "" or a number
          // outside the int range is stored as a string. toInt cannot return its -1 fallback here,
          // because isInt has already accepted the same string.
          if(isInt(aKeyValue))
              setRegistryKey(toInt(aKeyValue), aKeyName);
          else
              setRegistryKey(aKeyName, aKeyValue);
      }
      catch (UnsatisfiedLinkError e) {
          // Raised when the native library was not loaded, which the static initializer allows to
          // happen.
          errorNativeLibrary(this.getClass());
      }
  }
  

	/**
	 * This method converts a String representing an int to a primitive int value.
	 * 
	 * @param aString the String representation of an int value
	 * @return the primitive int value if a valid int is contained in the String
	 * and -1 in all other cases 
	 */
  private int toInt(String aString) {
      try {
          return Integer.parseInt(aString);
      }
      catch (NumberFormatException nfe) {
          // The -1 fallback cannot be told apart from a real "-1", so this method is only
          // meaningful after isInt has returned true.
          return -1;
      }
  }

	/**
	 * This method looks whether a String contains a valid representation of a
	 * signed int value.
	 * 
	 * @param aString the String representation of an int value
	 * @return the boolean flag indicating whether the String can be parsed
	 * into an int value. 
	 */
  private boolean isInt(String aString) {
      try {
          Integer.parseInt(aString);
					// If an Exception is thrown by Integer.parseInt() the next line gets not hit
					// and false is returned, otherwise we return true in case of success.
          return true;
      }
      catch (NumberFormatException nfe) {
          return false;
      }
  }
  
    /**
     * Holds the class object for the static initializer's error report; it stays null until
     * classForName first fills it.
     */
    static Class registryAgentClass;
    static Class classForName(String name) {
    	try {
    		return Class.forName(name);
    	} catch(ClassNotFoundException e) {
    		// Turns the checked ClassNotFoundException into an Error, so the static initializer
    		// can call this method without a try block.
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }
}
