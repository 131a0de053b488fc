/*
 * Declares the JMI class proxy that creates Context instances, either empty or with every
 * attribute given at once. The full form takes the applicableTargetType collection, which Context
 * otherwise exposes only through a getter.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

import com.sap.ip.bi.core.NamespaceKind;
import com.sap.ip.bi.core.NamespaceRoleKind;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Factory interface for Context
 */
public  interface ContextClass extends RefClass {
   
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.ContextClass";
   
  /**
   * The MOF path names the Context metaclass rather than ContextClass, while the Java name names
   * this proxy interface.
   */
  public static final String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime", "Context" };

  /**
   * Proxy factory method
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.Context createContext(String name,VisibilityKind visibility,NamespaceKind rootNamespace,NamespaceRoleKind familyRole,boolean isRoot,boolean isLeaf,boolean isAbstract,ContextFlavorType flavor,boolean withProgress,String runtimeVersion,boolean isProfilingOn,String language,java.util.Collection applicableTargetType,int logLevel,boolean isSimulationMode);
 
  /**
   * Factory method
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.Context createContext();
}
