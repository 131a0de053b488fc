/*
 * Exposes one reflective package object for the Sobi.Transformation.Expressions part of a
 * metamodel repository. Both constructors fill in naming metadata through ___init, and
 * initialize() lazily registers eighteen class proxies and one association, each under a short
 * string name. Each typed getter fetches a proxy back through refClass or refAssociation by that
 * same name and casts it to its interface. ___clone builds a fresh instance in the same repository
 * and copies state into it. ___getFieldsTransient adds one lower-camel field name per registered
 * name, plus four extra key=value entries, to the set the superclass collects as transient.
 */
package com.sap.ip.bi.sobi.transformation.expressions.impl;

import com.sap.ip.mmr.mof14.generic.RefPackage;

/**
 * Implements the package interface of the same simple name from the parent package, so callers can
 * hold it by that interface; it also serves as a repository instance (IMMRInstance) that can be
 * cloned and serialized.
 */
public class ExpressionsPackage
    extends RefPackage
    implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.sobi.transformation.expressions.ExpressionsPackage {

    /**
     * A fixed value keeps Java serialization treating stored instances as compatible across
     * rebuilds, as long as this number is left unchanged.
     */
    static final long serialVersionUID = -990631157L;

    /**
     * The no-argument form leaves the repository to whatever the superclass default sets, but the
     * naming metadata from ___init is still filled in.
     */
    public ExpressionsPackage() {
        ___init();
    }

    /**
     * super(ns) runs before ___init, so the repository is attached before the metadata fields are
     * written.
     */
    public ExpressionsPackage(com.sap.ip.mmr.IRepository ns) {
        super(ns);
        ___init();
    }

    /**
     * The key "BaseBooleanExpression" must match, character for character, the short name that
     * initialize() registers; the same holds for every getter below. If the returned object is not
     * of the cast interface, the cast throws ClassCastException.
     */
    public com.sap.ip.bi.sobi.transformation.expressions.BaseBooleanExpressionClass getBaseBooleanExpression() {
        return ((com.sap.ip.bi.sobi.transformation.expressions.BaseBooleanExpressionClass) refClass("BaseBooleanExpression"));
    }

    public com.sap.ip.bi.sobi.transformation.expressions.ReuseExpressionClass getReuseExpression() {
        return ((com.sap.ip.bi.sobi.transformation.expressions.ReuseExpressionClass) refClass("ReuseExpression"));
    }

    public com.sap.ip.bi.sobi.transformation.expressions.UseResultExpressionClass getUseResultExpression() {
        return ((com.sap.ip.bi.sobi.transformation.expressions.UseResultExpressionClass) refClass("UseResultExpression"));
    }

    public com.sap.ip.bi.sobi.transformation.expressions.AnalyseHistoryExpressionClass getAnalyseHistoryExpression() {
        return ((com.sap.ip.bi.sobi.transformation.expressions.AnalyseHistoryExpressionClass) refClass("AnalyseHistoryExpression"));
    }

    public com.sap.ip.bi.sobi.transformation.expressions.UseEsrResultExpressionClass getUseEsrResultExpression() {
        return ((com.sap.ip.bi.sobi.transformation.expressions.UseEsrResultExpressionClass) refClass("UseEsrResultExpression"));
    }

    public com.sap.ip.bi.sobi.transformation.expressions.UseDataElementResultExpressionClass getUseDataElementResultExpression() {
        return ((com.sap.ip.bi.sobi.transformation.expressions.UseDataElementResultExpressionClass) refClass("UseDataElementResultExpression"));
    }

    public com.sap.ip.bi.sobi.transformation.expressions.EsrReferenceExpressionClass getEsrReferenceExpression() {
        return ((com.sap.ip.bi.sobi.transformation.expressions.EsrReferenceExpressionClass) refClass("EsrReferenceExpression"));
    }

    public com.sap.ip.bi.sobi.transformation.expressions.ElementaryTypeExpressionClass getElementaryTypeExpression() {
        return ((com.sap.ip.bi.sobi.transformation.expressions.ElementaryTypeExpressionClass) refClass("ElementaryTypeExpression"));
    }

    public com.sap.ip.bi.sobi.transformation.expressions.NameExpressionClass getNameExpression() {
        return ((com.sap.ip.bi.sobi.transformation.expressions.NameExpressionClass) refClass("NameExpression"));
    }

    public com.sap.ip.bi.sobi.transformation.expressions.TypeExpressionClass getTypeExpression() {
        return ((com.sap.ip.bi.sobi.transformation.expressions.TypeExpressionClass) refClass("TypeExpression"));
    }

    public com.sap.ip.bi.sobi.transformation.expressions.FeatureExpressionClass getFeatureExpression() {
        return ((com.sap.ip.bi.sobi.transformation.expressions.FeatureExpressionClass) refClass("FeatureExpression"));
    }

    public com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpressionClass getFeatureOneToOneExpression() {
        return ((com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpressionClass) refClass("FeatureOneToOneExpression"));
    }

    public com.sap.ip.bi.sobi.transformation.expressions.FeatureDerivedExpressionClass getFeatureDerivedExpression() {
        return ((com.sap.ip.bi.sobi.transformation.expressions.FeatureDerivedExpressionClass) refClass("FeatureDerivedExpression"));
    }

    public com.sap.ip.bi.sobi.transformation.expressions.InfoObjectDataTypeExpressionClass getInfoObjectDataTypeExpression() {
        return ((com.sap.ip.bi.sobi.transformation.expressions.InfoObjectDataTypeExpressionClass) refClass("InfoObjectDataTypeExpression"));
    }

    public com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencySupplierExpressionClass getFeatureDependencySupplierExpression() {
        return ((com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencySupplierExpressionClass) refClass("FeatureDependencySupplierExpression"));
    }

    public com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencyClientExpressionClass getFeatureDependencyClientExpression() {
        return ((com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencyClientExpressionClass) refClass("FeatureDependencyClientExpression"));
    }

    public com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpressionClass getApplicabilityExpression() {
        return ((com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpressionClass) refClass("ApplicabilityExpression"));
    }

    public com.sap.ip.bi.sobi.transformation.expressions.SupplierApplicabilityExpressionClass getSupplierApplicabilityExpression() {
        return ((com.sap.ip.bi.sobi.transformation.expressions.SupplierApplicabilityExpressionClass) refClass("SupplierApplicabilityExpression"));
    }

    /**
     * Unlike the class getters, this one goes through refAssociation; its key matches the single
     * entry that initialize() adds to ___RefAssociations.
     */
    public com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpressionSourceModelElement getApplicabilityExpressionSourceModelElement() {
        return ((com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpressionSourceModelElement) refAssociation("ApplicabilityExpressionSourceModelElement"));
    }

    /** Sets the metadata describing this package. */
    private void ___init() {
        // Records which generator level produced this package class as plain metadata on the
        // instance.
        ___generatorVersion = "2.4.0";
        // The package's own qualified name is held as path segments, outermost first, rather than
        // as one dotted string.
        mmrQualifiedName = new String[] {
            "Sobi", "Transformation", "Expressions"
        };

        // Holds the same three segments as mmrQualifiedName, so the instance's type name and its
        // own package name coincide here.
        ___qualifiedNameOfType = new String[] {
            "Sobi", "Transformation", "Expressions"
        };
        // Identifies the meta-object this package instance belongs to; set___MofIdMetaObject below
        // ignores its argument, so this value is the one that stays.
        ___mofIdMetaObject = "3ACC9ED1-25FA-3057-EA3A-6EC470C8";

        // The immediate enclosing package is the qualified name without its last segment, here two
        // segments instead of three.
        ___qualifiedNameImmediatePackage = new String[] {
            "Sobi", "Transformation"
        };
    }

    /** Clones the current instance and returns the copy. */
    public com.sap.ip.mmr.IMMRInstance ___clone() {

        // Passing this instance's repository keeps the copy in the same repository, and the
        // constructor runs ___init, so the metadata fields are already set on the copy.
        com.sap.ip.mmr.IMMRInstance mmri = new ExpressionsPackage(get___Repository());
        // The id is copied explicitly before ___copy runs, so the clone carries the same
        // repository id as the source rather than a new one.
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);

        return mmri;
    }

    /**
     * Returns a constant, so this package reports true no matter what state it is in.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * The body is empty: any id passed in is dropped, and the value written by ___init is kept.
     */
    public void set___MofIdMetaObject(String mofid) {
    }

    /**
     * Returns null for any enum name and literal name, so callers asking this package for an enum
     * value must be ready for null.
     */
    public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String enumLiteralName) {

        javax.jmi.reflect.RefEnum re = null;

        return re;
    }

    /**
     * Each list is built only while its field is still null, so calling initialize() again does
     * not add duplicate entries; a list that is already set is left as it is.
     */
    protected void initialize() {
        // Nothing is ever added to ___RefPackages here, so this package registers no nested
        // packages, only an empty list.
        if (null == ___RefPackages) {
            ___RefPackages = new java.util.ArrayList<>();
        }

        // The eighteen entries below all follow one pattern: the owning package (this), the short
        // name used by the getters, the qualified name built from a dotted string, the fully
        // qualified interface name as a string, and null as the last argument.
        if (null == ___RefClasses) {
            // for ordinary classes
            ___RefClasses = new java.util.ArrayList<>();
            // decodeMmrQualifiedName receives the package path plus the short name, so each
            // entry's qualified name is one level deeper than the package's own three segments.
            ___RefClasses.add(new RefClassAndName(this, "BaseBooleanExpression", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Expressions.BaseBooleanExpression"),
                "com.sap.ip.bi.sobi.transformation.expressions.BaseBooleanExpressionClass", null));

            ___RefClasses.add(new RefClassAndName(this, "ReuseExpression", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Expressions.ReuseExpression"),
                "com.sap.ip.bi.sobi.transformation.expressions.ReuseExpressionClass", null));

            ___RefClasses.add(new RefClassAndName(this, "UseResultExpression", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Expressions.UseResultExpression"),
                "com.sap.ip.bi.sobi.transformation.expressions.UseResultExpressionClass", null));

            ___RefClasses.add(new RefClassAndName(this, "AnalyseHistoryExpression", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Expressions.AnalyseHistoryExpression"),
                "com.sap.ip.bi.sobi.transformation.expressions.AnalyseHistoryExpressionClass", null));

            ___RefClasses.add(new RefClassAndName(this, "UseEsrResultExpression", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Expressions.UseEsrResultExpression"),
                "com.sap.ip.bi.sobi.transformation.expressions.UseEsrResultExpressionClass", null));

            ___RefClasses.add(new RefClassAndName(this, "UseDataElementResultExpression", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Expressions.UseDataElementResultExpression"),
                "com.sap.ip.bi.sobi.transformation.expressions.UseDataElementResultExpressionClass", null));

            ___RefClasses.add(new RefClassAndName(this, "EsrReferenceExpression", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Expressions.EsrReferenceExpression"),
                "com.sap.ip.bi.sobi.transformation.expressions.EsrReferenceExpressionClass", null));

            ___RefClasses.add(new RefClassAndName(this, "ElementaryTypeExpression", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Expressions.ElementaryTypeExpression"),
                "com.sap.ip.bi.sobi.transformation.expressions.ElementaryTypeExpressionClass", null));

            ___RefClasses.add(new RefClassAndName(this, "NameExpression", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Expressions.NameExpression"),
                "com.sap.ip.bi.sobi.transformation.expressions.NameExpressionClass", null));

            ___RefClasses.add(new RefClassAndName(this, "TypeExpression", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Expressions.TypeExpression"),
                "com.sap.ip.bi.sobi.transformation.expressions.TypeExpressionClass", null));

            ___RefClasses.add(new RefClassAndName(this, "FeatureExpression", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Expressions.FeatureExpression"),
                "com.sap.ip.bi.sobi.transformation.expressions.FeatureExpressionClass", null));

            ___RefClasses.add(new RefClassAndName(this, "FeatureOneToOneExpression", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Expressions.FeatureOneToOneExpression"),
                "com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpressionClass", null));

            ___RefClasses.add(new RefClassAndName(this, "FeatureDerivedExpression", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Expressions.FeatureDerivedExpression"),
                "com.sap.ip.bi.sobi.transformation.expressions.FeatureDerivedExpressionClass", null));

            ___RefClasses.add(new RefClassAndName(this, "InfoObjectDataTypeExpression", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Expressions.InfoObjectDataTypeExpression"),
                "com.sap.ip.bi.sobi.transformation.expressions.InfoObjectDataTypeExpressionClass", null));

            ___RefClasses.add(new RefClassAndName(this, "FeatureDependencySupplierExpression", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Expressions.FeatureDependencySupplierExpression"),
                "com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencySupplierExpressionClass", null));

            ___RefClasses.add(new RefClassAndName(this, "FeatureDependencyClientExpression", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Expressions.FeatureDependencyClientExpression"),
                "com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencyClientExpressionClass", null));

            ___RefClasses.add(new RefClassAndName(this, "ApplicabilityExpression", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Expressions.ApplicabilityExpression"),
                "com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpressionClass", null));

            ___RefClasses.add(new RefClassAndName(this, "SupplierApplicabilityExpression", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Expressions.SupplierApplicabilityExpression"),
                "com.sap.ip.bi.sobi.transformation.expressions.SupplierApplicabilityExpressionClass", null));
        }

        // for associations
        if (null == ___RefAssociations) {

            // Associations go in a separate list from classes, so refAssociation and refClass look
            // up their names independently of each other.
            ___RefAssociations = new java.util.ArrayList<>();

            // The interface name here is the association interface itself, not a ...Class
            // interface as with the class entries.
            ___RefAssociations.add(new RefAssociationAndName(this, "ApplicabilityExpressionSourceModelElement", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Expressions.ApplicabilityExpressionSourceModelElement"),
                "com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpressionSourceModelElement", null));
        }

    }

    /**
     * The names added below are the lower-camel forms of each name registered in initialize(), for
     * example "BaseBooleanExpression" becomes "baseBooleanExpression"; a name added to
     * initialize() needs a matching entry here.
     */
    @Override
    protected void ___getFieldsTransient(java.util.Set transientFields) {
        // Calling super first keeps the superclass's own transient field names in the set before
        // this class adds its names.
        super.___getFieldsTransient(transientFields);
        transientFields.add("baseBooleanExpression");
        transientFields.add("reuseExpression");
        transientFields.add("useResultExpression");
        transientFields.add("analyseHistoryExpression");
        transientFields.add("useEsrResultExpression");
        transientFields.add("useDataElementResultExpression");
        transientFields.add("esrReferenceExpression");
        transientFields.add("elementaryTypeExpression");
        // Entries of this key=value form follow four of the names (elementaryTypeExpression,
        // nameExpression, typeExpression, infoObjectDataTypeExpression), each pairing the
        // ClassExternalJava key with a fully qualified implementation class name.
        transientFields.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ElementaryTypeExpressionImpl");
        transientFields.add("nameExpression");
        transientFields.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.expressions.NameExpressionImpl");
        transientFields.add("typeExpression");
        transientFields.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.datasource.expressions.TypeExpressionImpl");
        transientFields.add("featureExpression");
        transientFields.add("featureOneToOneExpression");
        transientFields.add("featureDerivedExpression");
        transientFields.add("infoObjectDataTypeExpression");
        transientFields.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectDataTypeExpressionImpl");
        transientFields.add("featureDependencySupplierExpression");
        transientFields.add("featureDependencyClientExpression");
        transientFields.add("applicabilityExpression");
        transientFields.add("supplierApplicabilityExpression");
        // The association's field name ends the list. Because transientFields is a Set, adding a
        // name that the superclass already added leaves the set unchanged.
        transientFields.add("applicabilityExpressionSourceModelElement");
    }

}
