/*
 * Presents one process of a control instance as values ready for display. Most getters pass ints,
 * longs and strings through the typed helpers of ContainerObjectWrapper. The type and the two
 * debug getters turn numeric codes into text. Each call goes to the wrapped object again, so
 * results reflect it at that moment.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl.wrapper;

public class JStartupControlProcessWrapper extends ContainerObjectWrapper {

    /**
     *  Constructor
     * 
     *  @param wrappedObject  object of the class com.sap.bc.proj.jstartup.api.JStartupControlProcess
     */
    public JStartupControlProcessWrapper(Object wrappedObject) {
        super("com.sap.bc.proj.jstartup.api.JStartupControlProcess", wrappedObject);
    }

    public String getName() {
        return invokeStringGetter("getName");
    }

    /**
     * Codes 1 to 7 map to names, while 0 and any other code, such as 9, give "unknown".
     */
    public String getType() {
        // invokeIntGetter casts the boxed result to Integer, so a wrapped method returning another
        // type fails with PortalRuntimeException.
        int type = invokeIntGetter("getType");
        switch (type) {
            case 0 :
                {
                    return "unknown";
                }
            case 1 :
                {
                    return "Bootstrap";
                }
            case 2 :
                {
                    return "Dispatcher";
                }
            case 3 :
                {
                    return "Server";
                }
            case 4 :
                {
                    return "SDM";
                }
            case 5 :
                {
                    return "ICM";
                }
            case 6 :
                {
                    return "Gateway";
                }
            case 7 :
                {
                    return "DProxy";
                }
            default :
                {
                    return "unknown";
                }
        }
    }

    public long getPID() {
        return invokeLongGetter("getPID");
    }

    /**
     * Reads getStateString, so this returns text, unlike JStartupControlInstanceWrapper.getState,
     * which returns the int code.
     */
    public String getState() {
        return invokeStringGetter("getStateString");
    }

    public int getHttpPort() {
        return invokeIntGetter("getHttpPort");
    }

    public int getHttpsPort() {
        return invokeIntGetter("getHttpsPort");
    }

    public int getP4Port() {
        return invokeIntGetter("getP4Port");
    }

    public int getTelnetPort() {
        return invokeIntGetter("getTelnetPort");
    }

    public int getSDMPort() {
        return invokeIntGetter("getSDMPort");
    }

    /**
     * 0 gives "no" and 1 gives "yes"; any other value, such as 2 or -1, gives "unknown".
     */
    public String getDebuggable() {
        int debuggable = invokeIntGetter("getDebuggable");
        if (debuggable == 0) {
            return "no";
        } else if (debuggable == 1) {
            return "yes";
        } else {
            return "unknown";
        }
    }

    /**
     * Uses the same 0, 1 and other mapping as getDebuggable.
     */
    public String getDebugMode() {
        int debugMode = invokeIntGetter("getDebugMode");
        if (debugMode == 0) {
            return "no";
        } else if (debugMode == 1) {
            return "yes";
        } else {
            return "unknown";
        }
    }

    public int getDebugPort() {
        return invokeIntGetter("getDebugPort");
    }

    public int getClusterId() {
        return invokeIntGetter("getClusterId");
    }

    public int getRestartCount() {
        return invokeIntGetter("getRestartCount");
    }

    public int getErrorCount() {
        return invokeIntGetter("getErrorCount");
    }

    /**
     * Goes through the boolean getter helper, so dumpStackTrace is called with no arguments and
     * its Boolean result is unboxed; a null result fails with PortalRuntimeException.
     */
    public boolean dumpStackTrace() {
        return invokeBooleanGetter("dumpStackTrace");
    }
}
