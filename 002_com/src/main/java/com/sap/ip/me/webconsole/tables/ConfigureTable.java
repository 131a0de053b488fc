/*
 * Builds and fills a JCo table of deployment records. create defines eight named columns, and
 * append copies one BwafdeplType into a new row. Call create first and pass its result to each
 * append, because append writes by column name and those names must match the ones create
 * registers.
 */
package com.sap.ip.me.webconsole.tables;

import com.sap.ip.me.webconsole.proxy.deviceconfig.BwafdeplType;
import com.sap.mw.jco.JCO;

public class ConfigureTable {
  
  public ConfigureTable() {
    
  }

  public JCO.Table create() {
      
       JCO.Table resultTable = new JCO.Table("resultTable");
    
        resultTable.addInfo("DEPLID", JCO.TYPE_STRING, 0);
        resultTable.addInfo("USERNAME", JCO.TYPE_STRING, 0);
        resultTable.addInfo("APPLNAME", JCO.TYPE_STRING, 0);
        resultTable.addInfo("VERSION", JCO.TYPE_STRING, 0);
        resultTable.addInfo("STATUS", JCO.TYPE_STRING, 0);
        resultTable.addInfo("PROTECTED", JCO.TYPE_STRING, 0);
        resultTable.addInfo("CHANGEDATE", JCO.TYPE_DATE, 0);
        resultTable.addInfo("CHANGETIME", JCO.TYPE_TIME, 0);
   
        return resultTable;
  }    
    
  /**
   * Returns the same table it was given. A record with an empty user name, application name or
   * version adds no row, and the table comes back unchanged.
   */
  public JCO.Table append(JCO.Table resultTable, BwafdeplType typeElement) {
    
    if (typeElement.getUsername().length() <= 0
    ||  typeElement.getApplname().length() <= 0
    ||  typeElement.getVersion().length() <= 0)
      return resultTable;
   
    resultTable.appendRow();
    
    resultTable.setValue(typeElement.getDeplid(), TableKeys.DEPLID);
    resultTable.setValue(typeElement.getUsername(), TableKeys.USERNAME);
    resultTable.setValue(typeElement.getApplname(), TableKeys.APPLNAME);
    resultTable.setValue(typeElement.getVersion(), TableKeys.VERSION);
    resultTable.setValue(typeElement.getState(), TableKeys.STATUS);
    
    // The flag is trimmed first. "X" and "" are kept as they are, and any other value, say "Y", is
    // shown as "-".
    String protectionFlag = typeElement.getProtected().trim();
    if (protectionFlag.equals("X") || protectionFlag.equals(""))
        resultTable.setValue(protectionFlag, TableKeys.PROTECTED);
    else
        resultTable.setValue("-", TableKeys.PROTECTED);
      
    resultTable.setValue(typeElement.getChangedat(), TableKeys.CHANGEDATE);
    resultTable.setValue(typeElement.getChangetim(), TableKeys.CHANGETIME);
    
    return resultTable;
       
  }

  
}
