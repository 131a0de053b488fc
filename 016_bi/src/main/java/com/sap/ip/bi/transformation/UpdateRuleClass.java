/*
 * Declares the JMI class proxy that creates UpdateRule instances, either with default state or
 * with all inherited object attributes supplied in one call. QUALIFIED_NAME_MOF names the model
 * element UpdateRule, while QUALIFIED_NAME_JAVA names this proxy interface, so the two constants
 * differ.
 */
package com.sap.ip.bi.transformation;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface UpdateRuleClass extends javax.jmi.reflect.RefClass{
   String[] QUALIFIED_NAME_MOF =  new String[]{"bi","transformation","UpdateRule"};
   String QUALIFIED_NAME_JAVA =  "com.sap.ip.bi.transformation.UpdateRuleClass";
   
   public UpdateRule createUpdateRule();
   
   /**
    * Arguments follow the same order as the full create methods of the whm class proxies, ending
    * with the locked flag; many are adjacent Strings, so swapping two still compiles without
    * error.
    */
   public UpdateRule createUpdateRule(String timeid, String sid,
                                     TlogoKind tlogoKind, String documentation,
                                     boolean externalAttributes,
                                     String abapPackage, String author,
                                     String userCreated, String userLastChanged,
                                     ObjectStatusKind objStatusKind,
                                     ObjectVersionKind objVersionKind,
                                     String developmentClass,
                                     String originalMaterLanguage,
                                     String comment, String sourceSystemTimeid,
                                    OriginKind originKind,
                                     String sourceSystemName,
                                    VisibilityKind visibilityKind,
                                     boolean locked);
}
