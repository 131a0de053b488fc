/*
 * JMI factory for Extractor elements. Unlike the BI object factories, its full creation method
 * takes only a name and a visibility.
 */
package com.sap.ip.bi.whm;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface ExtractorClass extends RefClass
{
    static final String[] QUALIFIED_NAME_MOF = new String[] {"bi", "whm", "Extractor"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.ExtractorClass";

    Extractor createExtractor();

    Extractor createExtractor(
      String name,
      VisibilityKind visibility
    );
}
