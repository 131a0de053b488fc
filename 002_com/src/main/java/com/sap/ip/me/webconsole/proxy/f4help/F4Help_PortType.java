/*
 * Calls one remote function, ME_JSP_SMOMO_F4, through the proxy framework. A static descriptor
 * maps the operation name to its input and output type classes, and every instance hands it to
 * AbstractProxy in the constructor. me_Jsp_Smomo_F4 sends the input with a new empty output
 * object, then checks the type of the result before returning it.
 */
package com.sap.ip.me.webconsole.proxy.f4help;

import com.sap.aii.proxy.framework.core.AbstractProxy;
import com.sap.aii.proxy.framework.core.ApplicationFaultException;
import com.sap.aii.proxy.framework.core.BaseProxyDescriptor;
import com.sap.aii.proxy.framework.core.BaseProxyDescriptorFactory;
import com.sap.aii.proxy.framework.core.BaseType;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.SystemFaultException;

/**
 * Class for port type</code>F4Help.PortType<code>
 * as of WSDL namespace <code>urn:sap-com:document:sap:rfc:functions<code>.
 */
public class F4Help_PortType extends AbstractProxy
{
  /**
   * The descriptor has one operation entry made of three rows: the operation names, the input
   * type's qualified name and class, and the output type's qualified name and class.
   */
  private static final BaseProxyDescriptor staticDescriptor = BaseProxyDescriptorFactory.createNewBaseProxyDescriptor("urn:sap-com:document:sap:rfc:functions:F4Help.PortType", new String[][][] { { { "ME_JSP_SMOMO_F4", "me_Jsp_Smomo_F4", "ME_JSP_SMOMO_F4" }, { "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_F4.Input", "com.sap.ip.me.webconsole.proxy.f4help.Me_Jsp_Smomo_F4_Input" }, { "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_F4.Output", "com.sap.ip.me.webconsole.proxy.f4help.Me_Jsp_Smomo_F4_Output" } } }, 1, F4Help_PortType.f4HelpPortTypeClass == null ? (F4Help_PortType.f4HelpPortTypeClass = classForName("com.sap.ip.me.webconsole.proxy.f4help.F4Help_PortType")) : F4Help_PortType.f4HelpPortTypeClass);
  private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1040038132882L);
  static Class f4HelpPortTypeClass;

  public F4Help_PortType()
  {
    super(F4Help_PortType.staticDescriptor, F4Help_PortType.staticGenerationInfo, 1);
  }

  public Me_Jsp_Smomo_F4_Output me_Jsp_Smomo_F4(Me_Jsp_Smomo_F4_Input input)
    throws SystemFaultException, ApplicationFaultException
  {
    BaseType result = null;
    try {
      // A new Me_Jsp_Smomo_F4_Output is passed to send$ as the result object for this operation.
      result = send$(input, "urn:sap-com:document:sap:rfc:functions", "F4Help.PortType", "ME_JSP_SMOMO_F4", new Me_Jsp_Smomo_F4_Output());
    } catch (ApplicationFaultException ex) {
      // An ApplicationFaultException from send$ is wrapped in a new one with the message "Wrong
      // Exceptiontype" and the original as cause. A SystemFaultException passes through unchanged.
      throw createNewApplicationFaultException$("Wrong Exceptiontype", ex);
    }
    // A null result is allowed and returned as null. Any other type raises a fault whose message
    // names the class that was found.
    if ((result != null) && (!(result instanceof Me_Jsp_Smomo_F4_Output))) {
      throw createNewApplicationFaultException$(new StringBuffer().append("Wrong Resulttype (found: ").append(result.getClass().getName()).append(")").toString(), null);
    }

    return (Me_Jsp_Smomo_F4_Output)result;
  }

  static Class classForName(String className)
  {
    try {
      return Class.forName(className); } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
