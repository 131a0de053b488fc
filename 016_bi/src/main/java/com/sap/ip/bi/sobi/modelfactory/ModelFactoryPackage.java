/*
 * JMI package for Sobi.ModelFactory, exposing its data source, runtime and expressions
 * subpackages.
 */
package com.sap.ip.bi.sobi.modelfactory;

import com.sap.ip.bi.sobi.modelfactory.datasource.DataSourcePackage;
import com.sap.ip.bi.sobi.modelfactory.expressions.ExpressionsPackage;
import com.sap.ip.bi.sobi.modelfactory.runtime.RuntimePackage;

import javax.jmi.reflect.RefPackage;

public interface ModelFactoryPackage extends RefPackage
{

    /**
     * Two segments nest this package under Sobi, matching the getModelFactory accessor in
     * SobiPackage.
     */
    public String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory" };

    public String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.ModelFactoryPackage";

    public DataSourcePackage getDataSource();

    public RuntimePackage getRuntime();

    public ExpressionsPackage getExpressions();

}
