package com.sap.ip.bi.core;

import com.sap.ip.bi.datatypes.ElementaryDataType;

/**
 *   An InfoObject is a reusable entity that can be used in multiple other entities.
 */
public interface InfoObject
   extends Object
{
   public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi", "core", "InfoObject"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.InfoObject";
   
   /**
    * Whether the field content is private.
    * @return boolean
    */
   public boolean isPrivate();
   /**
    * The parameter is named privateData because private is a Java keyword.
    */
   public void setPrivate(boolean privateData);
   
   /**
    * The technical name of the field.
    * @return String
    */
   public String getFieldName();
   public void setFieldName(String fieldName);
   
   /**
    * Whether the InfoObject is used as an attribute only.
    * @return boolean
    */
   public boolean isAttributeOnly();
   public void setAttributeOnly(boolean attributeOnly);
   
   /**
    * Specifies the text that is displayed to users in place of the technical name.
    * @return BexDescriptionKind
    */
   public BexDescriptionKind getBexDescription();
   public void setBexDescription(BexDescriptionKind bexDescription);
   
   /**
    * Whether this InfoObject references another InfoObject.
    * @return boolean
    */
   public boolean isReferencingInfoObject();
   /**
    * This flag is separate from the reference below; setting one does not set the other through
    * this interface.
    */
   public void setReferencingInfoObject(boolean referencingInfoObject);
   
   /**
    * The InfoObject referenced by this InfoObject.
    * @return InfoObject
    */
   public InfoObject getReferenceInfoObject();
   /**
    * Single-valued: an InfoObject references at most one other InfoObject, matching
    * InfoObjectInfoObjectReference.getInfoObjectReferenced.
    */
   public void setReferenceInfoObject(InfoObject referenceInfoObject);
   
   /**
    * Specifies the technical properties of the field.
    * @return ElementaryDataType
    */
   public ElementaryDataType getDataType();
   public void setDataType(ElementaryDataType dataType);
   
}
