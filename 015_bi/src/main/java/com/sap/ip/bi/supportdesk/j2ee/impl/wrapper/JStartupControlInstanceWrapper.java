package com.sap.ip.bi.supportdesk.j2ee.impl.wrapper;

import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.lang.reflect.Method;

public class JStartupControlInstanceWrapper extends ContainerObjectWrapper {

    /**
     *  Constructor
     * 
     *  @param wrappedObject  object of the class com.sap.bc.proj.jstartup.api.JStartupControlInstance
     */
    public JStartupControlInstanceWrapper(Object wrappedObject) {
        super("com.sap.bc.proj.jstartup.api.JStartupControlInstance", wrappedObject);
    }

    /**
     *  Returns the instance name.
     */
    public String getName() {
        return invokeStringGetter("getName");
    }

    /**
     *  Returns the name of the SAP system.
     */
    public String getSAPSystemName() {
        return invokeStringGetter("getSAPSystemName");
    }

    /**
     *  Returns the number of the SAP system.
     */
    public String getSAPSystem() {
        return invokeStringGetter("getSAPSystem");
    }

    /**
     *  Returns the message server host.
     */
    public String getMSHost() {
        return invokeStringGetter("getMSHost");
    }

    /**
     *  Returns the message server port.
     */
    public String getMSPort() {
        return invokeStringGetter("getMSPort");
    }

    /**
     *  Returns the process id (PID) of this instance.
     */
    public long getPID() {
        // The wrapped getPID must be declared long. Any other type fails the cast in
        // invokeLongGetter.
        return invokeLongGetter("getPID");
    }

    /**
     *  Returns the state of the instance.
     */
    public int getState() {
        // The numeric state is returned unmapped, unlike JStartupClusterInstanceWrapper.getState.
        // The text form comes from getStateString.
        return invokeIntGetter("getState");
    }

    /**
     *  Returns the state of the instance as text.
     */
    public String getStateString() {
        return invokeStringGetter("getStateString");
    }

    /**
     *  Returns all processes of this instance.
     */
    public JStartupControlProcessWrapper[] getProcesses() {
        try {
            Method getProcessesMethod = getWrappedClass().getMethod("getProcesses", null);
            // An empty array gives an empty result. Each element is wrapped as a
            // JStartupControlProcess, which loads that class once per element.
            Object[] controlProcessObjects = (Object[])getProcessesMethod.invoke(getWrappedObject(), null);
            int processNumber = controlProcessObjects.length;
            JStartupControlProcessWrapper[] controlProcessWrappers = new JStartupControlProcessWrapper[processNumber];
            for (int ii = 0; ii < processNumber; ii++) {
                controlProcessWrappers[ii] = new JStartupControlProcessWrapper(controlProcessObjects[ii]);
            }
            return controlProcessWrappers;
        } catch (Exception e) {
            throw new PortalRuntimeException("Error while reading JStartup information.", e);
        }
    }
}
