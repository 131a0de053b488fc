/*
 * Holds one eagerly built registry mapping each cell editor model class to a renderer for data
 * rows and a renderer for aggregation rows. Lookups key on the class name reported by the editor's
 * associatedModelClassInfo, so a model is served only if that name was registered in the
 * constructor. Each renderer instance is created once and returned to every caller, so any state
 * it holds is shared. Text-like editors are wrapped in FormattingOptionsDecorator together with
 * the name of the property that carries their displayed content.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.model.ColumnButton;
import com.sap.ip.bi.alv.common.model.ColumnCaption;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnCheckbox;
import com.sap.ip.bi.alv.common.model.ColumnDropDownByKey;
import com.sap.ip.bi.alv.common.model.ColumnFileDownload;
import com.sap.ip.bi.alv.common.model.ColumnImage;
import com.sap.ip.bi.alv.common.model.ColumnInput;
import com.sap.ip.bi.alv.common.model.ColumnInputTokenizer;
import com.sap.ip.bi.alv.common.model.ColumnLinkToAction;
import com.sap.ip.bi.alv.common.model.ColumnLinkToURL;
import com.sap.ip.bi.alv.common.model.ColumnProgressIndicator;
import com.sap.ip.bi.alv.common.model.ColumnText;
import com.sap.ip.bi.alv.common.model.ColumnToggleButton;
import com.sap.ip.bi.alv.common.model.ColumnTriStateCheckbox;
import com.sap.ip.bi.alv.common.model.ColumnValueComparison;
import com.sap.ip.bi.alv.rendering.editor.IColumnEditorRenderer;

import java.util.HashMap;
import java.util.Map;

public final class ColumnEditorRendererFactory {
    /**
     * Property name given to the decorator for data editors whose displayed content is their text
     * property.
     */
    private static final String COLUMN_CELL_EDITOR_TEXT_PROPERTY = "text";

    public static ColumnEditorRendererFactory getInstance() {
        // The instance is built during class initialization, so every caller gets the same object
        // with both maps already filled.
        return factory;
    }

    public IColumnEditorRenderer createAggregationRenderer(ColumnCellEditor editor) {
        // HashMap.get returns null when the editor's model class name has no aggregation renderer
        // registered.
        return this.aggregationRenderers.get(editor.associatedModelClassInfo().getName());
    }

    public IColumnEditorRenderer createDataRenderer(ColumnCellEditor editor) {
        // Same keying as the aggregation lookup but in the data-row map; an unregistered class
        // name also yields null.
        IColumnEditorRenderer renderer = this.dataRenderers.get(editor.associatedModelClassInfo().getName());
        return renderer;
    }

    /**
     * Instance field initializers run before this body, so both maps exist here even though they
     * are declared further down.
     */
    private ColumnEditorRendererFactory() {
        // Input and input tokenizer are decorated on "value" for data rows, while their
        // aggregation renderers below are decorated on "text".
        this.dataRenderers.put(ColumnInput.class.getName(), new FormattingOptionsDecorator(new InputRenderer(), "value"));
        this.dataRenderers.put(ColumnInputTokenizer.class.getName(), new FormattingOptionsDecorator(new InputTokenizerRenderer(), "value"));
        this.dataRenderers.put(ColumnText.class.getName(), new FormattingOptionsDecorator(new TextRenderer(), COLUMN_CELL_EDITOR_TEXT_PROPERTY));
        // Checkbox, tri-state checkbox, button and the other undecorated editors below get no
        // formatting options applied.
        this.dataRenderers.put(ColumnCheckbox.class.getName(), new CheckboxRenderer());
        this.dataRenderers.put(ColumnTriStateCheckbox.class.getName(), new TriStateCheckboxRenderer());
        this.dataRenderers.put(ColumnButton.class.getName(), new ButtonRenderer());
        this.dataRenderers.put(ColumnCaption.class.getName(), new CaptionRenderer());
        this.dataRenderers.put(ColumnDropDownByKey.class.getName(), new DropDownByKeyRenderer());
        this.dataRenderers.put(ColumnImage.class.getName(), new ImageRenderer());
        this.dataRenderers.put(ColumnLinkToURL.class.getName(), new FormattingOptionsDecorator(new LinkToURLRenderer(), COLUMN_CELL_EDITOR_TEXT_PROPERTY));
        this.dataRenderers.put(ColumnToggleButton.class.getName(), new ToggleButtonRenderer());
        this.dataRenderers.put(ColumnProgressIndicator.class.getName(), new ProgressIndicatorRenderer());
        this.dataRenderers.put(ColumnValueComparison.class.getName(), new ValueComparisonRenderer());
        this.dataRenderers.put(ColumnFileDownload.class.getName(), new FileDownloadRenderer());
        this.dataRenderers.put(ColumnLinkToAction.class.getName(), new FormattingOptionsDecorator(new LinkToActionRenderer(), COLUMN_CELL_EDITOR_TEXT_PROPERTY));
        // The aggregation map uses the same fifteen keys as the data map, and decorates the same
        // five editor types, so any model registered for data rows also resolves for aggregation
        // rows.
        this.aggregationRenderers.put(ColumnInput.class.getName(), new FormattingOptionsDecorator(new InputAggregationRenderer(), "text"));
        this.aggregationRenderers.put(ColumnInputTokenizer.class.getName(), new FormattingOptionsDecorator(new InputTokenizerAggregationRenderer(), "text"));
        this.aggregationRenderers.put(ColumnText.class.getName(), new FormattingOptionsDecorator(new TextAggregationRenderer(), "text"));
        this.aggregationRenderers.put(ColumnCheckbox.class.getName(), new CheckboxAggregationRenderer());
        this.aggregationRenderers.put(ColumnTriStateCheckbox.class.getName(), new TriStateCheckboxAggregationRenderer());
        this.aggregationRenderers.put(ColumnButton.class.getName(), new ButtonAggregationRenderer());
        this.aggregationRenderers.put(ColumnCaption.class.getName(), new CaptionAggregationRenderer());
        this.aggregationRenderers.put(ColumnDropDownByKey.class.getName(), new DropDownByKeyAggregationRenderer());
        this.aggregationRenderers.put(ColumnImage.class.getName(), new ImageAggregationRenderer());
        this.aggregationRenderers.put(ColumnLinkToURL.class.getName(), new FormattingOptionsDecorator(new LinkToURLAggregationRenderer(), "text"));
        this.aggregationRenderers.put(ColumnToggleButton.class.getName(), new ToggleButtonAggregationRenderer());
        this.aggregationRenderers.put(ColumnProgressIndicator.class.getName(), new ProgressIndicatorAggregationRenderer());
        this.aggregationRenderers.put(ColumnValueComparison.class.getName(), new ValueComparisonAggregationRenderer());
        this.aggregationRenderers.put(ColumnFileDownload.class.getName(), new FileDownloadAggregationRenderer());
        this.aggregationRenderers.put(ColumnLinkToAction.class.getName(), new FormattingOptionsDecorator(new LinkToActionAggregationRenderer(), "text"));
    }

    /**
     * Created when the class is initialized; the constructor touches only instance fields, so the
     * order of these declarations does not affect it.
     */
    private static final ColumnEditorRendererFactory factory = new ColumnEditorRendererFactory();
    /**
     * Both maps are keyed by the fully qualified model class name and filled once in the
     * constructor, with fifteen entries each.
     */
    private final Map<String, IColumnEditorRenderer> aggregationRenderers = new HashMap<>(14);
    private final Map<String, IColumnEditorRenderer> dataRenderers = new HashMap<>(14);
}
