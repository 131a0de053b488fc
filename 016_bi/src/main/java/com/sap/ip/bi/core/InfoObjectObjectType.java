package com.sap.ip.bi.core;

/**
 * Type-level length and count limits for InfoObjects. Every setter takes an int named maximum, so
 * only the method name tells which limit is set.
 */
public interface InfoObjectObjectType
   extends TlogoObjectType
{
   public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi", "core", "InfoObjectObjectType"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.InfoObjectObjectType";
   
   /**
    * The maximum character length of the value of an InfoObject.
    * @return int
    */
   public int getMaximumValueLength();
   public void setMaximumValueLength(int maximum);
   
   /**
    * The maximum hierarchy length of an InfoObject.
    * @return int
    */
   public int getMaximumHierarchyLength();
   public void setMaximumHierarchyLength(int maximum);
   
   /**
    * The maximum attribute length of an InfoObject.
    * @return int
    */
   public int getMaximumAttributeLength();
   public void setMaximumAttributeLength(int maximum);
   
   /**
    * The maximum number of InfoObject compound characteristics.
    * @return int
    */
   public int getMaximumCompoundCharacteristics();
   public void setMaximumCompoundCharacteristics(int maximum);
   
}
