package com.sap.ip.bi.bex;

/**
 * RestrictedKeyFigure class represents Restricted Key Figure
 * @generated
 */
public interface RestrictedKeyFigure extends Element {
   /**
    * Reference to MOF package containing the corresponding MofClass.
    */
    public final static String[] QUALIFIED_NAME_MOF = {"bi","bex","RestrictedKeyFigure"};

   /**
    * Reference to corresponding java class.
    */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.RestrictedKeyFigure";


}
