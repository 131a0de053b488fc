/*
 * Declares the window controller's public interface and its context types: a root node whose
 * createNode and doCreateElement recognise only the delegate's infoContext, and a root element
 * with no attributes. Unlike the component context, no child-node accessors are declared here, and
 * the delegate is an InternalPrintCompWindow rather than an InternalPrintComp.
 */
package com.sap.ip.bi.alv.ui.print.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicPrintCompWindow {


  public IWDWindowController wdGetAPI();

  public IContextNode wdGetContext();



  /**
   * Marked static, though member classes of an interface already are. The package-private
   * constructor needs a non-null delegate, because both factory overrides read
   * gen_delegate.infoContext.
   */
  static public class IContextNode extends DataNode
  {
    private static final long serialVersionUID = 1147409258306222064L;


    IContextNode(final InternalPrintCompWindow delegate, final IGCINodeInfo info, final Node parent)
    {
      super(info, parent);
      this.gen_delegate = delegate;
    }

    /**
     * Compares by reference against the delegate's infoContext; a match returns another
     * IContextNode, and any other info goes to the base class.
     */
    protected Node createNode(final IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      if (nodeInfo == gen_delegate.infoContext)
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    protected NodeElement doCreateElement(final IGCINodeInfo info, final Object object)
    {
      if (info == gen_delegate.infoContext)
        return new IContextElement(gen_delegate, info);
      return super.doCreateElement(info, object);
    }

    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    public IContextElement createContextElement()
    {
      return (IContextElement) createElement();
    }

    public IContextElement createAndAddContextElement()
    {
      return (IContextElement) createAndAddElement();
    }

    /**
     * A null element binds an empty list rather than a list holding null.
     */
    public void bind(final IContextElement element)
    {
      bind(element != null ? Collections.singletonList(element) : Collections.EMPTY_LIST);
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement) getCurrentElement();
    }
    private InternalPrintCompWindow gen_delegate;
  }

  static public class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 2876259859259545572L;


    IContextElement(final InternalPrintCompWindow delegate, final IGCINodeInfo info)
    {super(info);
      this.gen_delegate = delegate;}

    private InternalPrintCompWindow gen_delegate;
  }
}
