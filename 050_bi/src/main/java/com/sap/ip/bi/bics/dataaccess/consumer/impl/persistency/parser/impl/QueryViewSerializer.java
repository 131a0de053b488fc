/*
 * Turns the query or selection-object model of a component document into an XML state document
 * that has the root "BICS_VIEW". writeStateIntoDomString and writeStateIntoOutputStream funnel
 * into writeStateIntoDomWriter. That method stores the DOM writer, the xmlMode bit mask, the
 * system alias and the info provider in fields, then lets the component accept this visitor. The
 * visit overloads and private helpers then append nodes to that one shared writer, and every
 * addNode must be matched by exactly one nodeCompleted so later nodes land under the right parent.
 * Bits of xmlMode decide which optional sections appear. visit(SzRange), visit(SzSingleValue) and
 * visit(SzSorting) briefly change xmlMode or referenceMode and restore them afterwards, so one
 * instance must serialize only one document at a time. Many overloads throw
 * UnsupportedOperationException; those model types are written inline by their owners instead.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.ObjectSortingType;
import com.sap.ip.bi.base.application.base.SignPresentation;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.service.objectfactory.impl.BaseObjectFactory;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.VisualizationLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ComponentDocument;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Components;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Document;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Element;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAggregation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAttributeAndPresentationContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAxisHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCalculatedKeyFigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCalculations;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCellSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCharacteristicContextMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCharacteristicLevelRestriction;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCharacteristicSelection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCharacteristics;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCurrencyTranslation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCustomParameters;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCustomString;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDataCellCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDataIntegrity;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDefaultSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDisplay;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDisplayDocumentLinks;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDoubleValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDrillDown;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDrillManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDrillManagerOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzElementList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzExitServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzFilter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzFormulaCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzGis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzHierarchyLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzHierarchyNodeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzHierarchyResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzKeyFigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzLanguage;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzLiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzMemberAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzNamespace;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzNearlineStorage;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzNodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzNumberFormat;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzParameter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzPresentation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzPresentations;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzQuery;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzQueryDisplay;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzRange;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzRangeBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzReferenceCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzRestrictedKeyFigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzResultSetAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzResultSetPresentations;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSelection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSelectionCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSelectionObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSelectionPresentation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSelections;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSheet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSingleValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzTargetCurrency;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzUnitConversion;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzZeroSuppression;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Variable;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzAlertLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzAxisName;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzCharacteristicContextOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDataCellConditionType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDisplayZero;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDrillContext;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDrillDownSortingType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDrillState;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzGisType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzInputEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzMemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzParameterModificationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzPresentationBinding;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzRangeOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzRangeSign;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzSelectionType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzSelectionValidity;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzSortingType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzValueExceptionType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzValueType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVariableType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVisibility;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVisualizationLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzAttributeAndPresentationContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzAxisContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDataCellConditionValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillDownSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillOperationPathMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzExceptionDefinitionMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzExceptionOutputMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzFormulaElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzHasTexts;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQuerySettings;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzSelection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzThresholdValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.IBicsQuerySerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Plays two roles: it is the serializer entry point, and it is the visitor that each model object
 * calls back through accept, so the concrete type picks the visit overload.
 */
public class QueryViewSerializer implements IBicsQuerySerializer, ISzQueryModelVisitor
{
	/**
	 * Used only to reach the localization service, which resolves the language-dependent texts of
	 * members, hierarchies, variables and other texted objects.
	 */
	private final IApplication application;

	/**
	 * Assigned by writeStateIntoDomWriter before any visit runs. Every helper and visit method
	 * writes into whichever node is currently open on it.
	 */
	private IDomWriter domWriter;
	/**
	 * Set to true only while visit(SzSorting) writes the predefined member order. visit(SzMember)
	 * and visit(SzSelection) then leave out the alternative name and text, so those members are
	 * written as bare references.
	 */
	private boolean referenceMode = false;
	/**
	 * Bit mask tested with & throughout. For example, the 4L bit adds texts, presentations and
	 * structure members, and 0x10000 swaps rows and columns. visit(SzRange) and
	 * visit(SzSingleValue) OR in 0x800L around one value and then put the old mask back.
	 */
	private long xmlMode;
	/**
	 * Copied from the document's Components and written as a SYSTEM_ALIAS element in the service
	 * description, but only when non-null.
	 */
	private String systemAlias;

	/**
	 * Taken from the document's Components rather than from the visited object. It is written
	 * once, just before the QUERY or selection-object node, when non-null.
	 */
	private SzInfoProvider infoProvider;

	/**
	 * Replaced with the query's restriction map at the start of visit(SzQuery), before anything of
	 * the query is written.
	 */
	private Map<ISzAxisContent, ISzMember> restrictions;

	public QueryViewSerializer(final IApplication application)
	{
		this.application = application;
	}

	/**
	 * Serializes into an in-memory buffer and then decodes the buffered bytes as UTF-8 to return
	 * the XML as a string.
	 */
	public String writeStateIntoDomString(final ComponentDocument document, final long xmlMode)
	{
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		writeStateIntoOutputStream(document, out, xmlMode);
		try
		{
			// Every Java platform must support UTF-8, so the catch branch below, which returns a
			// fixed marker text instead of XML, is not expected to run.
			return out.toString("UTF-8");
		}
		catch (final UnsupportedEncodingException e)
		{
			// The encoding should always be known!
			return "Unsupported Encoding";
		}
	}

	/**
	 * Builds a fresh writer whose root is "BICS_VIEW", fills it through writeStateIntoDomWriter,
	 * and then streams it out.
	 */
	public void writeStateIntoOutputStream(final ComponentDocument document, final OutputStream outputStream, final long xmlMode)
	{
		writeStateIntoDomWriter(document, DomReaderWriterFactory.createDomWriter("BICS_VIEW"), xmlMode);
		// Reads the domWriter field rather than a local variable, so it depends on
		// writeStateIntoDomWriter having just stored the writer it created.
		domWriter.writeXml(outputStream, xmlMode);
	}

	/**
	 * Looks up the document's own component by its uid and serializes it into the given writer.
	 * The writer, mode, alias and info provider become shared fields for all later visits.
	 */
	public void writeStateIntoDomWriter(final ComponentDocument document, final IDomWriter domWriter, final long xmlMode)
	{
		final Components components = document.getDocument().getComponents();
		BaseObjectFactory.init();
		final ISzComponent component = components.getComponent(document.getUid());

		// These four fields must be set before the accept call below, because every visit method
		// reads them. Calling this again on the same instance overwrites them for the next
		// document.
		this.domWriter = domWriter;
		this.xmlMode = xmlMode;
		this.systemAlias = components.getSystemAlias();
		this.infoProvider = components.getInfoProvider();
		
		// Double dispatch starts here. For a query the call lands in visit(SzQuery), and the whole
		// document is written from there.
		component.accept(this);
	}

	/**
	 * Serializing a loose object is not offered. Only whole component documents go through the
	 * visitor path above.
	 */
	public String writeObjectToDom(final Object object)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Writes the SELECTION_SPACE section as three nested nodes (SELECTION_SPACE, SELECTION,
	 * CHARACTERISTICS), which the three nodeCompleted calls at the end close. Only selections
	 * whose validity is SelectionSpace are included.
	 */
	private void writeSelectionSpaceIntoDom(final IDomWriter domWriter, final List<ISzAxisContent> selectionSpaceElements)
	{
		domWriter.addNode(SeDomConstants.DOM_SELECTION_SPACE);

		// root node of the selection
		domWriter.addNode("SELECTION");
		domWriter.addNodeAttribute("type", SzSelectionType.CartesianProduct.getBicsName());

		domWriter.addNode("CHARACTERISTICS");
		for (final ISzAxisContent selectionSpaceElement : selectionSpaceElements)
		{
			// The CHARACTERISTIC node is opened lazily on the first matching selection. An element
			// with no SelectionSpace selection therefore leaves no trace. For example, validities
			// [SelectionState, SelectionSpace, SelectionSpace] give one CHARACTERISTIC node
			// holding two selections.
			boolean haveStarted = false;
			// only selections that are valid for the selection space are written
			if (selectionSpaceElement.getSelections() != null){
				for (final ISzSelection<? extends ISzMember> selection : selectionSpaceElement.getSelections().getSelections())
				{
					if (selection.getValidity() == SzSelectionValidity.SelectionSpace)
					{
						if (!haveStarted)
						{
							domWriter.addNode(SeDomConstants.DOM_CHARACTERISTIC, selectionSpaceElement.getUid());
							haveStarted = true;
						}
						selection.accept(this);
					}
				}
			}
			// Closes the node only if this element actually opened one, which keeps addNode and
			// nodeCompleted balanced.
			if (haveStarted)
			{
				domWriter.nodeCompleted();
			}
		}

		// Closes CHARACTERISTICS, then SELECTION, then SELECTION_SPACE, in reverse order of
		// opening.
		domWriter.nodeCompleted();
		domWriter.nodeCompleted();
		domWriter.nodeCompleted();
	}

	/**
	 * Writes a cartesian-product SELECTION holding one CHARACTERISTIC per element of contentKeys,
	 * in list order. Query restrictions are merged in: a restriction on a listed element is
	 * appended to that element's selections, and restrictions on unlisted elements follow at the
	 * end.
	 */
	private void writeFilterSelectionsToDom(final List<ISzAxisContent> contentKeys, final boolean isSelectionSpace, final Map<ISzAxisContent, ISzMember> restrictions)
	{
		domWriter.addNode(SeDomConstants.DOM_SELECTION);

		domWriter.addNodeAttribute("type", Selection.ComponentType.CARTESIAN_PRODUCT.getName());
		domWriter.addNode(SeDomConstants.DOM_CHARACTERISTICS);
		
		// Write the selection of each content item
		Collection<ISzAxisContent> openRestrictions = (restrictions != null) ? new ArrayList<ISzAxisContent>(restrictions.keySet()) : null;
		// openRestrictions starts as a copy of the restriction keys, and keys are removed as
		// listed elements use them. Whatever remains after this loop is written by the second
		// loop. It is null when there are no restrictions, and in that case the null check in the
		// condition below keeps remove from being reached.
		for (int i = 0; i < contentKeys.size(); i++)
		{			
			ISzMember localRestrictionMember = null;
			SzSelections<ISzMember> restrictionSelections = null;
			final ISzAxisContent contentElement = contentKeys.get(i);
			// add restrictions to ComponentContent 
			if(contentElement.hasSelections()&&(restrictions != null)&& restrictions.containsKey(contentElement)){
				// The key is removed as soon as the element has selections and appears in the map,
				// even if the mapped member is null. That removal stops the second loop from
				// writing the same restriction again.
				openRestrictions.remove(contentElement);
				localRestrictionMember = restrictions.get(contentElement);
				// A key mapped to null adds no selection here and is also skipped in the second
				// loop.
				if(localRestrictionMember != null){
					final SzSingleValue<ISzMember> restrictionSingleValue = new SzSingleValue<ISzMember>();
					restrictionSingleValue.setValue(localRestrictionMember);
					// The restriction becomes one more single-value selection, written after the
					// element's own selections below.
					restrictionSelections = new SzSelections<ISzMember>();
					restrictionSelections.add(restrictionSingleValue);
				}				
			}
			final SzSelections<? extends ISzMember> selections = contentElement.getSelections();
			domWriter.addNode(SeDomConstants.DOM_CHARACTERISTIC, contentElement.getUid());

			// An element with a null or empty selection list still gets a CHARACTERISTIC node with
			// an empty SELECTIONS child. In this branch the restriction built above is not
			// written.
			if (selections == null || selections.getSelections().isEmpty())
			{
				domWriter.addNode("SELECTIONS");
				domWriter.nodeCompleted();
			}
			else
			{
				// writeToDom visits each selection directly under CHARACTERISTIC and drops those
				// whose validity belongs to the other section. The restriction selection then
				// passes through the same filter.
				writeToDom(selections, isSelectionSpace);
				if (restrictionSelections != null)
				{
					writeToDom(restrictionSelections, isSelectionSpace);
				}
			}
			domWriter.nodeCompleted();
		}

		// write the restrictions whose content is not in the list
		if(openRestrictions != null && openRestrictions.size() > 0){
			for (final ISzAxisContent openRestriction : openRestrictions)
			{
				final ISzMember localRestrictionMember = restrictions.get(openRestriction);
				if(localRestrictionMember != null){
					final SzSelections<ISzMember> selection = new SzSelections<ISzMember>();
					final SzSingleValue<ISzMember> restrictionSingleValue = new SzSingleValue<ISzMember>();
					restrictionSingleValue.setValue(localRestrictionMember);
					selection.add(restrictionSingleValue);

					domWriter.addNode(SeDomConstants.DOM_CHARACTERISTIC, openRestriction.getUid());
					// The SzSelections object dispatches to visit(SzSelections), which wraps the
					// single value in a SELECTIONS node.
					selection.accept(this);
					domWriter.nodeCompleted();
				}
			}
		}

		// Closes CHARACTERISTICS, and the call after it closes the SELECTION opened at the top.
		domWriter.nodeCompleted();

		domWriter.nodeCompleted();
	}

	/**
	 * Filters by validity. A SelectionSpace selection is written only when isSelectionSpace is
	 * true, and a SelectionState selection only when it is false; any other validity is always
	 * written. For example, with isSelectionSpace false, validities [SelectionSpace,
	 * SelectionState, other] write the second and third.
	 */
	private void writeToDom(final SzSelections<? extends ISzMember> selections, final boolean isSelectionSpace)
	{
		if (!selections.getSelections().isEmpty()){
			for (final ISzSelection<? extends ISzMember> selection : selections.getSelections())
			{
				//selection will only be written if there is no discrepancy between selection space and selection state
				if(!( (selection.getValidity() == SzSelectionValidity.SelectionSpace && !isSelectionSpace)||
					 (selection.getValidity() == SzSelectionValidity.SelectionState && isSelectionSpace)))
						selection.accept(this);

		}}
	}

	/**
	 * Writes the full definition of each drill-down element or structure as a CHARACTERISTIC node.
	 * It contains the shared container part, HIERARCHY, an optional GIS, RESULT_SET and, for
	 * structures, formulas and members. Axes only list the uids of these elements.
	 */
	private void writeCharacteristicsToDom(final IDomWriter domWriter, final long xmlMode, final List<ISzAxisContent> content)
	{
		for (final ISzAxisContent axisContent : content)
		{
			boolean isDrillDown = false;
			SzDrillDown drillDown = null;
			if (axisContent instanceof SzDrillDown)
			{
				drillDown = (SzDrillDown) axisContent;
				isDrillDown = true;
			}

			domWriter.addNode("CHARACTERISTIC", axisContent.getUid());
			// IS_STRUCTURE is the negation of being a SzDrillDown, so any non-drill-down content
			// is reported as a structure.
			if ((xmlMode & 4L) > 0)
			{
				domWriter.addElement(SeDomConstants.DOM_IS_STRUCTURE, !isDrillDown);
			}

			writeAttributeContainerToDom(axisContent);

			//hierarchy
			final SzHierarchy hierarchy = axisContent.getHierarchy();
			// A HIERARCHY node is always written; its name is empty when there is no hierarchy.
			domWriter.addNode(SeDomConstants.DOM_HIERARCHY, hierarchy != null ? hierarchy.getName() : "");
			if (hierarchy != null && hierarchy.getDateTo() != null)
			{
				domWriter.addNodeAttributeCalendarDay("dueDate", hierarchy.getDateTo());
			}
			else
			{
				// Without a hierarchy date, dueDate gets a constant value so the attribute is
				// always present.
				domWriter.addNodeAttribute("dueDate", "00000000");
			}
			// Hierarchy details are visited only for a named hierarchy. An empty name leaves a
			// HIERARCHY node that carries only dueDate.
			if (hierarchy != null && hierarchy.getName().length() > 0)
			{
				hierarchy.accept(this);
			}
			domWriter.nodeCompleted();

			// GIS is written only when the 4L bit is set and a GIS object exists. visit(SzGis)
			// itself writes nothing when the GIS has no type.
			if (((xmlMode & 4L)>0) &&(axisContent.getGis() != null))
			{
				axisContent.getGis().accept(this);
			}

			//parse result set for query characteristics
			final SzResultSetPresentations resultSet = axisContent.getResultSet();
			if (resultSet != null)
			{
				// write an empty ATTRIBUTES tag when the drill down has attributes
				if (isDrillDown && ((SzDrillDown) axisContent).getAttributes().size() > 0 && resultSet.getAttributes() == null)
				{
					// Changes the model itself: the result set keeps this new empty SzAttributes
					// after serialization, so a drill down with attributes always produces an
					// ATTRIBUTES node in its RESULT_SET.
					resultSet.setAttributes(new SzAttributes());
				}
				resultSet.accept(this);
			}

			// Only structures get FORMULA_MEMBERS, CONTAINS_KEYFIGURES and the zero-suppression
			// grouping flag, plus their member list in 4L mode.
			if (axisContent instanceof SzStructure)
			{
				final SzStructure structure = (SzStructure) axisContent;

				final List<SzFormula> formulas = structure.getFormulaMembers();

				// FORMULA_MEMBERS is written for every structure, left empty when it has no
				// formulas. Each formula goes through visit(SzFormula).
				domWriter.addNode(QvDomConstants.DOM_FORMULA_MEMBERS);

				for (int i = 0; i < formulas.size(); i++)
				{
					formulas.get(i).accept(this);					
				}
				
				domWriter.nodeCompleted();

				domWriter.addElement(SeDomConstants.DOM_CONTAINS_KEYFIGURES, structure.containsKeyFigures());
				domWriter.addElement(QvDomConstants.DOM_ZERO_SUPPRESSION_GROUPING, structure.isZeroSuppressionGrouping());

				// A member whose accept lands in visit(SzStructureMember) throws
				// UnsupportedOperationException, so only members with their own overload, such as
				// formulas, can be written here.
				if ((xmlMode & 4L) > 0)
				{
					domWriter.addNode(SeDomConstants.DOM_MEMBERS);
					final List<SzStructureMember> members = structure.getMembers();
					for (final SzStructureMember structureMember : members)
					{
						structureMember.accept(this);
					}
					domWriter.nodeCompleted();
				}
			}
			// Closes the CHARACTERISTIC opened at the top of the loop.
			domWriter.nodeCompleted();
		}
	}

	/**
	 * Writes the parts that characteristics, attributes and hierarchy node types share into the
	 * node the caller has open. In 4L mode these are the alternative name, text and PRESENTATIONS.
	 * Then come VISUALIZATION_LEVEL, the drill-down ATTRIBUTES list, MEMBER_ACCESS, SELECTION and
	 * CUSTOM_PARAMETERS, in that order.
	 */
	private void writeAttributeContainerToDom(final ISzAttributeAndPresentationContainer container)
	{
		// The node attributes alternativeName and text are added while the caller's node is still
		// open, before any child node of this method.
		if ((xmlMode & 4L) > 0)
		{
			if (container.getAlternativeName() != null)
			{
				domWriter.addNodeAttribute("alternativeName", container.getAlternativeName());
			}
			//write language attribute
			writeTextAttributeToDom(container);
			domWriter.addNode(SeDomConstants.DOM_PRESENTATIONS);
			for (final SzPresentation presentation : container.getPresentations())
			{
				presentation.accept(this);
			}
			domWriter.nodeCompleted();
		}

		//parse visualization level
		if(container.getVisualizationLevel()==SzVisualizationLevel.Default){
			// The Default level is written with the name of VisualizationLevel.DEFAULT instead of
			// the model enum's own BICS name; every other level uses getBicsName.
			domWriter.addElement(SeDomConstants.DOM_VISUALIZATION_LEVEL, VisualizationLevel.DEFAULT.getName());
		}
		else{
			domWriter.addElement(SeDomConstants.DOM_VISUALIZATION_LEVEL, container.getVisualizationLevel().getBicsName());
		}

		// get the attributes
		boolean areAttributesAvailable = false;
		if (container instanceof SzDrillDown)
		{
			final List<SzAttribute> attributes = ((SzDrillDown) container).getAttributes();
			if (attributes != null && attributes.size() > 0)
			{
				areAttributesAvailable = true;
				domWriter.addNode(SeDomConstants.DOM_ATTRIBUTES);
				for (final SzAttribute attribute : attributes)
				{
					attribute.accept(this);
				}
				domWriter.nodeCompleted();
			}
		}
		else if (container instanceof SzNodeType)
		{
			// Only checks whether attributes exist. The node type's attributes are written later
			// through its member access, selection presentation and result set.
			if(container.getMemberAccess().getAttributes() != null ||
					(container.getSelectionPresentation().getAttributes() != null ||
							container.getResultSet().getAttributes() != null)){
				areAttributesAvailable = true;
			}
		}

		// MEMBER_ACCESS is always written, even empty, so readers find it for every container.
		domWriter.addNode(SeDomConstants.DOM_MEMBER_ACCESS);
		final SzMemberAccess memberAccess = container.getMemberAccess();
		if (memberAccess != null)
		{
			if (container.getMemberAccess().getMode() != null)
			{
				domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_MODE, container.getMemberAccess().getMode().getBicsName());
			}
			memberAccess.getPresentations().accept(this);
			// When the container has attributes but this section has none, an empty ATTRIBUTES
			// node is written, so the child appears in both MEMBER_ACCESS and SELECTION.
			if (areAttributesAvailable)
			{
				if (memberAccess.getAttributes() != null)
				{
					memberAccess.getAttributes().accept(this);
				}
				else
				{
					domWriter.addNode(SeDomConstants.DOM_ATTRIBUTES);// initialize the attributes empty
					domWriter.nodeCompleted();
				}
			}
			// The SORTING node appears whenever a sorting object exists, but its contents only
			// when a type is set. visit(SzSorting) reads the type without a null check.
			if (memberAccess.getSorting() != null)
			{
				final SzSorting memberSorting = memberAccess.getSorting();
				domWriter.addNode(SeDomConstants.DOM_SORTING);
				if (memberSorting.getType() != null)
				{
					memberSorting.accept(this);
				}
				domWriter.nodeCompleted();
			}
		}
		domWriter.nodeCompleted();

		// Same layout as MEMBER_ACCESS: presentations first, then ATTRIBUTES under the same
		// availability rule.
		domWriter.addNode(SeDomConstants.DOM_SELECTION);
		final SzSelectionPresentation selectionPower = container.getSelectionPresentation();
		if (selectionPower != null)
		{
			selectionPower.getPresentations().accept(this);
			if (areAttributesAvailable)
			{
				if (selectionPower.getAttributes() != null)
				{
					selectionPower.getAttributes().accept(this);
				}
				else
				{
					domWriter.addNode(SeDomConstants.DOM_ATTRIBUTES);// initialize the attributes empty
					domWriter.nodeCompleted();
				}
			}
		}

		domWriter.nodeCompleted();

		// CUSTOM_PARAMETERS is always present, left empty when the container has none.
		domWriter.addNode("CUSTOM_PARAMETERS");
		if (container.getCustomParameters() != null)
		{
			container.getCustomParameters().accept(this);
		}
		domWriter.nodeCompleted();
	}

	/**
	 * Resolves the element's language through the localization service. visit(SzLanguage) then
	 * adds a text attribute to whatever node is open at that moment, so callers invoke this while
	 * their target node is open.
	 */
	private void writeTextAttributeToDom(final ISzHasTexts element)
	{
		element.getLanguage(application.getLocalizationService()).accept(this);
	}

	/**
	 * Writes one MEMBER per structure member of a cell position, with the member's structure uid
	 * as the characteristic attribute. For example, [m1 of S1, m2 of S2] gives two MEMBER nodes,
	 * and an empty position writes nothing.
	 */
	private void writeCellReference(final IDomWriter domWriter, final List<SzStructureMember> position)
	{
		for (final SzStructureMember structureMember : position)
		{
			domWriter.addNode(SeDomConstants.DOM_MEMBER, structureMember.getUid());
			domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_CHARACTERISTIC, structureMember.getStructure().getUid());
			domWriter.nodeCompleted();
		}
	}

	/**
	 * Writes the variables grouped by processing priority: all variables of priority 0, then 1,
	 * then 2 and so on. List order is kept within a priority, and dynamicVariables are left out.
	 */
	private void writeVariablesToDom(final IDomWriter domWriter, final long xmlMode, final List<Variable> variables, final Collection<Variable> dynamicVariables)
	{
		// determine the highest default processing priority
		final int size = variables.size();
		int highestPriority = 0;
		for (int i = 0; i < size; i++)
		{
			int processingPriority;
			if (variables.get(i).getType() == SzVariableType.InfoObjectMember)
			{
				processingPriority = com.sap.ip.bi.bics.dataaccess.base.constants.Variable.Type.INFO_OBJECT_MEMBER.getDefaultProcessingPriority();
			}
			else
			{
				processingPriority = VariableType.get(variables.get(i).getType().getBicsName()).getDefaultProcessingPriority();
			}
			if (processingPriority > highestPriority)
			{
				highestPriority = processingPriority;
			}
		}

		// The variables are written in multiple runs, one run per processing priority
		int currentRun = 0;
		// the number of variables left that wait for processing 
		int count = variables.size();
		// Each pass writes the variables whose effective priority equals currentRun. For example,
		// take A with priority 2, B with explicit 0 and a type default of 1, and C with priority
		// 1. Pass 0 writes nothing, pass 1 writes B then C, pass 2 writes A; count drops 3→1→0 and
		// the loop ends.
		do
		{
			// run through all variables to find the variable with a processingPriority that matches currentRun
			for (int i = 0, size1 = variables.size(); i < size1; i++)
			{
				final Variable var = variables.get(i);

				// skip the given variables
				if (dynamicVariables != null && dynamicVariables.contains(var))
				{
					continue;
				}

				// get the processingPriority
				int processingPriority = var.getProcessingPriority();

				// An explicit priority of 0 counts as unset and is replaced by the default of the
				// variable's type.
				if (processingPriority == 0)
				{
					processingPriority = VariableType.get(var.getType().getBicsName()).getDefaultProcessingPriority();
				}

				// if the variable matches the current run, it is written to the dom
				if (processingPriority == currentRun)
				{
					// A variable counts as processed when its priority matches, even if the mode
					// filter below keeps it out of the XML. Without that, count would never reach
					// zero for filtered variables.
					count--;
					// With bit 0x20 set, only input-enabled variables are written. With bit 0x40
					// set, state variables are left out.
					if ((var.isInputEnabled() || (xmlMode & 0x20L) == 0)
							&& (!var.isStateVariable() || (xmlMode & 0x40L) == 0))
					{
						var.accept(this);
					}
				}
			}
			currentRun++;
		}
		while (count > 0);
	}

	/**
	 * Drill downs are written by writeCharacteristicsToDom and never through this overload.
	 */
	@Override
	public void visit(final SzDrillDown modelElement)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * An attribute is written as an ATTRIBUTE node holding the shared container part and a reduced
	 * RESULT_SET. That RESULT_SET has only PRESENTATIONS and an always-empty ATTRIBUTES, because
	 * an attribute cannot have attributes of its own.
	 */
	@Override
	public void visit(final SzAttribute attribute)
	{
		domWriter.addNode("ATTRIBUTE", attribute.getName());
		writeAttributeContainerToDom(attribute);
		//result set attribute only supports the presentations as children of the result set
		domWriter.addNode("RESULT_SET");
		domWriter.addNode(SeDomConstants.DOM_PRESENTATIONS);
		for (final SzPresentation presentation : attribute.getResultSet().getPresentationsList())
		{
			domWriter.addElement("PRESENTATION", presentation.getType().getBicsName());
		}
		// Closes PRESENTATIONS. The three closes below end ATTRIBUTES, RESULT_SET and ATTRIBUTE,
		// in that order.
		domWriter.nodeCompleted();

		//attribute does not support the attributes list as child
		domWriter.addNode(SeDomConstants.DOM_ATTRIBUTES);
		domWriter.nodeCompleted();
		domWriter.nodeCompleted();
		domWriter.nodeCompleted();
	}

	@Override
	public void visit(final SzAttributeAndPresentationContainer modelElement)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void visit(final SzAttributeMember modelElement)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Writes an ATTRIBUTES node. A binding, when present, is written as an attribute and the name
	 * list is not written at all. Without a binding, each attribute name becomes an ATTRIBUTE
	 * element, and an empty list gives an empty node.
	 */
	@Override
	public void visit(final SzAttributes attributes)
	{
		domWriter.addNode(SeDomConstants.DOM_ATTRIBUTES);
		final SzPresentationBinding boundTo = attributes.getBoundTo();
		if (boundTo == null)
		{
			if (attributes.getAttributes().size() > 0)
			{
				for (final SzAttribute attribute : attributes.getAttributes())
				{
					domWriter.addElement("ATTRIBUTE", attribute.getName());
				}
			}
		}
		else
		{
			// A bound list takes its attributes from the binding, so the explicit names are
			// dropped.
			domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_BINDING, boundTo.getBicsName());
		}
		domWriter.nodeCompleted();
	}

	/**
	 * Fills the AXIS node that visit(SzQuery) has opened and leaves closing it to the caller. It
	 * writes the hierarchy flags, drill mode, result position, zero suppression settings, the uids
	 * of its characteristics and custom parameters.
	 */
	@Override
	public void visit(final SzAxis axis)
	{
		domWriter.addNode(SeDomConstants.DOM_HIERARCHY);
		// An axis without a hierarchy is written as inactive with drill level 0, so HIERARCHY
		// always has both children.
		if (axis.getHierarchy() == null)
		{
			//hierarchy can be null
			domWriter.addElement("ACTIVE", false);
			domWriter.addElement(SeDomConstants.DOM_DRILL_LEVEL, 0L);
		}
		else
		{
			domWriter.addElement("ACTIVE", axis.getHierarchy().isActive());
			domWriter.addElement(SeDomConstants.DOM_DRILL_LEVEL, axis.getHierarchy().getDrillLevel());
		}
		domWriter.nodeCompleted();

		domWriter.addElement(QvDomConstants.DOM_SYMMETRIC_DRILL_MODE, axis.isSymmetricDrill());
		if (axis.getResultPosition() != null)
		{
			domWriter.addElement(QvDomConstants.DOM_RESULT_POSITION, axis.getResultPosition().getBicsName());
		}
		domWriter.addElement(QvDomConstants.DOM_ZERO_SUPPRESSION_MODE, axis.getZeroSuppressionMode().getBicsName());
		domWriter.addElement(QvDomConstants.DOM_ZERO_SUPPRESSION_ON_DATA_ENTRY_ENABLED_DATA_CELLS, axis.isZeroTupleSuppressionOnDataEntryEnabledDataCells());

		domWriter.addNode(SeDomConstants.DOM_CHARACTERISTICS);
		// Only the uids are listed here. The full characteristic definitions are written once, in
		// writeCharacteristicsToDom.
		for (final ISzAxisContent axisContent : axis.getContent())
		{
			domWriter.addElement("CHARACTERISTIC", axisContent.getUid());
		}
		domWriter.nodeCompleted();

		domWriter.addNode("CUSTOM_PARAMETERS");
		if (axis.getCustomParameters() != null)
		{
			axis.getCustomParameters().accept(this);
		}
		domWriter.nodeCompleted();
	}

	@Override
	public void visit(final SzAxisHierarchy modelElement)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void visit(final SzCalculatedKeyFigure modelElement)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void visit(final SzCalculations modelElement)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Writes a DATA_CELL named by the cell's BICS name. It holds the MEMBERS reference built from
	 * the cell position, optional value type and currency/unit flags, then the formatting and
	 * calculation settings and finally CUSTOM_PARAMETERS. The cell must have settings with a
	 * number format, display and calculations.
	 */
	@Override
	public void visit(final SzCell cell)
	{
		domWriter.addNode("DATA_CELL", cell.getBicsName());
		domWriter.addNode(SeDomConstants.DOM_MEMBERS);
		writeCellReference(domWriter, cell.getPosition());
		domWriter.nodeCompleted();

		if ((xmlMode & 4L) > 0)
		{
			if (cell.getValueType() != null)
			{
				domWriter.addElement("VALUE_TYPE", cell.getValueType().getBicsName());
			}
			// The currency and unit flags are written only as a pair, when both are known.
			if ((cell.getCurrencyAware() != null) && (cell.getUnitAware() != null))
			{
				domWriter.addElement(QvDomConstants.DOM_CURRENCY_AWARE, cell.getCurrencyAware().booleanValue());
				domWriter.addElement(QvDomConstants.DOM_UNIT_AWARE, cell.getUnitAware().booleanValue());
			}
		}

		// Decimals are converted to a string, while the other settings are passed in their own
		// types. Each calculation value is written through its BICS name.
		final SzSettings settings = cell.getSettings();
		domWriter.addElement(QvDomConstants.DOM_DECIMALS, String.valueOf(settings.getNumberFormat().getDecimals()));
		domWriter.addElement(QvDomConstants.DOM_SCALING_FACTOR, settings.getNumberFormat().getScalingFactor());
		domWriter.addElement(QvDomConstants.DOM_EMPHASIZED, settings.getDisplay().isHighlighting());
		domWriter.addElement(QvDomConstants.DOM_SIGN_REVERSAL, settings.getNumberFormat().isSignReversal());

		domWriter.addElement(QvDomConstants.DOM_DETAIL_CALCULATION, settings.getCalculations().getCalculateSingleValuesAs().getBicsName());
		domWriter.addElement(QvDomConstants.DOM_DETAIL_CALCULATION_DIRECTION, settings.getCalculations().getDetailCalculationDirection().getBicsName());
		domWriter.addElement(QvDomConstants.DOM_CUMULATION, settings.getCalculations().isCumulated());
		domWriter.addElement(QvDomConstants.DOM_APPLY_DETAIL_CALCULATION_TO_RESULTS, settings.getCalculations().isApplyDetailCalculationToResults());
		domWriter.addElement(QvDomConstants.DOM_APPLY_FORMER_DETAIL_CALCULATION_TO_RESULTS, settings.getCalculations().isApplyFormerDetailCalculationToResults());
		domWriter.addElement(QvDomConstants.DOM_RESULT_CALCULATION, settings.getCalculations().getCalculateResultsAs().getBicsName());

		//last but not least, write the custom parameters
		domWriter.addNode("CUSTOM_PARAMETERS");
		if (cell.getCustomParameters() != null)
		{
			cell.getCustomParameters().accept(this);
		}
		domWriter.nodeCompleted();
		domWriter.nodeCompleted();
	}

	@Override
	public void visit(final SzCharacteristic characteristic)
	{
		domWriter.addElement("CHARACTERISTIC", characteristic.getName());
	}

	/**
	 * The default operator becomes an attribute of CHARACTERISTICS, and each context member adds
	 * one CHARACTERISTIC child.
	 */
	@Override
	public void visit(final SzCharacteristicContext characteristicContext)
	{
		domWriter.addNode(SeDomConstants.DOM_CHARACTERISTICS);
		domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_DEFAULT_OPERATOR, characteristicContext.getDefaultOperator().getBicsName());

		for (final SzCharacteristicContextMember contextMember : characteristicContext.getCharacteristicContextMembers())
		{
			contextMember.accept(this);
		}
		domWriter.nodeCompleted();
	}

	/**
	 * Writes one CHARACTERISTIC of a characteristic context, carrying the member's operator and,
	 * when it applies, its selection.
	 */
	@Override
	public void visit(final SzCharacteristicContextMember member)
	{
		domWriter.addNode("CHARACTERISTIC", member.getCharacteristic().getName());
		domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_OPERATOR, member.getOperator().getBicsName());
		if (member.getOperator() == SzCharacteristicContextOperator.HierarchyLevel)
		{
		}

		// Result-operator members never carry a selection, even when one is set.
		if (member.getSelection() != null && member.getOperator() != SzCharacteristicContextOperator.Result)
		{
			// visit(SzRange) and visit(SzSingleValue) open their own SELECTION node. An extra
			// SELECTION wrapper is added only for the CHARACTERISTIC_SELECTION type, so every
			// selection ends up inside exactly one SELECTION.
			final boolean needSelectionTag = member.getSelection().getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION;
			if (needSelectionTag)
			{
				domWriter.addNode("SELECTION");
			}
			member.getSelection().accept(this);
			if (needSelectionTag)
			{
				domWriter.nodeCompleted();
			}
		}

		domWriter.nodeCompleted();
	}

	/**
	 * Adds a type attribute to the node the caller has open, then writes one CHARACTERISTIC
	 * element per characteristic through visit(SzCharacteristic).
	 */
	@Override
	public void visit(final SzCharacteristics characteristics)
	{
		domWriter.addNodeAttribute("type", "CHARACTERISTICS");
		for (final SzCharacteristic characteristic : characteristics.getCharacteristics())
		{
			characteristic.accept(this);
		}
	}

	@Override
	public void visit(final SzCharacteristicSelection modelElement)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Adds creator, creation date, changer and change date as elements of the currently open QUERY
	 * or selection-object node. Null dates and null or empty names are left out, and one local
	 * variable is reused for both names and both dates.
	 */
	@Override
	public void visit(final SzComponent componentInfo)
	{
		String currentDomAttribute = componentInfo.getOwner();
		if (currentDomAttribute != null && currentDomAttribute.length() > 0)
		{
			domWriter.addElement(SeDomConstants.DOM_CREATED_BY, currentDomAttribute);
		}
		Date currentDate = componentInfo.getCreatedOn();
		if (currentDate != null)
		{
			domWriter.addElementCalendarDay(SeDomConstants.DOM_CREATED_ON, currentDate);
		}
		currentDomAttribute = componentInfo.getChangedBy();
		if (currentDomAttribute != null && currentDomAttribute.length() > 0)
		{
			domWriter.addElement(SeDomConstants.DOM_UPDATED_BY, currentDomAttribute);
		}
		currentDate = componentInfo.getUpdatedOn();
		if (currentDate != null)
		{
			domWriter.addElementCalendarDay(SeDomConstants.DOM_UPDATED_ON, currentDate);
		}
	}

	@Override
	public void visit(final ComponentDocument modelElement)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void visit(final Components modelElement)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Writes a CONDITION with its text, flags and state. After that come a CHARACTERISTICS
	 * section, whose type attribute comes from the drill context and whose children are the level
	 * restrictions, then DATA_CELL_CONDITIONS and CUSTOM_PARAMETERS.
	 */
	@Override
	public void visit(final SzCondition condition)
	{
		domWriter.addNode("CONDITION", condition.getUid());
		writeTextAttributeToDom(condition);
		domWriter.addElement("ACTIVE", condition.isActive());
		domWriter.addElement(QvDomConstants.DOM_STATE, condition.getState().getBicsName());
		// FROM_QUERY_DEFINITION is the negation of isChangeable, so a changeable condition is
		// written as not coming from the query definition.
		domWriter.addElement(SeDomConstants.DOM_FROM_QUERY_DEFINITION, !condition.isChangeable());

		// write the characteristics-section containing the context and rankings 
		domWriter.addNode(SeDomConstants.DOM_CHARACTERISTICS);

		// write the context
		condition.getDrillContext().accept(this);

		// write the ranking
		if (!condition.getCharacteristicLevelRestrictions().isEmpty())
		{
			for (final SzCharacteristicLevelRestriction restriction : condition.getCharacteristicLevelRestrictions())
			{
				restriction.accept(this);
			}
		}
		domWriter.nodeCompleted();

		// Each data cell condition adds a DATA_CELL_CONDITION child through
		// visit(SzDataCellCondition).
		domWriter.addNode(QvDomConstants.DOM_DATA_CELL_CONDITIONS);
		for (final SzDataCellCondition condition1 : condition.getDataCellConditions())
		{
			condition1.accept(this);
		}
		domWriter.nodeCompleted();

		domWriter.addNode("CUSTOM_PARAMETERS");
		if (condition.getCustomParameters() != null)
		{
			condition.getCustomParameters().accept(this);
		}
		domWriter.nodeCompleted();

		domWriter.nodeCompleted();
	}

	/**
	 * The characteristic name becomes the text of the node and the level becomes an attribute.
	 */
	@Override
	public void visit(final SzCharacteristicLevelRestriction restriction)
	{
		domWriter.addNode("CHARACTERISTIC");
		domWriter.setNodeValue(restriction.getCharacteristic().getName());
		domWriter.addNodeAttribute("level", restriction.getLevel());
		domWriter.nodeCompleted();
	}

	/**
	 * Adds value and valueType attributes to the node the caller has open, such as the VALUE or
	 * LOW_VALUE node of visit(SzDataCellCondition).
	 */
	@Override
	public void visit(final SzConstant constant)
	{
		// convert the value to a string before adding it as an attribute
		domWriter.addNodeAttribute("value", constant.getValue().toString());
		domWriter.addNodeAttribute("valueType", constant.getValueType().getBicsName());
	}

	/**
	 * Writes CURRENCY_TRANSLATION with the translation key as its mode. When the key is null, the
	 * mode is written empty and text and target currency are left out. APPLY_DEFAULT_TRANSLATION
	 * follows whenever it is set.
	 */
	@Override
	public void visit(final SzCurrencyTranslation currencyTranslation)
	{
		domWriter.addNode(QvDomConstants.DOM_CURRENCY_TRANSLATION);
		if (currencyTranslation.getKey() != null)
		{
			domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_MODE, currencyTranslation.getKey());
			if (((xmlMode & 4L) > 0))
			{
				writeTextAttributeToDom(currencyTranslation);
			}
			// A target currency given as a variable throws UnsupportedOperationException. Any
			// other non-null target must be an SzTargetCurrency, or the cast fails with
			// ClassCastException.
			if (currencyTranslation.getTargetCurrency() instanceof Variable)
			{
				throw new UnsupportedOperationException();
			}
			else
			{
				final SzTargetCurrency targetCurrency = (SzTargetCurrency) currencyTranslation.getTargetCurrency();
				if (targetCurrency != null)
				{
					domWriter.addNode(QvDomConstants.DOM_TARGET_CURRENCY, targetCurrency.getName());
					writeTextAttributeToDom(targetCurrency);
					domWriter.nodeCompleted();
				}
			}
		}
		else
		{
			domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_MODE, "");
		}
		// Written independently of the key, so a translation without a key can still carry this
		// flag.
		if (currencyTranslation.getApplyDefaultTranslation() != null)
		{
			domWriter.addElement(QvDomConstants.DOM_APPLY_DEFAULT_TRANSLATION, currencyTranslation.getApplyDefaultTranslation().booleanValue());
		}
		domWriter.nodeCompleted();
	}

	/**
	 * Writes no wrapper of its own. Every caller opens CUSTOM_PARAMETERS first, and each namespace
	 * becomes a NAMESPACE child through visit(SzNamespace).
	 */
	@Override
	public void visit(final SzCustomParameters customParameters)
	{
		// write each namespace with its parameters
		for (final SzNamespace namespace : customParameters.getNamespaces())
		{
			namespace.accept(this);
		}
	}

	/**
	 * Sets the zero presentation of the open node to the custom-string kind and stores the string
	 * itself as a second attribute.
	 */
	@Override
	public void visit(final SzCustomString customString)
	{
		domWriter.addNodeAttribute(QvDomConstants.DOM_ATTRIBUTE_ZERO_PRESENTATION, DataCell.ZeroPresentation.CUSTOM_STRING.getName());
		domWriter.addNodeAttribute(QvDomConstants.DOM_ATTRIBUTE_ZERO_PRESENTATION_CUSTOM_STRING, customString.getString());
	}

	/**
	 * Writes a DATA_CELL_CONDITION: a type attribute, the DATA_CELL position, then either
	 * LOW_VALUE and HIGH_VALUE or a single VALUE, depending on whether the type is a range.
	 */
	@Override
	public void visit(final SzDataCellCondition dataCellCondition)
	{
		domWriter.addNode("DATA_CELL_CONDITION");

		final SzDataCellConditionType type = dataCellCondition.getType();
		domWriter.addNodeAttribute("type", type.getBicsName());

		// write the position
		domWriter.addNode(QvDomConstants.DOM_DATA_CELL);
		// An empty position still gives an empty DATA_CELL node, but without a MEMBERS child.
		if (!dataCellCondition.getPosition().isEmpty())
		{
			domWriter.addNode(SeDomConstants.DOM_MEMBERS);
			writeCellReference(domWriter, dataCellCondition.getPosition());
			domWriter.nodeCompleted();
		}
		domWriter.nodeCompleted();

		// write the value
		if (type.isRange())
		{
			// The value must be an SzRange for range types and an SzSingleValue otherwise; any
			// other class fails the cast with ClassCastException. The low and high values write
			// their content into the node opened for them.
			final SzRange<ISzDataCellConditionValue> range = (SzRange<ISzDataCellConditionValue>) dataCellCondition.getValue();

			domWriter.addNode(SeDomConstants.DOM_LOW_VALUE);
			range.getLowValue().accept(this);
			domWriter.nodeCompleted();

			domWriter.addNode(SeDomConstants.DOM_HIGH_VALUE);
			range.getHighValue().accept(this);
			domWriter.nodeCompleted();
		}
		else
		{
			// Same pattern as the range branch: the value visitor adds attributes or text to the
			// VALUE node opened here.
			final SzSingleValue<ISzDataCellConditionValue> singleValue = (SzSingleValue<ISzDataCellConditionValue>) dataCellCondition.getValue();
			domWriter.addNode("VALUE");
			singleValue.getValue().accept(this);
			domWriter.nodeCompleted();
		}

		domWriter.nodeCompleted();
	}

	@Override
	public void visit(final SzDataIntegrity modelElement)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void visit(final SzDisplay modelElement)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void visit(final SzDisplayDocumentLinks modelElement)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void visit(final Document modelElement)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Sets the number as the text of the node that is currently open.
	 */
	@Override
	public void visit(final SzDoubleValue doubleValue)
	{
		domWriter.setNodeValue(doubleValue.getValue());
	}

	@Override
	public void visit(final SzDrillManager modelElement)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void visit(final SzDrillManagerOperation modelElement)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Writes one DRILL_OPERATION with an optional drill state and level and a PATH listing each
	 * member along the drill path, tagged with its type and characteristic.
	 */
	@Override
	public void visit(final SzDrillOperation drillOperation)
	{
		domWriter.addNode("DRILL_OPERATION");
		if (drillOperation.getDrillState() != null)
		{
			domWriter.addElement(QvDomConstants.DOM_DRILL_STATE, drillOperation.getDrillState().getBicsName());
		}
		// A drill level is written only for an expanded operation with a level above 0. For
		// example, Expanded with level 0 writes no DRILL_LEVEL.
		if ((drillOperation.getDrillState() == SzDrillState.Expanded) && (drillOperation.getDrillLevel() > 0))
		{
			domWriter.addElement(SeDomConstants.DOM_DRILL_LEVEL, drillOperation.getDrillLevel());
		}
		domWriter.addNode(QvDomConstants.DOM_PATH);
		for (final ISzDrillOperationPathMember drillOperationPathMember : drillOperation.getPath())
		{
			SzNodeType nodeType = null;

			// Structure members default to MEMBER. Formulas become FORMULA, and any member with a
			// node type becomes HIERARCHY_NODE, which overrides FORMULA.
			String type = MemberType.MEMBER.getName();
			String pathName;
			if (drillOperationPathMember instanceof SzStructureMember)
			{
				pathName = ((SzStructureMember) drillOperationPathMember).getUid();
				if (drillOperationPathMember instanceof SzFormula)
				{
					type = MemberType.FORMULA.getName();
				}

				// The node type found here is also reused below to write NODE_TYPE.
				nodeType = ((SzStructureMember) drillOperationPathMember).getNodeType();
				if (nodeType != null)
				{
					type = MemberType.HIERARCHY_NODE.getName();
				}

			}
			else
			{
				// Any path member that is not a structure member must implement
				// ISzCharacteristicMember; it supplies its own name and type.
				pathName = ((ISzCharacteristicMember) drillOperationPathMember).getName();
				type = ((ISzCharacteristicMember) drillOperationPathMember).getType().getBicsName();
			}
			domWriter.addNode(SeDomConstants.DOM_MEMBER, pathName);
			domWriter.addNodeAttribute("type", type);
			domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_CHARACTERISTIC, drillOperationPathMember.getParentUid());
			// Hierarchy node members also supply a node type, so they too get a NODE_TYPE element.
			if (drillOperationPathMember instanceof SzHierarchyNodeMember)
			{
				nodeType = ((SzHierarchyNodeMember) drillOperationPathMember).getNodeType();
			}
			if (nodeType != null)
			{
				domWriter.addElement(SeDomConstants.DOM_NODE_TYPE, nodeType.getName());
			}
			domWriter.nodeCompleted();
		}
		// Closes PATH, and the next call closes DRILL_OPERATION.
		domWriter.nodeCompleted();
		domWriter.nodeCompleted();
	}

	@Override
	public void visit(final Element modelElement)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Adds an object-list type attribute to the open sorting node, then lists the uids of the
	 * elements in order. Each element must implement ISzElement.
	 */
	@Override
	public void visit(final SzElementList<?> elementList)
	{
		domWriter.addNodeAttribute("type", ObjectSortingType.OBJECT_LIST.getName());
		domWriter.addNode("OBJECT_LIST");
		for (int i = 0; i < elementList.getElementList().size(); i++)
		{
			domWriter.addElement("OBJECT", ((ISzElement) elementList.getElementList().get(i)).getUid());
		}
		domWriter.nodeCompleted();
	}

	/**
	 * Writes an EXCEPTION: text and flags first, then DATA_CELLS pairing each definition (the
	 * source) with its matching outputs (the targets). After that come the characteristic context,
	 * THRESHOLDS and CUSTOM_PARAMETERS.
	 */
	@Override
	public void visit(final SzException exception)
	{
		domWriter.addNode("EXCEPTION", exception.getUid());
		writeTextAttributeToDom(exception);
		domWriter.addElement("ACTIVE", exception.isActive());
		domWriter.addElement(QvDomConstants.DOM_EVALUATE_AFTER_CALC, exception.isEvaluateAfterCalculation());
		domWriter.addElement(SeDomConstants.DOM_FROM_QUERY_DEFINITION, !exception.isChangeable());
		domWriter.addElement(QvDomConstants.DOM_APPLY_TO_DATA_CELL, exception.isApplyToDataCells());
		domWriter.addElement(QvDomConstants.DOM_AXIS_TO_APPLY_ALERT_LEVELS, exception.getAxisToApplyAlertLevels().getBicsName());

		// write the data cell definition
		domWriter.addNode(QvDomConstants.DOM_DATA_CELLS);
		for (final ISzExceptionDefinitionMember definition : exception.getDefinition())
		{
			// A whole structure gives ALL_MEMBERS with the structure's uid. A single structure
			// member gives MEMBER with its structure's uid and is visited. Any other definition
			// keeps a null id and ALL_MEMBERS.
			boolean isAllMembers = true;
			String characteristicId = null;
			if (definition instanceof SzStructure)
			{
				characteristicId = definition.getUid();
			}
			else if (definition instanceof SzStructureMember)
			{
				characteristicId = ((SzStructureMember) definition).getStructure().getUid();
				isAllMembers = false;
			}
			domWriter.addNode(SeDomConstants.DOM_CHARACTERISTIC, characteristicId);
			domWriter.addNode(QvDomConstants.DOM_SOURCE);
			if (isAllMembers)
			{
				domWriter.addNodeAttribute("type", "ALL_MEMBERS");
			}
			else
			{
				domWriter.addNodeAttribute("type", "MEMBER");
				definition.accept(this);
			}
			domWriter.nodeCompleted();

			// Outputs are matched against the current definition's characteristic. For example,
			// with definition M1 of structure S and outputs [S, M2 of S, M3 of T], the targets are
			// ALL_MEMBERS and MEMBER M2, and M3 is skipped.
			for (final ISzExceptionOutputMember output : exception.getOutput())
			{
				// An output whose uid equals the characteristic id is the whole structure, so it
				// targets all members.
				if (output.getUid().equals(characteristicId))
				{
					domWriter.addNode(QvDomConstants.DOM_TARGET);
					domWriter.addNodeAttribute("type", "ALL_MEMBERS");
					domWriter.nodeCompleted();
					continue;
				}
				else if (output instanceof SzStructureMember)
				{
					// A structure member becomes a MEMBER target only if it belongs to the same
					// structure as the definition.
					final String characteristicId1 = ((SzStructureMember) output).getStructure().getUid();
					if (characteristicId1.equals(characteristicId))
					{
						domWriter.addNode(QvDomConstants.DOM_TARGET);
						domWriter.addNodeAttribute("type", "MEMBER");
						output.accept(this);
						domWriter.nodeCompleted();
					}
				}

			}
			domWriter.nodeCompleted(); // CHARACTERISTIC
		}
		domWriter.nodeCompleted(); // DATA_CELLS

		// write the characteristicContext
		exception.getCharacteristicContext().accept(this);

		// write the threshold information
		domWriter.addNode(QvDomConstants.DOM_THRESHOLDS);

		for (final SzThreshold threshold : exception.getThresholds())
		{
			threshold.accept(this);
		}

		domWriter.nodeCompleted();

		domWriter.addNode("CUSTOM_PARAMETERS");
		if (exception.getCustomParameters() != null)
		{
			exception.getCustomParameters().accept(this);
		}
		domWriter.nodeCompleted();

		domWriter.nodeCompleted();
	}

	/**
	 * Writes one CUSTOMER_EXIT node with a type attribute. Each property name becomes an element
	 * name with the property value as its text, so property names must be valid XML element names.
	 */
	@Override
	public void visit(final SzExitServiceDescription serviceDescription)
	{
		domWriter.addNode("CUSTOMER_EXIT", serviceDescription.getName());
		domWriter.addNodeAttribute("type", serviceDescription.getType());
		final List<SzProperty> properties = serviceDescription.getProperties();
		for (int i = 0; i < properties.size(); i++)
		{
			domWriter.addElement(properties.get(i).getName(), properties.get(i).getValue());
		}
		domWriter.nodeCompleted();
	}

	/**
	 * The filter is read directly by visit(SzSelectionObject) and never dispatched to this
	 * overload.
	 */
	@Override
	public void visit(final SzFilter filter)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Writes a formula as a MEMBER of type FORMULA with text, parent, alternative name, value type
	 * and the evaluate-after-calculations flag. Its expression follows as one ELEMENT tree, which
	 * visit(SzOperator) extends recursively for each operand.
	 */
	@Override
	public void visit(final SzFormula formula)
	{
		domWriter.addNode(SeDomConstants.DOM_MEMBER, formula.getUid());
		writeTextAttributeToDom(formula);
		domWriter.addNodeAttribute("type", MemberType.FORMULA.getName());// all formula members are type <FORMULA>
		if (formula.getParentMember() != null)
		{
			domWriter.addNodeAttribute(SeDomConstants.DOM_PARENT_MEMBER, formula.getParentMember().getUid());
		}
		if (formula.hasAlternativeName())
		{
			domWriter.addNodeAttribute("alternativeName", formula.getAlternativeName());
		}
		final SzValueType valueType = formula.getValueType();
		// A missing value type is written as an empty VALUE_TYPE element, so the element is always
		// present.
		domWriter.addElement("VALUE_TYPE", valueType != null ? valueType.getBicsName() : "");
		domWriter.addElement(QvDomConstants.DOM_EVALUATE_AFTER_CALC, formula.isEvaluateAfterCalculations());
		// The ELEMENT node gets its type attribute before the root element is visited, so whatever
		// the root writes ends up inside it.
		domWriter.addNode("ELEMENT");
		domWriter.addNodeAttribute("type", formula.getRootElement().getFormulaElementType().getName());
		formula.getRootElement().accept(this);
		domWriter.nodeCompleted();
		domWriter.nodeCompleted();
	}

	@Override
	public void visit(final SzFormulaCell formulaCell)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Writes GIS only when a type is set. The attribute child carries only the attribute's text.
	 */
	@Override
	public void visit(final SzGis gis)
	{
		final SzGisType gisType = gis.getType();
		if (gisType != null)
		{
			domWriter.addNode(SeDomConstants.DOM_GIS);
			domWriter.addNodeAttribute("type", gisType.getBicsKey());
			final SzAttribute attribute = gis.getAttribute();
			if (attribute != null)
			{
				domWriter.addNode(SeDomConstants.DOM_ATTRIBUTE);
				writeTextAttributeToDom(attribute);
				domWriter.nodeCompleted(); // ATTRIBUTE
			}
			domWriter.nodeCompleted();// GIS
		}
	}

	/**
	 * Fills the HIERARCHY node opened by writeCharacteristicsToDom. It writes the version, text,
	 * activity and drill settings, node types, member access, levels, custom parameters and the
	 * hierarchy's result set; the caller closes the node.
	 */
	@Override
	public void visit(final SzHierarchy hierarchy)
	{
		//hierarchy version, only written if it is filled
		if (hierarchy.getVersion() != null && hierarchy.getVersion().length() > 0)
		{
			domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_VERSION, hierarchy.getVersion());
		}

		if (((xmlMode & 4L) > 0))
		{
			writeTextAttributeToDom(hierarchy);
		}
		// getActive() is unboxed, so a hierarchy that reaches this method with a null activity
		// flag throws NullPointerException.
		domWriter.addElement("ACTIVE", hierarchy.getActive().booleanValue());
		domWriter.addElement(SeDomConstants.DOM_DRILL_LEVEL, hierarchy.getDrillLevel());
		domWriter.addElement(SeDomConstants.DOM_NODE_ALIGNMENT, hierarchy.getNodeAlignment().getBicsName());
		domWriter.addElement(SeDomConstants.DOM_NODE_CONDENSATION, hierarchy.isNodeCondensation());

		domWriter.addNode(SeDomConstants.DOM_MEMBERS);
		domWriter.addNodeAttribute("visible", hierarchy.isMembersVisible());
		domWriter.nodeCompleted();
		// The default visibility for posted-node members is left out; only explicit values are
		// written.
		if (hierarchy.getPostedNodesMemberVisibility() != null && !(hierarchy.getPostedNodesMemberVisibility() == SzVisibility.Default))
		{
			domWriter.addElement(QvDomConstants.DOM_POSTED_NODES_MEMBER_VISIBILITY, hierarchy.getPostedNodesMemberVisibility().getBicsName());
		}

		domWriter.addNode(SeDomConstants.DOM_NODE_TYPES);
		for (final SzNodeType structureMember : hierarchy.getNodeTypes())
		{
			structureMember.accept(this);
		}
		domWriter.nodeCompleted();

		// MEMBER_ACCESS for hierarchies carries only the mode, and its ATTRIBUTES child is always
		// empty.
		domWriter.addNode(SeDomConstants.DOM_MEMBER_ACCESS);
		if (hierarchy.getMemberAccess() != null && hierarchy.getMemberAccess().getMode() != null)
		{
			domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_MODE, hierarchy.getMemberAccess().getMode().getBicsName());
		}
		domWriter.addNode(SeDomConstants.DOM_ATTRIBUTES);
		domWriter.nodeCompleted();
		domWriter.nodeCompleted();

		domWriter.addNode(SeDomConstants.DOM_LEVELS);
		for (final SzHierarchyLevel hierarchyLevel : hierarchy.getLevels())
		{
			hierarchyLevel.accept(this);
		}
		domWriter.nodeCompleted();

		domWriter.addNode("CUSTOM_PARAMETERS");
		if (hierarchy.getCustomParameters() != null)
		{
			hierarchy.getCustomParameters().accept(this);
		}
		domWriter.nodeCompleted();

		// write the result set of the hierarchy
		final SzHierarchyResultSet hierarchyResultSet = hierarchy.getResultSet();
		// The hierarchy result set is written last, after CUSTOM_PARAMETERS, and only when
		// present.
		if (hierarchyResultSet != null)
		{
			hierarchyResultSet.accept(this);
		}
	}

	/**
	 * Writes a LEVEL with its index and visibility, adding the level text only in 4L mode.
	 */
	@Override
	public void visit(final SzHierarchyLevel hierarchyLevel)
	{
		domWriter.addNode("LEVEL");
		domWriter.addNodeAttribute("index", hierarchyLevel.getIndex());
		domWriter.addNodeAttribute("visible", hierarchyLevel.isVisible());
		if (((xmlMode & 4L) > 0))
		{
			writeTextAttributeToDom(hierarchyLevel);
		}
		domWriter.nodeCompleted();
	}

	/**
	 * Writes a hierarchy node member by name and type. Its node type must be non-null because
	 * NODE_TYPE is always written.
	 */
	@Override
	public void visit(final SzHierarchyNodeMember structureMember)
	{
		domWriter.addNode(SeDomConstants.DOM_MEMBER, structureMember.getName());
		domWriter.addNodeAttribute("type", structureMember.getType().getBicsName());
		if ((xmlMode & 4L) > 0)
		{
			writeTextAttributeToDom(structureMember);
		}
		domWriter.addElement("NODE_TYPE", structureMember.getNodeType().getName());
		domWriter.nodeCompleted();
	}

	/**
	 * SORTING is always written inside RESULT_SET, but filled only when a sorting with a type
	 * exists.
	 */
	@Override
	public void visit(final SzHierarchyResultSet resultSet)
	{
		domWriter.addNode("RESULT_SET");
		domWriter.addNodeAttribute("breakHierarchy", resultSet.isBreakHierarchy());
		domWriter.addElement(QvDomConstants.DOM_RESULT_SET_SELECTION_MODE, resultSet.getSelectionMode().getBicsName());

		domWriter.addNode(SeDomConstants.DOM_SORTING);
		if (resultSet.getSorting() != null && resultSet.getSorting().getType() != null)
		{
			resultSet.getSorting().accept(this);
		}
		domWriter.nodeCompleted();
		domWriter.nodeCompleted();
	}

	@Override
	public void visit(final SzInfoObject modelElement)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void visit(final SzKeyFigure modelElement)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * All text output ends here. The text becomes an attribute of whichever node is open.
	 */
	@Override
	public void visit(final SzLanguage language)
	{
		domWriter.addNodeAttribute("text", language.getText());
	}

	/**
	 * A literal member has no name. It is written as a typed MEMBER with its presentation and
	 * literal value as child elements.
	 */
	@Override
	public void visit(final SzLiteralMember literationMember)
	{
		domWriter.addNode(SeDomConstants.DOM_MEMBER);
		domWriter.addNodeAttribute("type", literationMember.getType().getBicsName());
		domWriter.addElement(SeDomConstants.DOM_PRESENTATION, literationMember.getPresentation().getBicsName());
		domWriter.addElement("VALUE", literationMember.getValue());
		domWriter.nodeCompleted();
	}

	/**
	 * Writes a characteristic member as a MEMBER named by the member's name. What it carries
	 * depends on the mode: type, uncompounded name, alternative name and text, or an empty
	 * PRESENTATIONS child.
	 */
	@Override
	public void visit(final SzMember member)
	{
		domWriter.addNode(SeDomConstants.DOM_MEMBER, member.getName());
		MemberType type = null;
		if (member.getType() != null)
		{
			domWriter.addNodeAttribute("type", member.getType().getBicsName());
			// The BICS name is mapped to MemberType so the checks below can compare types. A
			// member without a type keeps type null and matches none of them.
			type = MemberType.get( member.getType().getBicsName());
		}

		// Bit 0x800 is set only temporarily, by visit(SzRange) and visit(SzSingleValue) while they
		// write range values. So the uncompounded name appears only on plain members used as
		// selection values.
		if((xmlMode & 0x800L) > 0  && type == MemberType.MEMBER) {
			if( member.getUncompoundedName()!= null){
				domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_NOT_COMPOUND_NAME, member.getUncompoundedName());
			}
		}

		// referenceMode suppresses texts for members that visit(SzSorting) writes as
		// predefined-order references.
		if (!referenceMode && (xmlMode & 4L) > 0)
		{
			if (member.getAlternativeName()!=null)
				domWriter.addNodeAttribute("alternativeName", member.getAlternativeName());
			writeTextAttributeToDom(member);
		}

		if ((xmlMode & 0x400L) > 0)
		{
			if (member.getDrillDown().getGis().getType()!=SzGisType.NotEnabled){
			}

		}

		if ((xmlMode & 0x1000000L) > 0)
		{
			if(( this instanceof IQvCharacteristicMember )&& ( type != MemberType.MEMBER ) && (type != MemberType.SERVER_BASED_FORMULA) )
			{
				if(type == MemberType.HIERARCHY_NODE) {
					throw new BicsProgrammErrorException();
				}
				domWriter.addNode(SeDomConstants.DOM_PRESENTATIONS);
				domWriter.nodeCompleted();
			}
		}
		domWriter.nodeCompleted();
	}

	@Override
	public void visit(final SzMemberAccess memberAccess)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Writes a NAMESPACE whose name goes into its value attribute, followed by its parameters as
	 * child nodes.
	 */
	@Override
	public void visit(final SzNamespace namespace)
	{
		domWriter.addNode("NAMESPACE");
		domWriter.addNodeAttribute("value", namespace.getName());
		addParameterList(namespace.getParameters());
		domWriter.nodeCompleted();
	}

	/**
	 * Writes each parameter as a node named after it and recurses into child parameters, so
	 * nesting in the model becomes nesting in the XML.
	 */
	private void addParameterList(final List<SzParameter> parameterList)
	{
		for (final SzParameter parameter : parameterList)
		{
			domWriter.addNode(parameter.getName());
			// value wins over path; a parameter that has both is written with value only.
			if (parameter.getValue() != null)
			{
				domWriter.addNodeAttribute("value", parameter.getValue());
			}
			else if (parameter.getPath() != null)
			{
				domWriter.addNodeAttribute("path", parameter.getPath());
			}
			final SzParameterModificationType modification = parameter.getModificationType();
			// Merge is the default and is left out, so only other modification types produce a
			// modification_type attribute.
			if (modification != SzParameterModificationType.Merge)
			{
				domWriter.addNodeAttribute("modification_type", modification.getBicsName());
			}
			// Index 0 is left out. For example, a parameter with path "p", Merge and index 2
			// becomes a node with path="p" and index="2".
			if (parameter.getIndex() != 0)
			{
				domWriter.addNodeAttribute("index", Integer.toString(parameter.getIndex()));
			}
			// The recursion writes the children inside the still-open parameter node, before it is
			// closed below.
			if (parameter.hasChildParameters())
				addParameterList(parameter.getChildParameters());
			domWriter.nodeCompleted();
		}
	}

	@Override
	public void visit(final SzNearlineStorage modelElement)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Writes a NODE_TYPE with its visibility, the shared container part and its result set. The
	 * result set must be non-null.
	 */
	@Override
	public void visit(final SzNodeType nodeType)
	{
		domWriter.addNode("NODE_TYPE", nodeType.getName());
		domWriter.addNodeAttribute("visible", nodeType.isVisible());
		writeAttributeContainerToDom(nodeType);

		final SzResultSetPresentations nodeResultSet = nodeType.getResultSet();
		nodeResultSet.accept(this);
		domWriter.nodeCompleted();
	}


	@Override
	public void visit(final SzNumberFormat modelElement)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Writes an OPERATOR named by its type, with an OPERANDS list. Each operand is placed in its
	 * own typed ELEMENT and visited, so nested operators build the formula tree depth first.
	 */
	@Override
	public void visit(final SzOperator operator)
	{
		domWriter.addNode(QvDomConstants.DOM_OPERATOR, operator.getType().getBicsName());
		domWriter.addNode(QvDomConstants.DOM_OPERANDS);
		final List<ISzFormulaElement> operands = operator.getOperands();
		for (final ISzFormulaElement formulaElement : operands)
		{
			domWriter.addNode("ELEMENT");
			domWriter.addNodeAttribute("type", formulaElement.getFormulaElementType().getName());
			formulaElement.accept(this);
			domWriter.nodeCompleted();
		}
		domWriter.nodeCompleted();
		domWriter.nodeCompleted();
	}

	@Override
	public void visit(final SzParameter modelElement)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Looks up the presentation by BICS name to get its display, key, text and custom flags. The
	 * looked-up name, not the model's, becomes the node text.
	 */
	@Override
	public void visit(final SzPresentation presentation)
	{
		final Presentation abapPresentation = Presentation.get(presentation.getType().getBicsName());
		domWriter.addNode(SeDomConstants.DOM_PRESENTATION);
		domWriter.addNodeAttribute("isDisplayPresentation", abapPresentation.isDisplayPresentation());
		domWriter.addNodeAttribute("isKeyPresentation", abapPresentation.isKeyPresentation());
		domWriter.addNodeAttribute("isTextPresentation", abapPresentation.isTextPresentation());
		domWriter.addNodeAttribute("isCustomPresentation", abapPresentation.isCustomPresentation());
		if ((xmlMode & 4L) > 0)
		{
			writeTextAttributeToDom(presentation);
		}
		domWriter.setNodeValue(abapPresentation.getName());
		domWriter.nodeCompleted();
	}

	/**
	 * A bound presentation list writes only the binding and drops the explicit list. An unbound
	 * list writes one PRESENTATION element per entry.
	 */
	@Override
	public void visit(final SzPresentations presentation)
	{
		domWriter.addNode(SeDomConstants.DOM_PRESENTATIONS);
		final SzPresentationBinding boundTo = presentation.getBoundTo();
		if (boundTo == null)
		{
			if (!presentation.getPresentationList().isEmpty())
			{
				for (final SzPresentation presentation1 : presentation.getPresentationList())
				{
					domWriter.addElement("PRESENTATION", presentation1.getType().getBicsName());
				}
			}
		}
		else
		{
			domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_BINDING, boundTo.getBicsName());
		}
		domWriter.nodeCompleted();
	}

	/**
	 * The property name becomes an element name and the value its text.
	 */
	@Override
	public void visit(final SzProperty modelElement)
	{
		domWriter.addElement(modelElement.getName(), modelElement.getValue());
	}

	/**
	 * Writes the whole query. The shared selection-object part comes first, then query-only
	 * sections: input readiness, drill-down sorting, the visual selection state, AXES, DATA_CELLS,
	 * currency translations, the result size limit, and finally drill operations, exceptions and
	 * conditions.
	 */
	@Override
	public void visit(final SzQuery query)
	{
		restrictions = query.getRestrictions();
		// The cast selects visit(SzSelectionObject) at compile time. Without it the call would
		// pick this same overload again and recurse.
		visit((SzSelectionObject) query);

		// NotSupported leaves the element out. The other values become a true or false
		// IS_INPUT_ENABLED.
		if (query.getInputEnabled() != SzInputEnabled.NotSupported)
		{
			domWriter.addElement(QvDomConstants.DOM_IS_INPUT_ENABLED, query.getInputEnabled() == SzInputEnabled.True);
		}

		// DRILL_DOWN_CHARACTERISTICS_SORTING
		domWriter.addNode(QvDomConstants.DOM_DRILL_DOWN_CHARACTERISTICS_SORTING);
		query.getDrillDownSorting().accept(this);
		domWriter.nodeCompleted();

		// write the selection state						
		domWriter.addNode(QvDomConstants.DOM_VISUAL_SELECTION_STATE_FOR_RESULT_SET);
		domWriter.addNode("SELECTION");
		domWriter.addNodeAttribute("type", SzSelectionType.CartesianProduct.getBicsName());
		domWriter.addNode("CHARACTERISTICS");
		// Drill downs missing from the filter definitions are skipped. Other content, such as
		// structures, is always listed, with empty SELECTIONS when it has no visual selections.
		for (final ISzAxisContent contentElement : query.getDrillDownElements())
		{
			if (contentElement instanceof SzDrillDown)
				if (!query.getFilter().getDefinitions().contains(contentElement))
					continue;
			domWriter.addNode("CHARACTERISTIC", contentElement.getUid());
			if (contentElement instanceof SzDrillDown && ((SzDrillDown) contentElement).getVisualSelections() != null)
			{
				((SzDrillDown) contentElement).getVisualSelections().accept(this);
			}
			else
			{
				domWriter.addNode("SELECTIONS");
				domWriter.nodeCompleted();
			}
			domWriter.nodeCompleted();
		}
		domWriter.nodeCompleted();
		domWriter.nodeCompleted();
		domWriter.nodeCompleted();

		// AXES
		domWriter.addNode(QvDomConstants.DOM_AXES);
		final SzAxis columnsAxis = query.getAxis(SzAxisName.Columns);
		final SzAxis rowsAxis = query.getAxis(SzAxisName.Rows);
		final SzAxis filterAxis = query.getAxis(SzAxisName.Free);

		// Bit 0x10000 swaps the content but not the names. The AXIS node named after the rows
		// holds the columns axis's content, and the node named after the columns holds the rows
		// axis's content. All three axes must exist.
		if ((xmlMode & 0x10000L) > 0)
		{
			// exchange rows and columns
			domWriter.addNode(QvDomConstants.DOM_AXIS, rowsAxis.getName().getBicsName());
			columnsAxis.accept(this);
			domWriter.nodeCompleted();

			domWriter.addNode(QvDomConstants.DOM_AXIS, columnsAxis.getName().getBicsName());
			rowsAxis.accept(this);
			domWriter.nodeCompleted();
		}
		else
		{
			// write the axes without changes
			domWriter.addNode(QvDomConstants.DOM_AXIS, rowsAxis.getName().getBicsName());
			rowsAxis.accept(this);
			domWriter.nodeCompleted();

			domWriter.addNode(QvDomConstants.DOM_AXIS, columnsAxis.getName().getBicsName());
			columnsAxis.accept(this);
			domWriter.nodeCompleted();
		}

		// always write filter axis
		domWriter.addNode(QvDomConstants.DOM_AXIS, filterAxis.getName().getBicsName());
		filterAxis.accept(this);
		domWriter.nodeCompleted();

		domWriter.nodeCompleted();

		// DATA_CELLS
		domWriter.addNode(QvDomConstants.DOM_DATA_CELLS);
		//put query display settings first
		final SzQueryDisplay display = (SzQueryDisplay)query.getSetting(SzQueryDisplay.class);
		// Sign and zero presentation become attributes of DATA_CELLS. Without display settings,
		// the sign goes before the number and zero is shown normally.
		if(display != null){
			domWriter.addNodeAttribute(QvDomConstants.DOM_ATTRIBUTE_SIGN_PRESENTATION,display.getDisplaySign().getBicsName());
			display.getDisplayZero().accept(this);
		} else {
			domWriter.addNodeAttribute(QvDomConstants.DOM_ATTRIBUTE_SIGN_PRESENTATION,SignPresentation.BEFORE_NUMBER.getName());
			domWriter.addNodeAttribute(QvDomConstants.DOM_ATTRIBUTE_ZERO_PRESENTATION,DataCell.ZeroPresentation.NORMAL.getName());
		}

		// Cells are written only for an initialized state; otherwise DATA_CELLS holds only its
		// attributes.
		if (query.isStateInitialized())
		{
			for (int i = 0; i < query.getCells().size(); i++)
			{
				final ISzCell dataCell = query.getCells().get(i);
				dataCell.accept(this);
			}
		}
		domWriter.nodeCompleted();

		// Only currency translation settings are written here. They follow DATA_CELLS as siblings
		// inside the query's parent node.
		for (final ISzQuerySettings setting : query.getSettings())
			if (setting instanceof SzCurrencyTranslation)
				setting.accept(this);
		// The size limit comes from the display settings, so it is left out when there are none.
		if (display != null)
			domWriter.addElement(QvDomConstants.DOM_RESULT_SET_SIZE_LIMIT, display.getResultSetSizeLimit());
		// Drill operations, exceptions and conditions depend on an initialized state, like the
		// cells above.
		if (query.isStateInitialized())
		{
			domWriter.addNode(QvDomConstants.DOM_DRILL_OPERATIONS);
			for (final SzDrillOperation drillOperation : query.getDrillOperations())
				drillOperation.accept(this);
			domWriter.nodeCompleted();
			domWriter.addNode(QvDomConstants.DOM_EXCEPTIONS);
			for (final SzException exception : query.getExceptions())
				exception.accept(this);
			domWriter.nodeCompleted();
			domWriter.addNode(QvDomConstants.DOM_CONDITIONS);
			for (final SzCondition condition : query.getConditions())
				condition.accept(this);
			domWriter.nodeCompleted();
		}
		if ((xmlMode & 0x20000L) > 0)
		{
		}
	}

	@Override
	public void visit(final SzQueryDisplay modelElement)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Writes INFO_PROVIDER named by the provider. In 4L mode it adds text plus the same creator
	 * and change metadata that visit(SzComponent) writes, again leaving out null dates and empty
	 * names.
	 */
	@Override
	public void visit(final SzInfoProvider infoProvider)
	{
		domWriter.addNode(SeDomConstants.DOM_INFO_PROVIDER, infoProvider.getName());
		if (((xmlMode & 4L) > 0))
		{
			if (((xmlMode & 4L) > 0))
			{
				writeTextAttributeToDom(infoProvider);
				String currentDomAttribute = infoProvider.getOwner();
				if (currentDomAttribute != null && currentDomAttribute.length() > 0)
				{
					domWriter.addElement(SeDomConstants.DOM_CREATED_BY, currentDomAttribute);
				}
				Date currentDate = infoProvider.getCreatedOn();
				if (currentDate != null)
				{
					domWriter.addElementCalendarDay(SeDomConstants.DOM_CREATED_ON, currentDate);
				}
				currentDomAttribute = infoProvider.getChangedBy();
				if (currentDomAttribute != null && currentDomAttribute.length() > 0)
				{
					domWriter.addElement(SeDomConstants.DOM_UPDATED_BY, currentDomAttribute);

				}
				currentDate = infoProvider.getUpdatedOn();
				if (currentDate != null)
				{
					domWriter.addElementCalendarDay(SeDomConstants.DOM_UPDATED_ON, currentDate);

				}
			}
		}
		domWriter.nodeCompleted();
	}

	/**
	 * Writes a range selection as a SELECTION node. The selection type comes from the model when
	 * set and is otherwise derived from the operator and sign; the type then decides which of
	 * VALUE, SIGN, LOW_VALUE and HIGH_VALUE appear.
	 */
	@Override
	public void visit(final SzRange modelElement)
	{
		domWriter.addNode("SELECTION");

		// determine selection type
		Selection.ComponentType selectionType = modelElement.getType();
		// Derived type: a range operator with sign Including gives INTERVAL, with any other sign
		// RANGE. A non-range operator gives SINGLE_MEMBER.
		if (modelElement.getType() == null)
		{
			if (modelElement.getOperator().isRange())
			{
				if (modelElement.getSign() == SzRangeSign.Including)
					selectionType = Selection.ComponentType.INTERVAL; // -> restriction with interval
				else
					selectionType = Selection.ComponentType.RANGE; // -> restriction with range

			}
			else
			{
				selectionType = Selection.ComponentType.SINGLE_MEMBER; // -> restriction with member element
			}
		}
		domWriter.addNodeAttribute("type", selectionType.toString());

		final SzRangeOperator operator = modelElement.getOperator();

		// A single member writes its low value directly inside SELECTION, and only if it is a
		// model object; plain values are left out.
		if (selectionType == Selection.ComponentType.SINGLE_MEMBER)
		{
			final Object selectionElement = modelElement.getLowValue();
			if (selectionElement != null)
				if (selectionElement instanceof ISzQueryModelObject)
				{
					((ISzQueryModelObject) selectionElement).accept(this);
				}
		}
		else if (selectionType == Selection.ComponentType.RANGE)
		{
			if (operator != null)
			{
				domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_OPERATOR, operator.getBicsName());
			}
			domWriter.addElement(SeDomConstants.DOM_SIGN, modelElement.getSign().getBicsName());

			// A RANGE with a non-range operator carries one VALUE. With a range operator it
			// instead gets LOW_VALUE and HIGH_VALUE below, after its SIGN.
			if (operator == null || !operator.isRange())
			{
				final Object value = modelElement.getLowValue();
				if (value != null)
				{
					if (value instanceof ISzQueryModelObject)
					{
						domWriter.addNode("VALUE");
						final long oldMode = this.xmlMode;
						// The mode is widened only for this value so visit(SzMember) adds the
						// uncompounded name, and it is restored right after because xmlMode is
						// shared by every later visit.
						this.xmlMode |= 0x800L;
						((ISzQueryModelObject) value).accept(this);
						this.xmlMode = oldMode;
						domWriter.nodeCompleted();
					}
					else
					{
						domWriter.addElement("VALUE", value.toString());
					}
				}
			}
		}

		// low and high values of intervals and ranges
		if (selectionType == Selection.ComponentType.INTERVAL || (operator != null && operator.isRange()))
		{
			// Reached by INTERVAL and by any range operator. For example, a null type with a range
			// operator and sign Excluding gives RANGE with an operator attribute, SIGN, LOW_VALUE
			// and HIGH_VALUE. With sign Including it gives INTERVAL, which has only the two
			// bounds.
			Object value = modelElement.getLowValue();
			if (value != null)
			{
				if (value instanceof ISzQueryModelObject)
				{
					domWriter.addNode(SeDomConstants.DOM_LOW_VALUE);
					final long oldMode = this.xmlMode;
					this.xmlMode |= 0x800L;
					((ISzQueryModelObject) value).accept(this);
					this.xmlMode = oldMode;
					domWriter.nodeCompleted();
				}
				else
				{
					domWriter.addElement("LOW_VALUE", value.toString());
				}
			}
			value = modelElement.getHighValue();
			if (value != null)
			{
				if (value instanceof ISzQueryModelObject)
				{
					domWriter.addNode(SeDomConstants.DOM_HIGH_VALUE);
					final long oldMode = this.xmlMode;
					this.xmlMode |= 0x800L;
					((ISzQueryModelObject) value).accept(this);
					this.xmlMode = oldMode;
					domWriter.nodeCompleted();
				}
				else
				{
					domWriter.addElement("HIGH_VALUE", value.toString());
				}
			}
		}

		domWriter.nodeCompleted();
	}

	@Override
	public void visit(final SzRangeBase modelElement)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void visit(final SzReferenceCell referenceCell)
	{
		throw new UnsupportedOperationException("Not supported in BICS");
	}

	@Override
	public void visit(final SzRestrictedKeyFigure modelElement)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Writes RESULT_SET with its mode and a non-default visibility, then PRESENTATIONS, ATTRIBUTES
	 * and SORTING when present.
	 */
	@Override
	public void visit(final SzResultSetPresentations resultSet)
	{
		domWriter.addNode("RESULT_SET");
		if (resultSet.getMode() != null)
		{
			domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_MODE, resultSet.getMode().getBicsName());
		}
		if (resultSet.getResultVisibility() != null && !(resultSet.getResultVisibility() == SzVisibility.Default))
		{
			domWriter.addElement(QvDomConstants.DOM_RESULT_VISIBILITY, resultSet.getResultVisibility().getBicsName());
		}
		if (resultSet.getPresentations() != null)
		{
			final SzPresentations presentationsList = resultSet.getPresentations();
			domWriter.addNode(SeDomConstants.DOM_PRESENTATIONS);
			final SzPresentationBinding boundTo = presentationsList.getBoundTo();
			// Unlike visit(SzPresentations), a binding here does not suppress the explicit list:
			// both the binding attribute and the PRESENTATION elements are written.
			if (boundTo != null)
			{
				domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_BINDING, boundTo.getBicsName());
			}
			if (!presentationsList.getPresentationList().isEmpty())
			{
				for (final SzPresentation presentation1 : presentationsList.getPresentationList())
				{
					domWriter.addElement("PRESENTATION", presentation1.getType().getBicsName());
				}
			}
			domWriter.nodeCompleted();
		}
		if (resultSet.getAttributes() != null)
		{
			resultSet.getAttributes().accept(this);
		}

		// The SORTING node appears whenever a sorting object exists, and is filled only when it
		// has a type.
		if (resultSet.getSorting() != null)
		{
			final SzSorting memberSorting = resultSet.getSorting();
			domWriter.addNode(SeDomConstants.DOM_SORTING);
			if (memberSorting != null && memberSorting.getType() != null)
			{
				memberSorting.accept(this);
			}
			domWriter.nodeCompleted();
		}
		domWriter.nodeCompleted();
	}

	/**
	 * Writes a selection as a MEMBER named by its uid. It is typed HIERARCHY_NODE with a NODE_TYPE
	 * child when it has a node type, and MEMBER otherwise.
	 */
	@Override
	public void visit(final SzSelection modelElement)
	{
		final boolean isHierarchyMember = modelElement.getNodeType() != null;
		domWriter.addNode(SeDomConstants.DOM_MEMBER, modelElement.getUid());
		//Parsing of the Hierarchy nodemember has structure of a simple member, but the type is set to <HIERARCHYNODE>
		if (isHierarchyMember)
		{
			domWriter.addNodeAttribute("type", MemberType.HIERARCHY_NODE.getName());
		}
		else
		{
			domWriter.addNodeAttribute("type", MemberType.MEMBER.getName());
		}

		if (!referenceMode && (xmlMode & 4L) > 0)
		{
			if (modelElement.getAlternativeName() != null)
				domWriter.addNodeAttribute("alternativeName", modelElement.getAlternativeName());
			domWriter.addNodeAttribute("text", modelElement.getLanguage(application.getLocalizationService()).getText());
		}

		if (isHierarchyMember)
		{
			domWriter.addElement(SeDomConstants.DOM_NODE_TYPE, modelElement.getNodeType().getName());
		}
		domWriter.nodeCompleted();
	}

	@Override
	public void visit(final SzSelectionCell selectionCell)
	{
		throw new UnsupportedOperationException("Not supported in BICS");
	}

	/**
	 * Writes the part that queries and selection objects share, into the parent node:
	 * SERVICE_DESCRIPTION, INFO_PROVIDER, the QUERY or selection-object node, VARIABLES, the
	 * selection space sorting and selection space, the selection state, CHARACTERISTICS and
	 * CUSTOM_PARAMETERS. visit(SzQuery) then appends more siblings.
	 */
	@Override
	public void visit(final SzSelectionObject modelElement)
	{
		// Write the service description properties		
		domWriter.addNode("SERVICE_DESCRIPTION");
		// The system alias comes from the document's Components, not from this element, and is
		// left out when null.
		if (systemAlias != null)
		{
			domWriter.addElement("SYSTEM_ALIAS", systemAlias);
		}
		for (final SzProperty property : modelElement.getServiceDescriptionProperties())
		{
			property.accept(this);
		}

		// Write customer exit properties
		final List<SzExitServiceDescription> customerExits = modelElement.getCustomerExits();
		// CUSTOMER_EXITS is written only when there is at least one exit, unlike the
		// always-present CUSTOM_PARAMETERS.
		if (customerExits.size() > 0)
		{
			domWriter.addNode("CUSTOMER_EXITS");
			for (final SzExitServiceDescription customerExit : customerExits)
			{
				customerExit.accept(this);
			}
			domWriter.nodeCompleted();
		}
		domWriter.nodeCompleted();

		// The info provider is written before the QUERY node and as its sibling, not inside it.
		if (infoProvider != null)
			infoProvider.accept(this);

		// The node name tells queries and plain selection objects apart. Both are named after the
		// component.
		if (modelElement instanceof SzQuery)
			domWriter.addNode("QUERY", modelElement.getComponentInfo().getName());
		else
			domWriter.addNode(SeDomConstants.DOM_SELECTION_OBJECT, modelElement.getComponentInfo().getName());

		if (((xmlMode & 4L) > 0))
		{
			String text = "";
			final SzLanguage language = modelElement.getLanguage(application.getLocalizationService());
			if (language != null && language.getText() != null)
				text = language.getText();
			domWriter.addNodeAttribute("text", text);
		}

		final Date date = modelElement.getDueDate();
		if (date != null)
		{
			domWriter.addElementCalendarDay(SeDomConstants.DOM_DUE_DATE, date);
		}

		// component information
		if (((xmlMode & 4L) > 0))
		{
			modelElement.getComponentInfo().accept(this);
		}

		// Closes the QUERY or selection-object node. Variables, selections and characteristics
		// below are its siblings.
		domWriter.nodeCompleted();

		// the variables are only written if the mode allows it
		if ((xmlMode & 0x200L) == 0)
		{
			// Only used components that are variables are collected. writeVariablesToDom orders
			// them by processing priority, and an empty list gives an empty VARIABLES node.
			domWriter.addNode("VARIABLES");

			final List<Variable> variables = new ArrayList<Variable>();
			// collect the variables from the used components
			for (final ISzComponent component : modelElement.getComponentInfo().getUsedComponents())
			{
				if (component instanceof Variable)
					variables.add((Variable) component);
			}
			// write all variables to the dom
			if (variables.size() > 0)
			{
				writeVariablesToDom(domWriter, xmlMode, variables, null);
			}
			domWriter.nodeCompleted();
		}

		// Without a filter, neither the selection space nor the selection state is written, but
		// characteristics and custom parameters still are.
		final SzFilter filter = modelElement.getFilter();
		if (filter != null)
		{
			domWriter.addNode(SeDomConstants.DOM_SELECTION_SPACE_SORTING);
			final ISzDrillDownSorting sorting = modelElement.getFilter().getSelectionSpaceSorting();
			if (sorting != null)
			{
				sorting.accept(this);
			}
			domWriter.nodeCompleted();

			// the sorting is kept in the filter, the selections in the drill down elements
			List<ISzAxisContent> sortedContent = new ArrayList<ISzAxisContent>();
			// Collections.copy needs a destination at least as long as the source, so the list is
			// first padded with nulls to the drill-down count and then overwritten position by
			// position.
			while (sortedContent.size() < modelElement.getDrillDownElements().size())
			{
				sortedContent.add(null);
			}
			Collections.copy(sortedContent, modelElement.getDrillDownElements());
			// remove drill down elements that are not part of the filter definitions
			for (final Iterator iter = sortedContent.iterator(); iter.hasNext();)
			{
				// Drill downs outside the filter definitions are removed. Structures and other
				// content stay.
				final ISzAxisContent item = (ISzAxisContent) iter.next();
				if (item instanceof SzDrillDown)
					if (!modelElement.getFilter().getDefinitions().contains(item))
						iter.remove();
			}

			// Write the selection space in the order of the selection space sorting
			if ((xmlMode & 4L) > 0)
			{
				// A default sorting or element-list sorting replaces the filtered list with its
				// own element list, so the selection space follows the sorting's order and
				// membership.
				List<ISzAxisContent> orderedContent = sortedContent;
				if (sorting instanceof SzDefaultSorting)
					orderedContent = ((SzDefaultSorting) sorting).getElementList().getElementList();
				else if (sorting instanceof SzElementList)
					orderedContent = ((SzElementList) sorting).getElementList();
				writeSelectionSpaceIntoDom(domWriter, orderedContent);
			}

			// Write selection state								
			final SzFilter drillDownFilter = modelElement.getFilter();
			// The selection state is written only when a state sorting exists. It sorts a copy of
			// the filtered content with that sorting and then writes the filter selections.
			if (drillDownFilter.getSelectionStateSorting() != null)
			{
				domWriter.addNode(SeDomConstants.DOM_SELECTION_STATE_SORTING);
				drillDownFilter.getSelectionStateSorting().accept(this);
				domWriter.nodeCompleted();

				domWriter.addNode(SeDomConstants.DOM_SELECTION_STATE);
				// 1. Create a copy of the list to be displayed.
				List<ISzAxisContent> sortedContent1 = new ArrayList<ISzAxisContent>(sortedContent);
				// 2. Sort the copied list.
				drillDownFilter.getSelectionStateSorting().sortFilterContent(sortedContent1, application.getLocalizationService());
				// false selects the selection-state filter in writeToDom, so selections valid only
				// for the selection space are left out here. The element's restrictions are merged
				// in.
				writeFilterSelectionsToDom(sortedContent1, false, modelElement.getRestrictions());

				domWriter.nodeCompleted();
			}
		}
		// CHARACTERISTICS lists every drill-down element unfiltered, unlike the selection space
		// and selection state above.
		if (modelElement.getDrillDownElements() != null)
		{
			domWriter.addNode(SeDomConstants.DOM_CHARACTERISTICS);
			final List<ISzAxisContent> dds = modelElement.getDrillDownElements();
			writeCharacteristicsToDom(domWriter, xmlMode, dds);
			domWriter.nodeCompleted();
		}

		// Write custom parameters
		domWriter.addNode("CUSTOM_PARAMETERS");
		if (modelElement.getCustomParameters() != null)
		{
			modelElement.getCustomParameters().accept(this);
		}
		domWriter.nodeCompleted();
	}

	@Override
	public void visit(final SzSelectionPresentation modelElement)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Wraps the selections in one SELECTIONS node. Each entry must be a query model object and
	 * writes its own SELECTION node.
	 */
	@Override
	public void visit(final SzSelections modelElement)
	{
		domWriter.addNode("SELECTIONS");
		for (final Object selection : modelElement.getSelections())
		{
			((ISzQueryModelObject) selection).accept(this);
		}
		domWriter.nodeCompleted();
	}

	@Override
	public void visit(final SzSheet modelElement)
	{
		throw new UnsupportedOperationException("Not supported in BICS");
	}

	/**
	 * Writes a single-value selection as a SELECTION node. A model object value is written as a
	 * member, and any other value as text.
	 */
	@Override
	public void visit(final SzSingleValue singleValue)
	{
		domWriter.addNode("SELECTION");

		Selection.ComponentType selectionType = singleValue.getType();
		SzRangeOperator operatorType = singleValue.getOperator();

		// Derived type: a range operator throws UnsupportedOperationException; Equal with sign
		// Including gives SINGLE_MEMBER; every other combination gives RANGE. For example, Equal
		// with another sign becomes a RANGE with an operator attribute, SIGN and VALUE.
		if (singleValue.getType() == null)
		{
			if (singleValue.getOperator().isRange())
				throw new UnsupportedOperationException(); // range operators are not allowed here 
			else if (operatorType == SzRangeOperator.Equal && singleValue.getSign() == SzRangeSign.Including)
				selectionType = Selection.ComponentType.SINGLE_MEMBER;
			else
				selectionType = Selection.ComponentType.RANGE;
		}

		domWriter.addNodeAttribute("type", selectionType.toString());

		// a single member is written as a member element
		if (selectionType == Selection.ComponentType.SINGLE_MEMBER)
		{
			// Only model-object values are written for a single member; a plain value leaves
			// SELECTION without content.
			final Object value = singleValue.getValue();
			if (value != null && value instanceof ISzQueryModelObject)
			{
				((ISzQueryModelObject) value).accept(this);
			}
		}

		//DEAL THE RANGE
		else if (selectionType == Selection.ComponentType.RANGE)
		{
			// The operator attribute is left out when the operator is null, but SIGN is always
			// written.
			if (operatorType != null)
			{
				domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_OPERATOR, operatorType.getBicsName());
			}
			domWriter.addElement(SeDomConstants.DOM_SIGN, singleValue.getSign().getBicsName());

			final Object value = singleValue.getValue();
			if (value != null)
			{
				if (value instanceof ISzQueryModelObject)
				{
					domWriter.addNode("VALUE");
					final long oldMode = this.xmlMode;
					this.xmlMode |= 0x800L;
					((ISzQueryModelObject) value).accept(this);
					this.xmlMode = oldMode;
					domWriter.nodeCompleted();
				}
				else
				{
					domWriter.addElement("VALUE", value.toString());
				}
			}
		}

		domWriter.nodeCompleted();
	}

	/**
	 * Fills a SORTING node opened by the caller: the type attribute, then
	 * PREDEFINED_MEMBERS_ORDER, then children that depend on the type. Members sorting adds an
	 * attribute path, presentation and direction; Default adds the direction; CellValue adds the
	 * direction, the cell reference and a member context. Other types stop after the predefined
	 * order.
	 */
	@Override
	public void visit(final SzSorting memberSorting)
	{
		final SzSortingType sortingType = memberSorting.getType();
		domWriter.addNodeAttribute("type", sortingType.getBicsName());
		domWriter.addNode(SeDomConstants.DOM_PREDEFINED_MEMBERS_ORDER);
		// write the predefined members order
		if (memberSorting.getPredefinedMembersOrder().size() > 0)
		{
			// Null entries are skipped. PREDEFINED_MEMBERS_ORDER is still written even when the
			// list is empty.
			for (int i = 0, size = memberSorting.getPredefinedMembersOrder().size(); i < size; i++)
			{
				final ISzMember member = memberSorting.getPredefinedMembersOrder().get(i);
				if (member != null)
				{
					//parse the literal and member elements as references
					referenceMode = true;
					// referenceMode is true only around this one call, so texts and alternative
					// names are left out just for these reference members.
					member.accept(this);
					referenceMode = false;
				}
			}
		}
		domWriter.nodeCompleted();

		// The attribute and its path are written only when a sorting attribute exists.
		// Presentation and direction are always written for Members sorting.
		if (sortingType == SzSortingType.Members)
		{
			final SzAttribute memberSortingAttribute = memberSorting.getAttribute();
			if (memberSortingAttribute != null)
			{
				domWriter.addNodeAttribute("attribute", memberSortingAttribute.getName());
				// parse the attribute path
				final List<SzAttribute> path = memberSorting.getPath();
				if (!path.isEmpty())
				{
					domWriter.addNode(QvDomConstants.DOM_PATH);
					for (int i = 0; i < path.size(); i++)
					{
						domWriter.addElement("ATTRIBUTE", path.get(i).getName());
					}
					domWriter.nodeCompleted();
				}
			}

			domWriter.addElement(SeDomConstants.DOM_PRESENTATION, memberSorting.getPresentation().getBicsName());
			domWriter.addElement(SeDomConstants.DOM_DIRECTION, memberSorting.getDirection().getBicsName());
		}
		else if (sortingType == SzSortingType.Default)
		{
			domWriter.addElement(SeDomConstants.DOM_DIRECTION, memberSorting.getDirection().getBicsName());
		}
		else if (sortingType == SzSortingType.CellValue)
		{
			// Sign reversal is read only when cell, settings and number format all exist. Without
			// a cell, the direction is written unchanged and DATA_CELL gets an empty MEMBERS.
			final ISzCell orderingCell = memberSorting.getCell();
			//check cell reversal sign
			boolean cellReversalSign = false;
			if ((orderingCell != null) && (orderingCell.getSettings() != null) && (orderingCell.getSettings().getNumberFormat() != null))
			{
				cellReversalSign = orderingCell.getSettings().getNumberFormat().isSignReversal();
			}

			// a reversed sign reverses the sort direction
			if (orderingCell != null && cellReversalSign)
				domWriter.addElement(SeDomConstants.DOM_DIRECTION, memberSorting.getDirection().getReverseDirection().getBicsName());
			else
				domWriter.addElement(SeDomConstants.DOM_DIRECTION, memberSorting.getDirection().getBicsName());

			// DATA_CELL holds the position of the sorted cell as MEMBERS, built the same way as in
			// visit(SzCell).
			domWriter.addNode(QvDomConstants.DOM_DATA_CELL);
			//parse the reference to the sorted cell
			domWriter.addNode(SeDomConstants.DOM_MEMBERS);
			if (orderingCell != null)
			{
				writeCellReference(domWriter, orderingCell.getPosition());
			}
			domWriter.nodeCompleted();
			domWriter.nodeCompleted();

			//parse the member context
			domWriter.addNode(SeDomConstants.DOM_MEMBER_CONTEXT);
			// Null context members are skipped. Each remaining member names its drill down's uid
			// as its characteristic.
			final Iterator<ISzCharacteristicMember> memberContextIterator = memberSorting.getMemberContext().iterator();
			while (memberContextIterator.hasNext())
			{
				final ISzCharacteristicMember currentMember = memberContextIterator.next();
				if (currentMember != null)
				{
					domWriter.addNode(SeDomConstants.DOM_MEMBER, currentMember.getName());
					domWriter.addNodeAttribute("type", currentMember.getType().getBicsName());
					domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_CHARACTERISTIC, currentMember.getDrillDown().getUid());

					if (currentMember instanceof SzHierarchyNodeMember)
					{
						domWriter.addElement(SeDomConstants.DOM_NODE_TYPE, ((SzHierarchyNodeMember) currentMember).getNodeType().getName());
					}
					domWriter.nodeCompleted();
				}
			}
			domWriter.nodeCompleted();
		}
	}

	/**
	 * Structures are written by writeCharacteristicsToDom, so this overload is never the way in.
	 */
	@Override
	public void visit(final SzStructure modelElement)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void visit(final SzStructureMember modelElement)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * visit(SzCurrencyTranslation) writes the target currency inline, so this overload is never
	 * used.
	 */
	@Override
	public void visit(final SzTargetCurrency targetCurrency)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Writes a THRESHOLD with its type and alert level, and either LOW_VALUE and HIGH_VALUE or a
	 * single VALUE, depending on whether the type is a range.
	 */
	@Override
	public void visit(final SzThreshold threshold)
	{
		domWriter.addNode("THRESHOLD");
		domWriter.addNodeAttribute("type", threshold.getType().getBicsName());
		domWriter.addElement("ALERT_LEVEL", threshold.getAlertLevel().getBicsName());
		// As in visit(SzDataCellCondition), the value must be an SzRange for range types and an
		// SzSingleValue otherwise, or the cast fails.
		if (threshold.getType().isRange())
		{
			final SzRange<ISzThresholdValue> range = (SzRange<ISzThresholdValue>) threshold.getValue();
			domWriter.addElement("LOW_VALUE", getDoubleValueFromThresholdValue(range.getLowValue()));
			domWriter.addElement("HIGH_VALUE", getDoubleValueFromThresholdValue(range.getHighValue()));
		}
		else
		{
			final SzSingleValue<ISzThresholdValue> singleValue = (SzSingleValue<ISzThresholdValue>) threshold.getValue();
			domWriter.addElement("VALUE", getDoubleValueFromThresholdValue(singleValue.getValue()));
		}
		domWriter.nodeCompleted();

	}

	/**
	 * Accepts only SzDoubleValue. Any other threshold value, including null, throws
	 * IllegalArgumentException.
	 */
	private double getDoubleValueFromThresholdValue(final ISzThresholdValue value)
	{
		if (value instanceof SzDoubleValue)
			return ((SzDoubleValue) value).getValue();
		throw new IllegalArgumentException();
	}

	@Override
	public void visit(final SzUnitConversion modelElement)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Writes a VARIABLE with its type, text in 4L mode, and its state flag. Double, Integer,
	 * Object and Text variables carry their value as an attribute; every other type writes its
	 * value as child nodes.
	 */
	@Override
	public void visit(final Variable variable)
	{
		domWriter.addNode("VARIABLE", variable.getUid());
		domWriter.addNodeAttribute("type", variable.getType().getBicsName());

		if (((xmlMode & 4L) > 0))
		{
			writeTextAttributeToDom(variable);
		}

		// Always written, true or false, so readers can tell state variables apart.
		domWriter.addNodeAttribute("isStateVariable", variable.isStateVariable());

		final ISzSelection<?> variableValue = variable.getValue();

		// for some types the value is only written as an attribute
		switch (variable.getType())
		{
			// Numeric variables accept only a single value, written with toString. An unset value
			// becomes "NULL", and multi-value or other selections throw
			// UnsupportedOperationException.
			case Double:
			case Integer:
			{

				if (variableValue == null)
				{
					// Write NULL if the value is not set.
					domWriter.addNodeAttribute("value", "NULL");
				}
				else if (variable.getValue() instanceof SzSelections)
				{
					throw new UnsupportedOperationException();
				}
				else if (variableValue instanceof SzSingleValue)
				{
					final Object singleValue = ((SzSingleValue) variableValue).getValue();
					domWriter.addNodeAttribute("value", singleValue.toString());
				}
				else
				{
					throw new UnsupportedOperationException();
				}
				break;
			}

			// Object variables behave like numeric ones, except that an unset value is written as
			// an empty string.
			case Object:
			{
				if (variableValue == null)
				{
					// Write "" if the value is not set.
					domWriter.addNodeAttribute("value", "");
				}
				else if (variable.getValue() instanceof SzSelections)
				{
					throw new UnsupportedOperationException();
				}
				else if (variableValue instanceof SzSingleValue)
				{
					domWriter.addNodeAttribute("value", ((SzSingleValue) variableValue).getValue().toString());
				}
				else
				{
					throw new UnsupportedOperationException();
				}
				break;
			}

			// Text variables allow only an unset value or a single value; any other selection
			// throws.
			case Text:
			{
				if (variableValue == null || variableValue instanceof SzSingleValue)
				{
					String value = null;
					if (variableValue != null)
						value = ((SzSingleValue) variableValue).getValue().toString();
					// an unset value is written as null, an empty one as empty string
					domWriter.addNodeAttribute("value", value);
				}
				else
				{
					throw new UnsupportedOperationException();
				}
				break;
			}

			// write the value as a child in case of other variables.
			default:
			{
				// Other types write their selection as child nodes through its own visit method;
				// an unset value writes nothing.
				if (variable.getValue() != null)
				{
					variable.getValue().accept(this);
				}
				break;
			}
		}
		domWriter.nodeCompleted();
	}

	@Override
	public void visit(final SzZeroSuppression modelElement)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void visit(final SzDrillDownSortingType drillDownSortingType)
	{
		domWriter.addNodeAttribute("type", drillDownSortingType.getBicsName());
	}

	/**
	 * Adds the drill context as the type attribute of the CHARACTERISTICS node opened in
	 * visit(SzCondition).
	 */
	@Override
	public void visit(final SzDrillContext modelElement)
	{
		domWriter.addNodeAttribute("type", modelElement.getBicsName());
	}

	/**
	 * Sets the zero presentation attribute on the DATA_CELLS node opened in visit(SzQuery).
	 */
	@Override
	public void visit(final SzDisplayZero displayZero)
	{
		domWriter.addNodeAttribute(QvDomConstants.DOM_ATTRIBUTE_ZERO_PRESENTATION, displayZero.getBicsName());
	}

	@Override
	public void visit(final SzSettings modelElement)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void visit(final SzCellSettings modelElement)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Writes a RESULT_SET with its state. Axes and data cells follow only when that state has
	 * data.
	 */
	@Override
	public void visit(final SzResultSet resultSet)
	{
		// With bit 0x40000000 the owning query is written first, as a sibling before RESULT_SET.
		if ((xmlMode & 0x40000000L) > 0)
		{
			if (resultSet.getQuery() != null)
				resultSet.getQuery().accept(this);
		}
		// Result set   		
		domWriter.addNode("RESULT_SET");
		domWriter.addNodeAttribute("state", resultSet.getState().getBicsName());

		// The model state is mapped to ResultSet.State by BICS name to ask whether it has data. A
		// state without data gives RESULT_SET with only its state attribute.
		if (ResultSet.State.get(resultSet.getState().getBicsName()).hasData()) {
			// AXES
			domWriter.addNode(QvDomConstants.DOM_AXES);
			final SzResultSetAxis columnsAxis = resultSet.getColumnsAxis();
			final SzResultSetAxis rowsAxis = resultSet.getRowsAxis();

			// With the swap bit the columns axis goes first, but visit(SzResultSetAxis) then names
			// it as the rows axis. So in both modes the axis named after the rows comes first.
			if ((xmlMode & 0x10000L) > 0)
			{
				columnsAxis.accept(this);
				rowsAxis.accept(this);
			}
			else
			{
				rowsAxis.accept(this);
				columnsAxis.accept(this);
			}
			domWriter.nodeCompleted();

			writeDataCellsStateIntoDom(resultSet);
		}
		domWriter.nodeCompleted();
	}

	/**
	 * Writes one TUPLE: an optional alert level, optional uniform cell properties, then one
	 * ELEMENT per tuple element, each carrying its absolute index.
	 */
	private void writeAxisTupleIntoDom(final SzAxisTuple currentTuple,
			final SzAxisTuple lastTuple) {

		// get the start position of the tuple state
		int startPosition = 0;
		// With bit 0x8000000, elements shared with the previously written tuple are left out.
		// Writing starts one past the index returned by equalsUpToIndex; for example, a return of
		// 1 starts at index 2.
		if ((xmlMode & 0x8000000L) > 0) {
			startPosition = currentTuple.equalsUpToIndex(lastTuple) + 1;
		}

		// TUPLE tag
		domWriter.addNode("TUPLE");

		final SzAlertLevel maxAlertLevel = currentTuple.getMaxAlertLevel();
		// Normal alert levels are left out; only raised levels produce an element.
		if (maxAlertLevel != SzAlertLevel.Normal) {
			domWriter.addElement(QvDomConstants.DOM_ALERT_LEVEL,
					maxAlertLevel.getBicsName());
		}

		// With bit 0x20000000, properties that all cells of the tuple share are written once on
		// the tuple.
		if ((xmlMode & 0x20000000L) > 0) {
			// write the data cell value type shared by the whole tuple
			if (currentTuple.getUniformValueType() != null)
				domWriter.addElement(
						QvDomConstants.DOM_DATA_CELL_VALUE_TYPE,
						currentTuple.getUniformValueType());

			// A negative scaling factor means no uniform factor, so the element is left out.
			if (currentTuple.getUniformScalingFactor() >= 0)
				domWriter.addElement(
						QvDomConstants.DOM_SCALING_FACTOR, currentTuple.getUniformScalingFactor());

			// A shared currency unit is written even when it is null, as an empty element. That
			// keeps "shared and empty" distinct from "not shared", which writes nothing.
			if (currentTuple.hasUniformCurrencyUnit()) {
				if (currentTuple.getUniformCurrencyUnit() == null)
					domWriter.addElement(QvDomConstants.DOM_CURRENCY_UNIT_VALUE, "");
				else
					domWriter.addElement(
							QvDomConstants.DOM_CURRENCY_UNIT_VALUE,
							currentTuple.getUniformCurrencyUnit());
			}
		}

		// for each tuple element write an element tag
		for (int i = startPosition; i < currentTuple.getTupleElements().size(); i++) {
			// The index keeps each element's absolute position, so readers can place elements even
			// when a prefix was left out.
			domWriter.addNode("ELEMENT"); // write an element tag
			domWriter.addNodeAttribute("index", i); // write the index attribute
			currentTuple.getTupleElements().get(i).accept(this);
			domWriter.nodeCompleted();
		}

		domWriter.nodeCompleted(); // close the tuple tag for the tuple
	}

	/**
	 * Writes DATA_CELLS for the whole grid, cell by cell. Bit 0x10000 transposes, bit 0x10000000
	 * skips null cells, and bit 8 keeps only the outer rows and columns of large grids.
	 */
	private void writeDataCellsStateIntoDom(final SzResultSet resultSet) {
		final boolean transposed = ((xmlMode & 0x10000L) > 0);
		final boolean skipNullCells = ((xmlMode & 0x10000000L) > 0);

		// With this bit cleared, display starts as true below and every cell is written.
		final boolean isOptionExtremeCubeSupportEnabled = ((xmlMode & 8L) > 0);

		domWriter.addNode(QvDomConstants.DOM_DATA_CELLS);

		// An empty cell list gives an empty DATA_CELLS node without reading the axis sizes.
		if (!resultSet.getDataCells().isEmpty()) {
			final int numberOfColumns = resultSet.getColumnsAxis().size();
			final int numberOfRows = resultSet.getRowsAxis().size();

			int row = 0, column = 0;
			SzDataCell dataCell;
			// Transposed output walks column by column, so the order matches a grid whose rows and
			// columns are swapped.
			if (transposed) // column wise
			{
				for (column = 0; column < numberOfColumns; ++column) {
					for (row = 0; row < numberOfRows; ++row) {
						boolean display = !isOptionExtremeCubeSupportEnabled;
						if (isOptionExtremeCubeSupportEnabled)// dont show if numberOfRows > 50 & row > 20 & numberOfRows - 1 - row > 20
						{
							// Example: with 100 rows, rows 0 to 20 and 79 to 99 are written, the
							// same rows as the axis tuples. Columns follow the same rule, and a
							// cell is written only if both its row and its column pass.
							display = numberOfRows <= 50 || row <= 20
									|| numberOfRows - 1 - row <= 20;
							display &= (numberOfColumns <= 50)
									|| (column <= 20)
									|| (numberOfColumns - 1 - column <= 20);
						}
						if (display) {
							dataCell = resultSet.getDataCell(column, row);
							// With bit 0x10000000, cells whose value exception type is Null are
							// left out entirely.
							if (!skipNullCells || dataCell.getValueExceptionType() != SzValueExceptionType.Null)
							{
								domWriter.addNode(QvDomConstants.DOM_DATA_CELL);
								// The attributes are swapped to describe the transposed grid. For
								// example, the cell at column 3, row 1 is written with column="1"
								// and row="3".
								domWriter.addNodeAttribute("column", row);
								domWriter.addNodeAttribute("row", column);
								dataCell.accept(this);
								domWriter.nodeCompleted();
							}
						}
					}
				}
			}
			else {
				// Untransposed output walks row by row and writes each cell's own coordinates,
				// using the same display window as the transposed branch.
				for (row = 0; row < numberOfRows; ++row) {
					for (column = 0; column < numberOfColumns; ++column) {
						boolean display = !isOptionExtremeCubeSupportEnabled;
						if (isOptionExtremeCubeSupportEnabled)// dont show if numberOfRows > 50 & row > 20 & numberOfRows - 1 - row > 20
						{
							display = numberOfRows <= 50 || row <= 20
									|| numberOfRows - 1 - row <= 20;
							display &= (numberOfColumns <= 50)
									|| (column <= 20)
									|| (numberOfColumns - 1 - column <= 20);
						}
						if (display) {
							dataCell = resultSet.getDataCell(column, row);
							if (!skipNullCells || dataCell.getValueExceptionType() != SzValueExceptionType.Null)
							{
								domWriter.addNode(QvDomConstants.DOM_DATA_CELL);

								domWriter.addNodeAttribute("column", column);
								domWriter.addNodeAttribute("row", row);

								dataCell.accept(this);
								domWriter.nodeCompleted();
							}
						}
					}
				}
			}
		}
		domWriter.nodeCompleted();
	}

	/**
	 * Adds the value exception type to the DATA_CELL opened by the caller. Only Normal and Zero
	 * cells also write their value, display value, formatted value, precision and alert level.
	 */
	@Override
	public void visit(final SzDataCell dataCell) {
		final SzValueExceptionType exceptionType = dataCell.getValueExceptionType();
		domWriter.addNodeAttribute("type", exceptionType.getBicsName());
		// Other exception types, such as Null, carry only the type attribute.
		if (exceptionType == SzValueExceptionType.Normal
				|| exceptionType == SzValueExceptionType.Zero) {
			final SzValueType valueType = dataCell.getValueType();			
			domWriter.addNode("VALUE");				
			domWriter.addNodeAttribute("type", valueType.getBicsName());	
			domWriter.setNodeValue(dataCell.getValue());
			domWriter.nodeCompleted();

			domWriter.addNode("DISPLAY_VALUE");
			domWriter.addNodeAttribute("type", valueType.getBicsName());		
			domWriter.setNodeValue(dataCell.getDisplayValue());
			domWriter.nodeCompleted();
			
			// The formatted value is written as given, while VALUE and DISPLAY_VALUE also carry
			// the value type as an attribute.
			domWriter.addElement(QvDomConstants.DOM_FORMATTED_VALUE, dataCell.getFormattedValue());
			// the numerical precision is not written for integer, date and timespan values
			if(valueType != SzValueType.Integer &&
					valueType != SzValueType.CalendarDay &&
					valueType != SzValueType.Timespan){

				domWriter.addElement("NUMERICAL_PRECISION", dataCell.getNumericalPrecision());	
			}
			final SzAlertLevel alertLevel = dataCell.getAlertLevel();
			
			// the default alert level is not written
			if ((alertLevel != null) && !(alertLevel == SzAlertLevel.Normal))
			{
				domWriter.addElement(QvDomConstants.DOM_ALERT_LEVEL, alertLevel.getBicsName());
			}
		}
	}

	/**
	 * Writes one AXIS with its TUPLES. Tuples can be filtered out (result tuples, expanded
	 * hierarchy nodes) and, for large axes in extreme-cube mode, limited to the first and last
	 * ones.
	 */
	@Override
	public void visit(final SzResultSetAxis modelElement) {
		final boolean extremeCubeSupport = ((xmlMode & 8L) > 0);
		// With the swap bit, the Rows axis is named Columns and every other axis is named Rows,
		// which matches the data cell transposition.
		final String currentAxisName = ((xmlMode & 0x10000L) > 0) ? ((modelElement.getName() == SzAxisName.Rows) ? SzAxisName.Columns
				.getBicsName() : SzAxisName.Rows.getBicsName())
				: modelElement.getName().getBicsName();

		final boolean skipResults = ((xmlMode & 0x2000000L) > 0);

		final boolean skipExpandedHierarchyNodes = ((xmlMode & 0x4000000L) > 0);

		// In hierarchy display mode, filtering looks at the tuple's focus element and drill state
		// instead of its group level or its elements' drill states.
		final boolean useHierarchyAxisMode = modelElement.isDisplayAsHierarchy();

		domWriter.addNode(QvDomConstants.DOM_AXIS, currentAxisName);
		domWriter.addNode("TUPLES");
		if (!skipResults && !skipExpandedHierarchyNodes) // the size is only written when no tuples are skipped
		{
			domWriter.addNodeAttribute("size", modelElement.size());
		}

		SzAxisTuple lastTuple = null;
		// With skipResults outside hierarchy mode, only tuples at the maximum group level are
		// kept. For example, with levels 0 to 2, tuples at levels 0 and 1 are dropped.
		final int indexLastLevel = modelElement.getMaxGroupLevel();
		for (int posTuple = 0; posTuple <= modelElement.size() - 1; posTuple++) {
			boolean write = true;
			final SzAxisTuple tuple = modelElement.getTuple(posTuple);
			if (tuple.getTupleElements().size() > 0) {
				if (useHierarchyAxisMode) {
					final SzAxisTupleElement tupleElement = tuple.getAxisHierarchyFocusElement();
					final SzDrillState drillState = tuple.getAxisHierarchyDrillState();
					if (skipResults && tupleElement.getCharacteristicMember().getType() == SzMemberType.Result) {
						write = false;
					} else if (skipExpandedHierarchyNodes
							&& (drillState == SzDrillState.Expanded || drillState == SzDrillState.DrillDown)) {
						write = false;
					}
				} else if (skipResults && tuple.getGroupLevel() != indexLastLevel) {
					// Tuples at other group levels are result rows, so they are dropped when
					// results are skipped.
					write = false;
				} else if (skipExpandedHierarchyNodes) {
					final List<SzAxisTupleElement> tupleElements = tuple.getTupleElements();
					for (int i = 0; i < tupleElements.size(); i++) {
						final SzAxisTupleElement tupleElement = tupleElements.get(i);
						if (tupleElement.getDrillState() == SzDrillState.Expanded) {
							write = false;
							break;
						}
					}
				}
			}
			// Tuples with no elements are never filtered out.
			if (write) {
				// for large axes only the first and the last tuples are written
				if (extremeCubeSupport && modelElement.size() > 50) {
					// For an axis larger than 50, only positions 0 to 20 and the last 21 positions
					// are written. For example, with size 100 positions 0–20 and 79–99 are
					// written.
					if (posTuple <= 20 || modelElement.size() - 1 - posTuple <= 20) {
						writeAxisTupleIntoDom(tuple, lastTuple);
					}
				} else {
					writeAxisTupleIntoDom(tuple, lastTuple);
				}
				// lastTuple follows every tuple that passes the filters, including those the
				// extreme-cube window leaves out, and it is the reference for prefix compression
				// in writeAxisTupleIntoDom.
				lastTuple = tuple;
			}
		}
		domWriter.nodeCompleted(); // close the tuples tag
		domWriter.nodeCompleted();
	}

	@Override
	public void visit(final SzAxisTuple singleTuple)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Writes into the ELEMENT opened by writeAxisTupleIntoDom: display level and drill state
	 * first, then the characteristic member through its own visit method.
	 */
	@Override
	public void visit(final SzAxisTupleElement axisTupleElement)
	{
		domWriter.addElement("DISPLAY_LEVEL", axisTupleElement.getDisplayLevel());
		domWriter.addElement(QvDomConstants.DOM_DRILL_STATE, axisTupleElement.getDrillState().getBicsName());
		axisTupleElement.getCharacteristicMember().accept(this);
	}

	@Override
	public void visit(final SzAggregation modelElement)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Adds only the type attribute. The sorting's element list is read directly by
	 * visit(SzSelectionObject) to order the selection space.
	 */
	@Override
	public void visit(final SzDefaultSorting sorting)
	{
		domWriter.addNodeAttribute("type", SzDrillDownSortingType.Default.getBicsName());
	}
}
