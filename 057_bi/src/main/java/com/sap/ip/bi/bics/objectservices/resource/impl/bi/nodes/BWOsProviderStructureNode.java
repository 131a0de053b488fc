/*
 * Sublevel provider node backed by one master node structure from the server. Its text, id, key,
 * technical name and default attribute are all read from that structure. Its node type comes from
 * mapping the structure's subobject or icon type code through NodeTypeMapper. The structure must
 * be set with setMasterStructure before any getter is called.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc.IOsMasterNodeStructure;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc.NodeTypeMapper;

/**
 * 
 * Provider sublevel node of a BW object service hierarchy child structure node. 
 * 
 *
 */
public class BWOsProviderStructureNode extends BWOsProviderSubLevel {
   /**
    * Stays null until setMasterStructure is called; every getter here dereferences it and would
    * throw NullPointerException before then.
    */
   private IOsMasterNodeStructure structure;
   /**
    * Held only for callers; nothing in this class reads it.
    */
   private OsNodeType hierarchyType;
   
   /**
    * Type code passed to NodeTypeMapper for a folder whose subobject type is empty.
    */
   private static final String MASTERTYPE_FOLDER = "FO";
   
   public BWOsProviderStructureNode(IApplicationBase application, IRfcProxy rfcProxy) {
      super(application, rfcProxy);
   }
   
   public OsNodeType getHierarchyType() {
      return hierarchyType;
   }
   
   public void setHierarchyType(OsNodeType hierarchyType) {
      this.hierarchyType = hierarchyType;
   }

   public void setMasterStructure(IOsMasterNodeStructure structure) {
      this.structure = structure;
   }

   /**
    * A null subobject type yields null. A non-empty code is mapped directly. An empty code maps to
    * the folder type when the structure is a folder and otherwise yields null; for example, an
    * empty code on a folder structure is mapped from "FO".
    */
   @Override
   public OsNodeType getType() {
      OsNodeType type = null;
      String masterType = structure.getSubobjectType();
      if (masterType != null) {
         if (masterType.length() != 0) {
            type = NodeTypeMapper.getNodeType(masterType);
         }
         else if (structure.isFolder()) {
                  type = NodeTypeMapper.getNodeType(MASTERTYPE_FOLDER);
         }
      }
      return type;
   }

   public OsNodeType getIconType() {
      OsNodeType type = null;
      String masterType = structure.getIconType();
      // A null or empty icon type falls through to the else branch, which uses the type from
      // getType.
      if ((masterType != null)&&(!"".equals(masterType))) {
         if (masterType.length() != 0) {
            type = NodeTypeMapper.getNodeType(masterType);
         }
         else if (structure.isFolder()) {
                  type = NodeTypeMapper.getNodeType(MASTERTYPE_FOLDER);
         }
      }
      else{
    	  type = getType();
      }
      return type;
   }

   public boolean isFolder() {
      if (structure.isFolder())
         return true;
      return false;
   }

   public String getText() {
      return structure.getObjectText();
   }

   public String getId() {
      return structure.getNodeId();
   }

   public String getName() {
      // The name and the BW object key both come from the structure's object key.
      return structure.getObjectKey();
   }
   
   public String getBWObjectKey() {
      return structure.getObjectKey();
   }
   
   public String getTechnicalName() {
      return structure.getObjectTechname();
   }
   
   public String getDefaultAttributeTechnicalName() {
      return structure.getAttributeKey();
   }
   
   public String getDefaultAttributeText() {
      return structure.getAttributeText();
   }

   @Override
   protected boolean hasRootNodeWithInitialCall() {
      return false;
   }
}
