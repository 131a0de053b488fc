package com.sap.ip.bi.alv.common;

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
import com.sap.ip.bi.alv.common.model.IFunction;
import com.sap.ip.bi.alv.common.model.MenuActionItem;
import com.sap.ip.bi.alv.common.model.StandardFunction;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarSeparator;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDToggleButtonDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDToolBarButtonDesign;
import com.sap.tc.webdynpro.progmodel.api.WDHotkey;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Utility class for the various types of functions that are used in ALV.
 * <p>
 * For the usage of application functions this class offers various methods for
 * convenient creation, retrieval and modification of these items. All
 * implemented methods demand a valid ALVSettings object, which is the entry
 * point of the function tree. Additionally all method for the modification of
 * functions demand a valid functionCode in order to identify the relevant item
 * within the list of functions.
 * </p>
 */
public final class FunctionUtils
{

	/**
	 * These 19 codes, together with the 3 in DEFAULT_FUNCTION_LIST_RIGHT, are the only codes
	 * getStandardFunction can return; any other code yields null. Their total of 22 is
	 * getStandardFunctionCount(), which every creator adds to new application function positions.
	 * Changing the number of codes here shifts the positions of application functions created
	 * afterwards.
	 */
	static final String[] DEFAULT_FUNCTION_LIST =
		{ "_VIEW", "_DISPLAYTYPE", "_GROUPINGTABLE", "_BROADCASTING", "_BROADCASTING_EMAIL", "_BROADCASTING_PORTAL",
				"_EXPORT", "_EXCEL", "_XML", "_2003", "_ODS", "_SO", "_BEXANALYZER", "_PRINT", "_CHECK", "_UNDO",
				"_INSERT", "_APPEND", "_DELETE" };

	/**
	 * This list is searched only after DEFAULT_FUNCTION_LIST misses, and its length also counts
	 * towards getStandardFunctionCount().
	 */
	static final String[] DEFAULT_FUNCTION_LIST_RIGHT = { "_FILTER", "_SETTINGS", "_TOOLBARPOPIN" };

	/**
	 * This prefix is used only to build the fallback function code for separators created without
	 * a code.
	 */
	private static final String APPLICATION_FUNCTION_PREFIX = "ApplicationFunction";
	/**
	 * These prefixes go in front of the function code to form editor and item IDs, so different
	 * editor kinds never share an ID for the same code.
	 */
	private static final String FUNCTION_BUTTON_CHOICE_PREFIX = "Choice";
	private static final String FUNCTION_BUTTON_PREFIX = "Button";
	private static final String FUNCTION_DROPDOWN_BY_KEY_PREFIX = "Dropdown";
	private static final String FUNCTION_INPUT_PREFIX = "Input";
	private static final String FUNCTION_LINK_TO_ACTION_PREFIX = "LinkToAction";
	private static final String FUNCTION_TOGGLE_BUTTON_PREFIX = "Toggle";
	private static final String FUNCTION_TOOLBAR_SEPARATOR_PREFIX = "Separator";
	private static final String MENU_ACTION_ITEM_PREFIX = "Item";

	/**
	 * This method is kept for backward-compatibility and does nothing. It is
	 * not necessary to call the method before
	 * {@link FunctionUtils#getStandardFunction(ALVSettings, String)}.
	 *
	 * @param settings
	 *            the ALVSettings object
	 * @deprecated Not needed; standard functions are created on demand by
	 *             {@link #getStandardFunction(ALVSettings, String)}
	 */
	@Deprecated
	public static final void createAllStandardFunctions(final ALVSettings settings)
	{
	};

	/**
	 * Creates a new FunctionButton and initializes it with default values.
	 * 
	 * Additionally a new ApplicationFunction is created and linked to the given
	 * FunctionButton.
	 *
	 * The position of the ApplicationFunction is the count of the application
	 * functions plus the count of the standard functions.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @param buttonText
	 *            the button text
	 * @return instance of FunctionButton
	 */
	public final static FunctionButton createFunctionButton(final ALVSettings settings, final String functionCode, final String buttonText)
	{
		// The defaults are validating true and no hotkey.
		return createFunctionButton(settings, functionCode, buttonText, true, null);
	}

	/**
	 * This method creates a new FunctionButton and initializes it with default
	 * values.
	 * 
	 * Additionally a new ApplicationFunction is created and linked to the given
	 * FunctionButton.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @param buttonText
	 *            the button text
	 * @param validating
	 *            property for the button
	 * @return instance of FunctionButton
	 */
	public final static FunctionButton createFunctionButton(final ALVSettings settings, final String functionCode, final String buttonText, final boolean validating)
	{
		// No hotkey is set.
		return createFunctionButton(settings, functionCode, buttonText, validating, null);
	}

	/**
	 * This method creates a new FunctionButton and initializes it with default
	 * values.
	 * 
	 * Additionally a new ApplicationFunction is created and linked to the given
	 * FunctionButton.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @param buttonText
	 *            the button text
	 * @param validating
	 *            property of button
	 * @param hotkey
	 *            property of button
	 * @return instance of FunctionButton
	 */
	public final static FunctionButton createFunctionButton(final ALVSettings settings, final String functionCode, final String buttonText,
			final boolean validating, final WDHotkey hotkey)
	{
		final ApplicationFunction appFunction = settings.createInApplicationFunctions(functionCode);
		appFunction.setFunctionCode(functionCode);
		final int count = getStandardFunctionCount();
		// The position is the current application function count plus getStandardFunctionCount(),
		// which is 22. The count is read after createInApplicationFunctions, so if three
		// application functions are present at that point the new one gets 25. All creators in
		// this class use this same rule, so their positions are never below 22.
		appFunction.setPosition((settings.countOfApplicationFunctions()) + count);
		appFunction.setIsRight(false);
		// The editor ID is the prefix plus the function code, for example "Button" + "SAVE" gives
		// "ButtonSAVE". The cast relies on createFunctionEditor returning an instance of the class
		// passed in.
		final FunctionButton button = (FunctionButton) appFunction.createFunctionEditor(FUNCTION_BUTTON_PREFIX + functionCode, FunctionButton.class);
		button.setText(buttonText);
		button.setEnabled(true);
		button.setCollapsible(false);
		button.setDesign(WDToolBarButtonDesign.STANDARD);
		button.setTextDirection(WDTextDirection.INHERIT);
		button.setVisible(WDVisibility.VISIBLE);
		button.setValidating(validating);
		// A null hotkey leaves the editor's hotkey untouched rather than clearing it.
		if (hotkey != null)
		{
			button.setHotkey(hotkey);
		}
		return button;
	}

	/**
	 * This method creates a new FunctionButtonChoice and initializes it with
	 * default values.
	 * 
	 * Additionally a new ApplicationFunction is created and linked to the given
	 * FunctionButtonChoice.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @param buttonText
	 *            the button text
	 * @return instance of FunctionButtonChoice
	 */
	public final static FunctionButtonChoice createFunctionButtonChoice(final ALVSettings settings, final String functionCode, final String buttonText)
	{
		// The default is validating true.
		return createFunctionButtonChoice(settings, functionCode, buttonText, true);
	}

	/**
	 * This method creates a new FunctionButtonChoice and initializes it with
	 * default values.
	 * 
	 * Additionally a new ApplicationFunction is created and linked to the given
	 * FunctionButtonChoice.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code
	 * @param buttonText
	 *            the button text
	 * @param validating
	 *            property of button
	 * @return instance of FunctionButtonChoice
	 */
	public final static FunctionButtonChoice createFunctionButtonChoice(final ALVSettings settings, final String functionCode, final String buttonText,
			final boolean validating)
	{
		final ApplicationFunction appFunction = settings.createInApplicationFunctions(functionCode);
		appFunction.setFunctionCode(functionCode);
		final int count = getStandardFunctionCount();
		// The position follows the same rule as in createFunctionButton: the count plus 22.
		appFunction.setPosition((settings.countOfApplicationFunctions()) + count);
		appFunction.setIsRight(false);
		final FunctionButtonChoice button = (FunctionButtonChoice) appFunction.createFunctionEditor(FUNCTION_BUTTON_CHOICE_PREFIX + functionCode,
				FunctionButtonChoice.class);
		button.setText(buttonText);
		button.setEnabled(true);
		button.setCollapsible(false);
		button.setVisible(WDVisibility.VISIBLE);
		button.setValidating(validating);
		return button;
	}

	/**
	 * This method creates a new FunctionDropDownByKey and initializes it with
	 * default values.
	 * 
	 * Additionally a new ApplicationFunction is created and linked to the given
	 * FunctionDropDownByKey.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @return instance of FunctionDropDownByKey
	 */
	public final static FunctionDropDownByKey createFunctionDropDownByKey(final ALVSettings settings, final String functionCode)
	{
		// The default is validating true.
		return createFunctionDropDownByKey(settings, functionCode, true);
	}

	/**
	 * This method creates a new FunctionDropDownByKey and initializes it with
	 * default values.
	 * 
	 * Additionally a new ApplicationFunction is created and linked to the given
	 * FunctionDropDownByKey.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @param validating
	 *            property of the dropdown
	 * @return instance of FunctionDropDownByKey
	 */
	public final static FunctionDropDownByKey createFunctionDropDownByKey(final ALVSettings settings, final String functionCode, final boolean validating)
	{
		final ApplicationFunction appFunction = settings.createInApplicationFunctions(functionCode);
		appFunction.setFunctionCode(functionCode);
		final int count = getStandardFunctionCount();
		// The position follows the same rule as in createFunctionButton: the count plus 22.
		appFunction.setPosition((settings.countOfApplicationFunctions()) + count);
		appFunction.setIsRight(false);
		final FunctionDropDownByKey dropdown = (FunctionDropDownByKey) appFunction.createFunctionEditor(FUNCTION_DROPDOWN_BY_KEY_PREFIX + functionCode,
				FunctionDropDownByKey.class);
		dropdown.setEnabled(true);
		dropdown.setReadonly(false);
		dropdown.setCollapsible(false);
		dropdown.setState(WDState.NORMAL);
		dropdown.setTextDirection(WDTextDirection.INHERIT);
		dropdown.setVisible(WDVisibility.VISIBLE);
		dropdown.setValidating(validating);
		return dropdown;
	}

	/**
	 * This method creates a new FunctionInput and initializes it with default values.
	 * Additionally a new ApplicationFunction is created and linked to the given FunctionInput.
	 * <p>
	 * The functionCode parameter must be non-null and unique.
	 *
	 * @param settings
	 *            a valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @return instance of FunctionInput
	 */
	public final static FunctionInput createFunctionInput(final ALVSettings settings, final String functionCode)
	{
		// The default is validating true.
		return createFunctionInput(settings, functionCode, true);
	}

	/**
	 * This method creates a new FunctionInput and initializes it with default values.
	 * Additionally a new ApplicationFunction is created and linked to the given FunctionInput.
	 * <p>
	 * The functionCode parameter must be non-null and unique.
	 *
	 * @param settings
	 *            a valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @param validating
	 *            property of the input field
	 * @return instance of FunctionInput
	 */
	public final static FunctionInput createFunctionInput(final ALVSettings settings, final String functionCode, final boolean validating)
	{
		final ApplicationFunction appFunction = settings.createInApplicationFunctions(functionCode);
		appFunction.setFunctionCode(functionCode);
		final int standardFunctionCount = getStandardFunctionCount();
		// The position follows the same rule as in createFunctionButton: 22 plus the count.
		appFunction.setPosition(standardFunctionCount + settings.countOfApplicationFunctions());
		appFunction.setIsRight(false);
		final FunctionInput input = (FunctionInput) appFunction.createFunctionEditor(FUNCTION_INPUT_PREFIX + functionCode, FunctionInput.class);
		input.setEnabled(true);
		input.setReadonly(false);
		input.setCollapsible(false);
		input.setVisible(WDVisibility.VISIBLE);
		input.setAlignment(WDInputFieldAlignment.AUTO);
		input.setState(WDState.NORMAL);
		input.setTextDirection(WDTextDirection.INHERIT);
		input.setValidating(validating);
		return input;
	}

	/**
	 * This method creates a new FunctionLinkToAction with an empty text and
	 * initializes it with default values.
	 * 
	 * Additionally a new ApplicationFunction is created and linked to the given
	 * FunctionLinkToAction.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @return instance of FunctionLinkToAction
	 */
	public final static FunctionLinkToAction createFunctionLinkToAction(final ALVSettings settings, final String functionCode)
	{
		// The defaults are empty text, validating true and no hotkey.
		return createFunctionLinkToAction(settings, functionCode, "", true, null);
	}

	/**
	 * This method creates a new FunctionLinkToAction with an empty text and
	 * initializes it with default values.
	 * 
	 * Additionally a new ApplicationFunction is created and linked to the given
	 * FunctionLinkToAction.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code
	 * @param validating
	 *            property for the link
	 * @return instance of FunctionLinkToAction
	 */
	public final static FunctionLinkToAction createFunctionLinkToAction(final ALVSettings settings, final String functionCode, final boolean validating)
	{
		// The text is empty and no hotkey is set.
		return createFunctionLinkToAction(settings, functionCode, "", validating, null);
	}

	/**
	 * This method creates a new FunctionLinkToAction and initializes it with
	 * default values.
	 * 
	 * Additionally a new ApplicationFunction is created and linked to the given
	 * FunctionLinkToAction.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @param linkText
	 *            the text for the link
	 * @param validating
	 *            property for the link
	 * @param hotkey
	 *            property for the link
	 * @return instance of FunctionLinkToAction
	 */
	public final static FunctionLinkToAction createFunctionLinkToAction(final ALVSettings settings, final String functionCode, final String linkText,
			final boolean validating, final WDHotkey hotkey)
	{
		final ApplicationFunction appFunction = settings.createInApplicationFunctions(functionCode);
		appFunction.setFunctionCode(functionCode);
		final int count = getStandardFunctionCount();
		// The position follows the same rule as in createFunctionButton: the count plus 22.
		appFunction.setPosition((settings.countOfApplicationFunctions()) + count);
		appFunction.setIsRight(false);
		final FunctionLinkToAction link = (FunctionLinkToAction) appFunction.createFunctionEditor(FUNCTION_LINK_TO_ACTION_PREFIX + functionCode,
				FunctionLinkToAction.class);
		link.setText(linkText);
		link.setEnabled(true);
		link.setCollapsible(false);
		link.setWrapping(false);
		link.setTextDirection(WDTextDirection.INHERIT);
		link.setVisible(WDVisibility.VISIBLE);
		link.setValidating(validating);
		if (hotkey != null)
		{
			// A null hotkey leaves the link's hotkey untouched rather than clearing it.
			link.setHotkey(hotkey);
		}
		return link;
	}

	/**
	 * This method creates a new FunctionSeparator and initializes it with
	 * default values.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            if Null or Empty then a generic function code is chosen
	 * @return instance of FunctionSeparator
	 * @throws IllegalArgumentException
	 *             if settings is null
	 */
	public final static FunctionSeparator createFunctionSeparator(final ALVSettings settings, final String functionCode)
	{
		// Only this creator checks settings. The other creators fail with a NullPointerException
		// on their first settings call instead.
		if (settings == null)
		{
			throw new IllegalArgumentException("To create a FunctionSeparator object, a valid, non null ALVSettings object has to be specified");
		}

		// The count is read before the code is chosen because the fallback code is built from it.
		final int count = getStandardFunctionCount();
		String internalFuncCode = functionCode;
		if (StringUtils.isEmpty(internalFuncCode))
		{
			// count is the fixed standard count, not a running number. Every separator created
			// without a code therefore gets the function code "ApplicationFunction22" and the
			// editor ID "SeparatorApplicationFunction22".
			internalFuncCode = APPLICATION_FUNCTION_PREFIX + count;
		}
		final ApplicationFunction appFunc = settings.createInApplicationFunctions(internalFuncCode);
		// When no code was given, the generated fallback code is the one stored on the function
		// and used in the editor ID.
		appFunc.setFunctionCode(internalFuncCode);
		// The position follows the same rule as in createFunctionButton: the count plus 22.
		appFunc.setPosition((settings.countOfApplicationFunctions()) + count);
		appFunc.setIsRight(false);
		final FunctionSeparator separator = (FunctionSeparator) appFunc.createFunctionEditor(FUNCTION_TOOLBAR_SEPARATOR_PREFIX + internalFuncCode,
				FunctionSeparator.class);
		separator.setCollapsible(false);
		separator.setVisible(IWDToolBarSeparator.DEFAULT_VISIBLE);
		separator.setSize(IWDToolBarSeparator.DEFAULT_SIZE);
		return separator;
	}

	/**
	 * This method creates a new FunctionToggleButton and initializes it with
	 * default values.
	 * 
	 * Additionally a new ApplicationFunction is created and linked to the given
	 * FunctionToggleButton.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @return instance of FunctionToggleButton
	 */
	public final static FunctionToggleButton createFunctionToggleButton(final ALVSettings settings, final String functionCode)
	{
		// This uses the overload that takes a validating flag, passing true.
		return createFunctionToggleButton(settings, functionCode, true);
	}

	/**
	 * This method creates a new FunctionToggleButton and initializes it with
	 * default values.
	 * 
	 * Additionally a new ApplicationFunction is created and linked to the given
	 * FunctionToggleButton.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @param validating
	 *            property for the button
	 * @return instance of FunctionToggleButton
	 */
	public final static FunctionToggleButton createFunctionToggleButton(final ALVSettings settings, final String functionCode, final boolean validating)
	{
		final ApplicationFunction appFunction = settings.createInApplicationFunctions(functionCode);
		appFunction.setFunctionCode(functionCode);
		final int count = getStandardFunctionCount();
		// The position follows the same rule as in createFunctionButton: the count plus 22.
		appFunction.setPosition((settings.countOfApplicationFunctions()) + count);
		appFunction.setIsRight(false);
		final FunctionToggleButton toggle = (FunctionToggleButton) appFunction.createFunctionEditor(FUNCTION_TOGGLE_BUTTON_PREFIX + functionCode,
				FunctionToggleButton.class);
		toggle.setEnabled(true);
		toggle.setCollapsible(false);
		toggle.setDesign(WDToggleButtonDesign.STANDARD);
		toggle.setTextDirection(WDTextDirection.INHERIT);
		toggle.setVisible(WDVisibility.VISIBLE);
		toggle.setValidating(validating);
		return toggle;
	}

	/**
	 * This method creates a new MenuActionItem and initializes it with default
	 * values.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param funcChoice
	 *            a valid FunctionButtonChoice
	 * @param functionCode
	 *            functionCode for the new item
	 * @param text
	 *            the text for the new item
	 * @return instance of MenuActionItem
	 */
	public final static MenuActionItem createItemForFunctionButtonChoice(final ALVSettings settings, final FunctionButtonChoice funcChoice,
			final String functionCode, final String text)
	{
		// No hotkey is set on the item.
		return createItemForFunctionButtonChoice(settings, funcChoice, functionCode, text, null);
	}

	/**
	 * This method creates a new MenuActionItem and initializes it with default
	 * values.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param funcChoice
	 *            a valid FunctionButtonChoice
	 * @param functionCode
	 *            functionCode for the new item
	 * @param text
	 *            the text for the new item
	 * @param hotkey
	 *            the hotKey for the new item
	 * @return instance of MenuActionItem
	 */
	public final static MenuActionItem createItemForFunctionButtonChoice(final ALVSettings settings, final FunctionButtonChoice funcChoice, final String functionCode,
			final String text, final WDHotkey hotkey)
	{
		// The item gets no ApplicationFunction of its own, so it takes no position and is not
		// counted by countOfApplicationFunctions. Its ID is "Item" plus the function code, and the
		// code is stored on the item as well.
		final MenuActionItem item = funcChoice.createInItems(MENU_ACTION_ITEM_PREFIX + functionCode);
		item.setText(text);
		item.setEnabled(true);
		item.setNeedsMoreInfo(false);
		item.setVisible(true);
		item.setTextDirection(WDTextDirection.INHERIT);
		item.setFunctionCode(functionCode);
		if (hotkey != null)
		{
			// A null hotkey leaves the item's hotkey untouched rather than clearing it.
			item.setHotkey(hotkey);
		}
		return item;
	}

	/**
	 * This method is deprecated. It is an alias to
	 * {@link com.sap.ip.bi.alv.common.FunctionUtils#getStandardFunction(ALVSettings, String)}.
	 *
	 * @param settings
	 *            the ALVSettings object
	 * @param functionCode
	 *            the function code of the standard function required
	 * @return StandardFunction instance or null
	 * @deprecated use
	 *             {@link FunctionUtils#getStandardFunction(ALVSettings, String)}
	 *             instead
	 */
	@Deprecated
	public static final StandardFunction createStandardFunction(final ALVSettings settings, final String functionCode)
	{
		return getStandardFunction(settings, functionCode);
	}

	/**
	 * This method is deprecated. It is an alias to
	 * {@link com.sap.ip.bi.alv.common.FunctionUtils#removeApplicationFunction(ALVSettings, String)}.
	 *
	 * Deletes a given ApplicationFunction from the list Of Functions
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @deprecated use
	 *             {@link FunctionUtils#removeApplicationFunction(ALVSettings, String)}
	 *             instead
	 */
	@Deprecated
	public final static void deleteApplicationFunction(final ALVSettings settings, final String functionCode)
	{
		removeApplicationFunction(settings, functionCode);
	}

	/**
	 * This method is deprecated and does nothing. Standard functions can not be
	 * deleted, only their attributes can be manipulated by using the method
	 * {@link com.sap.ip.bi.alv.common.FunctionUtils#getStandardFunction(ALVSettings, String)}.
	 * 
	 * @param settings
	 * @param functionCode
	 * @deprecated use {@link FunctionUtils#getStandardFunction(ALVSettings, String)}
	 *             instead
	 */
	@Deprecated
	public final static void deleteStandardFunction(final ALVSettings settings, final String functionCode)
	{
	}

	/**
	 * This method is deprecated. Use
	 * {@link com.sap.ip.bi.alv.common.FunctionUtils#getSortedFunctions(ALVSettings)}
	 * instead.
	 * 
	 * <p>
	 * Returns all functions sorted by Position
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @return a list of all functions sorted by the position
	 * @deprecated use
	 *             {@link FunctionUtils#getSortedFunctions(ALVSettings)} instead
	 */
	@Deprecated
	public final static ArrayList<IFunction> getAllFunctionsSortedByPosition(final ALVSettings settings)
	{
		final ArrayList<IFunction> functionList = new ArrayList<IFunction>();
		ApplicationFunction appFunc = null;
		final Iterator iter = settings.getApplicationFunctions().iterator();
		while (iter.hasNext())
		{
			appFunc = (ApplicationFunction) iter.next();
			functionList.add(appFunc);
		}
		StandardFunction stdFunc = null;
		final Iterator iterStdFunc = settings.getStandardFunctions().iterator();
		while (iterStdFunc.hasNext())
		{
			stdFunc = (StandardFunction) iterStdFunc.next();
			functionList.add(stdFunc);
		}
		// Application functions were added first, so on equal positions they stay ahead of
		// standard functions after the stable sort. The list stays mutable, unlike the one from
		// getSortedFunctions.
		Collections.sort(functionList, new FunctionPositionComparator());
		return functionList;
	}

	/**
	 * Returns an ApplicationFunction via its functionCode.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code of an ApplicationFunction
	 * @return an instance of the ApplicationFunction or null if there is no
	 *         ApplicationFunction present at defined functioncode
	 */
	public final static ApplicationFunction getApplicationFunction(final ALVSettings settings, final String functionCode)
	{
		// This returns null for an unknown code. Unlike getStandardFunction, there is no creation
		// fallback.
		return settings.findInApplicationFunctions(functionCode);
	}

	/**
	 * Returns the count of the ApplicationFunctions.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @return the count of the ApplicationFunctions defined
	 */
	public final static int getApplicationFunctionCount(final ALVSettings settings)
	{
		return settings.countOfApplicationFunctions();
	}

	/**
	 * This method is deprecated. It is an alias to
	 * {@link com.sap.ip.bi.alv.common.FunctionUtils#isApplicationFunctionEnabled(ALVSettings, String)}.
	 * 
	 * Reads the enabled property of the ApplicationFunction with the given
	 * functionCode.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 *
	 * @return the status of enabled
	 * @deprecated use {@link FunctionUtils#isApplicationFunctionEnabled(ALVSettings, String)}
	 *             instead
	 */
	@Deprecated
	public final static boolean getApplicationFunctionEnabled(final ALVSettings settings, final String functionCode)
	{
		return isApplicationFunctionEnabled(settings, functionCode);
	}

	/**
	 * Reads the position of the ApplicationFunction with the given functionCode
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @return the position of the ApplicationFunction, or -1 if there is none
	 */
	public final static int getApplicationFunctionPosition(final ALVSettings settings, final String functionCode)
	{
		final ApplicationFunction appFunction = settings.findInApplicationFunctions(functionCode);
		if (appFunction != null)
		{
			return appFunction.getPosition();
		}
		// -1 marks a missing function. The creators here never produce a position below 22, but
		// setApplicationFunctionPosition accepts any int, including -1.
		return -1;
	}

	/**
	 * @param settings
	 *            valid ALVSettings object
	 * @return a list of the ApplicationFunctions sorted by the position of the
	 *         ApplicationFunction. The list is never null. If there are no any
	 *         ApplicationFunctions existing, the list is empty.
	 * @deprecated use
	 *             {@link FunctionUtils#getSortedApplicationFunctions(ALVSettings)}
	 *             instead
	 */
	@Deprecated
	public final static ArrayList<ApplicationFunction> getApplicationFunctionsSortedByPosition(final ALVSettings settings)
	{
		if (settings.countOfApplicationFunctions() > 0)
		{
			final ArrayList<ApplicationFunction> functionList = new ArrayList<ApplicationFunction>(settings.getApplicationFunctions());
			Collections.sort(functionList, new FunctionPositionComparator());
			return functionList;
		}

		// Unlike getSortedApplicationFunctions, this variant returns a mutable ArrayList even when
		// empty, because its return type promises ArrayList.
		return new ArrayList<ApplicationFunction>(Collections.<ApplicationFunction> emptyList());
	}

	/**
	 * Reads the visibility of the ApplicationFunction with the given functionCode
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @return the status of visibility, or null if there is no such function
	 */
	public final static WDVisibility getApplicationFunctionVisibility(final ALVSettings settings, final String functionCode)
	{
		final ApplicationFunction applFunction = settings.findInApplicationFunctions(functionCode);
		if (applFunction != null)
		{
			// This relies on the function having an editor, which every creator in this class
			// attaches. A function without one would throw a NullPointerException here.
			final FunctionEditor editor = applFunction.getFunctionEditor();
			return editor.getVisible();
		}
		return null;
	}

	/**
	 * @return The list of ApplicationFunctions sorted by position in an
	 *         {@link Collections#unmodifiableList(java.util.List)}. Each call
	 *         creates a new list. If there are no any ApplicationFunctions
	 *         existing, the List will be empty
	 */
	public final static Collection<ApplicationFunction> getSortedApplicationFunctions(final ALVSettings settings)
	{
		final int cnt = settings.countOfApplicationFunctions();
		if (cnt > 0)
		{
			// Copying first means sorting never reorders the collection held by settings.
			final List<ApplicationFunction> functionList = new ArrayList<ApplicationFunction>(settings.getApplicationFunctions());
			Collections.sort(functionList, new FunctionPositionComparator());
			return Collections.unmodifiableList(functionList);
		}

		// This is the shared immutable empty list; adding to it throws
		// UnsupportedOperationException.
		return Collections.emptyList();
	}

	/**
	 * Returns all functions in a list sorted by position. Each call creates a
	 * new list.<br/>
	 * The list is never null. If there are not any functions existing, the List
	 * will be empty.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @return the list of IFunction instances sorted by position
	 * @see FunctionPositionComparator
	 * @see ApplicationFunction
	 * @see StandardFunction
	 */
	public final static Collection<IFunction> getSortedFunctions(final ALVSettings settings)
	{
		final int appFuncCount = settings.countOfApplicationFunctions();
		final int stdFuncCount = settings.countOfStandardFunctions();
		if (appFuncCount + stdFuncCount > 0)
		{
			// The capacity is preset to the combined count so the two addAll calls do not have to
			// grow the list.
			final List<IFunction> functionList = new ArrayList<IFunction>(appFuncCount + stdFuncCount);
			if (appFuncCount > 0)
			{
				functionList.addAll(settings.getApplicationFunctions());
			}
			if (stdFuncCount > 0)
			{
				functionList.addAll(settings.getStandardFunctions());
			}

			// Collections.sort is stable, so entries the comparator ranks equal keep the order
			// they were added in: application functions before standard functions.
			Collections.sort(functionList, new FunctionPositionComparator());
			// The result is an unmodifiable view of a fresh list. Callers cannot add or remove
			// through it, and the declared type gives no indexed access.
			return Collections.unmodifiableCollection(functionList);
		}

		// With no functions at all, the shared immutable empty list is returned, and adding to it
		// throws UnsupportedOperationException.
		return Collections.emptyList();
	}

	/**
	 * Returns all defined StandardFunctions sorted by position. Each call
	 * creates a new list. The list is never null. If there are not any
	 * StandardFunctions existing, the List will be empty.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @return A list containing all defined StandardFunctions
	 */
	public final static Collection<StandardFunction> getSortedStandardFunctions(final ALVSettings settings)
	{
		if (settings.countOfStandardFunctions() > 0)
		{
			final List<StandardFunction> functionList = new ArrayList<StandardFunction>(settings.getStandardFunctions());
			Collections.sort(functionList, new FunctionPositionComparator());
			return Collections.unmodifiableList(functionList);
		}

		// This is the shared immutable empty list; adding to it throws
		// UnsupportedOperationException.
		return Collections.emptyList();
	}

	/**
	 * Returns a Standard Function according to the given functionCode. If it
	 * is not found, all standard functions are created and the lookup is
	 * repeated.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @return the StandardFunction or null if there is no StandardFunction
	 *         present with given functioncode
	 */
	public final static StandardFunction getStandardFunction(final ALVSettings settings, final String functionCode)
	{
		// The first lookup avoids recreating the standard functions when they already exist. Only
		// on a miss are all of them created and the lookup repeated. A code outside
		// DEFAULT_FUNCTION_LIST and DEFAULT_FUNCTION_LIST_RIGHT misses both times, so each such
		// call runs the creation again and still returns null.
		StandardFunction stdFunction = getStandardFunctionInternal(settings, functionCode);
		if (stdFunction == null)
		{
			FunctionUtilsInternal.createAllStandardFunctions(settings);
			stdFunction = getStandardFunctionInternal(settings, functionCode);
		}
		return stdFunction;
	}

	/**
	 * This method is deprecated.
	 *
	 * Reads the status active of a StandardFunction with the given functionCode
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @return true if the StandardFunction is visible
	 * @deprecated use
	 *             {@link FunctionUtils#getStandardFunctionVisibility(ALVSettings, String)}
	 *             instead
	 */
	@Deprecated
	public final static boolean getStandardFunctionActive(final ALVSettings settings, final String functionCode)
	{
		WDVisibility visible = FunctionUtils.getStandardFunctionVisibility(settings, functionCode);
		// Any visibility other than VISIBLE, including NONE for a missing function, counts as
		// inactive.
		if (WDVisibility.VISIBLE == visible)
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns the count of standard functions defined by framework
	 *
	 * @return the count of the standard functions defined
	 */
	public final static int getStandardFunctionCount()
	{
		// 19 + 3 = 22. The value depends only on the two arrays, not on settings, so it is 22 even
		// before any standard function exists in settings.
		return (DEFAULT_FUNCTION_LIST.length + DEFAULT_FUNCTION_LIST_RIGHT.length);
	}

	/**
	 * This method is deprecated. It is an alias to
	 * {@link com.sap.ip.bi.alv.common.FunctionUtils#isStandardFunctionEnabled(ALVSettings, String)}.
	 *
	 * Reads the enabled property of a StandardFunction with the given
	 * functionCode
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @return the status of enabled
	 *
	 * @see FunctionUtils#isStandardFunctionEnabled(ALVSettings, String)
	 */
	@Deprecated
	public final static boolean getStandardFunctionEnabled(final ALVSettings settings, final String functionCode)
	{
		return isStandardFunctionEnabled(settings, functionCode);
	}

	/**
	 * Reads the position of StandardFunction with the given functionCode
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @return the position of the StandardFunction, or -1 if there is none
	 */
	public final static int getStandardFunctionPosition(final ALVSettings settings, final String functionCode)
	{
		// Unlike getStandardFunction, this lookup neither limits itself to the listed codes nor
		// creates missing standard functions. Before the standard functions exist in settings it
		// returns -1.
		final StandardFunction stdFunction = settings.findInStandardFunctions(functionCode);
		if (stdFunction != null)
		{
			return stdFunction.getPosition();
		}
		return -1;
	}

	/**
	 * This method is deprecated. It is an alias to
	 * {@link FunctionUtils#getStandardFunctionCount()}.
	 * 
	 * @deprecated use {@link FunctionUtils#getStandardFunctionCount()} instead
	 * @return the number of standard functions.
	 */
	@Deprecated
	public final static int getStandardFunctionsCount()
	{
		return getStandardFunctionCount();
	}

	/**
	 * @param settings
	 *            valid ALVSettings object
	 * @return list of standard functions sorted by the position of the
	 *         standard function
	 */
	@Deprecated
	public final static ArrayList<StandardFunction> getStandardFunctionsSortedByPosition(final ALVSettings settings)
	{
		final ArrayList<StandardFunction> functionList = new ArrayList<StandardFunction>();
		StandardFunction appFunc = null;
		final Iterator iter = settings.getStandardFunctions().iterator();
		while (iter.hasNext())
		{
			appFunc = (StandardFunction) iter.next();
			functionList.add(appFunc);
		}
		Collections.sort(functionList, new FunctionPositionComparator());
		return functionList;
	}

	/**
	 * Reads the visibility of the StandardFunction with the given functionCode
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @return the status of visibility, or {@link WDVisibility#NONE} if there
	 *         is no such function
	 */
	public final static WDVisibility getStandardFunctionVisibility(final ALVSettings settings, final String functionCode)
	{
		// This does not trigger creation of the standard functions, so a code that is not created
		// yet ends up at the NONE fallback below.
		final StandardFunction stdFunction = settings.findInStandardFunctions(functionCode);
		if (stdFunction != null)
		{
			return stdFunction.getVisible();
		}
		// NONE also answers for an unknown or not yet created code, so a caller cannot tell a
		// hidden function from a missing one.
		return WDVisibility.NONE;
	}

	/**
	 * Reads the enabled property of the ApplicationFunction with the given
	 * functionCode.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 *
	 * @return the status of enabled, or false if there is no such function
	 */
	public final static boolean isApplicationFunctionEnabled(final ALVSettings settings, final String functionCode)
	{
		final ApplicationFunction applFunction = settings.findInApplicationFunctions(functionCode);
		if (applFunction != null)
		{
			// As with visibility, this relies on the function having an editor. A missing function
			// gives false rather than an exception.
			final FunctionEditor editor = applFunction.getFunctionEditor();
			return editor.getEnabled();
		}
		return false;
	}

	/**
	 * Reads the enabled property of a StandardFunction with the given
	 * functionCode
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @return the status of enabled, or false if there is no such function
	 */
	public final static boolean isStandardFunctionEnabled(final ALVSettings settings, final String functionCode)
	{
		final StandardFunction stdFunction = settings.findInStandardFunctions(functionCode);
		if (stdFunction != null)
		{
			return stdFunction.getEnabled();
		}
		return false;
	}

	/**
	 * Removes the ApplicationFunction with the given functionCode from
	 * ApplicationFunction List. Nothing happens if the functioncode is unknown.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 */
	public final static void removeApplicationFunction(final ALVSettings settings, final String functionCode)
	{
		final ApplicationFunction applFunction = settings.findInApplicationFunctions(functionCode);
		if (applFunction != null)
		{
			// Deleting does not renumber the positions of the remaining functions.
			settings.deleteFromApplicationFunctions(applFunction);
		}
	}

	/**
	 * Sets the enabled property of every defined ApplicationFunction.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param enabled
	 *            the enabled property
	 */
	public final static void setAllApplicationFunctionsEnabled(final ALVSettings settings, final boolean enabled)
	{
		// This iterates the live collection from settings and changes each editor in place.
		// Functions added later are not affected.
		final Collection<ApplicationFunction> appFunctions = settings.getApplicationFunctions();
		for (final ApplicationFunction appFunc : appFunctions)
		{
			final FunctionEditor editor = appFunc.getFunctionEditor();
			editor.setEnabled(enabled);
		}
	}

	/**
	 * The method to set all visibilities for ApplicationFunctions
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param visible
	 *            the visibility property
	 */
	public final static void setAllApplicationFunctionsVisibility(final ALVSettings settings, final WDVisibility visible)
	{
		// This iterates the live collection from settings and changes each editor in place.
		// Functions added later are not affected.
		final Collection<ApplicationFunction> appFuncstions = settings.getApplicationFunctions();
		for (final ApplicationFunction appFunc : appFuncstions)
		{
			final FunctionEditor editor = appFunc.getFunctionEditor();
			editor.setVisible(visible);
		}
	}

	/**
	 * Deactivate or activate all StandardFunctions by setting their visibility
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param active
	 *            the boolean active
	 * @deprecated use
	 *             {@link FunctionUtils#setAllStandardFunctionsVisibility(ALVSettings, WDVisibility)}
	 *             instead
	 */
	@Deprecated
	public final static void setAllStandardFunctionsActive(final ALVSettings settings, final boolean active)
	{
		// This works only on standard functions already present in settings and does not create
		// missing ones.
		final Collection<StandardFunction> stdFunctions = settings.getStandardFunctions();
		for (final StandardFunction stdFunc : stdFunctions)
		{
			// true maps to VISIBLE and false to NONE. The enabled state is left unchanged.
			if (active)
			{
				stdFunc.setVisible(WDVisibility.VISIBLE);
			}
			else
			{
				stdFunc.setVisible(WDVisibility.NONE);
			}
		}
	}

	/**
	 * Enable or disable all StandardFunctions
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param enabled
	 *            the enabled property
	 *
	 * @see FunctionUtils#setAllStandardFunctionsActive(ALVSettings, boolean)
	 */
	public final static void setAllStandardFunctionsEnabled(final ALVSettings settings, final boolean enabled)
	{
		// This works only on standard functions already present in settings and does not create
		// missing ones.
		final Collection<StandardFunction> stdFunctions = settings.getStandardFunctions();
		for (final StandardFunction stdFunc : stdFunctions)
		{
			stdFunc.setEnabled(enabled);
		}
	}

	/**
	 * Set the visibility of all defined StandardFunctions
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param visible
	 *            the visibility property
	 */
	public final static void setAllStandardFunctionsVisibility(final ALVSettings settings, final WDVisibility visible)
	{
		// This works only on standard functions already present in settings and does not create
		// missing ones.
		final Collection<StandardFunction> stdFunctions = settings.getStandardFunctions();
		for (final StandardFunction stdFunc : stdFunctions)
		{
			stdFunc.setVisible(visible);
		}
	}

	/**
	 * Method to set the applicationFunction enabled by functioncode
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @param enabled
	 *            the enabled property
	 */
	public final static void setApplicationFunctionEnabled(final ALVSettings settings, final String functionCode, final boolean enabled)
	{
		final ApplicationFunction applFunction = settings.findInApplicationFunctions(functionCode);
		if (applFunction != null)
		{
			final FunctionEditor editor = applFunction.getFunctionEditor();
			editor.setEnabled(enabled);
		}
	}

	/**
	 * Set the position and the right orientation flag of an
	 * ApplicationFunction with the given functionCode. Nothing happens if the
	 * functionCode is unknown.
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @param position
	 *            the new position
	 * @param isRight
	 *            the flag of right orientation
	 */
	public final static void setApplicationFunctionPosition(final ALVSettings settings, final String functionCode, final int position, final boolean isRight)
	{
		final ApplicationFunction applFunction = settings.findInApplicationFunctions(functionCode);
		if (applFunction != null)
		{
			// Any int is stored without a range check, and no other function is shifted, so two
			// functions can end up with the same position.
			applFunction.setPosition(position);
			applFunction.setIsRight(isRight);
		}
	}

	/**
	 * Method to set the applicationFunction visibility
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @param visible
	 *            the property visibility
	 */
	public final static void setApplicationFunctionVisibility(final ALVSettings settings, final String functionCode, final WDVisibility visible)
	{
		final ApplicationFunction applFunction = settings.findInApplicationFunctions(functionCode);
		if (applFunction != null)
		{
			final FunctionEditor editor = applFunction.getFunctionEditor();
			editor.setVisible(visible);
		}
	}

	/**
	 * Deactivate or activate a StandardFunction with the given functionCode by
	 * setting its visibility
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @param active
	 *            the boolean active
	 * @deprecated use
	 *             {@link FunctionUtils#setStandardFunctionVisibility(ALVSettings, String, WDVisibility)}
	 *             instead
	 * @see FunctionUtils#setStandardFunctionEnabled(ALVSettings, String, boolean)
	 */
	@Deprecated
	public final static void setStandardFunctionActive(final ALVSettings settings, final String functionCode, final boolean active)
	{
		// true maps to VISIBLE and false to NONE, so this inherits the rule that nothing happens
		// if the standard function is not yet present.
		if (active)
		{
			setStandardFunctionVisibility(settings, functionCode, WDVisibility.VISIBLE);
		}
		else
		{
			setStandardFunctionVisibility(settings, functionCode, WDVisibility.NONE);
		}
	}

	/**
	 * Enable or disable a StandardFunction with the given functionCode
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @param enabled
	 *            the enabled property
	 */
	public final static void setStandardFunctionEnabled(final ALVSettings settings, final String functionCode, final boolean enabled)
	{
		// This does not create missing standard functions. If they do not exist yet the call does
		// nothing, so fetch through getStandardFunction first when the change must take effect.
		final StandardFunction stdFunction = settings.findInStandardFunctions(functionCode);
		if (stdFunction != null)
		{
			stdFunction.setEnabled(enabled);
		}
	}

	/**
	 * Set the position of a StandardFunction with the given functionCode
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @param position
	 *            the new position
	 * @param isRight Boolean flag if the standard function is right
	 * @see FunctionUtils#setApplicationFunctionPosition(ALVSettings, String, int, boolean)
	 */
	public final static void setStandardFunctionPosition(final ALVSettings settings, final String functionCode, final int position, final boolean isRight)
	{
		// The same rule applies as for setStandardFunctionEnabled: a code not yet present in
		// settings is silently ignored.
		final StandardFunction stdFunction = settings.findInStandardFunctions(functionCode);
		if (stdFunction != null)
		{
			// The position and side are stored as given, with no range check and no shifting of
			// other functions.
			stdFunction.setPosition(position);
			stdFunction.setIsRight(isRight);
		}
	}

	/**
	 * Set the visibility of a StandardFunction with the given functionCode
	 *
	 * @param settings
	 *            valid ALVSettings object
	 * @param functionCode
	 *            the function code, cannot be null and have to be unique in the scope
	 *            of ALVSettings object
	 * @param visible
	 *            the visibility property
	 */
	public final static void setStandardFunctionVisibility(final ALVSettings settings, final String functionCode, final WDVisibility visible)
	{
		// The same rule applies as for setStandardFunctionEnabled: a code not yet present in
		// settings is silently ignored.
		final StandardFunction stdFunction = settings.findInStandardFunctions(functionCode);
		if (stdFunction != null)
		{
			stdFunction.setVisible(visible);
		}
	}

	/**
	 * Retrieves a StandardFunction by its function code. Only codes contained in
	 * DEFAULT_FUNCTION_LIST or DEFAULT_FUNCTION_LIST_RIGHT are looked up in the
	 * settings.
	 *
	 * @param settings
	 * @param functionCode
	 * @return the StandardFunction, or null if it is unknown or not present
	 */
	static final StandardFunction getStandardFunctionInternal(final ALVSettings settings, final String functionCode)
	{
		// The left list is tried first, and the right list only if that finds nothing.
		StandardFunction stdFunc = getStandardFunctionInternal(settings, functionCode, FunctionUtils.DEFAULT_FUNCTION_LIST);
		if (stdFunc != null)
		{
			return stdFunc;
		}

		stdFunc = getStandardFunctionInternal(settings, functionCode, FunctionUtils.DEFAULT_FUNCTION_LIST_RIGHT);
		return stdFunc;
	}

	static final StandardFunction getStandardFunctionInternal(final ALVSettings settings, final String functionCode, final String[] standardFunctionCodes)
	{
		for (final String func : standardFunctionCodes)
		{
			// Calling equals on the list entry makes a null functionCode match nothing instead of
			// throwing. Codes must match exactly, including case.
			if (func.equals(functionCode))
			{
				// check in settings whether the standard functions is existing
				final StandardFunction stdFunction = settings.findInStandardFunctions(functionCode);
				// A listed code that is not yet in settings falls through and ends as null.
				// getStandardFunction takes that null as the signal to create the standard
				// functions.
				if (stdFunction != null)
				{
					return stdFunction;
				}
			}
		}

		return null;
	}

	/**
	 * The private constructor prevents instantiation, since every member is static.
	 */
	private FunctionUtils()
	{
	}
}
