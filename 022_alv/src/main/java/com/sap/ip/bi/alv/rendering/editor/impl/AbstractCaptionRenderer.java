/*
 * Adds the caption-specific properties on top of the common editor setup. After the base class
 * renders its basic properties, the image source, the image-first flag and the text direction are
 * applied in that order. All three follow one rule. If the column model names a field for the
 * property, the editor property is bound to the context attribute that the mapping gives for that
 * field. Otherwise the model's static value is set.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnAbstractCaption;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDAbstractCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;

@SuppressWarnings("PMD.AbstractClassWithoutAbstractMethod")
public abstract class AbstractCaptionRenderer<M extends ColumnAbstractCaption, O extends IWDAbstractCaption & IWDUIElement & IWDTableCellEditor>
													extends ColumnEditorRenderer<M, O> {

	@Override
	protected void renderBasicProperties(M columnCaption, O caption, IALVRenderInfo renderInfo) {
		// Runs the common setup of the base class before the caption properties.
		super.renderBasicProperties(columnCaption, caption, renderInfo);
		IWDNodeInfo nodeInfo = getMetaData(renderInfo);
		IAlvMapping mapping = renderInfo.getMapping();
		renderImageSource(columnCaption, caption, nodeInfo, mapping);
		renderImageFirst(columnCaption, caption, nodeInfo, mapping);
		renderTextDirection(columnCaption, caption, nodeInfo, mapping);
	}

	protected void renderImageFirst(ColumnAbstractCaption columnCaption, IWDAbstractCaption caption,
			IWDNodeInfo nodeInfo, IAlvMapping mapping) {
		String imageFirst = columnCaption.getImageFirstFieldName();
		if (!StringUtils.isEmpty(imageFirst)) {
			// The model field name goes through the mapping before the lookup, so the binding
			// targets the context attribute and not the raw field name.
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(imageFirst));
			caption.bindImageFirst(attr);
		} else {
			// With no field name configured, the fixed value from the column model applies to
			// every row.
			caption.setImageFirst(columnCaption.getImageFirst());
		}
	}

	protected void renderImageSource(ColumnAbstractCaption columnCaption,
			IWDAbstractCaption caption, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
		String image = columnCaption.getImageSourceFieldName();
		if (!StringUtils.isEmpty(image)) {
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(image));
			caption.bindImageSource(attr);
		} else {
			caption.setImageSource(columnCaption.getImageSource());
		}
	}

	protected void renderTextDirection(ColumnAbstractCaption columnCaption,
			IWDAbstractCaption caption, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
		String textDir = columnCaption.getTextDirectionFieldName();
		if (!StringUtils.isEmpty(textDir)) {
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(textDir));
			caption.bindTextDirection(attr);
		} else {
			caption.setTextDirection(columnCaption.getTextDirection());
		}
	}
}
