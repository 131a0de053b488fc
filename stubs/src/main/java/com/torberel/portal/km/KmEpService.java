/*
 * Stand-in for the portal's knowledge-management service of the BI documents (IKmEpService), the
 * portal side that no registry serves. Created by the documents selection service of a system, it
 * is that system's source configuration: one document folder per system in the repository of
 * KmRepositoryService. saveDocument keeps a document with the assignment of the selection of the
 * object it is saved for and tells the selection service's listeners (documents new or deleted, and
 * documents changed for that object, which the query view passes on to its cells); the folder
 * answers a query with the documents of its system and document class, which the selection then
 * narrows (the query is never exact).
 */
package com.torberel.portal.km;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.service.base.BaseService;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocument;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentType;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignment;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentQueryProperties;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentQueryResult;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionMulti;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.IDocumentSource;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.ISourceConfiguration;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.SourceCapability;
import com.sap.ip.bi.km.api.source.IBiKmItem;
import com.sap.ip.bi.km.api.source.IBiKmProperty;
import com.sap.ip.bi.km.api.source.IBiKmPropertyName;
import com.sap.ip.bi.km.api.source.IBiKmResource;
import com.sap.ip.bi.km.api.source.IWCMDocument;
import com.sap.ip.bi.km.base.DocumentClass;
import com.sap.ip.bi.km.base.NotSupportedException;
import com.sap.ip.bi.km.common.BIResourceList;
import com.sap.ip.bi.km.common.DocumentType;
import com.sap.ip.bi.km.common.selection.DocumentQueryResult;
import com.sap.ip.bi.km.service.ep.IKmEpService;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class KmEpService extends BaseService<IKmEpService> implements IKmEpService, ISourceConfiguration {

	/** A document of the repository with the assignment it was saved with. */
	public static class Document implements IDocument {
		private final String name;
		private final byte[] content;
		private final IAssignment assignment;
		private final Folder folder;
		private final Date createdOn = new Date();
		private final String createdBy;

		Document(String name, byte[] content, IAssignment assignment, Folder folder, String createdBy) {
			this.name = name;
			this.content = content;
			this.assignment = assignment;
			this.folder = folder;
			this.createdBy = createdBy;
		}

		public String getName() { return name; }

		public String getDescription() { return name; }

		public IAssignment getAssignment() { return assignment; }

		public String getUrl() throws NotSupportedException { throw new NotSupportedException("no web access to the repository"); }

		public String getFeatures() throws NotSupportedException { throw new NotSupportedException("no web access to the repository"); }

		public boolean isKMResource() { return true; }

		public List getSupportedFunctions() { return Collections.EMPTY_LIST; }

		public InputStream getContent() { return new ByteArrayInputStream(content); }

		public String getContentType() { return URLConnection.guessContentTypeFromName(name); }

		public String getRid() { return "/documents/" + assignment.getSystemAlias() + "/" + name; }

		public IDocumentSource getDocumentSource() { return folder; }

		public IDocumentType getDocumentType() { return new DocumentType(); }

		public Date getCreatedOn() { return createdOn; }

		/**
		 * The document is never changed in this stub, so its update time and user are those of its
		 * creation, whereas the portal's repository records later updates of a document
		 * separately.
		 */
		public Date getUpdatedOn() { return createdOn; }

		public String getUpdatedBy() { return createdBy; }

		public String getCreatedBy() { return createdBy; }

		public String toString() { return name; }
	}

	/** The folder of the system's documents. */
	class Folder implements IBiKmItem, IDocumentSource {
		public IDocumentSource getDocumentSource() { return this; }

		public Type getType() { return Type.KM_FOLDER; }

		public IDocumentQueryProperties getDocumentQueryProperties(final ISelection selection) {
			return new IDocumentQueryProperties() {
				public boolean isExact() { return false; }

				public boolean mayReturnTooSpecificDocuments() { return true; }

				public Set getUnexactCharacteristicNames() { return Collections.EMPTY_SET; }

				public Object getQueryExpression() { return getSystemAlias() + "/" + selection.getDocumentClass().getName() + "/" + selection; }

				public String getInfoProvName() {
					return selection instanceof ISelectionMulti && ((ISelectionMulti) selection).getInfoProvider() != null ? ((ISelectionMulti) selection).getInfoProvider().getName() : null;
				}

				public String getQueryName() {
					return selection instanceof ISelectionMulti && ((ISelectionMulti) selection).getQuery() != null ? ((ISelectionMulti) selection).getQuery().getName() : null;
				}
			};
		}

		public IDocumentQueryResult getDocumentQueryResult(IDocumentQueryProperties queryProperties, ISelection selection) {
			BIResourceList list = new BIResourceList();
			synchronized (KmRepositoryService.documents) {
				for (Document document : KmRepositoryService.documents) {
					if (document.assignment.getSystemAlias().equals(getSystemAlias()) && document.assignment.getDocumentClass().equals(selection.getDocumentClass()))
						list.addResource(document);
				}
			}
			DocumentQueryResult result = new DocumentQueryResult();
			result.setDocumentQueryProperties(queryProperties);
			result.setResourceList(list);
			return result;
		}

		public ISourceConfiguration getSourceConfiguration() { return KmEpService.this; }

		public IBIResourceList prepareList(ArrayList<String> providerNames, ISelection selection, boolean countDocs) {
			throw new UnsupportedOperationException("the repository keeps no shared cache");
		}

		public IUnmodifiableList getSupportedCapabilities() { return null; }

		public boolean supports(SourceCapability capability) { return false; }
	}

	private final Folder folder = new Folder();

	public boolean isApplicable() { return true; }

	public void initialization() { }

	public boolean isShareable() { return false; }

	/** The documents selection service that created this service. */
	public IDocumentsSelectionService getDocumentsSelectionService() {
		return (IDocumentsSelectionService) getOwner(0);
	}

	public String getSystemAlias() {
		return getDocumentsSelectionService().getSystemDescription().getSystemAlias();
	}

	public List getDocumentSources(DocumentClass type) {
		return Collections.singletonList(folder);
	}

	public IDocumentSource getDocumentSourceForCreation(DocumentClass type) {
		return folder;
	}

	public Object getResource(String key, Object markupInformation) {
		throw new UnsupportedOperationException(key);
	}

	/** Keeps the document with the assignment of the selection of the object it is saved for. */
	public boolean saveDocument(IWCMDocument doc, IDocumentsSelectionService selectionService, IDocumentsEnabled documentEnabled, DocumentClass docClass, String name,
			int caseSensitive, boolean iCreateStatic, ByteArrayInputStream contentStream) {
		ISelection selection = selectionService.getSelection(documentEnabled);
		IAssignment assignment = selection.toAssignment(getMessageManagerBase());
		if (!assignment.getDocumentClass().equals(docClass))
			return false;
		Document document = new Document(name, contentStream.readAllBytes(), assignment,
				((KmEpService) selectionService.getSourceConfiguration()).folder, getApplication().getUser().getUserName());
		synchronized (KmRepositoryService.documents) {
			KmRepositoryService.documents.add(document);
		}
		selectionService.raiseEvent(IDocumentsSelectionService.DOCUMENTS_NEW_OR_DELETED);
		selectionService.raiseEvent(EventTypes.DOCUMENTS_CHANGED, documentEnabled);
		return true;
	}

	public String getDetailUrl(IBiKmResource resource) { throw new UnsupportedOperationException("getDetailUrl"); }

	/**
	 * updateDocument, unlock, lock and delete throw UnsupportedOperationException in this stub,
	 * unlike the portal's knowledge-management service, which changes, locks, unlocks and deletes
	 * the repository document; here a saved document stays as it was until
	 * KmRepositoryService.destroy clears the repository.
	 */
	public boolean updateDocument(IWCMDocument doc, ByteArrayInputStream contentStream) { throw new UnsupportedOperationException("updateDocument"); }

	public boolean unlock(IWCMDocument doc) { throw new UnsupportedOperationException("unlock"); }

	public String lock(IWCMDocument doc) { throw new UnsupportedOperationException("lock"); }

	public String delete(IWCMDocument doc) { throw new UnsupportedOperationException("delete"); }

	public IBiKmPropertyName characteristicNameToProperty(String inputValue) { throw new UnsupportedOperationException("characteristicNameToProperty"); }

	public String propertyToCharacteristicName(String propname, String nameSuffix) { throw new UnsupportedOperationException("propertyToCharacteristicName"); }

	public String propertyToCharacteristicName(IBiKmPropertyName iPropertyName) { throw new UnsupportedOperationException("propertyToCharacteristicName"); }

	public IBiKmProperty[] buildProperties(IDocumentSource iDocumentSource, ISourceConfiguration iConfiguration, int iFlags, IAssignment iAssignment) {
		throw new UnsupportedOperationException("buildProperties");
	}
}
