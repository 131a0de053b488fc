/*
 * Fills the context nodes behind the ALV tab of the technical info. wdDoInit makes sure
 * ProviderInfo and Status each have an element, and tipInit hands over the services. tipSupplyData
 * rebuilds GeneralInfo and UsedComponents from the current TechnicalInfoContext element.
 * tipDisposeData clears those two nodes, and tipExit clears them and drops the services.
 * selectionChanged stores selectedTab, which downloadTrace reads.
 */
package com.sap.ip.bi.alv.techinfo.techinfo.supporter;

import com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp.IPrivateALVTechInfoSupporter;
import com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp.IPublicALVTechInfoSupporter;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.corecomp.techinfo.extensions.IInfoTextWriter;
import com.sap.tc.webdynpro.corecomp.techinfo.extensions.ITechnicalInfoServices;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;

import java.util.Iterator;

/**
 * Component controller of the technical info plug-in of the ALV. For the context element and UI
 * element the technical info is asked for, it shows the element's attributes and the element's
 * id, and it lists the component used as tech info supplier.
 */
public class ALVTechInfoSupporter implements java.io.Serializable
{
	private static final long serialVersionUID = 2093316712466407571L;
	/**
	 * Used only by downloadTrace.
	 */
	private static final Location logger = Location.getLocation(ALVTechInfoSupporter.class);

	/**
	 * Runs once when the class loads and writes the fixed id string as info to its own location.
	 */
	static
	{
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	private final IPrivateALVTechInfoSupporter wdThis;
	private final IPublicALVTechInfoSupporter.IContextNode wdContext;
	private final IWDComponent wdComponentAPI;

	/** The services of the technical info framework, given by tipInit. */
	private ITechnicalInfoServices technicalInfoServices;

	/** The tab selected last in the view. */
	private int selectedTab;

	/**
	 * Caches the context root and the component API from the private interface, so wdThis must
	 * already be able to supply both.
	 */
	public ALVTechInfoSupporter(IPrivateALVTechInfoSupporter wdThis)
	{
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdComponentAPI = wdThis.wdGetAPI();
	}

	public void wdDoInit()
	{
		// Reuses the current ProviderInfo element when there is one, so a node that already has a
		// current element gets no second one.
		IPublicALVTechInfoSupporter.IProviderInfoElement providerInfo = wdContext.nodeProviderInfo().currentProviderInfoElement();
		if (providerInfo == null)
		{
			providerInfo = wdContext.nodeProviderInfo().createAndAddProviderInfoElement();
		}
		providerInfo.setTabTitle("ALV");
		providerInfo.setDescription("Technical information of the ALV");
		// False matches the empty tipWriteInfoText.
		providerInfo.setProvidesInfoText(false);
		// tipContextInfoChanged reads the current Status element with no null check, so an element
		// has to exist from this point on.
		if (wdContext.nodeStatus().currentStatusElement() == null)
		{
			wdContext.nodeStatus().createAndAddStatusElement();
		}
	}

	/**
	 * The framework calls these lifecycle hooks, and this controller has nothing to do in them.
	 */
	public void wdDoExit()
	{
	}

	public void wdDoPostProcessing(boolean isCurrentRoot)
	{
	}

	public void wdDoBeforeNavigation(boolean isCurrentRoot)
	{
	}

	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,
		IWDApplicationStateChangeReturn stateChangeReturn)
	{
	}

	public void tipInit(ITechnicalInfoServices services)
	{
		// Kept until tipExit sets it back to null.
		this.technicalInfoServices = services;
	}

	public void tipExit()
	{
		// Clears the same nodes as tipDisposeData before dropping the services.
		tipDisposeData();
		this.technicalInfoServices = null;
	}

	/**
	 * The element the info is asked for changed: the view starts again at its first tab.
	 */
	public void tipContextInfoChanged()
	{
		wdContext.nodeStatus().currentStatusElement().setContextInfoChanged(true);
	}

	/**
	 * Reads the context element and UI element of the technical info context into GeneralInfo and
	 * lists the supplier component in UsedComponents.
	 */
	public void tipSupplyData()
	{
		// Clears the nodes first so that repeated calls replace the sections instead of adding to
		// them. Two calls in a row still leave one node section and one UI element section.
		tipDisposeData();
		final IPublicALVTechInfoSupporter.ITechnicalInfoContextElement info =
			wdContext.nodeTechnicalInfoContext().currentTechnicalInfoContextElement();
		// With no info element or no node element, the node section is skipped, while the UI
		// element and supplier checks below still run on their own.
		final IWDNodeElement nodeElement = info == null ? null : info.getNodeElement();
		if (nodeElement != null)
		{
			final IPublicALVTechInfoSupporter.IGeneralInfoElement section =
				wdContext.nodeGeneralInfo().createAndAddGeneralInfoElement();
			// The section header is the node's name and its tooltip is the node's path
			// description; the section starts expanded.
			section.setHeaderText(nodeElement.node().getNodeInfo().getName());
			section.setHeaderTooltip(nodeElement.node().getNodeInfo().getPathDescription());
			section.setExpanded(true);
			// Adds one row for each attribute declared in the node info, in the order the iterator
			// yields them, and reads each value from the element by name.
			for (Iterator it = nodeElement.node().getNodeInfo().iterateAttributes(); it.hasNext();)
			{
				final String name = ((IWDAttributeInfo) it.next()).getName();
				final Object value = nodeElement.getAttributeValue(name);
				final IPublicALVTechInfoSupporter.IGeneralInfoDataElement data =
					section.nodeGeneralInfoData().createAndAddGeneralInfoDataElement();
				data.setName(name);
				// Null shows as an empty string and anything else goes through toString, so an
				// Integer 5 shows as 5.
				data.setValue(value == null ? "" : value.toString());
			}
		}
		// A second section, collapsed, holds only the UI element's id.
		final IWDViewElement viewElement = info == null ? null : info.getViewElement();
		if (viewElement != null)
		{
			final IPublicALVTechInfoSupporter.IGeneralInfoElement section =
				wdContext.nodeGeneralInfo().createAndAddGeneralInfoElement();
			section.setHeaderText("UI element");
			section.setExpanded(false);
			final IPublicALVTechInfoSupporter.IGeneralInfoDataElement data =
				section.nodeGeneralInfoData().createAndAddGeneralInfoDataElement();
			data.setName("Id");
			data.setValue(viewElement.getId());
		}
		// The supplier is listed only when its usage has an active component, and its usage name
		// serves as both the component name and the tab name.
		final IWDComponentUsage supplier = wdThis.wdGetALVTechInfoSupplierComponentUsage();
		if (supplier.hasActiveComponent())
		{
			final IPublicALVTechInfoSupporter.IUsedComponentsElement used =
				wdContext.nodeUsedComponents().createAndAddUsedComponentsElement();
			used.setComponentName(supplier.getComponentUsageInfo().getName());
			used.setTabName(supplier.getComponentUsageInfo().getName());
			used.setComponentUsage(supplier);
		}
	}

	public void tipDisposeData()
	{
		// Only these two nodes are cleared; ProviderInfo, Status and TechnicalInfoContext keep
		// their elements.
		wdContext.nodeGeneralInfo().invalidate();
		wdContext.nodeUsedComponents().invalidate();
	}

	/**
	 * The plug-in provides no info text (ProviderInfo.providesInfoText is false).
	 */
	public void tipWriteInfoText(IInfoTextWriter infoText)
	{
	}

	public void selectionChanged(int indexOfTab)
	{
		// Only downloadTrace reads this, and it stays 0 until the first call.
		this.selectedTab = indexOfTab;
	}

	/**
	 * Writes the ALV trace location's settings to the log; the trace itself is kept by the
	 * logging framework.
	 */
	public void downloadTrace()
	{
		// Logs only the tab index: after selectionChanged(2) the message ends in "tab 2".
		logger.infoT("ALVTechInfoSupporter: trace requested for tab " + selectedTab);
	}
}
