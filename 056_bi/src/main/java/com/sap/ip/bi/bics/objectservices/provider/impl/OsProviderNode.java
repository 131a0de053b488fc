/*
 * Base for provider nodes that keeps the application base and derives labels from the node type.
 * getTechnicalName returns the type's name, and because OsNode routes getId and getName through
 * it, all three follow the type. getText looks up a localized label for the type through
 * NodeTypeTextHelper and the application's localization. getChildren forwards the leaf-type filter
 * to getProviderChildren, while capability and search methods answer false or null by default.
 */
package com.sap.ip.bi.bics.objectservices.provider.impl;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.objectservices.consumer.impl.NodeTypeTextHelper;
import com.sap.ip.bi.bics.objectservices.generic.IOsNode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.generic.impl.OsNode;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderSearchResult;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchCriteria;

import java.util.Properties;

/**
 * Abstract implementation for a provider node. Children have to be implemented by the derived class.
 *
 * 
 */
public abstract class OsProviderNode extends OsNode implements IOsProviderNode {

    /**
     * Set once in the constructor and never reassigned; getLocalization and getText dereference
     * it, so those calls need a non-null application.
     */
    private final IApplicationBase m_applicationBase;

    /**
     * Constructor. Mandatory parameters.
     *
     * @param application application base
     */
    public OsProviderNode(IApplicationBase application) {
		super();
		m_applicationBase = application;
	}
	
    /**
     * Returns the localization.
     * 
     * @return the localization.
     */
    protected ILocalization getLocalization() {
    	// The localization is read from the application base on each call rather than cached in
    	// this node.
    	return m_applicationBase.getLocalization();    	
    }
    
    
    /**
	 * @see IOsNode#getChildren
	 */
    @Override
    public IOsNode[] getChildren(OsNodeType[] leafTypes) {
        return getProviderChildren(leafTypes);
    }

    @Override
    public IOsNode[] getChildren() {
        // The no-argument form passes a null leafTypes array, so getProviderChildren receives null
        // as its filter.
        return getChildren(null);
    }

	/**
	 * @see IOsProviderNode#mergeChildrenWithMasterViews()
	 */
    @Override
	public boolean mergeChildrenWithMasterViews(){
		return false;
	}

	/**
	 * 
	 * @return reference to the application base
	 */
    protected IApplicationBase getApplicationBase() { 
		return m_applicationBase;
	}

    /**
     * @see IOsNode#getTechnicalName
     */
    @Override
    public String getTechnicalName() {
        // A node whose type name is, say, "X" reports "X" as technical name, and through OsNode
        // also as id and name.
        return getType().getName();
    }

    /**
     * @see IOsNode#getText
     */
    @Override
    public String getText() {
        // The label is resolved again on every call from the current type and localization.
        return NodeTypeTextHelper.getText(getType(), getApplicationBase().getLocalization());
    }

    /**
     * @see IOsNode#getAlternativeName()
     */
    @Override
    public String getAlternativeName() {
        return null;
    }

	/**
	 * @see IOsNode#getDefaultAttributeTechnicalName()
	 */
    @Override
	public String getDefaultAttributeTechnicalName() 
	{
		return null;
	}

	/**
	 * @see IOsNode#getDefaultAttributeText()
	 */
    @Override
	public String getDefaultAttributeText() 
	{
		return null;
	}

    
    /**
	 * @see IOsProviderNode#hasCreateLinkCapability()
	 */
    @Override
    public boolean hasCreateLinkCapability() {
        return false;
    }

    @Override
    public IOsProviderSearchResult search(IOsSearchCriteria searchCriteria) {
        // No search result object is created by default, so callers receive null, not an empty
        // IOsProviderSearchResult.
        return null;
    }

    @Override
    public boolean isAdvancedSearchSupported(OsNodeTypeLeaf leafType) {
        return false;
    }

    @Override
    public boolean isSimpleSearchSupported(OsNodeTypeLeaf leafType) {
        return false;
    }
    	
    
    /**
     * @see IOsNode#getProperties()
     */
    @Override
    public Properties getProperties() {
        return null;
    }
}
