package com.sap.ip.bi.supportdesk.j2ee.impl.wrapper;

import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.lang.reflect.Method;

public class JStartupClusterInstanceWrapper extends ContainerObjectWrapper {

    /**
     *  Constructor
     * 
     *  @param wrappedObject  object of the class com.sap.bc.proj.jstartup.api.JStartupClusterInstance
     */
    public JStartupClusterInstanceWrapper(Object wrappedObject) {
        super("com.sap.bc.proj.jstartup.api.JStartupClusterInstance", wrappedObject);
    }

    /**
     *  Returns the name of the instance.
     */
    public String getName() {
        return invokeStringGetter("getName");
    }

    /**
     *  Returns the name of the host where the instance is running.
     */
    public String getHost() {
        return invokeStringGetter("getHost");
    }

    /**
     *  Returns the ip-address of the host where the instance is running.
     */
    public String getHostAddress() {
        return invokeStringGetter("getHostAddress");
    }

    /**
     *  Returns the message type.
     *  <br>
     *  Possible values: unknown, JControl, Monitor
     */
    public String getMessageType() {
        // The raw code is a byte. Only 1 and 2 have names; every other value maps to "unknown".
        byte messageType = invokeByteGetter("getMessageType");
        switch (messageType) {
            case 1 :
                {
                    return "JControl";
                }
            case 2 :
                {
                    return "Monitor";
                }
            default :
                {
                    return "unknown";
                }
        }
    }

    /**
     *  Returns the state of the instance.
     */
    public String getState() {
        // Codes 0 to 8 have texts. Any other value, including negative bytes, maps to "unknown".
        byte state = invokeByteGetter("getState");
        switch (state) {
            case 0 :
                {
                    return "Initial";
                }
            case 1 :
                {
                    return "Bootstrapping";
                }
            case 2 :
                {
                    return "Connecting to message server";
                }
            case 3 :
                {
                    return "Starting the instance";
                }
            case 4 :
                {
                    return "At least one node running";
                }
            case 5 :
                {
                    return "Running";
                }
            case 6 :
                {
                    return "Stopping";
                }
            case 7 :
                {
                    return "Stopped";
                }
            case 8 :
                {
                    return "Waiting for restart";
                }
            default :
                {
                    return "unknown";
                }
        }
    }

    /**
     *  Returns the JStartupControlInstance of this instance, or null if there is none.
     */
    public JStartupControlInstanceWrapper getControlInstance() {
        try {
            // The method is looked up on JStartupClusterInstance. A null control instance is
            // passed on as null rather than wrapped, so callers must check for it.
            Method getControlInstanceMethod = getWrappedClass().getMethod("getControlInstance", null);
            Object controlInstance = getControlInstanceMethod.invoke(getWrappedObject(), null);
            if (controlInstance == null) {
                return null;
            } else {
                JStartupControlInstanceWrapper jStartupControlInstanceWrapper =
                        new JStartupControlInstanceWrapper(controlInstance);
                return jStartupControlInstanceWrapper;
            }
        } catch (Exception e) {
            throw new PortalRuntimeException("Error while reading JStartup information.", e);
        }
    }

	/**
	 *  Returns a string representation of this instance.
	 */
	public String toString() {
		// Each part is a separate reflective call, so a failure in any getter makes toString throw
		// instead of returning partial text. A typical result is "JControl - name - Running".
		String result = getMessageType() + " - " + getName() + " - " + getState();
		return result;
	}
}
