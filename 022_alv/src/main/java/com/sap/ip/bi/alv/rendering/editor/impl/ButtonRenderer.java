/*
 * Builds a button cell editor for a column. createEditor makes the button with a default id under
 * the Button prefix, and AbstractCaptionRenderer contributes the image and text direction.
 * renderAuxiliaryProperties then sets the text, design, width and click action in that order.
 * Text, design and width are each bound to a mapped context attribute when the model names a
 * field, and set from the model's static value otherwise. ButtonAggregationRenderer overrides
 * several of these protected steps.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.dictionary.runtime.container.CctBinaryObject;
import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnButton;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.AlvAction;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

public class ButtonRenderer extends AbstractCaptionRenderer<ColumnButton, IWDButton> {

	@Override
	protected String createId(IALVRenderInfo renderInfo, String prefix) {
		return createDefaultId(renderInfo, prefix);
	}
	
	@Override
	protected IWDButton createEditor(IWDView contextView, IALVRenderInfo renderInfo) {
		String id = createId(renderInfo, BUTTON_PREFIX);
		return createEditor(contextView, IWDButton.class, id);
	}

	@Override
	protected String getFilterAttributePath(ColumnButton modelEditor) {
		return modelEditor.getTextFieldName();
	}

	protected void renderAction(ColumnButton modelButton, IWDButton outputButton, IALVRenderInfo renderInfo) {
		// An action is wired only when cell actions are on for the whole render info or for this
		// column; otherwise the button gets no onAction.
		if (renderInfo.getCellAction() || modelButton.getCellAction()) {

			IWDAction action = renderInfo.getAction(AlvAction.BUTTON_CLICK);
			// These parameters let the handler identify the clicked cell: the column name as a
			// constant, and the row's nodeElement mapped from the event source.
			outputButton.mappingOfOnAction().setString("columnName", renderInfo.getColumnName());
			outputButton.mappingOfOnAction().addSourceMapping("nodeElement", "nodeElement");
			String openNewWindowHint = modelButton.getOpenNewWindowHint();
			// The new-window hint is passed only when it is set, so an empty hint adds no
			// parameter.
			if (!StringUtils.isEmpty(openNewWindowHint)) {
				outputButton.mappingOfOnAction().setString("hint:portalNavigation.openNewWindow", openNewWindowHint);
			}
			outputButton.setOnAction(action);
		}
	}

	@Override//NOPMD
	protected void renderAuxiliaryProperties(ColumnButton columnButton,
												IWDButton button, IALVRenderInfo renderInfo) {
		IAlvMapping mapping = renderInfo.getMapping();
		IWDNodeInfo nodeInfo = getMetaData(renderInfo);
		renderText(columnButton, button, renderInfo);
		renderDesign(columnButton, button, nodeInfo, mapping);
		renderWidth(columnButton, button, nodeInfo, mapping);
		renderAction(columnButton, button, renderInfo);
	}

	protected void renderDesign(ColumnButton modelButton, IWDButton outputButton, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
		String design = modelButton.getDesignFieldName();
		if (!StringUtils.isEmpty(design)) {
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(design));
			outputButton.bindDesign(attr);
		} else {
			outputButton.setDesign(modelButton.getDesign());
		}
	}

	protected void renderText(ColumnButton modelButton, IWDButton outputButton, IALVRenderInfo renderInfo) {
		String text = modelButton.getTextFieldName();
		if (!StringUtils.isEmpty(text)) {
			IWDNodeInfo nodeInfo = getMetaData(renderInfo);
			IAlvMapping mapping = renderInfo.getMapping();
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(text));
			// Binary attributes are not bound as text; the button shows the fixed binary label
			// instead.
			if (CctBinaryObject.class.isAssignableFrom(attr.getDataType().getAssociatedClass())) {
				outputButton.setText(DEFAULT_BINARY_DATA_LABEL);
			} else {
				outputButton.bindText(attr);
			}
		} else {
			outputButton.setText(modelButton.getText());
		}
	}

	protected void renderWidth(ColumnButton modelButton, IWDButton outputButton, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
		String width = modelButton.getWidthFieldName();
		if (!StringUtils.isEmpty(width)) {
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(width));
			outputButton.bindWidth(attr);
		} else {
			outputButton.setWidth(modelButton.getWidth());
		}
	}
}
