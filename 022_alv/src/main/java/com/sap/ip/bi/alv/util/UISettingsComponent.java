package com.sap.ip.bi.alv.util;

import com.sap.ip.bi.alv.common.SetPersonalizationKeyParameters;
import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.personalization.IPersonalizationUI;
import com.sap.ip.bi.alv.ui.settings.wdp.IExternalSettingsCompInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowManager;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.repository.IWDComponentInfo;
import com.sap.tc.webdynpro.progmodel.repository.IWDWindowInfo;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;
import com.sap.tc.webdynpro.services.session.api.WDWindowPos;

import java.io.Serializable;
import java.util.Collection;

/**
 * Connects ALV to the settings component and creates it only on first need. The dialog is shown
 * either as a modal pop-up window or as an embedded container switched by the DialogVisible
 * attribute. In external mode neither is shown here.
 */
public class UISettingsComponent implements IPersonalizationUI, Serializable {

	/**
	 * Keep this value fixed so that already serialized instances can still be read.
	 */
	private static final long serialVersionUID = 1487116645151560488L;

	/** Node that contains view-related attributes */
	private static final String DIALOG_SETTINGS_NODE = "DialogSettings";

	/** Name of the attribute that holds the visibility of the embedded settings dialog. */
	private static final String DIALOG_VISIBLE_ATTRIBUTE = "DialogVisible";

	/** Deployable object containing the Settings Component. */
	private static final String DEPLOYABLE_OBJECT_UI = "sap.com/bi~alv~ui";

	/** Path of the Settings Component. */
	private static final String SETTINGS_COMPONENT_PATH = "com.sap.ip.bi.alv.ui.settings.SettingsComp";

	/** ID of the Dialog window to display settings popup. */
	private static final String SETTINGS_POPUP_WINDOW_ID = "ALVSettingsPopup";

	/** Instance of the ALV component unter one is working. */
	private IWDComponent			alvComponent;

	/** Node representing current context of the component. */
	private IWDNode					alvContextNode;

	/** Indicates if the settings have been changed before the Settings Component was created */
	private boolean changedBeforeCreate = false;

	/** Usage of the Settings Component Component. */
	private IWDComponentUsage settingsComponentUsage;

	/** Current GCI API for internal communication with ALV. */
	private IAlvApiInternal	internalApi;

	/** Indicates whether the settings dialog is external or not. */
	private boolean			isExternal					= false;

	/** Current configuration instance of the ALV API. */
	private ALVSettings	alvSettings;

	/**
	 * Creates nothing yet. The settings component and the pop-up window are built on first use.
	 */
	public UISettingsComponent(final ALVSettings alvSettings, final IWDNode alvContextNode,
			final IWDComponent alvComponent, final IAlvApiInternal internalApi) {
		this.alvSettings = alvSettings;
		this.alvContextNode = alvContextNode;
		this.alvComponent = alvComponent;
		this.internalApi = internalApi;
	}

	public void apply() {
		this.internalApi.dialogApply();
	}

	/**
	 * Creates the component on first need, like the other entry points. Does nothing
	 * when no settings function is allowed.
	 */
	public void applySettings() {
		if (isDialogEnabled()) {
			createSettingsComponent();
			final IExternalSettingsCompInterface settingsInterf = getSettingsInterface();
			settingsInterf.applySettings();
		}
	}

	public void cancel() {
		this.internalApi.dialogCancel();
	}

	/**
	 * Once the pop-up window exists, closing always hides the window and never touches the
	 * embedded container.
	 */
	public void closeDialog() {
		if (settingsWindow != null) {
			this.settingsWindow.hide();
		} else {
			// Dismiss Dialog container
			if (!this.isExternal) {
				// -1 addresses the lead selection element
				final IWDNode node = this.alvContextNode.getChildNode(DIALOG_SETTINGS_NODE, -1);
				final IWDNodeElement element = node.getCurrentElement();
				element.setAttributeValue(DIALOG_VISIBLE_ATTRIBUTE, WDVisibility.NONE);
			}
		}
	}

	public void displayTypeSelection(final String type) {
		createSettingsComponent();
		final IExternalSettingsCompInterface settingsInterf = getSettingsInterface();
		settingsInterf.displayTypeSelection(type);
	}

	public String getCurrentView() {
		createSettingsComponent();
		final IExternalSettingsCompInterface settingsInterf = getSettingsInterface();
		return settingsInterf.getCurrentView();
	}

	public Collection getViewList() {
		createSettingsComponent();
		final IExternalSettingsCompInterface settingsInterf = getSettingsInterface();
		return settingsInterf.getViewList();
	}

	public IWDWindow getWindow() {
		createWindow();
		return this.settingsWindow;
	}

	/**
	 * Returns false and does nothing when no settings function is allowed.
	 */
	public boolean initialize() {
		boolean init = false;
		if (isDialogEnabled()) {
			createSettingsComponent();
			final IExternalSettingsCompInterface settingsInterf = getSettingsInterface();
			settingsInterf.setDataIsHierarchical(this.internalApi.hasHierarchy());
			settingsInterf.initialize();
			init = true;
		}
		return init;
	}

	/**
	 * Reports false as soon as the pop-up window has been created, whatever setExternal stored.
	 */
	public boolean isExternal() {
		if (settingsWindow == null) {
			return this.isExternal;
		} else {
			return false;
		}
	}

	public void ok() {
		this.internalApi.dialogOk();
	}

	/**
	 * Before the usage is known, the change is only recorded. createSettingsComponent replays it
	 * once it creates the component.
	 */
	public void setChanged() {
		if (settingsComponentUsage == null) {
			changedBeforeCreate = true;
		} else {
			final IExternalSettingsCompInterface settingsInterf = getSettingsInterface();
			settingsInterf.setChanged();
		}
	}

	/**
	 * Only hides the embedded container. Switching back to false does not make it visible again.
	 */
	public void setExternal(final boolean external) {
		this.isExternal = external;

		// Dismiss Dialog container
		final IWDNode node = this.alvContextNode.getChildNode(DIALOG_SETTINGS_NODE, -1);
		final IWDNodeElement element = node.getCurrentElement();

		if (this.isExternal) {
			element.setAttributeValue(DIALOG_VISIBLE_ATTRIBUTE, WDVisibility.NONE);
		}
	}

	public void setPersonalizationKey(final SetPersonalizationKeyParameters param) {
		if (isDialogEnabled()) {
			createSettingsComponent();
			final IExternalSettingsCompInterface settingsInterf = getSettingsInterface();
			settingsInterf.setPersonalizationKey(param);
		}
	}

	/**
	 * Initializes the component on every call. Uses the pop-up when pop-up settings are on and the
	 * dialog is not external, otherwise the embedded container. In external mode nothing is
	 * displayed here.
	 */
	public void showDialog() {
		if (isDialogEnabled()) {
			createSettingsComponent();
			final IExternalSettingsCompInterface settingsInterf = getSettingsInterface();
			settingsInterf.setDataIsHierarchical(this.internalApi.hasHierarchy());
			settingsInterf.initialize();
			if (alvSettings.getPopupDialogSettings() && !this.isExternal) {
				createWindow();
				settingsWindow.show();
			} else {
				// Popup Dialog container
				if (!this.isExternal) {
					final IWDNode node = this.alvContextNode.getChildNode(DIALOG_SETTINGS_NODE, -1);
					final IWDNodeElement element = node.getCurrentElement();
					element.setAttributeValue(DIALOG_VISIBLE_ATTRIBUTE,
							WDVisibility.VISIBLE);
				}
			}
		}
	}

	public void viewSelection(final String viewId) {
		createSettingsComponent();
		final IExternalSettingsCompInterface settingsInterf = getSettingsInterface();
		settingsInterf.viewSelection(viewId);
	}

	/**
	 * Creates an instance of the Settings Component if it has not been created before.
	 */
	private void createSettingsComponent() {
		// Runs only once per instance, because the usage stays set after the first call.
		if (settingsComponentUsage == null) {
			settingsComponentUsage = internalApi.getSettingsComponentUsage();
			// A component is created only if the usage has none active and does not reference
			// another usage's component. Otherwise the existing one is used as is.
			if (!settingsComponentUsage.hasActiveComponent() && !settingsComponentUsage.isReferencing()) {
				this.settingsComponentUsage.createComponent(SETTINGS_COMPONENT_PATH, DEPLOYABLE_OBJECT_UI);
				IExternalSettingsCompInterface settingsInterf = getSettingsInterface();
				// Delivers a change flagged by setChanged before the component existed, then
				// clears the flag so it is sent only once.
				if (changedBeforeCreate) {
					settingsInterf.setChanged();
					changedBeforeCreate = false;
				}
			}
		}
	}

	/** Modal pop-up window hosting the Settings Component. */
	private IWDWindow settingsWindow = null;

	/**
	 * Creates a pop-up window for the Settings Component if this is required.
	 */
	private void createWindow() {
		// The window is built once. Later calls only re-center it.
		if (settingsWindow == null) {
			createSettingsComponent();
			final IExternalSettingsCompInterface settingsInterf = getSettingsInterface();
			// Prepare and initialize embedded settings component
			settingsInterf.setDataIsHierarchical(this.internalApi.hasHierarchy());
			settingsInterf.initialize();

			final IWDComponentInfo alvCompInfo = this.alvComponent.getComponentInfo();
			// The window must be declared under this ID among the ALV component's windows.
			final IWDWindowInfo windowInfo = alvCompInfo.findInWindows(SETTINGS_POPUP_WINDOW_ID);
			final IWDWindowManager windowMgr = this.alvComponent.getWindowManager();
			this.settingsWindow = windowMgr.createModalWindow(windowInfo);
			final IWDTextAccessor textAccessor = this.alvComponent.getTextAccessor();
			final String text = textAccessor.getText("Settings");
			this.settingsWindow.setTitle(text);
		}

		// Runs on every call, so each getWindow or showDialog puts the window back in the center.
		settingsWindow.setWindowPosition(WDWindowPos.CENTER);
	}

	/**
	 * Returns the WDP Controller interface for the Settings Component.
	 *
	 * @return Controller interface instance.
	 */
	private IExternalSettingsCompInterface getSettingsInterface() {
		// Requires settingsComponentUsage to be set already. Every caller sets it first.
		final IExternalSettingsCompInterface interf = (IExternalSettingsCompInterface) this.settingsComponentUsage
				.getInterfaceController();
		return interf;
	}

	/**
	 * The dialog counts as enabled if at least one of the four settings permissions is granted.
	 * With all four false, the dialog-related calls do nothing.
	 */
	private boolean isDialogEnabled() {
		final boolean enabled = alvSettings.getColumnSelectionAllowed() || alvSettings.getAggregationsAllowed()
				|| alvSettings.getGlobalSettingsAllowed() || alvSettings.getSortAllowed();
		return enabled;
	}

}
