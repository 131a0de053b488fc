package com.sap.ip.bi.bex;

/**
 * Workbook class represents workbook.
 * @generated
 */
public interface Workbook extends com.sap.ip.bi.core.Object {
   /**
    * Reference to MOF package containing the corresponding MofClass.
    */
    public final static String[] QUALIFIED_NAME_MOF = {"bi","bex","Workbook"};

   /**
    * Reference to corresponding java class.
    */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.Workbook";


}
