/*
 * Maps one BwafdeplType deployment record onto a RawLine. It applies the same checks and
 * protection rule as ConfigureTable.append, but produces a plain object instead of a table row.
 */
package com.sap.ip.me.webconsole.tables;

import com.sap.ip.me.webconsole.proxy.deviceconfig.BwafdeplType;

public class ConfigurationTable {
  
  public ConfigurationTable() {
    
  }

  public RawLine createLine(BwafdeplType typeElement) {
    
    RawLine rawLine = new RawLine();
    
     // An empty user name, application name or version yields a RawLine whose fields are all "".
     if (typeElement.getUsername().length() <= 0
     ||  typeElement.getApplname().length() <= 0
     ||  typeElement.getVersion().length() <= 0)
      return rawLine;
   
    rawLine.setDeplId(typeElement.getDeplid());
    rawLine.setUserName(typeElement.getUsername());
    rawLine.setApplName(typeElement.getApplname());
    rawLine.setVersion(typeElement.getVersion());
    rawLine.setStatus(typeElement.getState());
    
    String protectionFlag = typeElement.getProtected().trim();
    // For example, "X" stays "X", "" stays "", and "N" becomes "-".
    if (!protectionFlag.equals("X") && !protectionFlag.equals(""))
        protectionFlag = "-";
    
    rawLine.setProtection(protectionFlag);
    rawLine.setChangeDate(typeElement.getChangedat().toString());
    rawLine.setChangeTime(typeElement.getChangetim().toString());
    
    return rawLine;
   
       
  }

}
