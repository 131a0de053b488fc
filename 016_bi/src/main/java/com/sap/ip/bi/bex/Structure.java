package com.sap.ip.bi.bex;

/**
 * Structure class represents query structure
 * @generated
 */
public interface Structure extends Element {
   /**
    * Reference to MOF package containing the corresponding MofClass.
    */
    public final static String[] QUALIFIED_NAME_MOF = {"bi","bex","Structure"};

   /**
    * Reference to corresponding java class.
    */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.Structure";


}
