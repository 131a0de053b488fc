package com.sap.ip.bi.bex;

/**
 * SelectionObject class represents selection object
 * @generated
 */
public interface SelectionObject extends Element {
   /**
    * Reference to MOF package containing the corresponding MofClass.
    */
    public final static String[] QUALIFIED_NAME_MOF = {"bi","bex","SelectionObject"};

   /**
    * Reference to corresponding java class.
    */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.SelectionObject";


}
