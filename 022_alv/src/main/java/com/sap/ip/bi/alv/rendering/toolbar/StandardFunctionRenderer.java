/*
 * Builds one toolbar entry for a standard ALV function. The function code picks a text key and an
 * active flag, computed from the ALV settings, the render-toolbar flag and state read from the
 * view's root context element. The code then picks the kind of element to build. Settings, filter
 * and popin become toggle buttons bound to context attributes. Broadcasting and export become
 * button choices, and their child codes become menu action items attached under the parent code.
 * View, display type and grouping become dropdowns. Inactive functions are still built, but with
 * visibility NONE. The result is handed to addToToolBar together with the function.
 */
package com.sap.ip.bi.alv.rendering.toolbar;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.PersonalizationMode;
import com.sap.ip.bi.alv.common.api.internal.ComponentType;
import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.metadata.IColumnMetaData;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.StandardFunction;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.rendering.IAlvViewAccessor;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBar;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarItem;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDHotkey;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.util.Collection;

/**
 * The renderer class responsible for functions with STANDARD types.
 */
public class StandardFunctionRenderer extends
		AbstractFunctionRenderer<StandardFunction> {

	@Override
	public void render(final IWDView view, final IWDToolBar toolBar, final ToolBarRendererData rendererData,
			final StandardFunction func) {

		// Each matched branch below sets this to true again, but _DISPLAYTYPE only ever clears it,
		// and unmatched codes never touch it, so the initial true is what those cases keep.
		boolean active = true;
		// Stays null for a function code that no branch below recognises, which leads to the
		// placeholder texts further down.
		String key = null;
		IWDAttributeInfo attrTruncationVisible = null;
		final IAlvApiInternal api = rendererData.getViewAccessor().getInternalApi();
		final IWDNode viewContextNode = rendererData.getViewContext();
		final ALVSettings settings = rendererData.getSettings();
		final boolean renderToolBar = rendererData.isRenderToolBar();
		// Filter and settings state are read once from the current context element, before any
		// branch, and reused both for the text key and for syncing the toggle attributes.
		final boolean isFilterOn = isFilterOn(viewContextNode);
		final boolean isSettingsOn = isSettingsOn(viewContextNode);
		final boolean isGroupingTableOn = CommonUtils.isGroupingTableOn(settings);

		final String functionCode = func.getFunctionCode();
		final boolean enabled = func.getEnabled();

		// Default ToolBar
		if (functionCode.equals("_APPEND")) {
			active = true;
			// The editing functions share one rule: inactive when the table is read-only, when the
			// toolbar is not rendered, or when their own permission is off.
			if (settings.getReadonly() || !renderToolBar || !settings.getAppendAllowed()) {
				active = false;
			}
			key = "Append";
		}
		if (functionCode.equals("_INSERT")) {
			active = true;
			if (settings.getReadonly() || !renderToolBar || !settings.getInsertAllowed()) {
				active = false;
			}
			key = "Insert";
		}
		if (functionCode.equals("_DELETE")) {
			active = true;
			if (settings.getReadonly() || !renderToolBar || !settings.getDeleteAllowed()) {
				active = false;
			}
			key = "Delete";
		}
		if (functionCode.equals("_UNDO")) {
			active = true;
			if (settings.getReadonly() || !renderToolBar || !settings.getUndoAllowed()) {
				active = false;
			}
			key = "Undo";
		}
		if (functionCode.equals("_CHECK")) {
			active = true;
			if (settings.getReadonly() || !renderToolBar || !settings.getCheckAllowed()) {
				active = false;
			}
			key = "Check";
		}
		// BroadcastingToolBar
		if (functionCode.equals("_BROADCASTING")) {
			active = true;
			// The broadcasting parent and both of its menu entries depend only on the broadcasting
			// permission, not on renderToolBar.
			if (!settings.getBroadcastingAllowed()) {
				active = false;
			}
			key = "Broadcast";
		}
		if (functionCode.equals("_BROADCASTING_EMAIL")) {
			active = true;
			if (!settings.getBroadcastingAllowed()) {
				active = false;
			}
			key = "Broadcast_Email";
		}
		if (functionCode.equals("_BROADCASTING_PORTAL")) {
			active = true;
			if (!settings.getBroadcastingAllowed()) {
				active = false;
			}
			key = "Broadcast_Portal";
		}
		// GroupingToolBar
		if (functionCode.equals("_GROUPINGTABLE")) {
			active = true;
			// Grouping is also switched off whenever the API reports a hierarchy, even if the
			// settings allow it.
			if (!settings.getGroupingTableAllowed() || !renderToolBar || (api.hasHierarchy())) {
				active = false;
			}
			key = "Grouping";
		}
		// ExportToolBar
		if (functionCode.equals("_EXPORT")) {
			active = true;
			// The export parent stays active if either export or BEx Analyzer is allowed; for
			// example, with export off and BEx Analyzer on, the parent shows but only the
			// _BEXANALYZER entry is active.
			if (!renderToolBar || (!settings.getExportAllowed() && !settings.getBexAnalyzerAllowed())) {
				active = false;
			}
			key = "Export";
		}
		if (functionCode.equals("_EXCEL")) {
			active = true;
			if (!renderToolBar || !settings.getExportAllowed()) {
				active = false;
			}
			key = "Excel";
		}
		if (functionCode.equals("_XML")) {
			active = true;
			if (!renderToolBar || !settings.getExportAllowed()) {
				active = false;
			}
			key = "XML";
		}
		if (functionCode.equals("_ODS")) {
			active = true;
			if (!renderToolBar || !settings.getExportAllowed()) {
				active = false;
			}
			key = "ODS";
		}
		if (functionCode.equals("_2003")) {
			active = true;
			if (!renderToolBar || !settings.getExportAllowed()) {
				active = false;
			}
			key = "Office2003";
		}
		if (functionCode.equals("_SO")) {
			active = true;
			if (!renderToolBar || !settings.getExportAllowed()) {
				active = false;
			}
			key = "SO";
		}
		if (functionCode.equals("_BEXANALYZER")) {
			active = true;
			if (!renderToolBar || !settings.getBexAnalyzerAllowed()) {
				active = false;
			}
			key = "BexAnalyzer";
		}
		// MainToolBar
		if (functionCode.equals("_FILTER")) {
			active = true;
			// Counts the columns whose visibility is VISIBLE; with every column hidden the count
			// is 0 and the filter is deactivated.
			int columnCount = 0;
			final Collection<Column> columnList = ColumnUtils.getColumnList(settings);
			for (final Column c : columnList) {
				if (ColumnUtils.getColumnVisibility(settings, c.getColumnName()) == WDVisibility.VISIBLE) {
					columnCount++;
				}
			}
			if (!renderToolBar || !api.isFilterAllowed() || !settings.getFilterAllowed() || columnCount == 0) {
				active = false;
			}
			// The FilterOff key is used only while the toolbar is rendered and the FilterOn
			// attribute is true; otherwise the FilterOn key is used.
			if (renderToolBar && isFilterOn) {
				key = "FilterOff";
			} else {
				key = "FilterOn";
			}
		}
		if (functionCode.equals("_PRINT")) {
			active = true;
			if (!settings.getPrintAllowed()) {
				active = false;
			}
			key = "Print";
		}
		if (functionCode.equals("_SETTINGS")) {
			active = true;
			if (!settings.getSettingsAllowed()) {
				active = false;
			}
			// The key follows the dialog visibility read from DialogVisible, whatever the settings
			// permission says.
			if (isSettingsOn) {
				key = "SettingsClose";
			} else {
				key = "Settings";
			}
		}
		if (functionCode.equals("_TOOLBARPOPIN")) {
			active = true;
			if (!settings.getToolbarPopinVisible()) {
				active = false;
			}
			key = "Popin";
		}

		if (functionCode.equals("_VIEW")) {
			key = "View";
			
			// Active only when personalization is allowed and its mode is RFC; both settings are
			// required.
			active = settings.getPersonalizationAllowed()  && (settings.getPersonalizationMode() == PersonalizationMode.RFC);
		}
		if ((functionCode.equals("_DISPLAYTYPE"))) {
			key = "Displaytype";
			// Unlike the other branches, active is not reset here, so it stays true unless there
			// is a hierarchy and in-place display is not allowed.
			if ((api.hasHierarchy()) && (!settings.getInplaceAllowed())) {
				active = false;
			}
		}

		String text;
		String tooltip;

		// placeholder texts for function codes without a text key
		if (key == null) {
			text = "<>";
			tooltip = "<>";
		} else {
			// The tooltip key is the text key plus "Tooltip"; for example, "Append" looks up
			// "AppendTooltip".
			final IWDTextAccessor textAccessor = api.wdGetAPI().getTextAccessor();
			text = textAccessor.getText(key);
			tooltip = textAccessor.getText(key + "Tooltip");
		}

		// hide inactive functions
		WDVisibility visible = func.getVisible();
		// An inactive function is forced to NONE, overriding its configured visibility; an active
		// one keeps the visibility from the function.
		if (!active) {
			visible = WDVisibility.NONE;
		}

		Object o = null;

		// Every entry except settings uses the FunctionClick action; settings uses the
		// non-validating variant resolved below.
		final IWDAction action = resolveAction(rendererData, "FunctionClick");
		final WDHotkey hotkey = func.getHotkey();
		final boolean activateAccessKey = func.getActivateAccessKey();

		if (functionCode.equals("_SETTINGS")) {
			final IWDAction nonValidatingAction = resolveAction(rendererData,
					"FunctionClick_NV");
			// check if settings should be displayed in dialog
			if (settings.getPopupDialogSettings()) {
				// In popup-dialog mode settings is a plain image button with empty text, and the
				// image is set only when the renderer returned a button.
				final IWDToolBarButton button = ALVStandardToolbarRenderer.renderStandardToolBarButton(settings, view,
						"", tooltip, functionCode, visible, enabled, activateAccessKey,
						hotkey, nonValidatingAction);
				if (button != null) {
					button.setImageSource("settings.gif");
				}
				o = button;
			} else {
				final IWDAttributeInfo attr = viewContextNode.getNodeInfo()
						.getAttribute("ToggleSettings");
				// The toggle attribute is set from the dialog visibility before the toggle is
				// built, so its pressed state matches whether the settings dialog is shown.
				viewContextNode.getCurrentElement().setAttributeValue(attr.getName(), isSettingsOn);
				o = ALVStandardToolbarRenderer.renderStandardToolBarToggleButton(settings, view,
						"settings.gif", "settings.gif", "", tooltip, functionCode, visible,
						enabled, activateAccessKey, nonValidatingAction, attr);
			}
		} else if (functionCode.equals("_BROADCASTING")) {
			// Only the choice button is kept in o; the email and portal entries are attached under
			// "_BROADCASTING" and leave o null.
			o = ALVStandardToolbarRenderer.renderStandardToolBarButtonChoice(settings, view, text, tooltip, functionCode, visible,
					enabled, activateAccessKey);
		} else if (functionCode.equals("_BROADCASTING_EMAIL")) {
			ALVStandardToolbarRenderer.renderStandardToolBarMenuActionItem(settings, view, text, functionCode, visible, enabled,
					"_BROADCASTING", null, action);
		} else if (functionCode.equals("_BROADCASTING_PORTAL")) {
			ALVStandardToolbarRenderer.renderStandardToolBarMenuActionItem(settings, view, text, functionCode, visible, enabled,
					"_BROADCASTING", null, action);
		} else if (functionCode.equals("_TOOLBARPOPIN")) {
			final IWDAttributeInfo attr = viewContextNode.getNodeInfo()
					.getAttribute("TogglePopin");
			o = ALVStandardToolbarRenderer.renderStandardToolBarToggleButton(settings, view, "detail.gif",
					"detail.gif", "", tooltip, functionCode, visible, enabled,
					activateAccessKey, action, attr);
		} else if (functionCode.equals("_EXPORT")) {
			o = ALVStandardToolbarRenderer.renderStandardToolBarButtonChoice(settings, view, text, tooltip, functionCode, visible,
					enabled, activateAccessKey);
		} else if (functionCode.equals("_EXCEL")) {
			// Among the export entries, only Excel passes the function's hotkey; the other export
			// entries pass null.
			ALVStandardToolbarRenderer.renderStandardToolBarMenuActionItem(settings, view, text, functionCode, visible,
					enabled, "_EXPORT", hotkey, action);
		} else if (functionCode.equals("_ODS")) {
			ALVStandardToolbarRenderer.renderStandardToolBarMenuActionItem(settings, view, text, functionCode, visible,
					enabled, "_EXPORT", null, action);
		} else if (functionCode.equals("_XML")) {
			ALVStandardToolbarRenderer.renderStandardToolBarMenuActionItem(settings, view, text, functionCode, visible,
					enabled, "_EXPORT", null, action);
		} else if (functionCode.equals("_2003")) {
			ALVStandardToolbarRenderer.renderStandardToolBarMenuActionItem(settings, view, text, functionCode, visible,
					enabled, "_EXPORT", null, action);
		} else if (functionCode.equals("_SO")) {
			ALVStandardToolbarRenderer.renderStandardToolBarMenuActionItem(settings, view, text, functionCode, visible, enabled,
					"_EXPORT", null, action);
		} else if (functionCode.equals("_BEXANALYZER")) {
			ALVStandardToolbarRenderer.renderStandardToolBarMenuActionItem(settings, view, text, functionCode, visible, enabled,
					"_EXPORT", null, action);
		} else if (functionCode.equals("_FILTER")) {
			final IWDAttributeInfo attr = viewContextNode.getNodeInfo()
					.getAttribute("ToggleFilter");
			if (renderToolBar) {
				// ToggleFilter is synced with the filter state only when the toolbar is rendered;
				// otherwise it keeps its previous value.
				viewContextNode.getCurrentElement().setAttributeValue("ToggleFilter",
						isFilterOn);
			}
			o = ALVStandardToolbarRenderer.renderStandardToolBarToggleButton(settings, view, "filter.gif",
					"filter.gif", "", tooltip, functionCode, visible, enabled,
					activateAccessKey, action, attr);
		} else if (functionCode.equals("_PRINT")) {
			o = ALVStandardToolbarRenderer.renderStandardToolBarButton(settings, view, text, tooltip, functionCode, visible, enabled,
					activateAccessKey, hotkey, action);
		} else if (functionCode.equals("_VIEW")) {
			o = ALVStandardToolbarRenderer.renderViewToolBarDropDown(api, viewContextNode, settings, view, text, tooltip,
					functionCode, visible, enabled, activateAccessKey, action);
			// A null dropdown ends rendering here, so nothing is added to the toolbar for this
			// function.
			if (o == null) {
				return;
			}
		} else if ((functionCode.equals("_DISPLAYTYPE"))) {
			boolean truncated = false;
			if (api != null) {
				truncated = api.getIsTruncated();
			}
			// The display-type dropdown is built only for the WD_ALV component type; for any other
			// type o stays null and the method returns below.
			if (api.getComponentType() == ComponentType.WD_ALV) {
				o = ALVStandardToolbarRenderer.renderDisplayToolBarDropDown(api, viewContextNode, settings, view, text,
						tooltip, functionCode, visible, enabled, action, truncated,
						activateAccessKey);
			}
			if (o == null) {
				return;
			}
		} else if (functionCode.equals("_GROUPINGTABLE") && renderToolBar) {
			final IColumnMetaData colMetaData = rendererData.getColumnMetaData();
			final IPersonalizationMergeRuleRepository mergeRuleRep = rendererData.getPersonalizationMergeRuleRepository();
			final boolean tablePagingALV = isTablePagingEnabled(rendererData);
			final IAlvMapping mapping = rendererData.getViewAccessor().getInternalApi().getALVMapping();

			// The dropdown is built only when the entry is visible; otherwise o stays null.
			if (WDVisibility.VISIBLE == visible) {
				o = ALVStandardToolbarRenderer
						.renderGroupingTableToolBarDropDown(api, viewContextNode, settings, view, text,
								tooltip, functionCode, visible, enabled, action,
								colMetaData, mapping, mergeRuleRep, tablePagingALV, activateAccessKey);
			}
		} else {
			// default behavior
			o = ALVStandardToolbarRenderer.renderStandardToolBarButton(settings, view, text, tooltip, functionCode, visible, enabled,
					activateAccessKey, hotkey, action);
		}

		// o is null here for the menu entries and for an invisible grouping entry, so the cast
		// passes null on to addToToolBar.
		addToToolBar(toolBar, (IWDToolBarItem) o, func);
	}

	private boolean isFilterOn(final IWDNode viewContextNode) {
		// A missing FilterOn value counts as false, so a context without a filter state renders
		// the filter as off.
		final Boolean filterOn = (Boolean) viewContextNode.getCurrentElement().getAttributeValue(
				"FilterOn");
		return (filterOn != null) ? filterOn.booleanValue() : false;
	}

	private boolean isSettingsOn(final IWDNode viewContextNode) {
		final WDVisibility settingsVis = (WDVisibility) viewContextNode.getCurrentElement().getAttributeValue(
				"DialogVisible");
		// Null, or any visibility other than VISIBLE, counts as settings closed.
		return (WDVisibility.VISIBLE == settingsVis);
	}
	
	private boolean isTablePagingEnabled(ToolBarRendererData rendererData) {

		IAlvViewAccessor viewAcc = rendererData.getViewAccessor();
		IAlvApiInternal internalApi = viewAcc.getInternalApi();
		ComponentType type = internalApi.getComponentType();

		// Table paging is reported only for the WD_ESI_ALV component type; the result is passed to
		// the grouping dropdown.
		return ComponentType.WD_ESI_ALV == type;

	}
}
