/*
 * Extractor model element; a CWM ModelElement, not a core BI Object, adding only qualified-name
 * constants.
 */
package com.sap.ip.bi.whm;

import org.omg.cwm.objectmodel.core.ModelElement;

public interface Extractor extends ModelElement
{
    static final String[] QUALIFIED_NAME_MOF = new String[] {"bi", "whm", "Extractor"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.Extractor";

}
