package com.sap.ip.bi.km.common.selection;

import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentQueryProperties;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentQueryResult;

/**
 * Implementation of {@link IDocumentQueryResult}.
 */
public class DocumentQueryResult implements IDocumentQueryResult {
    /**
     * Both fields stay null until their setters are called.
     */
    private IBIResourceList resourceList = null;
    private IDocumentQueryProperties documentQueryProperties = null;

    public IDocumentQueryProperties getDocumentQueryProperties() {
        return this.documentQueryProperties;
    }

    /**
     * @param documentQueryProperties
     *            documentQueryProperties to be set
     */
    public void setDocumentQueryProperties(final IDocumentQueryProperties documentQueryProperties) {
        this.documentQueryProperties = documentQueryProperties;
    }

    public IBIResourceList getResourceList() {
        return this.resourceList;
    }

    /**
     * @param resourceList
     *            the resourceList to be set
     */
    public void setResourceList(final IBIResourceList resourceList) {
        this.resourceList = resourceList;
    }

    /**
     * Copies this result with the given query properties and a copy of the resource list.
     */
    public IDocumentQueryResult copy(final IDocumentQueryProperties documentQueryProperties) {
        final DocumentQueryResult result = new DocumentQueryResult();
        // The given properties replace this result's own ones.
        result.setDocumentQueryProperties(documentQueryProperties);
        // The list is copied because callers filter the returned list in place. Calling this
        // before a resource list is set throws NullPointerException.
        result.setResourceList(resourceList.copy());
        return result;
    }
}
