/*
 * Declares the public context of the DoubleALV component: a root Context node with one child node,
 * Data, whose elements hold the Name and Firstname strings. Nodes and elements are made through
 * the generic DataNode factory methods. IContextNode overrides these to return typed classes when
 * the info is the delegate's infoContext or infoData. The typed accessors below then cast the
 * results and reach Data through the root.
 */
package com.sap.ip.bi.alv.testapps.doublealv.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 * Public component context of DoubleALV: the Data node whose rows both list viewers show.
 */
public interface IPublicDoubleALV
{
  public IWDComponent wdGetAPI();

  public IContextNode wdGetContext();

  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -5530917281127003519L;
    /**
     * Read for infoContext and infoData in every factory call and child lookup, so it is set
     * before the node creates anything.
     */
    private InternalDoubleALV delegate;

    IContextNode(final InternalDoubleALV delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      this.delegate = delegate;
    }

    protected Node createNode(final IGCINodeInfo nodeInfo, final Node parentNode, final NodeElement parentElement)
    {
      // Checked by reference in this order; any other info falls through to the generic DataNode.
      if (nodeInfo == delegate.infoContext)
      {
        return new IContextNode(delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == delegate.infoData)
      {
        return new IDataNode(delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    /**
     * Mirrors createNode, so each typed node gets elements of the matching typed class; the casts
     * in the accessors rely on this.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      if (nodeInfo == delegate.infoContext)
      {
        return new IContextElement(delegate, nodeInfo);
      }
      if (nodeInfo == delegate.infoData)
      {
        return new IDataElement(delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    public IWDContext wdGetAPI()
    {
      return this.getContext();
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement) this.getCurrentElement();
    }

    /**
     * Looks up the Data child by its info; every Data accessor on the root goes through this
     * method.
     */
    public IDataNode nodeData()
    {
      return (IDataNode) getChildNode(delegate.infoData);
    }

    public IDataElement currentDataElement()
    {
      return (IDataElement) nodeData().getCurrentElement();
    }

    /**
     * Shortcut that adds a row to Data; for example, createAndAddDataElement().setName("A") fills
     * Name in a newly added Data element.
     */
    public IDataElement createAndAddDataElement()
    {
      return (IDataElement) nodeData().createAndAddElement();
    }
  }

  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 4412768230512219960L;
    private InternalDoubleALV delegate;

    IContextElement(final InternalDoubleALV delegate, IGCINodeInfo info)
    {
      super(info);
      this.delegate = delegate;
    }
  }

  public static class IDataNode extends DataNode
  {
    private static final long serialVersionUID = 7025713394950842126L;
    private InternalDoubleALV delegate;

    IDataNode(final InternalDoubleALV delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      this.delegate = delegate;
    }

    public IDataElement createDataElement()
    {
      return (IDataElement) this.createElement();
    }

    public IDataElement createAndAddDataElement()
    {
      return (IDataElement) this.createAndAddElement();
    }

    /**
     * A null element binds an empty list and clears Data; any other element leaves Data holding
     * only that element.
     */
    public void bind(IDataElement element)
    {
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IDataElement currentDataElement()
    {
      return (IDataElement) this.getCurrentElement();
    }

    public IDataElement getDataElementAt(int index)
    {
      return (IDataElement) this.getElementAt(index);
    }
  }

  /**
   * Attributes by their position in infoData: Name 0, Firstname 1.
   */
  public static class IDataElement extends DataNodeElement
  {
    private static final long serialVersionUID = -2813364019571263285L;
    private InternalDoubleALV delegate;

    IDataElement(final InternalDoubleALV delegate, IGCINodeInfo info)
    {
      super(info);
      this.delegate = delegate;
    }

    /**
     * Reads by position, not by name, so the order of Name and then Firstname in infoData must
     * stay as it is.
     */
    public java.lang.String getName()
    {
      return gciGetString(0);
    }

    public void setName(java.lang.String value)
    {
      gciSetString(0, value);
    }

    public java.lang.String getFirstname()
    {
      return gciGetString(1);
    }

    public void setFirstname(java.lang.String value)
    {
      gciSetString(1, value);
    }

    /**
     * Attribute names as strings, for code that addresses attributes by name rather than through
     * the accessors.
     */
    public static final java.lang.String NAME = "Name";

    public static final java.lang.String FIRSTNAME = "Firstname";
  }
}
