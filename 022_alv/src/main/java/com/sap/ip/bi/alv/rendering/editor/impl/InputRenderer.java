/*
 * Renders the editable input field shown in an input column's ordinary cells. The field gets a
 * default-style id. renderAuxiliaryProperties then applies, in a fixed sequence, value, alignment,
 * length, password mode, state, text direction, width, input prompt, display-as-text, read-only,
 * explanation, value suggestion and the Enter action. Most of these follow a set-or-bind rule:
 * with no field named in the column model the fixed model value is set, and otherwise the field
 * name is mapped to a context attribute, looked up in the node metadata and bound per row.
 * Explanation and suggestion are always fixed, and read-only follows the grid-wide read-only flag.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnInput;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.AlvAction;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

public class InputRenderer extends ColumnEditorRenderer<ColumnInput, IWDInputField> {

	@Override
	protected String createId(IALVRenderInfo renderInfo, String prefix) {
		
		return createDefaultId(renderInfo, prefix);
	}

	@Override  
	protected IWDInputField createEditor(IWDView view, IALVRenderInfo renderInfo) {
  	    
		String id = createId(renderInfo, "Input");
	    return createEditor(view, IWDInputField.class, id);
	}

  @Override
  protected String getFilterAttributePath(ColumnInput modelEditor) {
    
    // Filtering uses the same value field that renderValue binds the input to.
    return modelEditor.getValueFieldName();
  }

	/**
	 * Wires Enter on the field to the grid's ENTER action when any of three triggers holds: the
	 * data check setting equals 1, cell actions are on for the whole grid, or the column model
	 * asks for them. When none holds, this method leaves onEnter as it is.
	 */
	protected void renderAction(ColumnInput columnInput, IWDInputField input, IALVRenderInfo renderInfo) {
		
		if( renderInfo.getDataCheck() == 1 || renderInfo.getCellAction() || columnInput.getCellAction() ){

			IWDAction action = renderInfo.getAction(AlvAction.ENTER);
			// The handler receives the column name as a constant parameter and the row's context
			// element through the "nodeElement" source mapping. That lets one shared action tell
			// which cell was edited.
			input.mappingOfOnEnter().setString("columnName", renderInfo.getColumnName());
			input.mappingOfOnEnter().addSourceMapping("nodeElement", "nodeElement");
			input.setOnEnter(action);		
		}

	}
	
	/**
	 * A named alignment field binds the alignment per row. Otherwise the model's fixed alignment
	 * is set.
	 */
	protected void renderAlignment(ColumnInput columnInput, IWDInputField input,
			IWDNodeInfo nodeInfo, IAlvMapping mapping) {

		String fieldName = null;
		IWDAttributeInfo attr = null;
		String propertyValue = columnInput.getAlignmentFieldName();
		if (!StringUtils.isEmpty(propertyValue)) {
			
			fieldName = propertyValue;
			attr = nodeInfo.getAttribute(mapping.getAttribute(fieldName));
			input.bindAlignment(attr);
		} else {
			
			input.setAlignment(columnInput.getAlignment());
		}
	}

	/**
   * Render the specific properties of the input field.
   * 
   * @param columnInput     Column editor model.
	 * @param input           Column editor UI element.
	 * @param renderInfo      Rendering context.
   */
  @Override
  protected void renderAuxiliaryProperties( ColumnInput columnInput, IWDInputField input, IALVRenderInfo renderInfo) {
    
    // Mapping and metadata are resolved once and passed to every set-or-bind method.
    // renderReadOnly instead needs the column name, because its attribute name is built from it
    // rather than from the mapping.
    String columnName = renderInfo.getColumnName();
    IAlvMapping mapping = renderInfo.getMapping();
    IWDNodeInfo nodeInfo = getMetaData(renderInfo);
    
	renderValue( columnInput, input, nodeInfo, mapping );
	renderAlignment(columnInput, input, nodeInfo, mapping);
	renderLength(columnInput, input, nodeInfo, mapping);
	renderPasswordField(columnInput, input, nodeInfo, mapping);
	renderState(columnInput, input, nodeInfo, mapping);
	renderTextDirection(columnInput, input, nodeInfo, mapping);
	renderWidth(columnInput, input, nodeInfo, mapping);
	renderInputPrompt(columnInput,input,nodeInfo,mapping);
	renderDisplayAsText(columnInput,input,nodeInfo,mapping);
	renderReadOnly(input,renderInfo,columnName,nodeInfo);
	renderExplanation (columnInput, input);
	renderSuggestValues(columnInput,input);
	renderAction(columnInput, input, renderInfo);
  }

	/**
	 * Display-as-text is either fixed for the column or bound to a per-row attribute named through
	 * the mapping.
	 */
	protected void renderDisplayAsText(ColumnInput columnInput,
													IWDInputField input,
													IWDNodeInfo nodeInfo,
													IAlvMapping mapping) {
  	
	    String fieldName = null;
	    String propertyValue = columnInput.getDisplayAsTextFieldName();
	    if (!StringUtils.isEmpty(propertyValue))
	      {
	        fieldName=propertyValue;
	        IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(fieldName));
	        input.bindDisplayAsText(attr);
	      }
	    else
	      {
	        input.setDisplayAsText(columnInput.getDisplayAsText());
	      }

	}

	/**
	 * The explanation is always the model's fixed value; this method has no field-name path for
	 * binding it per row.
	 */
	protected void renderExplanation(ColumnInput columnInput,IWDInputField inputField) {
		inputField.setExplanation(columnInput.getExplanation());
	}

	/**
	 * The input prompt follows the set-or-bind rule: a named field gives a per-row prompt,
	 * otherwise the model's fixed prompt is set.
	 */
	protected void renderInputPrompt(ColumnInput columnInput,
													IWDInputField input,
													IWDNodeInfo nodeInfo,
													IAlvMapping mapping)
	  {
	    String fieldName = null;
	    String propertyValue = columnInput.getInputPromptFieldName();
	    if (!StringUtils.isEmpty(propertyValue))
	      {
	        fieldName=propertyValue;
	        IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(fieldName));
	        input.bindInputPrompt(attr);
	      }
	    else
	      {
	        input.setInputPrompt(columnInput.getInputPrompt());
	      }
	  }
	/**
	 * Length is the model's fixed value unless a length field is named, in which case each row
	 * supplies its own length.
	 */
	protected void renderLength(ColumnInput columnInput, IWDInputField input,
			IWDNodeInfo nodeInfo, IAlvMapping mapping) {

		String fieldName = null;
		String propertyValue = columnInput.getLengthFieldName();
		if (!StringUtils.isEmpty(propertyValue)) {
			
			fieldName = propertyValue;
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(fieldName));
			input.bindLength(attr);
		} else {
			
			input.setLength(columnInput.getLength());
		}
	}
	
	/**
	 * Password mode is fixed from the model or bound per row, so only some rows can mask their
	 * content.
	 */
	protected void renderPasswordField(
			ColumnInput columnInput,
			IWDInputField input, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
		String fieldName = null;

		String propertyValue = columnInput.getPasswordFieldName();
		if (!StringUtils.isEmpty(propertyValue)) {
			
			fieldName = propertyValue;
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(fieldName));
			input.bindPasswordField(attr);
		} else {
			
			input.setPasswordField(columnInput.getPasswordField());
		}
	}

	
	
	/**
	 * In an editable grid, each row's read-only flag comes from an attribute named "_R_O_" plus
	 * the column name, for example "_R_O_QTY" for column QTY. In a grid flagged read-only, every
	 * cell of the column is forced read-only.
	 */
	protected void renderReadOnly(IWDInputField input,
			IALVRenderInfo renderInfo, String columnName, IWDNodeInfo nodeInfo) {
		
		if (!renderInfo.getReadOnly()) {
			
			// Per-column read-only attribute
			IWDAttributeInfo attrReadOnly = nodeInfo.getAttribute("_R_O_"  +columnName);
			input.bindReadOnly(attrReadOnly);
		} else {

			// Clearing the binding before setting true stops a per-row binding left from an
			// earlier editable render from overriding the forced value.
			input.bindReadOnly((IWDAttributeInfo)null);
			input.setReadOnly(true);
		}
	}
	
	/**
	 * The field state is fixed from the model unless a state field is named and bound per row.
	 */
	protected void renderState(
			ColumnInput columnInput,
			IWDInputField input, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
		String fieldName = null;

		String propertyValue = columnInput.getStateFieldName();
		if (!StringUtils.isEmpty(propertyValue)) {
			
			fieldName = propertyValue;
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(fieldName));
			input.bindState(attr);
		} else {
			
			input.setState(columnInput.getState());
		}
	}
	
	/**
	 * Value suggestion is a plain model flag, with no field-binding path.
	 */
	protected void renderSuggestValues(ColumnInput colInput,
													 IWDInputField input)
  {
    boolean suggestValues = colInput.getSuggestValues();
    input.setSuggestValues(suggestValues);
  }
    
	/**
	 * Text direction follows the set-or-bind rule: the model's fixed direction, or a per-row
	 * attribute.
	 */
	protected void renderTextDirection(
			ColumnInput columnInput,
			IWDInputField input, IWDNodeInfo nodeInfo, IAlvMapping mapping) {

		String fieldName = null;
		String propertyValue = columnInput.getTextDirectionFieldName();
		if (!StringUtils.isEmpty(propertyValue)) {
			
			fieldName = propertyValue;
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(fieldName));
			input.bindTextDirection(attr);
		} else {
						
			input.setTextDirection(columnInput.getTextDirection());
		}
	}
	
	/**
	 * Unlike the other property methods, this has no fixed fallback. With no value field name, the
	 * field's value is left as it was.
	 */
	protected void renderValue(ColumnInput columnInput,
			IWDInputField input,
			IWDNodeInfo nodeInfo,
			IAlvMapping mapping) {

		String fieldName = columnInput.getValueFieldName();
		if(!StringUtils.isEmpty(fieldName)){

			IWDAttributeInfo attributeInfo = nodeInfo.getAttribute(mapping.getAttribute(fieldName));
			input.bindValue(attributeInfo);
		}
	}

	/**
	 * Width is the model's fixed value unless a width field is named and bound per row.
	 */
	protected void renderWidth(
			ColumnInput columnInput,
			IWDInputField input, IWDNodeInfo nodeInfo, IAlvMapping mapping) {

		String fieldName = null;
		String propertyValue = columnInput.getWidthFieldName();
		if (!StringUtils.isEmpty(propertyValue)) {
			
			fieldName = propertyValue;
			IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(fieldName));
			input.bindWidth(attr);
		} else {
			
			input.setWidth(columnInput.getWidth());
		}
	}

}
