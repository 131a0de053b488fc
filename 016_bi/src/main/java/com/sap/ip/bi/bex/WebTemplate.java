package com.sap.ip.bi.bex;

/**
 * WebTemplate class represents web template.
 * @generated
 */
public interface WebTemplate extends com.sap.ip.bi.core.Object {
   /**
    * Reference to MOF package containing the corresponding MofClass.
    */
    public final static String[] QUALIFIED_NAME_MOF = {"bi","bex","WebTemplate"};

   /**
    * Reference to corresponding java class.
    */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.WebTemplate";


}
