package com.sap.ip.bi.alv.techinfo.personalization.ccm;

import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.techinfo.ALVTechInfoData;
import com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationFacade;
import com.sap.ip.bi.alv.service.personalization.ccm.model.Layout;
import com.sap.ip.bi.alv.techinfo.personalization.ccm.inspection.AttributeDescriptorWriter;
import com.sap.ip.bi.alv.techinfo.personalization.ccm.inspection.AttributeStatistic;
import com.sap.ip.bi.alv.techinfo.personalization.ccm.inspection.CcmModelReader;
import com.sap.ip.bi.alv.techinfo.personalization.ccm.inspection.PersonalizationModelXmlExport;
import com.sap.ip.bi.alv.techinfo.personalization.ccm.inspection.PersonalizationPropertySorter;
import com.sap.ip.bi.alv.techinfo.personalization.ccm.inspection.PersonalizationStatistic;
import com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IPrivateP13nInspector;
import com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IPublicP13nInspector;
import com.sap.tc.cm.ccm.model.api.ICcmItem;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDInputStream;
import com.sap.tc.webdynpro.progmodel.api.IWDMessageManager;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.WDResourceFactory;
import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource;
import com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType;

import java.io.Serializable;
import java.util.Locale;

/**
 * Component controller of the P13n inspector. It shows a layout of the personalization facade as
 * an Item tree, with per-attribute details in SelectionAttributeDescriptor and counts in
 * Statistic.
 */
public class P13nInspector implements Serializable {

	private static final long serialVersionUID = 952862624850943152L;
	private static final Location logger = Location
			.getLocation(P13nInspector.class);
	private final IPrivateP13nInspector wdThis; // own component controller
												// private interface
	private final IPublicP13nInspector.IContextNode wdContext; // own component
																// context
																// (only nodes
																// and attributes
																// accessible
																// via code
																// completion)
	private final IWDComponent wdControllerAPI; // X API of own component
												// controller (for messages,
												// etc.)
	private final IWDComponent wdComponentAPI; // X API of own component (for
												// messages, etc.)

	/**
	 * This constuctor is called when this component will be instantiated
	 */

	public P13nInspector(IPrivateP13nInspector wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * This callback method is called when the component is initialized.
	 */
	public void wdDoInit() {
		// add default tech info
		IPublicP13nInspector.ITechInfoEmbeddedElement element = this.wdContext
				.nodeTechInfoEmbedded().createAndAddTechInfoEmbeddedElement();
		// getALVTechInfoData later reads this element at index 0 and sets it to true.
		element.setIsEmbedded(false);

		// Adds "User" and "Administrator", with "User" as the lead selection. This matches the
		// "user" layout loaded on the next line.
		writeLayoutsToDropDown();
		accessFacade("user");
	}

	/**
	 * This callback method is called when the component is removed from the
	 * view.
	 */
	public void wdDoExit() {
	}

	/**
	 * This callback method is called after processing of action or event
	 * handler.<br>
	 * It can be used e.g. to fire some delayed event to provide decoupling of
	 * actions.
	 * 
	 * @param isCurrentRoot
	 *            - true if this component controller is the current root
	 */
	public void wdDoPostProcessing(boolean isCurrentRoot) {
	}

	/**
	 * This callback method is called before navigation to another Dynpro /
	 * Application.
	 * 
	 * @param isCurrentRoot
	 *            - true if this component controller is the current root
	 */
	public void wdDoBeforeNavigation(boolean isCurrentRoot) {
	}

	/**
	 * This callback method is called before state of this WDJ application on
	 * WDJ server is changed, e.g. because of invalidation of any of the public
	 * context nodes of this component.<br>
	 * It can be used to control whether this state change is allowed or not.
	 * 
	 * @param stateChangeInfo
	 * @param stateChangeReturn
	 */
	public void wdDoApplicationStateChange(
			IWDApplicationStateChangeInfo stateChangeInfo,
			IWDApplicationStateChangeReturn stateChangeReturn) {
	}

	// --------------------------------------------------------------------------------------------------

	/**
	 * Fires the close event of the P13nInspector Window, clears all content and
	 * displays an empty page
	 */
	public void fireCloseEvent() {

		// Content is cleared before the close event fires, so reopening the window shows an empty
		// page.
		this.wdContext.nodeItem().invalidate();
		this.wdContext.nodeSelectionAttributeDescriptor().invalidate();
		this.wdContext.nodeStatistic().invalidate();

		this.wdThis.wdFireEventClose();

	}

	/**
	 * Invalidates the context node SelectionAttributeDescriptor
	 */
	public void invalidateAttributeDescriptor() {
		this.wdContext.nodeSelectionAttributeDescriptor().invalidate();
	}

	/**
	 * Resets the layout for the tree structure and re-invalidates the
	 * AttributeDesriptor context to display the correct page. This will empty
	 * the AttributeDescriptor view!
	 */
	public void resetLayout() {
		// readProperties and noSettings each add a new Statistic element, so the old one is
		// cleared first.
		this.wdContext.nodeStatistic().invalidate();
		if (this.wdContext.nodeLayout() != null
				&& this.wdContext.nodeLayout().currentLayoutElement() != null
				&& this.wdContext.nodeLayout().currentLayoutElement()
						.getAttributeValue("name") != null) {
			String layoutType = this.wdContext.nodeLayout()
					.currentLayoutElement().getAttributeValue("name")
					.toString();
			this.wdContext.nodeItem().invalidate();
			this.wdContext.nodeSelectionAttributeDescriptor().invalidate();
			// Locale.ENGLISH makes "Administrator" match the "administrator" check in accessFacade
			// whatever the default locale is.
			accessFacade(layoutType.toLowerCase(Locale.ENGLISH));
		} else {
			accessFacade("user");
		}

	}

	/**
	 * reloads the context for the tree structure without resetting the
	 * AttributeDescriptor
	 */
	public void reloadContext() {
		this.wdContext.nodeStatistic().invalidate();
		if (this.wdContext.nodeLayout() != null
				&& this.wdContext.nodeLayout().currentLayoutElement() != null
				&& this.wdContext.nodeLayout().currentLayoutElement()
						.getAttributeValue("name") != null) {
			String layoutType = this.wdContext.nodeLayout()
					.currentLayoutElement().getAttributeValue("name")
					.toString();
			this.wdContext.nodeItem().invalidate();
			this.wdContext.nodeSelectionAttributeDescriptor().invalidate();
			accessFacade(layoutType.toLowerCase(Locale.ENGLISH));
		} else {
			accessFacade("user");
		}
	}

	/**
	 * Event handling method. Used for the export to XML file function of the
	 * PersonalizationFacade model.
	 */
	public void export() {

		IPublicP13nInspector.IItemNode itemNode = this.wdContext.nodeItem();
		IPublicP13nInspector.IExportXMLElement exportElement = this.wdContext
				.nodeExportXML().createAndAddExportXMLElement();
		IWDAttributePointer attrPointer = exportElement
				.getAttributePointer("InputStream");

		// The resource is bound to the element's InputStream attribute, which is why the stream is
		// stored on the same element below. The download file is named P13NProperties.xml.
		IWDResource resource = WDResourceFactory.createResource(attrPointer,
				"P13NProperties.xml", WDWebResourceType.XML);
		exportElement.setResource(resource);

		PersonalizationModelXmlExport createXml = new PersonalizationModelXmlExport();
		byte[] outputStreamByteArray = createXml.export(itemNode, exportElement);
		// A null result means nothing was exported, and then no download starts.
		if (outputStreamByteArray != null) {
			IWDInputStream inputStream = WDResourceFactory
					.createInputStream(outputStreamByteArray);
			exportElement.setInputStream(inputStream);
			resource.download();
		}
	}

	public ALVTechInfoData getALVTechInfoData(IAlvApiInternal alvApi) {
		ALVTechInfoData techInfoData = new ALVTechInfoData("P13N Inspector",
				null);

		IWDContext AlvContext = alvApi.wdGetContext();
		IWDNode rootNode = AlvContext.getRootNode();
		// The ALV context must have a PersonalizationFacade child node with a current element.
		// Storing the facade before accessFacade makes that call use it instead of reading this
		// component's own PersonalizationFacade node.
		this.personalizationFacade = (IPersonalizationFacade) rootNode
				.getChildNode("PersonalizationFacade", 0).getCurrentElement()
				.getAttributeValue("p13nFacade");

		accessFacade("user");

		// set is embedded
		IPublicP13nInspector.ITechInfoEmbeddedElement element = (IPublicP13nInspector.ITechInfoEmbeddedElement) this.wdContext
				.nodeTechInfoEmbedded().getElementAt(0);
		element.setIsEmbedded(true);

		return techInfoData;
	}

	public void supplySelectionAttributeDescriptor(
			IPublicP13nInspector.ISelectionAttributeDescriptorNode node,
			IPublicP13nInspector.IContextElement parentElement) {

		IPublicP13nInspector.IItemNode itemNode = this.wdContext.nodeItem();
		// The supplied node and parent element are not used. The descriptor is always rebuilt from
		// the lead selection path, starting at the root Item node.
		getSelectedNode(itemNode, "");
	}

	private IPersonalizationFacade getPersonalizationFacade() {
		IPersonalizationFacade persFacade = null;

		// Returns null when the PersonalizationFacade node has no elements. accessFacade then
		// loads nothing.
		if (!this.wdContext.nodePersonalizationFacade().isEmpty()) {
			persFacade = this.wdContext.currentPersonalizationFacadeElement()
					.getP13nFacade();
		}

		return persFacade;
	}

	/**
	 * Follows the lead selection downward, building a backslash-separated path such as
	 * "Layout\Column\Width". It stops at the deepest element whose child node has no current
	 * element. It does nothing when the given node has no current element.
	 */
	private void getSelectedNode(IPublicP13nInspector.IItemNode node,
			String path) {

		if (node.getCurrentElement() != null) {
			IPublicP13nInspector.IItemElement itemElement = (IPublicP13nInspector.IItemElement) node
					.getCurrentElement();

			if (path.equals("")) {
				path = itemElement.getText();
			} else {
				path = path + "\\" + itemElement.getText();
			}
			if (itemElement.nodeChildItems() != null) {
				IPublicP13nInspector.IItemNode itemNode = itemElement
						.nodeChildItems();
				if (itemNode.getCurrentElement() == null) {
					fillSelectionAttributeDescriptor(itemElement, path);
				} else {
					getSelectedNode(itemNode, path);
				}
			} else {
				fillSelectionAttributeDescriptor(itemElement, path);
			}
		}
	}

	private void writeLayoutsToDropDown() {
		IPublicP13nInspector.ILayoutNode layout = this.wdContext.nodeLayout();
		IPublicP13nInspector.ILayoutElement layoutElement = layout
				.createLayoutElement();

		layoutElement.setName("User");
		layout.addElement(layoutElement);

		layoutElement = layout.createLayoutElement();
		layoutElement.setName("Administrator");
		layout.addElement(layoutElement);

		layout.setLeadSelection(0);

	}

	/**
	 * Any value other than "administrator", including "user", selects the END_USER layout. A
	 * NullPointerException raised while reading the layout is reported through the message manager
	 * rather than thrown.
	 */
	private void accessFacade(String layoutType) {

		try {
			// The facade is looked up once and cached in the field. Later calls reuse it even if
			// the PersonalizationFacade context node changes.
			if (this.personalizationFacade == null) {
				this.personalizationFacade = getPersonalizationFacade();
			}
			if (this.personalizationFacade != null) {
				IPersonalizationFacade facade = this.personalizationFacade;

				if (layoutType.equals("administrator")) {
					if (facade != null
							&& facade
									.getLayout(IPersonalizationFacade.LayoutType.ADMIN) != null) {
						Layout layout = facade
								.getLayout(IPersonalizationFacade.LayoutType.ADMIN);

						readProperties(layout);
					}
				} else {
					if (facade != null
							&& facade
									.getLayout(IPersonalizationFacade.LayoutType.END_USER) != null) {
						Layout layout = facade
								.getLayout(IPersonalizationFacade.LayoutType.END_USER);
						readProperties(layout);
					} else {
						noSettings();

					}
				}
			}
		} catch (NullPointerException e) {
			// report the error
			IWDMessageManager msg = this.wdComponentAPI.getMessageManager();
			msg.reportException("Error: No personalization facade found. " + e.toString());

		}
	}

	/**
	 * Creates an empty page with the text "No settings found"
	 */
	private void noSettings() {
		// Adds a placeholder tree item and an all-zero statistic so both views still have an
		// element to show.
		IPublicP13nInspector.IItemNode itemNode = null;
		itemNode = this.wdContext.nodeItem();
		IPublicP13nInspector.IItemElement itemElement = itemNode
				.createItemElement();
		itemElement.setText("No settings found");
		itemNode.addElement(itemElement);
		IPublicP13nInspector.IStatisticNode statNode = this.wdContext
				.nodeStatistic();
		IPublicP13nInspector.IStatisticElement statElement = statNode
				.createStatisticElement();
		statElement.setQuantAll(0);
		statElement.setQuantDefault(0);
		statElement.setQuantInherited(0);
		statElement.setQuantLocal(0);
		statNode.addElement(statElement);
	}

	private void readProperties(Layout layout) {

		IPublicP13nInspector.IItemNode itemNode = null;
		IPublicP13nInspector.IItemElement itemElement = null;
		AttributeDescriptorWriter writer = null;

		itemNode = this.wdContext.nodeItem();
		itemElement = itemNode.createItemElement();

		writer = new AttributeDescriptorWriter();

		ICMIModelClassInfo modelClassInfo = layout
				.associatedModelClassInfo();
		ICcmItem item = layout;

		CcmModelReader ccmModel = new CcmModelReader();
		// Fills the Item node from the layout. writeStatistic has to run after this so its counts
		// come from the filled tree.
		ccmModel.readModel(modelClassInfo, item, itemNode, null);
		this.writeStatistic();
		if (itemNode != null) {
			// Selecting the first item gives getSelectedNode a starting point when the attribute
			// descriptor is supplied.
			if (itemNode.getItemElementAt(0) != null) {
				itemNode.setTreeSelection(itemNode.getElementAt(0));
			}
		}

	}

	/**
	 * Creates the Statistic of the layout while the itemNode contains the
	 * AttributeDescriptor
	 */
	private void writeStatistic() {
		// Counts the attributes in the Item tree and adds them as one new Statistic element.
		// Callers clear the Statistic node beforehand when they need only a single entry.
		IPublicP13nInspector.IItemNode item = this.wdContext.nodeItem();
		PersonalizationStatistic persStatistic = new PersonalizationStatistic();
		AttributeStatistic statistic = persStatistic
				.getAttributeStatistic(item);
		IPublicP13nInspector.IStatisticNode stat = this.wdContext
				.nodeStatistic();
		IPublicP13nInspector.IStatisticElement statEle = stat
				.createStatisticElement();
		statEle.setQuantAll(statistic.getQuantityAll());
		statEle.setQuantDefault(statistic.getQuantityDefault());
		statEle.setQuantInherited(statistic.getQuantityInherited());
		statEle.setQuantLocal(statistic.getQuantityLocal());
		stat.addElement(statEle);
	}

	/**
	 * Creates the SelectionAttributeDescriptor which contains the attributes of
	 * the current selected node in the tree structure
	 * 
	 */
	private void fillSelectionAttributeDescriptor(
			IPublicP13nInspector.IItemElement itemElement, String path) {
		IPublicP13nInspector.ISelectionAttributeDescriptorNode selAttrDescNode = this.wdContext
				.nodeSelectionAttributeDescriptor();
		PersonalizationPropertySorter sortProperties = new PersonalizationPropertySorter();
		// Fills the SelectionAttributeDescriptor node from the selected item, using the path built
		// by getSelectedNode.
		sortProperties.sort(itemElement, selAttrDescNode, path);
	}

	// --- Instance Members
	private IPersonalizationFacade personalizationFacade = null;

	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
}
