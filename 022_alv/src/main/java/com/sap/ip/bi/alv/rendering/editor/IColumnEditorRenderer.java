/*
 * Declares the contract for objects that build one table cell editor for an ALV column. It also
 * holds the id prefixes and the label that the renderers below share.
 */
package com.sap.ip.bi.alv.rendering.editor;

import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

public interface IColumnEditorRenderer {

	/**
	 * Creates the editor in the given view from the column settings in renderInfo and returns it.
	 * The shown renderers build the editor id from one of the prefixes below.
	 */
	public IWDTableCellEditor render(IWDView contextView, IALVRenderInfo renderInfo);

	public static final String CAPTION_PREFIX = "Caption";
	public static final String INPUT_PREFIX = "Input";
	public static final String INPUT_TOKENIZER_PREFIX = "InputTokenizer";
	public static final String LINK_TO_URL_PREFIX = "LinkURL";
	public static final String LINK_TO_ACTION_PREFIX = "LinkAction";
	public static final String BUTTON_PREFIX = "Button";
	public static final String IMAGE_PREFIX = "Image";
	public static final String TOGGLE_BUTTON_PREFIX = "Toggle";
	public static final String CHECKBOX_PREFIX = "Checkbox";
	public static final String VALUE_COMPARISON_PREFIX = "ValueComparison";
	public static final String TRISTATE_CHECKBOX_PREFIX = "TriStateCheckbox";
	public static final String DROP_DOWN_BY_KEY_PREFIX = "Dropdown";
	public static final String PROGRESS_INDICATOR_PREFIX = "Progress";
	public static final String TEXT_VIEW_PREFIX = "Text";
	public static final String FILE_DOWNLOAD_PREFIX = "Download";

	/**
	 * Fixed text set in place of a text binding when the bound attribute holds binary data, as the
	 * Button and Caption renderers check.
	 */
	public static final String DEFAULT_BINARY_DATA_LABEL = "!!Binary!!";
}
