package com.ixnolor.meLib.customerExit;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.ui.microits.IContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

public class CustomerExitAgent {

    private static final String _EXIT_DIRECTORY = "c_exits";

    /**
     * One agent per properties-file name, kept for the life of the class. The file is read only
     * when the agent is first created, so later edits to it are not picked up.
     */
    private static final Hashtable _INSTANCES_FOR_PROP_FILES = new Hashtable();

    private Hashtable _exitInstances;

	/**
	 * Constructor
	 */
    private CustomerExitAgent(String iPropsFileName) {
		_exitInstances = new Hashtable();
		_readData(iPropsFileName);
	}

	/**
	 * Get an Instance of the CustomerExitAgent; as input use the properties-file name which contains the exit-class-mapping.
	 * If the agent with that properies-file already exists - this instance will be returned, otherwise and new instance will be created.
	 * @param iPropsFileName The name of the properties-file - NOT the complete path; it should be placed in the "c_exits"-directory underneath
	 * wwwroot/me/.
	 * @return an instance of CustomerExitAgent to be used.
	 */
    public static CustomerExitAgent createInstance(String iPropsFileName) {
        // A name seen before returns the existing agent without reading the file again.
        CustomerExitAgent rAgent = (CustomerExitAgent) _INSTANCES_FOR_PROP_FILES.get(iPropsFileName);
		if (rAgent == null) {
    		rAgent = new CustomerExitAgent(iPropsFileName);
    		_INSTANCES_FOR_PROP_FILES.put(iPropsFileName, rAgent);
		}
	    return rAgent;
	}


	/**
	 * Return an instance of an exit of one application related (in contradiction to a Generic-MI-LITS-exit)
	 * @param iExitPos - exit-signitue
	 * @return - exit instance. Can be an implemenation of
	 * 				  - ILitsCustomerExit
	 *                - ICustomerExit
	 *         or any object, that is registered.
	 */
    public Object getAppSpecificExit(String iExitPos) {
    	// Null when nothing is registered for the position.
    	return _exitInstances.get(iExitPos);
    }

	/**
	 * call an ILitsCustomerExit
	 * @param iExitPos - unique position in LITS on that the exit will be called
	 * @param iContext - LITS-Position-Context at the position of the CustomerExitAgent can be located
	 * @param iInputParam - Param for the exit
	 * @return the exit allows to return an object
	 */
	public Object callLitsExit(String iExitPos, IContext iContext, Object iInputParam, String iClassType) {
		return _callExit(iExitPos, iContext, new Object[]{iInputParam}, iClassType);
	}

	/**
	 * call an ILitsCustomerExit
	 * @param iExitPos - unique position in LITS on that the exit will be called
	 * @param iContext - LITS-Position-Context at the position of the CustomerExitAgent can be located
	 * @param iInputParams - Params for the exit
	 * @return the exit allows to return an object
	 */
	public Object callLitsExit(String iExitPos, IContext iContext, Object[] iInputParams,  String iClassType) {
		return _callExit(iExitPos, iContext, iInputParams, iClassType);
	}

	/**
	 * call an ICustomerExit
	 * @param iExitPos - unique position in LITS on that the exit will be called
	 * @param iInputParam - Param for the exit
	 * @return the exit allows to return an object
	 */
	public Object callExit(String iExitPos, Object iInputParam, String iClassType) {
		// ICustomerExit implementations receive no context, so null is passed.
		return _callExit(iExitPos, null, new Object[]{iInputParam}, iClassType);
	}

	/**
	 * call an ICustomerExit
	 * @param iExitPos - unique position in LITS on that the exit will be called
	 * @param iInputParam - Params for the exit
	 * @return the exit allows to return an object
	 */
	public Object callExit(String iExitPos, Object[] iInputParam, String iClassType) {
		return _callExit(iExitPos, null, iInputParam, iClassType);
	}

	/**
	 * Retur true if an exit is registered for given exit position
	 */
    public boolean hasExit(String iExitPos) {
    	// A null position reports false instead of reaching Hashtable.get, which throws on a null
    	// key.
    	return (iExitPos != null) && (_exitInstances.get(iExitPos) != null);
    }

	private Object _callExit(String iExitPos, IContext iContext, Object[] iInputParams, String iClassType) {
		if (iExitPos != null) {
    		Object exit = _exitInstances.get(iExitPos);
        	if (exit != null) {
            	Object obj = null;
            	// ILitsCustomerExit is tested first, so an exit implementing both interfaces is
            	// always called with the context. A registered object of neither type yields null.
            	if (exit instanceof ILitsCustomerExit) {
            		// Any Throwable from the exit is logged and swallowed, and the caller then
            		// gets null, the same as when the exit returns nothing.
            		try {
						obj = ((ILitsCustomerExit) exit).callExit(iExitPos, iContext, iInputParams);
					} catch (Throwable t) {
		                 Trace.getInstance("MI/MicroITS").logException(t);
		            }
    			} else if (exit instanceof ICustomerExit) {
            		try {
						obj = ((ICustomerExit) exit).callExit(iExitPos, iInputParams);
					} catch (Throwable t) {
		                 Trace.getInstance("MI/MicroITS").logException(t);
		            }
    			}
				// A result that is not an instance of iClassType is dropped, and null is returned.
				if (_checkReturnClassType(obj, iClassType)) {
					return obj;
				} else {
					return null;
				}
    		}
		}
		return null;
	}


	private boolean _checkReturnClassType(Object iObject, String iClassType) {
		// Null always passes, so a null result never needs iClassType to be loadable.
		if (iObject == null) {
			return true;
		}
		try {
			// iClassType must be a fully qualified class name; if it cannot be found, the failure
			// is logged and the result rejected.
			Class clazz = Class.forName(iClassType);
			return clazz.isInstance(iObject);
		} catch (ClassNotFoundException e) {
            Trace.getInstance("MI/MicroITS").logException(e);
		}
		return false;
	}

    /**
       Reads the exit information from the properties file.
     */
    private void _readData(String iPropsFileName) {
        Properties properties = new Properties();

		try {

       		StringBuffer fileLocationBuffer = new StringBuffer(Configuration.getInstance().getProperty("MobileEngine.Runtime.WwwRoot"));
       		// Example: with WwwRoot "/mi/wwwroot" and file "exits.properties" on a system using
       		// "/", the path is "/mi/wwwroot/me/c_exits/exits.properties".
       		fileLocationBuffer.append(File.separator).append("me").append(File.separator).append(_EXIT_DIRECTORY).append(File.separator).append(iPropsFileName);
	        String fileLocation = fileLocationBuffer.toString();

	        FileInputStream fileIn = new FileInputStream(fileLocation);
	        properties.load(fileIn);

	        fileIn.close();

        } catch (FileNotFoundException e) {
            Trace.getInstance("MI/MicroITS").logException(e);

        } catch (Throwable t) {
            Trace.getInstance("MI/MicroITS").logException(t);
        }

        // Also reached after a failed load; the properties are then empty, and the agent has no
        // exits.
        Enumeration propNames = properties.propertyNames();
		while (propNames.hasMoreElements()) {
			String propName = (String) propNames.nextElement();
			String propValue = properties.getProperty(propName);

			// Each key is an exit position and each value a class name. Blank values leave the
			// position unregistered.
			if ((propValue != null) && (propValue.trim().length() > 0)) {
				try {
					Class clazz = Class.forName(propValue);
					try {
						// Exit classes need a public no-argument constructor; without one the
						// entry is logged and skipped.
						Constructor constr = clazz.getConstructor(new Class[]{});
						try {
							// One instance per position, created here and shared by every later
							// call.
							Object exit = constr.newInstance(new Object[0]);
			    			_exitInstances.put(propName, exit);
						} catch (Throwable t) {
							// Only ClassCastException is logged; any other failure while
							// instantiating skips the entry without a trace.
							if (t instanceof ClassCastException) {
            					Trace.getInstance("MI/MicroITS").logException(t);
							}
						}
					} catch (NoSuchMethodException e) {
            			Trace.getInstance("MI/MicroITS").logException(e);
					}
				} catch (ClassNotFoundException e) {
	    			Trace.getInstance("MI/MicroITS").logException(e);
				}

			}

		}
    }
}
