/*
 * Defines the dynamic RFC model that runs the function SALV_BS_XML_EXCHANGE: a byte array goes in
 * and a URL string comes back. Two static tables describe the input and output classes and map the
 * method, its port type and its fault exception. The static initializer sets the application scope
 * as the default, registers it and creates the shared metadata cache used by both model classes. A
 * call to salv_Bs_Xml_Exchange prepares execution, sends the input, and checks both the fault type
 * and the result type before returning.
 */
package com.sap.ip.bi.alv.export.xmlexchange.model;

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

public class XMLExchange extends DynamicRFCModel {

  /**
   * Lists each model class with its function name, its direction and its attribute-to-type pairs.
   * The attribute names here must match those used by the getters and setters.
   */
  private static final Object[][] WD_STATIC_TYPE_INFO = {{"com.sap.ip.bi.alv.export.xmlexchange.model.Salv_Bs_Xml_Exchange_Input", "SALV_BS_XML_EXCHANGE", "input", new String[][]{{"I_Data", "com.sap.ip.bi.alv.export.xmlexchange.model.types.Xstring"}}}, {"com.sap.ip.bi.alv.export.xmlexchange.model.Salv_Bs_Xml_Exchange_Output", "SALV_BS_XML_EXCHANGE", "output", new String[][]{{"E_Url", "com.sap.ip.bi.alv.export.xmlexchange.model.types.String"}}}};
  /**
   * Maps salv_Bs_Xml_Exchange to its input and output classes and to the single fault exception
   * type the call may raise.
   */
  private static final BaseProxyDescriptor staticDescriptor = BaseProxyDescriptorFactory.createNewBaseProxyDescriptor("urn:sap-com:document:sap:rfc:functions:XMLExchange.PortType", new Object[][][]{{{"SALV_BS_XML_EXCHANGE", "salv_Bs_Xml_Exchange", "SALV_BS_XML_EXCHANGE"}, {"urn:sap-com:document:sap:rfc:functions:SALV_BS_XML_EXCHANGE.Input", "com.sap.ip.bi.alv.export.xmlexchange.model.Salv_Bs_Xml_Exchange_Input"}, {"urn:sap-com:document:sap:rfc:functions:SALV_BS_XML_EXCHANGE.Output", "com.sap.ip.bi.alv.export.xmlexchange.model.Salv_Bs_Xml_Exchange_Output"}, {"urn:sap-com:document:sap:rfc:functions:WDDynamicRFC_Fault.Exception", "com.sap.tc.webdynpro.modelimpl.dynamicrfc.WDDynamicRFC_Fault_Exception", "com.sap.tc.webdynpro.modelimpl.dynamicrfc.WDDynamicRFC_Fault"}}}, 1, com.sap.ip.bi.alv.export.xmlexchange.model.XMLExchange.class);
  public static final WDModelScopeType DEFAULT_MODELSCOPE;
  public static final String DEFAULT_SYSTEMNAME = "WD_ALV_MODELDATA_DEST";
  public static final String DEFAULT_RFCMETADATA_SYSTEMNAME = "WD_ALV_METADATA_DEST";
  public static final String LOGICAL_DICTIONARY_NAME = "com.sap.ip.bi.alv.export.xmlexchange.model.types.XMLExchange";
  public static final String LOGICAL_DICTIONARY_DEFAULT_SYSTEM_NAME = "WD_ALV_METADATA_DEST";
  private static final GenerationInfo staticGenerationInfo;

  static {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    // The scope is set before it is registered with the factory, and the cache is created last,
    // after registration.
    DEFAULT_MODELSCOPE = WDModelScopeType.APPLICATION_SCOPE;
    staticGenerationInfo = new GenerationInfo("2.0",1057227900576L);
    WDModelFactory.registerDefaultScopeForModel(XMLExchange.class, DEFAULT_MODELSCOPE);
    wdModelMetadataCache = new DynamicRFCModel.MetadataCache(XMLExchange.class);
  }

  /**
   * Assigned in the static block above; assigning a static field by simple name before its
   * declaration is allowed, and it has no initializer that would overwrite it.
   */
  private static final DynamicRFCModel.MetadataCache wdModelMetadataCache;

  protected DynamicRFCModel.MetadataCache wdGetInstanceMetadataCache() {
    return wdModelMetadataCache;
  }

  static DynamicRFCModel.MetadataCache wdGetStaticMetadataCache() {
    return wdModelMetadataCache;
  }

  public XMLExchange() {
    // Passing a null instance id leaves instance selection to the framework default.
    this(DEFAULT_MODELSCOPE, null);
  }

  public XMLExchange(String instanceId) {
    this(DEFAULT_MODELSCOPE, instanceId);
  }

  public XMLExchange(WDModelScopeType scope) {
    this(scope, null);
  }

  public XMLExchange(WDModelScopeType scope, String instanceId) {
    // Model data calls go to one destination, while both RFC metadata and the logical dictionary
    // are read from the metadata destination.
    super(WD_STATIC_TYPE_INFO, staticDescriptor, staticGenerationInfo, "WD_ALV_MODELDATA_DEST", "com.sap.ip.bi.alv.export.xmlexchange.model.types.XMLExchange", scope, instanceId, "WD_ALV_METADATA_DEST", "WD_ALV_METADATA_DEST");
  }

  public com.sap.ip.bi.alv.export.xmlexchange.model.Salv_Bs_Xml_Exchange_Output salv_Bs_Xml_Exchange(com.sap.ip.bi.alv.export.xmlexchange.model.Salv_Bs_Xml_Exchange_Input input) throws SystemFaultException, ApplicationFaultException, WDDynamicRFC_Fault_Exception, WDDynamicRFCExecuteException {
    BaseType result = null;
    // Runs the framework's pre-call preparation before send$ is invoked.
    prepareExecute();
    try {
      // A new output object is passed so send$ has a typed target to fill with the response.
      result = send$(input, "urn:sap-com:document:sap:rfc:functions", "XMLExchange.PortType", "SALV_BS_XML_EXCHANGE", new com.sap.ip.bi.alv.export.xmlexchange.model.Salv_Bs_Xml_Exchange_Output());
    } catch(ApplicationFaultException e) {
      // Only the fault type declared in the descriptor is rethrown as is; any other application
      // fault becomes the framework's wrong-exception-type error. System faults are not caught
      // here.
      if(e instanceof WDDynamicRFC_Fault_Exception) {
        throw (WDDynamicRFC_Fault_Exception) e;
      } else {
        throw createExceptionWrongExceptionType$(e);
      }
    }
    // A null result is allowed through, but a non-null result of another type is rejected.
    if((result != null) && ((result instanceof com.sap.ip.bi.alv.export.xmlexchange.model.Salv_Bs_Xml_Exchange_Output) == false)) {
      throw createExceptionWrongType$(result);
    }
    // May return null when send$ returned null.
    return (com.sap.ip.bi.alv.export.xmlexchange.model.Salv_Bs_Xml_Exchange_Output) result;
  }

}
