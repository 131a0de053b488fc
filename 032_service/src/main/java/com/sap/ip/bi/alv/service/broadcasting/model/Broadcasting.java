/*
 * A Web Dynpro dynamic RFC model that exposes the remote functions RSRDE_GET_URL_FOR_BROADCASTER
 * and RSRDE_SET_DOCUMENT as typed Java methods. Two static tables describe the structures and each
 * function's input and output parameters and map the operations to the port type, and every
 * constructor hands both tables to the superclass. The static initializer registers the default
 * scope and builds one metadata cache that all instances and the structure classes such as
 * Rrx_Mesg share. Each call method runs prepareExecute, sends the input with a fresh output
 * object, then narrows the fault and the result to the types it declares.
 */
package com.sap.ip.bi.alv.service.broadcasting.model;

public class Broadcasting extends com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCModel {
   static {
      {
         final String id = "$Id$";

         // Runs once, when the class is initialized, and logs the id string at info level to the
         // "ID.com.sap.tc.webdynpro" location.
         com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
      }
   }

   /**
    * Rows describe model classes: model class name, ABAP name, kind, then either the dictionary
    * type class (for "structure") or a nested array pairing each parameter with its dictionary
    * type (for "input" and "output"); for example, the RSRDE_SET_DOCUMENT output row has the
    * single parameter E_Document_Id typed as Rsrd_Object_Id.
    */
   private static final Object[][] WD_STATIC_TYPE_INFO = { { "com.sap.ip.bi.alv.service.broadcasting.model.Rrx_Mesg",
               "RRX_MESG", "structure",
               "com.sap.ip.bi.alv.service.broadcasting.model.types.Rrx_Mesg" }, {
               "com.sap.ip.bi.alv.service.broadcasting.model.Rsrd_S_File", "RSRD_S_FILE", "structure",
               "com.sap.ip.bi.alv.service.broadcasting.model.types.Rsrd_S_File" }, {
               "com.sap.ip.bi.alv.service.broadcasting.model.Rsrde_Get_Url_For_Broadcaster_Input",
               "RSRDE_GET_URL_FOR_BROADCASTER", "input", new String[][] {
                        { "I_Distribution_Type",
                                 "com.sap.ip.bi.alv.service.broadcasting.model.types.Rsrd_Distribution_Type" },
                        { "I_Object_Id",
                                 "com.sap.ip.bi.alv.service.broadcasting.model.types.Rsrd_Object_Id" },
                        { "I_Object_Type",
                                 "com.sap.ip.bi.alv.service.broadcasting.model.types.Rsrd_Object_Type" },
                        { "I_Output_Format",
                                 "com.sap.ip.bi.alv.service.broadcasting.model.types.Rsrd_Output_Format" },
                        { "I_Start_Wizard", "com.sap.ip.bi.alv.service.broadcasting.model.types.Rs_Bool" },
                        { "I_Use_Portal_Wrapper", "com.sap.ip.bi.alv.service.broadcasting.model.types.Rs_Bool" },
                        { "I_Zip", "com.sap.ip.bi.alv.service.broadcasting.model.types.Rs_Bool" } } }, {
               "com.sap.ip.bi.alv.service.broadcasting.model.Rsrde_Get_Url_For_Broadcaster_Output",
               "RSRDE_GET_URL_FOR_BROADCASTER", "output", new String[][] {
                        { "E_Subrc", "com.sap.ip.bi.alv.service.broadcasting.model.types.Sysubrc" },
                        { "E_Url",
                                 "com.sap.ip.bi.alv.service.broadcasting.model.types.String" } } }, {
               "com.sap.ip.bi.alv.service.broadcasting.model.Rsrde_Set_Document_Input", "RSRDE_SET_DOCUMENT",
               "input", new String[][] {
                        { "I_Description",
                                 "com.sap.ip.bi.alv.service.broadcasting.model.types.Rstxtlg" },
                        { "I_Suppress_Commit",
                                 "com.sap.ip.bi.alv.service.broadcasting.model.types.Rs_Bool" } } }, {
               "com.sap.ip.bi.alv.service.broadcasting.model.Rsrde_Set_Document_Output",
               "RSRDE_SET_DOCUMENT", "output", new String[][] {
                        { "E_Document_Id",
                                 "com.sap.ip.bi.alv.service.broadcasting.model.types.Rsrd_Object_Id" } } }, {
               "com.sap.ip.bi.alv.service.broadcasting.model.Rsrparameter", "RSRPARAMETER", "structure",
               "com.sap.ip.bi.alv.service.broadcasting.model.types.Rsrparameter" } };
   /**
    * Each operation entry lists the RFC name, the Java method name and the RFC name again, then
    * the urn and class for input, for output and for the fault; the Java method names equal the
    * two public call methods below.
    */
   private static final com.sap.aii.proxy.framework.core.BaseProxyDescriptor staticDescriptor = com.sap.aii.proxy.framework.core.BaseProxyDescriptorFactory
            .createNewBaseProxyDescriptor(
                     "urn:sap-com:document:sap:rfc:functions:Broadcasting.PortType",
                     new Object[][][] {
                              { { "RSRDE_GET_URL_FOR_BROADCASTER", "rsrde_Get_Url_For_Broadcaster",
                                       "RSRDE_GET_URL_FOR_BROADCASTER" }, {
                                       "urn:sap-com:document:sap:rfc:functions:RSRDE_GET_URL_FOR_BROADCASTER.Input",
                                       "com.sap.ip.bi.alv.service.broadcasting.model.Rsrde_Get_Url_For_Broadcaster_Input" },
                                       {
                                                "urn:sap-com:document:sap:rfc:functions:RSRDE_GET_URL_FOR_BROADCASTER.Output",
                                                "com.sap.ip.bi.alv.service.broadcasting.model.Rsrde_Get_Url_For_Broadcaster_Output" },
                                       {
                                                "urn:sap-com:document:sap:rfc:functions:WDDynamicRFC_Fault.Exception",
                                                "com.sap.tc.webdynpro.modelimpl.dynamicrfc.WDDynamicRFC_Fault_Exception",
                                                "com.sap.tc.webdynpro.modelimpl.dynamicrfc.WDDynamicRFC_Fault" } },
                              { { "RSRDE_SET_DOCUMENT", "rsrde_Set_Document", "RSRDE_SET_DOCUMENT" }, {
                                       "urn:sap-com:document:sap:rfc:functions:RSRDE_SET_DOCUMENT.Input",
                                       "com.sap.ip.bi.alv.service.broadcasting.model.Rsrde_Set_Document_Input" },
                                       {
                                                "urn:sap-com:document:sap:rfc:functions:RSRDE_SET_DOCUMENT.Output",
                                                "com.sap.ip.bi.alv.service.broadcasting.model.Rsrde_Set_Document_Output" },
                                       {
                                                "urn:sap-com:document:sap:rfc:functions:WDDynamicRFC_Fault.Exception",
                                                "com.sap.tc.webdynpro.modelimpl.dynamicrfc.WDDynamicRFC_Fault_Exception",
                                                "com.sap.tc.webdynpro.modelimpl.dynamicrfc.WDDynamicRFC_Fault" } } },
                     1, Broadcasting.class);

   /**
    * Used by the constructors that take no scope, registered for the class in the static block,
    * and read by Rrx_Mesg as its own default scope.
    */
   public static final com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType DEFAULT_MODELSCOPE = com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType.APPLICATION_SCOPE;

   /**
    * Passed to the superclass as the system name for every instance of this model.
    */
   public static final String DEFAULT_SYSTEMNAME = "WD_ALV_MODELDATA_DEST";

   /**
    * Read by Rrx_Mesg to fetch the RFC metadata repository singleton; it has the same value as
    * LOGICAL_DICTIONARY_DEFAULT_SYSTEM_NAME.
    */
   public static final String DEFAULT_RFCMETADATA_SYSTEMNAME = "WD_ALV_METADATA_DEST";

   public static final String LOGICAL_DICTIONARY_NAME = "com.sap.ip.bi.alv.service.broadcasting.model.types.Broadcasting";

   /**
    * Passed twice to the superclass constructor, once for each of its last two system-name
    * parameters.
    */
   public static final String LOGICAL_DICTIONARY_DEFAULT_SYSTEM_NAME = "WD_ALV_METADATA_DEST";

   private static final com.sap.aii.proxy.framework.core.GenerationInfo staticGenerationInfo;

   private static final com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCModel.MetadataCache wdModelMetadataCache;

   static {
      // Java runs static initializers in textual order, so the tables and DEFAULT_MODELSCOPE above
      // are already set here; moving this block above them would register a null scope.
      staticGenerationInfo = new com.sap.aii.proxy.framework.core.GenerationInfo("2.0", 1057227900576L);
      com.sap.tc.webdynpro.progmodel.model.api.WDModelFactory.registerDefaultScopeForModel(
               Broadcasting.class, DEFAULT_MODELSCOPE);
      // A single cache for the class, returned by both accessors below, so every model instance
      // and every Rrx_Mesg reads the same metadata.
      wdModelMetadataCache =
               new com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCModel.MetadataCache(
                        Broadcasting.class);
   }

   /**
    * Per-instance hook that still returns the shared static cache, so no instance builds its own.
    */
   @Override
   protected com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCModel.MetadataCache wdGetInstanceMetadataCache() {
      return wdModelMetadataCache;
   }

   /**
    * Package-private so Rrx_Mesg can reach the cache in its constructor and in wdGetMetadataCache
    * without holding a model instance.
    */
   static com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCModel.MetadataCache wdGetStaticMetadataCache() {
      return wdModelMetadataCache;
   }

    /**
     * new Broadcasting() ends in the two-argument constructor with APPLICATION_SCOPE and a null
     * instance id.
     */
    public Broadcasting()
    {
        this(DEFAULT_MODELSCOPE, null);
    }

    public Broadcasting(String instanceId)
    {
        this(DEFAULT_MODELSCOPE, instanceId);
    }

    public Broadcasting(com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType scope)
    {
        this(scope, null);
    }

    public Broadcasting(com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType scope, String instanceId)
    {
        // Every constructor ends here, so every instance gets the same static tables, descriptor,
        // generation info and system names; only scope and instanceId vary.
        super(WD_STATIC_TYPE_INFO, staticDescriptor, staticGenerationInfo,
              DEFAULT_SYSTEMNAME, Broadcasting.LOGICAL_DICTIONARY_NAME, scope, instanceId, Broadcasting.LOGICAL_DICTIONARY_DEFAULT_SYSTEM_NAME,
              Broadcasting.LOGICAL_DICTIONARY_DEFAULT_SYSTEM_NAME);
    }

   /**
    * Calls RSRDE_GET_URL_FOR_BROADCASTER and returns its typed output, or null when the send
    * yields no result.
    */
   public Rsrde_Get_Url_For_Broadcaster_Output rsrde_Get_Url_For_Broadcaster(
            final Rsrde_Get_Url_For_Broadcaster_Input input) throws
            com.sap.aii.proxy.framework.core.SystemFaultException,
            com.sap.aii.proxy.framework.core.ApplicationFaultException,
            com.sap.tc.webdynpro.modelimpl.dynamicrfc.WDDynamicRFC_Fault_Exception,
            com.sap.tc.webdynpro.modelimpl.dynamicrfc.WDDynamicRFCExecuteException {
      com.sap.aii.proxy.framework.core.BaseType result = null;
      // Runs before every send$ in both call methods.
      prepareExecute();
      try {
         // The new empty output object is the instance send$ is given to return; namespace, port
         // type and function name must match the entry in staticDescriptor.
         result = send$(input, "urn:sap-com:document:sap:rfc:functions", "Broadcasting.PortType",
                  "RSRDE_GET_URL_FOR_BROADCASTER", new Rsrde_Get_Url_For_Broadcaster_Output());
      } catch (final com.sap.aii.proxy.framework.core.ApplicationFaultException e$) {
         // A WDDynamicRFC_Fault_Exception is rethrown unchanged; any other application fault is
         // turned into the exception from createExceptionWrongExceptionType$.
         if (e$ instanceof com.sap.tc.webdynpro.modelimpl.dynamicrfc.WDDynamicRFC_Fault_Exception) {
            throw (com.sap.tc.webdynpro.modelimpl.dynamicrfc.WDDynamicRFC_Fault_Exception) e$;
         }
         throw createExceptionWrongExceptionType$(e$);
      }
      // A null result is not rejected and is returned as null; only a non-null result of another
      // class is reported through createExceptionWrongType$.
      if ((result != null)
               && !(result instanceof Rsrde_Get_Url_For_Broadcaster_Output)) {
         throw createExceptionWrongType$(result);
      }
      return (Rsrde_Get_Url_For_Broadcaster_Output) result;
   }

   /**
    * Calls RSRDE_SET_DOCUMENT in the same steps as the method above: prepare, send with a fresh
    * output, narrow the fault, check the result type.
    */
   public Rsrde_Set_Document_Output rsrde_Set_Document(final Rsrde_Set_Document_Input input) throws
            com.sap.aii.proxy.framework.core.SystemFaultException,
            com.sap.aii.proxy.framework.core.ApplicationFaultException,
            com.sap.tc.webdynpro.modelimpl.dynamicrfc.WDDynamicRFC_Fault_Exception,
            com.sap.tc.webdynpro.modelimpl.dynamicrfc.WDDynamicRFCExecuteException {
      com.sap.aii.proxy.framework.core.BaseType result = null;
      prepareExecute();
      try {
         result = send$(input, "urn:sap-com:document:sap:rfc:functions", "Broadcasting.PortType",
                  "RSRDE_SET_DOCUMENT", new Rsrde_Set_Document_Output());
      } catch (final com.sap.aii.proxy.framework.core.ApplicationFaultException e$) {
         if (e$ instanceof com.sap.tc.webdynpro.modelimpl.dynamicrfc.WDDynamicRFC_Fault_Exception) {
            throw (com.sap.tc.webdynpro.modelimpl.dynamicrfc.WDDynamicRFC_Fault_Exception) e$;
         }
         throw createExceptionWrongExceptionType$(e$);
      }
      // As above, null passes through; the caller must check before reading E_Document_Id.
      if ((result != null) && !(result instanceof Rsrde_Set_Document_Output)) {
         throw createExceptionWrongType$(result);
      }
      return (Rsrde_Set_Document_Output) result;
   }

}
