/*
 * Root JMI package for the Sobi model, giving access to its transformation and model-factory
 * subpackages.
 */
package com.sap.ip.bi.sobi;

import com.sap.ip.bi.sobi.modelfactory.ModelFactoryPackage;
import com.sap.ip.bi.sobi.transformation.TransformationPackage;

import javax.jmi.reflect.RefPackage;

public interface SobiPackage extends RefPackage
{

    /**
     * The single-segment MOF path marks Sobi as a top-level package.
     */
    public String[] QUALIFIED_NAME_MOF = { "Sobi" };

    public String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.SobiPackage";

    public TransformationPackage getTransformation();

    public ModelFactoryPackage getModelFactory();

}
