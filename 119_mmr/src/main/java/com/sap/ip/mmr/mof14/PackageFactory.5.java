package com.sap.ip.mmr.mof14;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.PackageFactoryCore;
import com.sap.ip.mmr.foundation.Utilities;

import javax.jmi.model.AggregationKindEnum;
import javax.jmi.model.DirectionKindEnum;
import javax.jmi.model.EvaluationKindEnum;
import javax.jmi.model.ModelPackage;
import javax.jmi.model.ScopeKindEnum;
import javax.jmi.model.VisibilityKindEnum;

/**
 * Builds elements of the MOF Model metamodel through the JMI "Model" package proxies, one element
 * per createInstanceNNN method. Each method only creates its element and sets no container, type,
 * tag target or association link, so every new element starts without any of them.
 */
public class PackageFactory extends PackageFactoryCore {

	/**
	 * After name and annotation, the JMI argument order is isRoot, isLeaf, isAbstract, visibility
	 * and isSingleton. All flags false gives a public, non-abstract class that may have both
	 * supertypes and subtypes and is not limited to one instance.
	 */
	private IMMRInstance createInstance132(){
		
		// The package is looked up again on every call rather than cached. The cast throws
		// ClassCastException if the repository's proxies return objects that do not implement
		// IMMRInstance.
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getMofClass().createMofClass(
                    "CollectionType", "", false, false, false, VisibilityKindEnum.forName("public_vis"), false
                );

        return o;

	}

	/**
	 * After the annotation come isNavigable, aggregation, multiplicity and isChangeable.
	 * createMultiplicityType takes lower, upper, isOrdered and isUnique, so (0, -1, false, true)
	 * means zero or more values, unordered, with no duplicates. The -1 is the unbounded upper
	 * limit, the same value the Unbounded constant holds.
	 */
	private IMMRInstance createInstance133(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAssociationEnd().createAssociationEnd(
                    "referrer", "", true, AggregationKindEnum.forName("none"), this.createMultiplicityType(
                        0, -1, false, true), true
                );

        return o;

	}

	private IMMRInstance createInstance134(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getMofClass().createMofClass(
                    "Reference", "", false, false, false, VisibilityKindEnum.forName("public_vis"), false
                );

        return o;

	}

	/**
	 * Constant values are passed as strings, so "-1" is stored as text and is only read as a
	 * number by whatever interprets the constant's type.
	 */
	private IMMRInstance createInstance135(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstant().createConstant(
                    "Unbounded", "", "-1"
                );

        return o;

	}

	/**
	 * Constraint arguments are name, annotation, expression text, language and evaluation policy.
	 * The OCL is stored as a string and not parsed here. "deferred" means the rule is checked when
	 * verification is requested, not on every change.
	 */
	private IMMRInstance createInstance136(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstraint().createConstraint(
                    "OperationContainmentRules", "", "context Operation inv:  Set{Parameter, Constraint, Tag} -> includesAll(self.contentTypes())", "OCL", EvaluationKindEnum.forName("deferred")
                );

        return o;

	}

	private IMMRInstance createInstance137(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getStructureField().createStructureField(
                    "isOrdered", ""
                );

        return o;

	}

	private IMMRInstance createInstance138(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getMofClass().createMofClass(
                    "AliasType", "", false, false, false, VisibilityKindEnum.forName("public_vis"), false
                );

        return o;

	}

	/**
	 * The flags after the multiplicity are isChangeable and isDerived. isLeaf is therefore a
	 * required single value (1, 1) that can be set and is stored rather than computed.
	 */
	private IMMRInstance createInstance139(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAttribute().createAttribute(
                    "isLeaf", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), this.createMultiplicityType(
                        1, 1, false, false), true, false
                );

        return o;

	}

	private IMMRInstance createInstance140(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstraint().createConstraint(
                    "ImportedNamespaceMustBeVisible", "", "context Import inv: self.container.isVisible(self.importedNamespace)", "OCL", EvaluationKindEnum.forName("deferred")
                );

        return o;

	}

	/**
	 * The final flag is isQuery.
	 */
	private IMMRInstance createInstance141(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getOperation().createOperation(
                    "isRequiredBecause", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), false
                );

        return o;

	}

	/**
	 * After the annotation come isRoot, isLeaf, isAbstract, visibility and isDerived. With
	 * isDerived false, CanRaise keeps its links as stored data.
	 */
	private IMMRInstance createInstance142(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAssociation().createAssociation(
                    "CanRaise", "", true, true, false, VisibilityKindEnum.forName("public_vis"), false
                );

        return o;

	}

	/**
	 * A tag carries a tag id and a list of values. javax.jmi.substituteName replaces the element's
	 * name in the JMI interfaces, here with MofException. The value list is built through
	 * Utilities from the array, in array order.
	 */
	private IMMRInstance createInstance143(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_38", "", "javax.jmi.substituteName", Utilities.getUtilities().getList(
                        new Object[] { "MofException" }
                    )
                );

        return o;

	}

	/**
	 * The org.omg.mof.idl_version tag with value "1.4" recurs under several tag names. Each call
	 * creates a separate tag, so only the names tell them apart.
	 */
	private IMMRInstance createInstance144(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_40", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(
                        new Object[] { "1.4" }
                    )
                );

        return o;

	}

	private IMMRInstance createInstance145(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getOperation().createOperation(
                    "findElementsByTypeExtended", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), false
                );

        return o;

	}

	/**
	 * (1, -1, true, false) means at least one entry, no upper limit, ordered, and duplicates
	 * allowed, so a name may repeat a segment. The attribute is not changeable and is derived, so
	 * its values are computed rather than set.
	 */
	private IMMRInstance createInstance146(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAttribute().createAttribute(
                    "qualifiedName", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), this.createMultiplicityType(
                        1, -1, true, false), false, true
                );

        return o;

	}

	/**
	 * A parameter has only a direction and a multiplicity. in_dir with (1, 1) requires exactly one
	 * value to be passed.
	 */
	private IMMRInstance createInstance147(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getParameter().createParameter(
                    "includeSubtypes", "", DirectionKindEnum.forName("in_dir"), this.createMultiplicityType(
                        1, 1, false, false)
                );

        return o;

	}

	/**
	 * Unlike CanRaise, the final flag here is true, so DependsOn is a derived association whose
	 * links are computed.
	 */
	private IMMRInstance createInstance148(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAssociation().createAssociation(
                    "DependsOn", "", true, true, false, VisibilityKindEnum.forName("public_vis"), true
                );

        return o;

	}

	private IMMRInstance createInstance149(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_43", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(
                        new Object[] { "1.4" }
                    )
                );

        return o;

	}

	private IMMRInstance createInstance150(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getParameter().createParameter(
                    "qualifiedName", "", DirectionKindEnum.forName("in_dir"), this.createMultiplicityType(
                        1, -1, true, false)
                );

        return o;

	}

	private IMMRInstance createInstance151(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAttribute().createAttribute(
                    "isRoot", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), this.createMultiplicityType(
                        1, 1, false, false), true, false
                );

        return o;

	}

	private IMMRInstance createInstance152(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAssociationEnd().createAssociationEnd(
                    "typedElements", "", true, AggregationKindEnum.forName("none"), this.createMultiplicityType(
                        0, -1, false, true), true
                );

        return o;

	}

	/**
	 * The expression branches on whether the DataType is a StructureType. StructureField contents
	 * are allowed only in that case.
	 */
	private IMMRInstance createInstance153(){
		
		IMMRInstance o = (IMMRInstance)
		
        (
            (ModelPackage)
                connection.getRepository().selectRefPackage(
                    new String[] { "Model" })).getConstraint().createConstraint(
            "DataTypeContainmentRules", "", "context DataType inv:  if self.oclIsOfType(StructureType) then   Set{TypeAlias, Constraint, Tag, StructureField} ->     includesAll(self.contentTypes()) else   Set{TypeAlias, Constraint, Tag} ->      includesAll(self.contentTypes())", "OCL", EvaluationKindEnum.forName("deferred")
        );

        return o;

	}

	/**
	 * After the annotation come isRoot, isLeaf, isAbstract and visibility, with no singleton flag.
	 * MultiplicityType is both root and leaf, so it takes part in no generalization.
	 */
	private IMMRInstance createInstance154(){
		
		IMMRInstance o = (IMMRInstance)
		
        (
            (ModelPackage)
                connection.getRepository().selectRefPackage(
                    new String[] { "Model" })).getStructureType().createStructureType(
            "MultiplicityType", "", true, true, false, VisibilityKindEnum.forName("public_vis")
        );

        return o;

	}

	private IMMRInstance createInstance155(){
		
		IMMRInstance o = (IMMRInstance)
		
        (
            (ModelPackage)
                connection.getRepository().selectRefPackage(
                    new String[] { "Model" })).getConstraint().createConstraint(
            "CannotConstrainThisElement", "", "context Constraint inv: self.constrainedElements ->    forAll(c | not Set{Constraint, Tag, Imports, Constant} ->          includes(c.oclType())", "OCL", EvaluationKindEnum.forName("deferred")
        );

        return o;

	}

	private IMMRInstance createInstance156(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstraint().createConstraint(
                    "ReferenceTypeMustMatchEndType", "", "context Reference inv: self.type = self.referencedEnd.type", "OCL", EvaluationKindEnum.forName("deferred")
                );

        return o;

	}

	/**
	 * A reference has scope, visibility, multiplicity and isChangeable, but no aggregation or
	 * isDerived. contents is (0, -1, true, true): ordered and unique.
	 * ReferenceMultiplicityMustMatchEnd requires this to equal the multiplicity of the end the
	 * reference points at.
	 */
	private IMMRInstance createInstance157(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getReference().createReference(
                    "contents", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), this.createMultiplicityType(
                        0, -1, true, true), true
                );

        return o;

	}

	/**
	 * A reference may only point at an end that is visible from it. Combined with the type and
	 * multiplicity rules next to it, this binds a Reference fully to its end.
	 */
	private IMMRInstance createInstance158(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstraint().createConstraint(
                    "ReferencedEndMustBeVisible", "", "context Reference inv: self.isVisible(self.referencedEnd)", "OCL", EvaluationKindEnum.forName("deferred")
                );

        return o;

	}

	private IMMRInstance createInstance159(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstraint().createConstraint(
                    "ReferenceMultiplicityMustMatchEnd", "", "context Reference inv: self.multiplicity = self.referencedEnd.multiplicity", "OCL", EvaluationKindEnum.forName("deferred")
                );

        return o;

	}

	private IMMRInstance createInstance160(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_5", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(
                        new Object[] { "1.4" }
                    )
                );

        return o;

	}

	private IMMRInstance createInstance161(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_30", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(
                        new Object[] { "1.4" }
                    )
                );

        return o;

	}

	private IMMRInstance createInstance162(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAssociationEnd().createAssociationEnd(
                    "exposedEnd", "", true, AggregationKindEnum.forName("none"), this.createMultiplicityType(
                        1, 1, false, false), true
                );

        return o;

	}

	private IMMRInstance createInstance163(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstant().createConstant(
                    "ImportDep", "", "import"
                );

        return o;

	}

	private IMMRInstance createInstance164(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_31", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(
                        new Object[] { "1.4" }
                    )
                );

        return o;

	}

	private IMMRInstance createInstance165(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getReference().createReference(
                    "exposedEnd", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), this.createMultiplicityType(
                        1, 1, false, false), true
                );

        return o;

	}

	private IMMRInstance createInstance166(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_48", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(
                        new Object[] { "1.4" }
                    )
                );

        return o;

	}

	private IMMRInstance createInstance167(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getMofClass().createMofClass(
                    "Constraint", "", false, false, false, VisibilityKindEnum.forName("public_vis"), false
                );

        return o;

	}

	private IMMRInstance createInstance168(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_42", "", "javax.jmi.substituteName", Utilities.getUtilities().getList(
                        new Object[] { "MofPackage" }
                    )
                );

        return o;

	}

	private IMMRInstance createInstance169(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getMofClass().createMofClass(
                    "Parameter", "", false, false, false, VisibilityKindEnum.forName("public_vis"), false
                );

        return o;

	}

	private IMMRInstance createInstance170(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAssociationEnd().createAssociationEnd(
                    "imported", "", true, AggregationKindEnum.forName("none"), this.createMultiplicityType(
                        1, 1, false, false), true
                );

        return o;

	}

	private IMMRInstance createInstance171(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_58", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(
                        new Object[] { "1.4" }
                    )
                );

        return o;

	}

	/**
	 * provider is the only association end in this class with isChangeable false, so its links
	 * cannot be altered through this end.
	 */
	private IMMRInstance createInstance172(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAssociationEnd().createAssociationEnd(
                    "provider", "", true, AggregationKindEnum.forName("none"), this.createMultiplicityType(
                        0, -1, false, true), false
                );

        return o;

	}

	/**
	 * "**result**" with return_dir is the operation's return value. Several methods build a
	 * parameter with this name, and each call makes a separate element, so the shared name does
	 * not merge them.
	 */
	private IMMRInstance createInstance173(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getParameter().createParameter(
                    "**result**", "", DirectionKindEnum.forName("return_dir"), this.createMultiplicityType(
                        1, 1, false, false)
                );

        return o;

	}

	/**
	 * An association may be ordered on at most one end. The isOrdered flag given to
	 * createMultiplicityType for an end therefore decides which side can carry the order.
	 */
	private IMMRInstance createInstance174(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstraint().createConstraint(
                    "CannotHaveTwoOrderedEnds", "", "context AssociationEnd inv: self.multiplicity.isOrdered implies    not self.otherEnd.multiplicity.isOrdered", "OCL", EvaluationKindEnum.forName("deferred")
                );

        return o;

	}

	private IMMRInstance createInstance175(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getParameter().createParameter(
                    "**result**", "", DirectionKindEnum.forName("return_dir"), this.createMultiplicityType(
                        0, -1, true, true)
                );

        return o;

	}

	private IMMRInstance createInstance176(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstant().createConstant(
                    "IndirectDep", "", "indirect"
                );

        return o;

	}

	private IMMRInstance createInstance177(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getReference().createReference(
                    "importedNamespace", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), this.createMultiplicityType(
                        1, 1, false, false), true
                );

        return o;

	}

	/**
	 * The label list defines EvaluationKind in array order. The "deferred" passed to
	 * EvaluationKindEnum.forName in the constraints of this class is one of these labels, so a
	 * renamed label must be renamed in both places.
	 */
	private IMMRInstance createInstance178(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getEnumerationType().createEnumerationType(
                    "EvaluationKind", "", true, true, false, VisibilityKindEnum.forName("public_vis"), Utilities.getUtilities().getList(
                        new Object[] { "immediate", "deferred" }
                    )
                );

        return o;

	}

	private IMMRInstance createInstance179(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getMofClass().createMofClass(
                    "Class", "", false, false, false, VisibilityKindEnum.forName("public_vis"), false
                );

        return o;

	}

	private IMMRInstance createInstance180(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstant().createConstant(
                    "SpecializationDep", "", "specialization"
                );

        return o;

	}

	private IMMRInstance createInstance181(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAttribute().createAttribute(
                    "values", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), this.createMultiplicityType(
                        0, -1, true, false), true, false
                );

        return o;

	}

	private IMMRInstance createInstance182(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_53", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(
                        new Object[] { "1.4" }
                    )
                );

        return o;

	}

	/**
	 * Boolean is created as a primitive type that is neither root, leaf nor abstract. Its
	 * annotation records that it was generated by the XMI reader in place of a CORBA type.
	 */
	private IMMRInstance createInstance183(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getPrimitiveType().createPrimitiveType(
                    "Boolean", "Created by XMI SAX Reader to substitute Corba types", false, false, false, VisibilityKindEnum.forName("public_vis")
                );

        return o;

	}

	private IMMRInstance createInstance184(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstant().createConstant(
                    "ContentsDep", "", "contents"
                );

        return o;

	}

	private IMMRInstance createInstance185(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAttribute().createAttribute(
                    "value", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), this.createMultiplicityType(
                        1, 1, false, false), true, false
                );

        return o;

	}

	private IMMRInstance createInstance186(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAttribute().createAttribute(
                    "isClustered", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), this.createMultiplicityType(
                        1, 1, false, false), true, false
                );

        return o;

	}

	private IMMRInstance createInstance187(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_22", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(
                        new Object[] { "1.4" }
                    )
                );

        return o;

	}

	private IMMRInstance createInstance188(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_6", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(
                        new Object[] { "1.4" }
                    )
                );

        return o;

	}

	private IMMRInstance createInstance189(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getParameter().createParameter(
                    "**result**", "", DirectionKindEnum.forName("return_dir"), this.createMultiplicityType(
                        0, -1, true, true)
                );

        return o;

	}

	private IMMRInstance createInstance190(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAttribute().createAttribute(
                    "isDerived", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), this.createMultiplicityType(
                        1, 1, false, false), true, false
                );

        return o;

	}

	private IMMRInstance createInstance191(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstraint().createConstraint(
                    "ConstantsTypeMustBePrimitive", "", "context Constant inv: self.type.oclIsOfType(PrimitiveType)", "OCL", EvaluationKindEnum.forName("deferred")
                );

        return o;

	}

	/**
	 * The select keeps only Parameter contents. Other contents of an Exception are not limited by
	 * the out_dir rule.
	 */
	private IMMRInstance createInstance192(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstraint().createConstraint(
                    "ExceptionsHaveOnlyOutParameters", "", "context Exception inv: self.contents ->    select(c | c.oclIsTypeOf(Parameter)) ->     forAll(p : Parameter | p.direction = #out_dir)", "OCL", EvaluationKindEnum.forName("deferred")
                );

        return o;

	}

}
