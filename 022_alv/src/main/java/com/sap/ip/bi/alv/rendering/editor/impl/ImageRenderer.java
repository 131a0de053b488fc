/*
 * Renders an image as a grid cell editor. It creates a Web Dynpro image element with a
 * default-style id, then sets or binds the image's source, border, height and width from the
 * column's image model, and attaches, refills or removes a context menu. Each property method
 * follows the same rule. When the model names no field for the property, the model's fixed value
 * is set on the image. Otherwise the field name is translated through the render info's mapping
 * into a context attribute, looked up in the node metadata and bound, so each row can supply its
 * own value. Filtering uses the source field name.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnImage;
import com.sap.ip.bi.alv.common.model.Menu;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDImage;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenu;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

public class ImageRenderer extends ColumnEditorRenderer<ColumnImage, IWDImage>{

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.alv.rendering.editor.impl.ColumnEditorRenderer#createId(com.sap.ip.bi.alv.rendering.IALVRenderInfo, java.lang.String)
	 */
	@Override
	protected String createId(IALVRenderInfo renderInfo, String prefix) {
		return createDefaultId(renderInfo, prefix);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.alv.rendering.editor.impl.ColumnEditorRenderer#createEditor(com.sap.tc.webdynpro.progmodel.api.IWDView, com.sap.ip.bi.alv.rendering.IALVRenderInfo)
	 */
	@Override
	protected IWDImage createEditor(IWDView view, IALVRenderInfo renderInfo) {
		String id = createId(renderInfo, "Image");
		return createEditor(view, IWDImage.class, id);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.alv.rendering.editor.impl.ColumnEditorRenderer#getFilterAttributePath(com.sap.ip.bi.alv.common.model.ColumnImage)
	 */
	@Override
	protected String getFilterAttributePath(ColumnImage modelEditor) {
		// Filtering for this column runs on the field that feeds the image source, not on any of
		// the size or border fields.
		return modelEditor.getSourceFieldName();
	}

	@Override
	protected void renderAuxiliaryProperties(ColumnImage columnImage, IWDImage image,
			IALVRenderInfo renderInfo) {

		String columnName = renderInfo.getColumnName();
		IAlvMapping mapping = renderInfo.getMapping();
		// The node metadata is read once and handed to all four property methods, which resolve
		// their mapped attribute names against it.
		IWDNodeInfo nodeInfo = getMetaData(renderInfo);

		renderSource(columnImage,image,mapping,nodeInfo);
		renderBorder(columnImage,image,nodeInfo,mapping);
		renderHeight(columnImage,image,nodeInfo,mapping);
		renderWidth(columnImage,image,nodeInfo,mapping);		
		
	}


	/**
	 * Border is the model's fixed value unless the model names a border field. In that case the
	 * field name is passed through mapping.getAttribute, the resulting attribute is looked up in
	 * the node metadata, and the border is bound to it.
	 */
	protected void renderBorder(
			ColumnImage columnImage,
			IWDImage image, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
		String fieldName = null;

		String propertyValue = columnImage.getBorderFieldName();
		if (StringUtils.isEmpty(propertyValue)) {
			
			image.setBorder(columnImage.getBorder());
		} else {
			
			fieldName = propertyValue;
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(fieldName));
			image.bindBorder(attr);
		}
	}

	/**
	 * Same set-or-bind rule as renderBorder, applied to the image height.
	 */
	protected void renderHeight(
			ColumnImage columnImage,
			IWDImage image, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
		String fieldName = null;
		
		String propertyValue = columnImage.getHeightFieldName();
		if (StringUtils.isEmpty(propertyValue)) {
			
			image.setHeight(columnImage.getHeight());
		} else {
			
			fieldName = propertyValue;
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(fieldName));
			image.bindHeight(attr);
		}
	}


	/**
	 * Keeps the image's menu in step with the model on each render. A model menu is rendered into
	 * the image's menu, and one is created first when the image has none. A menu still on the
	 * image when the model has none is destroyed.
	 */
	@Override
	protected void renderHook(ColumnImage columnImage,
			IWDImage image,
			IALVRenderInfo renderInfo,
			IWDView view) {


		// Get menu from model (if any) and render it into a WDMenu
				// and assign menu to control
				Menu columnMenu = columnImage.getMenu();
				IWDMenu menu = image.getMenu();
				if (columnMenu != null) {

					String columnName = renderInfo.getColumnName();

					// Reusing an existing menu means a repeated render fills the same element
					// instead of creating a second one. A new menu gets the id "Menu" plus the
					// column name, for example "MenuPRICE" for column PRICE.
					if(menu == null) {
						menu = (IWDMenu) view.createElement(IWDMenu.class, "Menu"+columnName);
						image.setMenu(menu);
					}      

					// Runs for both new and reused menus, so the menu entries are rebuilt from the
					// column's menu model on every render.
					renderInfo.getMenuRendering().renderMenu(view, columnMenu, menu, columnName);		

				} else if(menu != null) {
					image.destroyMenu();
				}     
	}


	/**
	 * A fixed model source shows one image in every row. A named source field binds the source per
	 * row, so each row can show a different image.
	 */
	protected void renderSource(ColumnImage columnImage,
			IWDImage image, IAlvMapping mapping, IWDNodeInfo nodeInfo) {
		String fieldName = null;
		
		String propertyValue = columnImage.getSourceFieldName();
		if (StringUtils.isEmpty(propertyValue)) {
			
			image.setSource(columnImage.getSource());
		} else {
			
			fieldName = propertyValue;
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(fieldName));
			image.bindSource(attr);
		}
	}

	
	/**
	 * Same set-or-bind rule as renderBorder, applied to the image width.
	 */
	protected void renderWidth(
			ColumnImage columnImage,
			IWDImage image,
			IWDNodeInfo nodeInfo,
			IAlvMapping mapping) {

		String fieldName = null;
		String propertyValue = columnImage.getWidthFieldName();
		if (StringUtils.isEmpty(propertyValue)) {
			
			image.setWidth(columnImage.getWidth());
			
		} else {
			
			fieldName = propertyValue;
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(fieldName));
			image.bindWidth(attr);		
		}
	}

}
