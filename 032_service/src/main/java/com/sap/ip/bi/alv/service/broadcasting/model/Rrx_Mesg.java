/*
 * Holds one RRX_MESG structure row of the Broadcasting model, with each field read and written as
 * a string attribute through the DynamicRFCModelClass attribute store. The no-argument constructor
 * builds the descriptor from the metadata repository and Broadcasting's shared cache; every other
 * constructor calls it first and then binds the object to a scope, a model instance id, or a given
 * Broadcasting instance. The nested Rrx_Mesg_List wraps the untyped list operations of
 * DynamicRFCList in methods that take and return Rrx_Mesg.
 */
package com.sap.ip.bi.alv.service.broadcasting.model;

public class Rrx_Mesg extends com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCModelClass
implements java.io.Serializable {
   private static final com.sap.tc.logging.Location logger = com.sap.tc.logging.Location
            .getLocation(Rrx_Mesg.class);
   private static final long serialVersionUID = 858420244;

   private static final com.sap.aii.proxy.framework.core.GenerationInfo staticGenerationInfo;

   /**
    * Returned by _associatedModelClazz for this class and for the nested list, so both belong to
    * Broadcasting.
    */
   private static final Class _associatedModelClazz;

   /**
    * Copied from Broadcasting.DEFAULT_MODELSCOPE; reading that non-constant static field makes
    * Java initialize Broadcasting first, so its metadata cache exists before any Rrx_Mesg is
    * built.
    */
   private static final com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType DEFAULT_SCOPE;

   static {
      {
         final String id = "$Id$";

         com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
      }
      staticGenerationInfo = new com.sap.aii.proxy.framework.core.GenerationInfo("2.0", 1057090423493L);
      _associatedModelClazz = Broadcasting.class;
      DEFAULT_SCOPE = Broadcasting.DEFAULT_MODELSCOPE;
   }

   public Rrx_Mesg() {
      // The descriptor combines the repository for WD_ALV_METADATA_DEST, the base-type descriptor
      // map of Broadcasting's shared cache, this class, the ABAP name "RRX_MESG", the simple class
      // name and the package.
      super(descriptor(
               com.sap.tc.webdynpro.modelimpl.dynamicrfc.RFCMetadataRepository
               .getSingleton(Broadcasting.DEFAULT_RFCMETADATA_SYSTEMNAME),
               Broadcasting.wdGetStaticMetadataCache().getBaseTypeDescriptorMap(),
               Rrx_Mesg.class, "RRX_MESG",
               2,
               "Rrx_Mesg",
               "com.sap.ip.bi.alv.service.broadcasting.model"), staticGenerationInfo);
   }

   /**
    * this() runs first so the descriptor exists before maintainInScope binds the object.
    */
   public Rrx_Mesg(final com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType scope) {
      this();
      maintainInScope(scope);
   }

   public Rrx_Mesg(final String modelInstanceId) {
      this();
      maintainInInstanceId(modelInstanceId);
   }

   public Rrx_Mesg(
            final com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType scope,
            final String modelInstanceId) {
      this();
      maintainInScopeAndInstanceId(scope, modelInstanceId);
   }

   /**
    * Binds the object to the given Broadcasting instance rather than to a scope or an instance id.
    */
   public Rrx_Mesg(final Broadcasting modelInstance) {
      this();
      maintainInModel(modelInstance);
   }

   public Broadcasting modelInstance() {
      // The cast throws ClassCastException if the associated model is not a Broadcasting.
      return (Broadcasting) associatedModel();
   }

   @Override
   protected com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCModel.MetadataCache wdGetMetadataCache() {
      // The same static cache that every Broadcasting instance returns, so the row and its model
      // share metadata.
      return Broadcasting.wdGetStaticMetadataCache();
   }

   @Override
   protected Class _associatedModelClazz() {
      return _associatedModelClazz;
   }

   @Override
   protected com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType _defaultScope() {
      return DEFAULT_SCOPE;
   }

   /**
    * Each getter and setter pair uses the same attribute key, here "Arbgb"; if the keys of a pair
    * differed, the setter would write an attribute that the getter never reads.
    */
   public String getArbgb() {
      return super.getAttributeValueAsString("Arbgb");
   }

   public void setArbgb(final String value) {
      super.setAttributeValueAsString("Arbgb", value);
   }

   public String getMsgty() {
      return super.getAttributeValueAsString("Msgty");
   }

   public void setMsgty(final String value) {
      super.setAttributeValueAsString("Msgty", value);
   }

   public String getMsgv1() {
      return super.getAttributeValueAsString("Msgv1");
   }

   public void setMsgv1(final String value) {
      super.setAttributeValueAsString("Msgv1", value);
   }

   public String getMsgv2() {
      return super.getAttributeValueAsString("Msgv2");
   }

   public void setMsgv2(final String value) {
      super.setAttributeValueAsString("Msgv2", value);
   }

   public String getMsgv3() {
      return super.getAttributeValueAsString("Msgv3");
   }

   public void setMsgv3(final String value) {
      super.setAttributeValueAsString("Msgv3", value);
   }

   public String getMsgv4() {
      return super.getAttributeValueAsString("Msgv4");
   }

   public void setMsgv4(final String value) {
      super.setAttributeValueAsString("Msgv4", value);
   }

   public String getText() {
      return super.getAttributeValueAsString("Text");
   }

   public void setText(final String value) {
      super.setAttributeValueAsString("Text", value);
   }

   public String getTxtnr() {
      return super.getAttributeValueAsString("Txtnr");
   }

   public void setTxtnr(final String value) {
      super.setAttributeValueAsString("Txtnr", value);
   }

   /**
    * Like every other field, "Zeile" is handled as a string, whatever its dictionary type.
    */
   public String getZeile() {
      return super.getAttributeValueAsString("Zeile");
   }

   public void setZeile(final String value) {
      super.setAttributeValueAsString("Zeile", value);
   }

   /**
    * A typed list of Rrx_Mesg rows; its wrapper methods only cast to and from Rrx_Mesg around the
    * inherited list operations.
    */
   public static class Rrx_Mesg_List extends com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCList
   implements java.io.Serializable, java.util.List {
      private static final long serialVersionUID = 60422512;

      /**
       * Reuses the outer class's static fields, so the list reports the same model class and
       * default scope as its elements.
       */
      @Override
      protected Class _associatedModelClazz() {
         return _associatedModelClazz;
      }

      @Override
      protected com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType _defaultScope() {
         return DEFAULT_SCOPE;
      }

      public Rrx_Mesg_List() {
         // Builds one Rrx_Mesg to describe the elements, so creating a list also creates a row and
         // needs Broadcasting's metadata.
         super(createElementProperties(Rrx_Mesg.class, new Rrx_Mesg()));
      }

      public Rrx_Mesg_List(final com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType scope) {
         this();
         maintainInScope(scope);
      }

      public Rrx_Mesg_List(final String modelInstanceId) {
         this();
         maintainInInstanceId(modelInstanceId);
      }

      public Rrx_Mesg_List(
               final com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType scope,
               final String modelInstanceId) {
         this();
         maintainInScopeAndInstanceId(scope, modelInstanceId);
      }

      public Rrx_Mesg_List(final Broadcasting modelInstance) {
         this();
         maintainInModel(modelInstance);
      }

      public Rrx_Mesg[] toArrayRrx_Mesg() {
         // Under the java.util.List contract, a zero-length typed array yields a new Rrx_Mesg
         // array sized to the list; a list of 3 rows gives an array of length 3.
         return (Rrx_Mesg[]) toArray(new Rrx_Mesg[0]);
      }

      public int lastIndexOfRrx_Mesg(final Rrx_Mesg item) {
         return super.lastIndexOf(item);
      }

      public int indexOfRrx_Mesg(final Rrx_Mesg item) {
         return super.indexOf(item);
      }

      public Rrx_Mesg_List subListRrx_Mesg(final int fromIndex, final int toIndex) {
         // The cast throws ClassCastException if super.subList returns any list that is not an
         // Rrx_Mesg_List.
         return (Rrx_Mesg_List) super.subList(fromIndex, toIndex);
      }

      public void addAllRrx_Mesg(final Rrx_Mesg_List item) {
         // Appends every element of the given list in its order; the return value of addAll is
         // discarded.
         addAll(item);
      }

      public void addRrx_Mesg(final Rrx_Mesg item) {
         super.add(item);
      }

      public boolean removeRrx_Mesg(final Rrx_Mesg item) {
         return super.remove(item);
      }

      public Rrx_Mesg getRrx_Mesg(final int index) {
         return (Rrx_Mesg) super.get(index);
      }

      public boolean containsAllRrx_Mesg(final Rrx_Mesg_List item) {
         return containsAll(item);
      }

      public void addRrx_Mesg(final int index, final Rrx_Mesg item) {
         super.add(index, item);
      }

      public boolean containsRrx_Mesg(final Rrx_Mesg item) {
         return super.contains(item);
      }

      public void addAllRrx_Mesg(final int index, final Rrx_Mesg_List item) {
         addAll(index, item);
      }

      public Rrx_Mesg setRrx_Mesg(final int index, final Rrx_Mesg item) {
         // Returns the row that was at index before it was replaced.
         return (Rrx_Mesg) super.set(index, item);
      }

      public Rrx_Mesg removeRrx_Mesg(final int index) {
         // Returns the removed row; the rows after it move down one index.
         return (Rrx_Mesg) super.remove(index);
      }

   }

}
