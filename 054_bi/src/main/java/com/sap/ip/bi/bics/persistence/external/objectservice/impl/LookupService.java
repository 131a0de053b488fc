/*
 * Wraps three remote function modules for external cube objects: reading one cube's details by
 * object id, resolving object ids for a batch of records, and searching cubes by alias, schema and
 * cube name. Every record it builds is a LookupRecord bound back to this service. The cube name
 * goes under the INFO_PROVIDER key and the schema under SCHEMA, the same keys getObjectIds reads
 * when it sends records to the back end.
 */
package com.sap.ip.bi.bics.persistence.external.objectservice.impl;

import com.sap.ip.bi.base.application.service.RfcService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.persistence.external.objectservice.ILookupRecord;
import com.sap.ip.bi.bics.persistence.external.objectservice.ILookupService;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class LookupService extends RfcService<ILookupService>
  implements ILookupService
{
  public boolean isShareable()
  {
    return true; } 
  public ILookupRecord getDetails(String objectId) { IRfcProxy rfcProxy = getRfcProxy();
    IRfcFunction function = rfcProxy.createFunctionWithoutGracefulFailure("BICS_CONS_GET_EXT_CUBE_OBJECT");
    IRfcStructure importing = function.getImportingParameters();
    importing.set("I_OBJECT_ID", objectId);

    function.execute();

    IRfcStructure exporting = function.getExportingParameters();
    IRfcStructure cube = exporting.getStructure("E_S_CUBE");
    String newObjectId = cube.getString("OBJECT_ID");
    // An empty OBJECT_ID in the returned structure means no cube matched, so null is returned.
    if (newObjectId.length() > 0) {
      LookupRecord record = new LookupRecord(this);
      record.getProperties().put("INFO_PROVIDER", cube.getString("CUBE"));
      record.getProperties().put("SCHEMA", cube.getString("CUBE_SCHEMA"));
      // The alias is set before the id because setSystemAlias clears objectId.
      record.setSystemAlias(cube.getString("SYSTEM_ALIAS"));
      record.setObjectId(newObjectId);
      return record;
    }
    return null;
  }

  public ILookupRecord createLookupRecord() {
    return new LookupRecord(this);
  }

  public void getObjectIds(ILookupRecord[] lookupRecords) {
    // An empty array returns before any remote call is made.
    if (lookupRecords.length == 0) {
      return;
    }
    IRfcProxy rfcProxy = getRfcProxy();
    IRfcFunction function = rfcProxy.createFunctionWithoutGracefulFailure("BICS_CONS_GET_EXT_CUBE_OBJ_IDS");
    IRfcStructure tables = function.getTablesParameters();
    IRfcTable table = tables.getTable("C_T_CUBES");
    // All rows are appended first and then filled in array order, so table row n belongs to record
    // n.
    table.appendRows(lookupRecords.length);
    table.firstRow();
    for (ILookupRecord lookupRecord : lookupRecords) {
      Properties properties = lookupRecord.getProperties();
      table.set("SYSTEM_ALIAS", lookupRecord.getSystemAlias());
      table.set("CUBE_SCHEMA", properties.getProperty("SCHEMA"));
      table.set("CUBE", properties.getProperty("INFO_PROVIDER"));
      table.nextRow();
    }
    function.execute();
    // Results are read back from the same table, row n into record n. Each record must be a
    // LookupRecord, as made by createLookupRecord, because of the cast below.
    table.firstRow();
    for (ILookupRecord lookupRecord : lookupRecords)
    {
      ((LookupRecord)lookupRecord).setObjectId(table.getString("OBJECT_ID"));
      table.nextRow();
    }
  }

  public List getLookupRecords(String systemAlias, Properties properties) {
    IRfcProxy rfcProxy = getRfcProxy();
    IRfcFunction function = rfcProxy.createFunctionWithoutGracefulFailure("BICS_CONS_GET_EXT_CUBE_OBJS");
    IRfcStructure importing = function.getImportingParameters();
    IRfcStructure search = importing.getStructure("I_S_SEARCH");
    // A null alias is sent as the wildcard %, and so are missing SCHEMA and INFO_PROVIDER keys.
    // For example, getLookupRecords(null, new Properties()) sends % for all three search fields.
    if (systemAlias != null)
      search.set("SYSTEM_ALIAS", systemAlias);
    else {
      search.set("SYSTEM_ALIAS", "%");
    }
    if (properties.containsKey("SCHEMA"))
      search.set("CUBE_SCHEMA", properties.getProperty("SCHEMA"));
    else {
      search.set("CUBE_SCHEMA", "%");
    }
    if (properties.containsKey("INFO_PROVIDER"))
      search.set("CUBE", properties.getProperty("INFO_PROVIDER"));
    else {
      search.set("CUBE", "%");
    }
    function.execute();
    IRfcStructure tables = function.getTablesParameters();
    IRfcTable table = tables.getTable("E_T_CUBES");

    List result = new ArrayList(table.size());
    table.firstRow();
    // One record is built per returned row, with the id set after the alias for the same reason as
    // in getDetails.
    int size = table.size();
    for (int i = 0; i < size; i++) {
      LookupRecord record = new LookupRecord(this);
      record.getProperties().put("INFO_PROVIDER", table.getString("CUBE"));
      record.getProperties().put("SCHEMA", table.getString("CUBE_SCHEMA"));
      record.setSystemAlias(table.getString("SYSTEM_ALIAS"));
      record.setObjectId(table.getString("OBJECT_ID"));
      result.add(record);
      table.nextRow();
    }
    return result;
  }
}
