/*
 * Stand-in for the CWM metamodel interface Expression (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.objectmodel.core;

public interface Expression extends Element {

    String[] QUALIFIED_NAME_MOF = new String[] {"CWM", "ObjectModel", "Core", "Expression"};

    String getBody();

    void setBody(String body);

    String getLanguage();

    void setLanguage(String language);
}
