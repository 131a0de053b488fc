/*
 * Public interface of the ALV analyzer component controller, bundled with typed wrappers over its
 * Web Dynpro context. The root IContextNode owns five child nodes (ALVSettings, Data,
 * TableElements, FunctionElements and TechInfoEmbedded). It builds these nodes and their elements
 * in createNode and doCreateElement by matching the requested node info by identity against the
 * info fields of the shared InternalALVAnalyzer delegate. ALVSettings elements wrap an ALVSettings
 * model object, the root element stores a column name and an int type, and the TechInfoEmbedded
 * element stores one boolean. Callers reach each child node through the root's node accessors; the
 * typed getters there only cast what the base node returns.
 */
package com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp;

import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.techinfo.ALVTechInfoData;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

import java.util.Collections;

public abstract interface IPublicALVAnalyzer
{
  /**
   * Static id for this component's Close event, built once when the interface is loaded and shared
   * by every user of the constant.
   */
  public static final IWDEventId WD_EVENT_CLOSE = new GCIEventId("Close", "ALVAnalyzer", "com.sap.ip.bi.alv.techinfo.alvanalyzer.ALVAnalyzer");

  public abstract IWDComponent wdGetAPI();

  public abstract IContextNode wdGetContext();

  public abstract void onClose();

  public abstract void openEditorPopup(String columnName, int type);

  public abstract void closeEditorPopup();

  public abstract boolean hasInnerPopup();

  public abstract ALVTechInfoData getALVTechInfoData(IAlvApiInternal alvApi);

  /**
   * Root element with two attributes. The getters and setters address them by position, 0 for
   * columnName and 1 for type, so those positions must keep matching the attribute order in the
   * node info.
   */
  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = -223102866590079169L;
    private InternalALVAnalyzer gen_delegate;
    /**
     * Attribute names as strings, for code that addresses attributes by name rather than through
     * the typed getters.
     */
    public static final String COLUMN_NAME = "columnName";
    public static final String TYPE = "type";

    IContextElement(InternalALVAnalyzer delegate, IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = delegate;
    }

    public String getColumnName()
    {
      return gciGetString(0);
    }

    public void setColumnName(String value)
    {
      gciSetString(0, value);
    }

    public int getType()
    {
      // Reads slot 1 as an int; changing the attribute's type in the node info without updating
      // this index would read the wrong slot.
      return gciGetInt(1);
    }

    public void setType(int value)
    {
      gciSetInt(1, value);
    }
  }

  /**
   * Mapped node whose elements wrap ALVSettings model objects instead of holding their own
   * attribute values.
   */
  public static class IALVSettingsNode extends MappedNode
  {
    private static final long serialVersionUID = -1670486373276284137L;
    private InternalALVAnalyzer gen_delegate;

    IALVSettingsNode(InternalALVAnalyzer delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    public IPublicALVAnalyzer.IALVSettingsElement createALVSettingsElement(ALVSettings model)
    {
      // Builds an element around the given model without adding it to the node;
      // addElement(ALVSettings) below uses this and then adds the result.
      return (IPublicALVAnalyzer.IALVSettingsElement)createElement(model);
    }

    public IPublicALVAnalyzer.IALVSettingsElement createAndAddALVSettingsElement()
    {
      return (IPublicALVAnalyzer.IALVSettingsElement)createAndAddElement();
    }

    public void bind(IPublicALVAnalyzer.IALVSettingsElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public void bind(ALVSettings model)
    {
      // This overload puts the model itself in the list passed to the base bind, not an element. A
      // null model clears the node, and any other model gives exactly one entry.
      bind(model == null ? Collections.EMPTY_LIST : Collections.singletonList(model));
    }

    public void addElement(ALVSettings model)
    {
      // Each call creates a new wrapping element, so adding the same model twice yields two
      // elements around one object.
      addElement(createElement(model));
    }

    public IPublicALVAnalyzer.IALVSettingsElement currentALVSettingsElement()
    {
      return (IPublicALVAnalyzer.IALVSettingsElement)getCurrentElement();
    }
  }

  public static class IALVSettingsElement extends MappedNodeElement
  {
    private static final long serialVersionUID = 6079734152632072746L;
    private InternalALVAnalyzer gen_delegate;

    IALVSettingsElement(InternalALVAnalyzer delegate, IGCINodeInfo info, Object reference)
    {
      super(info, reference);
      this.gen_delegate = delegate;
    }

    public ALVSettings modelObject()
    {
      // The cast fails only if the element was created with a reference that is not an
      // ALVSettings.
      return (ALVSettings)model();
    }
  }

  /**
   * Root node of the component context. The casts in its child accessors rely on createNode and
   * doCreateElement returning the matching subclass for each delegate info.
   */
  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = 3378921003025049460L;
    private InternalALVAnalyzer gen_delegate;

    IContextNode(InternalALVAnalyzer delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    /**
     * The six identity checks run in order, and the first match wins; an info matching none gets
     * the base node. A new child node therefore needs a branch here and one in doCreateElement, or
     * its accessor casts throw ClassCastException.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      if (nodeInfo == this.gen_delegate.infoContext)
      {
        return new IPublicALVAnalyzer.IContextNode(this.gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == this.gen_delegate.infoALVSettings)
      {
        return new IPublicALVAnalyzer.IALVSettingsNode(this.gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == this.gen_delegate.infoData)
      {
        return new IPublicALVAnalyzer.IDataNode(this.gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == this.gen_delegate.infoTableElements)
      {
        return new IPublicALVAnalyzer.ITableElementsNode(this.gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == this.gen_delegate.infoFunctionElements)
      {
        return new IPublicALVAnalyzer.IFunctionElementsNode(this.gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == this.gen_delegate.infoTechInfoEmbedded)
      {
        return new IPublicALVAnalyzer.ITechInfoEmbeddedNode(this.gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    /**
     * The root and TechInfoEmbedded elements are plain data elements and are built without the
     * reference. The ALVSettings, Data, TableElements and FunctionElements elements keep it as
     * their model or mapping source.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      if (nodeInfo == this.gen_delegate.infoContext)
      {
        return new IPublicALVAnalyzer.IContextElement(this.gen_delegate, nodeInfo);
      }
      if (nodeInfo == this.gen_delegate.infoALVSettings)
      {
        return new IPublicALVAnalyzer.IALVSettingsElement(this.gen_delegate, nodeInfo, reference);
      }
      if (nodeInfo == this.gen_delegate.infoData)
      {
        return new IPublicALVAnalyzer.IDataElement(this.gen_delegate, nodeInfo, reference);
      }
      if (nodeInfo == this.gen_delegate.infoTableElements)
      {
        return new IPublicALVAnalyzer.ITableElementsElement(this.gen_delegate, nodeInfo, reference);
      }
      if (nodeInfo == this.gen_delegate.infoFunctionElements)
      {
        return new IPublicALVAnalyzer.IFunctionElementsElement(this.gen_delegate, nodeInfo, reference);
      }
      if (nodeInfo == this.gen_delegate.infoTechInfoEmbedded)
      {
        return new IPublicALVAnalyzer.ITechInfoEmbeddedElement(this.gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    public IPublicALVAnalyzer.IContextElement createContextElement()
    {
      return (IPublicALVAnalyzer.IContextElement)createElement();
    }

    public IPublicALVAnalyzer.IContextElement createAndAddContextElement()
    {
      return (IPublicALVAnalyzer.IContextElement)createAndAddElement();
    }

    public void bind(IPublicALVAnalyzer.IContextElement element)
    {
      // A null element binds an empty list, clearing the node; otherwise the node holds exactly
      // that element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPublicALVAnalyzer.IContextElement currentContextElement()
    {
      return (IPublicALVAnalyzer.IContextElement)getCurrentElement();
    }

    public IPublicALVAnalyzer.IALVSettingsNode nodeALVSettings()
    {
      return (IPublicALVAnalyzer.IALVSettingsNode)getChildNode(this.gen_delegate.infoALVSettings);
    }

    public IPublicALVAnalyzer.IALVSettingsElement currentALVSettingsElement()
    {
      // Reads the current element of the ALVSettings child node, reached through nodeALVSettings,
      // not the root's own current element.
      return (IPublicALVAnalyzer.IALVSettingsElement)nodeALVSettings().getCurrentElement();
    }

    public IPublicALVAnalyzer.IALVSettingsElement createALVSettingsElement(ALVSettings model)
    {
      // Unlike createAndAddALVSettingsElement, this calls doCreateElement on the root itself with
      // the ALVSettings info and model. The element is therefore only constructed and is not added
      // to the ALVSettings node.
      return (IPublicALVAnalyzer.IALVSettingsElement)doCreateElement(this.gen_delegate.infoALVSettings, model);
    }

    public IPublicALVAnalyzer.IALVSettingsElement createAndAddALVSettingsElement()
    {
      return (IPublicALVAnalyzer.IALVSettingsElement)nodeALVSettings().createAndAddElement();
    }

    public IPublicALVAnalyzer.IDataNode nodeData()
    {
      return (IPublicALVAnalyzer.IDataNode)getChildNode(this.gen_delegate.infoData);
    }

    public IPublicALVAnalyzer.IDataElement currentDataElement()
    {
      return (IPublicALVAnalyzer.IDataElement)nodeData().getCurrentElement();
    }

    public IPublicALVAnalyzer.IDataElement createDataElement()
    {
      // Same pattern, passing null as the reference: the Data element is constructed for the Data
      // info but not added to the Data node.
      return (IPublicALVAnalyzer.IDataElement)doCreateElement(this.gen_delegate.infoData, null);
    }

    public IPublicALVAnalyzer.IDataElement createAndAddDataElement()
    {
      return (IPublicALVAnalyzer.IDataElement)nodeData().createAndAddElement();
    }

    public IPublicALVAnalyzer.ITableElementsNode nodeTableElements()
    {
      return (IPublicALVAnalyzer.ITableElementsNode)getChildNode(this.gen_delegate.infoTableElements);
    }

    public IPublicALVAnalyzer.ITableElementsElement currentTableElementsElement()
    {
      return (IPublicALVAnalyzer.ITableElementsElement)nodeTableElements().getCurrentElement();
    }

    public IPublicALVAnalyzer.ITableElementsElement createTableElementsElement()
    {
      // As with createDataElement, the element is built with a null reference and not added;
      // createAndAddTableElementsElement is the variant that appends to the child node.
      return (IPublicALVAnalyzer.ITableElementsElement)doCreateElement(this.gen_delegate.infoTableElements, null);
    }

    public IPublicALVAnalyzer.ITableElementsElement createAndAddTableElementsElement()
    {
      return (IPublicALVAnalyzer.ITableElementsElement)nodeTableElements().createAndAddElement();
    }

    public IPublicALVAnalyzer.IFunctionElementsNode nodeFunctionElements()
    {
      return (IPublicALVAnalyzer.IFunctionElementsNode)getChildNode(this.gen_delegate.infoFunctionElements);
    }

    public IPublicALVAnalyzer.IFunctionElementsElement currentFunctionElementsElement()
    {
      return (IPublicALVAnalyzer.IFunctionElementsElement)nodeFunctionElements().getCurrentElement();
    }

    public IPublicALVAnalyzer.IFunctionElementsElement createFunctionElementsElement()
    {
      // Constructs a FunctionElements element with a null reference and does not add it; use
      // createAndAddFunctionElementsElement to append one.
      return (IPublicALVAnalyzer.IFunctionElementsElement)doCreateElement(this.gen_delegate.infoFunctionElements, null);
    }

    public IPublicALVAnalyzer.IFunctionElementsElement createAndAddFunctionElementsElement()
    {
      return (IPublicALVAnalyzer.IFunctionElementsElement)nodeFunctionElements().createAndAddElement();
    }

    public IPublicALVAnalyzer.ITechInfoEmbeddedNode nodeTechInfoEmbedded()
    {
      return (IPublicALVAnalyzer.ITechInfoEmbeddedNode)getChildNode(this.gen_delegate.infoTechInfoEmbedded);
    }

    public IPublicALVAnalyzer.ITechInfoEmbeddedElement currentTechInfoEmbeddedElement()
    {
      return (IPublicALVAnalyzer.ITechInfoEmbeddedElement)nodeTechInfoEmbedded().getCurrentElement();
    }

    public IPublicALVAnalyzer.ITechInfoEmbeddedElement createTechInfoEmbeddedElement()
    {
      // The null reference makes no difference here, because the TechInfoEmbedded element
      // constructor does not take one; the element is still not added to its node.
      return (IPublicALVAnalyzer.ITechInfoEmbeddedElement)doCreateElement(this.gen_delegate.infoTechInfoEmbedded, null);
    }

    public IPublicALVAnalyzer.ITechInfoEmbeddedElement createAndAddTechInfoEmbeddedElement()
    {
      return (IPublicALVAnalyzer.ITechInfoEmbeddedElement)nodeTechInfoEmbedded().createAndAddElement();
    }
  }

  /**
   * Element of the mapped Data node; it has no typed getters, so its values are read through the
   * base element API.
   */
  public static class IDataElement extends MappedNodeElement
  {
    private static final long serialVersionUID = 8764605620633748894L;
    private InternalALVAnalyzer gen_delegate;

    IDataElement(InternalALVAnalyzer delegate, IGCINodeInfo info, Object reference)
    {
      super(info, reference);
      this.gen_delegate = delegate;
    }
  }

  public static class IDataNode extends MappedNode
  {
    private static final long serialVersionUID = -3689005416338918605L;
    private InternalALVAnalyzer gen_delegate;

    IDataNode(InternalALVAnalyzer delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    public IPublicALVAnalyzer.IDataElement createDataElement()
    {
      return (IPublicALVAnalyzer.IDataElement)createElement();
    }

    public IPublicALVAnalyzer.IDataElement createAndAddDataElement()
    {
      return (IPublicALVAnalyzer.IDataElement)createAndAddElement();
    }

    public void bind(IPublicALVAnalyzer.IDataElement element)
    {
      // Same null rule as the other nodes: null clears the Data node, and any other element
      // becomes a one-element list.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPublicALVAnalyzer.IDataElement currentDataElement()
    {
      return (IPublicALVAnalyzer.IDataElement)getCurrentElement();
    }

    public IPublicALVAnalyzer.IDataElement getDataElementAt(int index)
    {
      // The index goes straight to the base node, so its range check is the base node's.
      return (IPublicALVAnalyzer.IDataElement)getElementAt(index);
    }
  }

  /**
   * Mapped element of the FunctionElements node; like IDataElement, it only keeps the reference
   * passed in at creation.
   */
  public static class IFunctionElementsElement extends MappedNodeElement
  {
    private static final long serialVersionUID = -2105551041043242169L;
    private InternalALVAnalyzer gen_delegate;

    IFunctionElementsElement(InternalALVAnalyzer delegate, IGCINodeInfo info, Object reference)
    {
      super(info, reference);
      this.gen_delegate = delegate;
    }
  }

  public static class IFunctionElementsNode extends MappedNode
  {
    private static final long serialVersionUID = -3381006073207838581L;
    private InternalALVAnalyzer gen_delegate;

    IFunctionElementsNode(InternalALVAnalyzer delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    public IPublicALVAnalyzer.IFunctionElementsElement createFunctionElementsElement()
    {
      return (IPublicALVAnalyzer.IFunctionElementsElement)createElement();
    }

    public IPublicALVAnalyzer.IFunctionElementsElement createAndAddFunctionElementsElement()
    {
      return (IPublicALVAnalyzer.IFunctionElementsElement)createAndAddElement();
    }

    public void bind(IPublicALVAnalyzer.IFunctionElementsElement element)
    {
      // A null element clears the FunctionElements node instead of binding a list that holds null.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPublicALVAnalyzer.IFunctionElementsElement currentFunctionElementsElement()
    {
      return (IPublicALVAnalyzer.IFunctionElementsElement)getCurrentElement();
    }
  }

  /**
   * Mapped element of the TableElements node; like the other mapped elements, it only keeps the
   * reference passed in at creation.
   */
  public static class ITableElementsElement extends MappedNodeElement
  {
    private static final long serialVersionUID = 1453771704071042088L;
    private InternalALVAnalyzer gen_delegate;

    ITableElementsElement(InternalALVAnalyzer delegate, IGCINodeInfo info, Object reference)
    {
      super(info, reference);
      this.gen_delegate = delegate;
    }
  }

  public static class ITableElementsNode extends MappedNode
  {
    private static final long serialVersionUID = -5866995739397445259L;
    private InternalALVAnalyzer gen_delegate;

    ITableElementsNode(InternalALVAnalyzer delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    public IPublicALVAnalyzer.ITableElementsElement createTableElementsElement()
    {
      return (IPublicALVAnalyzer.ITableElementsElement)createElement();
    }

    public IPublicALVAnalyzer.ITableElementsElement createAndAddTableElementsElement()
    {
      return (IPublicALVAnalyzer.ITableElementsElement)createAndAddElement();
    }

    public void bind(IPublicALVAnalyzer.ITableElementsElement element)
    {
      // A null element clears the TableElements node instead of binding a list that holds null.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPublicALVAnalyzer.ITableElementsElement currentTableElementsElement()
    {
      return (IPublicALVAnalyzer.ITableElementsElement)getCurrentElement();
    }
  }

  /**
   * Plain data element with a single boolean attribute stored at position 0.
   */
  public static class ITechInfoEmbeddedElement extends DataNodeElement
  {
    private static final long serialVersionUID = -3576621731087730061L;
    private InternalALVAnalyzer gen_delegate;
    public static final String IS_EMBEDDED = "isEmbedded";

    ITechInfoEmbeddedElement(InternalALVAnalyzer delegate, IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = delegate;
    }

    public boolean getIsEmbedded()
    {
      // Reads slot 0 as a boolean; the index must match isEmbedded's position in the node info.
      return gciGetBoolean(0);
    }

    public void setIsEmbedded(boolean value)
    {
      gciSetBoolean(0, value);
    }
  }

  /**
   * Unmapped data node holding the embedded flag; its elements store their own value rather than
   * pointing at another node.
   */
  public static class ITechInfoEmbeddedNode extends DataNode
  {
    private static final long serialVersionUID = 2336685969333925380L;
    private InternalALVAnalyzer gen_delegate;

    ITechInfoEmbeddedNode(InternalALVAnalyzer delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    public IPublicALVAnalyzer.ITechInfoEmbeddedElement createTechInfoEmbeddedElement()
    {
      return (IPublicALVAnalyzer.ITechInfoEmbeddedElement)createElement();
    }

    public IPublicALVAnalyzer.ITechInfoEmbeddedElement createAndAddTechInfoEmbeddedElement()
    {
      return (IPublicALVAnalyzer.ITechInfoEmbeddedElement)createAndAddElement();
    }

    public void bind(IPublicALVAnalyzer.ITechInfoEmbeddedElement element)
    {
      // A null element clears the node; any other element becomes the node's only element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPublicALVAnalyzer.ITechInfoEmbeddedElement currentTechInfoEmbeddedElement()
    {
      return (IPublicALVAnalyzer.ITechInfoEmbeddedElement)getCurrentElement();
    }
  }
}
