/*
 * Class proxy that creates Application objects, either empty or with every inherited attribute
 * given positionally in one call. The MOF name points at the Application model element and the
 * Java name at this proxy, so the two constants name different things.
 */
package com.sap.ip.bi.whm;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface ApplicationClass extends javax.jmi.reflect.RefClass{
   String[] QUALIFIED_NAME_MOF =  new String[]{"bi","whm","Application"};
   String QUALIFIED_NAME_JAVA =  "com.sap.ip.bi.whm.ApplicationClass";
   
   public Application createApplication();
   
   public Application createApplication(String timeid,String sid,TlogoKind newTlogoKind,String documentation,boolean externalAttributes,String abapPackage,String author,String userCreated,String userLastChanged,ObjectStatusKind newObjStatusKind,ObjectVersionKind newObjVersionKind,String developmentClass,String originalMaterLanguage,String comment,String sourceSystemTimeid,OriginKind newOriginKind,String sourceSystemName,VisibilityKind newVisibilityKind,boolean locked);
}
