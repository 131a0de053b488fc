/*
 * Class proxy that creates BiSystem objects, either empty or fully initialized. The full creator
 * takes the nineteen base attributes shared with the other whm proxies and then the six BiSystem
 * properties. Because type sits between contentSystem and appendsAllowed, the four boolean flags
 * ahead of it are easy to transpose without the compiler noticing.
 */
package com.sap.ip.bi.whm;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface BiSystemClass extends javax.jmi.reflect.RefClass{
   String[] QUALIFIED_NAME_MOF =  new String[]{"bi","whm","BiSystem"};
   String QUALIFIED_NAME_JAVA =  "com.sap.ip.bi.whm.BiSystemClass";
   
   public BiSystem createBiSystem();
   
   public BiSystem createBiSystem(String timeid,String sid,TlogoKind newTlogoKind,String documentation,boolean externalAttributes,String abapPackage,String author,String userCreated,String userLastChanged,ObjectStatusKind newObjStatusKind,ObjectVersionKind newObjVersionKind,String developmentClass,String originalMaterLanguage,String comment,String sourceSystemTimeid,OriginKind newOriginKind,String sourceSystemName,VisibilityKind newVisibilityKind,boolean locked,boolean ctoChangeable,boolean apSystem,boolean defaultCtoActive,boolean contentSystem,BiSystemType type,boolean appendsAllowed);
}
