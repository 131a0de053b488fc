/*
 * Provides the package proxy for Sobi.Transformation.Runtime, through which callers reach its two
 * class proxies and its association. initialize lazily builds lists naming the
 * ModelTransformationExecution and ModelTransformationStepExecution classes and the
 * ModelTransformationSourceModel association. Each entry carries its decoded qualified name and
 * its implementation class name. The getters request these by the same names through refClass and
 * refAssociation and cast the result. refGetEnum resolves literals of the TransformationMode
 * enumeration.
 */
package com.sap.ip.bi.sobi.transformation.runtime.impl;

import com.sap.ip.bi.sobi.transformation.runtime.TransformationModeEnum;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

import javax.jmi.reflect.RefEnum;

public class RuntimePackage
    extends RefPackage
    implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.transformation.runtime.RuntimePackage {

    static final long serialVersionUID = -1558592146L;

    public RuntimePackage() {

        ___init();

    }

    public RuntimePackage(IRepository repository) {
        super(repository);
        ___init();
    }

    public com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecutionClass getModelTransformationExecution() {

        return (com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecutionClass) refClass("ModelTransformationExecution");
    }

    public com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationStepExecutionClass getModelTransformationStepExecution() {

        return (com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationStepExecutionClass) refClass("ModelTransformationStepExecution");
    }


    public com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationSourceModel getModelTransformationSourceModel() {

        return (com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationSourceModel) refAssociation("ModelTransformationSourceModel");
    }





    /**
     * Sets the package metadata: its own name path Sobi.Transformation.Runtime and its enclosing
     * package Sobi.Transformation.
     */
    private void ___init()
    {
        ___generatorVersion = "2.4.0";
        mmrQualifiedName = new String[] {"Sobi","Transformation","Runtime"};
        ___qualifiedNameOfType = new String[] {"Sobi","Transformation","Runtime"};
        ___mofIdMetaObject = "1188C0FC-F038-47FB-042A-FE107407";
        ___qualifiedNameImmediatePackage = new String[]{"Sobi","Transformation"};
    }

    /**
     * The copy shares this package's repository and MMR id, and ___copy then pulls the remaining
     * state from this.
     */
    public IMMRInstance ___clone() {

        IMMRInstance mmri = new RuntimePackage(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    /**
     * Returns true if this element constraint violations are thrown for a set function
    */
    public boolean throwsConstraintViolations() {return true;}



    /**
     * Ignores its argument, so the meta object id set by ___init is kept.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {}


    /**
     * Only the TransformationMode enumeration is known; its literal is resolved with
     * TransformationModeEnum.forName, and any other enumName yields null.
     */
    public RefEnum refGetEnum(String enumName, String name) {

        RefEnum re = null;
        if(enumName.compareTo("TransformationMode") == 0) {

            re = TransformationModeEnum.forName(name);

        }


        return re;
    }





    /**
     * Each list is built only while it is still null, so repeated calls keep the first contents.
     * No nested packages are registered, only two classes and one association. The names given
     * here must match the strings the getters above pass to refClass and refAssociation.
     */
    @SuppressWarnings("unchecked")
    protected void initialize() {

        if(___RefPackages == null) {
            ___RefPackages = new ArrayList();
                       }
        if(___RefClasses == null) {

        ___RefClasses = new ArrayList();

        ___RefClasses.add( new RefClassAndName(this, "ModelTransformationExecution", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Runtime.ModelTransformationExecution"), "com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecutionClass", null));
        ___RefClasses.add( new RefClassAndName(this, "ModelTransformationStepExecution", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Runtime.ModelTransformationStepExecution"), "com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationStepExecutionClass", null));

        }
        if(___RefAssociations == null) {
        ___RefAssociations = new ArrayList();

        ___RefAssociations.add( new RefAssociationAndName(this, "ModelTransformationSourceModel", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Runtime.ModelTransformationSourceModel"), "com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationSourceModel", null));
        }
    }

    /**
     * After the superclass entries, adds to the caller's set the names this package treats as
     * transient: the two class names, the association, the enumeration, and one further
     * setting-style entry.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void ___getFieldsTransient(Set transientFields) {

        super.___getFieldsTransient(transientFields);
        transientFields.add("modelTransformationExecution");
        transientFields.add("com.urep.jcr.transient=true");
        transientFields.add("transformationMode");
        transientFields.add("modelTransformationStepExecution");
        transientFields.add("modelTransformationSourceModel");
    }
}
