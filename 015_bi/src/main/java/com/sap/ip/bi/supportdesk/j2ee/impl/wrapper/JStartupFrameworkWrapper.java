package com.sap.ip.bi.supportdesk.j2ee.impl.wrapper;

import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.lang.reflect.Method;

public class JStartupFrameworkWrapper {

    /**
     *  Returns the parameter with the specified name.
     *
     *  @param paramName  Name of the required parameter.
     *  @return Parameter value.
     */
    public static final String getParam(String paramName) {
        // The class and method are looked up on every call, and getParam is invoked statically. A
        // missing class or a non-String result becomes a PortalRuntimeException, while a null
        // result is returned as null.
        try {
            Class jStartupFrameworkClass = Class.forName("com.sap.bc.proj.jstartup.JStartupFramework");
            Method getParamMethod = jStartupFrameworkClass.getMethod("getParam", new Class[] {String.class});
            String result = (String)getParamMethod.invoke(null, new Object[] {paramName});
            return result;
        } catch (Exception e) {
            throw new PortalRuntimeException("Error during JStartup access.", e);
        }
    }
}
