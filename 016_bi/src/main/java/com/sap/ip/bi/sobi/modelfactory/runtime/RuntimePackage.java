/*
 * Declares the JMI package proxy through which callers reach this package's metaobjects. It has
 * one getter for each class proxy, which creates instances, and one for each association, which
 * links them.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

import javax.jmi.reflect.RefPackage;

/**
 * Package proxy for the runtime classes and associations.
 */
public  interface RuntimePackage extends RefPackage {
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.RuntimePackage";
  /**
   * The MOF path has only three segments because it names the package, not a class inside it.
   */
  public final static String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime" };

  public NameRequestClass getNameRequest();
 
  public ProgressClass getProgress();
 
  public ElementWithMessageClass getElementWithMessage();
 
  public RuntimeMessagesClass getRuntimeMessages();
 
  public SessionClass getSession();
 
  public SnapshotClass getSnapshot();
 
  public ContextClass getContext();
 
  public ElementMessage getElementMessage();
 
  public SessionUser getSessionUser();
 
  public SessionSourceModel getSessionSourceModel();
 
  public SnapshotTransformationStep getSnapshotTransformationStep();
 
  public ContextMyselfSystem getContextMyselfSystem();
 
  public ContextLog getContextLog();
 
  public ContextObjectNamespace getContextObjectNamespace();
}
