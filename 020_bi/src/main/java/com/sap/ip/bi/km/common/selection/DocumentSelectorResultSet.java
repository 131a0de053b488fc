/*
 * Works out which documents belong to each result-set data cell of a query view and caches the
 * answer per cell. getDocuments reads documents from every configured source, merges them, narrows
 * a copy to the cell, and drops documents whose assignments do not match the cell's row and column
 * tuples; hasDocuments and getCellsWithDocuments are built on it. When the version is 1,
 * hasDocuments instead uses an older path in which readQvDocuments maps each document to its data
 * cells once. The cell cache, that mapping, the held list and the cell utility are all shared
 * state, and refesh clears or rebuilds them so the next call starts over.
 */
package com.sap.ip.bi.km.common.selection;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.service.platform.PlatformService;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResource;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceListItem;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocument;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentType;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignmentMulti;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.ICharacteristicAssignment;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IQuery;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentQueryProperties;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentQueryResult;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionMulti;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionMultiCatesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.IDocumentSource;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.ISourceConfiguration;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bundle.bics.km.Registrator;
import com.sap.ip.bi.km.api.source.IBiKmItem;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.DocumentClass;
import com.sap.ip.bi.km.bics.KmUtilities;
import com.sap.ip.bi.km.common.DocumentType;
import com.sap.ip.bi.km.common.SortedBIResourceList;
import com.sap.ip.bi.km.common.cache.DocSelectionCache;
import com.sap.ip.bi.km.common.metadata.Keyfigure;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DocumentSelectorResultSet extends DocumentSelector
{
	/**
	 * Per-cell result cache, created on first use with room for 1000 entries and set to null again
	 * by refesh.
	 */
	private Map<IRsDataCell, IBIResourceList> qvCellDocumentsMap;
	private final IQueryView queryView;
	/**
	 * Merged list read once for the whole selection in check mode and reused as the unfiltered
	 * base for each later cell until refesh.
	 */
	private IBIResourceList listToHold;
	/**
	 * A value of 1 sends hasDocuments down the older path; any other value is passed to
	 * getDocuments as the check mode.
	 */
	protected int cacheModeForHasDocuments;
	private DocumentSelectionCellUtility cellUtility;

	public DocumentSelectorResultSet(ISelectionQueryView selectionQueryView, ISourceConfiguration sourceConfiguration, IQueryView queryView,
			IDocumentsSelectionService documentService)
	{
		super(queryView.getApplication(), selectionQueryView, sourceConfiguration, documentService);
		this.queryView = queryView;
		this.queryView.getSelectionState().registerEventListener(EventTypes.STATE_CHANGED, this);
		this.queryView.registerEventListener(EventTypes.RESULT_SET_CHANGED, this);
		
		cellUtility = DocumentSelectionCellUtility.getInstance(getQueryView());
		// The application property defaults to 1, and a positive version from the service
		// description overrides it; for example, property 1 and service version 2 give 2.
		int serviceVersion = getApplication().getProperties().getIntegerValue(
				Registrator.PROPERTY_DOCUMENT_SERVICE_VERSION, 1);
		int serviceVersionLocal = ((IDocumentsSelectionServiceDescription) documentService.getServiceDescription()).getServiceVersion();
		if (serviceVersionLocal > 0) {
			serviceVersion = serviceVersionLocal;
		}
		this.cacheModeForHasDocuments = serviceVersion;
	}

	public IBIResourceList getDocuments(IRsDataCell rsDataCell) throws BIKmBaseException
	{
		return getDocuments(rsDataCell, 0);
	}

	/**
	 * With check mode 0, each source is queried with the cell's own selection; above 0, the whole
	 * selection is read once and then narrowed to the cell.
	 */
	private IBIResourceList getDocuments(IRsDataCell rsDataCell, int hasCheckMode) throws BIKmBaseException
	{
		if (qvCellDocumentsMap == null)
			qvCellDocumentsMap = new HashMap<IRsDataCell, IBIResourceList>(1000);
		// A cached list is returned as the same instance without filtering it again.
		IBIResourceList qvCellDocuments = qvCellDocumentsMap.get(rsDataCell);
        if(qvCellDocuments != null)
        {
            return qvCellDocuments;
        }

		int cacheMode = DocSelectionCache.checkCacheMode(this.queryView.getApplication());
		// When the cache mode is below 1, the per-cell reading path is forced.
		if (cacheMode < 1) {
			hasCheckMode = 0;
		}
		qvCellDocuments = new SortedBIResourceList();
		List<ICartesianProduct> unexactBicsSelection = new ArrayList<ICartesianProduct>();
		ISelectionMulti rsCellSelection = cellUtility.cellToDocumentSelection(rsDataCell, this.getSourceConfiguration(), unexactBicsSelection);
		// A cell with no document selection gets an empty list, which is not cached, so later
		// calls compute it again.
		if (rsCellSelection == null) {
			return qvCellDocuments;
		}
		IBIResourceList list = null;
		if ((hasCheckMode > 0) && (this.listToHold != null)) {
			qvCellDocuments = this.listToHold;
		} else {
			for( Iterator iter = this.sourceConfiguration.getDocumentSources(this.selection.getDocumentClass()).iterator(); iter.hasNext();)
			{
				IBiKmItem item = (IBiKmItem) iter.next();
				list = null;
				if (hasCheckMode > 0)
					list = this.readDocumentsFromSource(item.getDocumentSource(), this.selection, (hasCheckMode > 0) );
				else {
					list = this.readDocumentsFromSource(item.getDocumentSource(), rsCellSelection, (hasCheckMode > 0));
				}
				// Each source's list is merged into one sorted list.
				qvCellDocuments.merge(list, true);
			}
			// Only the first read in check mode is kept, so later cells skip the source queries.
			if ((hasCheckMode > 0) && (this.listToHold == null)) {
				this.listToHold = qvCellDocuments;
			}
		}
		if (hasCheckMode > 0)
		{
			if (qvCellDocuments.size() > 0)
			{
				IStatisticEvent statEvent = getApplication().getStatisticManager().startProfilingEvent("Document Filter");

				unexactBicsSelection = new ArrayList<ICartesianProduct>();
				rsCellSelection = cellUtility.cellToDocumentSelection(rsDataCell, this.getSourceConfiguration(), unexactBicsSelection);

				// The filtering works on a copy, so the held list stays whole for other cells.
				IBIResourceList copiedList = qvCellDocuments.copy();
				this.postProcessForList(rsCellSelection, copiedList);
				this.filterOutUnexactSelections(rsDataCell, copiedList, unexactBicsSelection);

				getApplication().getStatisticManager().endEvent(statEvent);

				// With cache mode 0 or below, the result is returned without being stored, so
				// every call reads again.
				if (cacheMode <= 0) {
					return copiedList;
				}
				qvCellDocumentsMap.put(rsDataCell, copiedList);
			} else {
				// An empty list is cached so the cell is not read again.
				qvCellDocumentsMap.put(rsDataCell, new SortedBIResourceList());
			}
		} else {
			IBIResourceList copiedList = qvCellDocuments.copy();
			this.filterOutUnexactSelections(rsDataCell, copiedList, unexactBicsSelection);
			if (cacheMode <= 0) {
				return copiedList;
			}
			qvCellDocumentsMap.put(rsDataCell, copiedList);
		}
		// Falls back to a new empty list if the map has no entry for the cell.
		IBIResourceList ibiResourceList = qvCellDocumentsMap.get(rsDataCell);
		if(ibiResourceList == null)
        {
            ibiResourceList = new SortedBIResourceList();
        }
		return ibiResourceList;
	}

	/**
	 * Removes documents that are not contained in the first unexact cartesian product or that do
	 * not fit the cell's row or column tuple; it does nothing when either the list or the unexact
	 * products are empty.
	 */
	private void filterOutUnexactSelections(IRsDataCell rsDataCell, IBIResourceList qvCellDocuments, List<ICartesianProduct> unexactBicsSelection)
	{
		if (qvCellDocuments.size() <= 0) {
			return;
		}

		if (unexactBicsSelection.size() <= 0) {
			return;
		}

		ISelection effectiveSelection = KmUtilities.getEffectiveSelection(getQueryView());

		// The key figure collection stays empty, so the product is built without key figures.
		Collection<Keyfigure> keyFigures = new ArrayList<Keyfigure>();
		ICartesianProduct cartesianProduct = unexactBicsSelection.get(0);
		SelectionMultiCatesianProduct documentSelection = (SelectionMultiCatesianProduct) this.createSelectionMultiCatesianProduct(keyFigures,
				cartesianProduct);

		Iterator<IBIResourceListItem> documentsIterator = qvCellDocuments.iterator();
		while (documentsIterator.hasNext())
		{
			IBIResourceListItem listItem = documentsIterator.next();
			IBIResource document = listItem.getResource();
			// Resources that are not IDocument keep a default DocumentType for the containment
			// check.
			IDocumentType documentType = new DocumentType();
			if ((document instanceof IDocument)) {
				documentType = ((IDocument) document).getDocumentType();
			}
			if (!documentSelection.unexactIsContained(document.getAssignment(), documentType)) {
				documentsIterator.remove();
				continue;
			}
			if (!this.documentFitsAxisTuple(document, rsDataCell, Axis.ROWS, effectiveSelection)) {
				documentsIterator.remove();
				continue;
			}
			if (!this.documentFitsAxisTuple(document, rsDataCell, Axis.COLUMNS, effectiveSelection)) {
				documentsIterator.remove();
			}
		}
	}

	/**
	 * Fills the cache through getDocuments in mode 0, then reports every cached cell with a
	 * non-empty list, which can include cells cached by earlier calls. When the cache mode is
	 * below 1 nothing is stored, so only cells cached earlier can appear.
	 */
	public Set<IRsDataCell> getCellsWithDocuments(Iterator rsDataCelliterator) throws BIKmBaseException
	{
		Set<IRsDataCell> cellsWithDocuments = new HashSet<IRsDataCell>();
		while (rsDataCelliterator.hasNext())
		{
			IRsDataCell rsDataCell = (IRsDataCell) rsDataCelliterator.next();
			getDocuments(rsDataCell);
		}
		if (qvCellDocumentsMap == null) {
			return cellsWithDocuments;
		}
		for (IRsDataCell iRsDataCell : qvCellDocumentsMap.keySet())
		{
			IBIResourceList ibiResourceList = qvCellDocumentsMap.get(iRsDataCell);
			if (ibiResourceList.size() > 0)
			{
				cellsWithDocuments.add(iRsDataCell);
			}
		}
		return cellsWithDocuments;
	}
	
	public boolean hasDocuments(IRsDataCell rsDataCell) throws BIKmBaseException
	{
		if (cacheModeForHasDocuments == 1) {
			return this.hasDocumentsOld(rsDataCell);
		}
		IBIResourceList documents = this.getDocuments(rsDataCell, this.cacheModeForHasDocuments);
		boolean hasDocuments = documents.size() > 0;

		return hasDocuments;
	}

	/**
	 * Maps each document to the query view data cells its multi-assignment covers; it is built
	 * once by readQvDocuments and set to null by refesh.
	 */
	private Map<IBIResource, Set<IQvDataCell>> qvDocuments = null;

	/**
	 * Returns true as soon as one document's cell set contains this cell's data cell and the
	 * document fits both the row and the column tuple.
	 */
	private boolean hasDocumentsOld(IRsDataCell rsDataCell)
	{
		readQvDocuments(getDocumentService());
		Iterator<Map.Entry<IBIResource, Set<IQvDataCell>>> documentIterator = qvDocuments.entrySet().iterator();
		boolean hasDocuments = false;
		while (documentIterator.hasNext())
		{
			Map.Entry<IBIResource, Set<IQvDataCell>> documentEntry = documentIterator.next();
			Set<IQvDataCell> qvCells = documentEntry.getValue();
			if ((qvCells.contains(rsDataCell.getDataCell())) && (documentFitsAxisTuple(documentEntry.getKey(), rsDataCell, Axis.ROWS, KmUtilities.getEffectiveSelection(rsDataCell.getQueryView()))) && (documentFitsAxisTuple(documentEntry.getKey(), rsDataCell, Axis.COLUMNS, KmUtilities.getEffectiveSelection(rsDataCell.getQueryView())))) 
			{
				hasDocuments = true;
				break;
			}
		}
		return hasDocuments;
	}

	/**
	 * Ensures the three listeners are registered by the first read only, even though refesh later
	 * makes the mapping be rebuilt.
	 */
	private boolean notYetRegistered = true;


	/**
	 * Returns at once if the mapping already exists. Otherwise it queries every source with the
	 * whole selection and records only documents with a MULTI assignment that covers at least one
	 * data cell.
	 */
	private void readQvDocuments(IDocumentsSelectionService documentService) throws BIKmBaseException
	{
		if (qvDocuments != null)
		{
			return;
		}
		IStatisticEvent statEvent = getApplication().getStatisticManager().startProfilingEvent("Document readQvDocuments (initialization)");

		IQueryView queryView = ((ISelectionQueryView) selection).getQueryView();

		if (notYetRegistered)
		{
			notYetRegistered = false;
			documentService.registerEventListener(IDocumentsSelectionService.DOCUMENTS_NEW_OR_DELETED, this);
			queryView.getSelectionState().registerEventListener(EventTypes.STATE_CHANGED, this);
			queryView.registerEventListener(EventTypes.RESULT_SET_CHANGED, this);
		}

		qvDocuments = new HashMap<IBIResource, Set<IQvDataCell>>();
		// On any platform other than "NW", the map stays empty, so hasDocumentsOld answers false
		// for every cell.
		if (!PlatformService.getInstance().getPlatform().equals("NW")) {
			return;
		}
		
		Iterator iterSources = sourceConfiguration.getDocumentSources(selection.getDocumentClass()).iterator();
		while (iterSources.hasNext())
		{
			IBiKmItem item = (IBiKmItem) iterSources.next();
			IDocumentSource documentSource = item.getDocumentSource();
			IDocumentQueryProperties documentQueryProperties = documentSource.getDocumentQueryProperties(selection);
			IDocumentQueryResult result = documentSource.getDocumentQueryResult(documentQueryProperties, selection);
			IBIResourceList list = result.getResourceList();

			Iterator<IBIResourceListItem> iterDocuments = list.iterator();
			while (iterDocuments.hasNext())
			{
				IBIResourceListItem listItem = iterDocuments.next();
				IBIResource document = listItem.getResource();
				IAssignmentMulti assignmentMulti = null;
				if (document.getAssignment().getDocumentClass() == DocumentClass.MULTI)
				{
					assignmentMulti = (IAssignmentMulti) document.getAssignment();
					// Property defaulting to false, passed to the cell utility as its optimisation
					// flag.
					boolean useOptimization = this.queryView.getApplication().getProperties().getBooleanValue(ApplicationProperties.PROPERTY_RS_BEX_ODOC_SKIP_ISEXACT, false); 
					Set<IQvDataCell> cells = cellUtility.getQviewDataCells(assignmentMulti, documentQueryProperties, true, useOptimization);
					if (!cells.isEmpty())
						qvDocuments.put(document, cells);
				}
			}
		}
		getApplication().getStatisticManager().endEvent(statEvent);
	}

	/**
	 * Resets every cache, and rebuilds the cell utility for the current query view so the next
	 * request reads fresh data.
	 */
	@Override
	protected void refesh()
	{
		super.refesh();
		this.qvCellDocumentsMap = null;
		this.qvDocuments = null;
		this.cellUtility = DocumentSelectionCellUtility.getInstance(getQueryView());
		this.listToHold = null;
	}

	/**
	 * A missing tuple fits, and a data-entry-enabled element rejects the document. For each
	 * document-relevant characteristic, the document's assignment must contain the member. A
	 * result-like member is skipped when the cell's selection or the effective selection restricts
	 * that characteristic as a document space dimension.
	 */
	private boolean documentFitsAxisTuple(IBIResource document, IRsDataCell rsDataCell, Axis axis, ISelection effectiveSelection) throws BIKmBaseException
	{
		IRsAxisTuple axisTuple = rsDataCell.getAxisTuple(axis);
		if (axisTuple == null) {
			return true;
		}
		Iterator iter = axisTuple.getElements().unmodifiableIterator();
		// The cast requires every document checked here to carry an IAssignmentMulti.
		IAssignmentMulti assignmentMulti = (IAssignmentMulti) document.getAssignment();
		while (iter.hasNext())
		{
			IRsAxisTupleElement axisTupleElement = (IRsAxisTupleElement) iter.next();
			IQvCharacteristicMember charMember = axisTupleElement.getCharacteristicMember();
			if (axisTupleElement.isDataEntryEnabled())
			{
				return false;
			}
			ICharacteristic characteristic = charMember.getCharacteristic();
			if (!KmUtilities.isCharaceristicDocumentRelevant(characteristic)) {
				continue;
			}
			if (KmUtilities.isMemberResultLike(charMember))
			{
				if (rsDataCell.getDataCell().hasSelection())
				{
					ICartesianProduct cartesianProduct = rsDataCell.getDataCell().getSelection().getCartesianProductShell();
					IComponentList componentList = cartesianProduct.getMemberSelection(characteristic);
					if ((componentList != null) && (KmUtilities.countsAsDocumentSpaceDimension(componentList))) {
						continue;
					}
				}
				if (effectiveSelection != null)
				{
					ICartesianProduct cartesianProduct = effectiveSelection.getCartesianProduct();
					IComponentList componentList = cartesianProduct.getMemberSelection(characteristic);
					if ((componentList != null) && (KmUtilities.countsAsDocumentSpaceDimension(componentList))) {
						continue;
					}
				}
			}
			ICharacteristicAssignment charAssignment = assignmentMulti.getCharacteristicAssignment(characteristic.getName());
			// A missing assignment is tolerated only for a result-like member when document links
			// on result members are supported.
			if (charAssignment == null)
			{
				if ((KmUtilities.isMemberResultLike(charMember)) && (KmUtilities.isDocLinksOnResultMembersSupported(axisTuple.getQueryView()))) {
					continue;
				}
				return false;
			}
			// A result-like member that has an assignment is rejected when document links on
			// result members are not supported.
			if ((KmUtilities.isMemberResultLike(charMember)) && (!KmUtilities.isDocLinksOnResultMembersSupported(axisTuple.getQueryView()))) {
				return false;
			}
			if (!charAssignment.contains(charMember)) {
				return false;
			}
			
		}
		return true;
	}

	/**
	 * Builds the containment checker from the query view selection's source configuration, info
	 * provider and query, passing null for the second argument.
	 */
	private ISelectionMultiCatesianProduct createSelectionMultiCatesianProduct(Collection<Keyfigure> keyFigures, ICartesianProduct cartesianProduct)
	{
		ISelectionQueryView selectionQueryView = (ISelectionQueryView) selection;
		ISourceConfiguration sourceConfiguration = selectionQueryView.getSourceConfiguration();
		IInfoProvider infoProvider = selectionQueryView.getInfoProvider();
		IQuery query = selectionQueryView.getQuery();
		return new SelectionMultiCatesianProduct(selectionQueryView.getQueryView(), null, sourceConfiguration, infoProvider, query, keyFigures,
				cartesianProduct);
	}

	public IQueryView getQueryView()
	{
		return queryView;
	}
}
