/*
 * Class proxy that creates DataSource objects. The full creator takes the nineteen base attributes
 * ending with locked, then the three enumeration values type, directAccess and extractionType,
 * then five boolean flags. Those flags are adjacent booleans, so their order must follow the
 * declaration, because the compiler cannot catch a swap.
 */
package com.sap.ip.bi.whm;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface DataSourceClass extends javax.jmi.reflect.RefClass{
   String[] QUALIFIED_NAME_MOF =  new String[]{"bi","whm","DataSource"};
   String QUALIFIED_NAME_JAVA =  "com.sap.ip.bi.whm.DataSourceClass";
   
   public DataSource createDataSource();
   
   public DataSource createDataSource(String timeid,String sid,TlogoKind newTlogoKind,String documentation,boolean externalAttributes,String abapPackage,String author,String userCreated,String userLastChanged,ObjectStatusKind newObjStatusKind,ObjectVersionKind newObjVersionKind,String developmentClass,String originalMaterLanguage,String comment,String sourceSystemTimeid,OriginKind newOriginKind,String sourceSystemName,VisibilityKind newVisibilityKind,boolean locked,DataSourceType type,DirectAccessType directAccess,ExtractionMethodType extractionType,boolean reconciliation,boolean onlyCharacterFieldsInPsa,boolean stockUpdate,boolean dataLanguageDependent,boolean dataTimeDependent);
}
