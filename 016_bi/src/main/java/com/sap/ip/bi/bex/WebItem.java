package com.sap.ip.bi.bex;

/**
 * WebItem class represents web item (Pseudo-parameter used during the construction of web template).
 * @generated
 */
public interface WebItem extends com.sap.ip.bi.core.Object {
   /**
    * Reference to MOF package containing the corresponding MofClass.
    */
    public final static String[] QUALIFIED_NAME_MOF = {"bi","bex","WebItem"};

   /**
    * Reference to corresponding java class.
    */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.WebItem";


}
