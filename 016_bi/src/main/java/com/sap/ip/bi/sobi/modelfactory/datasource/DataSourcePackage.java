/*
 * JMI package for Sobi.ModelFactory.DataSource, whose only member is its own expressions
 * subpackage.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource;

import com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ExpressionsPackage;

import javax.jmi.reflect.RefPackage;

public interface DataSourcePackage extends RefPackage
{

    public String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "DataSource" };

    public String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.datasource.DataSourcePackage";

    /**
     * Returns the datasource.expressions package, not the ModelFactory-level ExpressionsPackage.
     */
    public ExpressionsPackage getExpressions();

}
