/*
 * Declares the JMI package proxy for the metamodel package named by QUALIFIED_NAME_MOF. Each
 * getter hands out the proxy for one member of the package. Nine of them return class proxies,
 * which hold the create operations and the class-level state. The tenth returns the association
 * proxy that links tasks to dependent vetoes.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions;

import javax.jmi.reflect.RefPackage;

public interface ExpressionsPackage extends RefPackage
{
    /**
     * Lists the metamodel path of this package one segment per entry. Each type's own constant
     * repeats these three segments and appends its type name.
     */
    public static final String[] QUALIFIED_NAME_MOF = new String[] { "Sobi", "ModelFactory", "Expressions" };
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.expressions.ExpressionsPackage";

    public VetoTaskExecutionClass getVetoTaskExecution();

    public VetoTaskDependentClass getVetoTaskDependent();

    public VetoOnReuseClass getVetoOnReuse();

    public VetoOnSkipClass getVetoOnSkip();

    public VetoOnNoSuppliersClass getVetoOnNoSuppliers();

    public VetoExecutionClass getVetoExecution();

    public VetoTargetModelCreateClass getVetoTargetModelCreate();

    public VetoOnWrongTypeClass getVetoOnWrongType();

    public LanguageDependentTextExpressionClass getLanguageDependentTextExpression();

    /**
     * Returns an association proxy, not a class proxy, so links are added and queried here rather
     * than created as objects.
     */
    public VetoDependentTransformationTask getVetoDependentTransformationTask();
}
// end of ExpressionsPackage.java
