/*
 * Declares the bridge through which the XMI reader reaches the metamodel layer. It resolves names
 * against namespaces and packages, tells attributes, references and associations apart, gets
 * types, default and primitive values, creates instances and collects them. ReaderSAX passes its
 * bridge on to XmiContext, gets the repository from it to obtain a parser and to log, and returns
 * getCreatedInstances as the result of a read. The name queries take a context list alongside a
 * local name.
 */
package com.sap.ip.mmr.xmi20;

import com.sap.ip.mmr.IRepository;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.jmi.model.Attribute;
import javax.jmi.model.Classifier;
import javax.jmi.model.EnumerationType;
import javax.jmi.model.ModelElement;
import javax.jmi.model.ModelPackage;
import javax.jmi.model.PrimitiveType;
import javax.jmi.model.StructuralFeature;
import javax.jmi.model.StructureType;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

/**
 * Bridge to the M3 layer (to create the instances).
 */
public interface IM3Bridge
{
  /**
   * ReaderSAX uses this repository and its connection to get the SAX parser and to write errors to
   * the log.
   */
  IRepository getRepository();
  void setExtents(RefPackage[] extents);
  RefPackage[] getExtents();

  Collection getOutermostPackages();

  /**
   * ReaderSAX.read returns this collection once a parse completes.
   */
  Collection getCreatedInstances();

  boolean outmostPackageExists(String packageName);

  boolean namespaceExists(String namespaceName);

  List getNamespaceQualifiedName(String name);

  boolean isAttribute(String localName, List context);
  boolean isReference(String localName, List context);
  boolean isAssociation(String localName, List context);

  Object getType(String localName, List context);
  RefBaseObject findProxy(ModelElement elem);
  RefEnum resolveEnumerationValue(EnumerationType field, String value);

  List instanceAttributes(RefClass cls);
  List instanceReferences(RefClass cls);
  Object defaultValue(PrimitiveType field, boolean attribute, int upperMultiplicity);
  Object defaultValue(Attribute attr);
  Object defaultValue(Classifier type);
  boolean isMultivalued(StructuralFeature feature);
  Object resolvePrimitiveValue(PrimitiveType field, String fieldValue);
  StructuralFeature instanceElementByName(RefClass refClass, String name);
  List structureFields(StructureType type);

  public ModelPackage getModelPackage();
  public Object resolveElementName(String name);

  /**
   * Creates an instance of the given class under a namespace-qualified name, with the feature
   * values supplied in the map.
   */
  public RefObject createInstance(RefClass rootInstanceClass, List nsQualifiedName, Map setValues);
}
