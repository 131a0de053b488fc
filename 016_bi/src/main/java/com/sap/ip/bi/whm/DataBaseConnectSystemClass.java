/*
 * Class proxy that creates DataBaseConnectSystem objects, either empty or with the nineteen base
 * attributes, ending with locked, supplied together. Its QUALIFIED_NAME_MOF refers to the
 * DataBaseConnectSystem model element and its QUALIFIED_NAME_JAVA to this proxy interface. The
 * adjacent String arguments are not checked for order by the compiler.
 */
package com.sap.ip.bi.whm;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface DataBaseConnectSystemClass extends javax.jmi.reflect.RefClass{
   String[] QUALIFIED_NAME_MOF =  new String[]{"bi","whm","DataBaseConnectSystem"};
   String QUALIFIED_NAME_JAVA =  "com.sap.ip.bi.whm.DataBaseConnectSystemClass";
   
   public DataBaseConnectSystem createDataBaseConnectSystem();
   
   public DataBaseConnectSystem createDataBaseConnectSystem(String timeid,String sid,TlogoKind newTlogoKind,String documentation,boolean externalAttributes,String abapPackage,String author,String userCreated,String userLastChanged,ObjectStatusKind newObjStatusKind,ObjectVersionKind newObjVersionKind,String developmentClass,String originalMaterLanguage,String comment,String sourceSystemTimeid,OriginKind newOriginKind,String sourceSystemName,VisibilityKind newVisibilityKind,boolean locked);
}
