/*
 * Holds the document lists found for each selected member and answers lookups on them. The
 * constructor keeps the given map itself, so later changes to that map show through every method.
 * getAllDocuments merges every list into one result, getDocuments and hasDocuments look up a
 * single member, and getDocumentEnabledInstances hands out a copy of the keys.
 */
package com.sap.ip.bi.km.common.selection;

import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.km.common.BIResourceList;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Implementation of {@link IDocumentContainer}.
 */
public class DocumentContainer implements IDocumentContainer {
    private final HashMap<IInfoObjectMember, IBIResourceList> documentLists;

    /**
     * @param documentLists
     *            Map of documentLists (list per selection)
     */
    public DocumentContainer(final HashMap<IInfoObjectMember, IBIResourceList> documentLists) {
        this.documentLists = documentLists;
    }

    /**
     * Get All Documents which are Assigned to Cell Value
     * 
     * @return Resource list containing all documents, or null if there are none
     */
    public IBIResourceList getAllDocuments() {
        final IBIResourceList cList = new BIResourceList();
        // Every key's list is merged into the same fresh list, so documents found under several
        // members end up in one result.
        for (final Iterator<IInfoObjectMember> it = documentLists.keySet().iterator(); it.hasNext();) {
            final Object key = it.next();
            cList.merge(documentLists.get(key), true);
        }
        // Callers must handle null here: an empty map, or lists that merge to nothing, give null
        // rather than an empty list.
        if (cList.size() < 1) {
            return null;
        }
        return cList;
    }

    public IBIResourceList getDocuments(final IDocumentsEnabled documentsEnabled) {
        IBIResourceList documentList = null;
        // A missing key gives null, and so does a key mapped to null, which hasDocuments then
        // reports as no documents.
        if (documentLists.containsKey(documentsEnabled)) {
            documentList = documentLists.get(documentsEnabled);
        }
        return documentList;
    }

    public boolean hasDocuments(final IDocumentsEnabled documentsEnabled) {
        final IBIResourceList documentList = getDocuments(documentsEnabled);
        if (documentList == null || documentList.size() < 1) {
            return false;
        }
        return true;
    }

    public Set<IInfoObjectMember> getDocumentEnabledInstances() {
        // A new set is returned, so callers changing it leave the map untouched.
        return new HashSet<IInfoObjectMember>(documentLists.keySet());
    }
}
