/*
 * Stand-in for the CWM metamodel interface TaggedValue (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.objectmodel.core;

public interface TaggedValue extends Element {

    String getTag();

    void setTag(String tag);

    String getValue();

    void setValue(String value);
}
