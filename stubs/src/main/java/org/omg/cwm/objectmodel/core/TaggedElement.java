/*
 * Stand-in for the CWM metamodel interface TaggedElement (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.objectmodel.core;

public interface TaggedElement extends javax.jmi.reflect.RefAssociation {

    java.util.Collection getTaggedValue(ModelElement modelElement);

    boolean add(ModelElement modelElement, TaggedValue taggedValue);
}
