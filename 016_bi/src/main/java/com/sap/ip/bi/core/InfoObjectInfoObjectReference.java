/*
 * Declares the link between a referencing InfoObject and the InfoObject it references. A lookup by
 * the referenced side returns a Collection, while a lookup by the referencing side returns one
 * InfoObject, so many InfoObjects can reference the same one. exists, add and remove take the
 * referencing object first.
 */
package com.sap.ip.bi.core;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface InfoObjectInfoObjectReference
   extends RefAssociation
{
   public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi", "core", "InfoObjectInfoObjectReference"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.InfoObjectInfoObjectReference";
   
   public boolean exists(InfoObject infoObjectReferencing, InfoObject infoObjectReferenced);
   
   public Collection getInfoObjectReferencing(InfoObject infoObjectReferenced);
   
   public InfoObject getInfoObjectReferenced(InfoObject infoObjectReferencing);
   
   public boolean add(InfoObject infoObjectReferencing, InfoObject infoObjectReferenced);
   
   public boolean remove(InfoObject infoObjectReferencing, InfoObject infoObjectReferenced);
   
}
