/*
 * Defines the typed data model and the operation contract for a Web Dynpro component that edits
 * table column settings: aggregations, column selection, sorting, subtotals, personalization and
 * extension columns. IContextNode is the root of a context tree. Its createNode and
 * doCreateElement pick the node or element class by comparing the requested node info, by
 * identity, against info fields held by the InternalAggregColumnsSelComp delegate. Typed accessors
 * such as nodeVis or currentVisElement then cast what the framework returns to those classes. Each
 * element class reads and writes its attributes by fixed integer index through gciGet/gciSet. The
 * interface methods at the end are the public operations that other code calls on the component.
 */
package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;

import java.util.Collections;

/**
 * Pairs each context node class with an element class holding that node's attributes. DataNode and
 * DataNodeElement subclasses store their own values. MappedNode and MappedNodeElement subclasses
 * take an Object reference when they are built and are read through the mapping base classes. The
 * abstract methods below are the component's public operations, reached through the component that
 * implements this interface.
 */
public interface IPublicAggregColumnsSelComp {

  /**
   * Root data node of the context. Each accessor resolves a child by passing one of the delegate's
   * info objects to getChildNode and casts the result, so a child node is only reachable through
   * the info object that created it. Creation of every node and element below the root is routed
   * through the two factory overrides in this class.
   */
  public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {

    /**
     * Shared component internals whose info fields identify each node kind. Every node and element
     * class keeps its own reference, but only the root node reads the info fields, in the factory
     * overrides and the child accessors.
     */
    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    /**
     * Fixed serialization version for this node class; changing it makes instances serialized
     * under the old value fail to deserialize.
     */
    private static final long serialVersionUID = -7388835521240650087L;

    /**
     * Package-private, so only classes in this package can build a root node; it is normally
     * reached through wdGetContext rather than constructed directly.
     */
    IContextNode(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /**
     * Chooses the node class for a node info by checking it against each delegate info field in
     * turn. The tests use ==, so only the exact info instances held by the delegate match; an
     * equal but different info object falls through to the base class. A new node kind needs a
     * branch here and a matching branch in doCreateElement, because the typed accessors cast to
     * these classes and an object of any other class would make those casts throw
     * ClassCastException.
     */
    protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parentNode, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement){
      // The root's own info is listed too, so a node built for it is an IContextNode with the same
      // delegate rather than a plain base-class node.
      if ( nodeInfo == gen_delegate.infoContext ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      if ( nodeInfo == gen_delegate.infoALVSettings ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVSettingsNode(gen_delegate, nodeInfo, parentNode);
      }
      if ( nodeInfo == gen_delegate.infoVis ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IVisNode(gen_delegate, nodeInfo, parentNode);
      }
      if ( nodeInfo == gen_delegate.infoAggregations ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IAggregationsNode(gen_delegate, nodeInfo, parentNode);
      }
      if ( nodeInfo == gen_delegate.infoColumnRepository ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnRepositoryNode(gen_delegate, nodeInfo, parentNode);
      }
      if ( nodeInfo == gen_delegate.infoColumnSelection ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnSelectionNode(gen_delegate, nodeInfo, parentNode);
      }
      if ( nodeInfo == gen_delegate.infoSortColumnSelection ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISortColumnSelectionNode(gen_delegate, nodeInfo, parentNode);
      }
      if ( nodeInfo == gen_delegate.infoSubtotalsColumnSelection ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionNode(gen_delegate, nodeInfo, parentNode);
      }
      if ( nodeInfo == gen_delegate.infoSubtotals ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsNode(gen_delegate, nodeInfo, parentNode);
      }
      if ( nodeInfo == gen_delegate.infoTableElements ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ITableElementsNode(gen_delegate, nodeInfo, parentNode);
      }
      if ( nodeInfo == gen_delegate.infoPersonalization ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IPersonalizationNode(gen_delegate, nodeInfo, parentNode);
      }
      if ( nodeInfo == gen_delegate.infoALVConfiguration ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVConfigurationNode(gen_delegate, nodeInfo, parentNode);
      }
      if ( nodeInfo == gen_delegate.infoExtensionColumn ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnNode(gen_delegate, nodeInfo, parentNode);
      }
      if ( nodeInfo == gen_delegate.infoExtensionColumnBackup ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnBackupNode(gen_delegate, nodeInfo, parentNode);
      }
      // Reached only when nodeInfo matches none of the delegate's info fields.
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    /**
     * Chooses the element class for a node info with the same identity tests as createNode. Mapped
     * element classes receive the reference argument; data element classes take their values from
     * their own attribute slots and never see it. It only constructs the element: the returned
     * object is not added to any node here.
     */
    protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Object reference){
      // Root elements are data elements, so the reference argument is not used for them.
      if ( nodeInfo == gen_delegate.infoContext ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IContextElement(gen_delegate, nodeInfo);
      }
      if ( nodeInfo == gen_delegate.infoALVSettings ) {
        // The reference is the object that a mapped element reads through; for ALVSettings it is
        // the ALVSettings model passed to createALVSettingsElement.
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVSettingsElement(gen_delegate, nodeInfo, reference);
      }
      if ( nodeInfo == gen_delegate.infoVis ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IVisElement(gen_delegate, nodeInfo, reference);
      }
      if ( nodeInfo == gen_delegate.infoAggregations ) {
        // Aggregations is a data node, so the reference argument is dropped on this branch even
        // when one is passed.
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IAggregationsElement(gen_delegate, nodeInfo);
      }
      if ( nodeInfo == gen_delegate.infoColumnRepository ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnRepositoryElement(gen_delegate, nodeInfo);
      }
      if ( nodeInfo == gen_delegate.infoColumnSelection ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnSelectionElement(gen_delegate, nodeInfo);
      }
      if ( nodeInfo == gen_delegate.infoSortColumnSelection ) {
        // SortColumnSelection is mapped, so its element keeps the reference, unlike the
        // data-backed ColumnSelection branch just above.
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISortColumnSelectionElement(gen_delegate, nodeInfo, reference);
      }
      if ( nodeInfo == gen_delegate.infoSubtotalsColumnSelection ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionElement(gen_delegate, nodeInfo);
      }
      if ( nodeInfo == gen_delegate.infoSubtotals ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsElement(gen_delegate, nodeInfo);
      }
      if ( nodeInfo == gen_delegate.infoTableElements ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ITableElementsElement(gen_delegate, nodeInfo, reference);
      }
      if ( nodeInfo == gen_delegate.infoPersonalization ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IPersonalizationElement(gen_delegate, nodeInfo, reference);
      }
      if ( nodeInfo == gen_delegate.infoALVConfiguration ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVConfigurationElement(gen_delegate, nodeInfo, reference);
      }
      if ( nodeInfo == gen_delegate.infoExtensionColumn ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnElement(gen_delegate, nodeInfo);
      }
      if ( nodeInfo == gen_delegate.infoExtensionColumnBackup ) {
        return new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnBackupElement(gen_delegate, nodeInfo);
      }
      // Unrecognised node info is left to the base class, which decides the element type for it.
      return super.doCreateElement(nodeInfo, reference);
    }

    /**
     * Gives the framework context this root node belongs to, not a node or an element.
     */
    public IWDContext wdGetAPI() {
      return getContext();
    }

    /**
     * Creates an element for the root node without adding it, via createElement, which lands in
     * doCreateElement with the root info; the cast holds because that branch builds an
     * IContextElement.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IContextElement createContextElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IContextElement)createElement();
    }

    /**
     * Same as createContextElement but also adds the new element to the root node in one call.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IContextElement createAndAddContextElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IContextElement)createAndAddElement();
    }

    /**
     * A null argument binds the node to an empty list, leaving it without elements; otherwise the
     * node is bound to exactly this one element, replacing whatever it held before.
     */
    public void bind(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IContextElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * Returns the root's current element cast to IContextElement; the cast holds for any element
     * the factory override created for the root info.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IContextElement currentContextElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IContextElement) getCurrentElement();
    }

    /**
     * Looks up the ALVSettings child by the delegate's info object; the cast relies on createNode
     * having built an IALVSettingsNode for that info.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVSettingsNode nodeALVSettings() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVSettingsNode) getChildNode(gen_delegate.infoALVSettings);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVSettingsElement currentALVSettingsElement() {
      // Goes through nodeALVSettings on every call, so it always reads the child node currently
      // attached to the root.
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVSettingsElement) nodeALVSettings().getCurrentElement();
    }

    /**
     * Builds an ALVSettings element wrapping the given model by calling this root's
     * doCreateElement directly with the child's info. The dispatch depends only on the info, so
     * the result is of the child type even though the root creates it. It is not attached to any
     * node; pass it to the child node's bind or add it there to make it visible.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVSettingsElement createALVSettingsElement(com.sap.ip.bi.alv.common.model.ALVSettings model) {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVSettingsElement)doCreateElement(gen_delegate.infoALVSettings, model);
    }

    /**
     * Unlike createALVSettingsElement, this asks the child node itself to create and add an
     * element, so no model is supplied here.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVSettingsElement createAndAddALVSettingsElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVSettingsElement)nodeALVSettings().createAndAddElement();
    }

    /**
     * Vis child node, a mapped node; its element carries the visibility flags for the aggregation,
     * column and subtotal sections.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IVisNode nodeVis() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IVisNode) getChildNode(gen_delegate.infoVis);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IVisElement currentVisElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IVisElement) nodeVis().getCurrentElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IVisElement createVisElement() {
      // Passes a null reference, so the returned Vis element is built without an underlying object
      // and is not added to the Vis node.
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IVisElement)doCreateElement(gen_delegate.infoVis, null);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IVisElement createAndAddVisElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IVisElement)nodeVis().createAndAddElement();
    }

    /**
     * Aggregations is a data node holding a list of aggregation rows; see getAggregationsElementAt
     * on the node class for indexed access.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IAggregationsNode nodeAggregations() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IAggregationsNode) getChildNode(gen_delegate.infoAggregations);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IAggregationsElement currentAggregationsElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IAggregationsElement) nodeAggregations().getCurrentElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IAggregationsElement createAggregationsElement() {
      // The reference is null and is ignored anyway, since IAggregationsElement is a data element;
      // the element is not added to the node.
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IAggregationsElement)doCreateElement(gen_delegate.infoAggregations, null);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IAggregationsElement createAndAddAggregationsElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IAggregationsElement)nodeAggregations().createAndAddElement();
    }

    /**
     * ColumnRepository child, a list of column rows whose elements expose sixteen attribute slots.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnRepositoryNode nodeColumnRepository() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnRepositoryNode) getChildNode(gen_delegate.infoColumnRepository);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnRepositoryElement currentColumnRepositoryElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnRepositoryElement) nodeColumnRepository().getCurrentElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnRepositoryElement createColumnRepositoryElement() {
      // Creates a detached repository row; attach it through the child node before code that reads
      // the node expects to see it.
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnRepositoryElement)doCreateElement(gen_delegate.infoColumnRepository, null);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnRepositoryElement createAndAddColumnRepositoryElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnRepositoryElement)nodeColumnRepository().createAndAddElement();
    }

    /**
     * ColumnSelection child, a data node whose rows carry the same attribute names as the
     * repository rows but in a different slot order.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnSelectionNode nodeColumnSelection() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnSelectionNode) getChildNode(gen_delegate.infoColumnSelection);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnSelectionElement currentColumnSelectionElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnSelectionElement) nodeColumnSelection().getCurrentElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnSelectionElement createColumnSelectionElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnSelectionElement)doCreateElement(gen_delegate.infoColumnSelection, null);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnSelectionElement createAndAddColumnSelectionElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnSelectionElement)nodeColumnSelection().createAndAddElement();
    }

    /**
     * SortColumnSelection child; it is a mapped node, unlike the other column lists reached from
     * this root.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISortColumnSelectionNode nodeSortColumnSelection() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISortColumnSelectionNode) getChildNode(gen_delegate.infoSortColumnSelection);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISortColumnSelectionElement currentSortColumnSelectionElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISortColumnSelectionElement) nodeSortColumnSelection().getCurrentElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISortColumnSelectionElement createSortColumnSelectionElement() {
      // Mapped element built with a null reference and left detached from the sort node.
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISortColumnSelectionElement)doCreateElement(gen_delegate.infoSortColumnSelection, null);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISortColumnSelectionElement createAndAddSortColumnSelectionElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISortColumnSelectionElement)nodeSortColumnSelection().createAndAddElement();
    }

    /**
     * SubtotalsColumnSelection child, a data node listing columns with a subtotal flag per row.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionNode nodeSubtotalsColumnSelection() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionNode) getChildNode(gen_delegate.infoSubtotalsColumnSelection);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionElement currentSubtotalsColumnSelectionElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionElement) nodeSubtotalsColumnSelection().getCurrentElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionElement createSubtotalsColumnSelectionElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionElement)doCreateElement(gen_delegate.infoSubtotalsColumnSelection, null);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionElement createAndAddSubtotalsColumnSelectionElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionElement)nodeSubtotalsColumnSelection().createAndAddElement();
    }

    /**
     * Subtotals child, a data node with collapsed and display flags.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsNode nodeSubtotals() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsNode) getChildNode(gen_delegate.infoSubtotals);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsElement currentSubtotalsElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsElement) nodeSubtotals().getCurrentElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsElement createSubtotalsElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsElement)doCreateElement(gen_delegate.infoSubtotals, null);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsElement createAndAddSubtotalsElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsElement)nodeSubtotals().createAndAddElement();
    }

    /**
     * TableElements child, a mapped node whose element class adds no attributes of its own.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ITableElementsNode nodeTableElements() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ITableElementsNode) getChildNode(gen_delegate.infoTableElements);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ITableElementsElement currentTableElementsElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ITableElementsElement) nodeTableElements().getCurrentElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ITableElementsElement createTableElementsElement() {
      // Creates a TableElements element with a null reference; nothing is added to the node.
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ITableElementsElement)doCreateElement(gen_delegate.infoTableElements, null);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ITableElementsElement createAndAddTableElementsElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ITableElementsElement)nodeTableElements().createAndAddElement();
    }

    /**
     * Personalization child, a mapped node holding visibility values and personalization
     * repositories.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IPersonalizationNode nodePersonalization() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IPersonalizationNode) getChildNode(gen_delegate.infoPersonalization);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IPersonalizationElement currentPersonalizationElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IPersonalizationElement) nodePersonalization().getCurrentElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IPersonalizationElement createPersonalizationElement() {
      // Detached Personalization element with a null reference.
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IPersonalizationElement)doCreateElement(gen_delegate.infoPersonalization, null);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IPersonalizationElement createAndAddPersonalizationElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IPersonalizationElement)nodePersonalization().createAndAddElement();
    }

    /**
     * ALVConfiguration child, a mapped node holding the configuration object and two metadata
     * objects.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVConfigurationNode nodeALVConfiguration() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVConfigurationNode) getChildNode(gen_delegate.infoALVConfiguration);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVConfigurationElement currentALVConfigurationElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVConfigurationElement) nodeALVConfiguration().getCurrentElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVConfigurationElement createALVConfigurationElement() {
      // Detached ALVConfiguration element with a null reference.
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVConfigurationElement)doCreateElement(gen_delegate.infoALVConfiguration, null);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVConfigurationElement createAndAddALVConfigurationElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVConfigurationElement)nodeALVConfiguration().createAndAddElement();
    }

    /**
     * ExtensionColumn child, a data node with one row per extension column.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnNode nodeExtensionColumn() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnNode) getChildNode(gen_delegate.infoExtensionColumn);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnElement currentExtensionColumnElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnElement) nodeExtensionColumn().getCurrentElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnElement createExtensionColumnElement() {
      // Detached extension column row; the reference is ignored because this is a data element.
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnElement)doCreateElement(gen_delegate.infoExtensionColumn, null);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnElement createAndAddExtensionColumnElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnElement)nodeExtensionColumn().createAndAddElement();
    }

    /**
     * ExtensionColumnBackup child, a data node holding only the Editor and ReadOnly values.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnBackupNode nodeExtensionColumnBackup() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnBackupNode) getChildNode(gen_delegate.infoExtensionColumnBackup);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnBackupElement currentExtensionColumnBackupElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnBackupElement) nodeExtensionColumnBackup().getCurrentElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnBackupElement createExtensionColumnBackupElement() {
      // Detached backup row; it must be added to the backup node before code that reads the node
      // sees it.
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnBackupElement)doCreateElement(gen_delegate.infoExtensionColumnBackup, null);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnBackupElement createAndAddExtensionColumnBackupElement() {
      // Creates and adds the row through the backup node, so it is attached as soon as this
      // returns.
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnBackupElement)nodeExtensionColumnBackup().createAndAddElement();
    }
  }

  /**
   * Element of the root node. Its eight attributes occupy slots 0 to 7, in the same order as the
   * name constants below: seven booleans, then the sortColumnId string in slot 7.
   */
  public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {

    /**
     * Attribute name constants give the string names the framework uses for this element's
     * attributes; their declaration order matches the slot numbers used by the getters.
     */
    public static final java.lang.String AGGR_BEFORE_ITEMS = "aggrBeforeItems";


    public static final java.lang.String COUNTER = "counter";


    public static final java.lang.String SORT_ACTIVE = "sortActive";


    public static final java.lang.String SUBTOTALS_EXCEPTION_ENABLED = "subtotalsExceptionEnabled";


    public static final java.lang.String ADD_BUTTON_ENABLED = "addButtonEnabled";


    public static final java.lang.String REMOVE_BUTTON_ENABLED = "removeButtonEnabled";


    public static final java.lang.String MOVE_BUTTON_ENABLED = "moveButtonEnabled";


    public static final java.lang.String SORT_COLUMN_ID = "sortColumnId";


    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = 6421756904784361626L;

    IContextElement(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    // Aggregation before items
    public boolean getAggrBeforeItems() {
      // Slot 0 of the root element; each getter and its setter must keep using the same index.
      return gciGetBoolean(0);
    }

    // Aggregation before items
    public void setAggrBeforeItems(boolean value) {
      gciSetBoolean(0,value);
    }

    // Pseudo Counter
    public boolean getCounter() {
      // Slot 1. The attribute is a boolean even though its name is COUNTER.
      return gciGetBoolean(1);
    }

    // Pseudo Counter
    public void setCounter(boolean value) {
      gciSetBoolean(1,value);
    }

    // Sorting is active
    public boolean getSortActive() {
      return gciGetBoolean(2);
    }

    // Sorting is active
    public void setSortActive(boolean value) {
      gciSetBoolean(2,value);
    }

    /**
     * Slot 3, a boolean named by SUBTOTALS_EXCEPTION_ENABLED.
     */
    public boolean getSubtotalsExceptionEnabled() {
      return gciGetBoolean(3);
    }

    public void setSubtotalsExceptionEnabled(boolean value) {
      gciSetBoolean(3,value);
    }

    // Enables the add button on the aggregation UI
    public boolean getAddButtonEnabled() {
      // Slot 4; the interface method isAddButtonEnabled is a separate member and is not read from
      // this slot here.
      return gciGetBoolean(4);
    }

    // Enables the add button on the aggregation UI
    public void setAddButtonEnabled(boolean value) {
      gciSetBoolean(4,value);
    }

    // Enables the remove button on the aggregation UI
    public boolean getRemoveButtonEnabled() {
      return gciGetBoolean(5);
    }

    // Enables the remove button on the aggregation UI
    public void setRemoveButtonEnabled(boolean value) {
      gciSetBoolean(5,value);
    }

    // Enables the move button on the aggregation UI
    public boolean getMoveButtonEnabled() {
      return gciGetBoolean(6);
    }

    // Enables the move button on the aggregation UI
    public void setMoveButtonEnabled(boolean value) {
      gciSetBoolean(6,value);
    }

    // Sort column ID
    public java.lang.String getSortColumnId() {
      // Slot 7, the only String attribute on the root element; it pairs with sortActive in slot 2.
      return gciGetString(7);
    }

    // Sort column ID
    public void setSortColumnId(java.lang.String value) {
      gciSetString(7,value);
    }
  }

  /**
   * Mapped node for the ALVSettings model. It is the only node class here that offers model-typed
   * bind and addElement overloads, so callers can supply ALVSettings objects without building
   * elements first.
   */
  public static class IALVSettingsNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode {

    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = 1405981786201178568L;

    IALVSettingsNode(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /**
     * Passes the model to createElement as the element's reference; the resulting
     * IALVSettingsElement returns it from modelObject.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVSettingsElement createALVSettingsElement(com.sap.ip.bi.alv.common.model.ALVSettings model) {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVSettingsElement)createElement(model);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVSettingsElement createAndAddALVSettingsElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVSettingsElement)createAndAddElement();
    }

    /**
     * Binding null clears the node to an empty list; a non-null element becomes the node's single
     * element.
     */
    public void bind(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVSettingsElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * Model overload of bind: null gives an empty list and a model gives a one-item list. Overload
     * resolution is by static type, so a null needs a cast to pick between this and the element
     * overload.
     */
    public void bind(com.sap.ip.bi.alv.common.model.ALVSettings model) {
      bind(model == null ? Collections.EMPTY_LIST : Collections.singletonList(model));
    }

    /**
     * Wraps the model in a new element and appends it, so repeated calls with the same model add
     * separate elements.
     */
    public void addElement(com.sap.ip.bi.alv.common.model.ALVSettings model) {
            addElement(createElement(model));
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVSettingsElement currentALVSettingsElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVSettingsElement) getCurrentElement();
    }
  }

  /**
   * Mapped element whose only typed access is modelObject; it declares no attribute slots of its
   * own.
   */
  public static class IALVSettingsElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement {

    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = -4728597354961893763L;

    IALVSettingsElement(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, Object reference) {
      super(info, reference);
      gen_delegate = delegate;
    }

    /**
     * Returns the reference given at creation cast to ALVSettings; an element created with another
     * object type would make this cast fail.
     */
    public com.sap.ip.bi.alv.common.model.ALVSettings modelObject() {
      return (com.sap.ip.bi.alv.common.model.ALVSettings)model();
    }
  }

  /**
   * Mapped node for the visibility flags. It has no indexed accessor, so callers work only through
   * the current element.
   */
  public static class IVisNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode {

    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = -3408418776369378037L;

    IVisNode(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IVisElement createVisElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IVisElement)createElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IVisElement createAndAddVisElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IVisElement)createAndAddElement();
    }

    public void bind(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IVisElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IVisElement currentVisElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IVisElement) getCurrentElement();
    }
  }

  /**
   * Element with three visibility values: two booleans in slots 0 and 1 and a WDVisibility object
   * in slot 2.
   */
  public static class IVisElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement {

    /**
     * Attribute name constants listed in slot order: AGGR_VIS is slot 0, COL_VIS slot 1,
     * SUBTOT_VIS slot 2.
     */
    public static final java.lang.String AGGR_VIS = "aggrVis";


    public static final java.lang.String COL_VIS = "colVis";


    public static final java.lang.String SUBTOT_VIS = "subtotVis";


    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = -7100610564039528775L;

    IVisElement(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, Object reference) {
      super(info, reference);
      gen_delegate = delegate;
    }

    // Aggregation wanted
    public boolean getAggrVis() {
      return gciGetBoolean(0);
    }

    // Aggregation wanted
    public void setAggrVis(boolean value) {
      gciSetBoolean(0,value);
    }

    // Display of columns wanted
    public boolean getColVis() {
      return gciGetBoolean(1);
    }

    // Display of columns wanted
    public void setColVis(boolean value) {
      gciSetBoolean(1,value);
    }

    // Visibility of subtotals
    public com.sap.tc.webdynpro.progmodel.api.WDVisibility getSubtotVis() {
      // Unlike aggrVis and colVis, which are booleans, subtotal visibility is a WDVisibility value
      // stored in an object slot and cast back on read.
      return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(2);
    }

    // Visibility of subtotals
    public void setSubtotVis(com.sap.tc.webdynpro.progmodel.api.WDVisibility value) {
      gciSetObject(2,value);
    }
  }

  /**
   * Data node holding the list of aggregation rows; it adds index-based access to the typed
   * create, bind and current accessors.
   */
  public static class IAggregationsNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {

    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = -19828558864998913L;

    IAggregationsNode(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IAggregationsElement createAggregationsElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IAggregationsElement)createElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IAggregationsElement createAndAddAggregationsElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IAggregationsElement)createAndAddElement();
    }

    public void bind(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IAggregationsElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IAggregationsElement currentAggregationsElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IAggregationsElement) getCurrentElement();
    }

    /**
     * Casts the element at the given position in this node's element list; the index follows the
     * node's own ordering of its elements.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IAggregationsElement getAggregationsElementAt(int index) {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IAggregationsElement)getElementAt(index);
    }
  }

  /**
   * Aggregation row with seven attributes in slots 0 to 6, declared in the same order as the name
   * constants below.
   */
  public static class IAggregationsElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {

    public static final java.lang.String NAME = "name";


    public static final java.lang.String TEXT = "text";


    public static final java.lang.String AGGR = "aggr";


    public static final java.lang.String COL_REF = "colRef";


    public static final java.lang.String TOOLTIP = "tooltip";


    public static final java.lang.String IMAGE_FIRST = "imageFirst";


    public static final java.lang.String IMAGE_SOURCE = "imageSource";


    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = 1806933938403395736L;

    IAggregationsElement(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    // Column Name
    public java.lang.String getName() {
      return gciGetString(0);
    }

    // Column Name
    public void setName(java.lang.String value) {
      gciSetString(0,value);
    }

    // Column Text
    public java.lang.String getText() {
      return gciGetString(1);
    }

    // Column Text
    public void setText(java.lang.String value) {
      gciSetString(1,value);
    }

    // Aggregation
    public int getAggr() {
      // Slot 2 holds the aggregation as an int; no named values for it are declared in this
      // interface.
      return gciGetInt(2);
    }

    // Aggregation
    public void setAggr(int value) {
      gciSetInt(2,value);
    }

    /**
     * Slot 3 is typed as a generic NodeElement, while the other column lists store a Column object
     * under the same colRef name; do not assign one to the other without converting.
     */
    public com.sap.tc.webdynpro.progmodel.context.NodeElement getColRef() {
      return (com.sap.tc.webdynpro.progmodel.context.NodeElement) gciGetObject(3);
    }

    public void setColRef(com.sap.tc.webdynpro.progmodel.context.NodeElement value) {
      gciSetObject(3,value);
    }

    // Tooltip
    public java.lang.String getTooltip() {
      return gciGetString(4);
    }

    // Tooltip
    public void setTooltip(java.lang.String value) {
      gciSetString(4,value);
    }

    /**
     * Slot 5, a boolean placed just before imageSource in slot 6.
     */
    public boolean getImageFirst() {
      return gciGetBoolean(5);
    }

    public void setImageFirst(boolean value) {
      gciSetBoolean(5,value);
    }

    // Image source
    public java.lang.String getImageSource() {
      return gciGetString(6);
    }

    // Image source
    public void setImageSource(java.lang.String value) {
      gciSetString(6,value);
    }
  }

  /**
   * Data node listing repository columns; offers typed create, bind, current-element and indexed
   * access.
   */
  public static class IColumnRepositoryNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {

    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = 5990761630629020874L;

    IColumnRepositoryNode(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnRepositoryElement createColumnRepositoryElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnRepositoryElement)createElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnRepositoryElement createAndAddColumnRepositoryElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnRepositoryElement)createAndAddElement();
    }

    public void bind(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnRepositoryElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnRepositoryElement currentColumnRepositoryElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnRepositoryElement) getCurrentElement();
    }

    /**
     * Typed indexed read over the repository rows; the cast holds for rows built by the root's
     * factory for this node's info.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnRepositoryElement getColumnRepositoryElementAt(int index) {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnRepositoryElement)getElementAt(index);
    }
  }

  /**
   * Repository row with sixteen attributes in slots 0 to 15, in the same order as the name
   * constants below. The slot order differs from IColumnSelectionElement even where the names
   * match, so values must be copied by name, not by index.
   */
  public static class IColumnRepositoryElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {

    /**
     * The first name constant is slot 0 here, whereas in the selection rows colRef is slot 1.
     */
    public static final java.lang.String COL_REF = "colRef";


    public static final java.lang.String NAME = "name";


    public static final java.lang.String TEXT = "text";


    public static final java.lang.String AGGR_ALLOWED = "aggrAllowed";


    public static final java.lang.String FIELD_REF = "fieldRef";


    public static final java.lang.String AGGR = "aggr";


    public static final java.lang.String POS = "pos";


    public static final java.lang.String TOOLTIP = "tooltip";


    public static final java.lang.String AGGR_VIS = "aggrVis";


    public static final java.lang.String POSITION = "position";


    public static final java.lang.String FINAL = "final";


    public static final java.lang.String ENABLED = "enabled";


    public static final java.lang.String CUSTOMER_EXTENSION = "customerExtension";


    public static final java.lang.String CUSTOMER_EXTENSION_VISIBLE = "customerExtensionVisible";


    public static final java.lang.String IMAGE_FIRST = "imageFirst";


    public static final java.lang.String IMAGE_SOURCE = "imageSource";


    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = 754602011617861200L;

    IColumnRepositoryElement(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    /**
     * Slot 0 stores a Column model object; the getter casts whatever was stored back to Column.
     */
    public com.sap.ip.bi.alv.common.model.Column getColRef() {
      return (com.sap.ip.bi.alv.common.model.Column) gciGetObject(0);
    }

    public void setColRef(com.sap.ip.bi.alv.common.model.Column value) {
      gciSetObject(0,value);
    }

    public java.lang.String getName() {
      return gciGetString(1);
    }

    public void setName(java.lang.String value) {
      gciSetString(1,value);
    }

    public java.lang.String getText() {
      return gciGetString(2);
    }

    public void setText(java.lang.String value) {
      gciSetString(2,value);
    }

    /**
     * Slot 3, a boolean that sits beside the int aggr value in slot 5.
     */
    public boolean getAggrAllowed() {
      return gciGetBoolean(3);
    }

    public void setAggrAllowed(boolean value) {
      gciSetBoolean(3,value);
    }

    /**
     * Slot 4 stores a Field model object next to the Column reference in slot 0.
     */
    public com.sap.ip.bi.alv.common.model.Field getFieldRef() {
      return (com.sap.ip.bi.alv.common.model.Field) gciGetObject(4);
    }

    public void setFieldRef(com.sap.ip.bi.alv.common.model.Field value) {
      gciSetObject(4,value);
    }

    /**
     * Slot 5, the aggregation as an int.
     */
    public int getAggr() {
      return gciGetInt(5);
    }

    public void setAggr(int value) {
      gciSetInt(5,value);
    }

    /**
     * Slot 6. The row has two int positions, pos here and position in slot 9, and they are stored
     * separately.
     */
    public int getPos() {
      return gciGetInt(6);
    }

    public void setPos(int value) {
      gciSetInt(6,value);
    }

    public java.lang.String getTooltip() {
      return gciGetString(7);
    }

    public void setTooltip(java.lang.String value) {
      gciSetString(7,value);
    }

    /**
     * Slot 8 is a WDVisibility object, not a boolean as on the Vis element.
     */
    public com.sap.tc.webdynpro.progmodel.api.WDVisibility getAggrVis() {
      return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(8);
    }

    public void setAggrVis(com.sap.tc.webdynpro.progmodel.api.WDVisibility value) {
      gciSetObject(8,value);
    }

    /**
     * Slot 9, the second int position, kept apart from pos in slot 6.
     */
    public int getPosition() {
      return gciGetInt(9);
    }

    public void setPosition(int value) {
      gciSetInt(9,value);
    }

    /**
     * Slot 10; the accessor is named getFinal because final is a reserved word and cannot be a
     * method name on its own.
     */
    public boolean getFinal() {
      return gciGetBoolean(10);
    }

    public void setFinal(boolean value) {
      gciSetBoolean(10,value);
    }

    public boolean getEnabled() {
      return gciGetBoolean(11);
    }

    public void setEnabled(boolean value) {
      gciSetBoolean(11,value);
    }

    public boolean getCustomerExtension() {
      return gciGetBoolean(12);
    }

    public void setCustomerExtension(boolean value) {
      gciSetBoolean(12,value);
    }

    /**
     * Slot 13 holds a WDVisibility object next to the customerExtension boolean in slot 12.
     */
    public com.sap.tc.webdynpro.progmodel.api.WDVisibility getCustomerExtensionVisible() {
      return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(13);
    }

    public void setCustomerExtensionVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility value) {
      gciSetObject(13,value);
    }

    public boolean getImageFirst() {
      return gciGetBoolean(14);
    }

    public void setImageFirst(boolean value) {
      gciSetBoolean(14,value);
    }

    /**
     * Slot 15, the last slot of the repository row.
     */
    public java.lang.String getImageSource() {
      return gciGetString(15);
    }

    public void setImageSource(java.lang.String value) {
      gciSetString(15,value);
    }
  }

  /**
   * Data node listing the selected columns; offers typed create, bind, current-element and indexed
   * access.
   */
  public static class IColumnSelectionNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {

    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = 4685686329913598082L;

    IColumnSelectionNode(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnSelectionElement createColumnSelectionElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnSelectionElement)createElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnSelectionElement createAndAddColumnSelectionElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnSelectionElement)createAndAddElement();
    }

    public void bind(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnSelectionElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnSelectionElement currentColumnSelectionElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnSelectionElement) getCurrentElement();
    }

    /**
     * Typed indexed read over the selected column rows, in this node's element order.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnSelectionElement getColumnSelectionElementAt(int index) {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnSelectionElement)getElementAt(index);
    }
  }

  /**
   * Selected column row with sixteen attributes in slots 0 to 15, in the order of the name
   * constants below. The names match the repository row, but the slot order does not.
   */
  public static class IColumnSelectionElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {

    public static final java.lang.String NAME = "name";


    public static final java.lang.String COL_REF = "colRef";


    public static final java.lang.String TEXT = "text";


    public static final java.lang.String AGGR = "aggr";


    public static final java.lang.String AGGR_VIS = "aggrVis";


    public static final java.lang.String FIELD_REF = "fieldRef";


    public static final java.lang.String POSITION = "position";


    public static final java.lang.String POS = "pos";


    public static final java.lang.String TOOLTIP = "tooltip";


    public static final java.lang.String AGGR_ALLOWED = "aggrAllowed";


    public static final java.lang.String FINAL = "final";


    public static final java.lang.String ENABLED = "enabled";


    public static final java.lang.String CUSTOMER_EXTENSION = "customerExtension";


    public static final java.lang.String CUSTOMER_EXTENSION_VISIBLE = "customerExtensionVisible";


    public static final java.lang.String IMAGE_FIRST = "imageFirst";


    public static final java.lang.String IMAGE_SOURCE = "imageSource";


    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = 6992861905140699270L;

    IColumnSelectionElement(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    /**
     * Slot 0 is the name here, while the repository row keeps colRef in slot 0.
     */
    public java.lang.String getName() {
      return gciGetString(0);
    }

    public void setName(java.lang.String value) {
      gciSetString(0,value);
    }

    /**
     * Slot 1 holds the Column model object.
     */
    public com.sap.ip.bi.alv.common.model.Column getColRef() {
      return (com.sap.ip.bi.alv.common.model.Column) gciGetObject(1);
    }

    public void setColRef(com.sap.ip.bi.alv.common.model.Column value) {
      gciSetObject(1,value);
    }

    public java.lang.String getText() {
      return gciGetString(2);
    }

    public void setText(java.lang.String value) {
      gciSetString(2,value);
    }

    /**
     * Slot 3, the aggregation as an int; in the repository row the same value sits in slot 5.
     */
    public int getAggr() {
      return gciGetInt(3);
    }

    public void setAggr(int value) {
      gciSetInt(3,value);
    }

    /**
     * Slot 4, a WDVisibility object cast on read.
     */
    public com.sap.tc.webdynpro.progmodel.api.WDVisibility getAggrVis() {
      return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(4);
    }

    public void setAggrVis(com.sap.tc.webdynpro.progmodel.api.WDVisibility value) {
      gciSetObject(4,value);
    }

    public com.sap.ip.bi.alv.common.model.Field getFieldRef() {
      return (com.sap.ip.bi.alv.common.model.Field) gciGetObject(5);
    }

    public void setFieldRef(com.sap.ip.bi.alv.common.model.Field value) {
      gciSetObject(5,value);
    }

    /**
     * Slot 6, position; pos is a separate int in slot 7.
     */
    public int getPosition() {
      return gciGetInt(6);
    }

    public void setPosition(int value) {
      gciSetInt(6,value);
    }

    public int getPos() {
      return gciGetInt(7);
    }

    public void setPos(int value) {
      gciSetInt(7,value);
    }

    public java.lang.String getTooltip() {
      return gciGetString(8);
    }

    public void setTooltip(java.lang.String value) {
      gciSetString(8,value);
    }

    /**
     * Slot 9; the repository row keeps aggrAllowed in slot 3.
     */
    public boolean getAggrAllowed() {
      return gciGetBoolean(9);
    }

    public void setAggrAllowed(boolean value) {
      gciSetBoolean(9,value);
    }

    public boolean getFinal() {
      return gciGetBoolean(10);
    }

    public void setFinal(boolean value) {
      gciSetBoolean(10,value);
    }

    public boolean getEnabled() {
      return gciGetBoolean(11);
    }

    public void setEnabled(boolean value) {
      gciSetBoolean(11,value);
    }

    public boolean getCustomerExtension() {
      return gciGetBoolean(12);
    }

    public void setCustomerExtension(boolean value) {
      gciSetBoolean(12,value);
    }

    public com.sap.tc.webdynpro.progmodel.api.WDVisibility getCustomerExtensionVisible() {
      return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(13);
    }

    public void setCustomerExtensionVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility value) {
      gciSetObject(13,value);
    }

    public boolean getImageFirst() {
      return gciGetBoolean(14);
    }

    public void setImageFirst(boolean value) {
      gciSetBoolean(14,value);
    }

    /**
     * Slot 15 ends the selection row, matching the repository row only in the last four slots, 12
     * to 15.
     */
    public java.lang.String getImageSource() {
      return gciGetString(15);
    }

    public void setImageSource(java.lang.String value) {
      gciSetString(15,value);
    }
  }

  /**
   * Mapped node for the sort columns, yet it also offers indexed access like the data-backed
   * column lists.
   */
  public static class ISortColumnSelectionNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode {

    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = 1184044720545429000L;

    ISortColumnSelectionNode(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISortColumnSelectionElement createSortColumnSelectionElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISortColumnSelectionElement)createElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISortColumnSelectionElement createAndAddSortColumnSelectionElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISortColumnSelectionElement)createAndAddElement();
    }

    public void bind(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISortColumnSelectionElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISortColumnSelectionElement currentSortColumnSelectionElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISortColumnSelectionElement) getCurrentElement();
    }

    /**
     * Typed indexed read over the sort column elements.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISortColumnSelectionElement getSortColumnSelectionElementAt(int index) {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISortColumnSelectionElement)getElementAt(index);
    }
  }

  /**
   * Sort column element with ten attributes in slots 0 to 9, in the order of the name constants
   * below; it adds direction and subtotal to the usual column values.
   */
  public static class ISortColumnSelectionElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement {

    public static final java.lang.String NAME = "name";


    public static final java.lang.String COL_REF = "colRef";


    public static final java.lang.String TEXT = "text";


    public static final java.lang.String VISIBILITY = "visibility";


    public static final java.lang.String POSITION = "position";


    public static final java.lang.String FIELD_REF = "fieldRef";


    public static final java.lang.String DIRECTION = "direction";


    public static final java.lang.String SUBTOTAL = "subtotal";


    public static final java.lang.String POS = "pos";


    public static final java.lang.String TOOLTIP = "tooltip";


    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = 5925382614776863818L;

    ISortColumnSelectionElement(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, Object reference) {
      super(info, reference);
      gen_delegate = delegate;
    }

    public java.lang.String getName() {
      return gciGetString(0);
    }

    public void setName(java.lang.String value) {
      gciSetString(0,value);
    }

    public com.sap.ip.bi.alv.common.model.Column getColRef() {
      return (com.sap.ip.bi.alv.common.model.Column) gciGetObject(1);
    }

    public void setColRef(com.sap.ip.bi.alv.common.model.Column value) {
      gciSetObject(1,value);
    }

    public java.lang.String getText() {
      return gciGetString(2);
    }

    public void setText(java.lang.String value) {
      gciSetString(2,value);
    }

    /**
     * Slot 3 is a WDVisibility object named visibility, not aggrVis as in the other column rows.
     */
    public com.sap.tc.webdynpro.progmodel.api.WDVisibility getVisibility() {
      return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(3);
    }

    public void setVisibility(com.sap.tc.webdynpro.progmodel.api.WDVisibility value) {
      gciSetObject(3,value);
    }

    public int getPosition() {
      return gciGetInt(4);
    }

    public void setPosition(int value) {
      gciSetInt(4,value);
    }

    public com.sap.ip.bi.alv.common.model.Field getFieldRef() {
      return (com.sap.ip.bi.alv.common.model.Field) gciGetObject(5);
    }

    public void setFieldRef(com.sap.ip.bi.alv.common.model.Field value) {
      gciSetObject(5,value);
    }

    /**
     * Slot 6 holds the sort direction as an int; the interface method sort takes a
     * WDTableColumnSortDirection instead, so the two forms are not the same type.
     */
    public int getDirection() {
      return gciGetInt(6);
    }

    public void setDirection(int value) {
      gciSetInt(6,value);
    }

    /**
     * Slot 7, a boolean subtotal flag for this sort column.
     */
    public boolean getSubtotal() {
      return gciGetBoolean(7);
    }

    public void setSubtotal(boolean value) {
      gciSetBoolean(7,value);
    }

    /**
     * Slot 8, an int position kept apart from position in slot 4.
     */
    public int getPos() {
      return gciGetInt(8);
    }

    public void setPos(int value) {
      gciSetInt(8,value);
    }

    public java.lang.String getTooltip() {
      return gciGetString(9);
    }

    public void setTooltip(java.lang.String value) {
      gciSetString(9,value);
    }
  }

  /**
   * Data node listing the columns offered for subtotals, with typed indexed access.
   */
  public static class ISubtotalsColumnSelectionNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {

    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = -4576890745805742589L;

    ISubtotalsColumnSelectionNode(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionElement createSubtotalsColumnSelectionElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionElement)createElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionElement createAndAddSubtotalsColumnSelectionElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionElement)createAndAddElement();
    }

    public void bind(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionElement currentSubtotalsColumnSelectionElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionElement) getCurrentElement();
    }

    /**
     * Typed indexed read over the subtotal column rows.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionElement getSubtotalsColumnSelectionElementAt(int index) {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionElement)getElementAt(index);
    }
  }

  /**
   * Subtotal column row with eight attributes in slots 0 to 7, in the order of the name constants
   * below; text comes first here, before name.
   */
  public static class ISubtotalsColumnSelectionElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {

    public static final java.lang.String TEXT = "text";


    public static final java.lang.String SUBTOTAL = "subtotal";


    public static final java.lang.String COL_REF = "colRef";


    public static final java.lang.String NAME = "name";


    public static final java.lang.String VISIBILITY = "visibility";


    public static final java.lang.String TOOLTIP = "tooltip";


    public static final java.lang.String IMAGE_FIRST = "imageFirst";


    public static final java.lang.String IMAGE_SOURCE = "imageSource";


    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = -8043018810192656887L;

    ISubtotalsColumnSelectionElement(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    public java.lang.String getText() {
      return gciGetString(0);
    }

    public void setText(java.lang.String value) {
      gciSetString(0,value);
    }

    /**
     * Slot 1, the per-column subtotal flag.
     */
    public boolean getSubtotal() {
      return gciGetBoolean(1);
    }

    public void setSubtotal(boolean value) {
      gciSetBoolean(1,value);
    }

    /**
     * Slot 2 holds the Column model object.
     */
    public com.sap.ip.bi.alv.common.model.Column getColRef() {
      return (com.sap.ip.bi.alv.common.model.Column) gciGetObject(2);
    }

    public void setColRef(com.sap.ip.bi.alv.common.model.Column value) {
      gciSetObject(2,value);
    }

    public java.lang.String getName() {
      return gciGetString(3);
    }

    public void setName(java.lang.String value) {
      gciSetString(3,value);
    }

    /**
     * Slot 4, a WDVisibility object cast back on read.
     */
    public com.sap.tc.webdynpro.progmodel.api.WDVisibility getVisibility() {
      return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(4);
    }

    public void setVisibility(com.sap.tc.webdynpro.progmodel.api.WDVisibility value) {
      gciSetObject(4,value);
    }

    public java.lang.String getTooltip() {
      return gciGetString(5);
    }

    public void setTooltip(java.lang.String value) {
      gciSetString(5,value);
    }

    public boolean getImageFirst() {
      return gciGetBoolean(6);
    }

    public void setImageFirst(boolean value) {
      gciSetBoolean(6,value);
    }

    public java.lang.String getImageSource() {
      return gciGetString(7);
    }

    public void setImageSource(java.lang.String value) {
      gciSetString(7,value);
    }
  }

  /**
   * Data node for the subtotal display options; it has no indexed accessor, so callers use the
   * current element.
   */
  public static class ISubtotalsNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {

    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = -6955721123484262663L;

    ISubtotalsNode(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsElement createSubtotalsElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsElement)createElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsElement createAndAddSubtotalsElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsElement)createAndAddElement();
    }

    public void bind(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsElement currentSubtotalsElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsElement) getCurrentElement();
    }
  }

  /**
   * Subtotal options element with two booleans: collapsed in slot 0 and display in slot 1.
   */
  public static class ISubtotalsElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {

    public static final java.lang.String COLLAPSED = "collapsed";


    public static final java.lang.String DISPLAY = "display";


    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = -3388071819496595701L;

    ISubtotalsElement(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    public boolean getCollapsed() {
      return gciGetBoolean(0);
    }

    public void setCollapsed(boolean value) {
      gciSetBoolean(0,value);
    }

    public boolean getDisplay() {
      return gciGetBoolean(1);
    }

    public void setDisplay(boolean value) {
      gciSetBoolean(1,value);
    }
  }

  /**
   * Mapped node for the table elements; it offers typed create, bind and current-element access
   * only.
   */
  public static class ITableElementsNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode {

    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = -860145250002008017L;

    ITableElementsNode(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ITableElementsElement createTableElementsElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ITableElementsElement)createElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ITableElementsElement createAndAddTableElementsElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ITableElementsElement)createAndAddElement();
    }

    public void bind(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ITableElementsElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ITableElementsElement currentTableElementsElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ITableElementsElement) getCurrentElement();
    }
  }

  /**
   * Mapped element with no attributes or name constants of its own; its content is whatever its
   * reference carries through the mapping base class.
   */
  public static class ITableElementsElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement {

    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = 164105322395394624L;

    ITableElementsElement(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, Object reference) {
      super(info, reference);
      gen_delegate = delegate;
    }
  }

  /**
   * Mapped node for personalization data, accessed through its current element.
   */
  public static class IPersonalizationNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode {

    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = 4422120534232365756L;

    IPersonalizationNode(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IPersonalizationElement createPersonalizationElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IPersonalizationElement)createElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IPersonalizationElement createAndAddPersonalizationElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IPersonalizationElement)createAndAddElement();
    }

    public void bind(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IPersonalizationElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IPersonalizationElement currentPersonalizationElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IPersonalizationElement) getCurrentElement();
    }
  }

  /**
   * Personalization element with four object slots: two WDVisibility values in slots 0 and 3 and
   * two repository objects in slots 1 and 2.
   */
  public static class IPersonalizationElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement {

    public static final java.lang.String FINAL_COLUMN_VISIBLE = "finalColumnVisible";


    public static final java.lang.String PERSONALIZATION_REPOSITORY = "personalizationRepository";


    public static final java.lang.String PERSONALIZATION_MERGE_RULE_REP = "personalizationMergeRuleRep";


    public static final java.lang.String EXTENSIBILITY_COLUMN_VISIBLE = "extensibilityColumnVisible";


    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = -5029544639914390435L;

    IPersonalizationElement(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, Object reference) {
      super(info, reference);
      gen_delegate = delegate;
    }

    /**
     * Slot 0, a WDVisibility value cast on read.
     */
    public com.sap.tc.webdynpro.progmodel.api.WDVisibility getFinalColumnVisible() {
      return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(0);
    }

    public void setFinalColumnVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility value) {
      gciSetObject(0,value);
    }

    /**
     * Slot 1 holds a PersonalizationColumnRepository; the getter casts the stored object to that
     * class.
     */
    public com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumnRepository getPersonalizationRepository() {
      return (com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumnRepository) gciGetObject(1);
    }

    public void setPersonalizationRepository(com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumnRepository value) {
      gciSetObject(1,value);
    }

    /**
     * Slot 2 holds the merge rule repository, typed as an interface.
     */
    public com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository getPersonalizationMergeRuleRep() {
      return (com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository) gciGetObject(2);
    }

    public void setPersonalizationMergeRuleRep(com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository value) {
      gciSetObject(2,value);
    }

    /**
     * Slot 3, a second WDVisibility value, paired with finalColumnVisible in slot 0.
     */
    public com.sap.tc.webdynpro.progmodel.api.WDVisibility getExtensibilityColumnVisible() {
      return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(3);
    }

    public void setExtensibilityColumnVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility value) {
      gciSetObject(3,value);
    }
  }

  /**
   * Mapped node for configuration and metadata, accessed through its current element.
   */
  public static class IALVConfigurationNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode {

    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = 4680012151362768642L;

    IALVConfigurationNode(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVConfigurationElement createALVConfigurationElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVConfigurationElement)createElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVConfigurationElement createAndAddALVConfigurationElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVConfigurationElement)createAndAddElement();
    }

    public void bind(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVConfigurationElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVConfigurationElement currentALVConfigurationElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IALVConfigurationElement) getCurrentElement();
    }
  }

  /**
   * Configuration element with three object slots. Its name constants begin with capitals, unlike
   * the other elements here, so a lookup by attribute name must use that exact case.
   */
  public static class IALVConfigurationElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement {

    public static final java.lang.String ALV_CONFIGURATION = "ALVConfiguration";


    public static final java.lang.String COLUMN_META_DATA = "ColumnMetaData";


    public static final java.lang.String META_DATA = "MetaData";


    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = 3974059836828378348L;

    IALVConfigurationElement(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, Object reference) {
      super(info, reference);
      gen_delegate = delegate;
    }

    /**
     * Slot 0 holds the ALVConfiguration model object.
     */
    public com.sap.ip.bi.alv.common.model.ALVConfiguration getALVConfiguration() {
      return (com.sap.ip.bi.alv.common.model.ALVConfiguration) gciGetObject(0);
    }

    public void setALVConfiguration(com.sap.ip.bi.alv.common.model.ALVConfiguration value) {
      gciSetObject(0,value);
    }

    /**
     * Slot 1 holds column metadata typed as IColumnMetaData.
     */
    public com.sap.ip.bi.alv.common.metadata.IColumnMetaData getColumnMetaData() {
      return (com.sap.ip.bi.alv.common.metadata.IColumnMetaData) gciGetObject(1);
    }

    public void setColumnMetaData(com.sap.ip.bi.alv.common.metadata.IColumnMetaData value) {
      gciSetObject(1,value);
    }

    /**
     * Slot 2 holds the metadata provider; the accessor pair is named MetaData while the stored
     * type is IMetaDataProvider.
     */
    public com.sap.ip.bi.alv.common.metadata.IMetaDataProvider getMetaData() {
      return (com.sap.ip.bi.alv.common.metadata.IMetaDataProvider) gciGetObject(2);
    }

    public void setMetaData(com.sap.ip.bi.alv.common.metadata.IMetaDataProvider value) {
      gciSetObject(2,value);
    }
  }

  /**
   * Data node listing extension columns, with typed indexed access.
   */
  public static class IExtensionColumnNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {

    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = -6582484728798354139L;

    IExtensionColumnNode(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnElement createExtensionColumnElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnElement)createElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnElement createAndAddExtensionColumnElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnElement)createAndAddElement();
    }

    public void bind(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnElement currentExtensionColumnElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnElement) getCurrentElement();
    }

    /**
     * Typed indexed read over the extension column rows.
     */
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnElement getExtensionColumnElementAt(int index) {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnElement)getElementAt(index);
    }
  }

  /**
   * Extension column row with six attributes in slots 0 to 5, in the order of the name constants
   * below.
   */
  public static class IExtensionColumnElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {

    /**
     * Name constants here also start with capitals, matching the capitalised attribute names of
     * this node.
     */
    public static final java.lang.String BACKEND_FIELD_NAME = "BackendFieldName";


    public static final java.lang.String EDITOR = "Editor";


    public static final java.lang.String READ_ONLY = "ReadOnly";


    public static final java.lang.String READ_ONLY_ENABLED = "ReadOnlyEnabled";


    public static final java.lang.String TEXT = "Text";


    public static final java.lang.String COLUMN_REF = "ColumnRef";


    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = -7689315427095653719L;

    IExtensionColumnElement(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    public java.lang.String getBackendFieldName() {
      return gciGetString(0);
    }

    public void setBackendFieldName(java.lang.String value) {
      gciSetString(0,value);
    }

    public java.lang.String getEditor() {
      return gciGetString(1);
    }

    public void setEditor(java.lang.String value) {
      gciSetString(1,value);
    }

    /**
     * Slot 2; ReadOnlyEnabled in slot 3 is a separate boolean.
     */
    public boolean getReadOnly() {
      return gciGetBoolean(2);
    }

    public void setReadOnly(boolean value) {
      gciSetBoolean(2,value);
    }

    public boolean getReadOnlyEnabled() {
      return gciGetBoolean(3);
    }

    public void setReadOnlyEnabled(boolean value) {
      gciSetBoolean(3,value);
    }

    public java.lang.String getText() {
      return gciGetString(4);
    }

    public void setText(java.lang.String value) {
      gciSetString(4,value);
    }

    /**
     * Slot 5 holds the Column model object under the name ColumnRef, not colRef as in the other
     * column rows.
     */
    public com.sap.ip.bi.alv.common.model.Column getColumnRef() {
      return (com.sap.ip.bi.alv.common.model.Column) gciGetObject(5);
    }

    public void setColumnRef(com.sap.ip.bi.alv.common.model.Column value) {
      gciSetObject(5,value);
    }
  }

  /**
   * Data node holding Editor and ReadOnly copies separate from the extension column rows; it has
   * no indexed accessor.
   */
  public static class IExtensionColumnBackupNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {

    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = -7213775781395052583L;

    IExtensionColumnBackupNode(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnBackupElement createExtensionColumnBackupElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnBackupElement)createElement();
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnBackupElement createAndAddExtensionColumnBackupElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnBackupElement)createAndAddElement();
    }

    public void bind(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnBackupElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnBackupElement currentExtensionColumnBackupElement() {
      return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnBackupElement) getCurrentElement();
    }
  }

  /**
   * Backup element with two slots whose names and types match the Editor and ReadOnly attributes
   * of the extension column row; their slot numbers differ (0 and 1 here, 1 and 2 there), so copy
   * by name, not by index.
   */
  public static class IExtensionColumnBackupElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {

    public static final java.lang.String EDITOR = "Editor";


    public static final java.lang.String READ_ONLY = "ReadOnly";


    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp gen_delegate;

    private static final long serialVersionUID = 1197905796437637384L;

    IExtensionColumnBackupElement(com.sap.ip.bi.alv.ui.aggregcolssel.wdp.InternalAggregColumnsSelComp delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    public java.lang.String getEditor() {
      return gciGetString(0);
    }

    public void setEditor(java.lang.String value) {
      gciSetString(0,value);
    }

    public boolean getReadOnly() {
      return gciGetBoolean(1);
    }

    public void setReadOnly(boolean value) {
      gciSetBoolean(1,value);
    }
  }

  /**
   * Component API of the implementing component, distinct from wdGetAPI on IContextNode, which
   * returns the context.
   */
  IWDComponent wdGetAPI();

  /**
   * Entry point to the typed root node; every child node and element above is reached from here.
   */
  IContextNode wdGetContext();

  /**
   * Boolean query declared alongside the operations.
   */
  boolean aggrDefined();

  void apply();

  void reset();

  /**
   * Takes a raw Collection, so the element type of the columns is not checked at compile time.
   */
  void setColumns(java.util.Collection columns);

  void getSettings();

  void onAggrSelect();

  /**
   * Takes the column identifier as a String and a WDTableColumnSortDirection.
   */
  void sort(java.lang.String colId, com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection direction);

  void updateSettings();

  /**
   * Opens the subtotals window; it forms a group with closeSubtotalsWindow and the three
   * subtotals-context methods that follow.
   */
  void openSubtotalsWindow();

  void closeSubtotalsWindow();

  /**
   * Part of the read, update and reset trio for the subtotals context; this interface enforces no
   * calling order among them.
   */
  void readSubtotalsContext();

  void updateSubtotalsContext();

  void resetSubtotalsContext();

  void extensibilityEditorChanged();

  /**
   * Exposes an IChangeValidation object, the one method here that returns a value of a type from
   * another package of the application.
   */
  com.sap.ip.bi.alv.ui.validation.IChangeValidation getChangeValidation();

  void extensibilityEditorReadOnlyChanged();

  void uiChanged();

  void showIntermediateResultsChanged();

  void finalChanged();

  /**
   * The boolean selects between single and multi-selection removal.
   */
  void remove(boolean multiSelect);

  /**
   * Receives the drag source as a String, the drag type as an int, the column reference as a
   * String and the drop target as a context node element.
   */
  void drop(java.lang.String dragSource, int dragType, java.lang.String colRef, com.sap.tc.webdynpro.progmodel.api.IWDNodeElement dropPos);

  /**
   * The boolean and the int direction parameter are passed through as given; their value ranges
   * are not constrained here.
   */
  void add(boolean top, int dirLeftRight);

  /**
   * Two booleans: one for the direction of the move, one for single or multi-selection.
   */
  void move(boolean up, boolean multiSelect);

  /**
   * Opens the extension details window; closeExtensionDetailsWindow and resetExtensionDetails
   * complete the group.
   */
  void openExtensionDetailsWindow();

  void closeExtensionDetailsWindow();

  void resetExtensionDetails();

  /**
   * Boolean queries for the add, remove and move buttons; they are separate members from the
   * attributes of the same names on IContextElement.
   */
  boolean isAddButtonEnabled();

  boolean isRemoveButtonEnabled();

  boolean isMoveButtonEnabled();

}
