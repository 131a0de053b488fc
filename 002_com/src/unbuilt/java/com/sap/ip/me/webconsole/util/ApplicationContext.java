package com.sap.ip.me.webconsole.util;

import com.sap.mw.jco.JCO;

public class ApplicationContext {
  /**
   * One instance per class loader, so the customer table and compare field are shared by every
   * caller of getInstance.
   */
  private static final ApplicationContext INSTANCE = new ApplicationContext();
  private JCO.Table custTable = new JCO.Table("custTable");
  private String compareField = "1";

  // Private constructor to ensure singleton instance
  private ApplicationContext() {
  }

  /**
   * @return the singleton instance of this class
   */
  public static ApplicationContext getInstance() {
    return INSTANCE;
  }

  /**
   * @returns the customer table list stored in the context
   */
  public synchronized JCO.Table getCustTable() {
    // Returns the live table, not a copy; a later setCustTable clears this same object before
    // replacing it, so held references end up empty.
    return custTable;
  }

  /**
   * @sets the customer table list stored in the context
   */
  public synchronized void setCustTable(JCO.Table resultTable) {
    // remove old data
    clearCustTable();
    // copy new data, resultTable is treated like a JCO.Record
    custTable = (JCO.Table) ((JCO.Record) resultTable).clone();
  }

  /**
   * @clear the customer table list stored in the context
   */
  public synchronized void clearCustTable() {
    if (custTable != null)
      custTable.clear();
  }

  /**
   * @return boolean if custTable is filled or not
  */
  public synchronized boolean isEmpty(){
	if (custTable.getNumRows() ==0)
	  return true;
	  else
		return false;  
	    
	}
  
  /**
   * @param value
   */
  public void setCompareField(String value) {
    compareField = value;
  }

  /**
   * @return fieldname of the compare field
   */
  public String getCompareField() {
    return compareField;
  }

}
