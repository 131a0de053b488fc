/*
 * Client proxy for three remote function operations (list, update and delete), each sending a
 * typed input object through the inherited send$ call and returning the matching typed output. The
 * static descriptor ties each operation name to its input, output and fault class names, and the
 * constructor hands it and the generation info to AbstractProxy, so every instance shares the same
 * mapping. Each operation method has the same shape: send, narrow any application fault to that
 * operation's own fault class, then check the result type before casting.
 */
package com.sap.ip.me.webconsole.proxy.msd;

import com.sap.aii.proxy.framework.core.AbstractProxy;
import com.sap.aii.proxy.framework.core.ApplicationFaultException;
import com.sap.aii.proxy.framework.core.BaseProxyDescriptor;
import com.sap.aii.proxy.framework.core.BaseProxyDescriptorFactory;
import com.sap.aii.proxy.framework.core.BaseType;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.SystemFaultException;

public class RemoteFunctions_PortType
  extends AbstractProxy
{
  /**
   * Each operation row lists three spellings of its name, then an input pair, an output pair and a
   * fault triple of schema name, exception class and fault class. When this initializer runs,
   * remoteFunctionsClass is still null, so classForName is called once and its result is stored in
   * the field.
   */
  private static final BaseProxyDescriptor staticDescriptor = BaseProxyDescriptorFactory.createNewBaseProxyDescriptor("urn:sap-com:document:sap:rfc:functions:RemoteFunctions.PortType", new String[][][] { { { "ME_JSP_SMOMO_MSD_UPDATE", "me_Jsp_Smomo_Msd_Update", "ME_JSP_SMOMO_MSD_UPDATE" }, { "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_MSD_UPDATE.Input", "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Update_Input" }, { "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_MSD_UPDATE.Output", "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Update_Output" }, { "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_MSD_UPDATE.Exception", "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Update_FaultException", "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Update_Fault" } }, { { "ME_JSP_SMOMO_MSD_GETLIST", "me_Jsp_Smomo_Msd_Getlist", "ME_JSP_SMOMO_MSD_GETLIST" }, { "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_MSD_GETLIST.Input", "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Getlist_Input" }, { "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_MSD_GETLIST.Output", "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Getlist_Output" }, { "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_MSD_GETLIST.Exception", "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Getlist_FaultException", "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Getlist_Fault" } }, { { "ME_JSP_SMOMO_MSD_DELETE", "me_Jsp_Smomo_Msd_Delete", "ME_JSP_SMOMO_MSD_DELETE" }, { "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_MSD_DELETE.Input", "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Delete_Input" }, { "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_MSD_DELETE.Output", "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Delete_Output" }, { "urn:sap-com:document:sap:rfc:functions:ME_JSP_SMOMO_MSD_DELETE.Exception", "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Delete_FaultException", "com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Delete_Fault" } } }, 1, (RemoteFunctions_PortType.remoteFunctionsClass == null) ? (RemoteFunctions_PortType.remoteFunctionsClass = classForName("com.sap.ip.me.webconsole.proxy.msd.RemoteFunctions_PortType")) : RemoteFunctions_PortType.remoteFunctionsClass);
  private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1076326137260L);
  /**
   * There is no initializer here, so the class stored while staticDescriptor was being initialized
   * is not reset when static initialization reaches this declaration.
   */
  static Class remoteFunctionsClass;
  
  public RemoteFunctions_PortType()
  {
    super(staticDescriptor, staticGenerationInfo, 1);
  }
  
  public Me_Jsp_Smomo_Msd_Getlist_Output me_Jsp_Smomo_Msd_Getlist(Me_Jsp_Smomo_Msd_Getlist_Input input)
    throws SystemFaultException, ApplicationFaultException, Me_Jsp_Smomo_Msd_Getlist_FaultException
  {
    BaseType result = null;
    try
    {
      // A new output instance is created on every call and passed to send$ with the namespace,
      // port type and operation name.
      result = send$(input, "urn:sap-com:document:sap:rfc:functions", "RemoteFunctions.PortType", "ME_JSP_SMOMO_MSD_GETLIST", new Me_Jsp_Smomo_Msd_Getlist_Output());
    }
    catch (ApplicationFaultException e)
    {
      // Only the fault class declared for this operation is rethrown unchanged; any other
      // application fault is wrapped, with e passed along, in a generic one reading Wrong
      // Exceptiontype. SystemFaultException is not caught and reaches the caller as is.
      if ((e instanceof Me_Jsp_Smomo_Msd_Getlist_FaultException)) {
        throw ((Me_Jsp_Smomo_Msd_Getlist_FaultException)e);
      }
      throw createNewApplicationFaultException$("Wrong Exceptiontype", e);
    }
    // A null result passes this check and is returned as null; a non-null result of any other
    // class raises an application fault naming it, for example Wrong Resulttype (found:
    // java.lang.Object).
    if ((result != null) && (!(result instanceof Me_Jsp_Smomo_Msd_Getlist_Output))) {
      throw createNewApplicationFaultException$(new StringBuffer().append("Wrong Resulttype (found: ").append(result.getClass().getName()).append(")").toString(), null);
    }
    return (Me_Jsp_Smomo_Msd_Getlist_Output)result;
  }
  
  public Me_Jsp_Smomo_Msd_Update_Output me_Jsp_Smomo_Msd_Update(Me_Jsp_Smomo_Msd_Update_Input input)
    throws SystemFaultException, ApplicationFaultException, Me_Jsp_Smomo_Msd_Update_FaultException
  {
    BaseType result = null;
    try
    {
      result = send$(input, "urn:sap-com:document:sap:rfc:functions", "RemoteFunctions.PortType", "ME_JSP_SMOMO_MSD_UPDATE", new Me_Jsp_Smomo_Msd_Update_Output());
    }
    catch (ApplicationFaultException e)
    {
      // Same fault narrowing and result check as the list operation, using the update classes.
      if ((e instanceof Me_Jsp_Smomo_Msd_Update_FaultException)) {
        throw ((Me_Jsp_Smomo_Msd_Update_FaultException)e);
      }
      throw createNewApplicationFaultException$("Wrong Exceptiontype", e);
    }
    if ((result != null) && (!(result instanceof Me_Jsp_Smomo_Msd_Update_Output))) {
      throw createNewApplicationFaultException$(new StringBuffer().append("Wrong Resulttype (found: ").append(result.getClass().getName()).append(")").toString(), null);
    }
    return (Me_Jsp_Smomo_Msd_Update_Output)result;
  }
  
  public Me_Jsp_Smomo_Msd_Delete_Output me_Jsp_Smomo_Msd_Delete(Me_Jsp_Smomo_Msd_Delete_Input input)
    throws SystemFaultException, ApplicationFaultException, Me_Jsp_Smomo_Msd_Delete_FaultException
  {
    BaseType result = null;
    try
    {
      result = send$(input, "urn:sap-com:document:sap:rfc:functions", "RemoteFunctions.PortType", "ME_JSP_SMOMO_MSD_DELETE", new Me_Jsp_Smomo_Msd_Delete_Output());
    }
    catch (ApplicationFaultException e)
    {
      // Same fault narrowing and result check as the list operation, using the delete classes.
      if ((e instanceof Me_Jsp_Smomo_Msd_Delete_FaultException)) {
        throw ((Me_Jsp_Smomo_Msd_Delete_FaultException)e);
      }
      throw createNewApplicationFaultException$("Wrong Exceptiontype", e);
    }
    if ((result != null) && (!(result instanceof Me_Jsp_Smomo_Msd_Delete_Output))) {
      throw createNewApplicationFaultException$(new StringBuffer().append("Wrong Resulttype (found: ").append(result.getClass().getName()).append(")").toString(), null);
    }
    return (Me_Jsp_Smomo_Msd_Delete_Output)result;
  }
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so this can be
   * called from the static field initializer, which may not throw checked exceptions.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
