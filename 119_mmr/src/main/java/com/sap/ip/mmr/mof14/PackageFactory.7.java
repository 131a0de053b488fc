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
 * Each createInstanceNNN method builds exactly one element of the MOF model through the JMI
 * proxies of the "Model" package. The cast to ModelPackage and the cast of the result to
 * IMMRInstance fail at runtime with ClassCastException if the repository returns anything else.
 */
public class PackageFactory extends PackageFactoryCore {
  private IMMRInstance createInstance253() {
    // Each call looks up the "Model" package again and creates a new element, so calling the
    // method twice yields two distinct elements.
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getStructureField()
        .createStructureField("upper", "");
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance254() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getOperation()
        .createOperation("lookupElementExtended", "", ScopeKindEnum.forName("instance_level"),
            VisibilityKindEnum.forName("public_vis"), false);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance255() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getMofClass()
        .createMofClass("Feature", "", false, false, true, VisibilityKindEnum.forName("public_vis"), false);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance256() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getTag()
        .createTag("*tag_33", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(new Object[]{"1.4"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance257() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getMofClass()
        .createMofClass("GeneralizableElement", "", false, false, true,
            VisibilityKindEnum.forName("public_vis"), false);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance258() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getMofException()
        .createMofException("NameNotFound", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance259() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getPrimitiveType()
        .createPrimitiveType("Any", "Created by XMI SAX Reader to substitute Corba types", false, false, false,
            VisibilityKindEnum.forName("public_vis"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance260() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getOperation()
        .createOperation("lookupElement", "", ScopeKindEnum.forName("instance_level"),
            VisibilityKindEnum.forName("public_vis"), false);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance261() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getAttribute()
        .createAttribute("annotation", "", ScopeKindEnum.forName("instance_level"),
            VisibilityKindEnum.forName("public_vis"), createMultiplicityType(1, 1, false, false), true, false);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance262() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getConstraint()
        .createConstraint("DataTypesCannotBeAbstract", "", "context DataType inv: not self.isAbstract", "OCL",
            EvaluationKindEnum.forName("deferred"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance263() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getTag()
        .createTag("*tag_14", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(new Object[]{"1.4"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance264() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getConstraint()
        .createConstraint("ReferencedEndMustBeNavigable", "", "context Reference inv: self.referencedEnd.isNavigable", "OCL",
            EvaluationKindEnum.forName("deferred"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance265() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getConstraint()
        .createConstraint("ReferenceMustBeInstanceScoped", "", "context Reference inv: self.scope = #instance_level",
            "OCL", EvaluationKindEnum.forName("deferred"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance266() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getTag()
        .createTag("*tag_29", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(new Object[]{"1.4"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance267() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getAssociation()
        .createAssociation("Constrains", "", true, true, false, VisibilityKindEnum.forName("public_vis"), false);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance268() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getParameter()
        .createParameter("**result**", "", DirectionKindEnum.forName("return_dir"), createMultiplicityType(1, 1, false, false));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance269() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getAttribute()
        .createAttribute("isAbstract", "", ScopeKindEnum.forName("instance_level"),
            VisibilityKindEnum.forName("public_vis"), createMultiplicityType(1, 1, false, false), true, false);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance270() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getAttribute()
        .createAttribute("language", "", ScopeKindEnum.forName("instance_level"),
            VisibilityKindEnum.forName("public_vis"), createMultiplicityType(1, 1, false, false), true, false);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance271() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getPrimitiveType()
        .createPrimitiveType("Integer", "Created by XMI SAX Reader to substitute Corba types", false, false, false,
            VisibilityKindEnum.forName("public_vis"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance272() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getTag()
        .createTag("*tag_12", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(new Object[]{"1.4"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance273() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getStructureField()
        .createStructureField("lower", "");
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance274() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getConstraint()
        .createConstraint("NestedPackagesCannotImport", "",
            "context Import inv: self.container -> notEmpty implies " + "  self.container -> asSequence -> first -> container -> isEmpty", "OCL",
            EvaluationKindEnum.forName("deferred"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance275() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getTag()
        .createTag("*tag_11", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(new Object[]{"1.4"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance276() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getParameter()
        .createParameter("name", "", DirectionKindEnum.forName("in_dir"), createMultiplicityType(1, 1, false, false));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance277() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getConstraint()
        .createConstraint("AssociationContainmentRules", "",
            "context Association inv: " + " Set{AssociationEnd, Constraint, Tag} -> " + "  includesAll(self.contentTypes())", "OCL", EvaluationKindEnum.forName("deferred"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance278() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getConstraint()
        .createConstraint("SupertypeMustNotBeSelf", "",
            "context GeneralizableElement inv: self.allSupertypes() -> forAll(s | s <> self)", "OCL", EvaluationKindEnum.forName("deferred"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance279() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getConstant()
        .createConstant("TaggedElementsDep", "", "tagged elements");
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance280() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getConstraint()
        .createConstraint("EndTypeMustBeClass", "", "context AssociationEnd inv: self.type.oclIsTypeOf(Class)",
            "OCL", EvaluationKindEnum.forName("deferred"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance281() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getMofClass()
        .createMofClass("EnumerationType", "", false, false, false, VisibilityKindEnum.forName("public_vis"), false);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance282() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getReference()
        .createReference("container", "", ScopeKindEnum.forName("instance_level"),
            VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0, 1, false, false), true);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance283() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getConstraint()
        .createConstraint("SupertypeKindMustBeSame", "",
            "context GeneralizableElement inv:" + " self.supertypes -> forAll(s | s.oclType() = self.oclType())", "OCL", EvaluationKindEnum.forName("deferred"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance284() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getTag()
        .createTag("*tag_55", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(new Object[]{"1.4"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance285() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getEnumerationType()
        .createEnumerationType("DirectionKind", "", true, true, false, VisibilityKindEnum.forName("public_vis"),
            Utilities.getUtilities().getList(new Object[]{"in_dir", "out_dir", "inout_dir", "return_dir"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance286() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getAssociation()
        .createAssociation("Generalizes", "", true, true, false, VisibilityKindEnum.forName("public_vis"), false);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance287() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getEnumerationType()
        .createEnumerationType("VisibilityKind", "", true, true, false, VisibilityKindEnum.forName("public_vis"),
            Utilities.getUtilities().getList(new Object[]{"public_vis", "protected_vis", "private_vis"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance288() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getTag()
        .createTag("*tag_4", "", "org.omg.xmi.namespace", Utilities.getUtilities().getList(new Object[]{"Model"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance289() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getTag()
        .createTag("*tag_34", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(new Object[]{"1.4"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance290() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getAttribute()
        .createAttribute("visibility", "", ScopeKindEnum.forName("instance_level"),
            VisibilityKindEnum.forName("public_vis"), createMultiplicityType(1, 1, false, false), true, false);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance291() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getAssociationEnd()
        .createAssociationEnd("operation", "", true, AggregationKindEnum.forName("none"),
            createMultiplicityType(0, -1, false, true), true);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance292() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getConstraint()
        .createConstraint("DataTypesHaveNoSupertypes", "", "context DataType inv: self.supertypes -> isEmpty", "OCL", EvaluationKindEnum
            .forName("deferred"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance293() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getEnumerationType()
        .createEnumerationType("AggregationKind", "", true, true, false, VisibilityKindEnum.forName("public_vis"),
            Utilities.getUtilities().getList(new Object[]{"none", "shared", "composite"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance294() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getTag()
        .createTag("*tag_46", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(new Object[]{"1.4"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance295() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getParameter()
        .createParameter("restOfName", "", DirectionKindEnum.forName("out_dir"), createMultiplicityType(0, -1, true, false));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance296() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getConstraint()
        .createConstraint("AssociationsCannotBeTypes", "", "context TypedElement inv: not self.type.oclIsKindOf(Association)",
            "OCL", EvaluationKindEnum.forName("deferred"));
    return (IMMRInstance) mmrElement;
  }

  }
