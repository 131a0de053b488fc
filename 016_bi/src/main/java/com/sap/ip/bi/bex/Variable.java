package com.sap.ip.bi.bex;

/**
 * Variable class represents query variable
 * @generated
 */
public interface Variable extends Element {
   /**
    * Reference to MOF package containing the corresponding MofClass.
    */
    public final static String[] QUALIFIED_NAME_MOF = {"bi","bex","Variable"};

   /**
    * Reference to corresponding java class.
    */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.Variable";


}
