/*
 * Calls one remote function through the proxy framework. The static descriptor maps the operation
 * name to its input and output classes, and each new instance passes that descriptor and the
 * generation info to the AbstractProxy base. waf_Deviceconfig_Get sends the input through the
 * inherited send$ with fixed namespace, interface and operation names, then checks the reply's
 * type before returning it. While the descriptor is built, this class is resolved by loadClass and
 * cached in configGetPortTypeClass.
 */
package com.sap.ip.me.webconsole.proxy.getconfig;

import com.sap.aii.proxy.framework.core.AbstractProxy;
import com.sap.aii.proxy.framework.core.ApplicationFaultException;
import com.sap.aii.proxy.framework.core.BaseProxyDescriptor;
import com.sap.aii.proxy.framework.core.BaseProxyDescriptorFactory;
import com.sap.aii.proxy.framework.core.BaseType;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.SystemFaultException;

public class ConfigGet_PortType extends AbstractProxy {

   /**
    * The nested array holds one operation: its name triple, then the input type's name with its
    * class, then the output type's name with its class.
    */
   private final static BaseProxyDescriptor staticDescriptor = BaseProxyDescriptorFactory
      .createNewBaseProxyDescriptor("urn:sap-com:document:sap:rfc:functions:GetDeviceConfig.PortType",
         new Object[][][] { { { "WAF_DEVICECONFIG_GET", "waf_Deviceconfig_Get", "WAF_DEVICECONFIG_GET" },
            { "urn:sap-com:document:sap:rfc:functions:WAF_DEVICECONFIG_GET.Input",
               "com.sap.ip.me.webconsole.proxy.getconfig.Waf_Deviceconfig_Get_Input" },
            { "urn:sap-com:document:sap:rfc:functions:WAF_DEVICECONFIG_GET.Output",
               "com.sap.ip.me.webconsole.proxy.getconfig.Waf_Deviceconfig_Get_Output" } } }, 1,
         (ConfigGet_PortType.configGetPortTypeClass == null ?
            ConfigGet_PortType.configGetPortTypeClass =
            ConfigGet_PortType.loadClass("com.sap.ip.me.webconsole.proxy.getconfig.ConfigGet_PortType") :
            ConfigGet_PortType.configGetPortTypeClass));
   private final static GenerationInfo staticGenerationInfo = new GenerationInfo("2.0", 1089716899765L);
   // Lazily resolved class of this proxy
   static Class configGetPortTypeClass;

   public ConfigGet_PortType() {
      super(staticDescriptor, staticGenerationInfo, 1);
   }

   public Waf_Deviceconfig_Get_Output waf_Deviceconfig_Get(Waf_Deviceconfig_Get_Input input) throws SystemFaultException,
      ApplicationFaultException {
      final String target_namespace = "urn:sap-com:document:sap:rfc:functions";
      final String interface_name = "GetDeviceConfig.PortType";
      final String operation_name = "WAF_DEVICECONFIG_GET";
      BaseType baseType$ = null;
      try {
         baseType$ = send$(input, target_namespace, interface_name, operation_name, new Waf_Deviceconfig_Get_Output());
      } catch (ApplicationFaultException e) {
         // An ApplicationFaultException from send$ is not rethrown as is; the exception that
         // createExceptionWrongExceptionType$ builds from it is thrown instead.
         throw createExceptionWrongExceptionType$(e);
      }
      // A null reply gives null, and a reply of any other type raises the exception from
      // createExceptionWrongType$. Only a Waf_Deviceconfig_Get_Output is returned.
      if (baseType$ != null) {
         if (baseType$ instanceof Waf_Deviceconfig_Get_Output) {
            return (Waf_Deviceconfig_Get_Output) baseType$;
         }
         throw createExceptionWrongType$(baseType$);
      }
      return null;
   }

   /**
    * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the same
    * message, so it can run inside a static field initializer.
    */
   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException localClassNotFoundException) {
         throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
      }
   }
}
