package com.sap.ip.bi.bex;

/**
 * QueryView class represents query view
 * @generated
 */
public interface QueryView extends com.sap.ip.bi.core.Object {
   /**
    * Reference to MOF package containing the corresponding MofClass.
    */
    public final static String[] QUALIFIED_NAME_MOF = {"bi","bex","QueryView"};

   /**
    * Reference to corresponding java class.
    */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.QueryView";

}
