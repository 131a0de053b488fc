/*
 * Builds a Web Dynpro view controller: it defines a context tree, registers four actions, builds a
 * table with a button row below it, and passes all lifecycle and event work to an
 * ALVTestOriginalData instance. The constructor stores the runtime view object, creates the
 * context root from the node-info fields, creates the delegate with this controller, and then
 * registers the actions under fixed names. wdCreateUITree later looks those actions up by the same
 * names to attach them to buttons, and binds table columns to attribute paths under the context
 * root. The root holds a visibleOriginalData flag and a Data list whose rows each own at most one
 * Calculated and one MetaData child. The flag controls whether the table, the button row and the
 * RefreshData button are shown.
 */
package com.sap.ip.bi.alv.testapps.alvtest.wdp;

import com.sap.ip.bi.alv.testapps.alvtest.ALVTestOriginalData;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButtonRow;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDImage;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDProgressIndicator;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumnGroup;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTriStateCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

/**
 * Implements IPrivateALVTestOriginalData, the typed surface handed to the delegate, and
 * IGCIViewDelegate, the callbacks the runtime makes. Action getters and element creation go
 * through wdAlterEgo. Every lifecycle hook and event handler goes to delegate, so behaviour
 * changes belong there and not in this class.
 */
public class InternalALVTestOriginalData extends GCIViewController implements IPrivateALVTestOriginalData, IGCIViewDelegate
{
  /**
   * Fixed serialization id: changing it makes instances serialized under the old id fail to
   * deserialize.
   */
  private static final long serialVersionUID = -5042542631103324067L;

  /**
   * Runtime view object passed to the constructor and never reassigned; it creates and finds
   * actions, resolves localized texts, creates UI elements and reaches the component's public
   * controller interfaces.
   */
  private final IGCIView wdAlterEgo;

  /**
   * Receives every lifecycle call and event. It is built after the context root exists, so the
   * controller it gets already has a non-null context.
   */
  private final ALVTestOriginalData delegate;

  /**
   * Describes the optional Calculated child of each Data row, mapped to ".ALVTest.Data.Calculated"
   * with ZERO_TO_ONE cardinality, so a row has zero or one Calculated element. Each of its seven
   * attributes maps to a source attribute of the same name. Java runs field initializers in
   * textual order, and a field cannot name a later one in its initializer, so these node infos
   * must stay declared before infoData and infoContext, which reference them.
   */
  IGCINodeInfo infoCalculated = GCIContext.createMappedNode("Calculated",null,CMICardinality.ZERO_TO_ONE,".ALVTest.Data.Calculated",true,true,new IGCIAttributeInfo[] {GCIContext.createMappedAttribute("Age","Age",true),GCIContext.createMappedAttribute("LinkURL","LinkURL",true),GCIContext.createMappedAttribute("Image","Image",true),GCIContext.createMappedAttribute("Percentage","Percentage",true),GCIContext.createMappedAttribute("TriState","TriState",true),GCIContext.createMappedAttribute("Wrapping","Wrapping",true),GCIContext.createMappedAttribute("AgeCategory","AgeCategory",true)},(IGCINodeInfo[])null);

  /**
   * Describes the optional MetaData child of each Data row, mapped to ".ALVTest.Data.MetaData"
   * with ZERO_TO_ONE cardinality and six same-named attributes. The MetaData table columns bind to
   * these attributes through paths of the form "Data.MetaData.X".
   */
  IGCINodeInfo infoMetaData = GCIContext.createMappedNode("MetaData",null,CMICardinality.ZERO_TO_ONE,".ALVTest.Data.MetaData",true,true,new IGCIAttributeInfo[] {GCIContext.createMappedAttribute("ReadOnly","ReadOnly",false),GCIContext.createMappedAttribute("Visible","Visible",false),GCIContext.createMappedAttribute("CellDesign","CellDesign",false),GCIContext.createMappedAttribute("RowSelectable","RowSelectable",false),GCIContext.createMappedAttribute("Expanded","Expanded",false),GCIContext.createMappedAttribute("SemanticColor","SemanticColor",false)},(IGCINodeInfo[])null);

  /**
   * Describes the Data list, mapped to ".ALVTest.Data" with MANY cardinality, so it can hold any
   * number of rows, including none. Each row has ten attributes, plus Calculated and MetaData as
   * child nodes. The table uses this node as its data source, so the table gets one row per
   * element.
   */
  IGCINodeInfo infoData = GCIContext.createMappedNode("Data",null,CMICardinality.MANY,".ALVTest.Data",true,true,new IGCIAttributeInfo[] {GCIContext.createMappedAttribute("BIRTHDAY","BIRTHDAY",false),GCIContext.createMappedAttribute("FIRSTNAME","FIRSTNAME",false),GCIContext.createMappedAttribute("NAME","NAME",false),GCIContext.createMappedAttribute("CURRENCY","CURRENCY",false),GCIContext.createMappedAttribute("SALARY","SALARY",false),GCIContext.createMappedAttribute("RESIDENCE","RESIDENCE",false),GCIContext.createMappedAttribute("SEX","SEX",false),GCIContext.createMappedAttribute("MARRIED","MARRIED",false),GCIContext.createMappedAttribute("WEIGHT","WEIGHT",false),GCIContext.createMappedAttribute("ENTRYDATE","ENTRYDATE",false)},new IGCINodeInfo[] {infoCalculated, infoMetaData});

  /**
   * Root node info: a value node named "Context" with cardinality ONE. It holds one mapped
   * attribute, visibleOriginalData, taken from ".ALVTest.SelectionScreen.visibleOriginalData", and
   * it has Data as its child. UI binding paths such as "Data.NAME" or "visibleOriginalData"
   * resolve from this root.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context",true,CMICardinality.ONE,CMICardinality.ONE,true,null,new IGCIAttributeInfo[] {GCIContext.createMappedAttribute("visibleOriginalData",".ALVTest.SelectionScreen.visibleOriginalData",false)},new IGCINodeInfo[] {infoData});

  /**
   * Root context instance built from infoContext. It is assigned once during construction, and
   * both context getters return it.
   */
  private IContextNode contextNode;

  /**
   * Creates the root with this controller as owner, infoContext as its metadata and no parent
   * node. The constructor calls it before creating the delegate, so the context is ready when the
   * delegate receives this controller.
   */
  private void wdInitContextNode()
  {
    contextNode = new IContextNode(this, infoContext, (Node)null);
  }

  /**
   * Returns the same object as wdGetContext, typed as a plain IWDNode for callers that only know
   * the generic node API.
   */
  public IWDNode wdGetRootNode()
  {
    return contextNode;
  }

  /**
   * Typed access to the root, so callers reach visibleOriginalData and Data without casts.
   */
  public IContextNode wdGetContext()
  {
    return contextNode;
  }

  /**
   * Looks up the action the constructor registered as "Invalidate". This name and the three names
   * below must match the createAction calls exactly, or the lookup will not find the constructor's
   * action.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetInvalidateAction()
  {
    return wdAlterEgo.getAction("Invalidate");
  }

  /**
   * Returns the "onRefreshData" action, which is also attached to the RefreshData button in
   * wdCreateUITree.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetOnRefreshDataAction()
  {
    return wdAlterEgo.getAction("onRefreshData");
  }

  /**
   * Returns the "onRefreshFull" action registered in the constructor.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetOnRefreshFullAction()
  {
    return wdAlterEgo.getAction("onRefreshFull");
  }

  /**
   * Returns the "onRefreshList" action registered in the constructor.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetOnRefreshListAction()
  {
    return wdAlterEgo.getAction("onRefreshList");
  }

  /**
   * Creates an action with no name (null), so it cannot be found later through a name lookup such
   * as getAction; the caller must keep the returned reference.
   */
  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text)
  {
     return wdAlterEgo.createAction((String)null, eventHandler, text, null);
  }

  /**
   * Creates an action under the given name, so it can later be found by that name, like the four
   * actions the constructor registers.
   */
  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String actionName, String text)
  {
    return wdAlterEgo.createAction(actionName, eventHandler, text, null);
  }

  /**
   * Order matters. The superclass and wdAlterEgo are set first because everything else goes
   * through the alter ego. The context root comes next, then the delegate, which receives a
   * controller whose context already exists. The actions come last and are in place before
   * wdCreateUITree, which can only run on a constructed instance, looks them up by name.
   */
  public InternalALVTestOriginalData(IGCIView alterEgo)
  {
    // Hands the runtime view object to GCIViewController before any member of this class uses it.
    super(alterEgo);
    wdAlterEgo = alterEgo;
    // Must come before the delegate is created; otherwise wdGetContext would still return null
    // while the delegate is being set up.
    wdInitContextNode();
    // The delegate gets this controller, so it can reach the context, the actions and the
    // component controllers through the IPrivateALVTestOriginalData methods defined here.
    delegate = new ALVTestOriginalData(this);
    {
      // Registers "Invalidate" with the INVALIDATE handler constant and empty texts. The
      // Invalidate button text comes separately from the view's own localized key.
      wdAlterEgo.createAction("Invalidate", WDActionEventHandler.INVALIDATE, "", "");
    }
    {
      // The only one of the four actions whose text is a localized string; the other three get an
      // empty string here.
      wdAlterEgo.createAction("onRefreshData", WDActionEventHandler.ON_REFRESH_DATA, wdAlterEgo.getLocalizedText("action.ALVTestOriginalData.onRefreshData"), "");
    }
    {
      // Registers "onRefreshFull"; its button label comes from a separate localized key in
      // wdCreateUITree.
      wdAlterEgo.createAction("onRefreshFull", WDActionEventHandler.ON_REFRESH_FULL, "", "");
    }
    {
      // Registers "onRefreshList" with empty texts, in the same way as onRefreshFull.
      wdAlterEgo.createAction("onRefreshList", WDActionEventHandler.ON_REFRESH_LIST, "", "");
    }
  }

  /**
   * Exposes the runtime view object as the public controller API. The cast throws
   * ClassCastException if the object passed to the constructor does not implement
   * IWDViewController.
   */
  public IWDViewController wdGetAPI()
  {
    return (IWDViewController)wdAlterEgo;
  }

  /**
   * Initialization is done entirely by the delegate; the context root and actions already exist
   * because the constructor has finished.
   */
  public void wdDoInit()
  {
    delegate.wdDoInit();
    return ;
  }

  /**
   * Cleanup is done entirely by the delegate; this class holds nothing of its own to release.
   */
  public void wdDoExit()
  {
    delegate.wdDoExit();
    return ;
  }

  /**
   * Dispatches by exact, case-sensitive string match. For example, "onActionInvalidate" calls
   * delegate.onActionInvalidate(event) and returns null, because every handler here returns void.
   * Any other name falls through to the exception, and a null handlerName does too, since
   * "x".equals(null) is false.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
      throws NoSuchMethodException
  {
    if ("onActionOnRefreshData".equals(handlerName))
    {
      delegate.onActionOnRefreshData(event);
      return null;
    }
    if ("onActionOnRefreshList".equals(handlerName))
    {
      delegate.onActionOnRefreshList(event);
      return null;
    }
    if ("onActionOnRefreshFull".equals(handlerName))
    {
      delegate.onActionOnRefreshFull(event);
      return null;
    }
    if ("onActionInvalidate".equals(handlerName))
    {
      delegate.onActionInvalidate(event);
      return null;
    }

    // The message reads the event's name, so a null event with an unknown handler name raises
    // NullPointerException instead of NoSuchMethodException.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * Typed entry point for the same delegate method that the string dispatch above calls, so both
   * routes give the same behaviour.
   */
  public void onActionOnRefreshData(IWDCustomEvent wdEvent)
  {
    delegate.onActionOnRefreshData(wdEvent);
  }

  /**
   * Same forwarding as the "onActionOnRefreshList" branch of wdInvokeEventHandler.
   */
  public void onActionOnRefreshList(IWDCustomEvent wdEvent)
  {
    delegate.onActionOnRefreshList(wdEvent);
  }

  /**
   * Same forwarding as the "onActionOnRefreshFull" branch of wdInvokeEventHandler.
   */
  public void onActionOnRefreshFull(IWDCustomEvent wdEvent)
  {
    delegate.onActionOnRefreshFull(wdEvent);
  }

  /**
   * Same forwarding as the "onActionInvalidate" branch of wdInvokeEventHandler.
   */
  public void onActionInvalidate(IWDCustomEvent wdEvent)
  {
    delegate.onActionInvalidate(wdEvent);
  }

  /**
   * Fetches the component's public interface registered as "ALVTest" and casts it; a differently
   * typed object there causes ClassCastException.
   */
  public IPublicALVTest wdGetALVTestController()
  {
    return (IPublicALVTest)wdAlterEgo.getComponentGCI().getPublicInterface("ALVTest");
  }

  /**
   * Fetches the component's public interface registered as "OVSHelp", with the same cast rule as
   * the ALVTest lookup.
   */
  public IPublicOVSHelp wdGetOVSHelpController()
  {
    return (IPublicOVSHelp)wdAlterEgo.getComponentGCI().getPublicInterface("OVSHelp");
  }

  /**
   * Builds the whole element tree in code and returns its root container. The container holds the
   * table first and then the button row, in the order of the addChild calls. Each element gets a
   * fixed id through createElement. Each column is fully configured, with width, header caption
   * and cell editor, before it is added to its group, and each group is filled before it is added
   * to the table.
   */
  public IWDViewElement wdCreateUITree()
  {
    // Root container spanning the full width; both children are added to it at the end of their
    // blocks.
    IWDViewElement _RootUIElementContainer = (IWDViewElement)wdAlterEgo.createElement(IWDTransparentContainer.class,"RootUIElementContainer");
    ((IWDTransparentContainer)_RootUIElementContainer).setWidth("100%");
    // Grid layout for the root. The table and the button row each create IWDGridData layout data,
    // the kind of layout data this layout works with.
    IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)((IWDTransparentContainer)_RootUIElementContainer).createLayout(IWDGridLayout.class);
    {
      // Fixed layout keeps the column widths set below instead of sizing columns by content, and
      // 15 rows are shown at a time. Binding the data source to "Data" gives one table row per
      // element of the Data list. Binding visibility to "visibleOriginalData" hides the whole
      // table when that flag is false.
      IWDViewElement _Table = (IWDViewElement)wdAlterEgo.createElement(IWDTable.class,"Table");
      ((IWDTable)_Table).setFixedTableLayout(true);
      ((IWDTable)_Table).setVisibleRowCount(15);
      ((IWDTable)_Table).setWidth("100%");
      ((IWDTable)_Table).bindDataSource("Data"); //$NON-NLS-1$
      ((IWDTable)_Table).bindVisible("visibleOriginalData"); //$NON-NLS-1$
      // Places the table in the grid cell, left-aligned and stretched to the full cell width.
      IWDGridData _Table__LayoutData = (IWDGridData)((IWDTable)_Table).createLayoutData(IWDGridData.class);
      _Table__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      _Table__LayoutData.setWidth("100%");
      {
        // First column group: ten columns for the Data attributes, shown left to right in
        // addColumn order. Their widths add up to 53% (6+8+8+4+6+5+6+2+3+5). Editor paths "Data.X"
        // resolve against the row being rendered.
        IWDViewElement _Data = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumnGroup.class,"Data");
        {
          // Birthday column at 6% width, with a localized header and an editable input field.
          IWDViewElement _BIRTHDAY = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"BIRTHDAY");
          ((IWDTableColumn)_BIRTHDAY).setWidth("6%");
          {
            IWDViewElement _BIRTHDAY_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"BIRTHDAY_header");
            ((IWDCaption)_BIRTHDAY_header).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.BIRTHDAY.Header.text"));
            ((IWDTableColumn)_BIRTHDAY).setHeader((IWDCaption)_BIRTHDAY_header);
          }
          {
            // An InputField editor makes the cell editable; bindValue ties it to the row's
            // BIRTHDAY attribute, so edits write back to the Data element.
            IWDViewElement _BIRTHDAY_editor = (IWDViewElement)wdAlterEgo.createElement(IWDInputField.class,"BIRTHDAY_editor");
            ((IWDInputField)_BIRTHDAY_editor).bindValue("Data.BIRTHDAY"); //$NON-NLS-1$
            ((IWDTableColumn)_BIRTHDAY).setTableCellEditor((IWDInputField)_BIRTHDAY_editor);
          }
          ((IWDTableColumnGroup)_Data).addColumn((IWDTableColumn)_BIRTHDAY);
        }
        {
          // First-name column at 8%, edited through an input field bound to Data.FIRSTNAME.
          IWDViewElement _FIRSTNAME = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"FIRSTNAME");
          ((IWDTableColumn)_FIRSTNAME).setWidth("8%");
          {
            IWDViewElement _FIRSTNAME_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"FIRSTNAME_header");
            ((IWDCaption)_FIRSTNAME_header).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.FIRSTNAME.Header.text"));
            ((IWDTableColumn)_FIRSTNAME).setHeader((IWDCaption)_FIRSTNAME_header);
          }
          {
            IWDViewElement _FIRSTNAME_editor = (IWDViewElement)wdAlterEgo.createElement(IWDInputField.class,"FIRSTNAME_editor");
            ((IWDInputField)_FIRSTNAME_editor).bindValue("Data.FIRSTNAME"); //$NON-NLS-1$
            ((IWDTableColumn)_FIRSTNAME).setTableCellEditor((IWDInputField)_FIRSTNAME_editor);
          }
          ((IWDTableColumnGroup)_Data).addColumn((IWDTableColumn)_FIRSTNAME);
        }
        {
          // Name column at 8%, edited through an input field bound to Data.NAME.
          IWDViewElement _NAME = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"NAME");
          ((IWDTableColumn)_NAME).setWidth("8%");
          {
            IWDViewElement _NAME_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"NAME_header");
            ((IWDCaption)_NAME_header).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.NAME.Header.text"));
            ((IWDTableColumn)_NAME).setHeader((IWDCaption)_NAME_header);
          }
          {
            IWDViewElement _NAME_editor = (IWDViewElement)wdAlterEgo.createElement(IWDInputField.class,"NAME_editor");
            ((IWDInputField)_NAME_editor).bindValue("Data.NAME"); //$NON-NLS-1$
            ((IWDTableColumn)_NAME).setTableCellEditor((IWDInputField)_NAME_editor);
          }
          ((IWDTableColumnGroup)_Data).addColumn((IWDTableColumn)_NAME);
        }
        {
          // Currency column at 4%, edited with a drop-down.
          IWDViewElement _CURRENCY = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"CURRENCY");
          ((IWDTableColumn)_CURRENCY).setWidth("4%");
          {
            IWDViewElement _CURRENCY_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"CURRENCY_header");
            ((IWDCaption)_CURRENCY_header).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.CURRENCY.Header.text"));
            ((IWDTableColumn)_CURRENCY).setHeader((IWDCaption)_CURRENCY_header);
          }
          {
            // DropDownByKey binds only the selected key to Data.CURRENCY; no list of keys is set
            // in this method.
            IWDViewElement _CURRENCY_editor = (IWDViewElement)wdAlterEgo.createElement(IWDDropDownByKey.class,"CURRENCY_editor");
            ((IWDDropDownByKey)_CURRENCY_editor).setWidth("6%");
            ((IWDDropDownByKey)_CURRENCY_editor).bindSelectedKey("Data.CURRENCY"); //$NON-NLS-1$
            ((IWDTableColumn)_CURRENCY).setTableCellEditor((IWDDropDownByKey)_CURRENCY_editor);
          }
          ((IWDTableColumnGroup)_Data).addColumn((IWDTableColumn)_CURRENCY);
        }
        {
          // Salary column at 6%, edited through an input field bound to Data.SALARY.
          IWDViewElement _SALARY = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"SALARY");
          ((IWDTableColumn)_SALARY).setWidth("6%");
          {
            IWDViewElement _SALARY_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"SALARY_header");
            ((IWDTableColumn)_SALARY).setHeader((IWDCaption)_SALARY_header);
          }
          {
            IWDViewElement _SALARY_editor = (IWDViewElement)wdAlterEgo.createElement(IWDInputField.class,"SALARY_editor");
            ((IWDInputField)_SALARY_editor).bindValue("Data.SALARY"); //$NON-NLS-1$
            ((IWDTableColumn)_SALARY).setTableCellEditor((IWDInputField)_SALARY_editor);
          }
          ((IWDTableColumnGroup)_Data).addColumn((IWDTableColumn)_SALARY);
        }
        {
          // Residence column at 5%; its editor id is "RESIDENCE_Editor", with a capital E, unlike
          // the other editor ids.
          IWDViewElement _RESIDENCE = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"RESIDENCE");
          ((IWDTableColumn)_RESIDENCE).setWidth("5%");
          {
            IWDViewElement _RESIDENCE_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"RESIDENCE_header");
            ((IWDTableColumn)_RESIDENCE).setHeader((IWDCaption)_RESIDENCE_header);
          }
          {
            IWDViewElement _RESIDENCE_Editor = (IWDViewElement)wdAlterEgo.createElement(IWDInputField.class,"RESIDENCE_Editor");
            ((IWDInputField)_RESIDENCE_Editor).bindValue("Data.RESIDENCE"); //$NON-NLS-1$
            ((IWDTableColumn)_RESIDENCE).setTableCellEditor((IWDInputField)_RESIDENCE_Editor);
          }
          ((IWDTableColumnGroup)_Data).addColumn((IWDTableColumn)_RESIDENCE);
        }
        {
          // Column for SEX at 6%, edited with a drop-down that binds only the selected key.
          IWDViewElement _SEX = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"SEX");
          ((IWDTableColumn)_SEX).setWidth("6%");
          {
            IWDViewElement _SEX_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"SEX_header");
            ((IWDTableColumn)_SEX).setHeader((IWDCaption)_SEX_header);
          }
          {
            IWDViewElement _SEX_editor = (IWDViewElement)wdAlterEgo.createElement(IWDDropDownByKey.class,"SEX_editor");
            ((IWDDropDownByKey)_SEX_editor).setWidth("6%");
            ((IWDDropDownByKey)_SEX_editor).bindSelectedKey("Data.SEX"); //$NON-NLS-1$
            ((IWDTableColumn)_SEX).setTableCellEditor((IWDDropDownByKey)_SEX_editor);
          }
          ((IWDTableColumnGroup)_Data).addColumn((IWDTableColumn)_SEX);
        }
        {
          // Married column at 2%, the narrowest in this group, showing a checkbox.
          IWDViewElement _MARRIED = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"MARRIED");
          ((IWDTableColumn)_MARRIED).setWidth("2%");
          {
            IWDViewElement _MARRIED_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"MARRIED_header");
            ((IWDTableColumn)_MARRIED).setHeader((IWDCaption)_MARRIED_header);
          }
          {
            // bindChecked ties the checkbox state to Data.MARRIED, so ticking the box writes to
            // the row.
            IWDViewElement _MARRIED_editor = (IWDViewElement)wdAlterEgo.createElement(IWDCheckBox.class,"MARRIED_editor");
            ((IWDCheckBox)_MARRIED_editor).bindChecked("Data.MARRIED"); //$NON-NLS-1$
            ((IWDTableColumn)_MARRIED).setTableCellEditor((IWDCheckBox)_MARRIED_editor);
          }
          ((IWDTableColumnGroup)_Data).addColumn((IWDTableColumn)_MARRIED);
        }
        {
          // Weight column at 3%, edited through an input field bound to Data.WEIGHT.
          IWDViewElement _WEIGHT = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"WEIGHT");
          ((IWDTableColumn)_WEIGHT).setWidth("3%");
          {
            IWDViewElement _WEIGHT_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"WEIGHT_header");
            ((IWDTableColumn)_WEIGHT).setHeader((IWDCaption)_WEIGHT_header);
          }
          {
            IWDViewElement _WEIGHT_editor = (IWDViewElement)wdAlterEgo.createElement(IWDInputField.class,"WEIGHT_editor");
            ((IWDInputField)_WEIGHT_editor).bindValue("Data.WEIGHT"); //$NON-NLS-1$
            ((IWDTableColumn)_WEIGHT).setTableCellEditor((IWDInputField)_WEIGHT_editor);
          }
          ((IWDTableColumnGroup)_Data).addColumn((IWDTableColumn)_WEIGHT);
        }
        {
          // Entry-date column at 5%; in this group it is the only column that is not edited
          // through an InputField, DropDownByKey or CheckBox.
          IWDViewElement _ENTRYDATE = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"ENTRYDATE");
          ((IWDTableColumn)_ENTRYDATE).setWidth("5%");
          {
            IWDViewElement _EntryDate_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"EntryDate_header");
            ((IWDCaption)_EntryDate_header).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.ENTRYDATE.Header.text"));
            ((IWDTableColumn)_ENTRYDATE).setHeader((IWDCaption)_EntryDate_header);
          }
          {
            // A TextView only displays text, so the entry date cannot be edited in the table.
            IWDViewElement _EntryDate_editor = (IWDViewElement)wdAlterEgo.createElement(IWDTextView.class,"EntryDate_editor");
            ((IWDTextView)_EntryDate_editor).setWidth("10%");
            ((IWDTextView)_EntryDate_editor).bindText("Data.ENTRYDATE"); //$NON-NLS-1$
            ((IWDTableColumn)_ENTRYDATE).setTableCellEditor((IWDTextView)_EntryDate_editor);
          }
          ((IWDTableColumnGroup)_Data).addColumn((IWDTableColumn)_ENTRYDATE);
        }
        ((IWDTable)_Table).addGroupedColumn((IWDTableColumnGroup)_Data);
      }
      {
        // Second column group for each row's Calculated child. Unlike the Data group, it has its
        // own localized header caption. Its seven columns use "Data.Calculated.X" paths, and their
        // widths add up to 25%.
        IWDViewElement _Calculated = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumnGroup.class,"Calculated");
        {
          IWDViewElement _Calculated_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"Calculated_header");
          ((IWDCaption)_Calculated_header).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Calculated.OutgoingAggregation.Header.AggregatedObject.Calculated_header.text"));
          ((IWDTableColumnGroup)_Calculated).setHeader((IWDCaption)_Calculated_header);
        }
        {
          // Age column at 4%; its header text is localized.
          IWDViewElement _Age = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"Age");
          ((IWDTableColumn)_Age).setWidth("4%");
          {
            IWDViewElement _Age_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"Age_header");
            ((IWDCaption)_Age_header).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Calculated.OutgoingAggregation.Columns.AggregatedObject.Age.Header.text"));
            ((IWDTableColumn)_Age).setHeader((IWDCaption)_Age_header);
          }
          {
            // Displays the Calculated Age value as read-only text.
            IWDViewElement _Age_editor = (IWDViewElement)wdAlterEgo.createElement(IWDTextView.class,"Age_editor");
            ((IWDTextView)_Age_editor).bindText("Data.Calculated.Age"); //$NON-NLS-1$
            ((IWDTableColumn)_Age).setTableCellEditor((IWDTextView)_Age_editor);
          }
          ((IWDTableColumnGroup)_Calculated).addColumn((IWDTableColumn)_Age);
        }
        {
          // Link column at 3%; it shows the LinkURL value as plain text through a TextView.
          IWDViewElement _Link = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"Link");
          ((IWDTableColumn)_Link).setWidth("3%");
          {
            IWDViewElement _Link_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"Link_header");
            ((IWDCaption)_Link_header).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Calculated.OutgoingAggregation.Columns.AggregatedObject.Link.Header.text"));
            ((IWDTableColumn)_Link).setHeader((IWDCaption)_Link_header);
          }
          {
            IWDViewElement _Link_editor = (IWDViewElement)wdAlterEgo.createElement(IWDTextView.class,"Link_editor");
            ((IWDTextView)_Link_editor).bindText("Data.Calculated.LinkURL"); //$NON-NLS-1$
            ((IWDTableColumn)_Link).setTableCellEditor((IWDTextView)_Link_editor);
          }
          ((IWDTableColumnGroup)_Calculated).addColumn((IWDTableColumn)_Link);
        }
        {
          // Image column at 2%, rendering an image per row.
          IWDViewElement _Image = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"Image");
          ((IWDTableColumn)_Image).setWidth("2%");
          {
            IWDViewElement _Image_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"Image_header");
            ((IWDCaption)_Image_header).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Calculated.OutgoingAggregation.Columns.AggregatedObject.Image.Header.text"));
            ((IWDTableColumn)_Image).setHeader((IWDCaption)_Image_header);
          }
          {
            // The image source of each row comes from its Calculated.Image attribute.
            IWDViewElement _Image_editor = (IWDViewElement)wdAlterEgo.createElement(IWDImage.class,"Image_editor");
            ((IWDImage)_Image_editor).bindSource("Data.Calculated.Image"); //$NON-NLS-1$
            ((IWDTableColumn)_Image).setTableCellEditor((IWDImage)_Image_editor);
          }
          ((IWDTableColumnGroup)_Calculated).addColumn((IWDTableColumn)_Image);
        }
        {
          // Percentage column at 4%, drawn as a progress bar.
          IWDViewElement _Percentage = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"Percentage");
          ((IWDTableColumn)_Percentage).setWidth("4%");
          {
            IWDViewElement _Percentage_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"Percentage_header");
            ((IWDCaption)_Percentage_header).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Calculated.OutgoingAggregation.Columns.AggregatedObject.Percentage.Header.text"));
            ((IWDTableColumn)_Percentage).setHeader((IWDCaption)_Percentage_header);
          }
          {
            // The progress indicator's percent value is bound to Calculated.Percentage.
            IWDViewElement _Percentage_editor = (IWDViewElement)wdAlterEgo.createElement(IWDProgressIndicator.class,"Percentage_editor");
            ((IWDProgressIndicator)_Percentage_editor).bindPercentValue("Data.Calculated.Percentage"); //$NON-NLS-1$
            ((IWDTableColumn)_Percentage).setTableCellEditor((IWDProgressIndicator)_Percentage_editor);
          }
          ((IWDTableColumnGroup)_Calculated).addColumn((IWDTableColumn)_Percentage);
        }
        {
          // Tri-state column at 3%.
          IWDViewElement _TriState = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"TriState");
          ((IWDTableColumn)_TriState).setWidth("3%");
          {
            IWDViewElement _TriState_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"TriState_header");
            ((IWDCaption)_TriState_header).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Calculated.OutgoingAggregation.Columns.AggregatedObject.TriState.Header.text"));
            ((IWDTableColumn)_TriState).setHeader((IWDCaption)_TriState_header);
          }
          {
            // The tri-state checkbox is set read-only, so it only shows the bound
            // Calculated.TriState value and the user cannot change it.
            IWDViewElement _TriState_editor = (IWDViewElement)wdAlterEgo.createElement(IWDTriStateCheckBox.class,"TriState_editor");
            ((IWDTriStateCheckBox)_TriState_editor).setReadOnly(true);
            ((IWDTriStateCheckBox)_TriState_editor).bindChecked("Data.Calculated.TriState"); //$NON-NLS-1$
            ((IWDTableColumn)_TriState).setTableCellEditor((IWDTriStateCheckBox)_TriState_editor);
          }
          ((IWDTableColumnGroup)_Calculated).addColumn((IWDTableColumn)_TriState);
        }
        {
          // Wrapping column at 6%.
          IWDViewElement _Wrapping = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"Wrapping");
          ((IWDTableColumn)_Wrapping).setWidth("6%");
          {
            IWDViewElement _Wrapping_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"Wrapping_header");
            ((IWDCaption)_Wrapping_header).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Calculated.OutgoingAggregation.Columns.AggregatedObject.Wrapping.Header.text"));
            ((IWDTableColumn)_Wrapping).setHeader((IWDCaption)_Wrapping_header);
          }
          {
            // setWrapping(true) lets long text break across lines inside the cell instead of
            // staying on one line.
            IWDViewElement _Wrapping_editor = (IWDViewElement)wdAlterEgo.createElement(IWDTextView.class,"Wrapping_editor");
            ((IWDTextView)_Wrapping_editor).setWidth("10%");
            ((IWDTextView)_Wrapping_editor).setWrapping(true);
            ((IWDTextView)_Wrapping_editor).bindText("Data.Calculated.Wrapping"); //$NON-NLS-1$
            ((IWDTableColumn)_Wrapping).setTableCellEditor((IWDTextView)_Wrapping_editor);
          }
          ((IWDTableColumnGroup)_Calculated).addColumn((IWDTableColumn)_Wrapping);
        }
        {
          // Age-category column at 3%; its header has a localized tooltip, one of the two headers
          // in this view that set one.
          IWDViewElement _AgeCategory = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"AgeCategory");
          ((IWDTableColumn)_AgeCategory).setWidth("3%");
          {
            // Tooltip text comes from a separate localized key next to the header text key.
            IWDViewElement _AgeCategory_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"AgeCategory_header");
            ((IWDCaption)_AgeCategory_header).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Calculated.OutgoingAggregation.Columns.AggregatedObject.AgeCategory.Header.text"));
            ((IWDCaption)_AgeCategory_header).setTooltip(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Calculated.OutgoingAggregation.Columns.AggregatedObject.AgeCategory.Header.tooltip"));
            ((IWDTableColumn)_AgeCategory).setHeader((IWDCaption)_AgeCategory_header);
          }
          {
            // Shows Calculated.AgeCategory as read-only text.
            IWDViewElement _AgeCategory_editor = (IWDViewElement)wdAlterEgo.createElement(IWDTextView.class,"AgeCategory_editor");
            ((IWDTextView)_AgeCategory_editor).setWidth("5%");
            ((IWDTextView)_AgeCategory_editor).bindText("Data.Calculated.AgeCategory"); //$NON-NLS-1$
            ((IWDTableColumn)_AgeCategory).setTableCellEditor((IWDTextView)_AgeCategory_editor);
          }
          ((IWDTableColumnGroup)_Calculated).addColumn((IWDTableColumn)_AgeCategory);
        }
        ((IWDTable)_Table).addGroupedColumn((IWDTableColumnGroup)_Calculated);
      }
      {
        // Third column group for each row's MetaData child, with its own localized header. All six
        // editors are checkboxes or drop-downs bound through "Data.MetaData.X", so these values
        // can be edited in the table; the widths add up to 27%.
        IWDViewElement _MetaData = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumnGroup.class,"MetaData");
        {
          IWDViewElement _MetaData_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"MetaData_header");
          ((IWDCaption)_MetaData_header).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.MetaData.OutgoingAggregation.Header.AggregatedObject.MetaData_header.text"));
          ((IWDTableColumnGroup)_MetaData).setHeader((IWDCaption)_MetaData_header);
        }
        {
          // ReadOnly column at 2%, shown as a checkbox.
          IWDViewElement _ReadOnly = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"ReadOnly");
          ((IWDTableColumn)_ReadOnly).setWidth("2%");
          {
            IWDViewElement _ReadOnly_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"ReadOnly_header");
            ((IWDCaption)_ReadOnly_header).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.MetaData.OutgoingAggregation.Columns.AggregatedObject.ReadOnly.Header.text"));
            ((IWDTableColumn)_ReadOnly).setHeader((IWDCaption)_ReadOnly_header);
          }
          {
            // Checkbox state writes to the row's MetaData.ReadOnly attribute.
            IWDViewElement _ReadOnly_editor = (IWDViewElement)wdAlterEgo.createElement(IWDCheckBox.class,"ReadOnly_editor");
            ((IWDCheckBox)_ReadOnly_editor).bindChecked("Data.MetaData.ReadOnly"); //$NON-NLS-1$
            ((IWDTableColumn)_ReadOnly).setTableCellEditor((IWDCheckBox)_ReadOnly_editor);
          }
          ((IWDTableColumnGroup)_MetaData).addColumn((IWDTableColumn)_ReadOnly);
        }
        {
          // Visible column at 5%, edited with a drop-down bound to MetaData.Visible.
          IWDViewElement _Visible = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"Visible");
          ((IWDTableColumn)_Visible).setWidth("5%");
          {
            IWDViewElement _Visible_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"Visible_header");
            ((IWDCaption)_Visible_header).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.MetaData.OutgoingAggregation.Columns.AggregatedObject.Visible.Header.text"));
            ((IWDTableColumn)_Visible).setHeader((IWDCaption)_Visible_header);
          }
          {
            IWDViewElement _Visible_editor = (IWDViewElement)wdAlterEgo.createElement(IWDDropDownByKey.class,"Visible_editor");
            ((IWDDropDownByKey)_Visible_editor).setWidth("6%");
            ((IWDDropDownByKey)_Visible_editor).bindSelectedKey("Data.MetaData.Visible"); //$NON-NLS-1$
            ((IWDTableColumn)_Visible).setTableCellEditor((IWDDropDownByKey)_Visible_editor);
          }
          ((IWDTableColumnGroup)_MetaData).addColumn((IWDTableColumn)_Visible);
        }
        {
          // CellDesign column at 8%, the widest in this group.
          IWDViewElement _CellDesign = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"CellDesign");
          ((IWDTableColumn)_CellDesign).setWidth("8%");
          {
            IWDViewElement _CellDesgin_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"CellDesgin_header");
            ((IWDCaption)_CellDesgin_header).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.MetaData.OutgoingAggregation.Columns.AggregatedObject.CellDesign.Header.text"));
            ((IWDTableColumn)_CellDesign).setHeader((IWDCaption)_CellDesgin_header);
          }
          {
            // The drop-down's selected key is bound to MetaData.CellDesign; no key list is set
            // here.
            IWDViewElement _CellDesign_editor = (IWDViewElement)wdAlterEgo.createElement(IWDDropDownByKey.class,"CellDesign_editor");
            ((IWDDropDownByKey)_CellDesign_editor).setWidth("8%");
            ((IWDDropDownByKey)_CellDesign_editor).bindSelectedKey("Data.MetaData.CellDesign"); //$NON-NLS-1$
            ((IWDTableColumn)_CellDesign).setTableCellEditor((IWDDropDownByKey)_CellDesign_editor);
          }
          ((IWDTableColumnGroup)_MetaData).addColumn((IWDTableColumn)_CellDesign);
        }
        {
          // RowSelectable column at 2%, shown as a checkbox.
          IWDViewElement _RowSelectable = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"RowSelectable");
          ((IWDTableColumn)_RowSelectable).setWidth("2%");
          {
            IWDViewElement _RowSelectable_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"RowSelectable_header");
            ((IWDCaption)_RowSelectable_header).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.MetaData.OutgoingAggregation.Columns.AggregatedObject.RowSelectable.Header.text"));
            ((IWDTableColumn)_RowSelectable).setHeader((IWDCaption)_RowSelectable_header);
          }
          {
            // The checkbox writes the row's MetaData.RowSelectable attribute.
            IWDViewElement _RowSelectable_editor = (IWDViewElement)wdAlterEgo.createElement(IWDCheckBox.class,"RowSelectable_editor");
            ((IWDCheckBox)_RowSelectable_editor).bindChecked("Data.MetaData.RowSelectable"); //$NON-NLS-1$
            ((IWDTableColumn)_RowSelectable).setTableCellEditor((IWDCheckBox)_RowSelectable_editor);
          }
          ((IWDTableColumnGroup)_MetaData).addColumn((IWDTableColumn)_RowSelectable);
        }
        {
          // SemanticColor column at 7%. It is added before Expanded, although infoMetaData lists
          // Expanded first; on screen the columns follow the addColumn order only.
          IWDViewElement _SemanticColor = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"SemanticColor");
          ((IWDTableColumn)_SemanticColor).setWidth("7%");
          {
            // The second header in this view with a localized tooltip.
            IWDViewElement _SemanticColor_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"SemanticColor_header");
            ((IWDCaption)_SemanticColor_header).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.MetaData.OutgoingAggregation.Columns.AggregatedObject.SemanticColor.Header.text"));
            ((IWDCaption)_SemanticColor_header).setTooltip(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.MetaData.OutgoingAggregation.Columns.AggregatedObject.SemanticColor.Header.tooltip"));
            ((IWDTableColumn)_SemanticColor).setHeader((IWDCaption)_SemanticColor_header);
          }
          {
            // This drop-down has no width set, unlike the other drop-downs in the table.
            IWDViewElement _SemanticColor_editor = (IWDViewElement)wdAlterEgo.createElement(IWDDropDownByKey.class,"SemanticColor_editor");
            ((IWDDropDownByKey)_SemanticColor_editor).bindSelectedKey("Data.MetaData.SemanticColor"); //$NON-NLS-1$
            ((IWDTableColumn)_SemanticColor).setTableCellEditor((IWDDropDownByKey)_SemanticColor_editor);
          }
          ((IWDTableColumnGroup)_MetaData).addColumn((IWDTableColumn)_SemanticColor);
        }
        {
          // Expanded column at 3%; it is the last column of the table.
          IWDViewElement _Expanded = (IWDViewElement)wdAlterEgo.createElement(IWDTableColumn.class,"Expanded");
          ((IWDTableColumn)_Expanded).setWidth("3%");
          {
            IWDViewElement _Expanded_header = (IWDViewElement)wdAlterEgo.createElement(IWDCaption.class,"Expanded_header");
            ((IWDCaption)_Expanded_header).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.MetaData.OutgoingAggregation.Columns.AggregatedObject.Expanded.Header.text"));
            ((IWDTableColumn)_Expanded).setHeader((IWDCaption)_Expanded_header);
          }
          {
            // The checkbox writes the row's MetaData.Expanded attribute.
            IWDViewElement _Expanded_editor = (IWDViewElement)wdAlterEgo.createElement(IWDCheckBox.class,"Expanded_editor");
            ((IWDCheckBox)_Expanded_editor).bindChecked("Data.MetaData.Expanded"); //$NON-NLS-1$
            ((IWDTableColumn)_Expanded).setTableCellEditor((IWDCheckBox)_Expanded_editor);
          }
          ((IWDTableColumnGroup)_MetaData).addColumn((IWDTableColumn)_Expanded);
        }
        ((IWDTable)_Table).addGroupedColumn((IWDTableColumnGroup)_MetaData);
      }
      ((IWDTransparentContainer)_RootUIElementContainer).addChild((IWDTable)_Table);
    }
    {
      // Button row under the table. Its visibility uses the same flag as the table, so both are
      // hidden or shown together.
      IWDViewElement _ButtonRow = (IWDViewElement)wdAlterEgo.createElement(IWDButtonRow.class,"ButtonRow");
      ((IWDButtonRow)_ButtonRow).bindVisible("visibleOriginalData"); //$NON-NLS-1$
      // Left-aligns the button row in its grid cell.
      IWDGridData _ButtonRow__LayoutData = (IWDGridData)((IWDButtonRow)_ButtonRow).createLayoutData(IWDGridData.class);
      _ButtonRow__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      {
        // RefreshData button. Besides the row's binding, it also has its own visibility binding to
        // the same flag.
        IWDViewElement _RefreshData = (IWDViewElement)wdAlterEgo.createElement(IWDButton.class,"RefreshData");
        ((IWDButton)_RefreshData).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.ButtonRow.OutgoingAggregation.Buttons.AggregatedObject.RefreshData.text"));
        ((IWDButton)_RefreshData).bindVisible("visibleOriginalData"); //$NON-NLS-1$
        ((IWDButton)_RefreshData).setOnAction(wdAlterEgo.getAction("onRefreshData")); //$NON-NLS-1$
        // Left-aligned, with 15px padding to the right and above. It is the only button with
        // padding.
        IWDGridData _RefreshData__LayoutData = (IWDGridData)((IWDButton)_RefreshData).createLayoutData(IWDGridData.class);
        _RefreshData__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _RefreshData__LayoutData.setPaddingRight("15px");
        _RefreshData__LayoutData.setPaddingTop("15px");
        ((IWDButtonRow)_ButtonRow).addButton((IWDButton)_RefreshData);
      }
      {
        // RefreshList button wired to the "onRefreshList" action and left-aligned.
        IWDViewElement _RefreshList = (IWDViewElement)wdAlterEgo.createElement(IWDButton.class,"RefreshList");
        ((IWDButton)_RefreshList).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.ButtonRow.OutgoingAggregation.Buttons.AggregatedObject.RefreshList.text"));
        ((IWDButton)_RefreshList).setOnAction(wdAlterEgo.getAction("onRefreshList")); //$NON-NLS-1$
        // Left alignment only, with no padding, unlike RefreshData.
        IWDGridData _RefreshList__LayoutData = (IWDGridData)((IWDButton)_RefreshList).createLayoutData(IWDGridData.class);
        _RefreshList__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        ((IWDButtonRow)_ButtonRow).addButton((IWDButton)_RefreshList);
      }
      {
        // RefreshFull button wired to "onRefreshFull"; it sets no layout data of its own.
        IWDViewElement _RefreshFull = (IWDViewElement)wdAlterEgo.createElement(IWDButton.class,"RefreshFull");
        ((IWDButton)_RefreshFull).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.ButtonRow.OutgoingAggregation.Buttons.AggregatedObject.RefreshFull.text"));
        ((IWDButton)_RefreshFull).setOnAction(wdAlterEgo.getAction("onRefreshFull")); //$NON-NLS-1$
        ((IWDButtonRow)_ButtonRow).addButton((IWDButton)_RefreshFull);
      }
      {
        // Invalidate button wired to the "Invalidate" action; its label comes from this view's
        // localized key, not from the empty action text.
        IWDViewElement _Invalidate = (IWDViewElement)wdAlterEgo.createElement(IWDButton.class,"Invalidate");
        ((IWDButton)_Invalidate).setText(wdAlterEgo.getLocalizedText("view.ALVTestOriginalData.ButtonRow.OutgoingAggregation.Buttons.AggregatedObject.Invalidate.text"));
        ((IWDButton)_Invalidate).setOnAction(wdAlterEgo.getAction("Invalidate")); //$NON-NLS-1$
        ((IWDButtonRow)_ButtonRow).addButton((IWDButton)_Invalidate);
      }
      ((IWDTransparentContainer)_RootUIElementContainer).addChild((IWDButtonRow)_ButtonRow);
    }
    // Returns the fully built tree: the container with the table first and the button row second.
    return _RootUIElementContainer;
  }

  /**
   * Forwards to the delegate together with this controller and the typed context. The firstTime
   * flag is passed through unchanged, so the delegate can tell the first call apart from later
   * ones.
   */
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    delegate.wdDoModifyView( this, wdGetContext(), view, firstTime);
  }

  /**
   * Final, so subclasses cannot change the forwarding. The untyped manager is cast to
   * IWDContextMenuManager, and any other type causes ClassCastException.
   */
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
  {
     delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
  }

  /**
   * Passes the validation object to the delegate unchanged; this class adds no checks of its own
   * before actions run.
   */
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
  	delegate.wdDoBeforeAction(validation);
  }
}
