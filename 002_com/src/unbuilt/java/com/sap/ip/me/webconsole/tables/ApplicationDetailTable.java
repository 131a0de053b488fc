/*
 * Turns one application's metadata into a JCo table for display. create defines twenty string,
 * date and time columns, and append fills them from the type, text, property and customizing
 * lists. The first row carries the type and text fields, the property values and the first
 * customizing entry. Each further customizing entry gets a row of its own, and a last row holds
 * the web address built from the WEBSERVER and WEBPATH attributes. Along the way the LOCALPATH
 * attribute value is handed to the instance returned by Table.getInstance.
 */
package com.sap.ip.me.webconsole.tables;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.ip.me.webconsole.proxy.msd.MemsdType;
import com.sap.ip.me.webconsole.proxy.msd.MemsdTypeList;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_CustType;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_CustTypeList;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_PropType;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_PropTypeList;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_TextType;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_TextTypeList;
import com.sap.mw.jco.JCO;

public class ApplicationDetailTable {
   
  public ApplicationDetailTable() {
    
  }

  public JCO.Table create() {
      
       JCO.Table resultTable = new JCO.Table("resultTable");
    
        resultTable.addInfo("APPLNAME", JCO.TYPE_STRING, 0);
        resultTable.addInfo("NAMESPACE", JCO.TYPE_STRING, 0);
        resultTable.addInfo("VERSION", JCO.TYPE_STRING, 0);
        resultTable.addInfo("CREATEDATE", JCO.TYPE_DATE, 0);
        resultTable.addInfo("CREATETIME", JCO.TYPE_TIME, 0);
        resultTable.addInfo("CHANGEDATE", JCO.TYPE_DATE, 0);
        resultTable.addInfo("CHANGETIME", JCO.TYPE_TIME, 0);
        resultTable.addInfo("CREATEDBY", JCO.TYPE_STRING, 0);
        resultTable.addInfo("CHANGEDBY", JCO.TYPE_STRING, 0);
        resultTable.addInfo("APPLTEXT", JCO.TYPE_STRING, 0);
        resultTable.addInfo("LANGUAGE", JCO.TYPE_STRING, 0);
        resultTable.addInfo("APPLTYPE", JCO.TYPE_STRING, 0);
        resultTable.addInfo("BUILDNUMBER", JCO.TYPE_STRING, 0);
        resultTable.addInfo("HOMEVISIBLE", JCO.TYPE_STRING, 0);
        resultTable.addInfo("RUNTIME", JCO.TYPE_STRING, 0);
        resultTable.addInfo("INDEX", JCO.TYPE_STRING, 0);
        resultTable.addInfo("SETUPFILES", JCO.TYPE_STRING, 0);
        resultTable.addInfo("ROLEASSIGNEMENT", JCO.TYPE_STRING, 0);
        resultTable.addInfo("ATTRIBUTENAME", JCO.TYPE_STRING, 0);
        resultTable.addInfo("ATTRIBUTEVALUE", JCO.TYPE_STRING, 0);
        
        return resultTable;
  }    
    

  
  
  /**
   * Only the first element of typeList and textList is read. If either is null, or the table is
   * null, the table is returned with no row added. The table must come from create, since every
   * value is written by column name.
   */
  public JCO.Table append(JCO.Table resultTable, MemsdTypeList typeList, Memsd_CustTypeList custList, Memsd_PropTypeList propList, Memsd_TextTypeList textList) {
    
      Memsd_TextType textElement = null;
      MemsdType typeElement = null;
      Memsd_PropType propElement = null;
      Memsd_CustType custElement = null;
      
      typeElement = typeList.getMemsdType(0);
      textElement = textList.getMemsd_TextType(0);
      
      if (typeElement == null
      ||  textElement == null
      ||  resultTable == null)
      return resultTable;
    
      
      resultTable.appendRow();
       
      resultTable.setValue(typeElement.getName(), TableKeys.APPLNAME);
      resultTable.setValue(typeElement.getNamespace(), TableKeys.NAMESPACE);
      resultTable.setValue(typeElement.getVersion(), TableKeys.VERSION);
      resultTable.setValue(typeElement.getCreate_Date(), TableKeys.CREATEDATE);
      resultTable.setValue(typeElement.getCreate_Time(), TableKeys.CREATETIME);
      resultTable.setValue(typeElement.getCreated_By(), TableKeys.CREATEDBY);
      resultTable.setValue(typeElement.getModify_Date(), TableKeys.CHANGEDATE);
      resultTable.setValue(typeElement.getModify_Time(), TableKeys.CHANGETIME);
      resultTable.setValue(typeElement.getModified_By(), TableKeys.CHANGEDBY);
     
      resultTable.setValue(textElement.getText(), TableKeys.APPLTEXT);
      resultTable.setValue(textElement.getLanguage(), TableKeys.LANGUAGE);

  
      // Properties are matched by exact, case-sensitive type name, and all of them land in the
      // first row. A later property of the same type overwrites an earlier one, and unmatched
      // types are ignored.
      int propListLines = ((AbstractList) propList).size();   
  
      for (int i=0; i<propListLines; i++) {
    
          propElement = propList.getMemsd_PropType(i);

          if (propElement.getProperty_Type().equals("TYPE"))
            resultTable.setValue(propElement.getValue(), TableKeys.APPLTYPE);
     
          if (propElement.getProperty_Type().equals("CLIENT.BUILDNUMBER"))
            resultTable.setValue(propElement.getValue(), TableKeys.BUILDNUMBER);
       
          if (propElement.getProperty_Type().equals("HOMEPAGE.INVISIBLE"))
            resultTable.setValue(propElement.getValue(), TableKeys.HOMEVISIBLE);
        
          if (propElement.getProperty_Type().equals("RUNTIME"))
            resultTable.setValue(propElement.getValue(), TableKeys.RUNTIME);
     
  
      }
     
    
    // Both start empty so the web address is still built, possibly as "", when no customizing
    // entry supplies them.
    String webServer = "";
    String webPath = "";
    
    int custListLines = ((AbstractList) custList).size();
    
    for (int i=0; i<custListLines; i++) {
    
      custElement = custList.getMemsd_CustType(i);
    
           // A SETUPFILES entry puts the attribute name itself into the SETUPFILES column. Every
           // other entry puts its attribute value into the ROLEASSIGNEMENT column.
           if (custElement.getCust_Attribute().equals("SETUPFILES"))
               resultTable.setValue(custElement.getCust_Attribute(), TableKeys.SETUPFILES);
           else
             resultTable.setValue(custElement.getAttribute_Value(), TableKeys.ROLEASSIGNEMENT);
         
        
  
        resultTable.setValue(custElement.getCust_Index(), TableKeys.INDEX);
        resultTable.setValue(custElement.getAttribute_Name(), TableKeys.ATTRIBUTENAME);
        resultTable.setValue(custElement.getAttribute_Value(), TableKeys.ATTRIBUTEVALUE);
    
        // remember the local path in the shared table instance
        if (custElement.getAttribute_Name().equals("LOCALPATH")) {
          
           Table TABLE = Table.getInstance();
           TABLE.setInputPath(custElement.getAttribute_Value());
       }
        
        if (custElement.getAttribute_Name().equals("WEBSERVER"))
          webServer = custElement.getAttribute_Value();
    
        // Matches any attribute name that contains WEBPATH. When several entries match, the last
        // one in list order wins, and the same holds for WEBSERVER.
        if (custElement.getAttribute_Name().indexOf("WEBPATH") != -1)
          webPath = custElement.getAttribute_Value();
    
        // Moves to a new row after each entry, so the next entry writes into fresh cells and the
        // row just left keeps this entry's values.
        resultTable.appendRow();
    }
      
    // Both parts are trimmed and joined without a separator, so "host:8080 " and " /app" become
    // "host:8080/app".
    String webURL = ((new StringBuffer(webServer.trim())).append(webPath.trim())).toString();
    
    // These values fill the row opened by the last appendRow, or the first row when custList is
    // empty. The final appendRow below then leaves one more empty row after it.
    resultTable.setValue("", TableKeys.INDEX);
    resultTable.setValue("", TableKeys.ATTRIBUTENAME);
    resultTable.setValue(webURL, TableKeys.ATTRIBUTEVALUE);
    
    resultTable.appendRow();
    
    return resultTable;
  }




}
