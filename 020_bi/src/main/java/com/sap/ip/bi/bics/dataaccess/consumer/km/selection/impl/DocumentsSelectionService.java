package com.sap.ip.bi.bics.dataaccess.consumer.km.selection.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSourceHelperBase;
import com.sap.ip.bi.base.event.impl.EventSourceHelperStandalone;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentType;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IMetaObject;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.ISourceConfiguration;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.NotSupportedException;
import com.sap.ip.bi.km.common.selection.DocumentSelectionCellUtility;
import com.sap.ip.bi.km.common.selection.DocumentSelector;
import com.sap.ip.bi.km.common.selection.DocumentSelectorResultSet;
import com.sap.ip.bi.km.common.selection.SelectionMaster;
import com.sap.ip.bi.km.common.selection.SelectionMeta;
import com.sap.ip.bi.km.common.selection.SelectionQueryView;
import com.sap.ip.bi.km.service.ep.IKmEpService;
import com.sap.ip.bi.km.service.ep.IKmEpServiceDescription;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The documents selection service of a system: answers the document questions of a selector, its
 * query views and their result-set cells from the document sources of the system, which the
 * knowledge-management service of the portal (IKmEpService) holds. Without that service there is
 * no document selection.
 */
public class DocumentsSelectionService extends BaseSystemService<IDocumentsSelectionService> implements IDocumentsSelectionService
{
	private IKmEpService kmEpService;

	private IEventSourceHelperBase eventSourceHelper;

	private HashMap<String, List<?>> allMembers = new HashMap<String, List<?>>();

	/**
	 * One result-set selector per query view, so its per-cell caches live as long as the view.
	 */
	private final Map<IQueryView, DocumentSelectorResultSet> resultSetSelectors = new HashMap<IQueryView, DocumentSelectorResultSet>();

	@Override
	public boolean isApplicable()
	{
		if (kmEpService == null)
		{
			IKmEpServiceDescription description = IKmEpService.SERVICE_TYPE.createServiceDescription(getSessionAnchor());
			kmEpService = description.createService(getApplication(), this);
		}
		return kmEpService != null;
	}

	@Override
	public void initialization()
	{
	}

	@Override
	public boolean isShareable()
	{
		return false;
	}

	/**
	 * The knowledge-management service of the portal is the source configuration of this system.
	 */
	public ISourceConfiguration getSourceConfiguration()
	{
		return (ISourceConfiguration) kmEpService;
	}

	public ISelector getSelector()
	{
		return ((IDocumentsSelectionServiceDescription) getServiceDescription()).getSelector();
	}

	private DocumentSelectorResultSet getResultSetSelector(IQueryView queryView)
	{
		DocumentSelectorResultSet selector = resultSetSelectors.get(queryView);
		if (selector == null)
		{
			selector = new DocumentSelectorResultSet(new SelectionQueryView(null, getSourceConfiguration(), queryView), getSourceConfiguration(), queryView, this);
			resultSetSelectors.put(queryView, selector);
		}
		return selector;
	}

	public ISelection getSelection(IDocumentsEnabled object) throws BIKmBaseException
	{
		if (object instanceof IRsDataCell)
		{
			IRsDataCell cell = (IRsDataCell) object;
			return DocumentSelectionCellUtility.getInstance(cell.getQueryView()).cellToDocumentSelection(cell, getSourceConfiguration(), null);
		}
		if (object instanceof IQueryView)
		{
			return new SelectionQueryView(null, getSourceConfiguration(), (IQueryView) object);
		}
		if (object instanceof ICharacteristicMember)
		{
			return new SelectionMaster(null, getSourceConfiguration(), (ICharacteristicMember) object);
		}
		if (object instanceof IMetaObject)
		{
			return new SelectionMeta(null, getSourceConfiguration(), ((IMetaObject) object).getType(), ((IMetaObject) object).getName());
		}
		throw new NotSupportedException(object.getClass().getName());
	}

	public IBIResourceList getDocuments(IDocumentsEnabled object, IDocumentType type) throws BIKmBaseException
	{
		if (object instanceof IRsDataCell && type == null)
		{
			return getDocuments((IRsDataCell) object);
		}
		ISelection selection = getSelection(object);
		if (type != null)
		{
			selection.setDocumentType(type);
		}
		return new DocumentSelector((IApplication) getApplication(), selection, getSourceConfiguration(), this).getDocumentList();
	}

	public IBIResourceList getDocuments(IRsDataCell dataCell) throws BIKmBaseException
	{
		return getResultSetSelector(dataCell.getQueryView()).getDocuments(dataCell);
	}

	public boolean hasDocuments(IRsDataCell cell) throws BIKmBaseException
	{
		return getResultSetSelector(cell.getQueryView()).hasDocuments(cell);
	}

	public Set getCellsWithDocuments(IQueryView view, Set cellsSet) throws BIKmBaseException
	{
		return getResultSetSelector(view).getCellsWithDocuments(cellsSet == null ? view.getResultSet().getDataCellsIterator() : cellsSet.iterator());
	}

	public Set<IRsDataCell> getCellsWithDocuments(IQueryView queryView) throws BIKmBaseException
	{
		return getCellsWithDocuments(queryView, null);
	}

	public IBIResourceList getQueryViewDocuments(IQueryView queryView) throws BIKmBaseException
	{
		return getDocuments(queryView, null);
	}

	public IDocumentContainer getMemberDocuments(Collection members, IDocumentType docType) throws BIKmBaseException
	{
		throw new NotSupportedException("getMemberDocuments");
	}

	public IBIResourceList getCharacteristicMemberDocuments(ICharacteristicMember member, IDocumentType type) throws BIKmBaseException
	{
		return getDocuments(member, type);
	}

	public ICharacteristicMember getInfoObjectMember(IQueryView viewInterface, ICharacteristic ch) throws BIKmBaseException
	{
		throw new NotSupportedException("getInfoObjectMember");
	}

	public IBIResourceList getMetaDocuments(IMetaObject metaObject, IDocumentType docType) throws BIKmBaseException
	{
		return getDocuments(metaObject, docType);
	}

	public HashMap<String, List<?>> getAllMembers()
	{
		return allMembers;
	}

	public void setAllMembers(HashMap<String, List<?>> allMembers)
	{
		this.allMembers = allMembers;
	}

	private IEventSourceHelperBase getEventSourceHelper()
	{
		if (eventSourceHelper == null)
		{
			eventSourceHelper = EventSourceHelperStandalone.createEventSourceHelper(getSessionAnchor(), this);
		}
		return eventSourceHelper;
	}

	public void raiseEvent(EventType eventType)
	{
		getEventSourceHelper().raiseEvent(eventType);
	}

	public void raiseEvent(EventType eventType, Object userObject)
	{
		getEventSourceHelper().raiseEvent(eventType, userObject);
	}

	public void registerEventListener(EventType eventType, IEventListener listener)
	{
		getEventSourceHelper().registerEventListener(eventType, listener);
	}

	public void unregisterEventListener(EventType eventType, IEventListener listener)
	{
		getEventSourceHelper().unregisterEventListener(eventType, listener);
	}

	public EventRegistrationEnumeration getEventRegistrations()
	{
		return getEventSourceHelper().getEventRegistrations();
	}
}
