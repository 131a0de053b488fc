/*
 * Stores, loads and deletes named views on a back-end system through remote function modules.
 * Loading writes the stored definition bytes into a caller's stream and rebuilds a selector or
 * query view service description from the returned property table. Saving goes through one private
 * overload that sends the definition bytes, visibility, view type and the description's
 * properties. The public overloads turn a stream or a selector's state XML into those bytes, and
 * overloads without a visibility use PUBLIC.
 */
package com.sap.ip.bi.bics.persistence.views.impl;

import com.sap.ip.bi.base.application.service.RfcService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric;
import com.sap.ip.bi.bics.persistence.views.IView;
import com.sap.ip.bi.bics.persistence.views.IViewPersistenceService;
import com.sap.ip.bi.bics.persistence.views.ViewVisibility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class ViewPersistenceService extends RfcService<IViewPersistenceService>
  implements IViewPersistenceService
{
  public IView getView(String viewName, OutputStream viewDefinition)
    throws IOException
  {
    IRfcProxy rfcProxy = getRfcProxy();
    IRfcFunction function = rfcProxy.createFunctionWithoutGracefulFailure("BICS_CONS_GET_VIEW");
    IRfcStructure importing = function.getImportingParameters();
    importing.set("I_NAME", viewName);

    function.execute();

    IRfcStructure exporting = function.getExportingParameters();
    // A view that doesn't exist yields null before anything is written to the stream.
    if (exporting.getBoolean("E_NOT_EXIST"))
      return null;
    byte[] bytes = exporting.getBytes("E_DEFINITION");
    viewDefinition.write(bytes);
    String text = exporting.getString("E_TEXT");
    String viewType = exporting.getString("E_VIEW_TYPE");
    ISelectorServiceDescriptionGeneric serviceDescription;
    // Any view type other than SELECTOR, including an empty one, is treated as a query view.
    if ("SELECTOR".equals(viewType)) {
      serviceDescription = (ISelectorServiceDescriptionGeneric)ISelector.SERVICE_TYPE_SELECTOR2.createServiceDescription(getSessionAnchor());
    }
    else {
      serviceDescription = (ISelectorServiceDescriptionGeneric)IQueryView.SERVICE_TYPE_QUERY_VIEW.createServiceDescription(getSessionAnchor());
    }
    IRfcTable properties = function.getTablesParameters().getTable("E_T_SERVICE_DESC_PROPERTIES");
    // The do-while needs at least one row, hence the size check. SYSTEM_ALIAS rows set the alias
    // and all other rows go into the extended property map.
    if (properties.size() > 0) {
      properties.firstRow();
      Map props = serviceDescription.getPropertiesExt();
      do {
        String name = properties.getString("NAME");
        String value = properties.getString("VALUE");
        if ("SYSTEM_ALIAS".equals(name))
          serviceDescription.setSystemAlias(value);
        else
          props.put(name, value);
      }
      while (properties.nextRow());
    }
    // Without a stored alias, the view falls back to this service's own system alias.
    if (serviceDescription.getSystemAlias() == null) {
      serviceDescription.setSystemAlias(getSystemDescription().getSystemAlias());
    }
    return new View(viewName, text, serviceDescription, viewDefinition);
  }

  public IView getView(String viewName)
    throws IOException
  {
    // The definition ends up in the ByteArrayOutputStream held by the returned View.
    return getView(viewName, new ByteArrayOutputStream());
  }

  public boolean saveView(String viewName, String viewDescription, boolean overwrite, InputStream viewDefinition, ISelectorServiceDescriptionGeneric<? extends ISelector> serviceDescription) throws IOException
  {
    return saveView(viewName, viewDescription, overwrite, viewDefinition, serviceDescription, ViewVisibility.PUBLIC);
  }

  public boolean isShareable()
  {
    return true;
  }

  public boolean saveView(String viewName, String viewDescription, boolean overwrite, ISelector selector, boolean saveVariableValues)
    throws IOException
  {
    return saveView(viewName, viewDescription, overwrite, selector, ViewVisibility.PUBLIC, saveVariableValues);
  }

  /**
   * Returns E_NAME from the back end on success, or null on failure. The public boolean overloads
   * map this result to a non-null check.
   */
  private String saveView(String viewName, String viewDescription, boolean overwrite, byte[] viewDefinition, ISelectorServiceDescriptionGeneric<? extends ISelector> serviceDescription, ViewVisibility visibility)
    throws IOException
  {
    IRfcProxy rfcProxy = getRfcProxy();
    IRfcFunction function = rfcProxy.createFunctionWithoutGracefulFailure("BICS_CONS_SAVE_VIEW");
    IRfcStructure importing = function.getImportingParameters();
    importing.set("I_NAME", viewName);
    importing.set("I_OVERWRITE", overwrite);
    importing.set("I_TEXT", viewDescription);
    importing.set("I_DEFINITION", viewDefinition);
    importing.set("I_VIEW_VISIBILITY", visibility.getName());
    // Only ISelectorServiceDescription instances are saved as SELECTOR; everything else is
    // labelled QUERY_VIEW.
    if ((serviceDescription instanceof ISelectorServiceDescription))
      importing.set("I_VIEW_TYPE", "SELECTOR");
    else {
      importing.set("I_VIEW_TYPE", "QUERY_VIEW");
    }
    IRfcStructure tables = function.getTablesParameters();
    IRfcTable viewDescProp = tables.getTable("I_T_SERVICE_DESC_PROPERTIES");
    Map properties = serviceDescription.getPropertiesExt();
    // One row per property is appended first and then filled in key-set order, before the optional
    // extra rows below.
    viewDescProp.appendRows(properties.size());
    Iterator enumeration = properties.keySet().iterator();
    viewDescProp.firstRow();
    while (enumeration.hasNext()) {
      String key = enumeration.next().toString();
      viewDescProp.set("NAME", key);
      viewDescProp.set("VALUE", (String)properties.get(key));
      viewDescProp.nextRow();
    }

    // When INFO_PROVIDER is present, a QUERY row is added whose value is !!A followed by the
    // provider upper-cased with the English locale. For example, provider abc gives !!AABC.
    if (properties.get("INFO_PROVIDER") != null) {
      viewDescProp.appendRow();
      viewDescProp.set("NAME", "QUERY");
      String value = ((String)properties.get("INFO_PROVIDER")).toUpperCase(Locale.ENGLISH);
      viewDescProp.set("VALUE", "!!A" + value);
    }

    // The alias is sent only if it differs from this service's own system alias, is non-empty, and
    // differs from a non-null master system alias of the application. With no master alias set, no
    // SYSTEM_ALIAS row is added.
    String value = null;
    if ((serviceDescription.getSystemAlias() != null) && 
      (!serviceDescription.getSystemAlias().equals(getSystemDescription().getSystemAlias()))) {
      value = serviceDescription.getSystemAlias();
    }

    if ((value != null) && (value.length() > 0) && (getApplication().getMasterSystemAlias() != null) && 
      (!getApplication().getMasterSystemAlias().equals(value))) {
      viewDescProp.appendRow();
      viewDescProp.lastRow();
      viewDescProp.set("NAME", "SYSTEM_ALIAS");
      viewDescProp.set("VALUE", value);
    }

    function.execute();

    IRfcStructure exporting = function.getExportingParameters();
    // Success is read from E_SUCCESSFULL, and the name comes from E_NAME rather than from the
    // requested viewName.
    if (exporting.getBoolean("E_SUCCESSFULL")) {
      return exporting.getString("E_NAME");
    }
    return null;
  }

  public boolean saveView(String viewName, String viewDescription, boolean overwrite, InputStream viewDefinition, ISelectorServiceDescriptionGeneric<? extends ISelector> serviceDescription, ViewVisibility visibility) throws IOException {
    // The whole stream is read into memory in 4096-byte chunks until read returns -1; the stream
    // is not closed here.
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    byte[] chunk = new byte[4096];
    int count;
    while ((count = viewDefinition.read(chunk)) != -1) {
      buffer.write(chunk, 0, count);
    }
    byte[] bytes = buffer.toByteArray();
    return saveView(viewName, viewDescription, overwrite, bytes, serviceDescription, visibility) != null;
  }

  public boolean saveView(String viewName, String viewDescription, boolean overwrite, ISelector selector, ViewVisibility visibility, boolean saveVariableValues) throws IOException
  {
    String viewString = null;
    // The selector's state XML is taken with one of two flag values, chosen by saveVariableValues,
    // and sent as UTF-8 bytes. The cast requires the selector's service description to be an
    // IQvServiceDescription.
    if (!saveVariableValues)
      viewString = selector.getStateXml(608L);
    else {
      viewString = selector.getStateXml(96L);
    }
    return saveView(viewName, viewDescription, overwrite, viewString.getBytes("UTF-8"), (ISelectorServiceDescriptionGeneric)((IQvServiceDescription)selector.getServiceDescription()), visibility) != null;
  }

  public String saveView(ISelector selector, ViewVisibility visibility) throws IOException
  {
    // Saves under an empty name and text with overwrite set. It returns E_NAME from the back end,
    // or null when the save fails.
    String viewString = selector.getStateXml(96L);
    return saveView("", "", true, viewString.getBytes("UTF-8"), (ISelectorServiceDescriptionGeneric)((IQvServiceDescription)selector.getServiceDescription()), visibility);
  }

  public boolean deleteView(String viewName, ViewVisibility viewVisibility)
    throws IOException
  {
    // Returns the back end's E_SUCCESS flag as is.
    IRfcProxy rfcProxy = getRfcProxy();
    IRfcFunction function = rfcProxy.createFunctionWithoutGracefulFailure("BICS_CONS_DELETE_VIEW");
    IRfcStructure importing = function.getImportingParameters();
    importing.set("I_NAME", viewName);
    importing.set("I_VIEW_VISIBILITY", viewVisibility.getName());
    function.execute();
    IRfcStructure exporting = function.getExportingParameters();
    return exporting.getBoolean("E_SUCCESS");
  }
}
