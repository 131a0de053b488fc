/*
 * Class proxy that creates CommunicationStructure objects. Unlike the other whm proxies, its full
 * creator stops at visibilityKind and takes no locked flag, so it has eighteen parameters. A
 * create call copied from another proxy must drop the final boolean or it will not compile.
 */
package com.sap.ip.bi.whm;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface CommunicationStructureClass extends javax.jmi.reflect.RefClass{
   String[] QUALIFIED_NAME_MOF =  new String[]{"bi","whm","CommunicationStructure"};
   String QUALIFIED_NAME_JAVA =  "com.sap.ip.bi.whm.CommunicationStructureClass";
   
   public CommunicationStructure createCommunicationStructure();
   
   public CommunicationStructure createCommunicationStructure(String timeid,String sid,TlogoKind newTlogoKind,String documentation,boolean externalAttributes,String abapPackage,String author,String userCreated,String userLastChanged,ObjectStatusKind newObjStatusKind,ObjectVersionKind newObjVersionKind,String developmentClass,String originalMaterLanguage,String comment,String sourceSystemTimeid,OriginKind newOriginKind,String sourceSystemName,VisibilityKind newVisibilityKind);
}
