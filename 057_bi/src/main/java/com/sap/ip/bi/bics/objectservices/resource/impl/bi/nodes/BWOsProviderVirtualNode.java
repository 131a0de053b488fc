/*
 * Sublevel node built from values given to its constructor rather than read from the server. Its
 * type, text and technical name are fixed at construction, and its BW object key prefers the
 * technical name.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;

/**
 * 
 * BW tree node which represents virtual nodes
 * 
 *
 */
public class BWOsProviderVirtualNode extends BWOsProviderSubLevel {
   private final OsNodeType m_nodeType;
   private final String m_text;
   private final String m_name;
   
   /**
    * The name becomes the technical name and the description becomes the text; all three values
    * are final.
    */
   public BWOsProviderVirtualNode(IApplicationBase application, IRfcProxy rfcProxy, OsNodeType nodeType, 
         String name, String description) {
      super(application, rfcProxy);
      this.m_nodeType = nodeType;
      this.m_name = name;
      this.m_text = description;
   }
   
   @Override
   public OsNodeType getType() {
      return m_nodeType;
   }

   public String getText() {
      return m_text;
   }
   
   public String getTechnicalName() {
      return m_name;
   }
   
   @Override
   protected String getBWObjectKey() {
      // A non-null technical name is used as the key; only when it is null does the inherited key
      // apply.
      if (getTechnicalName() != null) {
         return getTechnicalName();
      }
      return super.getBWObjectKey();
   }
   
   @Override
   protected boolean hasRootNodeWithInitialCall() {
      return false;
   }
}
