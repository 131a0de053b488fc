/*
 * Client proxy for three remote functions, getlist, update and delete, exposed as one port type.
 * The static descriptor maps each function name to its Java method name and to its input, output
 * and fault classes, and every instance hands that descriptor and the generation info to
 * AbstractProxy. Each call method passes its input and an empty output object to send$. It then
 * narrows any application fault to the function's own fault type and checks that the result has
 * the expected output class before returning it.
 */
package com.sap.ip.me.webconsole.proxy.msd;

import com.sap.aii.proxy.framework.core.AbstractProxy;
import com.sap.aii.proxy.framework.core.ApplicationFaultException;
import com.sap.aii.proxy.framework.core.BaseProxyDescriptor;
import com.sap.aii.proxy.framework.core.BaseProxyDescriptorFactory;
import com.sap.aii.proxy.framework.core.BaseType;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.SystemFaultException;

public class RemoteFunctions_PortType extends AbstractProxy {
    /**
     * Caches this class's Class object so that the descriptor expression below looks it up by name
     * only once.
     */
    static Class class$remoteFunctionsPortTypeClass;
    /**
     * Each of the three entries has four rows: the RFC name, Java method name and RFC name again;
     * the input message name and class; the output message name and class; the exception message
     * name, fault exception class and fault class.
     */
    private static final BaseProxyDescriptor staticDescriptor = BaseProxyDescriptorFactory.createNewBaseProxyDescriptor(
            "urn:sap-com:document:sap:rfc:functions:RemoteFunctions.PortType",
            new String[][][] {
                { { "ME_JSP_SMOMO_MSD_UPDATE", "me_Jsp_Smomo_Msd_Update", "ME_JSP_SMOMO_MSD_UPDATE" },
                    { "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_MSD_UPDATE.Input",
                        "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Update_Input" },
                    { "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_MSD_UPDATE.Output",
                        "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Update_Output" },
                    { "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_MSD_UPDATE.Exception",
                        "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Update_FaultException",
                        "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Update_Fault" } },
                { { "ME_JSP_SMOMO_MSD_DELETE", "me_Jsp_Smomo_Msd_Delete", "ME_JSP_SMOMO_MSD_DELETE" },
                    { "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_MSD_DELETE.Input",
                        "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Delete_Input" },
                    { "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_MSD_DELETE.Output",
                        "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Delete_Output" },
                    { "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_MSD_DELETE.Exception",
                        "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Delete_FaultException",
                        "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Delete_Fault" } },
                { { "ME_JSP_SMOMO_MSD_GETLIST", "me_Jsp_Smomo_Msd_Getlist", "ME_JSP_SMOMO_MSD_GETLIST" },
                    { "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_MSD_GETLIST.Input",
                        "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Getlist_Input" },
                    { "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_MSD_GETLIST.Output",
                        "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Getlist_Output" },
                    { "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_MSD_GETLIST.Exception",
                        "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Getlist_FaultException",
                        "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Getlist_Fault" } } },
            1, (class$remoteFunctionsPortTypeClass == null
            ? (class$remoteFunctionsPortTypeClass =
                class$("com.sap.ip.me.webconsole.proxy.msd.RemoteFunctions_PortType"))
            : class$remoteFunctionsPortTypeClass));
    /**
     * Shared by every instance and passed to the superclass together with the descriptor.
     */
    private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1042198533173L);

    public RemoteFunctions_PortType() {
        super(staticDescriptor, staticGenerationInfo, 1);
    }

    /**
     * Calls ME_JSP_SMOMO_MSD_GETLIST; SystemFaultException is not caught here and reaches the
     * caller unchanged.
     */
    public Me_Jsp_Smomo_Msd_Getlist_Output me_Jsp_Smomo_Msd_Getlist(
            Me_Jsp_Smomo_Msd_Getlist_Input input)
            throws SystemFaultException, ApplicationFaultException, Me_Jsp_Smomo_Msd_Getlist_FaultException {
        BaseType result = null;
        try {
            // The namespace, port type and operation name match the GETLIST entry in the
            // descriptor; a fresh, empty output object goes along with the input.
            result = send$(input, "urn:sap-com:document:sap:rfc:functions",
                "RemoteFunctions.PortType", "ME_JSP_SMOMO_MSD_GETLIST",
                new Me_Jsp_Smomo_Msd_Getlist_Output());
        } catch (ApplicationFaultException appFaultException) {
            // Only this operation's own fault exception is rethrown as is; any other application
            // fault is wrapped in a new one with the message "Wrong Exceptiontype" and the
            // original passed along.
            if (!(appFaultException instanceof Me_Jsp_Smomo_Msd_Getlist_FaultException)) {
                throw createNewApplicationFaultException$("Wrong Exceptiontype", appFaultException);
            }
            throw ((Me_Jsp_Smomo_Msd_Getlist_FaultException) appFaultException);
        }
        // A null result stays null and is returned as null, while a non-null result of another
        // class fails the check below.
        Me_Jsp_Smomo_Msd_Getlist_Output methodResult = (result instanceof Me_Jsp_Smomo_Msd_Getlist_Output ? (Me_Jsp_Smomo_Msd_Getlist_Output) result : null);
        if ((result != null) && (methodResult == null)) {
            // The message names the class actually received, e.g. "Wrong Resulttype (found: X)"
            // for a result of class X.
            throw createNewApplicationFaultException$("Wrong Resulttype (found: " + result.getClass().getName() + ")", null);
        }
        return methodResult;
    }

    /**
     * Calls ME_JSP_SMOMO_MSD_UPDATE, following the same send, fault-narrowing and result-check
     * steps as the getlist method.
     */
    public Me_Jsp_Smomo_Msd_Update_Output me_Jsp_Smomo_Msd_Update(
            Me_Jsp_Smomo_Msd_Update_Input input)
            throws SystemFaultException, ApplicationFaultException, Me_Jsp_Smomo_Msd_Update_FaultException {
        BaseType result = null;
        try {
            result = send$(input, "urn:sap-com:document:sap:rfc:functions",
                "RemoteFunctions.PortType", "ME_JSP_SMOMO_MSD_UPDATE",
                new Me_Jsp_Smomo_Msd_Update_Output());
        } catch (ApplicationFaultException appFaultException) {
            // Any application fault other than the update fault exception is wrapped rather than
            // rethrown.
            if (!(appFaultException instanceof Me_Jsp_Smomo_Msd_Update_FaultException)) {
                throw createNewApplicationFaultException$("Wrong Exceptiontype", appFaultException);
            }
            throw ((Me_Jsp_Smomo_Msd_Update_FaultException) appFaultException);
        }
        // Null passes through as null, and a wrong non-null type is rejected below.
        Me_Jsp_Smomo_Msd_Update_Output methodResult = (result instanceof Me_Jsp_Smomo_Msd_Update_Output ? (Me_Jsp_Smomo_Msd_Update_Output) result : null);
        if ((result != null) && (methodResult == null)) {
            throw createNewApplicationFaultException$("Wrong Resulttype (found: " + result.getClass().getName() + ")", null);
        }
        return methodResult;
    }

    /**
     * Calls ME_JSP_SMOMO_MSD_DELETE, following the same send, fault-narrowing and result-check
     * steps as the other two operations.
     */
    public Me_Jsp_Smomo_Msd_Delete_Output me_Jsp_Smomo_Msd_Delete(
            Me_Jsp_Smomo_Msd_Delete_Input input)
            throws SystemFaultException, ApplicationFaultException, Me_Jsp_Smomo_Msd_Delete_FaultException {
        BaseType result = null;
        try {
            result = send$(input, "urn:sap-com:document:sap:rfc:functions",
                "RemoteFunctions.PortType", "ME_JSP_SMOMO_MSD_DELETE",
                new Me_Jsp_Smomo_Msd_Delete_Output());
        } catch (ApplicationFaultException appFaultException) {
            // Any application fault other than the delete fault exception is wrapped rather than
            // rethrown.
            if (!(appFaultException instanceof Me_Jsp_Smomo_Msd_Delete_FaultException)) {
                throw createNewApplicationFaultException$("Wrong Exceptiontype", appFaultException);
            }
            throw ((Me_Jsp_Smomo_Msd_Delete_FaultException) appFaultException);
        }
        // Null passes through as null, and a wrong non-null type is rejected below.
        Me_Jsp_Smomo_Msd_Delete_Output methodResult = (result instanceof Me_Jsp_Smomo_Msd_Delete_Output ? (Me_Jsp_Smomo_Msd_Delete_Output) result : null);
        if ((result != null) && (methodResult == null)) {
            throw createNewApplicationFaultException$("Wrong Resulttype (found: " + result.getClass().getName() + ")", null);
        }
        return methodResult;
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, so the lookup can sit
     * inside the static field initializer above.
     */
    static Class class$(String string) {
        try {
            return Class.forName(string);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
}
