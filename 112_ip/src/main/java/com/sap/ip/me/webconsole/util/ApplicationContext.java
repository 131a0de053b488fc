package com.sap.ip.me.webconsole.util;

import com.sap.mw.jco.JCO;

/**
 * ApplicationContext is a singleton that holds a customizing table and compare fields.
 * 
 */
public class ApplicationContext {

    // is singleton, create an instance now
    private final static ApplicationContext INSTANCE = new ApplicationContext();    

    // the classes internal resultTable
    private JCO.Table custTable;

    private String compareField;

    private String compareFieldDisc; 

    /**
       * The class constructor.
       */
    private ApplicationContext() {
        // The table starts empty rather than null, so isEmpty and getCustTable work before any
        // setCustTable call.
        custTable = new JCO.Table("custTable");
        compareField = null;
        compareFieldDisc = null;
    }

    /**
       * getInstance.
       * 
       * @return the singleton instance
       */
    public static ApplicationContext getInstance() {
        // One shared instance, so the table and compare fields are shared by every caller that
        // uses this class.
        return INSTANCE;
    }

    /**
     * getCustTable.
     * 
     * @return the internal custTable
     */
    public JCO.Table getCustTable() {
        return custTable;
    }        

    /**
     * setCustTable stores a copy of the given table.
     */
    public void setCustTable(JCO.Table resultTable) {
        // clear old table
        this.clearCustTable();

        // set new table to display
        custTable = (JCO.Table) ((JCO.Record)resultTable).clone();
    }

    /**
     * clearCustTable clears the internal table.
     */
    public void clearCustTable() {
        // The table is emptied in place, so a caller still holding the object from getCustTable
        // sees it emptied too.
        if (custTable != null) {
            custTable.clear();
        }
    }

    /**
     * checks if CustTable is empty.
     * 
     * @return a boolean if custTable is empty or not.
     */
    public boolean isEmpty() {
        // True for the initial empty table as well as for a cleared one.
        if (custTable.getNumRows() == 0){
            return true;
        }else {
            return false;
        }
    }

    /**
     * setCompareField.
     * 
     * @param s the new compare field value
     */
    public void setCompareField(String s) {
        compareField = s;        
    }
    public void setCompareFieldDisc(String s) {
        compareFieldDisc = s;        
    }

    /**
     * getCompareField.
     * 
     * @return the compareField
     */
    public  String getCompareField() {
        return compareField;        
    }
    public  String getCompareFieldDisc() {
        return compareFieldDisc;        
    }
    
}
