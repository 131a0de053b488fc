/*
 * Base for provider nodes, keeping the application base that supplies localization and the session
 * anchor. Defaults answer no to search, link creation and merging with master views, and return
 * null for properties and the optional names. Child lookup without a filter goes through
 * getChildren(null) to getProviderChildren, which subclasses supply. Technical name and text come
 * from the node type unless overridden.
 */
package com.sap.ip.bi.bics.objectservices.provider;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.bics.objectservices.consumer.impl.NodeTypeTextHelper;
import com.sap.ip.bi.bics.objectservices.generic.IOsNode;
import com.sap.ip.bi.bics.objectservices.generic.IOsPropertiesRawValueSupport;
import com.sap.ip.bi.bics.objectservices.generic.OsNode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchCriteria;

import java.util.Properties;

/**
 * The abstract superclass of all ObjectServices provider nodes.
 */
public abstract class OsProviderNode extends OsNode implements IOsProviderNode, ISessionBoundObject, IOsPropertiesRawValueSupport {

    /**
     * Set once in the constructor; every localization and session lookup below reads through it.
     */
    private final IApplicationBase applicationBase;

    /** constructor.
     * @param application application */
    public OsProviderNode(final IApplicationBase application) {
        this.applicationBase = application;
    }

    /** get localization service.
     * @return localization */
    protected ILocalization getLocalization() {
        return applicationBase.getLocalizationService();
    }

    @Override
    public boolean hasCreateLinkCapability() {
        return false;
    }

    @Override
    public boolean mergeChildrenWithMasterViews() {
        return false;
    }

    @Override
    public IOsProviderSearchResult search(IOsSearchCriteria searchCriteria) {
        // Nodes without search return null, not an empty OsProviderSearchResult.
        return null;
    }

    @Override
    public boolean isAdvancedSearchSupported(OsNodeTypeLeaf nodeType) {
        return false;
    }

    @Override
    public boolean isSimpleSearchSupported(OsNodeTypeLeaf nodeType) {
        return false;
    }

    @Override
    public IOsNode[] getChildren(OsNodeType[] leafTypes) {
        // The IOsProviderNode array from subclasses is returned as IOsNode[] through Java array
        // covariance.
        return getProviderChildren(leafTypes);
    }

    @Override
    public IOsNode[] getChildren() {
        // Null is forwarded as the leaf-type filter; how getProviderChildren treats null is up to
        // the subclass.
        return getChildren(null);
    }

    @Override
    public Properties getProperties() {
        // No properties by default; callers get null, not an empty Properties object.
        return null;
    }

    @Override
    public ISessionAnchor getSessionAnchor() {
        // Binds the node to the application's session, as ISessionBoundObject requires.
        return applicationBase.getSessionAnchor();
    }

    /**
     * @return applicationBase The applicationBase.
     */
    protected IApplicationBase getApplicationBase() {
        return applicationBase;
    }

    @Override
    public String getTechnicalName() {
        // Every node of the same type shares this name unless a subclass overrides it.
        return getType().getName();
    }
    
    @Override
    public String getText() {
        // Same localization service that getLocalization returns.
        return NodeTypeTextHelper.getText(getType(), getApplicationBase().getLocalizationService());
    }
    
    

    @Override
    public String getAlternativeName() {
        return null;
    }

    
    @Override
    public String getDefaultAttributeTechnicalName() {
        return null;
    }

    @Override
    public String getDefaultAttributeText() {
        return null;
    }
}
