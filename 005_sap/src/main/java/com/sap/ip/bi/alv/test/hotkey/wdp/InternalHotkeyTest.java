/*
 * Component controller for the hotkey test. It builds the context metadata: a root Context holding
 * a multi-row Person node and a FunctionElements node that groups Input, Toggle and DropDown. It
 * then creates the root node and hands every lifecycle hook and event to a HotkeyTest instance.
 * The constructor builds the context before it constructs HotkeyTest, so the context already
 * exists while HotkeyTest's constructor runs. wdDoInit subscribes to the used ALV component's
 * event before delegating, wdDoExit removes that subscription, and wdInvokeEventHandler routes
 * incoming events by handler name.
 */
package com.sap.ip.bi.alv.test.hotkey.wdp;

import com.sap.ip.bi.alv.test.hotkey.HotkeyTest;
import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

import java.util.HashMap;
import java.util.Map;

public class InternalHotkeyTest extends GCIComponentController implements IPrivateHotkeyTest, IGCIComponentDelegate
{
	private static final long serialVersionUID = 3208667434577748276L;
	private final IGCIComponent wdAlterEgo;
	private final HotkeyTest delegate;

	/**
	 * Person is created with MANY in both cardinality arguments so it can hold a list of rows,
	 * each with six attributes; Male is boolean and the rest are strings.
	 */
	IGCINodeInfo infoPerson = GCIContext.createValueNode("Person", true, CMICardinality.MANY, CMICardinality.MANY, true, null, new IGCIAttributeInfo[] {
		GCIContext.createAttribute("Id", "ddic:com.sap.dictionary.string", null, null, false, null),
		GCIContext.createAttribute("FirstName", "ddic:com.sap.dictionary.string", null, null, false, null),
		GCIContext.createAttribute("LastName", "ddic:com.sap.dictionary.string", null, null, false, null),
		GCIContext.createAttribute("Residence", "ddic:com.sap.dictionary.string", null, null, false, null),
		GCIContext.createAttribute("Male", "ddic:com.sap.dictionary.boolean", null, null, false, null),
		GCIContext.createAttribute("ResidenceUrl", "ddic:com.sap.dictionary.string", null, null, false, null)
	}, (IGCINodeInfo[]) null);

	/**
	 * Input, Toggle and DropDown each use ONE and ZERO_TO_ONE and carry a single attribute.
	 */
	IGCINodeInfo infoInput = GCIContext.createValueNode("Input", true, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {
		GCIContext.createAttribute("Value", "ddic:com.sap.dictionary.string", null, null, false, null)
	}, (IGCINodeInfo[]) null);

	IGCINodeInfo infoToggle = GCIContext.createValueNode("Toggle", true, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {
		GCIContext.createAttribute("Checked", "ddic:com.sap.dictionary.boolean", null, null, false, null)
	}, (IGCINodeInfo[]) null);

	IGCINodeInfo infoDropDown = GCIContext.createValueNode("DropDown", true, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {
		GCIContext.createAttribute("Value", "ddic:com.sap.dictionary.string", null, null, false, null)
	}, (IGCINodeInfo[]) null);

	/**
	 * FunctionElements has no attributes of its own and only groups the three nodes above; those
	 * must be declared earlier because instance field initializers run in textual order.
	 */
	IGCINodeInfo infoFunctionElements = GCIContext.createValueNode("FunctionElements", true, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null, (IGCIAttributeInfo[]) null, new IGCINodeInfo[] {
		infoInput,
		infoToggle,
		infoDropDown
	});

	/**
	 * The root node must come last for the same reason, since it references Person and
	 * FunctionElements as its children.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, new IGCINodeInfo[] {
		infoPerson,
		infoFunctionElements
	});

	private IPublicHotkeyTest.IContextNode contextNode;

	/**
	 * A null parent makes this node the root of the controller's context tree, and this controller
	 * is passed as its delegate.
	 */
	private void wdInitContextNode()
	{
		contextNode = new IPublicHotkeyTest.IContextNode(this, infoContext, (Node) null);
	}

	public IWDNode wdGetRootNode()
	{
		return contextNode;
	}

	public IPublicHotkeyTest.IContextNode wdGetContext()
	{
		return contextNode;
	}

	public IWDAction wdCreateAction(final IPrivateHotkeyTest.WDActionEventHandler eventHandler, final String text)
	{
		// Passes null as the action name, which is the only difference from wdCreateNamedAction.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(final IPrivateHotkeyTest.WDActionEventHandler eventHandler, final String name, final String text)
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalHotkeyTest(final IGCIComponent alterEgo)
	{
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new HotkeyTest(this);
	}

	public IWDComponent wdGetAPI()
	{
		return wdAlterEgo;
	}

	public void wdDoInit()
	{
		// The first argument equals the handler name that wdInvokeEventHandler dispatches.
		// Subscribing before delegating means the subscription is in place before HotkeyTest's own
		// initialisation runs.
		wdAlterEgo.subscribeSelfToEvent("applicationFunctionTriggered", "ALV", "ALVInterface", "ApplFunction");
		delegate.wdDoInit();
	}

	public void wdDoExit()
	{
		// Uses the same four arguments as the subscribe call in wdDoInit so that it removes that
		// subscription.
		wdAlterEgo.unsubscribeSelfFromEvent("applicationFunctionTriggered", "ALV", "ALVInterface", "ApplFunction");
		delegate.wdDoExit();
	}

	public void wdDoPostProcessing(final boolean isCurrentRoot)
	{
		delegate.wdDoPostProcessing(isCurrentRoot);
	}

	public void wdDoBeforeNavigation(final boolean isCurrentRoot)
	{
		delegate.wdDoBeforeNavigation(isCurrentRoot);
	}

	public void wdDoApplicationStateChange(final IWDApplicationStateChangeInfo stateChangeInfo, final IWDApplicationStateChangeReturn stateChangeReturn)
	{
		delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
	}

	public Object wdInvokeEventHandler(final String handlerName, final IWDCustomEvent event) throws NoSuchMethodException
	{
		// Dispatches by exact handler name, and any other name throws NoSuchMethodException naming
		// both the handler and the event. For applicationFunctionTriggered the event's functionId
		// parameter is read as a string, so an event carrying functionId "A" reaches the delegate
		// as applicationFunctionTriggered(event, "A").
		if ("dialogConfirmed".equals(handlerName))
		{
			delegate.dialogConfirmed(event);
			return null;
		}
		else if ("applicationFunctionTriggered".equals(handlerName))
		{
			delegate.applicationFunctionTriggered(event, event.getString("functionId"));
			return null;
		}
		else
		{
			throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
		}
	}

	/**
	 * An empty map with initial capacity 0 and load factor 1; no method names are registered in
	 * it.
	 */
	private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0, 1);

	public final Map<String, Integer> wdGetMethodMap()
	{
		return wdMethodMap;
	}

	/**
	 * Has no case labels, so every method number reaches the default branch and throws
	 * NoSuchMethodException with that number.
	 */
	public Object wdInvokeMethod(final int methodNr, final Object[] args) throws Throwable
	{
		Object result = null;
		switch(methodNr)
		{
			default:
				throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
		}
	}

	/**
	 * Public entry point that forwards to the delegate exactly as the dispatcher above does.
	 */
	public void dialogConfirmed(final IWDCustomEvent wdEvent)
	{
		delegate.dialogConfirmed(wdEvent);
	}

	public void applicationFunctionTriggered(final IWDCustomEvent wdEvent, final String _functionId)
	{
		delegate.applicationFunctionTriggered(wdEvent, _functionId);
	}

	public IExternalALVInterface wdGetALVInterface()
	{
		// Looks up the component usage named "ALV", the same one returned by
		// wdGetALVComponentUsage, and casts its interface controller to the ALV interface type.
		return (IExternalALVInterface) wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
	}

	public IWDComponentUsage wdGetALVComponentUsage()
	{
		return wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
	}
}
