/*
 * Backs a Web Dynpro dialog view for editing a saved view's description, scope and default flag.
 * Field initializers declare the context metadata: a root node with an "enabled" flag and a child
 * "View" node holding the view's attributes. The constructor then builds the root node, the
 * PersistViewProperties delegate and the "OK" and "Cancel" actions, in that order. wdCreateUITree
 * builds labels, an input field, a drop-down, a checkbox and two buttons, bound to context paths
 * and to those actions. Lifecycle hooks and action handlers are forwarded to the delegate, and the
 * two outgoing plugs navigate through wdAlterEgo.
 */
package com.sap.ip.bi.alv.ui.persist.dialog.wdp;

import com.sap.ip.bi.alv.ui.persist.dialog.PersistViewProperties;

public class InternalPersistViewProperties extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController
		implements IPrivatePersistViewProperties,
			com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate
{

	private static final long	serialVersionUID	= -8547122124225952111L;

	/**
	 * Framework-side view object. Every action lookup, UI element creation, localized text and
	 * navigation in this class goes through it; it is assigned once in the constructor.
	 */
	private final com.sap.tc.webdynpro.progmodel.gci.IGCIView		wdAlterEgo;

	/**
	 * Receives every lifecycle call and action handler of this controller. It is built in the
	 * constructor with this controller as its argument.
	 */
	private final com.sap.ip.bi.alv.ui.persist.dialog.PersistViewProperties
													delegate;

	/**
	 * Metadata for the "View" child node. Its attributes are id, description and scope as
	 * dictionary strings, default as a dictionary boolean, and viewKey typed as the Java class
	 * PersistViewKey. The UI tree binds only description, scope and default, through the paths
	 * "View.description", "View.scope" and "View.default". This field must stay above infoContext:
	 * initializers run in textual order, and infoContext reads infoView, so reordering would hand
	 * it null as the child.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo	infoView	= com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode(
																		"View",
																		true,
																		com.sap.tc.cmi.metadata.CMICardinality.ONE,
																		com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE,
																		true,
																		null,
																		new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {
																				com.sap.tc.webdynpro.progmodel.gci.GCIContext
																						.createAttribute(
																								"id",
																								"ddic:com.sap.dictionary.string",
																								null,
																								null,
																								false,
																								null),
																				com.sap.tc.webdynpro.progmodel.gci.GCIContext
																						.createAttribute(
																								"description",
																								"ddic:com.sap.dictionary.string",
																								null,
																								null,
																								false,
																								null),
																				com.sap.tc.webdynpro.progmodel.gci.GCIContext
																						.createAttribute(
																								"scope",
																								"ddic:com.sap.dictionary.string",
																								null,
																								null,
																								false,
																								null),
																				com.sap.tc.webdynpro.progmodel.gci.GCIContext
																						.createAttribute(
																								"default",
																								"ddic:com.sap.dictionary.boolean",
																								null,
																								null,
																								false,
																								null),
																				com.sap.tc.webdynpro.progmodel.gci.GCIContext
																						.createAttribute(
																								"viewKey",
																								"java:com.sap.ip.bi.alv.service.persist.PersistViewKey",
																								null,
																								null,
																								false,
																								null) },
																		(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]) null);

	/**
	 * Metadata for the root node "Context". It has one boolean attribute "enabled" and infoView as
	 * its only child. The description field, the default label and the checkbox bind their enabled
	 * state to "enabled".
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo	infoContext	= com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode(
																		"Context",
																		true,
																		com.sap.tc.cmi.metadata.CMICardinality.ONE,
																		com.sap.tc.cmi.metadata.CMICardinality.ONE,
																		true,
																		null,
																		new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] { com.sap.tc.webdynpro.progmodel.gci.GCIContext
																				.createAttribute(
																						"enabled",
																						"ddic:com.sap.dictionary.boolean",
																						null,
																						null,
																						false,
																						null) },
																		new com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[] { infoView });

	// private field for context node
	private IContextNode										contextNode;

	// initialization of ContextNode
	private void wdInitContextNode()
	{
		// Builds the root node from infoContext with null as the third argument. Field
		// initializers have already run before the constructor body, so infoContext is set when
		// the constructor calls this.
		this.contextNode = new IContextNode(this, infoContext, null);
	}

	/**
	 * Returns the same node as wdGetContext, typed as the generic node interface.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode()
	{
		return contextNode;
	}

	public IContextNode wdGetContext()
	{
		return contextNode;
	}

	/*
	 * Returns the action 'OK'.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetOKAction()
	{
		// Looks the action up by the name registered in the constructor, so the two name strings
		// must match.
		return wdAlterEgo.getAction("OK");
	}
	/*
	 * Returns the action 'Cancel'.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetCancelAction()
	{
		return wdAlterEgo.getAction("Cancel");
	}

	// create an action without explicit name
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(
			WDActionEventHandler eventHandler, String text)
	{
		// Passes null as the action name; only eventHandler and text come from the caller.
		return wdAlterEgo.createAction(null, eventHandler, text,
				null);
	}

	// create a named action
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(
			WDActionEventHandler eventHandler, String name, String text)
	{
		return wdAlterEgo.createAction(name, eventHandler, text,
				null);
	}

	/**
	 * The order is significant. The context node exists before the delegate is created, and the
	 * "OK" and "Cancel" actions are registered here so that wdGetOKAction, wdGetCancelAction and
	 * the buttons in the UI tree can find them by name. Each action's text comes from a
	 * localized-text key under "action.PersistViewProperties".
	 */
	public InternalPersistViewProperties(
			com.sap.tc.webdynpro.progmodel.gci.IGCIView alterEgo)
	{
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();

		delegate = new PersistViewProperties(this);
		wdAlterEgo.createAction("OK", WDActionEventHandler.OK,
				wdAlterEgo.getLocalizedText("action.PersistViewProperties.OK"), "");
		wdAlterEgo.createAction("Cancel", WDActionEventHandler.CANCEL,
				wdAlterEgo.getLocalizedText("action.PersistViewProperties.Cancel"),
				"");
	}



	/**
	 * Returns an instance of the typed View API.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI()
	{
		// Casts the alter ego to the view controller API; this fails with ClassCastException if
		// the alter ego does not implement it.
		return (com.sap.tc.webdynpro.progmodel.api.IWDViewController) this.wdAlterEgo;
	}

	public void wdDoInit()
	{
		delegate.wdDoInit();

	}

	public void wdDoExit()
	{
		delegate.wdDoExit();
	}

	/**
	 * Dispatches by handler name. Only "onActionOK" and "onActionCancel" are recognized, and both
	 * forward to the delegate and return null. Any other name throws NoSuchMethodException with
	 * the event's name in the message.
	 */
	public Object wdInvokeEventHandler(String handlerName,
			com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent event)
			throws NoSuchMethodException
	{
		if ("onActionOK".equals(handlerName))
		{
			delegate.onActionOK(event);
			return null;
		}
		else if ("onActionCancel".equals(handlerName))
		{
			delegate.onActionCancel(event);
			return null;
		}
		else
		{
			throw new NoSuchMethodException("Eventhandler "
					+ handlerName + " not found for event "
					+ event.getName());
		}
	}

	/**
	 * Takes the same path as the "onActionOK" branch of wdInvokeEventHandler.
	 */
	public void onActionOK(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
	{
		delegate.onActionOK(wdEvent);
	}


	public void onActionCancel(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
	{
		delegate.onActionCancel(wdEvent);
	}




	public IPublicPersistUIComp wdGetPersistUICompController()
	{
		// Fetches the component's public interface registered under "PersistUIComp" and casts it
		// to the typed interface.
		return (IPublicPersistUIComp) this.wdAlterEgo
				.getComponentGCI()
				.getPublicInterface(
						"PersistUIComp");
	}


	//--- UI Element Tree Method Start ---//
	public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree()
	{
		// The root is a transparent container whose matrix layout stretches in neither direction.
		// Its only child is the container built by wdCreateUITreeForTransparentContainer_View.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _RootUIElementContainer = 
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo
			.createElement(
			com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,
			"RootUIElementContainer");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout _RootUIElementContainer__Layout = 
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout) _RootUIElementContainer
			.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout.class);
		_RootUIElementContainer__Layout.setStretchedHorizontally(false);
		_RootUIElementContainer__Layout.setStretchedVertically(false);
		_RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer_View());
		return _RootUIElementContainer;
	}
	//--- UI Element Tree Method End ---//
	//--- subtree methods for UI part ---//

	private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForTransparentContainer_View()
	{


		// In the matrix layout, an element with head data starts a new row and an element with
		// plain data continues the current row. Each label therefore opens a row and its control
		// fills the second column, giving three two-column rows and then the button row.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _TransparentContainer_View = 
		(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo
				.createElement(
						com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,
						"TransparentContainer_View");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData _TransparentContainer_View__LayoutData = 
		(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData)
		_TransparentContainer_View.createLayoutData(
				com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData.class);
		// Sets the "lrPad" cell design on this container's own cell in the root matrix.
		_TransparentContainer_View__LayoutData
				.setCellDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLayoutCellDesign
						.valueOf("lrPad"));

		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout _TransparentContainer_View__Layout = 
		(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout) _TransparentContainer_View
				.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout.class);
		_TransparentContainer_View__Layout
				.setStretchedHorizontally(false);
		_TransparentContainer_View__Layout
				.setStretchedVertically(false);


		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label_description = 
		(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel) wdAlterEgo
				.createElement(
						com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,
						"Label_description");
		// Must equal the element id of the input field created below, or the label is not
		// associated with it.
		_Label_description.setLabelFor("InputField_description");
		_Label_description.setText(wdAlterEgo.getLocalizedText(
					"view.PersistViewProperties.TransparentContainer_View.Label_description.text"));

		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData _Label_description__LayoutData = 
		(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData)_Label_description
				.createLayoutData(
				com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData.class);



		_TransparentContainer_View.addChild(_Label_description);


		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _InputField_description = 
		(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField) wdAlterEgo
				.createElement(
						com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class,
						"InputField_description");

		_InputField_description.setLength(20);

		// "enabled" resolves against the root node, and "View.description" resolves against the
		// description attribute of the child View node.
		_InputField_description.bindEnabled("enabled");
		_InputField_description.bindValue("View.description");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData _InputField_description__LayoutData = 
		(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData)_InputField_description
				.createLayoutData(
				com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData.class);




		_TransparentContainer_View.addChild(_InputField_description);


		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label_scope = 
		(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel) wdAlterEgo
				.createElement(
						com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,
						"Label_scope");
		// Neither this label nor the drop-down below is bound to "enabled".
		_Label_scope.setLabelFor("DropDownByKey_scope");
		_Label_scope.setText(wdAlterEgo.getLocalizedText(
					"view.PersistViewProperties.TransparentContainer_View.Label_scope.text"));

		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData _Label_scope__LayoutData = 
		(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData)_Label_scope
				.createLayoutData(
				com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData.class);



		_TransparentContainer_View.addChild(_Label_scope);


		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey _DropDownByKey_scope = 
		(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey) wdAlterEgo
				.createElement(
						com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey.class,
						"DropDownByKey_scope");

		_DropDownByKey_scope.setWidth(	"20ex");

		// The drop-down is disabled unconditionally, so the user cannot change scope in this
		// dialog, whatever "enabled" holds. It still displays the key bound to "View.scope".
		_DropDownByKey_scope.setEnabled(false);
		_DropDownByKey_scope.bindSelectedKey("View.scope");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData _DropDownByKey_scope__LayoutData = 
		(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData)_DropDownByKey_scope
				.createLayoutData(
				com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData.class);




		_TransparentContainer_View.addChild(_DropDownByKey_scope);


		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label_isDefault = 
		(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel) wdAlterEgo
				.createElement(
						com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,
						"Label_isDefault");
		_Label_isDefault.setLabelFor("CheckBox_isDefault");
		_Label_isDefault.setText(wdAlterEgo
				.getLocalizedText("view.PersistViewProperties.TransparentContainer_View.Label_isDefault.text"));
		// Unlike the description and scope labels, this label follows the "enabled" flag together
		// with its checkbox.
		_Label_isDefault.bindEnabled("enabled");

		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData _Label_isDefault__LayoutData = 
		(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData)_Label_isDefault
				.createLayoutData(
				com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData.class);



		_TransparentContainer_View.addChild(_Label_isDefault);


		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _CheckBox_isDefault = 
		(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox) wdAlterEgo
				.createElement(
						com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,
						"CheckBox_isDefault");
		_CheckBox_isDefault.bindChecked("View.default");
		_CheckBox_isDefault.bindEnabled("enabled");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData _CheckBox_isDefault__LayoutData = 
		(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData)_CheckBox_isDefault
				.createLayoutData(
				com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData.class);




		_TransparentContainer_View.addChild(_CheckBox_isDefault);


		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButtonRow _ButtonRow_View = 
		(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButtonRow) wdAlterEgo
				.createElement(
						com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButtonRow.class,
						"ButtonRow_View");

		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData _ButtonRow_View__LayoutData = 
		(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData)
		_ButtonRow_View.createLayoutData(
				com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData.class);
		// A span of 2 lets the button row cover both label and control columns of the matrix.
		_ButtonRow_View__LayoutData.setColSpan(2);

		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Button_OK = 
		(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton) wdAlterEgo
				.createElement(
						com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,
						"Button_OK");
		_Button_OK
				.setText(wdAlterEgo
						.getLocalizedText("view.PersistViewProperties.TransparentContainer_View.ButtonRow_View.OutgoingAggregation.Buttons.AggregatedObject.Button_OK.text"));
		// Depends on the "OK" action registered in the constructor; the Cancel button below
		// depends on "Cancel" in the same way.
		_Button_OK.setOnAction(wdAlterEgo.getAction("OK"));
		_ButtonRow_View.addButton(_Button_OK);

		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Button_CANCEL = 
		(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton) wdAlterEgo
				.createElement(
						com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,
						"Button_CANCEL");
		_Button_CANCEL
				.setText(wdAlterEgo
						.getLocalizedText("view.PersistViewProperties.TransparentContainer_View.ButtonRow_View.OutgoingAggregation.Buttons.AggregatedObject.Button_CANCEL.text"));
		_Button_CANCEL.setOnAction(wdAlterEgo.getAction("Cancel"));
		_ButtonRow_View.addButton(_Button_CANCEL);




		_TransparentContainer_View.addChild(_ButtonRow_View);


		return _TransparentContainer_View;
	}

	public void wdDoModifyView(
			com.sap.tc.webdynpro.progmodel.api.IWDView view,
			boolean firstTime)
	{

		// Hands the delegate this controller and the root context together with the framework's
		// view and first-time flag.
		delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}


	public final void wdOnContextMenu(Object contextMenuManager,
			com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent event)
	{
		// Casts the untyped manager to IWDContextMenuManager before forwarding.
		delegate.wdOnContextMenu((com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager)contextMenuManager, event);
	}


	public void wdDoBeforeAction(
			com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation)
	{
		delegate.wdDoBeforeAction(validation);

	}


	/*
	 * Implements an outgoing plug.
	 */
	public void wdFirePlugClose()
	{
		// The "Close" plug carries no parameters, so an empty map is passed.
		java.util.Map<String, Object> parameters = java.util.Collections
				.emptyMap();
		wdAlterEgo.navigate("Close", parameters);
	}

	/**
	 * Implements an outgoing plug.
	*/
	public void wdFirePlugSaveView(String _description, String _scope, boolean _isDefault)
	{
	// Builds the parameters for the "SaveView" plug under the keys "description", "scope" and
	// "isDefault". Note that the key is "isDefault" while the context attribute is named
	// "default". The boolean is autoboxed into the map, so the receiver gets a Boolean.
	java.util.Map<String, Object> parameters = new java.util.HashMap<String, Object>();
		{
			java.lang.String param = _description;
			parameters.put("description", param);
		}

		{
			java.lang.String param = _scope;
			parameters.put("scope", param);
		}

		{
			boolean paramBoolean = _isDefault;
			parameters.put("isDefault", paramBoolean);
		}

			// Navigation uses the plug name "SaveView", which must match the outgoing plug the
			// framework knows for this view.
			wdAlterEgo.navigate("SaveView", parameters);
	}


}
