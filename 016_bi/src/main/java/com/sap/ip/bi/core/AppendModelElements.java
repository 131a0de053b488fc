/*
 * Association between Append and ModelElement. The parameter named append is the ModelElement and
 * the one named modelElements is the Append, so getModelElements takes an Append and returns its
 * List, while getAppend takes a ModelElement and returns a Collection.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefAssociation;

import org.omg.cwm.objectmodel.core.ModelElement;

public interface AppendModelElements
    extends RefAssociation
{
    public final static java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]
        {
            "bi",
            "core",
            "AppendModelElements" };
    public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.AppendModelElements";
    public boolean exists(ModelElement append, Append modelElements);
    public java.util.List getModelElements(Append modelElements);
    public java.util.Collection getAppend(ModelElement append);
    public boolean add(ModelElement append, Append modelElements);
    public boolean remove(ModelElement append, Append modelElements);
    
}
