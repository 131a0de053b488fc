/*
 * Declares the typed context and action contract for the ALVTestOriginalData view controller. The
 * root context node holds one visibility attribute and a mapped Data node of person rows, and each
 * Data element owns two mapped child nodes, Calculated and MetaData. Every node class picks the
 * typed class to build by comparing the requested node info by identity with the infos held by the
 * InternalALVTestOriginalData delegate, which is passed into every constructor. Navigation runs
 * from the root through the Data lead selection to the child nodes: lookups return null when no
 * Data element is current, while create methods throw ContextException. Four validating action
 * handlers, each with an event-handler id and an enum constant, take the refresh and invalidate
 * events.
 */
package com.sap.ip.bi.alv.testapps.alvtest.wdp;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTriState;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collections;

public interface IPrivateALVTestOriginalData
{
  /**
   * Each id binds a handler method name to the ALVTestOriginalData view inside the ALVTest
   * component; the first string must match the value of the corresponding WDActionEventHandler
   * constant below, or the action resolves to a different handler.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ON_REFRESH_DATA = new GCIEventHandlerId( "onActionOnRefreshData" , "ALVTestOriginalData" ,  "com.sap.ip.bi.alv.testapps.alvtest.ALVTest"  );
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ON_REFRESH_LIST = new GCIEventHandlerId( "onActionOnRefreshList" , "ALVTestOriginalData" ,  "com.sap.ip.bi.alv.testapps.alvtest.ALVTest"  );
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ON_REFRESH_FULL = new GCIEventHandlerId( "onActionOnRefreshFull" , "ALVTestOriginalData" ,  "com.sap.ip.bi.alv.testapps.alvtest.ALVTest"  );
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_INVALIDATE = new GCIEventHandlerId( "onActionInvalidate" , "ALVTestOriginalData" ,  "com.sap.ip.bi.alv.testapps.alvtest.ALVTest"  );

  public IWDViewController wdGetAPI(  );

  public IContextNode wdGetContext(  );

  public void onActionOnRefreshData( IWDCustomEvent wdEvent );

  public void onActionOnRefreshList( IWDCustomEvent wdEvent );

  public void onActionOnRefreshFull( IWDCustomEvent wdEvent );

  public void onActionInvalidate( IWDCustomEvent wdEvent );

  public IPublicALVTest wdGetALVTestController(  );

  public IPublicOVSHelp wdGetOVSHelpController(  );

  public IWDAction wdGetInvalidateAction(  );

  public IWDAction wdGetOnRefreshDataAction(  );

  public IWDAction wdGetOnRefreshFullAction(  );

  public IWDAction wdGetOnRefreshListAction(  );

  /**
   * Creates an action for one of the four WDActionEventHandler constants; the debug label serves
   * only for diagnostics, and the named variant also gives the action an explicit name.
   */
  public IWDAction wdCreateAction( WDActionEventHandler eventHandler, String dbgLabel );

  public IWDAction wdCreateNamedAction( WDActionEventHandler eventHandler, String name, String dbgLabel );

  /**
   * Root node of the view context; the framework calls createNode and doCreateElement on it, so
   * child nodes and elements of the known infos come back as the typed classes of this interface.
   */
  public static class IContextNode extends DataNode
  {
    IContextNode( InternalALVTestOriginalData delegateFromParent, IGCINodeInfo myInfo, Node parentNode )
    {
      super( myInfo, parentNode );
      gen_delegate = delegateFromParent;
    }
    /**
     * Dispatch is by reference equality with the delegate's info fields, so an info object from
     * anywhere else falls through to the untyped DataNode behaviour. Calculated and MetaData nodes
     * receive the specifier element instead of the parent node, which makes them children of one
     * Data element rather than of a node.
     */
    protected Node createNode( IGCINodeInfo nodeInfo, Node parentNode, NodeElement specifierElement )
    {
      if ( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextNode( gen_delegate, nodeInfo, parentNode );
      }
      else if ( nodeInfo == gen_delegate.infoData )
      {
        return new IDataNode( gen_delegate, nodeInfo, parentNode );
      }
      else if ( nodeInfo == gen_delegate.infoCalculated )
      {
        return new ICalculatedNode( gen_delegate, nodeInfo, specifierElement );
      }
      else if ( nodeInfo == gen_delegate.infoMetaData )
      {
        return new IMetaDataNode( gen_delegate, nodeInfo, specifierElement );
      }
      return super.createNode( nodeInfo, parentNode, specifierElement );
    }
    /**
     * Mirrors createNode for elements; only the root element type is built without the specifier,
     * since it is the only unmapped element here.
     */
    protected NodeElement doCreateElement( IGCINodeInfo nodeInfo, Object specifier )
    {
      if ( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextElement( gen_delegate, nodeInfo );
      }
      else if ( nodeInfo == gen_delegate.infoData )
      {
        return new IDataElement( gen_delegate, nodeInfo, specifier );
      }
      else if ( nodeInfo == gen_delegate.infoCalculated )
      {
        return new ICalculatedElement( gen_delegate, nodeInfo, specifier );
      }
      else if ( nodeInfo == gen_delegate.infoMetaData )
      {
        return new IMetaDataElement( gen_delegate, nodeInfo, specifier );
      }
      return super.doCreateElement( nodeInfo, specifier );
    }
    public IWDContext wdGetAPI(  )
    {
      return getContext();
    }

    /**
     * createElement only builds the element, while createAndAddContextElement also inserts it into
     * this node's element list.
     */
    public IContextElement createContextElement(  )
    {
      return (IContextElement) createElement(  );
    }

    public IContextElement createAndAddContextElement(  )
    {
      return (IContextElement) createAndAddElement(  );
    }

    /**
     * A null argument binds an empty list and so clears the node; any other element replaces the
     * node's contents with exactly that one element.
     */
    public void bind( IContextElement newElement )
    {
      bind( newElement == null ? Collections.EMPTY_LIST : Collections.singletonList( newElement ) );
    }

    public IContextElement currentContextElement(  )
    {
      return (IContextElement) getCurrentElement(  );
    }


    /**
     * Data hangs directly under the root node, so it is fetched by its info without going through
     * an element.
     */
    public IDataNode nodeData(  )
    {
      return (IDataNode) getChildNode( gen_delegate.infoData );
    }

    public IDataElement currentDataElement(  )
    {
      return (IDataElement) nodeData(  ).getCurrentElement();
    }

    /**
     * Builds the element straight through doCreateElement with a null specifier, without looking
     * up the Data node, so the element belongs to no node; createAndAddDataElement instead goes
     * through nodeData() and adds it there.
     */
    public IDataElement createDataElement( )
    {
      return (IDataElement) doCreateElement( gen_delegate.infoData, null );
    }

    public IDataElement createAndAddDataElement(  )
    {
      return (IDataElement) nodeData(  ).createAndAddElement(  );
    }


    /**
     * Walks root to Data to Data's current element; if Data has no lead-selected element, the
     * result is null rather than an exception.
     */
    public ICalculatedNode nodeCalculated(  )
    {
      IDataNode outer = nodeData();
      return outer != null ? outer.nodeCalculated(  ) : null;
    }

    public ICalculatedElement currentCalculatedElement(  )
    {
      ICalculatedNode node = nodeCalculated();
      return node != null ? node.currentCalculatedElement(  ) : null;
    }

    /**
     * Unlike the lookup methods, creation cannot return null: with no current Data element there
     * is no Calculated node to create into, so a ContextException naming this node and
     * "Calculated" is thrown.
     */
    public ICalculatedElement createCalculatedElement(  )
    {
      ICalculatedNode node = nodeCalculated();
      if ( node == null )
      {
        throw new ContextException( "{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "Calculated" );
      }
      return (ICalculatedElement) node.createElement( );
    }

    /**
     * Same null check as createCalculatedElement; the new element is also appended to the
     * Calculated node under the current Data element.
     */
    public ICalculatedElement createAndAddCalculatedElement(  )
    {
      ICalculatedNode node = nodeCalculated();
      if ( node == null )
      {
        throw new ContextException( "{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "Calculated" );
      }
      return (ICalculatedElement) node.createAndAddElement(  );
    }


    /**
     * Same path as nodeCalculated, ending at the MetaData child of the current Data element; null
     * when Data has no current element.
     */
    public IMetaDataNode nodeMetaData(  )
    {
      IDataNode outer = nodeData();
      return outer != null ? outer.nodeMetaData(  ) : null;
    }

    public IMetaDataElement currentMetaDataElement(  )
    {
      IMetaDataNode node = nodeMetaData();
      return node != null ? node.currentMetaDataElement(  ) : null;
    }

    /**
     * Throws ContextException naming "MetaData" when no current Data element exists to own the
     * node.
     */
    public IMetaDataElement createMetaDataElement(  )
    {
      IMetaDataNode node = nodeMetaData();
      if ( node == null )
      {
        throw new ContextException( "{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "MetaData" );
      }
      return (IMetaDataElement) node.createElement( );
    }

    public IMetaDataElement createAndAddMetaDataElement(  )
    {
      IMetaDataNode node = nodeMetaData();
      if ( node == null )
      {
        throw new ContextException( "{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "MetaData" );
      }
      return (IMetaDataElement) node.createAndAddElement(  );
    }


    /**
     * The InternalALVTestOriginalData instance whose info fields drive the identity checks in
     * createNode and doCreateElement; the same reference is handed to every node and element
     * created below this root.
     */
    private InternalALVTestOriginalData gen_delegate;
    private static final long serialVersionUID = -2765050775858510437L;
  }

  /**
   * Single attribute at slot 0, read and written under the name in VISIBLE_ORIGINAL_DATA.
   */
  public static class IContextElement extends DataNodeElement
  {
    public static final String VISIBLE_ORIGINAL_DATA = "visibleOriginalData";

    IContextElement( InternalALVTestOriginalData delegateFromParent, IGCINodeInfo myInfo )
    {
      super( myInfo );
      gen_delegate = delegateFromParent;
    }

    /**
     * The stored object is cast to WDVisibility, so a value of another type at slot 0 would fail
     * here with ClassCastException.
     */
    public WDVisibility getVisibleOriginalData(  )
    {
      return (WDVisibility) gciGetObject( 0 );
    }

    public void setVisibleOriginalData( WDVisibility value )
    {
      gciSetObject( 0, value );
    }

    private InternalALVTestOriginalData gen_delegate;
    private static final long serialVersionUID = -6691557095607941947L;
  }

  /**
   * Mapped node: its elements stand for elements of the ALVTest controller's Data node, reached
   * through IDataElement.mappedDataElement.
   */
  public static class IDataNode extends MappedNode
  {
    IDataNode( InternalALVTestOriginalData delegateFromParent, IGCINodeInfo myInfo, Node parentNode )
    {
      super( myInfo, parentNode );
      gen_delegate = delegateFromParent;
    }

    public IDataElement createDataElement( )
    {
      return (IDataElement) createElement(  );
    }

    public IDataElement createAndAddDataElement(  )
    {
      return (IDataElement) createAndAddElement(  );
    }

    public void bind( IDataElement newElement )
    {
      bind( newElement == null ? Collections.EMPTY_LIST : Collections.singletonList( newElement ) );
    }

    public IDataElement currentDataElement(  )
    {
      return (IDataElement) getCurrentElement(  );
    }

    /**
     * Reads by position; the overloads of nodeCalculated and nodeMetaData use it to reach the
     * child nodes of a row other than the lead selection.
     */
    public IDataElement getDataElementAt( int index )
    {
      return (IDataElement) getElementAt( index );
    }


    /**
     * Returns null when this node has no current element; otherwise the Calculated node owned by
     * that element.
     */
    public ICalculatedNode nodeCalculated(  )
    {
      IDataElement outer = currentDataElement();
      return outer != null ? outer.nodeCalculated(  ) : null;
    }

    /**
     * Same as nodeCalculated() but for the row at the given index, e.g. index 2 gives the
     * Calculated node of the third row.
     */
    public ICalculatedNode nodeCalculated( int indexInDataNode )
    {
      IDataElement outer = getDataElementAt( indexInDataNode );
      return outer != null ? outer.nodeCalculated(  ) : null;
    }


    public IMetaDataNode nodeMetaData(  )
    {
      IDataElement outer = currentDataElement();
      return outer != null ? outer.nodeMetaData(  ) : null;
    }

    public IMetaDataNode nodeMetaData( int indexInDataNode )
    {
      IDataElement outer = getDataElementAt( indexInDataNode );
      return outer != null ? outer.nodeMetaData(  ) : null;
    }


    private InternalALVTestOriginalData gen_delegate;
    private static final long serialVersionUID = 7167933479206362822L;
  }

  /**
   * One person row. The getters and setters below address attributes by slot, in the order of the
   * name constants: BIRTHDAY is 0 and ENTRYDATE 9, ten slots in all.
   */
  public static class IDataElement extends MappedNodeElement
  {
    public static final String BIRTHDAY = "BIRTHDAY";
    public static final String FIRSTNAME = "FIRSTNAME";
    public static final String NAME = "NAME";
    public static final String CURRENCY = "CURRENCY";
    public static final String SALARY = "SALARY";
    public static final String RESIDENCE = "RESIDENCE";
    public static final String SEX = "SEX";
    public static final String MARRIED = "MARRIED";
    public static final String WEIGHT = "WEIGHT";
    public static final String ENTRYDATE = "ENTRYDATE";

    IDataElement( InternalALVTestOriginalData delegateFromParent, IGCINodeInfo myInfo, Object specifier )
    {
      super( myInfo, specifier );
      gen_delegate = delegateFromParent;
    }

    /**
     * The element of the ALVTest controller this row is mapped onto.
     */
    public IPublicALVTest.IDataElement mappedDataElement(  )
    {
      return (IPublicALVTest.IDataElement) wdGetMappedElement(  );
    }

    /**
     * The child node is looked up on this element, so every Data row has its own Calculated and
     * MetaData nodes.
     */
    public ICalculatedNode nodeCalculated(  )
    {
      return (ICalculatedNode) wdGetChildNode( gen_delegate.infoCalculated );
    }

    public ICalculatedElement currentCalculatedElement(  )
    {
      return (ICalculatedElement) nodeCalculated(  ).getCurrentElement(  );
    }


    public IMetaDataNode nodeMetaData(  )
    {
      return (IMetaDataNode) wdGetChildNode( gen_delegate.infoMetaData );
    }

    public IMetaDataElement currentMetaDataElement(  )
    {
      return (IMetaDataElement) nodeMetaData(  ).getCurrentElement(  );
    }


    /**
     * Slots 0 and 9 hold java.sql.Date, not java.util.Date; the cast requires that type.
     */
    public Date getBIRTHDAY(  )
    {
      return (Date) gciGetObject( 0 );
    }

    public void setBIRTHDAY( Date value )
    {
      gciSetObject( 0, value );
    }

    public String getFIRSTNAME(  )
    {
      return gciGetString( 1 );
    }

    public void setFIRSTNAME( String value )
    {
      gciSetString( 1, value );
    }

    public String getNAME(  )
    {
      return gciGetString( 2 );
    }

    public void setNAME( String value )
    {
      gciSetString( 2, value );
    }

    public String getCURRENCY(  )
    {
      return gciGetString( 3 );
    }

    public void setCURRENCY( String value )
    {
      gciSetString( 3, value );
    }

    /**
     * SALARY and WEIGHT (slots 4 and 8) are BigDecimal objects, while CURRENCY at slot 3 is a
     * separate string.
     */
    public BigDecimal getSALARY(  )
    {
      return (BigDecimal) gciGetObject( 4 );
    }

    public void setSALARY( BigDecimal value )
    {
      gciSetObject( 4, value );
    }

    public String getRESIDENCE(  )
    {
      return gciGetString( 5 );
    }

    public void setRESIDENCE( String value )
    {
      gciSetString( 5, value );
    }

    public String getSEX(  )
    {
      return gciGetString( 6 );
    }

    public void setSEX( String value )
    {
      gciSetString( 6, value );
    }

    /**
     * MARRIED is read through the boolean accessor and so comes back as a primitive; it is the
     * only non-object attribute of this row.
     */
    public boolean getMARRIED(  )
    {
      return gciGetBoolean( 7 );
    }

    public void setMARRIED( boolean value )
    {
      gciSetBoolean( 7, value );
    }

    public BigDecimal getWEIGHT(  )
    {
      return (BigDecimal) gciGetObject( 8 );
    }

    public void setWEIGHT( BigDecimal value )
    {
      gciSetObject( 8, value );
    }

    public Date getENTRYDATE(  )
    {
      return (Date) gciGetObject( 9 );
    }

    public void setENTRYDATE( Date value )
    {
      gciSetObject( 9, value );
    }

    private InternalALVTestOriginalData gen_delegate;

    private static final long serialVersionUID = 2620633847946705444L;
  }

  /**
   * Child of a single Data element, hence the NodeElement parent in the constructor; it holds the
   * values computed per row.
   */
  public static class ICalculatedNode extends MappedNode
  {
    ICalculatedNode( InternalALVTestOriginalData delegateFromParent, IGCINodeInfo myInfo, NodeElement parentNode )
    {
      super( myInfo, parentNode );
      gen_delegate = delegateFromParent;
    }

    public ICalculatedElement createCalculatedElement( )
    {
      return (ICalculatedElement) createElement(  );
    }

    public ICalculatedElement createAndAddCalculatedElement(  )
    {
      return (ICalculatedElement) createAndAddElement(  );
    }

    /**
     * Null clears the node; otherwise the node's contents become that single element.
     */
    public void bind( ICalculatedElement newElement )
    {
      bind( newElement == null ? Collections.EMPTY_LIST : Collections.singletonList( newElement ) );
    }

    public ICalculatedElement currentCalculatedElement(  )
    {
      return (ICalculatedElement) getCurrentElement(  );
    }

    private InternalALVTestOriginalData gen_delegate;
    private static final long serialVersionUID = -1493014909624130857L;
  }

  /**
   * Slot order matches the constants: Age 0, LinkURL 1, Image 2, Percentage 3, TriState 4,
   * Wrapping 5, AgeCategory 6. These names are mixed case, unlike the upper-case names of
   * IDataElement.
   */
  public static class ICalculatedElement extends MappedNodeElement
  {
    public static final String AGE = "Age";
    public static final String LINK_URL = "LinkURL";
    public static final String IMAGE = "Image";
    public static final String PERCENTAGE = "Percentage";
    public static final String TRI_STATE = "TriState";
    public static final String WRAPPING = "Wrapping";
    public static final String AGE_CATEGORY = "AgeCategory";

    ICalculatedElement( InternalALVTestOriginalData delegateFromParent, IGCINodeInfo myInfo, Object specifier )
    {
      super( myInfo, specifier );
      gen_delegate = delegateFromParent;
    }

    /**
     * The ALVTest controller's Calculated element this one maps onto.
     */
    public IPublicALVTest.ICalculatedElement mappedCalculatedElement(  )
    {
      return (IPublicALVTest.ICalculatedElement) wdGetMappedElement(  );
    }

    /**
     * Age and Percentage (slots 0 and 3) are primitive ints; the rest are strings, except
     * TriState, which is a WDTriState object.
     */
    public int getAge(  )
    {
      return gciGetInt( 0 );
    }

    public void setAge( int value )
    {
      gciSetInt( 0, value );
    }

    public String getLinkURL(  )
    {
      return gciGetString( 1 );
    }

    public void setLinkURL( String value )
    {
      gciSetString( 1, value );
    }

    public String getImage(  )
    {
      return gciGetString( 2 );
    }

    public void setImage( String value )
    {
      gciSetString( 2, value );
    }

    public int getPercentage(  )
    {
      return gciGetInt( 3 );
    }

    public void setPercentage( int value )
    {
      gciSetInt( 3, value );
    }

    public WDTriState getTriState(  )
    {
      return (WDTriState) gciGetObject( 4 );
    }

    public void setTriState( WDTriState value )
    {
      gciSetObject( 4, value );
    }

    public String getWrapping(  )
    {
      return gciGetString( 5 );
    }

    public void setWrapping( String value )
    {
      gciSetString( 5, value );
    }

    public String getAgeCategory(  )
    {
      return gciGetString( 6 );
    }

    public void setAgeCategory( String value )
    {
      gciSetString( 6, value );
    }

    private InternalALVTestOriginalData gen_delegate;

    private static final long serialVersionUID = -1083455710138503409L;
  }

  /**
   * Child of one Data element, like ICalculatedNode; it carries the display settings per row.
   */
  public static class IMetaDataNode extends MappedNode
  {
    IMetaDataNode( InternalALVTestOriginalData delegateFromParent, IGCINodeInfo myInfo, NodeElement parentNode )
    {
      super( myInfo, parentNode );
      gen_delegate = delegateFromParent;
    }

    public IMetaDataElement createMetaDataElement( )
    {
      return (IMetaDataElement) createElement(  );
    }

    public IMetaDataElement createAndAddMetaDataElement(  )
    {
      return (IMetaDataElement) createAndAddElement(  );
    }

    /**
     * Null clears the node; otherwise the element becomes its sole content.
     */
    public void bind( IMetaDataElement newElement )
    {
      bind( newElement == null ? Collections.EMPTY_LIST : Collections.singletonList( newElement ) );
    }

    public IMetaDataElement currentMetaDataElement(  )
    {
      return (IMetaDataElement) getCurrentElement(  );
    }

    private InternalALVTestOriginalData gen_delegate;
    private static final long serialVersionUID = 7736689561396083414L;
  }

  /**
   * Per-row display settings: ReadOnly 0, Visible 1, CellDesign 2, RowSelectable 3, Expanded 4,
   * SemanticColor 5.
   */
  public static class IMetaDataElement extends MappedNodeElement
  {
    public static final String READ_ONLY = "ReadOnly";
    public static final String VISIBLE = "Visible";
    public static final String CELL_DESIGN = "CellDesign";
    public static final String ROW_SELECTABLE = "RowSelectable";
    public static final String EXPANDED = "Expanded";
    public static final String SEMANTIC_COLOR = "SemanticColor";

    IMetaDataElement( InternalALVTestOriginalData delegateFromParent, IGCINodeInfo myInfo, Object specifier )
    {
      super( myInfo, specifier );
      gen_delegate = delegateFromParent;
    }

    /**
     * The ALVTest controller's MetaData element this one maps onto.
     */
    public IPublicALVTest.IMetaDataElement mappedMetaDataElement(  )
    {
      return (IPublicALVTest.IMetaDataElement) wdGetMappedElement(  );
    }

    /**
     * Slots 0, 3 and 4 are primitive booleans; slots 1, 2 and 5 hold WDVisibility,
     * WDTableCellDesign and WDTextViewSemanticColor objects.
     */
    public boolean getReadOnly(  )
    {
      return gciGetBoolean( 0 );
    }

    public void setReadOnly( boolean value )
    {
      gciSetBoolean( 0, value );
    }

    public WDVisibility getVisible(  )
    {
      return (WDVisibility) gciGetObject( 1 );
    }

    public void setVisible( WDVisibility value )
    {
      gciSetObject( 1, value );
    }

    public WDTableCellDesign getCellDesign(  )
    {
      return (WDTableCellDesign) gciGetObject( 2 );
    }

    public void setCellDesign( WDTableCellDesign value )
    {
      gciSetObject( 2, value );
    }

    public boolean getRowSelectable(  )
    {
      return gciGetBoolean( 3 );
    }

    public void setRowSelectable( boolean value )
    {
      gciSetBoolean( 3, value );
    }

    public boolean getExpanded(  )
    {
      return gciGetBoolean( 4 );
    }

    public void setExpanded( boolean value )
    {
      gciSetBoolean( 4, value );
    }

    public WDTextViewSemanticColor getSemanticColor(  )
    {
      return (WDTextViewSemanticColor) gciGetObject( 5 );
    }

    public void setSemanticColor( WDTextViewSemanticColor value )
    {
      gciSetObject( 5, value );
    }

    private InternalALVTestOriginalData gen_delegate;
    private static final long serialVersionUID = -6124686774259351339L;
  }

  /**
   * The constructor is private, so these four constants are the only handlers wdCreateAction can
   * accept.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    /**
     * Each constant passes true for isValidating and declares no parameters; its value string is
     * the handler method name used in the WD_EVENTHANDLER ids above.
     */
    public static final WDActionEventHandler INVALIDATE 
      = new WDActionEventHandler( "onActionInvalidate", true, NO_PARAMETERS );
    public static final WDActionEventHandler ON_REFRESH_DATA 
      = new WDActionEventHandler( "onActionOnRefreshData", true, NO_PARAMETERS );
    public static final WDActionEventHandler ON_REFRESH_FULL 
      = new WDActionEventHandler( "onActionOnRefreshFull", true, NO_PARAMETERS );
    public static final WDActionEventHandler ON_REFRESH_LIST 
      = new WDActionEventHandler( "onActionOnRefreshList", true, NO_PARAMETERS );

    private WDActionEventHandler( String value, boolean isValidating, Object[] declaredParameters )
    {
      super( value, isValidating, declaredParameters );
    }
    private static final long serialVersionUID = 49939834243288320L;
  }
}
