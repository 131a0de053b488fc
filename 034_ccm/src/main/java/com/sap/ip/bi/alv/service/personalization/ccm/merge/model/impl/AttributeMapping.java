/*
 * Holds an immutable pair of source and target attribute names plus a force-write flag, which the
 * merge classes read to decide how a value is carried over.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl;

import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.IAttributeMapping;

public class AttributeMapping implements IAttributeMapping
{
   private final boolean forceWrite;
   private final String source;
   private final String target;

   /**
    * Defaults forceWrite to false, so the base merge rule always decides by MergeUtils.isDefault.
    */
   public AttributeMapping(String source, String target)
   {
      this(source, target, false);
   }


   public AttributeMapping(String source, String target, boolean forceWrite)
   {
      this.source = source;
      this.target = target;
      this.forceWrite = forceWrite;
   }


   @Override
   public String getSource()
   {
      return source;
   }


   @Override
   public String getTarget()
   {
      return target;
   }


   @Override
   public boolean isForceWrite()
   {
      return forceWrite;
   }
}
