/*
 * Configures a Web Dynpro text view that serves as the cell editor of one ALV column, driven by a
 * ColumnText model. Each property step either binds the property to a context attribute, when the
 * column names a field for it, or sets the column's fixed value. The field name is turned into an
 * attribute name through the render info's mapping and is then looked up in the node metadata.
 * renderAuxiliaryProperties runs these steps for text, design, layout, semantic color, text
 * direction, wrapping and horizontal alignment, and renderHook adds, updates or removes the
 * column's context menu.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.dictionary.runtime.container.CctBinaryObject;
import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnText;
import com.sap.ip.bi.alv.common.model.Menu;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenu;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

public class TextRenderer extends ColumnEditorRenderer<ColumnText, IWDTextView> {

	@Override
	protected String createId(IALVRenderInfo renderInfo, String prefix) {
		return createDefaultId(renderInfo, prefix);
	}


	@Override
	protected IWDTextView createEditor(final IWDView viewController, IALVRenderInfo renderInfo) {
		String id = createId(renderInfo, "Text");
		return createEditor(viewController, IWDTextView.class, id);
	}

	/**
	 * Filtering uses the same field that renderText binds the displayed text to, so filter and
	 * display refer to one attribute.
	 */
	@Override
	protected String getFilterAttributePath(ColumnText modelEditor) {
		return modelEditor.getTextFieldName();
	}

	@Override
	protected void renderAuxiliaryProperties(ColumnText columnText, IWDTextView textView, IALVRenderInfo renderInfo) {

		// Mapping and metadata are read once and shared by the property steps below; renderText
		// takes the render info and looks them up itself.
		IAlvMapping mapping = renderInfo.getMapping();
		IWDNodeInfo nodeInfo = this.getMetaData(renderInfo);
		renderText(columnText, textView, renderInfo);
		renderDesign(columnText, textView, nodeInfo, mapping);
		renderLayout(columnText, textView, nodeInfo, mapping);
		renderSemanticColor(columnText, textView, nodeInfo, mapping);
		renderTextDirection(columnText, textView, nodeInfo, mapping);
		renderWrapping(columnText, textView, nodeInfo, mapping);
		renderHAlign(columnText, textView, nodeInfo, mapping);
	}

	protected void renderDesign(ColumnText columnText, IWDTextView textView, IWDNodeInfo nodeInfo,
			IAlvMapping mapping) {
		String design = columnText.getDesignFieldName();
		// A configured field name makes the design follow each row's context value; with none, the
		// column's static design applies to all rows.
		if (StringUtils.isEmpty(design) == false) {
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(design));
			textView.bindDesign(attr);
		} else {
			textView.setDesign(columnText.getDesign());
		}
	}
	
	protected void renderHAlign(ColumnText columnText, IWDTextView textView, IWDNodeInfo nodeInfo,
			IAlvMapping mapping) {
		String halign = columnText.getHAlignFieldName();
		if (StringUtils.isEmpty(halign) == false) {
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(halign));
			textView.bindHAlign(attr);
		} else {
			textView.setHAlign(columnText.getHAlign());
		}
	}

	@Override
	protected void renderHook(ColumnText columnText, IWDTextView textView, IALVRenderInfo renderInfo, IWDView view) {
		Menu columnMenu = columnText.getMenu();
		IWDMenu menu = textView.getMenu();
		// With a column menu, a menu already on the text view is reused and only a missing one is
		// created, with the id Menu plus the column name (MenuPRICE for column PRICE); the menu
		// rendering then fills it.
		if (columnMenu != null) {
			String columnName = renderInfo.getColumnName();
			if (menu == null) {
				menu = (IWDMenu) view.createElement(IWDMenu.class, "Menu" + columnName);
				textView.setMenu(menu);
			}
			renderInfo.getMenuRendering().renderMenu(view, columnMenu, menu, columnName);
		} else {
			// Without a column menu, any menu still attached to the view is destroyed so it no
			// longer shows.
			if (menu != null) {
				textView.destroyMenu();
			}
		}
	}


	protected void renderLayout(ColumnText columnText, IWDTextView textView, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
		String layout = columnText.getLayoutFieldName();
		if (StringUtils.isEmpty(layout) == false) {
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(layout));
			textView.bindLayout(attr);
		} else {
			textView.setLayout(columnText.getLayout());
		}
	}


	protected void renderSemanticColor(ColumnText columnText, IWDTextView textView, IWDNodeInfo nodeInfo,
			IAlvMapping mapping) {
		String color = columnText.getSemanticColorFieldName();
		if (StringUtils.isEmpty(color) == false) {
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(color));
			textView.bindSemanticColor(attr);
		} else {
			textView.setSemanticColor(columnText.getSemanticColor());
		}
	}

	protected void renderText(ColumnText columnText, IWDTextView textView, IALVRenderInfo renderInfo) {
		String text = columnText.getTextFieldName();
		if (StringUtils.isEmpty(text) == false) {
			IWDNodeInfo nodeInfo = this.getMetaData(renderInfo);
			IAlvMapping mapping = renderInfo.getMapping();
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(text));
			// Attributes whose data type maps to CctBinaryObject are not bound; instead the view
			// shows the fixed text !!Binary!! rather than the binary content.
			if (CctBinaryObject.class.isAssignableFrom(attr.getDataType().getAssociatedClass())) {
				textView.setText("!!Binary!!");
			} else {
				textView.bindText(attr);
			}
		} else {
			// Without a text field, the column's constant text is shown in every row.
			textView.setText(columnText.getText());
		}
	}

	protected void renderTextDirection(ColumnText columnText, IWDTextView textView, IWDNodeInfo nodeInfo,
			IAlvMapping mapping) {
		String textDir = columnText.getTextDirectionFieldName();
		if (StringUtils.isEmpty(textDir) == false) {
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(textDir));
			textView.bindTextDirection(attr);
		} else {
			textView.setTextDirection(columnText.getTextDirection());
		}
	}

	protected void renderWrapping(ColumnText columnText, IWDTextView textView, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
		String wrapping = columnText.getWrappingFieldName();
		if (StringUtils.isEmpty(wrapping) == false) {
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(wrapping));
			textView.bindWrapping(attr);
		} else {
			textView.setWrapping(columnText.getWrapping());
		}
	}
}
