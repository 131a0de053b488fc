/*
 * Wires a Web Dynpro view to a delegate. It describes the view's context as a tree of node infos
 * mapped onto the component's context and builds the root node from that tree. It registers three
 * refresh actions and assembles the screen as a grouped-column table plus a row of buttons bound
 * to those actions. Construction fixes the order: the node infos exist as field initializers, the
 * context node is built from them, then the delegate is created with this controller, and only
 * then are the actions registered. Lifecycle hooks, event handlers, view modification, context
 * menus and before-action checks are all passed straight to the delegate, so behaviour lives there
 * while this class holds structure and bindings.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.ip.bi.alv.testapps.charhieralvtest.ALVTestOriginalData;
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
 * Implements the private view interface, whose nested IContextNode and WDActionEventHandler types
 * it uses, and the view-delegate interface, while inheriting controller plumbing from
 * GCIViewController.
 */
public class InternalALVTestOriginalData extends GCIViewController 
    implements IPrivateALVTestOriginalData, IGCIViewDelegate
{
    private static final long serialVersionUID = 8067932572097769462L;

    /**
     * The framework view passed to the constructor; every UI element, action, localized text and
     * component lookup in this class goes through it, and wdGetAPI hands it out as the controller
     * API.
     */
    private final IGCIView wdAlterEgo;

    /**
     * Holds the behaviour: each lifecycle hook and action handler below just forwards here. Built
     * once in the constructor with this controller as its argument.
     */
    private final ALVTestOriginalData delegate;

    /**
     * Child node of Data holding per-row derived values, mapped to the component path
     * .CharHierALVTest.Data.Calculated with zero-or-one cardinality, so a Data row may have no
     * Calculated element. Its six attributes feed the six columns of the Calculated column group.
     */
    IGCINodeInfo infoCalculated = GCIContext.createMappedNode("Calculated", null, CMICardinality.ZERO_TO_ONE, ".CharHierALVTest.Data.Calculated", true, true, new IGCIAttributeInfo[] 
    { GCIContext.createMappedAttribute("Age", "Age", true), GCIContext.createMappedAttribute("LinkURL", "LinkURL", true), GCIContext.createMappedAttribute("Image", "Image", true), GCIContext.createMappedAttribute("Percentage", "Percentage", true), GCIContext.createMappedAttribute("TriState", "TriState", true), GCIContext.createMappedAttribute("Wrapping", "Wrapping", true) }, (IGCINodeInfo[]) null);

    /**
     * Second child of Data, mapped to .CharHierALVTest.Data.MetaData with zero-or-one cardinality;
     * its ReadOnly, Visible and CellDesign attributes are shown and edited through the MetaData
     * column group.
     */
    IGCINodeInfo infoMetaData = GCIContext.createMappedNode("MetaData", null, CMICardinality.ZERO_TO_ONE, ".CharHierALVTest.Data.MetaData", true, true, new IGCIAttributeInfo[] 
    { GCIContext.createMappedAttribute("ReadOnly", "ReadOnly", false), GCIContext.createMappedAttribute("Visible", "Visible", false), GCIContext.createMappedAttribute("CellDesign", "CellDesign", false) }, (IGCINodeInfo[]) null);

    /**
     * The table's row source: a MANY node mapped to .CharHierALVTest.Data whose nine attributes
     * match the nine columns of the Data column group. It lists infoCalculated and infoMetaData as
     * children, and Java runs instance initializers in text order, so those two fields must stay
     * declared above this one or the array would hold nulls.
     */
    IGCINodeInfo infoData = GCIContext.createMappedNode("Data", null, CMICardinality.MANY, ".CharHierALVTest.Data", true, true, new IGCIAttributeInfo[] 
    { GCIContext.createMappedAttribute("BIRTHDAY", "BIRTHDAY", false), GCIContext.createMappedAttribute("FIRSTNAME", "FIRSTNAME", false), GCIContext.createMappedAttribute("NAME", "NAME", false), GCIContext.createMappedAttribute("CURRENCY", "CURRENCY", false), GCIContext.createMappedAttribute("SALARY", "SALARY", false), GCIContext.createMappedAttribute("RESIDENCE", "RESIDENCE", false), GCIContext.createMappedAttribute("SEX", "SEX", false), GCIContext.createMappedAttribute("MARRIED", "MARRIED", false), GCIContext.createMappedAttribute("WEIGHT", "WEIGHT", false) }, new IGCINodeInfo[] 
    { infoCalculated, infoMetaData });

    /**
     * Root value node with exactly one element; its single attribute visibleOriginalData is mapped
     * to the component's SelectionScreen node and drives the visibility of the table, the button
     * row and the RefreshData button. Like infoData, it must come after the node it nests.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo[] 
    { GCIContext.createMappedAttribute("visibleOriginalData", ".CharHierALVTest.SelectionScreen.visibleOriginalData", false) }, new IGCINodeInfo[] 
    { infoData });

    /**
     * Root context node built from infoContext by wdInitContextNode; wdGetRootNode and
     * wdGetContext both return this same object.
     */
    private IPrivateALVTestOriginalData.IContextNode contextNode;

    /**
     * Creates the typed root node with no parent node. It reads infoContext, which is already set
     * because field initializers run before the constructor body that calls this.
     */
    private void wdInitContextNode()
    {
        this.contextNode = new IPrivateALVTestOriginalData.IContextNode(this, infoContext, (Node) null);
    }

    /**
     * Returns root node representing view's non-element context.
     * To access the context from within an event handler, use this method to get the corresponding node.
     * 
     * @return view context root node
     */
    public IWDNode wdGetRootNode()
    {
        // Same object that wdGetContext returns, only typed as the generic node interface.
        return contextNode;
    }

    /**
     * Returns node representing view's non-element context.
     * To access the context from within an event handler, use this method to get the corresponding node.
     * 
     * @return view context node
     */
    public IPrivateALVTestOriginalData.IContextNode wdGetContext()
    {
        return contextNode;
    }

    /**
     * Looks the action up by name on each call rather than caching it; the name must equal the one
     * registered in the constructor, and the same literal is used again in wdCreateUITree to
     * attach the RefreshData button.
     */
    public IWDAction wdGetOnRefreshDataAction()
    {
        final String ID_ON_REFRESH_DATA = "onRefreshData";
        return wdAlterEgo.getAction(ID_ON_REFRESH_DATA);
    }

    /**
     * Same lookup for the list refresh; onRefreshList is also the name the RefreshList button
     * uses.
     */
    public IWDAction wdGetOnRefreshListAction()
    {
        final String ID_ON_REFRESH_LIST = "onRefreshList";
        return wdAlterEgo.getAction(ID_ON_REFRESH_LIST);
    }

    /**
     * Same lookup for the full refresh, shared by name with the RefreshFull button.
     */
    public IWDAction wdGetOnRefreshFullAction()
    {
        final String ID_ON_REFRESH_FULL = "onRefreshFull";
        return wdAlterEgo.getAction(ID_ON_REFRESH_FULL);
    }

    /**
     * Creates an action with no name, so it cannot be retrieved later through a name lookup like
     * the getters above; the caller must keep the returned object.
     */
    public IWDAction wdCreateAction(IPrivateALVTestOriginalData.WDActionEventHandler eventHandler, String text)
    {
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    /**
     * Like wdCreateAction but registers a name, which makes the action reachable later through
     * getAction with that name.
     */
    public IWDAction wdCreateNamedAction(IPrivateALVTestOriginalData.WDActionEventHandler eventHandler, String name, String text)
    {
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    public InternalALVTestOriginalData(IGCIView alterEgo) {
        // The superclass is set up with the view first; the view reference and context node are
        // then stored before the delegate is built, so a delegate that reads wdGetContext or
        // wdGetAPI while constructing already gets non-null values.
        super(alterEgo);

        this.wdAlterEgo = alterEgo;
        wdInitContextNode();
        // The delegate is created before the three actions are registered, so an action getter
        // called from its constructor would ask for a name not yet registered.
        delegate = new ALVTestOriginalData(this);

        final String ID_ON_REFRESH_DATA = "onRefreshData";
        // Only the data refresh action gets a localized label; the list and full refresh actions
        // below are registered with empty text, and their buttons take their labels from their own
        // text keys instead.
        wdAlterEgo.createAction(ID_ON_REFRESH_DATA, IPrivateALVTestOriginalData.WDActionEventHandler.ON_REFRESH_DATA, wdAlterEgo.getLocalizedText("action.ALVTestOriginalData.onRefreshData"), "");

        final String ID_ON_REFRESH_LIST = "onRefreshList";
        wdAlterEgo.createAction(ID_ON_REFRESH_LIST, IPrivateALVTestOriginalData.WDActionEventHandler.ON_REFRESH_LIST, "", "");

        final String ID_ON_REFRESH_FULL = "onRefreshFull";
        wdAlterEgo.createAction(ID_ON_REFRESH_FULL, IPrivateALVTestOriginalData.WDActionEventHandler.ON_REFRESH_FULL, "", "");

    }

    /**
     * Provides the view controller delegator API.
     *
     * @return the controller API of the view controller delegator API
     */
    public IWDViewController wdGetAPI()
    {
        return wdAlterEgo;
    }

    public void wdDoInit()
    {
        // Forwards initialization; by the time the framework calls this, the constructor has
        // finished, so the context node and all three actions exist.
        delegate.wdDoInit();
    }

    public void wdDoExit()
    {
        // Forwards the exit hook to the delegate with no work of its own.
        delegate.wdDoExit();
    }

    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
    {
        // Dispatches a handler by its string name to the matching delegate method; the recognised
        // names are onActionOnRefreshData, onActionOnRefreshList and onActionOnRefreshFull, each
        // returning null. For example, handlerName onActionOnRefreshList fails the first test,
        // calls delegate.onActionOnRefreshList and returns null without testing the third name.
        if ("onActionOnRefreshData".equals(handlerName))
        {
            delegate.onActionOnRefreshData(event);
            return null;
        }
        else
        {
            if ("onActionOnRefreshList".equals(handlerName))
            {
                delegate.onActionOnRefreshList(event);
                return null;
            }
            else
            {
                if ("onActionOnRefreshFull".equals(handlerName))
                {
                    delegate.onActionOnRefreshFull(event);
                    return null;
                }
            }
        }
        // Reached for any other name; building the message calls event.getName(), so event must be
        // non-null on this path or a NullPointerException replaces the intended exception.
        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }

    public void onActionOnRefreshData(IWDCustomEvent wdEvent)
    {
        // Typed entry point equivalent to the string dispatch above; both routes end in the same
        // delegate method, as do the two handlers below.
        delegate.onActionOnRefreshData(wdEvent);
    }

    public void onActionOnRefreshList(IWDCustomEvent wdEvent)
    {
        delegate.onActionOnRefreshList(wdEvent);
    }

    public void onActionOnRefreshFull(IWDCustomEvent wdEvent)
    {
        delegate.onActionOnRefreshFull(wdEvent);
    }

    public IPublicCharHierALVTest wdGetCharHierALVTestController() {
        // Fetches the component controller's public interface by the name CharHierALVTest and
        // casts it; the lookup is repeated on every call, and the cast fails with
        // ClassCastException if that name resolves to an object of another type.
        return ((IPublicCharHierALVTest) wdAlterEgo.getComponentGCI().getPublicInterface("CharHierALVTest"));
    }

	/**
	 * Builds the whole element tree on each call and returns its root: a grid-layout container
	 * holding a fixed-layout table of three column groups and a row of three buttons. Every UI
	 * element is created through wdAlterEgo with an id, and binding paths start from the root
	 * context, so they begin at Data or name the root attribute visibleOriginalData.
	 */
	public IWDViewElement wdCreateUITree() {

		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo
				.createElement(IWDTransparentContainer.class,
						"RootUIElementContainer");
		// The grid layout is what the GridData objects created later for the table and the button
		// row belong to; children of a grid-layout container take grid layout data.
		IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer
				.createLayout(IWDGridLayout.class);

		IWDTable _Table = (IWDTable) wdAlterEgo.createElement(
				IWDTable.class, "Table");
		// Fixed layout makes the table honour the column widths set below instead of sizing
		// columns by content; the table shows 15 rows at a time and spans the full container
		// width.
		_Table
				.setFixedTableLayout(true);
		_Table
				.setVisibleRowCount(15);
		_Table
				.setWidth("100%");
		// Each element of the Data node becomes one row, which is why every editor path below
		// starts with Data; the Calculated and MetaData paths reach the row's child elements.
		_Table
				.bindDataSource("Data");
		// Hides the whole table when the root attribute visibleOriginalData, mapped from the
		// selection screen, is false; the button row and the RefreshData button use the same
		// binding.
		_Table
				.bindVisible("visibleOriginalData");
		{
			IWDGridData _Table__LayoutData = (IWDGridData) _Table
					.createLayoutData(IWDGridData.class);
			_Table__LayoutData
					.setHAlign(WDCellHAlign
							.valueOf("left"));
		}

		{
			// First column group, for the nine plain Data attributes; its column widths add up to
			// 58 percent of the table (8+8+8+6+6+8+6+4+4).
			IWDTableColumnGroup _Data = (IWDTableColumnGroup) wdAlterEgo
					.createElement(IWDTableColumnGroup.class, "Data");

			{
				IWDTableColumn _BIRTHDAY = (IWDTableColumn) wdAlterEgo
						.createElement(
								IWDTableColumn.class,
								"BIRTHDAY");
				_BIRTHDAY
						.setWidth("8%");

				{
					IWDCaption _BIRTHDAY_header = (IWDCaption) wdAlterEgo
							.createElement(
									IWDCaption.class,
									"BIRTHDAY_header");
					// Header captions read their label from the localized text pool; the key
					// follows the element path from the table through the Data group and the
					// BIRTHDAY column to its header.
					_BIRTHDAY_header
							.setText(wdAlterEgo
									.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.BIRTHDAY.Header.text"));
					_BIRTHDAY
							.setHeader(_BIRTHDAY_header);
				}

				{
					// Input fields make these cells editable and write user input back to the
					// bound attribute of the row's Data element.
					IWDInputField _BIRTHDAY_editor = (IWDInputField) wdAlterEgo
							.createElement(
									IWDInputField.class,
									"BIRTHDAY_editor");
					_BIRTHDAY_editor
							.bindValue("Data.BIRTHDAY");
					_BIRTHDAY
							.setTableCellEditor(_BIRTHDAY_editor);
				}
				_Data
						.addColumn(_BIRTHDAY);
			}

			{
				IWDTableColumn _FIRSTNAME = (IWDTableColumn) wdAlterEgo
						.createElement(
								IWDTableColumn.class,
								"FIRSTNAME");
				_FIRSTNAME
						.setWidth("8%");

				{
					IWDCaption _FIRSTNAME_header = (IWDCaption) wdAlterEgo
							.createElement(
									IWDCaption.class,
									"FIRSTNAME_header");
					_FIRSTNAME_header
							.setText(wdAlterEgo
									.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.FIRSTNAME.Header.text"));
					_FIRSTNAME
							.setHeader(_FIRSTNAME_header);
				}

				{
					IWDInputField _FIRSTNAME_editor = (IWDInputField) wdAlterEgo
							.createElement(
									IWDInputField.class,
									"FIRSTNAME_editor");
					_FIRSTNAME_editor
							.bindValue("Data.FIRSTNAME");
					_FIRSTNAME
							.setTableCellEditor(_FIRSTNAME_editor);
				}
				_Data
						.addColumn(_FIRSTNAME);
			}

			{
				IWDTableColumn _NAME = (IWDTableColumn) wdAlterEgo
						.createElement(
								IWDTableColumn.class, "NAME");
				_NAME
						.setWidth("8%");

				{
					IWDCaption _NAME_header = (IWDCaption) wdAlterEgo
							.createElement(
									IWDCaption.class,
									"NAME_header");
					_NAME_header
							.setText(wdAlterEgo
									.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.NAME.Header.text"));
					_NAME
							.setHeader(_NAME_header);
				}

				{
					IWDInputField _NAME_editor = (IWDInputField) wdAlterEgo
							.createElement(
									IWDInputField.class,
									"NAME_editor");
					_NAME_editor
							.bindValue("Data.NAME");
					_NAME
							.setTableCellEditor(_NAME_editor);
				}
				_Data
						.addColumn(_NAME);
			}

			{
				IWDTableColumn _CURRENCY = (IWDTableColumn) wdAlterEgo
						.createElement(
								IWDTableColumn.class, "CURRENCY");
				_CURRENCY
						.setWidth("6%");

				{
					IWDCaption _CURRENCY_header = (IWDCaption) wdAlterEgo
							.createElement(
									IWDCaption.class,
									"CURRENCY_header");
					_CURRENCY_header
							.setText(wdAlterEgo
									.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.CURRENCY.Header.text"));
					_CURRENCY
							.setHeader(_CURRENCY_header);
				}

				{
					// DropDownByKey shows and sets the key bound through bindSelectedKey; its
					// entries come from the value set of the bound context attribute's type.
					IWDDropDownByKey _CURRENCY_editor = (IWDDropDownByKey) wdAlterEgo
							.createElement(
									IWDDropDownByKey.class,
									"CURRENCY_editor");
					_CURRENCY_editor
							.setWidth("6%");
					_CURRENCY_editor
							.bindSelectedKey("Data.CURRENCY");
					_CURRENCY
							.setTableCellEditor(_CURRENCY_editor);
				}
				_Data
						.addColumn(_CURRENCY);
			}

			{
				IWDTableColumn _SALARY = (IWDTableColumn) wdAlterEgo
						.createElement(
								IWDTableColumn.class,
								"SALARY");
				_SALARY
						.setWidth("6%");

				{
					IWDCaption _SALARY_header = (IWDCaption) wdAlterEgo
							.createElement(
									IWDCaption.class,
									"SALARY_header");
					_SALARY
							.setHeader(_SALARY_header);
				}

				{
					IWDInputField _SALARY_editor = (IWDInputField) wdAlterEgo
							.createElement(
									IWDInputField.class,
									"SALARY_editor");
					_SALARY_editor
							.bindValue("Data.SALARY");
					_SALARY
							.setTableCellEditor(_SALARY_editor);
				}
				_Data
						.addColumn(_SALARY);
			}

			{
				IWDTableColumn _RESIDENCE = (IWDTableColumn) wdAlterEgo
						.createElement(
								IWDTableColumn.class,
								"RESIDENCE");
				_RESIDENCE
						.setWidth("8%");

				{
					IWDCaption _RESIDENCE_header = (IWDCaption) wdAlterEgo
							.createElement(
									IWDCaption.class,
									"RESIDENCE_header");
					_RESIDENCE
							.setHeader(_RESIDENCE_header);
				}

				{
					IWDDropDownByKey _RESIDENCE_editor = (IWDDropDownByKey) wdAlterEgo
							.createElement(
									IWDDropDownByKey.class,
									"RESIDENCE_editor");
					_RESIDENCE_editor
							.setWidth("8%");
					_RESIDENCE_editor
							.bindSelectedKey("Data.RESIDENCE");
					_RESIDENCE
							.setTableCellEditor(_RESIDENCE_editor);
				}
				_Data
						.addColumn(_RESIDENCE);
			}

			{
				IWDTableColumn _SEX = (IWDTableColumn) wdAlterEgo
						.createElement(
								IWDTableColumn.class, "SEX");
				_SEX
						.setWidth("6%");

				{
					IWDCaption _SEX_header = (IWDCaption) wdAlterEgo
							.createElement(IWDCaption.class,
									"SEX_header");
					_SEX
							.setHeader(_SEX_header);
				}

				{
					IWDDropDownByKey _SEX_editor = (IWDDropDownByKey) wdAlterEgo
							.createElement(
									IWDDropDownByKey.class,
									"SEX_editor");
					_SEX_editor
							.setWidth("6%");
					_SEX_editor
							.bindSelectedKey("Data.SEX");
					_SEX
							.setTableCellEditor(_SEX_editor);
				}
				_Data.addColumn(_SEX);
			}

			{
				IWDTableColumn _MARRIED = (IWDTableColumn) wdAlterEgo
						.createElement(
								IWDTableColumn.class,
								"MARRIED");
				_MARRIED
						.setWidth("4%");

				{
					IWDCaption _MARRIED_header = (IWDCaption) wdAlterEgo
							.createElement(
									IWDCaption.class,
									"MARRIED_header");
					_MARRIED
							.setHeader(_MARRIED_header);
				}

				{
					// The checkbox binds its checked state, so MARRIED must be a boolean
					// attribute.
					IWDCheckBox _MARRIED_editor = (IWDCheckBox) wdAlterEgo
							.createElement(
									IWDCheckBox.class,
									"MARRIED_editor");
					_MARRIED_editor
							.bindChecked("Data.MARRIED");
					_MARRIED
							.setTableCellEditor(_MARRIED_editor);
				}
				_Data.addColumn(_MARRIED);
			}

			{
				IWDTableColumn _WEIGHT = (IWDTableColumn) wdAlterEgo
						.createElement(
								IWDTableColumn.class,
								"WEIGHT");
				_WEIGHT
						.setWidth("4%");

				{
					IWDCaption _WEIGHT_header = (IWDCaption) wdAlterEgo
							.createElement(
									IWDCaption.class,
									"WEIGHT_header");
					_WEIGHT
							.setHeader(_WEIGHT_header);
				}

				{
					IWDInputField _WEIGHT_editor = (IWDInputField) wdAlterEgo
							.createElement(
									IWDInputField.class,
									"WEIGHT_editor");
					_WEIGHT_editor
							.bindValue("Data.WEIGHT");
					_WEIGHT
							.setTableCellEditor(_WEIGHT_editor);
				}
				_Data.addColumn(_WEIGHT);
			}
			_Table
					.addGroupedColumn(_Data);
		}

		{
			// Second group, under its own localized header, shows the six Calculated attributes
			// through paths that pass via the row's Calculated child element; the five columns
			// with widths take 4, 8, 2, 8 and 4 percent, 26 percent in all.
			IWDTableColumnGroup _Calculated = (IWDTableColumnGroup) wdAlterEgo
					.createElement(
							IWDTableColumnGroup.class,
							"Calculated");

			{
				IWDCaption _Calculated_header = (IWDCaption) wdAlterEgo
						.createElement(IWDCaption.class,
								"Calculated_header");
				_Calculated_header
						.setText(wdAlterEgo
								.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Calculated.OutgoingAggregation.Header.AggregatedObject.Calculated_header.text"));
				_Calculated
						.setHeader(_Calculated_header);
			}

			{
				IWDTableColumn _Age = (IWDTableColumn) wdAlterEgo
						.createElement(
								IWDTableColumn.class, "Age");
				_Age
						.setWidth("4%");

				{
					IWDCaption _Age_header = (IWDCaption) wdAlterEgo
							.createElement(
									IWDCaption.class, "Age_header");
					_Age_header
							.setText(wdAlterEgo
									.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Calculated.OutgoingAggregation.Columns.AggregatedObject.Age.Header.text"));
					_Age
							.setHeader(_Age_header);
				}

				{
					// Text views only display their value, so Age is shown but never edited in
					// this table.
					IWDTextView _Age_editor = (IWDTextView) wdAlterEgo
							.createElement(
									IWDTextView.class,
									"Age_editor");
					_Age_editor.bindText("Data.Calculated.Age");
					_Age.setTableCellEditor(_Age_editor);
				}
				_Calculated.addColumn(_Age);
			}

			{
				IWDTableColumn _Link = (IWDTableColumn) wdAlterEgo
						.createElement(
								IWDTableColumn.class, "Link");
				_Link
						.setWidth("8%");

				{
					IWDCaption _Link_header = (IWDCaption) wdAlterEgo
							.createElement(
									IWDCaption.class, "Link_header");
					_Link_header
							.setText(wdAlterEgo
									.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Calculated.OutgoingAggregation.Columns.AggregatedObject.Link.Header.text"));
					_Link
							.setHeader(_Link_header);
				}

				{
					IWDTextView _Link_editor = (IWDTextView) wdAlterEgo
							.createElement(
									IWDTextView.class,
									"Link_editor");
					// The Link column displays the LinkURL attribute as plain text through a text
					// view rather than as a link element.
					_Link_editor.bindText("Data.Calculated.LinkURL");
					_Link.setTableCellEditor(_Link_editor);
				}
				_Calculated.addColumn(_Link);
			}

			{
				IWDTableColumn _Image = (IWDTableColumn) wdAlterEgo
						.createElement(
								IWDTableColumn.class,
								"Image");
				_Image
						.setWidth("2%");

				{
					IWDCaption _Image_header = (IWDCaption) wdAlterEgo
							.createElement(
									IWDCaption.class,
									"Image_header");
					_Image_header
							.setText(wdAlterEgo
									.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Calculated.OutgoingAggregation.Columns.AggregatedObject.Image.Header.text"));
					_Image
							.setHeader(_Image_header);
				}

				{
					IWDImage _Image_editor = (IWDImage) wdAlterEgo
							.createElement(
									IWDImage.class,
									"Image_editor");
					// The image source is read from the Image attribute of each row, in a column
					// only 2 percent wide.
					_Image_editor
							.bindSource("Data.Calculated.Image");
					_Image.setTableCellEditor(_Image_editor);
				}
				_Calculated.addColumn(_Image);
			}

			{
				IWDTableColumn _Percentage = (IWDTableColumn) wdAlterEgo
						.createElement(
								IWDTableColumn.class,
								"Percentage");
				_Percentage
						.setWidth("8%");

				{
					IWDCaption _Percentage_header = (IWDCaption) wdAlterEgo
							.createElement(
									IWDCaption.class,
									"Percentage_header");
					_Percentage_header
							.setText(wdAlterEgo
									.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Calculated.OutgoingAggregation.Columns.AggregatedObject.Percentage.Header.text"));
					_Percentage
							.setHeader(_Percentage_header);
				}

				{
					IWDProgressIndicator _Percentage_editor = (IWDProgressIndicator) wdAlterEgo
							.createElement(
									IWDProgressIndicator.class,
									"Percentage_editor");
					// The progress indicator draws the row's Percentage attribute as a bar instead
					// of showing the number as text.
					_Percentage_editor
							.bindPercentValue("Data.Calculated.Percentage");
					_Percentage
							.setTableCellEditor(_Percentage_editor);
				}
				_Calculated.addColumn(_Percentage);
			}

			{
				IWDTableColumn _TriState = (IWDTableColumn) wdAlterEgo
						.createElement(
								IWDTableColumn.class,
								"TriState");
				_TriState
						.setWidth("4%");

				{
					IWDCaption _TriState_header = (IWDCaption) wdAlterEgo
							.createElement(
									IWDCaption.class,
									"TriState_header");
					_TriState_header
							.setText(wdAlterEgo
									.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Calculated.OutgoingAggregation.Columns.AggregatedObject.TriState.Header.text"));
					_TriState
							.setHeader(_TriState_header);
				}

				{
					IWDTriStateCheckBox _TriState_editor = (IWDTriStateCheckBox) wdAlterEgo
							.createElement(
									IWDTriStateCheckBox.class,
									"TriState_editor");
					// Set read-only so the three-state box only displays TriState and the user
					// cannot change it.
					_TriState_editor.setReadOnly(true);
					_TriState_editor
							.bindChecked("Data.Calculated.TriState");
					_TriState
							.setTableCellEditor(_TriState_editor);
				}
				_Calculated.addColumn(_TriState);
			}

			{
				// This column sets no width of its own; only its text view gets 10 percent, and
				// wrapping lets long text break over several lines inside the cell.
				IWDTableColumn _Wrapping = (IWDTableColumn) wdAlterEgo
						.createElement(
								IWDTableColumn.class,
								"Wrapping");

				{
					IWDCaption _Wrapping_header = (IWDCaption) wdAlterEgo
							.createElement(
									IWDCaption.class,
									"Wrapping_header");
					_Wrapping_header
							.setText(wdAlterEgo
									.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Calculated.OutgoingAggregation.Columns.AggregatedObject.Wrapping.Header.text"));
					_Wrapping
							.setHeader(_Wrapping_header);
				}

				{
					IWDTextView _Wrapping_editor = (IWDTextView) wdAlterEgo
							.createElement(
									IWDTextView.class,
									"Wrapping_editor");
					_Wrapping_editor
							.setWidth("10%");
					_Wrapping_editor
							.setWrapping(true);
					_Wrapping_editor
							.bindText("Data.Calculated.Wrapping");
					_Wrapping
							.setTableCellEditor(_Wrapping_editor);
				}
				_Calculated.addColumn(_Wrapping);
			}
			_Table.addGroupedColumn(_Calculated);
		}

		{
			// Third group edits per-row MetaData under a localized header; its three columns take
			// 4, 6 and 8 percent, 18 percent in all.
			IWDTableColumnGroup _MetaData = (IWDTableColumnGroup) wdAlterEgo
					.createElement(
							IWDTableColumnGroup.class,
							"MetaData");

			{
				IWDCaption _MetaData_header = (IWDCaption) wdAlterEgo
						.createElement(IWDCaption.class,
								"MetaData_header");
				_MetaData_header
						.setText(wdAlterEgo
								.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.MetaData.OutgoingAggregation.Header.AggregatedObject.MetaData_header.text"));
				_MetaData
						.setHeader(_MetaData_header);
			}

			{
				IWDTableColumn _ReadOnly = (IWDTableColumn) wdAlterEgo
						.createElement(
								IWDTableColumn.class,
								"ReadOnly");
				_ReadOnly
						.setWidth("4%");

				{
					IWDCaption _ReadOnly_header = (IWDCaption) wdAlterEgo
							.createElement(
									IWDCaption.class,
									"ReadOnly_header");
					_ReadOnly_header
							.setText(wdAlterEgo
									.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.MetaData.OutgoingAggregation.Columns.AggregatedObject.ReadOnly.Header.text"));
					_ReadOnly
							.setHeader(_ReadOnly_header);
				}

				{
					// ReadOnly is edited with a plain two-state checkbox bound to the MetaData
					// child of the row.
					IWDCheckBox _ReadOnly_editor = (IWDCheckBox) wdAlterEgo
							.createElement(
									IWDCheckBox.class,
									"ReadOnly_editor");
					_ReadOnly_editor
							.bindChecked("Data.MetaData.ReadOnly");
					_ReadOnly
							.setTableCellEditor(_ReadOnly_editor);
				}
				_MetaData.addColumn(_ReadOnly);
			}

			{
				IWDTableColumn _Visible = (IWDTableColumn) wdAlterEgo
						.createElement(
								IWDTableColumn.class,
								"Visible");
				_Visible
						.setWidth("6%");

				{
					IWDCaption _Visible_header = (IWDCaption) wdAlterEgo
							.createElement(
									IWDCaption.class,
									"Visible_header");
					_Visible_header
							.setText(wdAlterEgo
									.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.MetaData.OutgoingAggregation.Columns.AggregatedObject.Visible.Header.text"));
					_Visible
							.setHeader(_Visible_header);
				}

				{
					IWDDropDownByKey _Visible_editor = (IWDDropDownByKey) wdAlterEgo
							.createElement(
									IWDDropDownByKey.class,
									"Visible_editor");
					_Visible_editor
							.setWidth("6%");
					_Visible_editor
							.bindSelectedKey("Data.MetaData.Visible");
					_Visible
							.setTableCellEditor(_Visible_editor);
				}
				_MetaData.addColumn(_Visible);
			}

			{
				IWDTableColumn _CellDesign = (IWDTableColumn) wdAlterEgo
						.createElement(
								IWDTableColumn.class,
								"CellDesign");
				_CellDesign
						.setWidth("8%");

				{
					IWDCaption _CellDesgin_header = (IWDCaption) wdAlterEgo
							.createElement(
									IWDCaption.class,
									"CellDesgin_header");
					_CellDesgin_header
							.setText(wdAlterEgo
									.getLocalizedText("view.ALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.MetaData.OutgoingAggregation.Columns.AggregatedObject.CellDesign.Header.text"));
					_CellDesign
							.setHeader(_CellDesgin_header);
				}

				{
					IWDDropDownByKey _CellDesign_editor = (IWDDropDownByKey) wdAlterEgo
							.createElement(
									IWDDropDownByKey.class,
									"CellDesign_editor");
					_CellDesign_editor
							.setWidth("8%");
					_CellDesign_editor
							.bindSelectedKey("Data.MetaData.CellDesign");
					_CellDesign
							.setTableCellEditor(_CellDesign_editor);
				}
				_MetaData.addColumn(_CellDesign);
			}
			_Table
					.addGroupedColumn(_MetaData);
		}
		// The table is added to the root container before the button row, so it comes first in the
		// grid.
		_RootUIElementContainer
				.addChild(_Table);

		{
			IWDButtonRow _ButtonRow = (IWDButtonRow) wdAlterEgo
					.createElement(IWDButtonRow.class,
							"ButtonRow");
			// The button row shares the visibleOriginalData binding with the table, so both appear
			// and disappear together.
			_ButtonRow
					.bindVisible("visibleOriginalData");
			{
				IWDGridData _ButtonRow__LayoutData = (IWDGridData) _ButtonRow
						.createLayoutData(IWDGridData.class);
				_ButtonRow__LayoutData
						.setHAlign(WDCellHAlign.valueOf("left"));
			}

			{
				IWDButton _RefreshData = (IWDButton) wdAlterEgo
						.createElement(IWDButton.class,
								"RefreshData");
				_RefreshData
						.setText(wdAlterEgo
								.getLocalizedText("view.ALVTestOriginalData.ButtonRow.OutgoingAggregation.Buttons.AggregatedObject.RefreshData.text"));
				// RefreshData repeats the row's visibility binding; the other two buttons have no
				// visibility binding of their own.
				_RefreshData
						.bindVisible("visibleOriginalData");
				// Attaches the action registered in the constructor under the same name, which
				// carries the ON_REFRESH_DATA handler constant.
				_RefreshData
						.setOnAction(wdAlterEgo
								.getAction("onRefreshData"));
				{
					IWDGridData _RefreshData__LayoutData = (IWDGridData) _RefreshData
							.createLayoutData(IWDGridData.class);
					_RefreshData__LayoutData
							.setHAlign(WDCellHAlign
									.valueOf("left"));
					// Only this first button gets 15px top padding; RefreshList gets left-aligned
					// layout data without padding and RefreshFull gets no layout data.
					_RefreshData__LayoutData
							.setPaddingTop("15px");
				}
				_ButtonRow
						.addButton(_RefreshData);
			}

			{
				IWDButton _RefreshList = (IWDButton) wdAlterEgo
						.createElement(IWDButton.class,
								"RefreshList");
				_RefreshList
						.setText(wdAlterEgo
								.getLocalizedText("view.ALVTestOriginalData.ButtonRow.OutgoingAggregation.Buttons.AggregatedObject.RefreshList.text"));
				// Uses the onRefreshList action, which was registered with empty text, so the
				// label shown comes from the setText call just above.
				_RefreshList
						.setOnAction(wdAlterEgo
								.getAction("onRefreshList"));
				{
					IWDGridData _RefreshList__LayoutData = (IWDGridData) _RefreshList
							.createLayoutData(IWDGridData.class);
					_RefreshList__LayoutData
							.setHAlign(WDCellHAlign
									.valueOf("left"));
				}
				_ButtonRow
						.addButton(_RefreshList);
			}

			{
				IWDButton _RefreshFull = (IWDButton) wdAlterEgo
						.createElement(IWDButton.class,
								"RefreshFull");
				_RefreshFull
						.setText(wdAlterEgo
								.getLocalizedText("view.ALVTestOriginalData.ButtonRow.OutgoingAggregation.Buttons.AggregatedObject.RefreshFull.text"));
				// Uses the onRefreshFull action; like RefreshList, its visible label comes from
				// the button's own localized text.
				_RefreshFull
						.setOnAction(wdAlterEgo
								.getAction("onRefreshFull"));
				_ButtonRow
						.addButton(_RefreshFull);
			}
			_RootUIElementContainer
					.addChild(_ButtonRow);
		}
		// The caller receives the fully wired container; nothing is kept in a field, so each call
		// builds new element objects.
		return _RootUIElementContainer;
	}

	/**
     * Modify the view.
     * 
     * @param view
     *            current view object
     * @param firstTime
     *            true on the first call for this view
     */
    public void wdDoModifyView(IWDView view, boolean firstTime)
    {
        // Passes this controller and its typed context along with the view and the first-time
        // flag, so the delegate works on the same context that the bindings above read from.
        delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
    }

    /**
     * Forwards a context menu request to the delegate.
     * 
     * @param contextMenuManager
     *            context menu manager of the view
     * @param event
     *            current context menu event
     */
    public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
    {
        // The manager arrives as Object and is cast here, so anything other than an
        // IWDContextMenuManager fails with ClassCastException before the delegate runs.
        delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
    }

    /**
     * Forwards the hook called before an action is handled to the delegate.
     * 
     * @param validation
     *            before-action validation object
     */
    public void wdDoBeforeAction(IWDBeforeAction validation)
    {
        // Forwarded unchanged, so any checks before an action runs are made by the delegate with
        // the same validation object.
        delegate.wdDoBeforeAction(validation);
    }

}
