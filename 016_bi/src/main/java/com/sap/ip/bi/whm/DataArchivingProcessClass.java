/*
 * Class proxy that creates DataArchivingProcess objects, either with default state or with all
 * nineteen base attributes at once. The MOF name identifies the DataArchivingProcess model
 * element, whereas the Java name identifies this proxy interface. The positional String parameters
 * must be passed in their declared order.
 */
package com.sap.ip.bi.whm;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface DataArchivingProcessClass extends javax.jmi.reflect.RefClass{
   String[] QUALIFIED_NAME_MOF =  new String[]{"bi","whm","DataArchivingProcess"};
   String QUALIFIED_NAME_JAVA =  "com.sap.ip.bi.whm.DataArchivingProcessClass";
   
   public DataArchivingProcess createDataArchivingProcess();
   
   public DataArchivingProcess createDataArchivingProcess(String timeid,String sid,TlogoKind newTlogoKind,String documentation,boolean externalAttributes,String abapPackage,String author,String userCreated,String userLastChanged,ObjectStatusKind newObjStatusKind,ObjectVersionKind newObjVersionKind,String developmentClass,String originalMaterLanguage,String comment,String sourceSystemTimeid,OriginKind newOriginKind,String sourceSystemName,VisibilityKind newVisibilityKind,boolean locked);
}
