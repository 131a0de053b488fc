/*
 * Typed wrappers over the Web Dynpro context of a view. The root node (IContextNode) has one child
 * node, Data, whose elements are mapped onto elements of the ALV analyzer controller's Data node.
 * The root node takes over node and element creation. It compares the requested node info by
 * identity with the info objects held by the shared InternalAlvDataAnalyzerView delegate, and from
 * that builds the typed subclasses. Each typed accessor then only casts what the base classes
 * return, so those casts hold only while creation keeps producing the matching subclasses. The
 * interface's abstract methods give the view its controller API, its typed root context, the ALV
 * analyzer controller and action creation.
 */
package com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

import java.util.Collections;

public interface IPrivateAlvDataAnalyzerView
{
  /**
   * Root node of the view context; every node and element created beneath it passes through
   * createNode and doCreateElement below.
   */
  public static class IContextNode extends DataNode
  {

    private static final long serialVersionUID = -4354748224074217021L;
    /**
     * Delegate whose info fields tell which node a creation request is for; it is handed on to
     * every child node and element built here.
     */
    private InternalAlvDataAnalyzerView gen_delegate;

    IContextNode(InternalAlvDataAnalyzerView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    /**
     * The info is matched by identity, not equality. The root's own info yields another
     * IContextNode and the Data info yields an IDataNode. Any other info gets the base node type,
     * for which the typed accessors' casts would throw ClassCastException.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      if (nodeInfo == this.gen_delegate.infoContext)
      {
        return new IContextNode(this.gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == this.gen_delegate.infoData)
      {
        return new IDataNode(this.gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    /**
     * Chooses the element class by the same identity test. The root element is a plain data
     * element and ignores the reference, while the Data element keeps it for its mapping.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      if (nodeInfo == this.gen_delegate.infoContext)
      {
        return new IContextElement(this.gen_delegate, nodeInfo);
      }
      if (nodeInfo == this.gen_delegate.infoData)
      {
        return new IDataElement(this.gen_delegate, nodeInfo, reference);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    public IPrivateAlvDataAnalyzerView.IContextElement createContextElement()
    {
      return (IPrivateAlvDataAnalyzerView.IContextElement)createElement();
    }

    public IPrivateAlvDataAnalyzerView.IContextElement createAndAddContextElement()
    {
      return (IPrivateAlvDataAnalyzerView.IContextElement)createAndAddElement();
    }

    public void bind(IPrivateAlvDataAnalyzerView.IContextElement element)
    {
      // A null element binds an empty list, which clears the node, instead of a list holding null;
      // otherwise the node holds exactly that one element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPrivateAlvDataAnalyzerView.IContextElement currentContextElement()
    {
      return (IPrivateAlvDataAnalyzerView.IContextElement)getCurrentElement();
    }

    /**
     * Looks the child up by the delegate's Data info, so the result is the IDataNode that
     * createNode built for that info.
     */
    public IPrivateAlvDataAnalyzerView.IDataNode nodeData()
    {
      return (IPrivateAlvDataAnalyzerView.IDataNode)getChildNode(this.gen_delegate.infoData);
    }

    public IPrivateAlvDataAnalyzerView.IDataElement currentDataElement()
    {
      // Goes through nodeData, so it returns the current element of the Data child node, not of
      // the root.
      return (IPrivateAlvDataAnalyzerView.IDataElement)nodeData().getCurrentElement();
    }

    /**
     * The element is created by the Data node, but it is not added to it. Use
     * createAndAddDataElement to append it.
     */
    public IPrivateAlvDataAnalyzerView.IDataElement createDataElement()
    {
      return (IPrivateAlvDataAnalyzerView.IDataElement)nodeData().createElement();
    }

    public IPrivateAlvDataAnalyzerView.IDataElement createAndAddDataElement()
    {
      // Unlike createDataElement above, this appends the new element to the Data child node.
      return (IPrivateAlvDataAnalyzerView.IDataElement)nodeData().createAndAddElement();
    }
  }

  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 5870555013757410954L;
    private InternalAlvDataAnalyzerView gen_delegate;

    IContextElement(InternalAlvDataAnalyzerView delegate, IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = delegate;
    }
  }

  public static class IDataElement extends MappedNodeElement
  {
    private static final long serialVersionUID = 1030936399881794160L;
    private InternalAlvDataAnalyzerView gen_delegate;

    IDataElement(InternalAlvDataAnalyzerView delegate, IGCINodeInfo info, Object reference)
    {
      super(info, reference);
      this.gen_delegate = delegate;
    }

    /**
     * The cast expects the mapped element to be the ALV analyzer controller's Data element; if the
     * node were mapped to anything else, this would throw ClassCastException.
     */
    public IPublicALVAnalyzer.IDataElement mappedDataElement()
    {
      return (IPublicALVAnalyzer.IDataElement)wdGetMappedElement();
    }
  }

  /**
   * Mapped node for the view's Data elements; its accessors cast base results to IDataElement,
   * which holds because the root's doCreateElement builds that type for the Data info.
   */
  public static class IDataNode extends MappedNode
  {
    private static final long serialVersionUID = -8234231663823659599L;
    private InternalAlvDataAnalyzerView gen_delegate;

    IDataNode(InternalAlvDataAnalyzerView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    public IPrivateAlvDataAnalyzerView.IDataElement createDataElement()
    {
      return (IPrivateAlvDataAnalyzerView.IDataElement)createElement();
    }

    public IPrivateAlvDataAnalyzerView.IDataElement createAndAddDataElement()
    {
      return (IPrivateAlvDataAnalyzerView.IDataElement)createAndAddElement();
    }

    public void bind(IPrivateAlvDataAnalyzerView.IDataElement element)
    {
      // Same null rule as the root: null clears the node, and any other element becomes a
      // one-element list.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPrivateAlvDataAnalyzerView.IDataElement currentDataElement()
    {
      return (IPrivateAlvDataAnalyzerView.IDataElement)getCurrentElement();
    }

    public IPrivateAlvDataAnalyzerView.IDataElement getDataElementAt(int index)
    {
      // The index goes straight to the base node, so its range check and failure behaviour are the
      // base node's.
      return (IPrivateAlvDataAnalyzerView.IDataElement)getElementAt(index);
    }
  }

  /**
   * The constructor is private, so only this class can declare handler values. Each value carries
   * a handler name, a validating flag and the declared parameters, all passed unchanged to the
   * base enum.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {

    private static final long serialVersionUID = -3900368756717061229L;

    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
      super(value, isValidating, declaredParameters);
    }
  }

  public abstract IWDViewController wdGetAPI();

  public abstract IPrivateAlvDataAnalyzerView.IContextNode wdGetContext();

  /**
   * Returns the ALV analyzer controller, whose Data element type is what mappedDataElement casts
   * to.
   */
  public abstract IPublicALVAnalyzer wdGetALVAnalyzerController();

  public abstract IWDAction wdCreateAction(IPrivateAlvDataAnalyzerView.WDActionEventHandler eventHandler, String text);

  public abstract IWDAction wdCreateNamedAction(IPrivateAlvDataAnalyzerView.WDActionEventHandler eventHandler, String name, String text);
}
