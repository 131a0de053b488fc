/*
 * Tagged value that is also a transportable BI element and a model element, holding an ordered
 * List of model elements that forms its end of AppendModelElements.
 */
package com.sap.ip.bi.core;

import com.sap.ip.bi.softwaredeployment.Transportable;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.TaggedValue;

public interface Append
    extends TaggedValue,Transportable,BiElement,ModelElement
{
    public final static java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]
        {
            "bi",
            "core",
            "Append" };
    public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.Append";
    public java.util.List getModelElements();
    
}
