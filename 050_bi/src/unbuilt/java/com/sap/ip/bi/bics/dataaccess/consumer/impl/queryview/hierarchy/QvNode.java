/*
 * Query-view node of a hierarchy: it wraps a provider node through the Node superclass and narrows
 * return types to the query-view interfaces. Query view, selector, characteristic and hierarchy
 * all come from the owning QvHierarchy, so a node holds no query-view state of its own. Inherited
 * getters are cast to their IQv types, which assumes the superclass returns query-view objects.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy;

import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.Node;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;

public class QvNode extends Node implements IQvNode {

    /**
     * Owning hierarchy, passed to the superclass as well and used for every query-view lookup.
     */
    private final QvHierarchy m_hierarchy;

    public QvNode(QvHierarchy hierarchy, IProviderNode node) {
        super(hierarchy, node);
        m_hierarchy = hierarchy;
    }

    public QueryView getQueryView() {
        return m_hierarchy.getQueryView();
    }

    /** {@inheritDoc} */
    @Override
    public QueryView getSelector() {
        return m_hierarchy.getSelector();
    }

    /**
     * Same result as getCharacteristic; both delegate to the hierarchy.
     */
    public IQvCharacteristic getQvCharacteristic() {
        return m_hierarchy.getCharacteristic();
    }

    /** {@inheritDoc} */
    @Override
    public IQvCharacteristic getCharacteristic() {
        return m_hierarchy.getCharacteristic();
    }

    /** {@inheritDoc} */
    @Override
    public IQvHierarchy getHierarchy() {
        return m_hierarchy;
    }


    /** {@inheritDoc} */
    @Override
    public IQvNode getNode() {
        // A node is its own node.
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public IQvNodeType getNodeType() {
        // The cast throws ClassCastException if the superclass returns a node type that is not an
        // IQvNodeType.
        return (IQvNodeType) super.getNodeType();
    }

    /** {@inheritDoc} */
    @SuppressWarnings("deprecation")
   @Override
    public IQvInfoObject getInfoObject() {
        return (IQvInfoObject) super.getInfoObject();
    }

    /** {@inheritDoc} */
    @Override
    public IQvNode getParent() {
        return (IQvNode) super.getParent();
    }

    /**
     * {@inheritDoc} <br>
     * <br>
     * <em>
     * Note: Which node of a hierarchy is highlighted cannot be determined with this API method for Query View data
     * source. </em>
     */
    public boolean isHighlighted() {
        // Always false, whatever the node's state.
        return false;
    }

    @Override
    public IQvCharacteristicMember retrievePermaObject() {
        // Runs the deprecation check and then returns the node itself, which serves as its own
        // perma object.
        DeprecationManager.checkRetrievePermaObject();
        return this;

    }

    @Override
    public IQvCharacteristicMember getPermaObject() {
        // Same object as retrievePermaObject but without the deprecation check.
        return this;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public IQvAttributeMember getAttributeMember(IAttribute attribute) {
        // The inherited lookup's result is only cast, so a null from the superclass is passed
        // through as null.
        IAttributeMember toReturn = super.getAttributeMember(attribute);
        return (IQvAttributeMember) toReturn;
    }

}
