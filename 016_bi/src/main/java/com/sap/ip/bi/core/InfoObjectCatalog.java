package com.sap.ip.bi.core;

import org.omg.cwm.objectmodel.core.MofPackage;

/**
 *   An InfoObject catalog groups InfoObjects.
 */
public interface InfoObjectCatalog
   extends TlogoObject, MofPackage
{
   public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi", "core", "InfoObjectCatalog"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.InfoObjectCatalog";
   
   /**
    * The type of InfoObjects contained in this catalog.
    * @return InfoObjectTypeKind
    */
   public InfoObjectTypeKind getType();
   /**
    * One kind applies to the whole catalog, for example KeyFigure or Unit from
    * InfoObjectTypeKindEnum.
    */
   public void setType(InfoObjectTypeKind type);
   
}
