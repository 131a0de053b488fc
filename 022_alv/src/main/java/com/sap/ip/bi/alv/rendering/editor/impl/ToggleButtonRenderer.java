/*
 * Configures a Web Dynpro toggle button as the cell editor of an ALV column described by a
 * ColumnToggleButton. renderAuxiliaryProperties drives a fixed sequence of property steps (text,
 * design, image source, image-first flag, text direction, width, checked state and checked image)
 * and finishes by wiring the toggle action. Each step binds the property to a context attribute
 * found through the render info's mapping when the column names a field for it, and otherwise sets
 * the column's fixed value. Subclasses override individual steps, as the aggregation-row renderer
 * does.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.dictionary.runtime.container.CctBinaryObject;
import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnToggleButton;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.AlvAction;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToggleButton;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

public class ToggleButtonRenderer extends ColumnEditorRenderer<ColumnToggleButton, IWDToggleButton> {

	@Override
	protected String createId(IALVRenderInfo renderInfo, String prefix) {
		return createDefaultId(renderInfo, prefix);
	}

	@Override
	protected IWDToggleButton createEditor(final IWDView viewController, IALVRenderInfo renderInfo) {
		// The prefix Toggle goes to createId, which subclasses may override to change the id
		// scheme.
		String id = createId(renderInfo, "Toggle");
		return createEditor(viewController, IWDToggleButton.class, id);
	}

	@Override
	protected String getFilterAttributePath(ColumnToggleButton modelEditor) {
		return modelEditor.getTextFieldName();
	}

	/**
	 * Attaches the TOGGLE_BUTTON_CLICK action. The event parameter mapping passes the column name
	 * as a constant and maps the nodeElement source parameter onto the action's nodeElement
	 * parameter.
	 */
	protected void renderAction(IALVRenderInfo iRenderInfo, IWDToggleButton button) {
		IWDAction action = iRenderInfo.getAction(AlvAction.TOGGLE_BUTTON_CLICK);

		// Set contexts mapping
		button.mappingOfOnToggle().setString("columnName", iRenderInfo.getColumnName());
		button.mappingOfOnToggle().addSourceMapping("nodeElement", "nodeElement");
		button.setOnToggle(action);
	}

	@Override
	protected void renderAuxiliaryProperties(ColumnToggleButton columnToggle, IWDToggleButton button, IALVRenderInfo renderInfo) {
		// Mapping and metadata are fetched once for the steps that take them, while renderText
		// fetches its own; the action is wired last, after all display properties.
		IAlvMapping mapping = renderInfo.getMapping();
		IWDNodeInfo nodeInfo = this.getMetaData(renderInfo);
		renderText(columnToggle, button, renderInfo);
		renderDesign(columnToggle, button, nodeInfo, mapping);
		renderImageSource(columnToggle, button, nodeInfo, mapping);
		renderImageFirst(columnToggle, button, nodeInfo, mapping);
		renderTextDirection(columnToggle, button, nodeInfo, mapping);
		renderWidth(columnToggle, button, nodeInfo, mapping);
		renderChecked(columnToggle, button, nodeInfo, mapping);
		renderCheckedImageSource(columnToggle, button, nodeInfo, mapping);
		renderAction(renderInfo, button);
	}

	protected void renderChecked(ColumnToggleButton columnToggle, IWDToggleButton button, IWDNodeInfo nodeInfo,
			IAlvMapping mapping) {
		String checked = columnToggle.getCheckedFieldName();
		// With a checked field, the toggle state follows each row's attribute; otherwise every row
		// gets the column's fixed checked value.
		if (StringUtils.isEmpty(checked) == false) {
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(checked));
			button.bindChecked(attr);
		} else {
			button.setChecked(columnToggle.getChecked());
		}
	}

	protected void renderCheckedImageSource(ColumnToggleButton columnToggle, IWDToggleButton button, IWDNodeInfo nodeInfo,
			IAlvMapping mapping) {
		String imageSrc = columnToggle.getCheckedImageSourceFieldName();
		// The checked image is handled separately from the normal image, so the two can be bound
		// to different fields or set independently.
		if (StringUtils.isEmpty(imageSrc) == false) {
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(imageSrc));
			button.bindCheckedImageSource(attr);
		} else {
			button.setCheckedImageSource(columnToggle.getCheckedImageSource());
		}
	}

	protected void renderDesign(ColumnToggleButton columnToggle, IWDToggleButton button, IWDNodeInfo nodeInfo,
			IAlvMapping mapping) {
		String design = columnToggle.getDesignFieldName();
		if (StringUtils.isEmpty(design) == false) {
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(design));
			button.bindDesign(attr);
		} else {
			button.setDesign(columnToggle.getDesign());
		}
	}

	protected void renderImageFirst(ColumnToggleButton columnToggle, IWDToggleButton button, IWDNodeInfo nodeInfo,
			IAlvMapping mapping) {
		String imageFirst = columnToggle.getImageFirstFieldName();
		if (StringUtils.isEmpty(imageFirst) == false) {
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(imageFirst));
			button.bindImageFirst(attr);
		} else {
			button.setImageFirst(columnToggle.getImageFirst());
		}
	}

	protected void renderImageSource(ColumnToggleButton columnToggle, IWDToggleButton button, IWDNodeInfo nodeInfo,
			IAlvMapping mapping) {
		String imageSrc = columnToggle.getImageSourceFieldName();
		if (StringUtils.isEmpty(imageSrc) == false) {
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(imageSrc));
			button.bindImageSource(attr);
		} else {
			button.setImageSource(columnToggle.getImageSource());
		}
	}

	protected void renderText(ColumnToggleButton columnToggle, IWDToggleButton button, IALVRenderInfo renderInfo) {
		String text = columnToggle.getTextFieldName();
		if (StringUtils.isEmpty(text) == false) {
			IWDNodeInfo nodeInfo = this.getMetaData(renderInfo);
			IAlvMapping mapping = renderInfo.getMapping();
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(text));
			// A field whose data type maps to CctBinaryObject is not bound; instead the caption
			// becomes the fixed text !!Binary!!.
			if (CctBinaryObject.class.isAssignableFrom(attr.getDataType().getAssociatedClass())) {
				button.setText("!!Binary!!");
			} else {
				button.bindText(attr);
			}
		} else {
			// No text field means the column's constant caption is shown in all rows.
			button.setText(columnToggle.getText());
		}
	}

	protected void renderTextDirection(ColumnToggleButton columnToggle, IWDToggleButton button, IWDNodeInfo nodeInfo,
			IAlvMapping mapping) {
		String textDir = columnToggle.getTextDirectionFieldName();
		if (StringUtils.isEmpty(textDir) == false) {
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(textDir));
			button.bindTextDirection(attr);
		} else {
			button.setTextDirection(columnToggle.getTextDirection());
		}
	}

	protected void renderWidth(ColumnToggleButton columnToggle, IWDToggleButton button, IWDNodeInfo nodeInfo,
			IAlvMapping mapping) {
		String width = columnToggle.getWidthFieldName();
		// Width likewise binds to a per-row attribute when a field is named, and otherwise uses
		// the column's single width.
		if (StringUtils.isEmpty(width) == false) {
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(width));
			button.bindWidth(attr);
		} else {
			button.setWidth(columnToggle.getWidth());
		}
	}

}
