package com.sap.ip.bi.olap;

/**
 * Its MOF name contains an underscore, MultiProvider_InfoObjectMapping. Each InfoObjectMapping
 * belongs to at most one MultiProvider, while a MultiProvider may hold many. The mapping end comes
 * first in exists, add and remove.
 */
public interface MultiProviderInfoObjectMapping extends javax.jmi.reflect.RefAssociation
{
  /**
   * The package-qualified name.
   */
  public static final String[] QUALIFIED_NAME_MOF = 
    { "bi","olap","MultiProvider_InfoObjectMapping" };

  /**
   * The Java class name.
   */
  public static final String QUALIFIED_NAME_JAVA = 
    "com.sap.ip.bi.olap.MultiProviderInfoObjectMapping";

  /**
   * Get the associated MultiProviderobject of the link <code>
   *  MultiProviderInfoObjectMapping</code>.
   */
  MultiProvider getMultiProvider( 
    InfoObjectMapping byInfoObjectMapping 
  );

  /**
   * Get the associated InfoObjectMappingobject of the link <code>
   *  MultiProviderInfoObjectMapping</code>.
   */
  java.util.Collection getInfoObjectMapping( 
    MultiProvider byMultiProvider 
  );

  /**
   * Get the existence status of the link <code>
   *  MultiProviderInfoObjectMapping</code>.
   */
  boolean exists( 
    InfoObjectMapping obj1,
    MultiProvider obj2 
  );

  /**
   * Add linkage for the link <code>
   *  MultiProviderInfoObjectMapping</code>.
   */
  boolean add( 
    InfoObjectMapping byInfoObjectMapping,
    MultiProvider byMultiProvider 
  );

  /**
   * Remove linkage for the link <code>
   *  MultiProviderInfoObjectMapping</code>.
   */
  boolean remove( 
    InfoObjectMapping byInfoObjectMapping,
    MultiProvider byMultiProvider 
  );

}
