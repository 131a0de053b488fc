/*
 * Class proxy that creates BapiSystem objects, either with default state or with all nineteen base
 * attributes, ending with locked, passed in one call. Several of its String parameters sit side by
 * side, so the argument order must match the declaration exactly.
 */
package com.sap.ip.bi.whm;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface BapiSystemClass extends javax.jmi.reflect.RefClass{
   String[] QUALIFIED_NAME_MOF =  new String[]{"bi","whm","BapiSystem"};
   String QUALIFIED_NAME_JAVA =  "com.sap.ip.bi.whm.BapiSystemClass";
   
   public BapiSystem createBapiSystem();
   
   public BapiSystem createBapiSystem(String timeid,String sid,TlogoKind newTlogoKind,String documentation,boolean externalAttributes,String abapPackage,String author,String userCreated,String userLastChanged,ObjectStatusKind newObjStatusKind,ObjectVersionKind newObjVersionKind,String developmentClass,String originalMaterLanguage,String comment,String sourceSystemTimeid,OriginKind newOriginKind,String sourceSystemName,VisibilityKind newVisibilityKind,boolean locked);
}
