/*
 * Serves the RSOBJS_GET_PORTAL_VIEWS_RFC function call. It reads the object type, view, node to
 * expand and object key from the INPUT_PARAMS structure, and a provider class name from CLASSNAME.
 * The class is instantiated by name through the object factory, cast to IOsProviderRfc and asked
 * for the portal folder view. Each returned node is copied into a new row of the exported
 * E_T_NODES table. E_SUBRC reports the outcome: 4 while processing, 2 when the provider fails, 1
 * when nodes were returned and 0 when the list was empty. Every failure leaves the method as a
 * BIBaseRuntimeException.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.rfclistener;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcServerFunctionListener;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.service.rfcproxy.base.RfcFunctionModuleService;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderRfc;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc.IOsMasterNodeStructureBase;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc.OsMasterNodeStructure;
import com.sap.ip.bi.shared.SharedText;

import java.util.ArrayList;
import java.util.List;

/**
 * Stub wrapper class for RSOBJS_GET_PORTAL_VIEWS_RFC.
*
 */
public class RfcListenerRSOBJS_GET_PORTAL_VIEWS_RFC extends RfcFunctionModuleService implements IRfcServerFunctionListener {

    /**
     * Field names of the function's import and export parameters; they must match the remote
     * function's interface exactly.
     */
    private final static String INPUT_PARAMS = "INPUT_PARAMS";
    private final static String OBJ_TYPE = "OBJ_TYPE";
    private final static String OBJ_VIEW = "OBJ_VIEW";
    private final static String EXPAND_NODE_ID = "EXPAND_NODE_ID";
    private final static String OBJ_KEY = "OBJ_KEY";
    private final static String CLASSNAME = "CLASSNAME";
    private final static String E_SUBRC = "E_SUBRC";

    @SuppressWarnings("unchecked")
    public void handleRequestForRSOBJS_GET_PORTAL_VIEWS_RFC (final IRfcFunction function)  {

        String objType = "";
        String objView = "";
        String expandNodeId ="";
        String objKey="";

        // read out the local properties
        try {

        IRfcStructure importParameter = function.getImportingParameters();
        IRfcStructure exportParameter = function.getExportingParameters();


            IRfcStructure JcoInputParams = importParameter.getStructure(INPUT_PARAMS);

            objType =JcoInputParams.getString(OBJ_TYPE);
            objView = JcoInputParams.getString(OBJ_VIEW);
            expandNodeId = JcoInputParams.getString(EXPAND_NODE_ID);
            objKey= JcoInputParams.getString(OBJ_KEY);

            String javaClass = importParameter.getString(CLASSNAME);
            //initiation of Export parameters
            exportParameter.set(E_SUBRC, 4);
            List output;


            IObjectFactory objectFactory = ObjectFactoryService.getInstance();

            try {
                final Object object = objectFactory.instantiateObject(javaClass);

                IApplication application = this.getApplication();
                // A class that does not implement IOsProviderRfc throws ClassCastException here.
                // The inner catch does not handle it, so the outer catch wraps it and E_SUBRC
                // stays 4.
                IOsProviderRfc  providerRfc = (IOsProviderRfc)object; //Cast
                output = providerRfc.getPortalFolderView(application, objType, expandNodeId, objKey);
           } catch (final BIBaseRuntimeException exc) {
                // provider class could not be instantiated or failed:
                // mark the error in E_SUBRC and rethrow wrapped
                output = new ArrayList();
                // E_SUBRC is set to 2 before rethrowing. The outer catch then catches the wrapped
                // exception and wraps it once more.
                exportParameter.set(E_SUBRC, 2);
                throw (new BIBaseRuntimeException(SharedText.class,
                    SharedText._EXCEPTION_WRAPPER, exc));
            } // catch

            IRfcTable JcoNodesTable = function.getExportingParameters().getTable("E_T_NODES");
            // The table is emptied first so that rows from an earlier call on the same function
            // object cannot remain.
            JcoNodesTable.clear();
            JcoNodesTable.firstRow();


            //check if result or error occurred while procesing, then create corresponding response table:
            if (! output.isEmpty()) {
                for (int i = 0; i < output.size(); i++)
                {
                  //copy to JCoTable row by row:
                  IOsMasterNodeStructureBase node = (OsMasterNodeStructure) output.get(i);
                  // Each node gets its own appended row, and the set calls below fill that row.
                  JcoNodesTable.appendRow();

                  JcoNodesTable.set("NODE_ID", node.getNodeId());
                  JcoNodesTable.set("PARENT_ID", node.getParentId());
                  JcoNodesTable.set("OBJ_KEY", node.getObjectKey());
                  JcoNodesTable.set("OBJ_TYPE", node.getObjectType());
                  JcoNodesTable.set("OBJ_TEXT", node.getObjectText());
                  JcoNodesTable.set("SUBOBJECT_TYPE", node.getSubobjectType());
                  JcoNodesTable.set("OBJ_TECHNAME", node.getObjectTechname());
                  JcoNodesTable.set("ATTRIB_KEY", node.getAttributeKey());
                  JcoNodesTable.set("ATTRIB_TEXT", node.getAttributeText());
                  JcoNodesTable.set("ISFOLDER", node.isFolder());
                  JcoNodesTable.set("EXPANDER", node.isExpander());
                  JcoNodesTable.set("LAST_CHANGED", node.getLastChanged());
                  JcoNodesTable.set("LAST_CHANGED_BY", node.getLastChangedBy() );

                  JcoNodesTable.nextRow();
                  exportParameter.set(E_SUBRC, 1);

                }; // for


              // A non-empty list always ends with E_SUBRC 1.
              exportParameter.set(E_SUBRC, 1);
              return;

            } else { //no result
               // An empty list leaves E_T_NODES cleared and reports 0.
               exportParameter.set(E_SUBRC, 0);
               return;
            }//if no result

           } // try
        catch (final Exception e) {
            // any error is rethrown wrapped in a BIBaseRuntimeException
            throw (new BIBaseRuntimeException(SharedText.class, SharedText._EXCEPTION_WRAPPER, e));
        }

    }

}
