/*
 * Supplies the content for the generator driver: createMetamModel builds a package named
 * "AnalyticalModel" holding the classes Column, ColumnSet and Join. It resolves the String,
 * Integer and Boolean primitive types and makes three multiplicities, then tags the package with
 * Java package prefix, IDL prefix and XMI namespace values. It gives Column its attributes and
 * links the classes through the ColumnSetColumn and JoinColumn associations, with references that
 * navigate them. Every element is placed with setContainer on its owning package, class or
 * association; main runs the inherited parsing and execution with this override.
 */
package com.sap.ip.mmr.generate.metamodel;

import com.sap.ip.mmr.IConnection;

import java.util.ArrayList;
import java.util.List;

import javax.jmi.model.AggregationKindEnum;
import javax.jmi.model.Association;
import javax.jmi.model.AssociationEnd;
import javax.jmi.model.Attribute;
import javax.jmi.model.Classifier;
import javax.jmi.model.ModelPackage;
import javax.jmi.model.MofClass;
import javax.jmi.model.MofPackage;
import javax.jmi.model.MultiplicityType;
import javax.jmi.model.Reference;
import javax.jmi.model.ScopeKindEnum;
import javax.jmi.model.Tag;
import javax.jmi.model.VisibilityKindEnum;

public class GeneratorMetamodelAM extends GeneratorMetamodel {

	/**
	 * Value of both the javax.jmi.packagePrefix and the org.omg.mof.idl_prefix tags.
	 */
	private static final String PACKAGE_PREFIX = "com.sap.bi";

	/**
	 * Value of the org.omg.xmi.namespace tag; the package name below is the same text but written
	 * as its own literal.
	 */
	private static final String NAMESPACE = "AnalyticalModel";

	public static void main(String[] args) {
		GeneratorMetamodelAM gm = new GeneratorMetamodelAM();
		gm.run(args);
	}

	@Override
	protected void createMetamModel(IConnection cx, ModelPackage mp) {
		// Each lookup is cast to Classifier, so the resolved object must be one; these three are
		// the only attribute types used below.
		Classifier primitiveTypeString = (Classifier) cx.resolveQualifiedName(new String[] {
				"PrimitiveTypes", "String", });

		Classifier primitiveTypeInteger = (Classifier) cx.resolveQualifiedName(new String[] {
				"PrimitiveTypes", "Integer", });

		Classifier primitiveTypeBoolean = (Classifier) cx.resolveQualifiedName(new String[] {
				"PrimitiveTypes", "Boolean", });

		// Arguments are lower bound, upper bound, isOrdered and isUnique: mtOne is exactly 1,
		// mtSingle is 0..1, and mtMany is 0 to unbounded, since -1 as the upper bound means no
		// limit in MOF.
		MultiplicityType mtOne = mp.createMultiplicityType(1, 1, true, true);
		MultiplicityType mtSingle = mp.createMultiplicityType(0, 1, true, true);
		MultiplicityType mtMany = mp.createMultiplicityType(0, -1, true, true);

		// Arguments are name, annotation, isRoot, isLeaf, isAbstract and visibility; the package
		// is created through the MofPackage class proxy and owns every class, association and tag
		// below.
		MofPackage mpAM = mp.getMofPackage().createMofPackage("AnalyticalModel",
				"SAP BI Analytical Model", false, false, false,
				VisibilityKindEnum.PUBLIC_VIS);
		List list = new ArrayList();
		list.add(PACKAGE_PREFIX);
		// createTag takes name, annotation, tagId and values; the name is "tagId=value".
		// setContainer makes the package own the tag, and adding the package to getElements makes
		// the tag apply to it, so each of the three tags does both.
		Tag tag = mp.getTag().createTag(
				"javax.jmi.packagePrefix=" + PACKAGE_PREFIX,
				"Java Package Prefix", "javax.jmi.packagePrefix", list);
		tag.setContainer(mpAM);
		tag.getElements().add(mpAM);

		// Each tag gets a new values list holding one string.
		list = new ArrayList();
		list.add(PACKAGE_PREFIX);
		tag = mp.getTag().createTag("org.omg.mof.idl_prefix="
				+ PACKAGE_PREFIX, "XMI IDL Prefix", "org.omg.mof.idl_prefix",
				list);
		tag.setContainer(mpAM);
		tag.getElements().add(mpAM);

		list = new ArrayList();
		list.add(NAMESPACE);
		tag = mp.getTag().createTag("org.omg.xmi.namespace="
				+ NAMESPACE, "XMI IDL Prefix", "org.omg.xmi.namespace",
				list);
		tag.setContainer(mpAM);
		tag.getElements().add(mpAM);

		// Arguments are name, annotation, isRoot, isLeaf, isAbstract, visibility and isSingleton;
		// all three classes use false for every flag and public visibility.
		MofClass mcColumn = mp.getMofClass().createMofClass("Column",
				"Column of a ColumnSet", false, false, false,
				VisibilityKindEnum.PUBLIC_VIS, false);
		mcColumn.setContainer(mpAM);
		Attribute attribute;

		/*
		 * Column
		 */
		attribute = mp.getAttribute().createAttribute("dataTypeSQL",
				"SQL Data Type", ScopeKindEnum.INSTANCE_LEVEL,
				VisibilityKindEnum.PUBLIC_VIS, mtOne, true, false);
		// createAttribute takes name, annotation, scope, visibility, multiplicity, isChangeable
		// and isDerived. All thirteen Column attributes use mtOne, changeable and not derived;
		// only name and type vary: eight String, three Integer (precision, scale, maxlen) and two
		// Boolean (unitIsFixed, visibleInView).
		attribute.setType(primitiveTypeString);
		attribute.setContainer(mcColumn);

		attribute = mp.getAttribute().createAttribute("precision",
				"precision", ScopeKindEnum.INSTANCE_LEVEL,
				VisibilityKindEnum.PUBLIC_VIS, mtOne, true, false);
		attribute.setType(primitiveTypeInteger);
		attribute.setContainer(mcColumn);

		attribute = mp.getAttribute()
				.createAttribute("scale", "scale",
						ScopeKindEnum.INSTANCE_LEVEL,
						VisibilityKindEnum.PUBLIC_VIS, mtOne, true, false);
		attribute.setType(primitiveTypeInteger);
		attribute.setContainer(mcColumn);

		attribute = mp.getAttribute().createAttribute("dataTypeABAP",
				"SQL dataTypeABAP Type", ScopeKindEnum.INSTANCE_LEVEL,
				VisibilityKindEnum.PUBLIC_VIS, mtOne, true, false);
		attribute.setType(primitiveTypeString);
		attribute.setContainer(mcColumn);

		attribute = mp.getAttribute().createAttribute("maxlen", "maxlen",
				ScopeKindEnum.INSTANCE_LEVEL, VisibilityKindEnum.PUBLIC_VIS,
				mtOne, true, false);
		attribute.setType(primitiveTypeInteger);
		attribute.setContainer(mcColumn);

		attribute = mp.getAttribute().createAttribute("infoObject",
				"infoObject", ScopeKindEnum.INSTANCE_LEVEL,
				VisibilityKindEnum.PUBLIC_VIS, mtOne, true, false);
		attribute.setType(primitiveTypeString);
		attribute.setContainer(mcColumn);

		attribute = mp.getAttribute().createAttribute("infoObjectType",
				"infoObjectType", ScopeKindEnum.INSTANCE_LEVEL,
				VisibilityKindEnum.PUBLIC_VIS, mtOne, true, false);
		attribute.setType(primitiveTypeString);
		attribute.setContainer(mcColumn);

		attribute = mp.getAttribute().createAttribute("aggregation",
				"aggregation", ScopeKindEnum.INSTANCE_LEVEL,
				VisibilityKindEnum.PUBLIC_VIS, mtOne, true, false);
		attribute.setType(primitiveTypeString);
		attribute.setContainer(mcColumn);

		attribute = mp.getAttribute().createAttribute("unit",
				"unit", ScopeKindEnum.INSTANCE_LEVEL,
				VisibilityKindEnum.PUBLIC_VIS, mtOne, true, false);
		attribute.setType(primitiveTypeString);
		attribute.setContainer(mcColumn);

		attribute = mp.getAttribute().createAttribute("unitType",
				"unitType", ScopeKindEnum.INSTANCE_LEVEL,
				VisibilityKindEnum.PUBLIC_VIS, mtOne, true, false);
		attribute.setType(primitiveTypeString);
		attribute.setContainer(mcColumn);

		attribute = mp.getAttribute().createAttribute("unitIsFixed",
				"unitIsFixed", ScopeKindEnum.INSTANCE_LEVEL,
				VisibilityKindEnum.PUBLIC_VIS, mtOne, true, false);
		attribute.setType(primitiveTypeBoolean);
		attribute.setContainer(mcColumn);

		attribute = mp.getAttribute().createAttribute("filter", "filter",
				ScopeKindEnum.INSTANCE_LEVEL, VisibilityKindEnum.PUBLIC_VIS,
				mtOne, true, false);
		attribute.setType(primitiveTypeString);
		attribute.setContainer(mcColumn);

		attribute = mp.getAttribute().createAttribute("visibleInView",
				"visibleInView", ScopeKindEnum.INSTANCE_LEVEL,
				VisibilityKindEnum.PUBLIC_VIS, mtOne, true, false);
		attribute.setType(primitiveTypeBoolean);
		attribute.setContainer(mcColumn);

		/*
		 * ColumnSet
		 */
		MofClass mcColumnSet = mp.getMofClass().createMofClass("ColumnSet",
				"ColumnSet", false, false, false, VisibilityKindEnum.PUBLIC_VIS,
				false);
		mcColumnSet.setContainer(mpAM);

		// createReference takes name, annotation, scope, visibility, multiplicity and
		// isChangeable. columns sits on ColumnSet with type Column and 0..many; columnSet sits on
		// Column with type ColumnSet and 0..1. Their referenced ends are set once the association
		// ends exist.
		Reference refColumns = mp.getReference().createReference("columns",
				"columns of this column set", ScopeKindEnum.INSTANCE_LEVEL,
				VisibilityKindEnum.PUBLIC_VIS, mtMany, true);
		refColumns.setType(mcColumn);
		refColumns.setContainer(mcColumnSet);

		Reference refColumnSet = mp.getReference().createReference(
				"columnSet", "column set of this column",
				ScopeKindEnum.INSTANCE_LEVEL, VisibilityKindEnum.PUBLIC_VIS,
				mtSingle, true);
		refColumnSet.setType(mcColumnSet);
		refColumnSet.setContainer(mcColumn);

		// Arguments are name, annotation, isRoot, isLeaf, isAbstract, visibility and isDerived.
		Association assocColumnSetColumn = mp.getAssociation().createAssociation(
				"ColumnSetColumn", "ColumnSet Column association", false, false,
				false, VisibilityKindEnum.PUBLIC_VIS, false);
		assocColumnSetColumn.setContainer(mpAM);

		// Arguments are name, annotation, isNavigable, aggregation, multiplicity and isChangeable.
		// The column set end is the only COMPOSITE end in this metamodel.
		AssociationEnd ae1 = mp.getAssociationEnd().createAssociationEnd(
				"columnSet", "column set end", true, AggregationKindEnum.COMPOSITE,
				mtSingle, true);
		ae1.setType(mcColumnSet);
		ae1.setContainer(assocColumnSetColumn);

		AssociationEnd ae2 = mp.getAssociationEnd().createAssociationEnd(
				"columns", "column end", true, AggregationKindEnum.NONE,
				mtMany, true);
		ae2.setType(mcColumn);
		ae2.setContainer(assocColumnSetColumn);

		// Each reference is bound to the end of its own type: columnSet to the ColumnSet end and
		// columns to the Column end. ae1 and ae2 are reassigned for JoinColumn below, so this
		// binding must come first.
		refColumnSet.setReferencedEnd(ae1);
		refColumns.setReferencedEnd(ae2);

		/*
		 * Join.
		 */
		MofClass mcJoin = mp.getMofClass().createMofClass("Join",
				"join of two columns/tables", false, false, false,
				VisibilityKindEnum.PUBLIC_VIS, false);
		mcJoin.setContainer(mpAM);

		// leftEnd and rightEnd are both 0..1 references from Join to Column.
		Reference refColumn1 = mp.getReference().createReference("leftEnd",
				"left end of the join", ScopeKindEnum.INSTANCE_LEVEL,
				VisibilityKindEnum.PUBLIC_VIS, mtSingle, true);
		refColumn1.setType(mcColumn);
		refColumn1.setContainer(mcJoin);

		Reference refColumn2 = mp.getReference().createReference("rightEnd",
				"right end of the join", ScopeKindEnum.INSTANCE_LEVEL,
				VisibilityKindEnum.PUBLIC_VIS, mtSingle, true);
		refColumn2.setType(mcColumn);
		refColumn2.setContainer(mcJoin);

		Association assocJoinColumn = mp.getAssociation().createAssociation(
				"JoinColumn", "Join Column association", false, false, false,
				VisibilityKindEnum.PUBLIC_VIS, false);
		assocJoinColumn.setContainer(mpAM);

		// The join end is not navigable and the column end is, both 0..1 with no aggregation; the
		// Join references are bound to the column end.
		ae1 = mp.getAssociationEnd().createAssociationEnd(
				"join", "join end", false, AggregationKindEnum.NONE,
				mtSingle, true);
		ae1.setType(mcJoin);
		ae1.setContainer(assocJoinColumn);

		ae2 = mp.getAssociationEnd().createAssociationEnd(
				"column", "column end", true, AggregationKindEnum.NONE,
				mtSingle, true);
		ae2.setType(mcColumn);
		ae2.setContainer(assocJoinColumn);

		refColumn1.setReferencedEnd(ae2);
		refColumn2.setReferencedEnd(ae2);

	}

}
