/*
 * Manages the toolbar configuration of an ALV list. It hands out wrapper objects for
 * application-defined and standard functions held in ALVSettings, creates new application
 * functions by control type, removes them, and merges everything into one sorted list for display.
 * Wrappers are cached per name and per standard enum value, so repeated lookups return the same
 * object. Each lookup first checks that the function still exists in the settings and only then
 * consults the cache. Calls that alter the toolbar end with controller.refreshList so the list
 * redraws.
 */
package com.sap.ip.bi.alv.configuration.toolbar.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.FunctionUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ApplicationFunction;
import com.sap.ip.bi.alv.common.model.FunctionButton;
import com.sap.ip.bi.alv.common.model.FunctionButtonChoice;
import com.sap.ip.bi.alv.common.model.FunctionDropDownByKey;
import com.sap.ip.bi.alv.common.model.FunctionEditor;
import com.sap.ip.bi.alv.common.model.FunctionInput;
import com.sap.ip.bi.alv.common.model.FunctionLinkToAction;
import com.sap.ip.bi.alv.common.model.FunctionSeparator;
import com.sap.ip.bi.alv.common.model.FunctionToggleButton;
import com.sap.ip.bi.alv.common.model.StandardFunction;
import com.sap.ip.bi.alv.configuration.impl.AlvConfigurationException;
import com.sap.ip.bi.alv.configuration.impl.ConfigurationUtils;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvApplicationToolbarItem;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvStandardToolbarItem;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbar;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarButton;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarButtonChoice;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarDropDownByKey;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarInput;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarItem;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarLink;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarSeparator;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarToggleButton;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

public class AlvToolbar implements IAlvToolbar {
	
	protected ALVSettings alvSettings = null;
	protected IWDNode dataNode = null;
	protected IWDNode functionElementsNode = null;
	protected ALVController controller = null;
	/**
	 * Cache of application item wrappers keyed by function name. Only functions fetched through
	 * getToolbarItem or added through addToolbarItem appear here, and therefore in
	 * getToolbarItems.
	 */
	protected HashMap <String, IAlvApplicationToolbarItem> applItemList = new HashMap<String, IAlvApplicationToolbarItem>();
	/**
	 * Cache of standard item wrappers keyed by enum value, filled by updateStandardToolbar on
	 * every getToolbarItems call.
	 */
	protected HashMap <IAlvToolbar.StandardToolbarItem, IAlvStandardToolbarItem> stdItemList = new HashMap<IAlvToolbar.StandardToolbarItem, IAlvStandardToolbarItem>();
	
	public AlvToolbar(ALVSettings alvSettings, ALVController controller, IWDNode dataNode, IWDNode functionElementsNode) {
		this.alvSettings = alvSettings;
		this.dataNode = dataNode;
		this.functionElementsNode = functionElementsNode;	
		this.controller = controller;
	}
	
	/**
	 * Returns null when the settings hold no application function with this name, even if a
	 * wrapper was cached earlier, because the settings lookup comes before the cache lookup. A
	 * null from createApplicationFunction is not cached, so the next call tries again.
	 */
	public IAlvApplicationToolbarItem getToolbarItem(String itemName) {
		
		ApplicationFunction applFunc = FunctionUtils.getApplicationFunction(alvSettings, itemName);
		if(applFunc != null) {
			if (applItemList.containsKey(itemName)) {
				return applItemList.get(itemName);
			} else {
				IAlvApplicationToolbarItem item = createApplicationFunction(applFunc);
				if (item != null) {
					applItemList.put(itemName, item);
					return item;
				} else {
					return null;
				}
			}	
		}
		return null;
	}

	/**
	 * Maps the enum value to its function code, for example Grouping becomes "_GROUPINGTABLE". It
	 * then applies the same settings-first, cache-second order as the name-based lookup. A null
	 * result means the settings have no such standard function.
	 */
	public IAlvStandardToolbarItem getToolbarItem(IAlvToolbar.StandardToolbarItem std) {
		
		String functionCode = null;
		
		if (std.equals(IAlvToolbar.StandardToolbarItem.Excel)) {
			functionCode = "_EXCEL";
		} else if (std.equals(IAlvToolbar.StandardToolbarItem.Filter)) {
			functionCode = "_FILTER";
		} else if (std.equals(IAlvToolbar.StandardToolbarItem.Grouping)) {
			functionCode = "_GROUPINGTABLE";
		} else if (std.equals(IAlvToolbar.StandardToolbarItem.Print)) {
			functionCode = "_PRINT";
		} else if (std.equals(IAlvToolbar.StandardToolbarItem.Settings)) {
			functionCode = "_SETTINGS";
		}
		StandardFunction stdFunc = FunctionUtils.getStandardFunction(alvSettings, functionCode);
		if(stdFunc != null) {
			if (stdItemList.containsKey(std)) {
				return stdItemList.get(std);
			} else {
				IAlvStandardToolbarItem item = createStandardFunction(stdFunc);
				if (item != null) {
					stdItemList.put(std, item);
					return item;
				} else {
					return null;
				}
			}	
		}
		return null;
	}
	
	/**
	 * Builds a new list on each call, so callers can reorder it without touching the caches.
	 */
	public Collection<IAlvToolbarItem> getToolbarItems() {
		// Makes sure each standard function present in the settings has a cached wrapper before
		// the two caches are merged.
		updateStandardToolbar();
		ArrayList<IAlvToolbarItem> items = new ArrayList<IAlvToolbarItem>();
		Iterator<IAlvApplicationToolbarItem> iterAppl = applItemList.values().iterator();
		while (iterAppl.hasNext()) {
			items.add(iterAppl.next());
		}
		Iterator<IAlvStandardToolbarItem> iterStd = stdItemList.values().iterator();
		while (iterStd.hasNext()) {
			items.add(iterStd.next());
		}
		// Collections.sort is stable, so items with equal side and position keep their merge
		// order. Application items, in HashMap iteration order, come before standard items.
		Collections.sort(items, new ToolbarComparator());
		return items;
	}
	
	/**
	 * Sorts right-aligned items ahead of left-aligned ones and, within one side, by ascending
	 * position. For example, A (left, 2), B (right, 5) and C (left, 1) sort to B, C, A.
	 */
	private class ToolbarComparator implements Comparator<IAlvToolbarItem> {
		   
	  public int compare(IAlvToolbarItem item1, IAlvToolbarItem item2) {
		 // right -> left later
		  
		  if (item1.getRight() == false && item2.getRight() == true) {
			  return 1;
		  } else if (item1.getRight() == true && item2.getRight() == false) {
			  return -1;
		  } else {
			  if (item1.getPosition() > item2.getPosition()) {
				  return 1;
			  } else if (item1.getPosition() < item2.getPosition()) {
				  return -1;
			  } else {
				  return 0;
			  }
		  }
	  }
	}

	/**
	 * Creates a new application function for the given control type, looks it up again in the
	 * settings and wraps it in the matching item class. The class is compared by identity, so only
	 * the exact interface classes listed are accepted. Any other class, including an
	 * implementation class, throws AlvConfigurationException before anything is cached.
	 */
	public IAlvToolbarItem addToolbarItem(String itemName, Class controlClass) {
		
		// in case we already added this function, overwrite the setting
		if (applItemList.containsKey(itemName != null)) {
			applItemList.remove(itemName);
		}
		
		ApplicationFunction applFunc = null;
		AlvApplicationToolbarItem alvItem = null;
	 	if (controlClass == IAlvToolbarInput.class) {
	 		FunctionInput input = FunctionUtils.createFunctionInput(alvSettings, itemName);
	 		applFunc = FunctionUtils.getApplicationFunction(alvSettings, itemName);
	 		alvItem = new AlvToolbarInput(alvSettings, input, applFunc, dataNode, functionElementsNode, controller);
	 	} else if (controlClass == IAlvToolbarButton.class) {
	 		FunctionButton button = FunctionUtils.createFunctionButton(alvSettings, itemName, itemName);
	 		applFunc = FunctionUtils.getApplicationFunction(alvSettings, itemName);
	 		alvItem = new AlvToolbarButton(alvSettings, button, applFunc, dataNode, functionElementsNode, controller);
	 	} else if (controlClass == IAlvToolbarLink.class) {
	 		FunctionLinkToAction link = FunctionUtils.createFunctionLinkToAction(alvSettings, itemName);
	 		applFunc = FunctionUtils.getApplicationFunction(alvSettings, itemName);
	 		alvItem = new AlvToolbarLink(alvSettings, link, applFunc, dataNode, functionElementsNode, controller);
	 	} else if (controlClass == IAlvToolbarDropDownByKey.class) {
	 		FunctionDropDownByKey dd = FunctionUtils.createFunctionDropDownByKey(alvSettings, itemName);
	 		applFunc = FunctionUtils.getApplicationFunction(alvSettings, itemName);
	 		alvItem = new AlvToolbarDropDownByKey(alvSettings, dd, applFunc, dataNode, functionElementsNode, controller);
	 	} else if (controlClass == IAlvToolbarToggleButton.class) {
	 		FunctionToggleButton toggle = FunctionUtils.createFunctionToggleButton(alvSettings, itemName);
	 		applFunc = FunctionUtils.getApplicationFunction(alvSettings, itemName);
	 		alvItem = new AlvToolbarToggleButton(alvSettings, toggle, applFunc, dataNode, functionElementsNode, controller);
	 	} else if (controlClass == IAlvToolbarButtonChoice.class) {
	 		FunctionButtonChoice choice = FunctionUtils.createFunctionButtonChoice(alvSettings, itemName, itemName);
	 		applFunc = FunctionUtils.getApplicationFunction(alvSettings, itemName);
	 		alvItem = new AlvToolbarButtonChoice(alvSettings, choice, applFunc, dataNode, functionElementsNode, controller);
	 	} else if (controlClass == IAlvToolbarSeparator.class) {
	 		FunctionSeparator separator = FunctionUtils.createFunctionSeparator(alvSettings, itemName);
	 		applFunc = FunctionUtils.getApplicationFunction(alvSettings, itemName);
	 		alvItem = new AlvToolbarSeparator(alvSettings, separator, applFunc, dataNode, functionElementsNode, controller);
	 	} else {
	 		throw new AlvConfigurationException("Cannot create column of type " + controlClass);
	 	}
		
		// put replaces any wrapper already cached under this name, so later lookups return the new
		// item.
		applItemList.put(itemName, alvItem);
		controller.refreshList();
		return alvItem;
	}
	
	/**
	 * Wraps an existing application function with its own editor.
	 * ConfigurationUtils.createToolbarItem chooses the concrete item class and may return null,
	 * which getToolbarItem passes on.
	 */
	private IAlvApplicationToolbarItem createApplicationFunction(ApplicationFunction applFunc) {
		FunctionEditor editor = applFunc.getFunctionEditor();
		AlvApplicationToolbarItem alvItem =
			ConfigurationUtils.createToolbarItem(alvSettings, editor, applFunc, dataNode, functionElementsNode, controller);
		return alvItem;
	}
	
	private IAlvStandardToolbarItem createStandardFunction(StandardFunction stdFunc) {
		AlvStandardToolbarItem alvItem = new AlvStandardToolbarItem(alvSettings, stdFunc, controller);
		return alvItem;
	}
	
	/**
	 * Deletes the function from the settings and drops its cached wrapper, so lookups by this name
	 * return null until it is added again.
	 */
	public void removeToolbarItem(String itemName) {
		FunctionUtils.removeApplicationFunction(alvSettings, itemName);
		controller.refreshList();
		applItemList.remove(itemName);
	}

	/**
	 * Toolbar-wide visibility is kept in ALVSettings, not in any single item.
	 */
	public void setVisible(WDVisibility visible) {
		alvSettings.setToolbarVisible(visible);       
		controller.refreshList();
	}

	public WDVisibility getVisible() {
		return alvSettings.getToolbarVisible();
	}
	
	/**
	 * Called only to fill stdItemList; the returned wrappers are discarded here.
	 */
	private void updateStandardToolbar() {
		getToolbarItem(IAlvToolbar.StandardToolbarItem.Excel);
		getToolbarItem(IAlvToolbar.StandardToolbarItem.Filter);
		getToolbarItem(IAlvToolbar.StandardToolbarItem.Grouping);
		getToolbarItem(IAlvToolbar.StandardToolbarItem.Print);
		getToolbarItem(IAlvToolbar.StandardToolbarItem.Settings);
	}
}
