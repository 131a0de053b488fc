package com.sap.ip.mmr.mof14;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.PackageFactoryCore;
import com.sap.ip.mmr.foundation.Utilities;

import javax.jmi.model.AggregationKindEnum;
import javax.jmi.model.AssociationClass;
import javax.jmi.model.AssociationEndClass;
import javax.jmi.model.AttributeClass;
import javax.jmi.model.ConstantClass;
import javax.jmi.model.ConstraintClass;
import javax.jmi.model.DirectionKindEnum;
import javax.jmi.model.EvaluationKindEnum;
import javax.jmi.model.ModelPackage;
import javax.jmi.model.MofClassClass;
import javax.jmi.model.OperationClass;
import javax.jmi.model.ParameterClass;
import javax.jmi.model.PrimitiveTypeClass;
import javax.jmi.model.ReferenceClass;
import javax.jmi.model.ScopeKindEnum;
import javax.jmi.model.TagClass;
import javax.jmi.model.VisibilityKindEnum;

/**
 * Builds single elements of the MOF 1.4 model through the JMI "Model" package. Each
 * createInstanceN method makes exactly one call to a create operation with fixed values and
 * returns the result as an IMMRInstance. No method here links one element to another, so the
 * result of one method never depends on another having run.
 */
public class PackageFactory extends PackageFactoryCore {

    private IMMRInstance createInstance73()
    {
        // The package is looked up again on every call, so these methods do not depend on each
        // other or on call order. The connection field comes from PackageFactoryCore.
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ReferenceClass cmofRef = cmofPackage.getReference();
        // The multiplicity is 0..-1. In JMI an upper bound of -1 means unbounded, which the
        // MultiplicityType rules below accept as "upper = Unbounded". isChangeable false makes the
        // reference read-only, unlike "elements" and "constrainedElements".
        java.lang.Object cmofResult = cmofRef.createReference
            ("requiredElements",
             // annotation
             "",
             ScopeKindEnum.forName("instance_level"),
             VisibilityKindEnum.forName("public_vis"),
             createMultiplicityType(0,-1,false,true),
             /* isChangeable */ false);
        // The cast throws ClassCastException if the repository returns an object that does not
        // implement IMMRInstance. The same holds for every method below.
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance74()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        // Many tags here share this tagId and the value "1.4" and differ only in their name. The
        // value goes in as a one-element list because a tag holds a list of values. This method
        // only creates the tag and attaches it to no element.
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_45",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance75()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_62",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance76()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        AssociationClass cmofRef = cmofPackage.getAssociation();
        // isDerived true marks the links of this association as computed rather than stored;
        // IsOfType below passes false. isRoot and isLeaf are both true, so it may have neither
        // supertypes nor subtypes, as NoSupertypesAllowedForRoot requires for roots.
        java.lang.Object cmofResult = cmofRef.createAssociation
            ("Exposes",
             // annotation
             "",
             // isRoot
             true,
             // isLeaf
             true,
             /* isAbstract */ false,
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // isDerived
             true);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance77()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        // The evaluation policy "deferred" means MOF checks the rule when validation is requested,
        // not on every update. The expression is handed over as plain text with the language
        // "OCL"; this method neither parses nor evaluates it. The same applies to every constraint
        // below.
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("StructureFieldContainmentRules",
             // annotation
             "",
             // expression
             "context StructureField inv: Set{Constraint, Tag}) -> " +
             "includesAll(self.contentTypes)",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance78()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        OperationClass cmofRef = cmofPackage.getOperation();
        java.lang.Object cmofResult = cmofRef.createOperation
            ("allSupertypes",
             // annotation
             "",
             // scope
             ScopeKindEnum.forName("instance_level"),
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // isQuery
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance79()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        OperationClass cmofRef = cmofPackage.getOperation();
        java.lang.Object cmofResult = cmofRef.createOperation
            ("isVisible",
             // annotation
             "",
             // scope
             ScopeKindEnum.forName("instance_level"),
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // isQuery
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance80()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ReferenceClass cmofRef = cmofPackage.getReference();
        // The multiplicity is 1..-1: at least one element and no upper bound. Unlike
        // "requiredElements", this reference is changeable.
        java.lang.Object cmofResult = cmofRef.createReference
            ("elements",
             // annotation
             "",
             ScopeKindEnum.forName("instance_level"),
             VisibilityKindEnum.forName("public_vis"),
             createMultiplicityType(1,-1,false,true),
             /* isChangeable */ true);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance81()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_41",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance82()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        // Example: lower 2 with upper 1 fails. Lower 2 with upper -1 passes through the Unbounded
        // branch. Lower 0 with upper 0 passes this rule but fails UpperMustBePositive.
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("LowerCannotExceedUpper",
             // annotation
             "",
             // expression
             "context MultiplicityType inv: self.lower <= self.upper or " +
             "self.upper = Unbounded",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance83()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_28",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance84()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        // This tag carries an IDL prefix rather than a version. Its value is the single string
        // "org.omg.mof".
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_1",
             // annotation
             "",
             "org.omg.mof.idl_prefix",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "org.omg.mof", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance85()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ParameterClass cmofRef = cmofPackage.getParameter();
        // Input parameter with exactly one value (1..1). Both trailing flags are false because a
        // single value has no order or duplicates to constrain. The parameters "recursive" and
        // "otherElement" use the same settings.
        java.lang.Object cmofResult = cmofRef.createParameter
            ("includeSubtypes",
             // annotation
             "",
             // direction
             DirectionKindEnum.forName("in_dir"),
             createMultiplicityType(1,1,false,false));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance86()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstantClass cmofRef = cmofPackage.getConstant();
        // The constant's value is given as the string "type definition". AllDep below does the
        // same with "all".
        java.lang.Object cmofResult = cmofRef.createConstant
            ("TypeDefinitionDep",
             // annotation
             "",
             "type definition");
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance87()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstantClass cmofRef = cmofPackage.getConstant();
        java.lang.Object cmofResult = cmofRef.createConstant
            ("AllDep",
             // annotation
             "",
             "all");
        return (IMMRInstance)cmofResult;
    }

    /**
     * Same flags as Exposes, except isDerived is false, so the links of IsOfType are stored rather
     * than computed.
     */
    private IMMRInstance createInstance88()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        AssociationClass cmofRef = cmofPackage.getAssociation();
        java.lang.Object cmofResult = cmofRef.createAssociation
            ("IsOfType",
             // annotation
             "",
             // isRoot
             true,
             // isLeaf
             true,
             /* isAbstract */ false,
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // isDerived
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance89()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("CannotHaveTwoAggregateEnds",
             // annotation
             "",
             // expression
             "context AssociationEnd inv:  self.aggregation <> #none " +
             "implies self.otherEnd = #none",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance90()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ReferenceClass cmofRef = cmofPackage.getReference();
        // Same bounds as "requiredElements", but the third flag is set. In JMI's MultiplicityType
        // order (lower, upper, isOrdered, isUnique), that makes the values ordered. The ends "tag"
        // and "containedElement" use the same multiplicity.
        java.lang.Object cmofResult = cmofRef.createReference
            ("exceptions",
             // annotation
             "",
             ScopeKindEnum.forName("instance_level"),
             VisibilityKindEnum.forName("public_vis"),
             createMultiplicityType(0,-1,true,true),
             /* isChangeable */ true);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance91()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        // In the IDL mapping, this tag puts the name "MofException" in place of the element's own
        // name.
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_37",
             // annotation
             "",
             "org.omg.mof.idl_substitute_name",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "MofException", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance92()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_19",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance93()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_47",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance94()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_56",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance95()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        // A StructureType whose contents are only Tags or Constraints fails this rule. A single
        // StructureField is enough to pass.
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("MustHaveFields",
             // annotation
             "",
             // expression
             "context StructureType inv: " +
             "self.contents -> exists(c | c.oclIsOfType(StructureField))",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance96()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        // This is equality, not implication. A changeable reference on a non-changeable end fails,
        // and so does a non-changeable reference on a changeable end.
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("ChangeableReferenceMustHaveChangeableEnd",
             // annotation
             "",
             // expression
             "context Reference inv: " +
             "self.isChangeable = self.referencedEnd.isChangeable",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance97()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        AssociationEndClass cmofRef = cmofPackage.getAssociationEnd();
        // The end is navigable, has no aggregation and no upper bound, and is read-only
        // (isChangeable false), unlike the other ends here.
        java.lang.Object cmofResult = cmofRef.createAssociationEnd
            ("dependent",
             // annotation
             "",
             // isNavigable
             true,
             // aggregation
             AggregationKindEnum.forName("none"),
             // multiplicity
             createMultiplicityType(0,-1,false,true),
             // isChangeable
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance98()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_60",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance99()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ParameterClass cmofRef = cmofPackage.getParameter();
        java.lang.Object cmofResult = cmofRef.createParameter
            ("recursive",
             // annotation
             "",
             // direction
             DirectionKindEnum.forName("in_dir"),
             createMultiplicityType(1,1,false,false));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance100()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_50",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance101()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        // In JMI this tag makes generated interfaces use "MofClass" in place of the element's own
        // name.
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_21",
             // annotation
             "",
             "javax.jmi.substituteName",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "MofClass", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance102()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        // Declared with "post", so the rule compares state before (@pre) and after an operation
        // instead of holding as a standing invariant.
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("FrozenDependenciesCannotBeChanged",
             // annotation
             "",
             // expression
             "context ModelElement post:  self.isFrozen() implies    " +
             "let myClasses = self.oclType() -> allSupertypes() ->      " +
             "includes(self.oclType()) in   let myRefs = Set(Reference) =   " +
             "   self.RefBaseObject::refMetaObject() -> " +
             "asOclType(Class) ->      findElementsByTypeExtended(Reference) " +
             "in   let myDepRefs = myRefs ->      " +
             "select(r | Set{\"          \"          \"       " +
             "includes(r.name)) in   myDepRefs -> forAll(r |      " +
             "self.RefObject::refValue@pre(r) = " +
             "self.RefObject::refValue(r))",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance103()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        AssociationEndClass cmofRef = cmofPackage.getAssociationEnd();
        // The lower bound of 1 means every constraint must refer to at least one element.
        java.lang.Object cmofResult = cmofRef.createAssociationEnd
            ("constrainedElement",
             // annotation
             "",
             // isNavigable
             true,
             // aggregation
             AggregationKindEnum.forName("none"),
             // multiplicity
             createMultiplicityType(1,-1,false,true),
             // isChangeable
             true);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance104()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        MofClassClass cmofRef = cmofPackage.getMofClass();
        // isAbstract false allows instances, and isSingleton false allows any number of them.
        // isRoot and isLeaf false allow both supertypes and subtypes. Attribute and StructureField
        // are created with the same settings.
        java.lang.Object cmofResult = cmofRef.createMofClass
            ("AssociationEnd",
             // annotation
             "",
             // isRoot
             false,
             // isLeaf
             false,
             // isAbstract
             false,
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // isSingleton
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance105()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        MofClassClass cmofRef = cmofPackage.getMofClass();
        java.lang.Object cmofResult = cmofRef.createMofClass
            ("Attribute",
             // annotation
             "",
             // isRoot
             false,
             // isLeaf
             false,
             // isAbstract
             false,
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // isSingleton
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance106()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        // Example: isRoot true with one supertype fails. isRoot false places no limit on
        // supertypes.
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("NoSupertypesAllowedForRoot",
             // annotation
             "",
             // expression
             "context GeneralizableElement inv: self.isRoot implies " +
             "self.supertypes -> isEmpty",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance107()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_20",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance108()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        // Only contents of type AssociationEnd are counted, so Tags or Constraints in an
        // association do not matter. One end or three ends fail the rule.
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("AssociationsMustBeBinary",
             // annotation
             "",
             // expression
             "context Association inv: self.contents ->  " +
             "select(c | c.oclIsTypeOf(AssociationEnd)) -> size = 2",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance109()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        PrimitiveTypeClass cmofRef = cmofPackage.getPrimitiveType();
        // This is the only element here with a non-empty annotation. The text is stored as the
        // annotation of the primitive type "Long".
        java.lang.Object cmofResult = cmofRef.createPrimitiveType
            ("Long",
             // annotation
             "Created by XMI SAX Reader to substitute Corba types",
             // isRoot
             false,
             // isLeaf
             false,
             // isAbstract
             false,
             // visibility
             VisibilityKindEnum.forName("public_vis"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance110()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        OperationClass cmofRef = cmofPackage.getOperation();
        java.lang.Object cmofResult = cmofRef.createOperation
            ("nameIsValid",
             // annotation
             "",
             // scope
             ScopeKindEnum.forName("instance_level"),
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // isQuery
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance111()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        AttributeClass cmofRef = cmofPackage.getAttribute();
        // Single-valued (1..1), changeable and not derived. createInstance118 passes identical
        // arguments, and each call creates its own Attribute object.
        java.lang.Object cmofResult = cmofRef.createAttribute
            ("visibility",
             // annotation
             "",
             // scope
             ScopeKindEnum.forName("instance_level"),
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // multiplicity
             createMultiplicityType(1,1,false,false),
             // isChangeable
             true,
             // isDerived
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance112()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_61",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance113()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        AssociationEndClass cmofRef = cmofPackage.getAssociationEnd();
        java.lang.Object cmofResult = cmofRef.createAssociationEnd
            ("tag",
             // annotation
             "",
             // isNavigable
             true,
             // aggregation
             AggregationKindEnum.forName("none"),
             // multiplicity
             createMultiplicityType(0,-1,true,true),
             // isChangeable
             true);
        return (IMMRInstance)cmofResult;
    }

    /**
     * Like allSupertypes, isVisible and nameIsValid, this operation is created with isQuery false.
     * Only the scope and visibility differ from nothing else here.
     */
    private IMMRInstance createInstance114()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        OperationClass cmofRef = cmofPackage.getOperation();
        java.lang.Object cmofResult = cmofRef.createOperation
            ("isFrozen",
             // annotation
             "",
             // scope
             ScopeKindEnum.forName("instance_level"),
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // isQuery
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance115()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_17",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance116()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ParameterClass cmofRef = cmofPackage.getParameter();
        java.lang.Object cmofResult = cmofRef.createParameter
            ("otherElement",
             // annotation
             "",
             // direction
             DirectionKindEnum.forName("in_dir"),
             createMultiplicityType(1,1,false,false));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance117()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ReferenceClass cmofRef = cmofPackage.getReference();
        java.lang.Object cmofResult = cmofRef.createReference
            ("constrainedElements",
             // annotation
             "",
             ScopeKindEnum.forName("instance_level"),
             VisibilityKindEnum.forName("public_vis"),
             createMultiplicityType(1,-1,false,true),
             /* isChangeable */ true);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance118()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        AttributeClass cmofRef = cmofPackage.getAttribute();
        java.lang.Object cmofResult = cmofRef.createAttribute
            ("visibility",
             // annotation
             "",
             // scope
             ScopeKindEnum.forName("instance_level"),
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // multiplicity
             createMultiplicityType(1,1,false,false),
             // isChangeable
             true,
             // isDerived
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance119()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        AttributeClass cmofRef = cmofPackage.getAttribute();
        java.lang.Object cmofResult = cmofRef.createAttribute
            ("isQuery",
             // annotation
             "",
             // scope
             ScopeKindEnum.forName("instance_level"),
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // multiplicity
             createMultiplicityType(1,1,false,false),
             // isChangeable
             true,
             // isDerived
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance120()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_27",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance121()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        AssociationEndClass cmofRef = cmofPackage.getAssociationEnd();
        // Exactly one end (1..1). ChangeableReferenceMustHaveChangeableEnd reads
        // self.referencedEnd and relies on that single value.
        java.lang.Object cmofResult = cmofRef.createAssociationEnd
            ("referencedEnd",
             // annotation
             "",
             // isNavigable
             true,
             // aggregation
             AggregationKindEnum.forName("none"),
             // multiplicity
             createMultiplicityType(1,1,false,false),
             // isChangeable
             true);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance122()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        // Post-condition: if the element and its non-empty container were both frozen before, then
        // afterwards either the container no longer exists or the element still exists. Example:
        // deleting only the frozen element from a frozen container violates the rule; deleting the
        // container along with it does not.
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("FrozenElementsCannotBeDeleted",
             // annotation
             "",
             // expression
             "context ModelElement post:  (self.isFrozen@pre() and   " +
             "self.container@pre -> notEmpty and  " +
             "self.container.isFrozen@pre()) implies " +
             "(self.container.Object::non_existent() or   " +
             "not self.Object::non_existent())",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance123()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        MofClassClass cmofRef = cmofPackage.getMofClass();
        java.lang.Object cmofResult = cmofRef.createMofClass
            ("StructureField",
             // annotation
             "",
             // isRoot
             false,
             // isLeaf
             false,
             // isAbstract
             false,
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // isSingleton
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance124()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        // Example: upper 0 fails, and upper 1 passes. Upper -1 passes only through the Unbounded
        // branch.
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("UpperMustBePositive",
             // annotation
             "",
             // expression
             "context MultiplicityType inv: self.upper >= 1 or " +
             "self.upper = Unbounded",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance125()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ParameterClass cmofRef = cmofPackage.getParameter();
        // return_dir marks this parameter as the operation's return value. createInstance129
        // creates another parameter with the same name and settings, as a separate object.
        java.lang.Object cmofResult = cmofRef.createParameter
            ("**result**",
             // annotation
             "",
             // direction
             DirectionKindEnum.forName("return_dir"),
             createMultiplicityType(1,1,false,false));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance126()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_35",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance127()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("ExceptionContainmentRules",
             // annotation
             "",
             // expression
             "context Exception inv: Set{Parameter, Tag}) -> " +
             "includesAll(self.contentTypes())",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance128()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        // In JMI this tag gives the Java package prefix for generated interfaces. Its value is the
        // single string "javax.jmi".
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_3",
             // annotation
             "",
             "javax.jmi.packagePrefix",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "javax.jmi", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance129()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ParameterClass cmofRef = cmofPackage.getParameter();
        java.lang.Object cmofResult = cmofRef.createParameter
            ("**result**",
             // annotation
             "",
             // direction
             DirectionKindEnum.forName("return_dir"),
             createMultiplicityType(1,1,false,false));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance130()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        AssociationEndClass cmofRef = cmofPackage.getAssociationEnd();
        java.lang.Object cmofResult = cmofRef.createAssociationEnd
            ("containedElement",
             // annotation
             "",
             // isNavigable
             true,
             // aggregation
             AggregationKindEnum.forName("none"),
             // multiplicity
             createMultiplicityType(0,-1,true,true),
             // isChangeable
             true);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance131()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        // Any Package with isAbstract true fails this rule. Nothing else about the package is
        // checked.
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("PackagesCannotBeAbstract",
             // annotation
             "",
             // expression
             "context Package inv: not self.isAbstract",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

}
