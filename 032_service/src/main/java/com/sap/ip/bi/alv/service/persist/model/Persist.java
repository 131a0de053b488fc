/*
 * Wraps one remote function, SALV_WD_JAVA_PERSIST, as a Web Dynpro dynamic RFC model. The static
 * initializer runs once per class load. It builds the type table, the proxy descriptor, the
 * default scope and a metadata cache, and every constructor hands these to DynamicRFCModel. A
 * caller fills a Salv_Wd_Java_Persist_Input, whose doExecute calls salv_Wd_Java_Persist on its
 * associated Persist, and that method returns the reply as a Salv_Wd_Java_Persist_Output. The
 * input and output classes reach the shared cache through wdGetStaticMetadataCache, and calling it
 * runs this static block first if it has not yet run.
 */
package com.sap.ip.bi.alv.service.persist.model;

import com.sap.aii.proxy.framework.core.ApplicationFaultException;
import com.sap.aii.proxy.framework.core.BaseProxyDescriptor;
import com.sap.aii.proxy.framework.core.BaseProxyDescriptorFactory;
import com.sap.aii.proxy.framework.core.BaseType;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.SystemFaultException;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCModel;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.WDDynamicRFCExecuteException;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.WDDynamicRFC_Fault_Exception;
import com.sap.tc.webdynpro.progmodel.model.api.WDModelFactory;
import com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType;

public class Persist extends DynamicRFCModel
{
  /**
   * Read by the base model: one row per model class giving the Java class name, the function or
   * structure name, a role (input, output or structure) and, for input and output, each attribute
   * name paired with its dictionary type.
   */
  private static final Object[][] WD_STATIC_TYPE_INFO;
  private static final BaseProxyDescriptor staticDescriptor;
  public static final WDModelScopeType DEFAULT_MODELSCOPE;
  public static final String DEFAULT_SYSTEMNAME = "WD_ALV_MODELDATA_DEST";
  public static final String DEFAULT_RFCMETADATA_SYSTEMNAME = "WD_ALV_METADATA_DEST";
  public static final String LOGICAL_DICTIONARY_NAME = "com.sap.ip.bi.alv.service.persist.model.types.Persist";
  public static final String LOGICAL_DICTIONARY_DEFAULT_SYSTEM_NAME = "WD_ALV_METADATA_DEST";
  private static final GenerationInfo staticGenerationInfo;
  /**
   * One cache for the class, shared by every Persist instance and by the input and output classes,
   * which fetch it instead of building their own.
   */
  private static final DynamicRFCModel.MetadataCache wdModelMetadataCache;

  /**
   * Sends the input synchronously with a new Salv_Wd_Java_Persist_Output as the response
   * container; the namespace and port type strings must match those registered in
   * staticDescriptor. Of the application faults, only WDDynamicRFC_Fault_Exception is rethrown
   * unchanged; any other is replaced by the exception from createExceptionWrongExceptionType$.
   */
  public Salv_Wd_Java_Persist_Output salv_Wd_Java_Persist(Salv_Wd_Java_Persist_Input input)
    throws SystemFaultException, ApplicationFaultException, WDDynamicRFC_Fault_Exception, WDDynamicRFCExecuteException
  {
    BaseType result = null;
    prepareExecute();
    try {
      result = send$(input, "urn:sap-com:document:sap:rfc:functions", "Persist.PortType", "SALV_WD_JAVA_PERSIST", new Salv_Wd_Java_Persist_Output());
    } catch (ApplicationFaultException ex) {
      if ((ex instanceof WDDynamicRFC_Fault_Exception)) {
        throw ((WDDynamicRFC_Fault_Exception)ex);
      }
      throw createExceptionWrongExceptionType$(ex);
    }

    // A null result is returned as null; only a non-null reply of another class is rejected.
    if ((result != null) && (!(result instanceof Salv_Wd_Java_Persist_Output))) {
      throw createExceptionWrongType$(result);
    }
    return (Salv_Wd_Java_Persist_Output)result;
  }

  /**
   * This and the static accessor below return the same object, so instance-level and class-level
   * metadata lookups agree.
   */
  protected DynamicRFCModel.MetadataCache wdGetInstanceMetadataCache()
  {
    return wdModelMetadataCache;
  }

  static DynamicRFCModel.MetadataCache wdGetStaticMetadataCache() {
    return wdModelMetadataCache;
  }

  /**
   * Constructors without a scope use DEFAULT_MODELSCOPE, which is application scope; a missing
   * instance id is passed on as null.
   */
  public Persist()
  {
    this(DEFAULT_MODELSCOPE, null);
  }
  public Persist(String wdModelInstanceId) {
    this(DEFAULT_MODELSCOPE, wdModelInstanceId);
  }
  public Persist(WDModelScopeType scope) {
    this(scope, null);
  }

  public Persist(WDModelScopeType scope, String wdModelInstanceId) {
    // Model data goes through WD_ALV_MODELDATA_DEST, while RFC metadata and the logical dictionary
    // both use WD_ALV_METADATA_DEST; these literals repeat the DEFAULT_* constants, so a change to
    // one needs the same change to the other.
    super(WD_STATIC_TYPE_INFO, staticDescriptor, staticGenerationInfo, "WD_ALV_MODELDATA_DEST", "com.sap.ip.bi.alv.service.persist.model.types.Persist", scope, wdModelInstanceId, "WD_ALV_METADATA_DEST", "WD_ALV_METADATA_DEST");
  }

  static
  {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);

    WD_STATIC_TYPE_INFO = new Object[][] { { "com.sap.ip.bi.alv.service.persist.model.Salv_Wd_Java_Persist_Input", "SALV_WD_JAVA_PERSIST", "input", new String[][] { { "Child_Component", "com.sap.ip.bi.alv.service.persist.model.types.String" }, { "Component_Usage", "com.sap.ip.bi.alv.service.persist.model.types.String" }, { "Ix_Variant", "com.sap.ip.bi.alv.service.persist.model.types.Xstring" }, { "I_Default", "com.sap.ip.bi.alv.service.persist.model.types.Char01" }, { "I_Handle", "com.sap.ip.bi.alv.service.persist.model.types.Char40" }, { "I_Variant", "com.sap.ip.bi.alv.service.persist.model.types.String" }, { "Label", "com.sap.ip.bi.alv.service.persist.model.types.String" }, { "Parent_Component", "com.sap.ip.bi.alv.service.persist.model.types.String" }, { "Scope", "com.sap.ip.bi.alv.service.persist.model.types.Char01" }, { "Ucomm", "com.sap.ip.bi.alv.service.persist.model.types.Syucomm" }, { "User", "com.sap.ip.bi.alv.service.persist.model.types.Slis_User" } } }, { "com.sap.ip.bi.alv.service.persist.model.Salv_Wd_Java_Persist_Output", "SALV_WD_JAVA_PERSIST", "output", new String[][] { { "Ex_Variant", "com.sap.ip.bi.alv.service.persist.model.types.Xstring" }, { "E_Variant", "com.sap.ip.bi.alv.service.persist.model.types.String" }, { "Return", "com.sap.ip.bi.alv.service.persist.model.types.Char40" } } }, { "com.sap.ip.bi.alv.service.persist.model.Salv_Wd_S_List_Variant", "SALV_WD_S_LIST_VARIANT", "structure", "com.sap.ip.bi.alv.service.persist.model.types.Salv_Wd_S_List_Variant" } };

    // Declares the single operation, SALV_WD_JAVA_PERSIST, mapped to the Java method
    // salv_Wd_Java_Persist, with its input and output message types and one fault type; these
    // names must stay in step with the send$ call and the method name.
    staticDescriptor = BaseProxyDescriptorFactory.createNewBaseProxyDescriptor("urn:sap-com:document:sap:rfc:functions:Persist.PortType", new Object[][][] { { { "SALV_WD_JAVA_PERSIST", "salv_Wd_Java_Persist", "SALV_WD_JAVA_PERSIST" }, { "urn:sap-com:document:sap:rfc:functions:SALV_WD_JAVA_PERSIST.Input", "com.sap.ip.bi.alv.service.persist.model.Salv_Wd_Java_Persist_Input" }, { "urn:sap-com:document:sap:rfc:functions:SALV_WD_JAVA_PERSIST.Output", "com.sap.ip.bi.alv.service.persist.model.Salv_Wd_Java_Persist_Output" }, { "urn:sap-com:document:sap:rfc:functions:WDDynamicRFC_Fault.Exception", "com.sap.tc.webdynpro.modelimpl.dynamicrfc.WDDynamicRFC_Fault_Exception", "com.sap.tc.webdynpro.modelimpl.dynamicrfc.WDDynamicRFC_Fault" } } }, 1, Persist.class);

    DEFAULT_MODELSCOPE = WDModelScopeType.APPLICATION_SCOPE;

    staticGenerationInfo = new GenerationInfo("2.0", 1057227900576L);

    // Registers the same scope that the input and output classes copy into their own
    // DEFAULT_SCOPE.
    WDModelFactory.registerDefaultScopeForModel(Persist.class, DEFAULT_MODELSCOPE);

    wdModelMetadataCache = new DynamicRFCModel.MetadataCache(Persist.class);
  }
}
