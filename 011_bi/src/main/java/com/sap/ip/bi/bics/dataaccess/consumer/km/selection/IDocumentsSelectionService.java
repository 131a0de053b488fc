package com.sap.ip.bi.bics.dataaccess.consumer.km.selection;

import com.sap.ip.bi.base.application.base.EventTypes;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentType;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IMetaObject;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.impl.DocumentsSelectionServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.ISourceConfiguration;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.km.base.BIKmBaseException;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * The documents selection service provides the document selection for
 * SRs, SCs or MOs.
 * Functions required by the document UI elements can be accessed through the
 * document selection service.
 */
public interface IDocumentsSelectionService extends ISystemService, IEventSource
{

	/**
	 * @category Ordinary Service Type constant
	 */
	ServiceType<IDocumentsSelectionServiceDescription, IDocumentsSelectionService> SERVICE_TYPE = ServiceType
			.create("BICS_DOCUMENT_SELECTION", IDocumentsSelectionService.class,
					IDocumentsSelectionServiceDescription.class,
					DocumentsSelectionServiceDescription.class);

	/**
	 * Event type actually internal but required to be non private.
	 */
	EventType DOCUMENTS_CHANGED = EventTypes.STATE_CHANGED
			.createChild("km.DOCUMENTS_CHANGED");

	/**
	 * Event type <code>DOCUMENTS_CONTENT_CHANGED</code> representing selection
	 * change in content of discovered documents
	 */
	EventType DOCUMENTS_CONTENT_CHANGED = DOCUMENTS_CHANGED
			.createChild("km.DOCUMENTS_CONTENT_CHANGED");

	/**
	 * Event type <code>DOCUMENTS_NEW_OR_DELETED</code> representing selection
	 * change due to newly created or deleted documents.
	 */
	EventType DOCUMENTS_NEW_OR_DELETED = DOCUMENTS_CHANGED
			.createChild("km.DOCUMENTS_NEW_OR_DELETED");

	/**
	 * return list of documents assigned to given IDocumentEnabled object of a
	 * specified {@code IDocumentType IDocumentType}. If the
	 * {@code IDocumentType IDocumentType} is not set a list of all found
	 * documents of all different document types is returned.
	 * 
	 * @param object
	 *            IDocumentsEnabled object on which assigment is to be queried
	 * 
	 * @param type
	 *            if null documents of all document type are returned.
	 * 
	 * @return List of IDocument objects.
	 * 
	 * @throws BIKmBaseException
	 */
	IBIResourceList getDocuments(
			IDocumentsEnabled object, IDocumentType type)
			throws BIKmBaseException;

	/**
	 * Get the selection for given
	 * {@code IDocumentsEnabled IDocumentsEnabled} object.
	 * 
	 * @param object
	 *            IDocumentsEnabled
	 * @return ISelection of the object.
	 * @throws BIKmBaseException
	 */
	ISelection getSelection(IDocumentsEnabled object)
			throws BIKmBaseException;

	/**
	 * Return all cells which have
	 * documents assigned and match the document filter settings, restricted to
	 * the cells specified by <code>view</code> and <code>cellsSet</code>.
	 * 
	 * @param view
	 * @param cellsSet
	 *            a set of <code>IRsDataCell</code>. Can be represented by a set
	 *            of cells or null to include all cells from IQueryView's
	 *            ResultSet.
	 * 
	 * @return cells with documents
	 */
	Set getCellsWithDocuments(IQueryView view, Set cellsSet)
			throws BIKmBaseException;

	/**
	 * Return all cells which have
	 * documents assigned and match the document filter settings.
	 * 
	 * @param queryView
	 * 
	 * @return cells with documents
	 */
	Set<IRsDataCell> getCellsWithDocuments(IQueryView queryView)
			throws BIKmBaseException;

	/**
	 * Returns the documents (not the subrelated content) for given query view.
	 * 
	 * @param queryView
	 * @return IBIResourcelist
	 */
	IBIResourceList getQueryViewDocuments(IQueryView queryView)
			throws BIKmBaseException;

	/**
	 * Return all documents for a specific cell.
	 * 
	 * @param dataCell
	 *            data cell
	 * @return IBIResourceList of the cell
	 * @throws BIKmBaseException
	 */
	IBIResourceList getDocuments(IRsDataCell dataCell)
			throws BIKmBaseException;

	/**
	 * Returns a container with the documents found for passed members.
	 * 
	 * @param members
	 *            List of IMemberSelection(s)
	 * 
	 * @param docType
	 *            docType null results in all document types.
	 * 
	 * @return IDocumentContainer holding the resources found for passed
	 *         members.
	 * @throws BIKmBaseException
	 */
	IDocumentContainer getMemberDocuments(
			Collection members, IDocumentType docType)
			throws BIKmBaseException;

	/**
	 * 
	 * Returns all IDocuments assigned to given member for given (possibly null)
	 * document type.
	 * @param member
	 *            member that must provide characteristic and name
	 * @param type
	 *            if null all kinds of document types are returned
	 * @return IBIResourcelist
	 * @throws BIKmBaseException
	 */
	IBIResourceList getCharacteristicMemberDocuments(
			ICharacteristicMember member, IDocumentType type)
			throws BIKmBaseException;

	/**
	 * 
	 * Returns the InfoObject member for the given query view and characteristic.
	 * 
	 * @param viewInterface
	 *            IQueryView
	 * @param ch
	 *            Characteristic
	 * 
	 * @return the InfoObject member
	 * @throws BIKmBaseException
	 */
	ICharacteristicMember getInfoObjectMember(
			IQueryView viewInterface, ICharacteristic ch)
			throws BIKmBaseException;

	/**
	 * Get a list of IBIResources from documents assigned to given meta object.
	 * 
	 * @param metaObject
	 *            IMetaObject
	 * 
	 * @param docType
	 *            if null all kinds of document types are returned
	 * 
	 * @return IBIResourcelist
	 * @throws BIKmBaseException
	 */
	IBIResourceList getMetaDocuments(
			IMetaObject metaObject, IDocumentType docType)
			throws BIKmBaseException;

	/**
	 * Returns the source configuration configured at this module.
	 * 
	 * @return ISourceConfiguration.
	 */
	ISourceConfiguration getSourceConfiguration();

	/**
	 * Members keyed by String, with each value a list of unspecified element type. The concrete
	 * HashMap type ties callers and implementations to that class.
	 */
	HashMap<String, List<?>> getAllMembers();

	/**
	 * Replaces the member map that getAllMembers() returns.
	 */
	void setAllMembers(
			HashMap<String, List<?>> allMembers);

	/**
	 * 
	 * @param cell
	 * @return true if documents exist for the cell
	 * @throws BIKmBaseException
	 */
	public boolean hasDocuments(IRsDataCell cell)
			throws BIKmBaseException;

	/**
	 * Fires an event from this service, which is an IEventSource. The document event types
	 * declared above are children of DOCUMENTS_CHANGED, which in turn is a child of STATE_CHANGED.
	 */
	void raiseEvent(
			EventType eventType);

	/**
	 * Same as raiseEvent(EventType), but carries an extra user object along with the event.
	 */
	void raiseEvent(
			EventType eventType, Object userObject);

	/**
	 * The selector this service works with; the service description has a setter and getter of the
	 * same type.
	 */
	ISelector getSelector();

}
