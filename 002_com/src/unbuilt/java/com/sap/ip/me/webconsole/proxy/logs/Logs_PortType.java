/*
 * Client proxy for two remote functions, ME_JSP_SMOMO_LOGS_TRACES and WAF_INSTALLATION_LOG_DEL, on
 * the Logs.PortType port. A static descriptor lists each operation's names, plus the XML type
 * names and Java classes of its input and output. Every instance is built from that descriptor.
 * Each operation method passes its input and a fresh, empty output object to send$. It then
 * rethrows any ApplicationFaultException as a new one, and checks the result's type before
 * returning it.
 */
package com.sap.ip.me.webconsole.proxy.logs;

import com.sap.aii.proxy.framework.core.AbstractProxy;
import com.sap.aii.proxy.framework.core.ApplicationFaultException;
import com.sap.aii.proxy.framework.core.BaseProxyDescriptor;
import com.sap.aii.proxy.framework.core.BaseProxyDescriptorFactory;
import com.sap.aii.proxy.framework.core.BaseType;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.SystemFaultException;

public class Logs_PortType extends AbstractProxy {

    /**
     * Each operation entry has three rows: its names, then its input type name and class, then its
     * output type name and class. The operation strings passed to send$ below are the same strings
     * as the first row.
     */
    private static final BaseProxyDescriptor staticDescriptor =
        BaseProxyDescriptorFactory.createNewBaseProxyDescriptor("urn:sap-com:document:sap:rfc:functions:Logs.PortType",
            new String[][][] {
                {
                {
                "WAF_INSTALLATION_LOG_DEL", "waf_Installation_Log_Del", "WAF_INSTALLATION_LOG_DEL" }, 
                {
                "urn:sap-com:document:sap:rfc:functions:WAF_INSTALLATION_LOG_DEL.Input",
                "com.sap.ip.me.webconsole.proxy.logs.Waf_Installation_Log_Del_Input" }, 
                {
                "urn:sap-com:document:sap:rfc:functions:WAF_INSTALLATION_LOG_DEL.Output",
                "com.sap.ip.me.webconsole.proxy.logs.Waf_Installation_Log_Del_Output" }
            }, 
            {
                {
                "ME_JSP_SMOMO_LOGS_TRACES", "me_Jsp_Smomo_Logs_Traces", "ME_JSP_SMOMO_LOGS_TRACES" }, 
                {
                "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_LOGS_TRACES.Input",
                "com.sap.ip.me.webconsole.proxy.logs.Me_Jsp_Smomo_Logs_Traces_Input" }, 
                {
                "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_LOGS_TRACES.Output",
                "com.sap.ip.me.webconsole.proxy.logs.Me_Jsp_Smomo_Logs_Traces_Output" }
            } 

            }
        , 1,
        (Logs_PortType.logsPortTypeClass !=
         null ? Logs_PortType.logsPortTypeClass :
         (Logs_PortType.logsPortTypeClass =
          classForName("com.sap.ip.me.webconsole.proxy.logs.Logs_PortType"))));

    private static final GenerationInfo staticGenerationInfo =
        new GenerationInfo("1.0", 1043843882259L);
    /**
     * Still null when staticDescriptor is initialized, since that initializer comes first in
     * textual order, so classForName always runs there.
     */
    static Class logsPortTypeClass;

    public Logs_PortType() {
        super(staticDescriptor, staticGenerationInfo, 1);
    }

    public Me_Jsp_Smomo_Logs_Traces_Output me_Jsp_Smomo_Logs_Traces(Me_Jsp_Smomo_Logs_Traces_Input input) throws SystemFaultException, ApplicationFaultException {

        BaseType lv_output;
        lv_output = null;


        try {
            // send$ receives an empty output object; the returned BaseType, not that argument, is
            // what this method checks and returns.
            lv_output =
                send$(input, "urn:sap-com:document:sap:rfc:functions", "Logs.PortType",
                      "ME_JSP_SMOMO_LOGS_TRACES",
                      new Me_Jsp_Smomo_Logs_Traces_Output());
        } catch (ApplicationFaultException appFaultException) {
            // Each application fault from send$ is replaced by one with the message "Wrong
            // Exceptiontype", and the original is passed as the second argument.
            // SystemFaultException is not caught, so it passes through unchanged.
            throw createNewApplicationFaultException$("Wrong Exceptiontype",
                                                      appFaultException);
        }

        // A null result is returned as null. A result of another class raises a fault naming that
        // class: a Waf_Installation_Log_Del_Output here would give "Wrong Resulttype (found:
        // com.sap.ip.me.webconsole.proxy.logs.Waf_Installation_Log_Del_Output)".
        if (lv_output != null &&
            !(lv_output instanceof Me_Jsp_Smomo_Logs_Traces_Output))
            throw createNewApplicationFaultException$("Wrong Resulttype (found: " +
                                                      lv_output.getClass().getName() +
                                                      ")", null);
        else
            return (Me_Jsp_Smomo_Logs_Traces_Output) lv_output;
    }

    public Waf_Installation_Log_Del_Output waf_Installation_Log_Del(Waf_Installation_Log_Del_Input input) throws SystemFaultException, ApplicationFaultException {

        BaseType lv_output;
        lv_output = null;


        try {
            lv_output =
                send$(input, "urn:sap-com:document:sap:rfc:functions", "Logs.PortType",
                      "WAF_INSTALLATION_LOG_DEL",
                      new Waf_Installation_Log_Del_Output());
        } catch (ApplicationFaultException appFaultException) {
            throw createNewApplicationFaultException$("Wrong Exceptiontype",
                                                      appFaultException);
        }

        // Same checks as the traces operation: null passes through, and any other type raises a
        // fault naming its class.
        if (lv_output != null &&
            !(lv_output instanceof Waf_Installation_Log_Del_Output))
            throw createNewApplicationFaultException$("Wrong Resulttype (found: " +
                                                      lv_output.getClass().getName() +
                                                      ")", null);
        else
            return (Waf_Installation_Log_Del_Output) lv_output;
    }
    
    
    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so a failure while the descriptor
     * is built escapes class initialization unchanged.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }	
    } 

}
