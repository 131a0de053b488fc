/*
 * Serves an inbound remote call asking for a query view definition. It builds a query view service
 * description from the caller's name/value property table and creates the query view. It fills in
 * variable values where needed, then returns the view state as UTF-8 XML together with variable
 * flags. handleRequest is the dispatch entry and ignores any function name other than
 * BICS_CONS_GET_VIEW_DEF_J_PROXY.
 */
package com.sap.ip.bi.bics.persistence.views.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcServerFunctionListener;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.service.rfcproxy.base.RfcFunctionModuleService;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvServiceDescription;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class ViewDefinitionRFC extends RfcFunctionModuleService
  implements IRfcServerFunctionListener
{
  public void handleRequestForBICS_CONS_GET_VIEW_DEF_J_PROXY(IRfcFunction function)
  {
    IQvServiceDescription serviceDescription = IQueryView.SERVICE_TYPE_QUERY_VIEW.createServiceDescription(getApplication());

    IRfcStructure tables = function.getTablesParameters();
    IRfcTable functionProperties = tables.getTable("I_T_SERVICE_DESC_PROPERTIES");
    Map properties = serviceDescription.getPropertiesExt();
    functionProperties.firstRow();
    int size = functionProperties.size();
    for (int i = 0; i < size; i++) {
      String name = functionProperties.getString("NAME");
      String value = functionProperties.getString("VALUE");
      // A SYSTEM_ALIAS row sets the alias on the description; every other row is copied into its
      // extended property map.
      if ("SYSTEM_ALIAS".equals(name))
        serviceDescription.setSystemAlias(value);
      else {
        properties.put(name, value);
      }
      functionProperties.nextRow();
    }

    IApplication application = getApplication();
    IQueryView queryView = serviceDescription.createService((IServiceManagement)application, this);
    // If no query view could be created, the exporting parameters are left untouched.
    if (queryView != null) {
      IRfcStructure exporting = function.getExportingParameters();
      try {
        // When the variables are not yet submitted and their current values fail the check, sample
        // values are applied. This is skipped only when the caller sends
        // I_APPLY_SAMPLE_VARIABLE_VALUES as false; an absent field counts as true.
        if ((queryView.hasVariables()) && (!queryView.getVariableProcessor().isSubmitted()) && 
          (!queryView.getVariableProcessor().checkValues(true))) {
          IRfcStructure importing = function.getImportingParameters();
          if ((!importing.hasField("I_APPLY_SAMPLE_VARIABLE_VALUES")) || (importing.getBoolean("I_APPLY_SAMPLE_VARIABLE_VALUES")))
          {
            queryView.getVariableProcessor().applySampleValues(false);
          }
        }
        // The check is repeated after any sample values, so variables are submitted only once they
        // pass.
        if ((queryView.hasVariables()) && (!queryView.getVariableProcessor().isSubmitted()) && (queryView.getVariableProcessor().checkValues(true)))
        {
          queryView.getVariableProcessor().submitVariables();
        }
        byte[] bytes = queryView.getStateXml(4L).getBytes("UTF-8");

        exporting.set("E_DEFINITION", bytes);
      } catch (UnsupportedEncodingException e) {
        throw new BIBaseRuntimeException(ViewDefinitionRFC.class, "ViewDefinitionRFC_0001", e);
      }

      // E_REQUIRES_VARIABLE_INPUT is true when the values still fail the check after any sample
      // values and submission.
      if (queryView.hasVariables()) {
        IVariableProcessor variableProcessor = queryView.getVariableProcessor();
        exporting.set("E_HAS_INPUT_VARIABLES", variableProcessor.hasInputVariables());
        exporting.set("E_REQUIRES_VARIABLE_INPUT", !variableProcessor.checkValues(true));
      }

      // The query view is released once its state and flags are exported.
      application.releaseService(queryView, this);
    }
  }

  public void handleRequest(IRfcFunction function) {
    String functionName = function.getName();
    if (functionName.equals("BICS_CONS_GET_VIEW_DEF_J_PROXY"))
      handleRequestForBICS_CONS_GET_VIEW_DEF_J_PROXY(function);
  }
}
