/*
 * Defines the typed context tree of the IconTest controller: a root node with two child nodes,
 * Data and TableElements, each paired with its own element class. The root node's factory
 * overrides compare each incoming descriptor by identity with the delegate's infoContext, infoData
 * and infoTableElements to choose the typed class, and fall back to DataNode for anything else.
 * Data elements keep four string attributes in fixed slots 0 to 3, which IconTest.createData fills
 * for ten rows. A TableElements element declares one static attribute, and its value is computed
 * by a call back into the delegate.
 */
package com.sap.ip.bi.alv.test.icontest.icontest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 * Public interface for controller 'IconTest'.
 */
public interface IPublicIconTest {

  IWDComponent wdGetAPI();

  IContextNode wdGetContext();

  /**
   * Node Context of type {@link IContextNode}.
   */
  public static class IContextNode extends DataNode
  {

    private static final long serialVersionUID = -3241597972711882549L;

    /**
     * Internal controller whose descriptor fields drive both factories and the child-node lookups.
     */
    private InternalIconTest gen_delegate;
    
    IContextNode(InternalIconTest iInternalIconTest, IGCINodeInfo iNodeInfo, Node wdParentNode) {
      super(iNodeInfo, wdParentNode);
      this.gen_delegate = iInternalIconTest;
    }

    protected Node createNode(IGCINodeInfo iNodeInfo, Node wdParentNode, NodeElement wdParentElement)
    {
      // The three checks run in turn without else, so if one descriptor matched more than one
      // field, the last assignment would win.
      Node wdNode = null;
      if(iNodeInfo == gen_delegate.infoContext)
      {
        wdNode = new IContextNode(gen_delegate, iNodeInfo, wdParentNode);
      }
      if(iNodeInfo == gen_delegate.infoData)
      {
        wdNode = new IDataNode(gen_delegate, iNodeInfo, wdParentNode);
      }
      if(iNodeInfo == gen_delegate.infoTableElements)
      {
        wdNode = new ITableElementsNode(gen_delegate, iNodeInfo, wdParentNode);
      }
      // A null here means the descriptor is none of the three, so super builds the node.
      if(wdNode != null) {
        return wdNode;
      }
      return super.createNode(iNodeInfo, wdParentNode, wdParentElement);
    }

    /**
     * Uses the same identity dispatch as createNode but returns at the first match; unknown
     * descriptors get the DataNode default element.
     */
    protected NodeElement doCreateElement(IGCINodeInfo iNodeInfo, Object wdReference)
    {
      if(iNodeInfo == gen_delegate.infoContext)
      {
        return new IContextElement(gen_delegate, iNodeInfo);
      }
      if(iNodeInfo == gen_delegate.infoData)
      {
        return new IDataElement(gen_delegate, iNodeInfo);
      }
      if(iNodeInfo == gen_delegate.infoTableElements)
      {
        return new ITableElementsElement(gen_delegate, iNodeInfo);
      }
      return super.doCreateElement(iNodeInfo, wdReference);
    }

    public IWDContext wdGetAPI()
    {
      // Throws ClassCastException if the owning context is not an IWDContext.
      return (IWDContext)getContext();
    }

    /**
     * Return a new {@link IContextElement} instance.
     */
    public IContextElement createContextElement()
    {
      return (IContextElement) createElement();
    }

    /**
     * Create a new {@link IContextElement} instance and add it to this node.
     */
    public IContextElement createAndAddContextElement()
    {
      return (IContextElement) createAndAddElement();
    }

    public void bind(IContextElement element)
    {
      // Null binds an empty list; otherwise the node is bound to a list holding only that element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement) getCurrentElement();
    }
    public IPublicIconTest.IDataNode nodeData()
    {
      // Finds the Data child by its descriptor; IconTest.createFields and createData both reach
      // the Data node through this method.
      return (IPublicIconTest.IDataNode) getChildNode(gen_delegate.infoData);
    }
    public IPublicIconTest.IDataElement currentDataElement()
    {
      // Reads the current element of the Data child, not of this root node.
      return (IPublicIconTest.IDataElement) nodeData().getCurrentElement();
    }

    public IPublicIconTest.IDataElement createDataElement()
    {
      // Builds a Data element straight from the factory with a null reference and does not add it
      // to any node, unlike createAndAddDataElement.
      return (IPublicIconTest.IDataElement) doCreateElement(gen_delegate.infoData, null);
    }

    public IPublicIconTest.IDataElement createAndAddDataElement()
    {
      // Creates the element and adds it through the Data child node, so the new row shows up in
      // nodeData.
      return (IPublicIconTest.IDataElement) nodeData().createAndAddElement();
    }
    public IPublicIconTest.ITableElementsNode nodeTableElements()
    {
      // Finds the TableElements child by its descriptor, in the same way nodeData finds Data.
      return (IPublicIconTest.ITableElementsNode) getChildNode(gen_delegate.infoTableElements);
    }
    public IPublicIconTest.ITableElementsElement currentTableElementsElement()
    {
      return (IPublicIconTest.ITableElementsElement) nodeTableElements().getCurrentElement();
    }

    public IPublicIconTest.ITableElementsElement createTableElementsElement()
    {
      // Like createDataElement, this builds a TableElements element without adding it to a node.
      return (IPublicIconTest.ITableElementsElement) doCreateElement(gen_delegate.infoTableElements, null);
    }

    public IPublicIconTest.ITableElementsElement createAndAddTableElementsElement()
    {
      return (IPublicIconTest.ITableElementsElement) nodeTableElements().createAndAddElement();
    }
  }

  /**
   * Node Element of type {@link IContextElement}.
   */
  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 483783800677821792L;

    private InternalIconTest gen_delegate;

    IContextElement(InternalIconTest iInternalIconTest, IGCINodeInfo iNodeInfo) {
      super(iNodeInfo);
      this.gen_delegate = iInternalIconTest;
    }
  }

  /**
   * Node Data of type {@link IDataNode}.
   */
  public static class IDataNode extends DataNode
  {

    private static final long serialVersionUID = -4167873320164977565L;

    /**
     * Held by the node but not read by any of its own methods.
     */
    private InternalIconTest gen_delegate;
    
    IDataNode(InternalIconTest iInternalIconTest, IGCINodeInfo iNodeInfo, Node wdParentNode) {
      super(iNodeInfo, wdParentNode);
      this.gen_delegate = iInternalIconTest;
    }

    /**
     * Return a new {@link IDataElement} instance.
     */
    public IDataElement createDataElement()
    {
      return (IDataElement) createElement();
    }

    /**
     * Create a new {@link IDataElement} instance and add it to this node.
     */
    public IDataElement createAndAddDataElement()
    {
      // IconTest.createData calls this once per row; for i = 0 it sets Icon to "Cell (1, 1)", and
      // for i = 9 it sets Icon_Tooltip to "Cell (4, 10)".
      return (IDataElement) createAndAddElement();
    }

    public void bind(IDataElement element)
    {
      // A null element binds an empty list; otherwise the list holds only this element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IDataElement currentDataElement()
    {
      return (IDataElement) getCurrentElement();
    }
    public IDataElement getDataElementAt(int index)
    {
      // Casts the element at the given position; out-of-range handling belongs to getElementAt.
      return (IDataElement) getElementAt(index);
    }
  }

  /**
   * Node Element of type {@link IDataElement}.
   */
  public static class IDataElement extends DataNodeElement
  {

    private static final long serialVersionUID = 2144086648018338744L;

    private InternalIconTest gen_delegate;
    
    IDataElement(InternalIconTest iInternalIconTest, IGCINodeInfo iNodeInfo) {
      super(iNodeInfo);
      this.gen_delegate = iInternalIconTest;
    }

    /**
     * Attribute "Icon".
     */
    public static final String ICON = "Icon";

    public String getIcon()
    {
      // The slot number, not the ICON constant, picks the stored value, so this getter and setIcon
      // must use the same index.
      return gciGetString(0);
    }

    public void setIcon(String value)
    {
      gciSetString(0, value);
    }


    /**
     * Attribute "Icon_Header".
     */
    public static final String ICON__HEADER = "Icon_Header";

    public String getIcon_Header()
    {
      return gciGetString(1);
    }

    public void setIcon_Header(String value)
    {
      gciSetString(1, value);
    }


    /**
     * Attribute "Icon_Tooltip".
     */
    public static final String ICON__TOOLTIP = "Icon_Tooltip";

    public String getIcon_Tooltip()
    {
      // Tooltip uses slot 2 and Accessibility Description uses slot 3, the reverse of the order in
      // which IconTest sets them; each getter and its setter must share one index.
      return gciGetString(2);
    }

    public void setIcon_Tooltip(String value)
    {
      gciSetString(2, value);
    }


    /**
     * Attribute "Icon_Accessibility_Description".
     */
    public static final String ICON__ACCESSIBILITY__DESCRIPTION = "Icon_Accessibility_Description";

    public String getIcon_Accessibility_Description()
    {
      // Slot 3 is the highest of the four attribute slots in this element.
      return gciGetString(3);
    }

    public void setIcon_Accessibility_Description(String value)
    {
      gciSetString(3, value);
    }

  }

  /**
   * Node TableElements of type {@link ITableElementsNode}.
   */
  public static class ITableElementsNode extends DataNode
  {

    private static final long serialVersionUID = 5258755242272186130L;

    private InternalIconTest gen_delegate;
    
    ITableElementsNode(InternalIconTest iInternalIconTest, IGCINodeInfo iNodeInfo, Node wdParentNode) {
      super(iNodeInfo, wdParentNode);
      this.gen_delegate = iInternalIconTest;
    }

    /**
     * Return a new {@link ITableElementsElement} instance.
     */
    public ITableElementsElement createTableElementsElement()
    {
      return (ITableElementsElement) createElement();
    }

    /**
     * Create a new {@link ITableElementsElement} instance and add it to this node.
     */
    public ITableElementsElement createAndAddTableElementsElement()
    {
      return (ITableElementsElement) createAndAddElement();
    }

    public void bind(ITableElementsElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public ITableElementsElement currentTableElementsElement()
    {
      return (ITableElementsElement) getCurrentElement();
    }
  }

  /**
   * Node Element of type {@link ITableElementsElement}.
   */
  public static class ITableElementsElement extends DataNodeElement
  {

    private static final long serialVersionUID = -2396274714212467333L;

    private InternalIconTest gen_delegate;
    
    ITableElementsElement(InternalIconTest iInternalIconTest, IGCINodeInfo iNodeInfo) {
      super(iNodeInfo);
      this.gen_delegate = iInternalIconTest;
    }

    /**
     * Attribute "HeaderText".
     */
    public static final String HEADER_TEXT = "HeaderText";

    public String getHeaderText()
    {
      // Reads slot 0, the only attribute, whose value wdGetCalculated supplies;
      // IconTest.createColumns names HeaderText as the header text element of each of its four
      // columns.
      return gciGetString(0);
    }

    public void setHeaderText(String value)
    {
      gciSetString(0, value);
    }

    protected int wdGetStaticAttributeCount()
    {
      // Reports one static attribute: HeaderText at index 0.
      return 1;
    }

    protected Object wdGetCalculated(IGCIAttributeInfo info) 
    {
      // Index 0 asks the delegate's getTableElementsHeaderText for this element; any other index
      // returns null.
      switch(info.getIndex()) {
      case 0:
        return gen_delegate.getTableElementsHeaderText(this);
      }
      return null;
    }
  }

}
