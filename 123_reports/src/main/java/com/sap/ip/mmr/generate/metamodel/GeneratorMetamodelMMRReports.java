/*
 * createMetamModel is the only entry point: it keeps the model package, resolves the String,
 * Integer and Boolean primitives, builds three shared multiplicities and the MofPackage, and only
 * then calls the private helpers. The helpers read mp and mpReports, so they must not run before
 * those are set. Each helper creates one MOF element through a factory of mp and puts it into
 * mpReports, so every enumeration, class, attribute and tag ends up in that one package. The
 * report classes form a composite tree: ReportComposite specializes ReportComponent and holds an
 * ordered list of components through a composite association. DataSelection and ProgressMonitor
 * stand outside that tree.
 */
package com.sap.ip.mmr.generate.metamodel;

import com.sap.ip.mmr.IConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.jmi.model.AggregationKindEnum;
import javax.jmi.model.Association;
import javax.jmi.model.AssociationEnd;
import javax.jmi.model.Attribute;
import javax.jmi.model.Classifier;
import javax.jmi.model.EnumerationType;
import javax.jmi.model.ModelPackage;
import javax.jmi.model.MofClass;
import javax.jmi.model.MofPackage;
import javax.jmi.model.MultiplicityType;
import javax.jmi.model.Namespace;
import javax.jmi.model.Reference;
import javax.jmi.model.ScopeKindEnum;
import javax.jmi.model.Tag;
import javax.jmi.model.VisibilityKindEnum;

/**
 * Builds the MMRReports package: the report model (a report and its components, paragraphs,
 * headings, texts, links, images, tables, table of content and index), the data selection a report
 * is created from and the progress monitor of long running applications. GenerateJMI makes the
 * package com.sap.ip.mmr.mmrreports of it.
 */
public class GeneratorMetamodelMMRReports extends GeneratorMetamodel {

	/**
	 * Value of both the javax.jmi.packagePrefix tag and the org.omg.mof.idl_prefix tag.
	 */
	private static final String PACKAGE_PREFIX = "com.sap.ip.mmr";

	/**
	 * Used both as the name of the MOF package and as the value of its XMI namespace tag; the
	 * QUALIFIED_NAME_MOF arrays of the package's interfaces start with it.
	 */
	private static final String NAMESPACE = "MMRReports";

	/**
	 * Model package given to createMetamModel; every helper uses its factories, so it is assigned
	 * before any of them runs.
	 */
	private ModelPackage mp;

	/**
	 * Container of every element the helpers create; null until createMetamModel builds it.
	 */
	private MofPackage mpReports;

	/**
	 * Exactly one (1..1); on the primitive types this yields Java primitives, such as int getLevel
	 * or boolean isEmbeddingImages.
	 */
	private MultiplicityType mtOne;

	/**
	 * Optional (0..1) single value, mapped to an object type such as String getDescription.
	 */
	private MultiplicityType mtSingle;

	/**
	 * Unbounded, ordered and not unique, so duplicates are allowed; such attributes appear as a
	 * java.util.List getter without a setter, as getPackages shows.
	 */
	private MultiplicityType mtMany;

	/**
	 * Hands the command line arguments to the inherited run.
	 */
	public static void main(String[] args) {
		GeneratorMetamodelMMRReports gm = new GeneratorMetamodelMMRReports();
		gm.run(args);
	}

	/**
	 * Order matters: mp and the multiplicities are set, and mpReports is created, before any
	 * helper runs; both ends of the content association exist before the references are bound to
	 * them.
	 */
	@Override
	protected void createMetamModel(IConnection cx, ModelPackage mp) {
		this.mp = mp;
		Classifier typeString = (Classifier) cx.resolveQualifiedName(new String[] {
				"PrimitiveTypes", "String", });
		Classifier typeInteger = (Classifier) cx.resolveQualifiedName(new String[] {
				"PrimitiveTypes", "Integer", });
		Classifier typeBoolean = (Classifier) cx.resolveQualifiedName(new String[] {
				"PrimitiveTypes", "Boolean", });

		// Arguments are lower bound, upper bound, isOrdered, isUnique.
		mtOne = mp.createMultiplicityType(1, 1, true, true);
		mtSingle = mp.createMultiplicityType(0, 1, true, true);
		// -1 is the MOF value for an unbounded upper bound.
		mtMany = mp.createMultiplicityType(0, -1, true, false);

		// Not root, not leaf and not abstract; every later element is contained here.
		mpReports = mp.getMofPackage().createMofPackage(NAMESPACE,
				"MMR Reports", false, false, false, VisibilityKindEnum.PUBLIC_VIS);
		// Each tag is attached to mpReports itself; the values set the names the Java, IDL and XMI
		// mappings give the package.
		createTag("javax.jmi.packagePrefix", PACKAGE_PREFIX);
		createTag("org.omg.mof.idl_prefix", PACKAGE_PREFIX);
		createTag("org.omg.xmi.namespace", NAMESPACE);
		// the Java names of the package as its users know them (com.sap.ip.mmr.mmrreports.MmrreportsPackage)
		createTag("javax.jmi.substituteName", "Mmrreports");

		// any Java object, e.g. the image data (the generator maps "Any" to java.lang.Object)
		Classifier typeAny = mp.getPrimitiveType().createPrimitiveType("Any",
				"any Java object", false, false, false, VisibilityKindEnum.PUBLIC_VIS);
		// Contained in mpReports so that Image.rawData can take it as its type.
		typeAny.setContainer(mpReports);

		// The labels become the literal names of the enum classes, e.g. "left" becomes
		// AlignmentEnum.LEFT, whose toString returns "left".
		EnumerationType alignment = createEnumeration("Alignment", "alignment of a paragraph",
				new String[] { "left", "right", "center", "both" });
		EnumerationType imageType = createEnumeration("ImageType", "format of an image",
				new String[] { "png" });
		EnumerationType outputFormat = createEnumeration("OutputFormat", "format of a report document",
				new String[] { "msword", "OpenDocument" });

		/*
		 * components and composites
		 */
		MofClass mcComponent = createClass("ReportComponent", "part of a report", true, null);
		// Inherited by every report element, so any component can be a link target addressed by a
		// Link's refid.
		createAttribute(mcComponent, "id", "id, target of links", typeString, mtSingle);

		// Abstract and itself a ReportComponent, so composites nest inside composites, e.g. a
		// Paragraph inside a Report.
		MofClass mcComposite = createClass("ReportComposite", "report component holding other components", true, mcComponent);
		createAttribute(mcComposite, "indentation", "indentation", typeInteger, mtOne);

		// the content is ordered, its container end not (only one end of an association may be ordered)
		MultiplicityType mtContent = mp.createMultiplicityType(0, -1, true, true);
		MultiplicityType mtContainer = mp.createMultiplicityType(0, 1, false, true);
		// Changeable reference in ReportComposite; its values are the components on the content
		// end.
		Reference refContent = mp.getReference().createReference("content",
				"components in this composite", ScopeKindEnum.INSTANCE_LEVEL,
				VisibilityKindEnum.PUBLIC_VIS, mtContent, true);
		refContent.setType(mcComponent);
		refContent.setContainer(mcComposite);

		// Back reference from any component to its composite; 0..1 because a component has at most
		// one container.
		Reference refContainer = mp.getReference().createReference("container",
				"composite holding this component", ScopeKindEnum.INSTANCE_LEVEL,
				VisibilityKindEnum.PUBLIC_VIS, mtContainer, true);
		refContainer.setType(mcComposite);
		refContainer.setContainer(mcComponent);

		// Public and not derived, and contained in mpReports like the classes it joins.
		Association assocContent = mp.getAssociation().createAssociation(
				"ReportCompositeContent", "ReportComposite content association", false, false,
				false, VisibilityKindEnum.PUBLIC_VIS, false);
		assocContent.setContainer(mpReports);

		// COMPOSITE aggregation on the container end makes the composite own its content under MOF
		// composition, so a component belongs to at most one composite.
		AssociationEnd ae1 = mp.getAssociationEnd().createAssociationEnd(
				"container", "container end", true, AggregationKindEnum.COMPOSITE,
				mtContainer, true);
		ae1.setType(mcComposite);
		ae1.setContainer(assocContent);

		// The content end has no aggregation and carries the ordered multiplicity, which keeps the
		// order of the components in a composite.
		AssociationEnd ae2 = mp.getAssociationEnd().createAssociationEnd(
				"content", "content end", true, AggregationKindEnum.NONE,
				mtContent, true);
		ae2.setType(mcComponent);
		ae2.setContainer(assocContent);

		// Each reference is bound to the end whose type matches its own type: container to ae1,
		// content to ae2.
		refContainer.setReferencedEnd(ae1);
		refContent.setReferencedEnd(ae2);

		// Report is a composite with a title; Paragraph, Table and the other composites below hold
		// nested components in the same way.
		MofClass mc = createClass("Report", "report", false, mcComposite);
		createAttribute(mc, "title", "title", typeString, mtSingle);

		mc = createClass("Paragraph", "paragraph", false, mcComposite);
		createAttribute(mc, "alignment", "alignment", alignment, mtSingle);

		// Heading, Text, Link, Image and TableOfContentEntry extend ReportComponent directly, so
		// they hold no content.
		mc = createClass("Heading", "heading of a paragraph", false, mcComponent);
		createAttribute(mc, "level", "level, 1 is the highest", typeInteger, mtOne);
		createAttribute(mc, "number", "number, e.g. 1.2", typeString, mtSingle);
		createAttribute(mc, "text", "text", typeString, mtSingle);

		mc = createClass("Text", "text", false, mcComponent);
		createAttribute(mc, "text", "text", typeString, mtSingle);
		// mtOne on Boolean makes bold, italics and underline required values, so they are never
		// unset.
		createAttribute(mc, "bold", "bold", typeBoolean, mtOne);
		createAttribute(mc, "italics", "italics", typeBoolean, mtOne);
		createAttribute(mc, "underline", "underline", typeBoolean, mtOne);
		createAttribute(mc, "font", "font name", typeString, mtSingle);

		// url and refid are both optional, and the metamodel does not forbid setting both or
		// neither.
		mc = createClass("Link", "link to a heading (refid) or to a URL", false, mcComponent);
		createAttribute(mc, "text", "text", typeString, mtSingle);
		createAttribute(mc, "url", "URL", typeString, mtSingle);
		createAttribute(mc, "refid", "id of the heading linked", typeString, mtSingle);

		mc = createClass("Image", "image", false, mcComponent);
		createAttribute(mc, "format", "format", imageType, mtSingle);
		// Typed with Any, so Image exposes it as java.lang.Object getRawData.
		createAttribute(mc, "rawData", "image data", typeAny, mtSingle);

		mc = createClass("Table", "table", false, mcComposite);
		createAttribute(mc, "hasBorder", "table has a border", typeBoolean, mtOne);

		// Nothing restricts which components a composite holds, so a TableRow may contain any
		// ReportComponent, not only TableColumn.
		createClass("TableRow", "row of a table", false, mcComposite);

		mc = createClass("TableColumn", "cell of a table row", false, mcComposite);
		createAttribute(mc, "width", "width", typeInteger, mtOne);

		createClass("TableOfContent", "table of content", false, mcComposite);

		mc = createClass("TableOfContentEntry", "entry of the table of content", false, mcComponent);
		createAttribute(mc, "level", "level", typeInteger, mtOne);
		createAttribute(mc, "number", "number", typeString, mtSingle);
		createAttribute(mc, "text", "text", typeString, mtSingle);

		createClass("Index", "index", false, mcComposite);

		createClass("IndexEntry", "entry of the index", false, mcComposite);

		/*
		 * data selection of a report
		 */
		mc = createClass("DataSelection", "data a report is created from", false, null);
		createAttribute(mc, "description", "description, title of the report", typeString, mtSingle);
		// packages and mofIds use mtMany, so each is a list that may hold duplicates.
		createAttribute(mc, "packages", "qualified names of the packages", typeString, mtMany);
		createAttribute(mc, "mofIds", "MOF ids of the objects", typeString, mtMany);
		createAttribute(mc, "filter", "filter expression", typeString, mtSingle);
		createAttribute(mc, "embeddingImages", "images are embedded", typeBoolean, mtOne);
		createAttribute(mc, "format", "output format", outputFormat, mtSingle);
		createAttribute(mc, "generatorClassName", "class name of the report generator", typeString, mtSingle);
		createAttribute(mc, "urlImageServer", "URL of the image server", typeString, mtSingle);

		/*
		 * progress of an application
		 */
		mc = createClass("ProgressMonitor", "progress of an application", false, null);
		createAttribute(mc, "minimum", "minimum", typeInteger, mtOne);
		createAttribute(mc, "maximum", "maximum", typeInteger, mtOne);
		createAttribute(mc, "progress", "progress", typeInteger, mtOne);
		createAttribute(mc, "progressInformation", "progress information", typeString, mtSingle);
		createAttribute(mc, "timeInformation", "time information", typeString, mtSingle);
		createAttribute(mc, "messages", "messages", typeString, mtMany);
	}

	/**
	 * Creates a tag named tagId=value, e.g. org.omg.xmi.namespace=MMRReports, with tagId as both
	 * annotation and tag id and the value as its only entry. It is contained in mpReports and
	 * applied to mpReports, so mp and mpReports must be set first.
	 */
	private void createTag(String tagId, String value) {
		List list = new ArrayList();
		list.add(value);
		Tag tag = mp.getTag().createTag(tagId + "=" + value, tagId, tagId, list);
		tag.setContainer(mpReports);
		tag.getElements().add(mpReports);
	}

	/**
	 * Copies the labels into an ArrayList in the given order and contains the enumeration in
	 * mpReports; not root, leaf or abstract.
	 */
	private EnumerationType createEnumeration(String name, String annotation, String[] labels) {
		EnumerationType et = mp.getEnumerationType().createEnumerationType(name, annotation,
				false, false, false, VisibilityKindEnum.PUBLIC_VIS, new ArrayList(Arrays.asList(labels)));
		et.setContainer(mpReports);
		return et;
	}

	/**
	 * Creates a public class in mpReports that is neither singleton, root nor leaf; a non-null
	 * supertype adds one generalization, and null leaves the class without a supertype.
	 */
	private MofClass createClass(String name, String annotation, boolean isAbstract, MofClass supertype) {
		MofClass mc = mp.getMofClass().createMofClass(name, annotation, false, false, isAbstract,
				VisibilityKindEnum.PUBLIC_VIS, false);
		mc.setContainer(mpReports);
		if (supertype != null) {
			mc.getSupertypes().add(supertype);
		}
		return mc;
	}

	/**
	 * Creates a changeable, non-derived, instance-level public attribute; unlike the other helpers
	 * it takes its container as a parameter.
	 */
	private Attribute createAttribute(Namespace container, String name, String annotation,
			Classifier type, MultiplicityType multiplicity) {
		Attribute attribute = mp.getAttribute().createAttribute(name, annotation,
				ScopeKindEnum.INSTANCE_LEVEL, VisibilityKindEnum.PUBLIC_VIS, multiplicity, true, false);
		attribute.setType(type);
		attribute.setContainer(container);
		return attribute;
	}
}
