/*
 * Declares the link operations between a Namespace and ObjectNamespaces. A lookup by
 * ObjectNamespace returns a single Namespace, while a lookup by Namespace returns a Collection, so
 * one generation namespace can pair with many object namespaces. exists, add and remove each take
 * the pair in the same order.
 */
package com.sap.ip.bi.core;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

import org.omg.cwm.objectmodel.core.Namespace;

/**
 *   Association between a generation namespace and the object namespaces
 *       generated into it.
 */
public interface GenerationNamespace
   extends RefAssociation
{
   public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi", "core", "GenerationNamespace"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.GenerationNamespace";
   
   public boolean exists(Namespace generationNamespace, ObjectNamespace namespace);
   
   /**
    * Single-valued side of the link: returns one Namespace rather than a collection.
    */
   public Namespace getNamespaceForGeneration(ObjectNamespace namespace);
   
   public Collection getNamespace(Namespace generationNamespace);
   
   public boolean add(Namespace generationNamespace, ObjectNamespace namespace);
   
   public boolean remove(Namespace generationNamespace, ObjectNamespace namespace);
   
}
