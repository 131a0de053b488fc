package com.sap.ip.bi.bex;

/**
 * Theme class represents theme
 * @generated
 */
public interface Theme extends com.sap.ip.bi.core.Object {
   /**
    * Reference to MOF package containing the corresponding MofClass.
    */
    public final static String[] QUALIFIED_NAME_MOF = {"bi","bex","Theme"};

   /**
    * Reference to corresponding java class.
    */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.Theme";


}
