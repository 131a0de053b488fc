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

/*
 * Private factory methods that each create one model element (association ends,
 * attributes, classes, constraints, tags, parameters and similar) in the MOF 1.4
 * "Model" package of the repository.
 */
public class PackageFactory extends PackageFactoryCore {

	/**
	 * Every method here follows one pattern. It looks up the "Model" package by path through the
	 * connection's repository, creates a single element through the matching JMI class proxy, and
	 * casts the result to IMMRInstance. That cast throws ClassCastException if the repository's
	 * element does not implement IMMRInstance. Each call creates a new element, so calling a
	 * method twice yields two elements.
	 */
	private IMMRInstance createInstance193() {
		// Association ends take name, annotation, isNavigable, aggregation, multiplicity and
		// isChangeable. This end is navigable with no aggregation and exactly one value.
		IMMRInstance element194 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getAssociationEnd()
				.createAssociationEnd("type", "", true,
						AggregationKindEnum.forName("none"),
						createMultiplicityType(1, 1, false, false), true);
		return element194;
	}

	/**
	 * Attributes here take the arguments name, annotation, scope, visibility, multiplicity,
	 * isChangeable and isDerived. So this attribute is required and single-valued, changeable, and
	 * not derived.
	 */
	private IMMRInstance createInstance194() {
		IMMRInstance element195 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getAttribute().createAttribute("direction",
				"", ScopeKindEnum.forName("instance_level"),
				VisibilityKindEnum.forName("public_vis"),
				createMultiplicityType(1, 1, false, false), true, false);
		return element195;
	}

	/**
	 * Arguments after the name and annotation are isRoot, isLeaf, isAbstract, visibility and
	 * isSingleton. Non-abstract classes such as Import pass false for all four flags.
	 */
	private IMMRInstance createInstance195() {
		IMMRInstance element196 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getMofClass().createMofClass("Import", "",
				false, false, false,
				VisibilityKindEnum.forName("public_vis"), false);
		return element196;
	}

	/**
	 * This creates a package element named "Model", the same name as the package it is created
	 * through. The three false flags are isRoot, isLeaf and isAbstract.
	 */
	private IMMRInstance createInstance196() {
		IMMRInstance element197 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getMofPackage().createMofPackage("Model", "",
				false, false, false,
				VisibilityKindEnum.forName("public_vis"));
		return element197;
	}

	/**
	 * Constraint expressions are stored as OCL text with language "OCL", and nothing here parses
	 * them. Deferred evaluation means the rule is checked when the model is verified, not on every
	 * update.
	 */
	private IMMRInstance createInstance197() {
		IMMRInstance element198 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstraint().createConstraint(
				"AssociationsHaveNoSupertypes",
				"",
				"context Association inv: self.supertypes -> isEmpty",
				"OCL",
				EvaluationKindEnum.forName("deferred"));
		return element198;
	}

	/**
	 * The last argument is isQuery, passed as false. The operation is instance-level and public.
	 */
	private IMMRInstance createInstance198() {
		IMMRInstance element199 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getOperation().createOperation(
				"findElementsByType", "",
				ScopeKindEnum.forName("instance_level"),
				VisibilityKindEnum.forName("public_vis"),
				false);
		return element199;
	}

	/**
	 * The tags in this class differ only by name. Each one carries tagId "org.omg.mof.idl_version"
	 * and a one-element value list holding "1.4".
	 */
	private IMMRInstance createInstance199() {
		IMMRInstance element200 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_13", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element200;
	}

	private IMMRInstance createInstance200() {
		// This is the attribute that AbstractClassesCannotBeSingleton tests on abstract classes.
		IMMRInstance element201 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getAttribute().createAttribute("isSingleton",
				"", ScopeKindEnum.forName("instance_level"),
				VisibilityKindEnum.forName("public_vis"),
				createMultiplicityType(1, 1, false, false), true, false);
		return element201;
	}

	private IMMRInstance createInstance201() {
		// Like the other idl_version tags, this one is set apart only by its name.
		IMMRInstance element202 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_7", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element202;
	}

	/**
	 * The annotation is kept as element data; it does not change how the type is created.
	 */
	private IMMRInstance createInstance202() {
		IMMRInstance element203 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getPrimitiveType().createPrimitiveType(
				"String", "Created by XMI SAX Reader to substitute Corba types",
				false, false, false,
				VisibilityKindEnum.forName("public_vis"));
		return element203;
	}

	private IMMRInstance createInstance203() {
		IMMRInstance element204 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getMofClass().createMofClass("Constant", "",
				false, false, false,
				VisibilityKindEnum.forName("public_vis"), false);
		return element204;
	}

	/**
	 * An upper bound of -1 is the MOF value for unbounded, so bounds 0 and -1 allow zero or more
	 * supertypes. EndsMustBeUnique (createInstance229) requires any end whose upper bound exceeds
	 * 1 or is unbounded to be unique.
	 */
	private IMMRInstance createInstance204() {
		IMMRInstance element205 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getAssociationEnd().createAssociationEnd(
				"supertype", "", true,
				AggregationKindEnum.forName("none"),
				createMultiplicityType(0, -1, true, true), true);
		return element205;
	}

	/**
	 * isRoot and isLeaf are both true and visibility is public_vis. Those values are what the
	 * AssociationsHaveNoSupertypes and AssociationsMustBePublic constraints created in this class
	 * require.
	 */
	private IMMRInstance createInstance205() {
		IMMRInstance element206 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getAssociation().createAssociation(
				"Contains", "", true, true, false,
				VisibilityKindEnum.forName("public_vis"), false);
		return element206;
	}

	/**
	 * The fifth argument, isAbstract, is true here. AbstractClassesCannotBeSingleton therefore
	 * requires the last argument, isSingleton, to stay false. The same holds for ModelElement,
	 * Classifier and DataType.
	 */
	private IMMRInstance createInstance206() {
		IMMRInstance element207 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getMofClass().createMofClass("TypedElement", "",
				false, false, true,
				VisibilityKindEnum.forName("public_vis"), false);
		return element207;
	}

	private IMMRInstance createInstance207() {
		IMMRInstance element208 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstraint().createConstraint(
				"TypeMustBeVisible", "",
				"context TypedElement inv: self.isVisible(self.type)",
				"OCL",
				EvaluationKindEnum.forName("deferred"));
		return element208;
	}

	private IMMRInstance createInstance208() {
		IMMRInstance element209 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getParameter().createParameter("**result**",
				"", DirectionKindEnum.forName("return_dir"),
				createMultiplicityType(1, 1, false, false));
		return element209;
	}

	private IMMRInstance createInstance209() {
		IMMRInstance element210 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_9", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element210;
	}

	private IMMRInstance createInstance210() {
		IMMRInstance element211 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_23", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element211;
	}

	private IMMRInstance createInstance211() {
		IMMRInstance element212 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getMofClass().createMofClass("Operation", "",
				false, false, false,
				VisibilityKindEnum.forName("public_vis"), false);
		return element212;
	}

	private IMMRInstance createInstance212() {
		IMMRInstance element213 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getParameter().createParameter("name", "",
				DirectionKindEnum.forName("in_dir"),
				createMultiplicityType(1, 1, false, false));
		return element213;
	}

	private IMMRInstance createInstance213() {
		IMMRInstance element214 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_16", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		// Return parameters are named "**result**". The OperationsHaveAtMostOneReturn constraint
		// built in createInstance245 allows at most one return_dir parameter per operation. So
		// this parameter and the one from createInstance242 must not end up in the same operation.
		return element214;
	}

	private IMMRInstance createInstance214() {
		// This is an input parameter with exactly one value.
		IMMRInstance element215 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getReference().createReference(
				"referencedEnd", "",
				ScopeKindEnum.forName("instance_level"),
				VisibilityKindEnum.forName("public_vis"),
				createMultiplicityType(1, 1, false, false), true);
		return element215;
	}

	private IMMRInstance createInstance215() {
		IMMRInstance element216 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_26", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element216;
	}

	private IMMRInstance createInstance216() {
		IMMRInstance element217 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getMofClass().createMofClass("DataType", "",
				false, false, true,
				VisibilityKindEnum.forName("public_vis"), false);
		return element217;
	}

	private IMMRInstance createInstance217() {
		// The out_dir direction makes this a value the operation hands back besides its return
		// parameter. It therefore does not count against the one-return rule.
		IMMRInstance element218 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getParameter().createParameter("reason", "",
				DirectionKindEnum.forName("out_dir"),
				createMultiplicityType(1, 1, false, false));
		return element218;
	}

	private IMMRInstance createInstance218() {
		IMMRInstance element219 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getMofClass().createMofClass("Tag", "", false,
				false, false,
				VisibilityKindEnum.forName("public_vis"), false);
		return element219;
	}

	/**
	 * A structure field is created from its name and annotation alone. No type or multiplicity is
	 * supplied in this call.
	 */
	private IMMRInstance createInstance219() {
		IMMRInstance element220 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getStructureField().createStructureField(
				"isUnique", "");
		return element220;
	}

	private IMMRInstance createInstance220() {
		// This end allows zero or more constraints (upper bound -1).
		IMMRInstance element221 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getAssociationEnd().createAssociationEnd(
				"constraint", "", true,
				AggregationKindEnum.forName("none"),
				createMultiplicityType(0, -1, false, true), true);
		return element221;
	}

	private IMMRInstance createInstance221() {
		// With bounds 0 and -1, this end lists any number of excepted elements, and
		// EndsMustBeUnique applies to it.
		IMMRInstance element222 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getAssociationEnd().createAssociationEnd(
				"except", "", true,
				AggregationKindEnum.forName("none"),
				createMultiplicityType(0, -1, true, true), true);
		return element222;
	}

	/**
	 * This expression is stored character for character, runs of spaces included. Editing the
	 * whitespace changes the stored text even though the OCL meaning stays the same.
	 */
	private IMMRInstance createInstance222() {
		IMMRInstance element223 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstraint().createConstraint(
				"FrozenAttributesCannotBeChanged",
				"",
				"context ModelElement inv:  self.isFrozen() implies    let myTypes =      self.oclType() -> allSupertypes() -> includes(self.oclType()) in   let myAttrs : Set(Attribute) =      self.RefBaseObject::refMetaObject() -> asOclType(Class) ->      findElementsByTypeExtended(Attribute) in   myAttrs -> forAll(a |      self.RefObject::refValue@pre(a) = self.RefObject::refValue(a))",
				"OCL",
				EvaluationKindEnum.forName("deferred"));
		return element223;
	}

	private IMMRInstance createInstance223() {
		IMMRInstance element224 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_24", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element224;
	}

	private IMMRInstance createInstance224() {
		IMMRInstance element225 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstraint().createConstraint(
				"ClassContainmentRules",
				"",
				"context Class inv:  Set{Class, DataType, Attribute, Reference, Operation,     Exception, Constant, Constraint, Tag} ->   includesAll(self.contentTypes())",
				"OCL",
				EvaluationKindEnum.forName("deferred"));
		return element225;
	}

	private IMMRInstance createInstance225() {
		IMMRInstance element226 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_2", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element226;
	}

	/**
	 * Every multiplicity in this class passes a lower bound of 0 or 1, which satisfies this rule.
	 * A lower bound of -1 would mean unbounded and break it.
	 */
	private IMMRInstance createInstance226() {
		IMMRInstance element227 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstraint().createConstraint(
				"LowerCannotBeNegativeOrUnbounded",
				"",
				"context MultiplicityType inv: self.lower >= 0 and self.lower <> Unbounded",
				"OCL",
				EvaluationKindEnum.forName("deferred"));
		return element227;
	}

	private IMMRInstance createInstance227() {
		IMMRInstance element228 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_54", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element228;
	}

	private IMMRInstance createInstance228() {
		// This rule, together with TypeMustBeVisible (createInstance207), ties validity to
		// visibility between elements.
		IMMRInstance element229 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstraint().createConstraint(
				"SupertypesMustBeVisible",
				"",
				"context GeneralizableElement inv: self.supertypes -> forAll(s | self.isVisible(s))",
				"OCL",
				EvaluationKindEnum.forName("deferred"));
		return element229;
	}

	private IMMRInstance createInstance229() {
		IMMRInstance element230 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstraint().createConstraint(
				"EndsMustBeUnique",
				"",
				"context AssociationEnd inv:  (self.multiplicity.upper > 1 or   self.multiplicity.upper = UNBOUNDED) implies   self.multiplicity.isUnique",
				"OCL",
				EvaluationKindEnum.forName("deferred"));
		return element230;
	}

	private IMMRInstance createInstance230() {
		IMMRInstance element231 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getMofClass().createMofClass("ModelElement", "",
				false, false, true,
				VisibilityKindEnum.forName("public_vis"), false);
		return element231;
	}

	private IMMRInstance createInstance231() {
		IMMRInstance element232 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstraint().createConstraint(
				"AbstractClassesCannotBeSingleton",
				"",
				"context Class inv: self.isAbstract implies not self.isSingleton",
				"OCL",
				EvaluationKindEnum.forName("deferred"));
		return element232;
	}

	/**
	 * The constant's value is the plain string "signature", stored as given.
	 */
	private IMMRInstance createInstance232() {
		IMMRInstance element233 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstant().createConstant("SignatureDep",
				"", "signature");
		return element233;
	}

	private IMMRInstance createInstance233() {
		IMMRInstance element234 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getMofClass().createMofClass("Exception", "",
				false, false, false,
				VisibilityKindEnum.forName("public_vis"), false);
		return element234;
	}

	private IMMRInstance createInstance234() {
		IMMRInstance element235 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_18", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element235;
	}

	private IMMRInstance createInstance235() {
		IMMRInstance element236 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_8", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element236;
	}

	private IMMRInstance createInstance236() {
		IMMRInstance element237 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getAttribute().createAttribute("isChangeable",
				"", ScopeKindEnum.forName("instance_level"),
				VisibilityKindEnum.forName("public_vis"),
				createMultiplicityType(1, 1, false, false), true, false);
		return element237;
	}

	private IMMRInstance createInstance237() {
		IMMRInstance element238 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstraint().createConstraint(
				"AssociationsMustBePublic",
				"",
				"context Association inv: self.visibility = #public_vis",
				"OCL",
				EvaluationKindEnum.forName("deferred"));
		return element238;
	}

	/**
	 * The constant's value is the plain string "container", stored as given.
	 */
	private IMMRInstance createInstance238() {
		IMMRInstance element239 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstant().createConstant("ContainerDep",
				"", "container");
		return element239;
	}

	private IMMRInstance createInstance239() {
		// Two members with the same name, one local and one inherited, are only valid when they
		// are the same element.
		IMMRInstance element240 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstraint().createConstraint(
				"ContentsMustNotCollideWithSupertypes",
				"",
				"context GeneralizableElement inv: let superContents = self.allSupertypes() ->    collect(s | s.contents) in self.contents -> forAll(m1 | superContents ->    forAll(m2 | m1.name = m2.name implies m1 = m2))",
				"OCL",
				EvaluationKindEnum.forName("deferred"));
		return element240;
	}

	private IMMRInstance createInstance240() {
		IMMRInstance element241 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getMofClass().createMofClass("StructureType",
				"", false, false, false,
				VisibilityKindEnum.forName("public_vis"), false);
		return element241;
	}

	private IMMRInstance createInstance241() {
		IMMRInstance element242 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_36", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element242;
	}

	private IMMRInstance createInstance242() {
		IMMRInstance element243 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getParameter().createParameter("**result**",
				"", DirectionKindEnum.forName("return_dir"),
				createMultiplicityType(1, 1, false, false));
		return element243;
	}

	private IMMRInstance createInstance243() {
		IMMRInstance element244 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getParameter().createParameter(
				"otherElement", "",
				DirectionKindEnum.forName("in_dir"),
				createMultiplicityType(1, 1, false, false));
		return element244;
	}

	private IMMRInstance createInstance244() {
		IMMRInstance element245 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getMofClass().createMofClass("Classifier", "",
				false, false, true,
				VisibilityKindEnum.forName("public_vis"), false);
		return element245;
	}

	private IMMRInstance createInstance245() {
		IMMRInstance element246 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstraint().createConstraint(
				"OperationsHaveAtMostOneReturn",
				"",
				"context Operation inv: self.contents ->    select(c | c.oclIsTypeOf(Parameter)) ->     select(p : Parameter | p.direction = #return_dir) -> size < 2",
				"OCL",
				EvaluationKindEnum.forName("deferred"));
		return element246;
	}

	private IMMRInstance createInstance246() {
		IMMRInstance element247 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getOperation().createOperation(
				"resolveQualifiedName", "",
				ScopeKindEnum.forName("instance_level"),
				VisibilityKindEnum.forName("public_vis"),
				false);
		return element247;
	}

	private IMMRInstance createInstance247() {
		IMMRInstance element248 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_57", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element248;
	}

	private IMMRInstance createInstance248() {
		IMMRInstance element249 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getAttribute().createAttribute("aggregation",
				"", ScopeKindEnum.forName("instance_level"),
				VisibilityKindEnum.forName("public_vis"),
				createMultiplicityType(1, 1, false, false), true, false);
		return element249;
	}

	private IMMRInstance createInstance249() {
		// This end allows zero or more referents (upper bound -1).
		IMMRInstance element250 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getAssociationEnd().createAssociationEnd(
				"referent", "", true,
				AggregationKindEnum.forName("none"),
				createMultiplicityType(0, -1, false, true), true);
		return element250;
	}

	private IMMRInstance createInstance250() {
		IMMRInstance element251 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getAttribute().createAttribute(
				"evaluationPolicy", "",
				ScopeKindEnum.forName("instance_level"),
				VisibilityKindEnum.forName("public_vis"),
				createMultiplicityType(1, 1, false, false), true, false);
		return element251;
	}

	private IMMRInstance createInstance251() {
		IMMRInstance element252 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_49", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element252;
	}

	private IMMRInstance createInstance252() {
		// This reference has the same 0..-1 bounds as the "supertype" end in createInstance204, so
		// it can hold any number of supertypes.
		IMMRInstance element253 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getReference().createReference("supertypes",
				"", ScopeKindEnum.forName("instance_level"),
				VisibilityKindEnum.forName("public_vis"),
				createMultiplicityType(0, -1, true, true), true);
		return element253;
	}

}
