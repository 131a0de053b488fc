/*
 * Represents a hierarchy node in the query view layer, built on the selector Node and narrowing
 * its return types to query view interfaces. The query view, selector, characteristic and
 * hierarchy accessors all resolve through the hierarchy given at construction. Node type, info
 * object, parent and attribute member come from the superclass and are cast, so the base must
 * return query view types. A node acts as its own member, node and perma object, and it is never
 * highlighted.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy;

import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvContextInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.Node;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeMember;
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
   * The same hierarchy is passed to the superclass and kept here with its query view type.
   */
  private final IQvHierarchyInternal hierarchy;

  public QvNode(IQvHierarchyInternal hierarchy, IProviderNode providerNode) {
    super(hierarchy, providerNode);
    this.hierarchy = hierarchy;
  }

  public IQueryViewInternal getQueryView() {
    return hierarchy.getQueryViewBase();
  }

  @Override
  public IQueryViewInternal getSelector() {
    // Assumes the hierarchy also implements IQvContextInternal; otherwise the cast fails.
    return ((IQvContextInternal) hierarchy).getSelectorBase();
  }

  public IQvCharacteristicInternal getQvCharacteristic() {
    // Returns the same object as getCharacteristic, just through a separate method.
    return hierarchy.getCharacteristicBase();
  }

  @Override
  public IQvCharacteristicInternal getCharacteristic() {
    return hierarchy.getCharacteristicBase();
  }

  @Override
  public IQvHierarchy getHierarchy() {
    return hierarchy;
  }

  @Override
  public IQvNode getNode() {
    return this;
  }

  @Override
  public IQvNodeType getNodeType() {
    return (IQvNodeType) super.getNodeType();
  }

  @Override
  public IQvInfoObject getInfoObject() {
    return (IQvInfoObject) super.getInfoObject();
  }

  @Override
  public IQvNode getParent() {
    // The superclass parent is cast to IQvNode, so parents must be query view nodes as well.
    return (IQvNode) super.getParent();
  }

  public boolean isHighlighted() {
    return false;
  }

  @Override
  public IQvCharacteristicMember retrievePermaObject() {
    // The deprecation check runs first; the node itself is then returned, exactly as
    // getPermaObject does.
    DeprecationManager.checkRetrievePermaObject();
	return this;
  }

  @Override
  public IQvCharacteristicMember getPermaObject() {
    // A node is its own perma object
    return this;
  }
  
  @Override
  public IQvAttributeMember getAttributeMember(IAttribute attribute) {
    IAttributeMember attributeMember = super.getAttributeMember(attribute);
    // The cast requires the superclass to create query view attribute members.
    return (IQvAttributeMember) attributeMember;
  }
}
