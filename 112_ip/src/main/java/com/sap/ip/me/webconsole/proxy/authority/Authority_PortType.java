/*
 * Client proxy for one remote function call that checks authority: it sends an input document and
 * returns the typed output. The static descriptor maps the operation to its input, output and
 * fault classes. The constructor passes that descriptor and the generation info to the framework.
 * me_Jsp_Smomo_Check_Authority then calls the inherited send$ and checks both the fault type and
 * the result type before returning.
 */
package com.sap.ip.me.webconsole.proxy.authority;

import com.sap.aii.proxy.framework.core.AbstractProxy;
import com.sap.aii.proxy.framework.core.ApplicationFaultException;
import com.sap.aii.proxy.framework.core.BaseProxyDescriptor;
import com.sap.aii.proxy.framework.core.BaseProxyDescriptorFactory;
import com.sap.aii.proxy.framework.core.BaseType;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.SystemFaultException;

public class Authority_PortType extends AbstractProxy {

  // --- Constructors ---

  public Authority_PortType()
  {
    super(staticDescriptor, staticGenerationInfo, 1);
  }

  // --- Methods ---

  public Me_Jsp_Smomo_Check_Authority_Output me_Jsp_Smomo_Check_Authority(Me_Jsp_Smomo_Check_Authority_Input Me_Jsp_Smomo_Check_Authority_Input)
           throws SystemFaultException, Me_Jsp_Smomo_Check_Authority_FaultException, ApplicationFaultException
  {
    BaseType _receive = null;
    try {
      // send$ gets a new output object of the expected type along with the namespace, port type
      // and operation name, and whatever it returns is held in _receive.
      _receive = send$(Me_Jsp_Smomo_Check_Authority_Input,
        "urn:sap-com:document:sap:rfc:functions",
        "Authority.PortType",
        "ME_JSP_SMOMO_CHECK_AUTHORITY",
        new Me_Jsp_Smomo_Check_Authority_Output());
    } catch (ApplicationFaultException _ex) {
      // Only the operation's own fault type is rethrown as it is. Any other application fault is
      // replaced by a new one that is given the original. SystemFaultException is not caught here
      // and reaches the caller directly.
      if (_ex instanceof Me_Jsp_Smomo_Check_Authority_FaultException) {
        Me_Jsp_Smomo_Check_Authority_FaultException _e =
          (Me_Jsp_Smomo_Check_Authority_FaultException) _ex;
        throw _e;
      } else {
        throw createNewApplicationFaultException$("Wrong Exceptiontype", _ex);
      }
    }
    // A null result passes through as null. Any other unexpected type becomes an application fault
    // that names the class that arrived.
    if (_receive == null ||
        _receive instanceof Me_Jsp_Smomo_Check_Authority_Output) {
      return (Me_Jsp_Smomo_Check_Authority_Output) _receive;
    } else {
      throw createNewApplicationFaultException$(
        "Wrong Resulttype (found: " + _receive.getClass().getName() + ")", null);
    }
  }

  // --- Fields ---

  private static final BaseProxyDescriptor staticDescriptor = BaseProxyDescriptorFactory.createNewBaseProxyDescriptor(
    "urn:sap-com:document:sap:rfc:functions:Authority.PortType",
    new String[][][] {
      {
        {
          "ME_JSP_SMOMO_CHECK_AUTHORITY",
          "me_Jsp_Smomo_Check_Authority",
          "ME_JSP_SMOMO_CHECK_AUTHORITY" },
        {
          "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_CHECK_AUTHORITY.Input",
          "com.sap.ip.me.webconsole.proxy.authority.Me_Jsp_Smomo_Check_Authority_Input" },
        {
          "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_CHECK_AUTHORITY.Output",
          "com.sap.ip.me.webconsole.proxy.authority.Me_Jsp_Smomo_Check_Authority_Output" },
        {
          "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_CHECK_AUTHORITY.Exception",
          "com.sap.ip.me.webconsole.proxy.authority.Me_Jsp_Smomo_Check_Authority_FaultException",
          "com.sap.ip.me.webconsole.proxy.authority.Me_Jsp_Smomo_Check_Authority_Fault" }
      }
    },
    1, ((Authority_PortType.authorityPortTypeClass == null) ? (Authority_PortType.authorityPortTypeClass = loadClass("com.sap.ip.me.webconsole.proxy.authority.Authority_PortType")) : (Authority_PortType.authorityPortTypeClass) )
  );

  private static final GenerationInfo staticGenerationInfo = new GenerationInfo(
    "1.0",
    1076325747702L
  );

  /**
   * This field has no initializer, so the class cached here while the descriptor above is built is
   * not reset when static initialization reaches this declaration.
   */
  static Class authorityPortTypeClass;

  // --- Helpers ---

  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Turning the checked exception into an error lets loadClass be called from static field
      // initializers, which cannot throw checked exceptions.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
