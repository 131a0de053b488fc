/*
 * Configures a Web Dynpro file-download cell editor for one ALV column from its model settings.
 * renderAuxiliaryProperties calls one step per property in a fixed order, passing node metadata
 * and the ALV mapping fetched once. Every step follows the same rule: if the model names a field
 * for the property, the property is bound to the context attribute the mapping resolves for that
 * field; if the field name is empty, the model's static value is set instead. renderText takes
 * renderInfo rather than metadata, which lets the aggregation subclass choose a different
 * attribute.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnFileDownload;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFileDownload;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

/**
 * Ties the ColumnFileDownload model to the IWDFileDownload element that createEditor builds.
 */
public class FileDownloadRenderer extends ColumnEditorRenderer<ColumnFileDownload, IWDFileDownload> {

    @Override
    protected String createId(IALVRenderInfo renderInfo, String prefix) {
        return createDefaultId(renderInfo, prefix);
    }

    @Override
    protected IWDFileDownload createEditor(IWDView view, IALVRenderInfo renderInfo) {
        // The "Download" prefix is passed through createId, so subclasses change the id scheme by
        // overriding createId only.
        final String id = createId(renderInfo, "Download");
        return createEditor(view, IWDFileDownload.class, id);
    }

    @Override
    protected String getFilterAttributePath(ColumnFileDownload modelEditor) {
        // Filtering uses the text field, so rows are filtered on the download's displayed text.
        return modelEditor.getTextFieldName();
    }

    @Override
    protected void renderAuxiliaryProperties(ColumnFileDownload columnDownload,
            IWDFileDownload download, final IALVRenderInfo renderInfo) {

        // Mapping and node metadata are fetched once here and shared by every step except
        // renderText, which fetches its own.
        final IAlvMapping mapping = renderInfo.getMapping();
        final IWDNodeInfo nodeInfo = getMetaData(renderInfo);
        // Text goes first and is the only step given renderInfo, because an override needs render
        // flags to pick its attribute.
        renderText(columnDownload, download, renderInfo);
        renderReference(columnDownload, download, nodeInfo, mapping);
        renderTarget(columnDownload, download, nodeInfo, mapping);
        renderType(columnDownload, download, nodeInfo, mapping);
        renderWrapping(columnDownload, download, nodeInfo, mapping);
        renderImageHeight(columnDownload, download, nodeInfo, mapping);
        renderImageWidth(columnDownload, download, nodeInfo, mapping);
        renderImageSource(columnDownload, download, nodeInfo, mapping);
        renderImageFirst(columnDownload, download, nodeInfo, mapping);
        renderTextDirection(columnDownload, download, nodeInfo, mapping);
    }

    protected void renderImageFirst(ColumnFileDownload columnDownload,
            IWDFileDownload download, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        final String imageFirst = columnDownload.getImageFirstFieldName();
        if (!StringUtils.isEmpty(imageFirst)){
            // The mapping converts the model field name into a context attribute name, which is
            // then looked up in the row node; the same two-stage lookup is used by every step
            // below.
            final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(imageFirst));
            download.bindImageFirst(attr);
        } else {
            // With no field name, the model's imageFirst value applies to every row.
            download.setImageFirst(columnDownload.getImageFirst());
        }
    }

    protected void renderImageHeight(ColumnFileDownload columnDownload,
            IWDFileDownload download, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        final String height = columnDownload.getImageHeightFieldName();
        if (!StringUtils.isEmpty(height)){
            final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(height));
            download.bindImageHeight(attr);
        }else {
            // With no height field name, one fixed image height from the model applies.
            download.setImageHeight(columnDownload.getImageHeight());
        }
    }

    protected void renderImageSource(ColumnFileDownload columnDownload,
            IWDFileDownload download, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        final String imageSrc = columnDownload.getImageSourceFieldName();
        if (!StringUtils.isEmpty(imageSrc)){
            // A named field makes the image source vary per row; otherwise the model's static
            // source is used.
            final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(imageSrc));
            download.bindImageSource(attr);
        } else {
            download.setImageSource(columnDownload.getImageSource());
        }
    }

    protected void renderImageWidth(ColumnFileDownload columnDownload,
            IWDFileDownload download, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        final String width = columnDownload.getImageWidthFieldName();
        if (!StringUtils.isEmpty(width)){
            final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(width));
            download.bindImageWidth(attr);
        }else {
            // With no width field name, one fixed image width from the model applies.
            download.setImageWidth(columnDownload.getImageWidth());
        }
    }

    protected void renderReference(ColumnFileDownload columnDownload,
            IWDFileDownload download, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        final String resource = columnDownload.getResourceFieldName();
        if (!StringUtils.isEmpty(resource)){
            final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(resource));
            // The model's resource field name feeds the element's resource property, bound per row
            // or set statically.
            download.bindResource(attr);
        }else {
            download.setResource(columnDownload.getResource());
        }
    }

    protected void renderTarget(ColumnFileDownload columnDownload,
            IWDFileDownload download, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        final String target = columnDownload.getTargetFieldName();
        if (!StringUtils.isEmpty(target)){
            final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(target));
            download.bindTarget(attr);
        }else {
            // With no target field name, the model's fixed target applies to all rows.
            download.setTarget(columnDownload.getTarget());
        }
    }


    protected void renderText(ColumnFileDownload columnDownload,
            IWDFileDownload download, IALVRenderInfo renderInfo) {
        final String text = columnDownload.getTextFieldName();
        if (!StringUtils.isEmpty(text)) {
            // Metadata and mapping are fetched here only when a field name exists, since the
            // static branch needs neither.
            final IWDNodeInfo nodeInfo = getMetaData(renderInfo);
            final IAlvMapping mapping = renderInfo.getMapping();
            final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(text));
            download.bindText(attr);
        } else {
            download.setText(columnDownload.getText());
        }
    }

    protected void renderTextDirection(ColumnFileDownload columnDownload,
            IWDFileDownload download, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        final String textDir = columnDownload.getTextDirectionFieldName();
        if (!StringUtils.isEmpty(textDir)){
            final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(textDir));
            download.bindTextDirection(attr);
        } else {
            // With no field name, the model's fixed text direction is used.
            download.setTextDirection(columnDownload.getTextDirection());
        }
    }

    protected void renderType(ColumnFileDownload columnDownload,
            IWDFileDownload download, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        final String type = columnDownload.getTypeFieldName();
        if (!StringUtils.isEmpty(type)){
            final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(type));
            download.bindType(attr);
        } else {
            // The type is bound per row when the model names a field, otherwise set from the
            // model.
            download.setType(columnDownload.getType());
        }
    }

    protected void renderWrapping(ColumnFileDownload columnDownload,
            IWDFileDownload download, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        final String wrapping = columnDownload.getWrappingFieldName();
        if (!StringUtils.isEmpty(wrapping)){
            final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(wrapping));
            download.bindWrapping(attr);
        } else {
            // With no wrapping field name, the model's fixed wrapping flag applies.
            download.setWrapping(columnDownload.getWrapping());
        }
    }
}
