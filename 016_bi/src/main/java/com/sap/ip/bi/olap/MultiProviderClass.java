package com.sap.ip.bi.olap;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * The full factory takes twenty-two positional arguments. Several String and boolean parameters
 * sit next to each other, so swapped arguments still compile. The booleans are primitives here and
 * cannot be null, unlike the Boolean flags of InfoProvPropRequest.
 */
public interface MultiProviderClass
  extends RefClass
{
  /**
   * The package-qualified name.
   */
  public static final String[] QUALIFIED_NAME_MOF = 
    { "bi","olap","MultiProvider" };

  /**
   * The Java class name.
   */
  public static final String QUALIFIED_NAME_JAVA = 
    "com.sap.ip.bi.olap.MultiProviderClass";

  /**
   * Creates an instance of this class, given attributes from their super
   * classes or interfaces.
   */
  MultiProvider createMultiProvider( 
    String name,
    String technicalName,
    TlogoKind tlogo,
    String description,
    boolean modelUpgrade,
    String softwareComponent,
    String packageName,
    String namespace,
    String originalName,
    ObjectStatusKind objectStatus,
    ObjectVersionKind version,
    String id,
    String documentationURL,
    String contentTable,
    String modelStatus,
    OriginKind origin,
    String context,
    VisibilityKind visibility,
    boolean ownerGlobal,
    boolean systemObjectFlag,
    TableDataCategory dataCategory,
    boolean transactionData
  );

  /**
   * Creates a new, empty object.
   */
  MultiProvider createMultiProvider();

}
