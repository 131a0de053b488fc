/*
 * Looks up the documents attached to a selection by asking each document source configured for the
 * selection's document class and merging their results. Each read from a source goes through up to
 * three cache levels, chosen by the application's cache mode: a map held by this instance, an
 * entry list in the application cache bag keyed by info provider and query, and the shared
 * DocSelectionCache region holding context-free entries. The constructor registers the instance
 * for new-or-deleted document events. onEvent and a changed selection drop the cached state so
 * that later reads ask the sources again. Sources are only queried on the NW platform.
 */
package com.sap.ip.bi.km.common.selection;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.bag.IApplicationCacheObject;
import com.sap.ip.bi.base.application.statistics.GenericStatisticContainer;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.platform.PlatformService;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResource;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceListItem;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocument;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentType;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentQueryProperties;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentQueryResult;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentSelector;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.IDocumentSource;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.ISourceConfiguration;
import com.sap.ip.bi.bundle.bics.km.Registrator;
import com.sap.ip.bi.km.api.source.IBiKmItem;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.common.DocumentType;
import com.sap.ip.bi.km.common.SortedBIResourceList;
import com.sap.ip.bi.km.common.cache.DocSelectionCache;
import com.sap.ip.bi.km.common.cache.DocSelectionCacheEntry;
import com.sap.ip.bi.km.common.cache.DocSelectionCacheEntryList;
import com.sap.ip.bi.util.MD5Utils;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Defines a selection of IBiKmItem items. Retrieved lists are cached.
 */
public class DocumentSelector implements IDocumentSelector, IEventListener {
    /**
     * Selection container
     */
    protected ISelection selection;
    /**
     * Source related configuration information
     */
    protected ISourceConfiguration sourceConfiguration;
    /**
     * Correlated retrieval selection
     */
    protected IBiKmRetrievalSelection retrievalSelection;

    /**
     * First cache level, keyed by the built expression key; created lazily in
     * readDocumentsFromSource and set to null by refesh and clearDocumentCachesFromSource.
     */
    private HashMap<Object, IBIResourceList> documentResourceListMap;
    private final IApplication application;
    /**
     * Result read once for the whole selection when hasCheck is true; later calls copy it until
     * refesh or setSelection sets it back to null.
     */
    private IDocumentQueryResult list;
    private final IDocumentsSelectionService documentService;

    /**
     * Read once in the constructor; decides in the two-argument postProcessForList whether query
     * properties come from each cell selection or once from the whole selection.
     */
    private final boolean useSpecificSelection;

    /**
     * Query properties for the whole selection, filled lazily when useSpecificSelection is false
     * and cleared in onEvent.
     */
    private IDocumentQueryProperties documentQueryPropertiesQuery;

    /**
     * Prefix of every cache bag key written here; the region string is appended to it, and refesh
     * passes this same value to the cache bag's clear.
     */
    private static final String ODOC_CACHE_KEY = DocumentSelector.class.getCanonicalName();

    public IApplication getApplication() {
        return this.application;
    }

    /**
     * @param application
     *            Application
     * @param selection
     *            Selection based on {@link ISelection}
     * @param sourceConfiguration
     *            Source settings
     * @param documentService
     *            Documents selection service
     */
    public DocumentSelector(final IApplication application, final ISelection selection,
            final ISourceConfiguration sourceConfiguration, final IDocumentsSelectionService documentService) {
        this.application = application;
        this.selection = selection;
        this.sourceConfiguration = sourceConfiguration;
        this.documentService = documentService;
        
        // The property is read from the application's underlying application, with true passed as
        // the default.
        useSpecificSelection = getApplication().getApplication().getProperties()
        .getBooleanValue(Registrator.RSWR_ODOC_SPECIFIC_SEL, true);
        
        // Each new-or-deleted document event from this service then runs onEvent on this instance.
        documentService.registerEventListener(IDocumentsSelectionService.DOCUMENTS_NEW_OR_DELETED, this);
    }

    public IDocumentsSelectionService getDocumentService() {
        return this.documentService;
    }

    public ISourceConfiguration getSourceConfiguration() {
        // Reads the configuration from the selection, not from the field passed to the
        // constructor, which readList and clearCaches use.
        return this.selection.getSourceConfiguration();
    }

    public ISelection getSelection() {
        return this.selection;
    }

    public void setSelection(final ISelection selection) {
        // Cached state is dropped only when the new selection differs by equals, while the
        // hasCheck result is reset in both cases.
        if (!this.selection.equals(selection)) {
            refesh();
        }
        this.selection = selection;
        list = null;
    }

    /**
     * Set retrieval selection.
     * 
     * @param retrievalSelection
     *            correlated retrieval selection
     */
    public void setRetrievalSelection(final IBiKmRetrievalSelection retrievalSelection) {
        this.retrievalSelection = retrievalSelection;
    }

    public IBIResourceList getDocumentList() throws BIKmBaseException {
        // Each call runs readList again; reuse of earlier results happens only inside
        // readDocumentsFromSource.
        return readList();
    }

    /**
     * Lookup a selection (get IBIKmResources for this selection)
     * 
     * @throws BIKmBaseException
     *             exception if document source cannot provide documents
     * @return the documents list, empty if not running on the NW platform
     */
    protected SortedBIResourceList readList() throws BIKmBaseException {
        final SortedBIResourceList documentList = new SortedBIResourceList();

        // Off the NW platform no source is asked and callers get an empty list instead of an
        // exception.
        if (!PlatformService.getInstance().getPlatform().equals("NW")) {
            return documentList;
        }

        // step 1: ask all document sources and merge
        for (final Iterator iter = sourceConfiguration.getDocumentSources(selection.getDocumentClass()).iterator(); iter.hasNext();) {
            final IBiKmItem item = (IBiKmItem) iter.next();
            final IBIResourceList list = readDocumentsFromSource(item.getDocumentSource(), selection, false);
            documentList.merge(list, true);
        }

        return documentList;
    }

    private void clearCaches() throws BIKmBaseException {

        // Same platform check as readList, since off NW nothing was read or cached.
        if (!PlatformService.getInstance().getPlatform().equals("NW")) {
            return;
        }

        for (final Iterator iter = sourceConfiguration.getDocumentSources(selection.getDocumentClass()).iterator(); iter.hasNext();) {
            final IBiKmItem item = (IBiKmItem) iter.next();
            // Uses the whole selection, so each source yields the same region that readList's
            // reads wrote under.
            clearDocumentCachesFromSource(item.getDocumentSource(), selection);

        }
    }

    /**
     * Clear the cached document resources of the given document source.
     * 
     * @param documentSource
     *            the document source
     * @param rsCellSelection
     *            the RS cell selection
     * @throws BIKmBaseException
     *             exception if document source cannot provide documents
     */
    protected void clearDocumentCachesFromSource(final IDocumentSource documentSource, final ISelection rsCellSelection) throws BIKmBaseException {

        // Dropping the map clears the first level; the steps below clear the shared region and the
        // cache bag entry.
        documentResourceListMap = null;

        final IDocumentQueryProperties documentQueryProperties = documentSource.getDocumentQueryProperties(selection);

        final String infoProvName = documentQueryProperties.getInfoProvName();
        final String queryName = documentQueryProperties.getQueryName();

        // The region comes from the info provider and query names, built the same way as in
        // readDocumentsFromSource, so the entries written there are the ones cleaned.
        DocSelectionCache.cleanUp(DocSelectionCacheEntry.getRegion(infoProvName, queryName));

        final String localKey = ODOC_CACHE_KEY + DocSelectionCacheEntry.getRegion(infoProvName, queryName);

        // Storing null under the key empties the bag entry, so the cache mode above 1 lookup finds
        // no list.
        this.getApplication().getCacheBag().putObject(localKey, null);
    }

    /**
     * Read document resources from the given document source.
     * 
     * @param documentSource
     *            the document source
     * @param rsCellSelection
     *            the RS cell selection
     * @param hasCheck
     *            whether to reuse the result read once for the whole selection
     * @throws BIKmBaseException
     *             exception if document source cannot provide documents
     */
    protected IBIResourceList readDocumentsFromSource(final IDocumentSource documentSource, final ISelection rsCellSelection, final boolean hasCheck)
            throws BIKmBaseException {
        // check whether we already have found the resource
        if (documentResourceListMap == null) {
            // Created on demand because refesh and cache clearing set the map back to null.
            documentResourceListMap = new HashMap<Object, IBIResourceList>(10);
        }

        // retrieve the query properties
        final IDocumentQueryProperties documentQueryProperties = documentSource.getDocumentQueryProperties(rsCellSelection);
        IBIResourceList list;

        // Cache mode levels used below: above 0 fills the instance map, above 1 also reads and
        // writes the cache bag, above 2 also uses DocSelectionCache; 0 or less caches nothing.
        final int cacheMode = DocSelectionCache.checkCacheMode(this.application);
        boolean userDependentStatic = DocSelectionCache.checkUserDependentStatic(this.application);

        // The key starts with the query expression's text; for inexact properties the unexact
        // characteristic names follow between dashes, so expression E with names A and B gives
        // E-AB-, while exact properties give E-.
        String keyForExpressionCache = documentQueryProperties.getQueryExpression().toString();

        // The builder comes from a factory and is resolved and released once in whichever branch
        // below runs.
        BiStringBuilder keyBuilder = BiStringBuilderFactory.getNextAvailable(this.getClass());
        keyBuilder.append(keyForExpressionCache);
        keyBuilder.append("-");
        if (!documentQueryProperties.isExact()) {
            final Set unexactCharacteristicNames = documentQueryProperties.getUnexactCharacteristicNames();
            for (final Object object : unexactCharacteristicNames) {
                // Entries that are not strings are skipped and leave the key unchanged.
                if (object instanceof String) {
                    keyBuilder.append((String) object);
                }
            }
            keyBuilder.append("-");
        }

        // Unless statistics are active, the cache key is reduced to its MD5 hash.
        if (!GenericStatisticContainer.isActive()) {
            // With statistics active the key stays the plain built string.
            keyForExpressionCache = MD5Utils.md5(keyBuilder.resolveAndRelease());
        } else {
            keyForExpressionCache = keyBuilder.resolveAndRelease();
        }

        if (userDependentStatic) {
            // The user name is prefixed so that user-dependent caching keeps separate entries per
            // user at every level below.
            keyForExpressionCache = application.getUser().getUserName() + keyForExpressionCache;
        }
        // First level: a hit in the instance map returns at once, without touching the other
        // caches or the source.
        list = documentResourceListMap.get(keyForExpressionCache);

        if (list != null) {
            // return the documents
            return list;
        }

        DocSelectionCacheEntry docSelectionCacheEntry = null;
        String infoProvName = null;
        String queryName = null;

        infoProvName = documentQueryProperties.getInfoProvName();
        queryName = documentQueryProperties.getQueryName();

        String region = DocSelectionCacheEntry.getRegion(infoProvName, queryName);
        // Class-name prefix plus region forms the cache bag key, so one bag entry holds every
        // expression key for one provider and query pair.
        String localKey = ODOC_CACHE_KEY + region;

        if (cacheMode > 1) {

            IApplicationCacheObject objectFromAppCache = this.application.getCacheBag().getObject(localKey);
            if (objectFromAppCache != null) {
                // The bag entry is read as the entry list type written further down; a hit whose
                // list is null falls through to the next level.
                final DocSelectionCacheEntryList cachedList = (DocSelectionCacheEntryList) objectFromAppCache;
                if (cachedList.hasList(keyForExpressionCache)) {
                    final IBIResourceList listToReturn = cachedList.getList(keyForExpressionCache).getList();
                    if (listToReturn != null) {
                        return listToReturn;
                    }
                }
            }
        }

        if (cacheMode > 2) {

            infoProvName = documentQueryProperties.getInfoProvName();
            queryName = documentQueryProperties.getQueryName();

            // Third level: a hit holds only context-free names, which the source turns back into a
            // list for this cell selection; such hits are returned without being stored in the
            // first two levels.
            docSelectionCacheEntry = DocSelectionCache.getResource(region, keyForExpressionCache);
            if (docSelectionCacheEntry != null) {
                final ArrayList<String> contextFreeList = docSelectionCacheEntry.getContextFreeList();
                list = documentSource.prepareList(contextFreeList, rsCellSelection, documentQueryProperties.isExact());
                return list;
            }
        }

        // query the document source; with hasCheck the result for the whole selection is read once and copied
        IDocumentQueryResult result = null;
        // With hasCheck the source is queried once with the whole selection and the result kept in
        // this.list; each call then takes a copy carrying the cell's own query properties, so the
        // filtering below works on the copy.
        if (hasCheck) {
            if (this.list == null) {
                final IDocumentQueryProperties documentQueryPropertiesForCheck = documentSource.getDocumentQueryProperties(selection);
                result = documentSource.getDocumentQueryResult(documentQueryPropertiesForCheck, selection);
                this.list = result;
            }
            result = this.list.copy(documentQueryProperties);
        } else {
            result = documentSource.getDocumentQueryResult(documentQueryProperties, rsCellSelection);
        }

        list = result.getResourceList();
        // Filtering runs before caching, so every cache level stores the already filtered list.
        postProcessForList(rsCellSelection, documentQueryProperties, list);

        // Cache list depending on the cache mode
        if (cacheMode > 0) {
            // A cache mode of exactly 1 stores the list only in the instance map.
            documentResourceListMap.put(keyForExpressionCache, list);

            if (cacheMode > 1) {
                docSelectionCacheEntry = new DocSelectionCacheEntry(infoProvName, queryName, keyForExpressionCache, list);

                IApplicationCacheObject objectFromAppCache = this.application.getCacheBag().getObject(localKey);
                DocSelectionCacheEntryList cachedList = null;

                // The first list for a region creates the bag entry; later keys are added to that
                // same entry object, which is then stored again.
                if (objectFromAppCache == null) {
                    cachedList = new DocSelectionCacheEntryList();
                } else {
                    cachedList = (DocSelectionCacheEntryList) objectFromAppCache;
                }
                cachedList.putList(keyForExpressionCache, docSelectionCacheEntry);
                this.application.getCacheBag().putObject(localKey, cachedList);

                if (cacheMode > 2) {
                    // The entry is made context-free after being placed in the bag list, so the
                    // bag and the shared cache hold the same entry object.
                    docSelectionCacheEntry.makeContextFree();
                    DocSelectionCache.setResource(region, keyForExpressionCache, docSelectionCacheEntry);
                }
            }
        }

        // return the list
        return list;
    }

    /**
     * Removes documents from the list that are not contained in the selection
     * 
     * @param rsCellSelection
     *            Used selection
     * @param documentQueryProperties
     *            Used document query properties
     * @param list
     *            Cached list
     */
    protected void postProcessForList(final ISelection rsCellSelection, final IDocumentQueryProperties documentQueryProperties, final IBIResourceList list) {
        // Filtering applies only when the properties are inexact or may return documents more
        // specific than the selection; otherwise the list is kept whole. Items are removed in
        // place through the iterator, so the caller's list changes.
        if (!documentQueryProperties.isExact() || documentQueryProperties.mayReturnTooSpecificDocuments()) {
            // filter out documents not contained in the selection
            final Iterator<IBIResourceListItem> iter = list.iterator();
            while (iter.hasNext()) {
                final IBIResourceListItem listItem = iter.next();
                final IBIResource document = listItem.getResource();
                // default type for resources that are not documents
                IDocumentType documentType = new DocumentType();
                if (document instanceof IDocument) {
                    documentType = ((IDocument) document).getDocumentType();
                }
                if (!rsCellSelection.isContained(document.getAssignment(), documentType, documentQueryProperties)) {
                    iter.remove();
                }
            }
        }

    }

    /**
     * Removes documents from the list that are not contained in the selection
     * 
     * @param rsCellSelection
     *            Used selection
     * @param list
     *            Cached list
     */
    protected void postProcessForList(final ISelection rsCellSelection, final IBIResourceList list) {
        // Unlike the three-argument form, query properties are worked out per document, from that
        // document's own source.
        final Iterator<IBIResourceListItem> iter = list.iterator();
        while (iter.hasNext()) {
            final IBIResourceListItem listItem = iter.next();
            final IBIResource document = listItem.getResource();

            IDocumentQueryProperties documentQueryProperties = null;

            // With specific selection each document's source builds properties for the given cell
            // selection; otherwise the first document's source builds them once for the whole
            // selection, and they are reused for later documents and calls until onEvent clears
            // them.
            if( useSpecificSelection ) {
                documentQueryProperties = document.getDocumentSource().getDocumentQueryProperties(rsCellSelection);
            }
            else {
                
                if( documentQueryPropertiesQuery == null ) {
                    documentQueryPropertiesQuery = document.getDocumentSource().getDocumentQueryProperties(getSelection());
                }
                documentQueryProperties = documentQueryPropertiesQuery; 
            }           

            if (!documentQueryProperties.isExact() || documentQueryProperties.mayReturnTooSpecificDocuments()) {
                // default type for resources that are not documents
                IDocumentType documentType = new DocumentType();
                if (document instanceof IDocument) {
                    documentType = ((IDocument) document).getDocumentType();
                }
                if (!rsCellSelection.isContained(document.getAssignment(), documentType, documentQueryProperties)) {
                    iter.remove();
                }
            }
        }
    }

    /**
     * @see com.sap.ip.bi.base.event.IEventListener#onEvent(com.sap.ip.bi.base.event.IEvent)
     */
    public void onEvent(final IEvent event) {
        // Local state and bag entries are cleared first; source-level clearing follows only for
        // cache mode above 1, the modes in which readDocumentsFromSource writes the bag and shared
        // caches.
        refesh();
        documentQueryPropertiesQuery = null;

        final int cacheMode = DocSelectionCache.checkCacheMode(this.application);
        if (cacheMode > 1) {
            clearCaches();
        }

        if (event.getType() != IDocumentsSelectionService.DOCUMENTS_NEW_OR_DELETED
                && event.getType() == EventTypes.DOCUMENTS_CHANGED) {
        }
    }

    /**
     * Reset all members.
     */
    protected void refesh() {
        // After this the next read asks the sources anew, unless DocSelectionCache still holds an
        // entry for the key under cache mode above 2, since that cache is not cleared here.
        this.documentResourceListMap = null;
        this.list = null;
        this.application.getCacheBag().clear(ODOC_CACHE_KEY);
    }

}
