package com.sap.ip.bi.bex;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * VariableClass class represents query variable
 * @generated
 */
public interface VariableClass extends RefClass  {
   /**
    * Reference to MOF package containing the corresponding MofClass.
    */
    public final static String[] QUALIFIED_NAME_MOF = {"bi","bex","Variable"};

   /**
    * Reference to corresponding java class.
    */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.VariableClass";

    /**
     * Creates an instance of {@link com.sap.ip.bi.bex.Variable }
     */
    public Variable createVariable();

    /**
     * Creates an instance of {@link com.sap.ip.bi.bex.Variable }
     */
    public Variable createVariable (String id,
                                    String name,
                                    TlogoKind tlogo,
                                    String label,
                                    boolean active,
                                    String description,
                                    String longDescription,
                                    String shortDescription,
                                    String keyword,
                                    ObjectStatusKind status,
                                    ObjectVersionKind version,
                                    String createdBy,
                                    String changedBy,
                                    String createdOn,
                                    String changedOn,
                                    OriginKind origin,
                                    String language,
                                    VisibilityKind visibility,
                                    boolean isInternal);
}
