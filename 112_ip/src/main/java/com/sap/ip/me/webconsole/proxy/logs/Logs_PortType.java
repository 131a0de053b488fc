/*
 * Sends three remote function requests through the proxy base class and returns typed replies. A
 * static descriptor pairs each operation name with the class names of its input and output types.
 * The constructor hands that descriptor and the generation info to the base class. Each request
 * method passes its input, the namespace, the port type name, the operation name and a new empty
 * output object to send$, then checks the reply's class before returning it.
 */
package com.sap.ip.me.webconsole.proxy.logs;

import com.sap.aii.proxy.framework.core.AbstractProxy;
import com.sap.aii.proxy.framework.core.ApplicationFaultException;
import com.sap.aii.proxy.framework.core.BaseProxyDescriptor;
import com.sap.aii.proxy.framework.core.BaseProxyDescriptorFactory;
import com.sap.aii.proxy.framework.core.BaseType;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.SystemFaultException;

/**
 * The descriptor initializer below reads and fills the static field logsPortTypeClass before that
 * field's declaration is reached; because the declaration has no initializer, the cached value
 * survives class initialization, whereas adding one such as "= null" would reset it afterwards.
 */
public class Logs_PortType extends AbstractProxy {

    /**
     * The descriptor class for web service proxies
     */
    private final static BaseProxyDescriptor staticDescriptor = 

    BaseProxyDescriptorFactory.createNewBaseProxyDescriptor("urn:sap-com:document:sap:rfc:functions:Logs.PortType", new String[][][] {{{"ME_DISPLAY_CLIENTLOG", "me_Display_Clientlog", "ME_DISPLAY_CLIENTLOG"}, {"urn:sap-com:document:sap:rfc:functions:ME_DISPLAY_CLIENTLOG.Input", "com.sap.ip.me.webconsole.proxy.logs.Me_Display_Clientlog_Input"}, {"urn:sap-com:document:sap:rfc:functions:ME_DISPLAY_CLIENTLOG.Output", "com.sap.ip.me.webconsole.proxy.logs.Me_Display_Clientlog_Output"}}, {{"WAF_INSTALLATION_LOG_DEL", "waf_Installation_Log_Del", "WAF_INSTALLATION_LOG_DEL"}, {"urn:sap-com:document:sap:rfc:functions:WAF_INSTALLATION_LOG_DEL.Input", "com.sap.ip.me.webconsole.proxy.logs.Waf_Installation_Log_Del_Input"}, {"urn:sap-com:document:sap:rfc:functions:WAF_INSTALLATION_LOG_DEL.Output", "com.sap.ip.me.webconsole.proxy.logs.Waf_Installation_Log_Del_Output"}}, {{"ME_JSP_SMOMO_LOGS_TRACES", "me_Jsp_Smomo_Logs_Traces", "ME_JSP_SMOMO_LOGS_TRACES"}, {"urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_LOGS_TRACES.Input", "com.sap.ip.me.webconsole.proxy.logs.Me_Jsp_Smomo_Logs_Traces_Input"}, {"urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_LOGS_TRACES.Output", "com.sap.ip.me.webconsole.proxy.logs.Me_Jsp_Smomo_Logs_Traces_Output"}}}, 1, (Logs_PortType.logsPortTypeClass == null) ? (Logs_PortType.logsPortTypeClass = classForName("com.sap.ip.me.webconsole.proxy.logs.Logs_PortType")): Logs_PortType.logsPortTypeClass);

    /**
     *  Descriptor that contains some additional generation information 
     */
    private final static GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076326093486L);

    /**
     * Creates a new Logs_PortType object. 
     */
    public Logs_PortType() {
        super(staticDescriptor, staticGenerationInfo, 1);
    }

    // Methods to send the RFC-requests
    public Me_Jsp_Smomo_Logs_Traces_Output me_Jsp_Smomo_Logs_Traces(Me_Jsp_Smomo_Logs_Traces_Input input) throws SystemFaultException, ApplicationFaultException {
        BaseType result = null;
        try {
            // The operation name here is the same one listed in staticDescriptor next to this
            // method's input and output class names, and a new output object is built for every
            // call.
            result = send$(input, "urn:sap-com:document:sap:rfc:functions", "Logs.PortType", "ME_JSP_SMOMO_LOGS_TRACES", new Me_Jsp_Smomo_Logs_Traces_Output());
        } catch (ApplicationFaultException afe) {
            // Any application fault raised by send$ is rethrown as a new fault with the message
            // "Wrong Exceptiontype", with the original fault passed along to it.
            throw createNewApplicationFaultException$("Wrong Exceptiontype", afe);
        }
        // A null result passes this check and is returned to the caller as null; only a non-null
        // result of another class is rejected, and its class name goes into the message.
        if ((result != null) && (!(result instanceof Me_Jsp_Smomo_Logs_Traces_Output))) {
            throw createNewApplicationFaultException$("Wrong Resulttype (found: " + result.getClass().getName() + ")", null);
        }
        return (Me_Jsp_Smomo_Logs_Traces_Output) result;
    }

    // Methods to send the RFC-requests
    public Waf_Installation_Log_Del_Output waf_Installation_Log_Del(Waf_Installation_Log_Del_Input input) throws SystemFaultException, ApplicationFaultException {
        BaseType result = null;
        try {
            // Follows the same pattern as the traces request; only the operation name and the
            // output type differ.
            result = send$(input, "urn:sap-com:document:sap:rfc:functions", "Logs.PortType", "WAF_INSTALLATION_LOG_DEL", new Waf_Installation_Log_Del_Output());
        } catch (ApplicationFaultException afe) {
            throw createNewApplicationFaultException$("Wrong Exceptiontype", afe);
        }
        // As in the other request methods, a null reply is returned unchanged rather than treated
        // as a fault.
        if ((result != null) && (!(result instanceof Waf_Installation_Log_Del_Output))) {
            throw createNewApplicationFaultException$("Wrong Resulttype (found: " + result.getClass().getName() + ")", null);
        }
        return (Waf_Installation_Log_Del_Output) result;
    }

    /**
     * Methods to send the RFC-requests 
     */
    public Me_Display_Clientlog_Output me_Display_Clientlog(Me_Display_Clientlog_Input input) throws SystemFaultException, ApplicationFaultException {
        BaseType result = null;
        try {
            // The operation name ME_DISPLAY_CLIENTLOG matches the first entry of the descriptor
            // table.
            result = send$(input, "urn:sap-com:document:sap:rfc:functions", "Logs.PortType", "ME_DISPLAY_CLIENTLOG", new Me_Display_Clientlog_Output());
        } catch (ApplicationFaultException afe) {
            throw createNewApplicationFaultException$("Wrong Exceptiontype", afe);
        }
        if ((result != null) && (!(result instanceof Me_Display_Clientlog_Output))) {
            throw createNewApplicationFaultException$("Wrong Resulttype (found: " + result.getClass().getName() + ")", null);
        }
        return (Me_Display_Clientlog_Output) result;
    }

    /**
     * Cached Class object of Logs_PortType.
     */
    static Class logsPortTypeClass;

    // Loads a class by name, turning a missing class into a NoClassDefFoundError
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException ex) {
            // Turning the checked ClassNotFoundException into an Error lets this method be called
            // from a static field initializer, which cannot throw checked exceptions.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
