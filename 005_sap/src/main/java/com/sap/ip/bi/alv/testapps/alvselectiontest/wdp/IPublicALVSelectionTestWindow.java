/*
 * Defines the typed context API for the ALVSelectionTest window controller, which has only a root
 * node with no attributes and no child nodes. createNode and doCreateElement compare the requested
 * info by identity with the infoContext of InternalALVSelectionTestWindow. On a match they build
 * the typed root node or element; otherwise they fall back to DataNode. The other methods cast the
 * generic results to those types.
 */
package com.sap.ip.bi.alv.testapps.alvselectiontest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicALVSelectionTestWindow
{
  public IWDWindowController wdGetAPI();

  public IContextNode wdGetContext();

  public class IContextNode extends DataNode
  {
    private static final long serialVersionUID = 232277164029680832L;
    private InternalALVSelectionTestWindow gen_delegate;

    IContextNode(InternalALVSelectionTestWindow _delegate, IGCINodeInfo _info, Node _parent)
    {
      super(_info, _parent);

      gen_delegate = _delegate;
    }

    /**
     * Only the root info is recognised here, so any other info gets a plain untyped node.
     */
    protected Node createNode(IGCINodeInfo _info, Node _parentNode, NodeElement _parentElement)
    {
      if (_info == gen_delegate.infoContext)
      {
        return new IContextNode(gen_delegate, _info, _parentNode);
      }

      return super.createNode(_info, _parentNode, _parentElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo _info, Object _reference)
    {
      if (_info == gen_delegate.infoContext)
      {
        return new IContextElement(gen_delegate, _info);
      }

      return super.doCreateElement(_info, _reference);
    }

    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    public IContextElement createContextElement()
    {
      return (IContextElement)createElement();
    }

    public IContextElement createAndAddContextElement()
    {
      return (IContextElement)createAndAddElement();
    }

    public void bind(IContextElement _element)
    {
      // A null element binds an empty list; any other element becomes the root's only element.
      bind((_element == null ? Collections.EMPTY_LIST : Collections.singletonList(_element)));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }
  }

  public class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 4463721189479174076L;
    private InternalALVSelectionTestWindow gen_delegate;

    IContextElement(InternalALVSelectionTestWindow _delegate, IGCINodeInfo _info)
    {
      super(_info);

      gen_delegate = _delegate;
    }
  }
}
