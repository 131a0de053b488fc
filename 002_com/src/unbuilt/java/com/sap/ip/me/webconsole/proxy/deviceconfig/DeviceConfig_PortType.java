/*
 * Client proxy for one remote port that offers three synchronous operations, reading and updating
 * device configuration through RFC function calls. The static descriptor maps each operation's
 * function name and Java method name to the URN and Java class of its input and output types. Each
 * method follows the same path: it passes the typed input and a fresh, empty output object to
 * send$, then checks the type of the returned object before handing it back. Callers build the
 * matching input object, call the method and read fields from the returned output object.
 */
package com.sap.ip.me.webconsole.proxy.deviceconfig;

import com.sap.aii.proxy.framework.core.AbstractProxy;
import com.sap.aii.proxy.framework.core.ApplicationFaultException;
import com.sap.aii.proxy.framework.core.BaseProxyDescriptor;
import com.sap.aii.proxy.framework.core.BaseProxyDescriptorFactory;
import com.sap.aii.proxy.framework.core.BaseType;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.SystemFaultException;

public class DeviceConfig_PortType extends AbstractProxy {
  /**
   * Each outer entry describes one operation in three parts: the function name, method name and
   * function name again; then the input URN and class name; then the output URN and class name.
   * Adding an operation takes a new entry here and a new method below.
   */
  private static final BaseProxyDescriptor staticDescriptor = BaseProxyDescriptorFactory.createNewBaseProxyDescriptor(  "urn:sap-com:document:sap:rfc:functions:DeviceConfig.PortType",
        new String[][][]{
          {
            {
              "WAF_DEVICECONFIG_UPD",
              "waf_Deviceconfig_Upd",
              "WAF_DEVICECONFIG_UPD"
            },
            {
              "urn:sap-com:document:sap:rfc:functions:WAF_DEVICECONFIG_UPD.Input",
              "com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Upd_Input"
            },
            {
              "urn:sap-com:document:sap:rfc:functions:WAF_DEVICECONFIG_UPD.Output",
              "com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Upd_Output"
            }
          },
          {
            {
              "WAF_DEVICECONFIG_GET",
              "waf_Deviceconfig_Get",
              "WAF_DEVICECONFIG_GET"
            },
            {
              "urn:sap-com:document:sap:rfc:functions:WAF_DEVICECONFIG_GET.Input",
              "com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Get_Input"
            },
            {
              "urn:sap-com:document:sap:rfc:functions:WAF_DEVICECONFIG_GET.Output",
              "com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Get_Output"
            }
          },
          {
            {
              "WAF_DEVICECONFIG_UPD_BY_ROLES",
              "waf_Deviceconfig_Upd_By_Roles",
              "WAF_DEVICECONFIG_UPD_BY_ROLES"
            },
            {
              "urn:sap-com:document:sap:rfc:functions:WAF_DEVICECONFIG_UPD_BY_ROLES.Input",
              "com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Upd_By_Roles_Input"
            },
            {
              "urn:sap-com:document:sap:rfc:functions:WAF_DEVICECONFIG_UPD_BY_ROLES.Output",
              "com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Upd_By_Roles_Output"
            }
          }
        },
        1,
        DeviceConfig_PortType.deviceConfigPortTypeClass == null ? (DeviceConfig_PortType.deviceConfigPortTypeClass = classForName("com.sap.ip.me.webconsole.proxy.deviceconfig.DeviceConfig_PortType")) : DeviceConfig_PortType.deviceConfigPortTypeClass);
  private static final GenerationInfo staticGenerationInfo = new GenerationInfo(  "1.0",
        1040315007837L);
  static Class deviceConfigPortTypeClass;

  /**
   * Binds the proxy to the shared static descriptor and generation info. This class adds no
   * instance fields of its own.
   */
  public DeviceConfig_PortType() {
    super(staticDescriptor, staticGenerationInfo, 1);
  }

  public Waf_Deviceconfig_Upd_Output waf_Deviceconfig_Upd(Waf_Deviceconfig_Upd_Input _input) throws SystemFaultException, ApplicationFaultException {
    BaseType _output = null;
    try
    {
      // The fresh output object gives send$ the result type to fill. The operation name here is
      // the same string that opens the matching descriptor entry.
      _output = send$(_input, "urn:sap-com:document:sap:rfc:functions", "DeviceConfig.PortType", "WAF_DEVICECONFIG_UPD", new Waf_Deviceconfig_Upd_Output());
    }
    catch (ApplicationFaultException _appExceptionPar)
    {
      // Any ApplicationFaultException from the call is rethrown as a new one that is given the
      // original. SystemFaultException is not caught here, so it passes straight to the caller.
      throw createNewApplicationFaultException$("Wrong Exceptiontype", _appExceptionPar);
    }
    // A null result is returned as null; only a non-null object of another class becomes an
    // ApplicationFaultException naming the class that was found.
    if(_output != null && !(_output instanceof Waf_Deviceconfig_Upd_Output))
      throw createNewApplicationFaultException$("Wrong Resulttype (found: " + _output.getClass().getName() + ")", null);
    return (Waf_Deviceconfig_Upd_Output)_output;
  }

  public Waf_Deviceconfig_Get_Output waf_Deviceconfig_Get(Waf_Deviceconfig_Get_Input _input) throws SystemFaultException, ApplicationFaultException {
    BaseType _output = null;
    try
    {
      // Same sequence as waf_Deviceconfig_Upd, with a new Waf_Deviceconfig_Get_Output whose
      // DEVICECONFIG table the caller then reads through getDeviceconfig.
      _output = send$(_input, "urn:sap-com:document:sap:rfc:functions", "DeviceConfig.PortType", "WAF_DEVICECONFIG_GET", new Waf_Deviceconfig_Get_Output());
    }
    catch (ApplicationFaultException _appExceptionPar)
    {
      throw createNewApplicationFaultException$("Wrong Exceptiontype", _appExceptionPar);
    }
    // Because null passes this check, a caller should test the result for null before calling
    // getDeviceconfig on it.
    if(_output != null && !(_output instanceof Waf_Deviceconfig_Get_Output))
      throw createNewApplicationFaultException$("Wrong Resulttype (found: " + _output.getClass().getName() + ")", null);
    return (Waf_Deviceconfig_Get_Output)_output;
  }

  public Waf_Deviceconfig_Upd_By_Roles_Output waf_Deviceconfig_Upd_By_Roles(Waf_Deviceconfig_Upd_By_Roles_Input _input) throws SystemFaultException, ApplicationFaultException {
    BaseType _output = null;
    try
    {
      // Same sequence again for the role-based update; only the function name and the input and
      // output classes differ.
      _output = send$(_input, "urn:sap-com:document:sap:rfc:functions", "DeviceConfig.PortType", "WAF_DEVICECONFIG_UPD_BY_ROLES", new Waf_Deviceconfig_Upd_By_Roles_Output());
    }
    catch (ApplicationFaultException _appExceptionPar)
    {
      throw createNewApplicationFaultException$("Wrong Exceptiontype", _appExceptionPar);
    }
    if(_output != null && !(_output instanceof Waf_Deviceconfig_Upd_By_Roles_Output))
      throw createNewApplicationFaultException$("Wrong Resulttype (found: " + _output.getClass().getName() + ")", null);
    return (Waf_Deviceconfig_Upd_By_Roles_Output)_output;
  }

  /**
   * Throws NoClassDefFoundError if the proxy's own class cannot be found by name while the static
   * descriptor is built.
   */
  static Class classForName(String className) {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException x)
    {
      throw new NoClassDefFoundError(x.getMessage());
    }
  }
}
