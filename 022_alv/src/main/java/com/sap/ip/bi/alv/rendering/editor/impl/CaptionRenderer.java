/*
 * Builds a plain caption cell editor, created with a default id under the Caption prefix. It gets
 * the image and text direction from AbstractCaptionRenderer, and its only extra property is the
 * text. CaptionAggregationRenderer extends it for aggregation rows.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.dictionary.runtime.container.CctBinaryObject;
import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnCaption;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

public class CaptionRenderer extends AbstractCaptionRenderer<ColumnCaption, IWDCaption> {

	@Override
	protected String createId(IALVRenderInfo renderInfo, String prefix) {
		return createDefaultId(renderInfo, prefix);
	}

	@Override
	protected IWDCaption createEditor(IWDView contextView, IALVRenderInfo renderInfo) {
		String id = createId(renderInfo, CAPTION_PREFIX);
		return createEditor(contextView, IWDCaption.class, id);
	}

	@Override
	protected String getFilterAttributePath(ColumnCaption modelEditor) {
		// Filtering uses the same field that supplies the caption text.
		return modelEditor.getTextFieldName();
	}

	@Override
	protected void renderAuxiliaryProperties(ColumnCaption columnCaption, IWDCaption caption, IALVRenderInfo renderInfo) {
		renderText(columnCaption, caption, renderInfo);
	}

	protected void renderText(ColumnCaption modelCaption, IWDCaption outputCaption, IALVRenderInfo renderInfo) {
		String text = modelCaption.getTextFieldName();
		// With a text field configured, the caption is bound per row through the mapping; with
		// none, the model's static text is set.
		if (!StringUtils.isEmpty(text)) {
			String fieldName = text;
			IWDNodeInfo nodeInfo = getMetaData(renderInfo);
			IAlvMapping mapping = renderInfo.getMapping();
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(fieldName));
			// Binary attributes get the fixed binary label rather than a text binding.
			if (CctBinaryObject.class.isAssignableFrom(attr.getDataType().getAssociatedClass())) {
				outputCaption.setText(DEFAULT_BINARY_DATA_LABEL);
			} else {
				outputCaption.bindText(attr);
			}
		} else {
			outputCaption.setText(modelCaption.getText());
		}
	}

}
