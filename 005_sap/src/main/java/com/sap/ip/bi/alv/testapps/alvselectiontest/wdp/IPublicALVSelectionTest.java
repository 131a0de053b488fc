/*
 * Defines the typed context API for the ALVSelectionTest component: a root node with two child
 * list nodes, Data and SelectedData, each holding rows of Key and Text strings. The root node acts
 * as a factory. When the context asks for a node or element, the node info passed in is compared
 * by identity with the infos held by InternalALVSelectionTest, and the matching typed subclass is
 * built; any other info falls back to DataNode's default. The remaining accessors cast the results
 * of the generic DataNode calls to these typed classes. Every node and element keeps a reference
 * to the same InternalALVSelectionTest instance.
 */
package com.sap.ip.bi.alv.testapps.alvselectiontest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicALVSelectionTest
{
  public IWDComponent wdGetAPI();

  public IContextNode wdGetContext();

  /**
   * InternalALVSelectionTest implements add and delete by passing each call to its
   * ALVSelectionTest delegate. They can also be reached by number through its method map, as 0 and
   * 1.
   */
  public void add();

  public void delete();

  public class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -5722044149819184883L;
    /**
     * Holds the node infos that createNode and doCreateElement compare against.
     */
    private InternalALVSelectionTest gen_delegate;

    IContextNode(InternalALVSelectionTest _delegate, IGCINodeInfo _info, Node _parent)
    {
      super(_info, _parent);

      gen_delegate = _delegate;
    }

    /**
     * The comparison uses ==, so a typed node is built only for the exact info objects created in
     * InternalALVSelectionTest. An info that merely looks the same falls through to the untyped
     * super implementation.
     */
    protected Node createNode(IGCINodeInfo _info, Node _parentNode, NodeElement _parentElement)
    {
      if (_info == gen_delegate.infoContext)
      {
        return new IContextNode(gen_delegate, _info, _parentNode);
      }

      if (_info == gen_delegate.infoData)
      {
        return new IDataNode(gen_delegate, _info, _parentNode);
      }

      if (_info == gen_delegate.infoSelectedData)
      {
        return new ISelectedDataNode(gen_delegate, _info, _parentNode);
      }

      return super.createNode(_info, _parentNode, _parentElement);
    }

    /**
     * Uses the same identity dispatch as createNode, but for elements. _reference is ignored for
     * the three typed cases and is only passed on in the fallback.
     */
    protected NodeElement doCreateElement(IGCINodeInfo _info, Object _reference)
    {
      if (_info == gen_delegate.infoContext)
      {
        return new IContextElement(gen_delegate, _info);
      }

      if (_info == gen_delegate.infoData)
      {
        return new IDataElement(gen_delegate, _info);
      }

      if (_info == gen_delegate.infoSelectedData)
      {
        return new ISelectedDataElement(gen_delegate, _info);
      }

      return super.doCreateElement(_info, _reference);
    }

    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    public IContextElement createContextElement()
    {
      // The cast holds because doCreateElement returns an IContextElement for this node's own
      // info.
      return (IContextElement)createElement();
    }

    public IContextElement createAndAddContextElement()
    {
      return (IContextElement)createAndAddElement();
    }

    public void bind(IContextElement _element)
    {
      // A null element binds an empty list rather than a list that holds null. Any other element
      // becomes the node's single element.
      bind((_element == null ? Collections.EMPTY_LIST : Collections.singletonList(_element)));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }

    public IDataNode nodeData()
    {
      // The child is found by its node info. The cast holds because createNode builds an IDataNode
      // for infoData.
      return (IDataNode)getChildNode(gen_delegate.infoData);
    }

    public IDataElement currentDataElement()
    {
      return (IDataElement)nodeData().getCurrentElement();
    }

    public IDataElement createDataElement()
    {
      // Calls doCreateElement directly, so the element is built but not added to the Data node.
      // createAndAddDataElement, by contrast, adds the element to that node.
      return (IDataElement)doCreateElement(gen_delegate.infoData, null);
    }

    public IDataElement createAndAddDataElement()
    {
      return (IDataElement)nodeData().createAndAddElement();
    }

    public ISelectedDataNode nodeSelectedData()
    {
      return (ISelectedDataNode)getChildNode(gen_delegate.infoSelectedData);
    }

    public ISelectedDataElement currentSelectedDataElement()
    {
      return (ISelectedDataElement)nodeSelectedData().getCurrentElement();
    }

    public ISelectedDataElement createSelectedDataElement()
    {
      // Like createDataElement, this returns an element that is not added to the SelectedData
      // node.
      return (ISelectedDataElement)doCreateElement(gen_delegate.infoSelectedData, null);
    }

    public ISelectedDataElement createAndAddSelectedDataElement()
    {
      return (ISelectedDataElement)nodeSelectedData().createAndAddElement();
    }
  }

  public class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 3168476357332901844L;
    private InternalALVSelectionTest gen_delegate;

    IContextElement(InternalALVSelectionTest _delegate, IGCINodeInfo _info)
    {
      super(_info);

      gen_delegate = _delegate;
    }
  }

  public class IDataNode extends DataNode
  {
    private static final long serialVersionUID = -5076949912026820195L;
    private InternalALVSelectionTest gen_delegate;

    IDataNode(InternalALVSelectionTest _delegate, IGCINodeInfo _info, Node _parent)
    {
      super(_info, _parent);

      gen_delegate = _delegate;
    }

    public IDataElement createDataElement()
    {
      return (IDataElement)createElement();
    }

    public IDataElement createAndAddDataElement()
    {
      return (IDataElement)createAndAddElement();
    }

    public void bind(IDataElement _element)
    {
      bind((_element == null ? Collections.EMPTY_LIST : Collections.singletonList(_element)));
    }

    public IDataElement currentDataElement()
    {
      return (IDataElement)getCurrentElement();
    }

    public IDataElement getDataElementAt(int index)
    {
      return (IDataElement)getElementAt(index);
    }
  }

  public class IDataElement extends DataNodeElement
  {
    private static final long serialVersionUID = -336359529165837601L;
    private InternalALVSelectionTest gen_delegate;
    /**
     * These names match the attribute names declared in infoData.
     */
    public final static String KEY = "Key";
    public final static String TEXT = "Text";

    IDataElement(InternalALVSelectionTest _delegate, IGCINodeInfo _info)
    {
      super(_info);

      gen_delegate = _delegate;
    }

    public String getKey()
    {
      // Index 0 is Key and index 1 is Text because infoData declares its attributes in that order.
      // Reordering them there would swap what these accessors read and write.
      return (String)gciGetString(0);
    }

    public void setKey(String key)
    {
      gciSetString(0, key);
    }

    public String getText()
    {
      return (String)gciGetString(1);
    }

    public void setText(String text)
    {
      gciSetString(1, text);
    }
  }

  /**
   * Mirrors IDataNode for the SelectedData node, which has the same Key and Text layout.
   */
  public class ISelectedDataNode extends DataNode
  {
    private static final long serialVersionUID = 2853576477437303268L;
    private InternalALVSelectionTest gen_delegate;

    ISelectedDataNode(InternalALVSelectionTest _delegate, IGCINodeInfo _info, Node _parent)
    {
      super(_info, _parent);

      gen_delegate = _delegate;
    }

    public ISelectedDataElement createSelectedDataElement()
    {
      return (ISelectedDataElement)createElement();
    }

    public ISelectedDataElement createAndAddSelectedDataElement()
    {
      return (ISelectedDataElement)createAndAddElement();
    }

    public void bind(ISelectedDataElement _element)
    {
      bind((_element == null ? Collections.EMPTY_LIST : Collections.singletonList(_element)));
    }

    public ISelectedDataElement currentSelectedDataElement()
    {
      return (ISelectedDataElement)getCurrentElement();
    }

    public ISelectedDataElement getSelectedDataElementAt(int index)
    {
      return (ISelectedDataElement)getElementAt(index);
    }
  }

  public class ISelectedDataElement extends DataNodeElement
  {
    private static final long serialVersionUID = -7922885970230103991L;
    private InternalALVSelectionTest gen_delegate;
    public final static String KEY = "Key";
    public final static String TEXT = "Text";

    ISelectedDataElement(InternalALVSelectionTest _delegate, IGCINodeInfo _info)
    {
      super(_info);

      gen_delegate = _delegate;
    }

    public String getKey()
    {
      // Indexes follow the attribute order in infoSelectedData: Key at 0 and Text at 1.
      return (String)gciGetString(0);
    }

    public void setKey(String key)
    {
      gciSetString(0, key);
    }

    public String getText()
    {
      return (String)gciGetString(1);
    }

    public void setText(String text)
    {
      gciSetString(1, text);
    }
  }
}
