package com.sap.ip.bi.alv.nodeelements;

import com.sap.ip.bi.alv.IPatternNodeElement;
import com.sap.ip.bi.alv.alvmodels.IALVModel;
import com.sap.ip.bi.alv.changelist.IChangeList;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.api.IAlvOriginalModelAccessor;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.mapping.ALVMapping;
import com.sap.tc.cmi.annotations.CMINoSuchAnnotationException;
import com.sap.tc.cmi.annotations.ICMIAnnotatedClass;
import com.sap.tc.cmi.annotations.ICMIAnnotatedClassInfo;
import com.sap.tc.cmi.annotations.ICMIAnnotationProvider;
import com.sap.tc.cmi.annotations.ICMIClassAnnotationProvider;
import com.sap.tc.cmi.model.ICMIGenericModelClass;
import com.sap.tc.cmi.util.ICMIValueSetProvider;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.typeservices.ISimpleValueSet;

import java.util.Collection;
import java.util.Collections;

/**
 * Adapts a Web Dynpro node element to CMI, forwarding annotation, value-set and attribute queries
 * to the element or its model. When the wrapped element is null, every query answers null or false
 * instead of throwing.
 */
public abstract class ALVDataNodeElement extends ALVNodeElement implements IPatternNodeElement,
		IAlvOriginalModelAccessor, ICMIAnnotatedClass {

	// Reference to the original node element
	protected IWDNodeElement mNodeElement = null;

	/**
	 * Column and cell-editor definitions, used to resolve per-cell visibility from a "_V_I_"
	 * attribute name.
	 */
	protected ALVSettings mALVSettings = null;

	// --------------------------------------------
	// Constructor
	// --------------------------------------------
	protected ALVDataNodeElement(IALVModel iModel, IWDNodeElement iNodeElement,
			IChangeList iChangeList, ALVMapping iMapping, ALVSettings iALVSettings) {
		super(iModel, iChangeList, iMapping);
		mNodeElement = iNodeElement;
		mALVSettings = iALVSettings;
	}

	// --------------------------------------------
	// ICMIAnnotatedClass implementation
	// --------------------------------------------
	/**
	 * @see com.sap.tc.cmi.annotations.ICMIAnnotatedClass#associatedAnnotatedClassInfo()
	 */
	public ICMIAnnotatedClassInfo associatedAnnotatedClassInfo() {

		// Rule shared by every method below: with no wrapped element, answer null or false rather
		// than fail.
		if (mNodeElement == null) {
			return null;
		}

		// Class-level annotation info exists only when the element is backed by a model that is
		// itself annotated; a plain context element yields null.
		if (mNodeElement.hasModel()) {
			if (mNodeElement.model() instanceof ICMIAnnotatedClass) {
				return ((ICMIAnnotatedClass) mNodeElement.model()).associatedAnnotatedClassInfo();
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	// --------------------------------------------
	// ICMIAnnotationProvider implementation
	// --------------------------------------------

	/**
	 * @see com.sap.tc.cmi.annotations.ICMIAnnotationProvider#getAnnotationValue(java.lang.String)
	 */
	public Object getAnnotationValue(String annotationName) {

		if (mNodeElement == null) {
			return null;
		}

		if (mNodeElement.hasModel()) {
			if (mNodeElement.model() instanceof ICMIAnnotationProvider) {
				return ((ICMIAnnotationProvider) mNodeElement.model())
						.getAnnotationValue(annotationName);
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * @see com.sap.tc.cmi.annotations.ICMIAnnotationProvider#getAnnotationValueForAttribute(java.lang.String,
	 *      java.lang.String)
	 */
	public Object getAnnotationValueForAttribute(String iAttributeName, String annotationName) {

		if (mNodeElement == null) {
			return null;
		}

		// First translate the attribute name
		if (mMapping.isCalculatedAttribute(iAttributeName)) {
			// Calculated attributes exist only in this wrapper, not in any backing model, so
			// annotation lookups report a missing annotation instead of returning null.
			throw new CMINoSuchAnnotationException(annotationName);
		}
		// ALV column names differ from context names; the mapping gives the dotted context path.
		String path = mMapping.getPath(iAttributeName);

		// Get the external node element
		IWDAttributePointer attrPointer = CommonUtils.getInternalAttributePointer(mNodeElement, path);
		// The path may not resolve, for example when an intermediate node has no element; that is
		// answered with null.
		if (attrPointer == null) {
			return null;
		}

		// We have to forward the request to the external model
		IWDNodeElement nodeElement = attrPointer.getNodeElement();
		// The backing model knows only the last path segment: "order.item.price" becomes "price",
		// and a path without a dot is used whole.
		String attributeName = path.substring(path.lastIndexOf(".") + 1, path.length());
		// Ask the model of the element that owns the attribute, which for a nested path is not
		// mNodeElement itself.
		if (nodeElement.hasModel()) {
			if (nodeElement.model() instanceof ICMIClassAnnotationProvider) {
				return ((ICMIClassAnnotationProvider) nodeElement.model())
						.getAnnotationValueForAttribute(attributeName, annotationName);
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * @see com.sap.tc.cmi.annotations.ICMIAnnotationProvider#getAnnotationValueForAttribute(java.lang.String,
	 *      java.lang.String[],
	 *      java.lang.String)
	 */
	public Object getAnnotationValueForAttribute(String iAttributeName, String[] componentPath,
			String annotationName) {

		if (mNodeElement == null) {
			return null;
		}

		// First translate the attribute name
		if (mMapping.isCalculatedAttribute(iAttributeName)) {
			// Same resolution as the two-argument overload; only the forwarded call also passes
			// componentPath.
			throw new CMINoSuchAnnotationException(annotationName);
		}
		String path = mMapping.getPath(iAttributeName);

		// Get the external node element
		IWDAttributePointer attrPointer = CommonUtils.getInternalAttributePointer(mNodeElement, path);
		if (attrPointer == null) {
			return null;
		}

		// We have to forward the request to the external model
		IWDNodeElement nodeElement = attrPointer.getNodeElement();
		String attributeName = path.substring(path.lastIndexOf(".") + 1, path.length());
		if (nodeElement.hasModel()) {
			if (nodeElement.model() instanceof ICMIClassAnnotationProvider) {
				return ((ICMIClassAnnotationProvider) nodeElement.model())
						.getAnnotationValueForAttribute(attributeName, componentPath, annotationName);
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * @see com.sap.tc.cmi.annotations.ICMIAnnotationProvider#getAnnotationValueForTargetRole(java.lang.String,
	 *      java.lang.String)
	 */
	public Object getAnnotationValueForTargetRole(String targetRoleName, String annotationName) {

		if (mNodeElement == null) {
			return null;
		}

		// Target roles belong to the wrapped element's own model, so no path translation is done
		// here.
		if (mNodeElement.hasModel()) {
			if (mNodeElement.model() instanceof ICMIClassAnnotationProvider) {
				return ((ICMIClassAnnotationProvider) mNodeElement.model())
						.getAnnotationValueForTargetRole(targetRoleName, annotationName);
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	// --------------------------------------------
	// ICMIModelClass implementation
	// --------------------------------------------
	/**
	 * @see com.sap.tc.cmi.model.ICMIClass#getAttributeValue(java.lang.String)
	 */
	public Object getAttributeValue(String name) {

		if (mNodeElement == null) {
			return null;
		}

		// At this point we are getting from the node element
		// The name must be the internal field name
		IWDNode node = mNodeElement.node();
		// A detached element has no node or node info; only values held in the internal map can
		// still be answered.
		if (node == null) {
			return getInternalValue(name);
		}

		IWDNodeInfo nodeInfo = node.getNodeInfo();
		if (nodeInfo == null) {
			return getInternalValue(name);
		}

		// Check if we are treating a meta data attribute
		if (mMapping.isMetaDataAttribute(name)) {

			// "_V_I_" names are computed per cell from the column's editor rather than stored.
			if (name.startsWith("_V_I_")) {
				return getCellVisible(name);
			}
			// Other metadata attributes come from the internal map; subclasses may compute some of
			// them in getInternalValue.
			return getInternalValue(name);
		}

		// The attribute name given to us is for ALV external API
		String path = mMapping.getPath(name);

		// We need to get the value from the actual node element
		Object value = CommonUtils.getInternalAttributeValue(mNodeElement, path);

		// Check if the attribute is of type image. Get the physical path
		if (value != null && mMapping.isImage(path)) {
			// Image attributes hold a name that is resolved against the node's context to a
			// physical path; null values skip this step.
			return CommonUtils.getImagePath(node.getContext(), value.toString());
		}
		return value;
	}

	// -------------------------------------------------------------
	// Node element access
	// --------------------------------------------
	/**
	 * @see com.sap.tc.cmi.model.ICMIModelClass#getChildNode(java.lang.String)
	 */
	public IWDNode getChildNode(String childName) {

		// Child nodes are looked up at this element's index in its node.
		if (mNodeElement == null) {
			return null;
		}

		// We have to get the node from the implementation model
		// In WD this is in the node element
		return mNodeElement.node().getChildNode(childName, mNodeElement.index());
	}

	public IWDNodeElement getNodeElement() {
		return mNodeElement;
	}

	// -------------------------------------------------------------
	// IAlvOriginalModelAccessor
	// --------------------------------------------
	public ICMIGenericModelClass getOriginalModel() {
		// Null unless the element is model-backed by a generic CMI model class.
		if (mNodeElement != null && mNodeElement.hasModel()) {
			Object model = mNodeElement.model();
			if (model instanceof ICMIGenericModelClass) {
				return (ICMIGenericModelClass) model;
			}
		}
		return null;
	}

	public IWDNodeElement getOriginalNodeElement() {
		return mNodeElement;
	}

	// -------------------------------------------------------------
	// ICMIModelClass implementation
	// --------------------------------------------
	public Collection getRelatedModelObjects(String targetRoleName) {
		// This wrapper exposes no related model objects for any role.
		return Collections.EMPTY_LIST;
	}

	// --------------------------------------------
	// ICMIValueSetProvider implementation
	// --------------------------------------------
	public ISimpleValueSet getValueSet(String iAttributeName) {

		if (mNodeElement == null) {
			return null;
		}

		// First we have to check if the field name is the calculated one. In
		// this case we return null for the value set
		if (mMapping.isCalculatedAttribute(iAttributeName)) {
			return null;
		}

		// Translate the field name in the concrete path name
		String path = mMapping.getPath(iAttributeName);

		// Get the external node element
		IWDAttributePointer attrPointer = CommonUtils.getInternalAttributePointer(mNodeElement, path);
		// Value sets, like annotations, come from the model of the element that owns the resolved
		// attribute; a path that cannot be resolved gives no value set.
		if (attrPointer == null) {
			return null;
		}

		// We have to forward the request to the external model
		IWDNodeElement nodeElement = attrPointer.getNodeElement();
		String attributeName = path.substring(path.lastIndexOf(".") + 1, path.length());
		if (nodeElement.hasModel()) {
			if (nodeElement.model() instanceof ICMIValueSetProvider) {
				return ((ICMIValueSetProvider) nodeElement.model()).getValueSet(attributeName);
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	public ISimpleValueSet getValueSet(String iAttributeName, String[] params) {

		if (mNodeElement == null) {
			return null;
		}

		// First we have to check if the field name is the calculated one. In
		// this case we return null for the value set
		if (mMapping.isCalculatedAttribute(iAttributeName)) {
			return null;
		}

		// Translate the field name in the concrete path name
		String path = mMapping.getPath(iAttributeName);

		// Get the external node element
		IWDAttributePointer attrPointer = CommonUtils.getInternalAttributePointer(mNodeElement, path);
		if (attrPointer == null) {
			return null;
		}

		// We have to forward the request to the external model
		IWDNodeElement nodeElement = attrPointer.getNodeElement();
		String attributeName = path.substring(path.lastIndexOf(".") + 1, path.length());
		if (nodeElement.hasModel()) {
			if (nodeElement.model() instanceof ICMIValueSetProvider) {
				return ((ICMIValueSetProvider) nodeElement.model()).getValueSet(attributeName, params);
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * An element removed from its node no longer has a node and is reported invalid.
	 */
	public boolean isValid() {
		return (mNodeElement != null && mNodeElement.node() != null);
	}

	public boolean supportsValueSet(String iAttributeName) {

		if (mNodeElement == null) {
			return false;
		}

		// First we have to check if the field name is the calculated one. In
		// this case no value set is supported
		if (mMapping.isCalculatedAttribute(iAttributeName)) {
			return false;
		}

		// Translate the field name in the concrete path name
		String path = mMapping.getPath(iAttributeName);

		// Get the external node element
		IWDAttributePointer attrPointer = CommonUtils.getInternalAttributePointer(mNodeElement, path);
		if (attrPointer == null) {
			return false;
		}

		// We have to forward the request to the external model
		IWDNodeElement nodeElement = attrPointer.getNodeElement();
		String attributeName = path.substring(path.lastIndexOf(".") + 1, path.length());
		if (nodeElement.hasModel()) {
			if (nodeElement.model() instanceof ICMIValueSetProvider) {
				return ((ICMIValueSetProvider) nodeElement.model()).supportsValueSet(attributeName);
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public boolean supportsValueSet(String iAttributeName, String[] params) {

		if (mNodeElement == null) {
			return false;
		}

		// First we have to check if the field name is the calculated one. In
		// this case no value set is supported
		if (mMapping.isCalculatedAttribute(iAttributeName)) {
			return false;
		}

		// Translate the field name in the concrete path name
		String path = mMapping.getPath(iAttributeName);

		// Get the external node element
		IWDAttributePointer attrPointer = CommonUtils.getInternalAttributePointer(mNodeElement, path);
		if (attrPointer == null) {
			return false;
		}

		// We have to forward the request to the external model
		IWDNodeElement nodeElement = attrPointer.getNodeElement();
		String attributeName = path.substring(path.lastIndexOf(".") + 1, path.length());
		if (nodeElement.hasModel()) {
			if (nodeElement.model() instanceof ICMIValueSetProvider) {
				return ((ICMIValueSetProvider) nodeElement.model()).supportsValueSet(attributeName,
						params);
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	// Return the value from the internal map. Here we are handling calculated
	// fields
	protected Object getInternalValue(String name) {
		// Holds calculated and metadata values set through this wrapper, not context data.
		Object value = mObjectList.get(name);
		return value;
	}

	// check if a cell is visible
	private Object getCellVisible(String attrName) {
		// Drops the five-character prefix: "_V_I_Price" gives column "Price".
		String columnName = attrName.substring("_R_O_".length());
		ColumnUtils.getFieldName(mALVSettings, columnName);
		Column column = ColumnUtils.getColumn(mALVSettings, columnName);
		ColumnCellEditor editor = column
				.getColumnCellEditor();

		Object value = null;
		if (mNodeElement == null) {
			return null;
		}

		// node info of the element
		IWDNodeInfo nodeInfo = null;

		// A detached element is shown as visible; the boolean is boxed to match the Object return
		// type.
		if (mNodeElement.node() == null) {
			return true;
		}

		nodeInfo = mNodeElement.node().getNodeInfo();

		// cell visibility: bound to a field or static
		String visibleName = editor.getVisibleFieldName();

		// A visibility field bound on the editor takes precedence over its static visible setting.
		if (visibleName != null && !visibleName.equals("")) {
			value = CommonUtils.getInternalAttributeValue(mNodeElement, visibleName);
			return value;
		} else {
			return editor.getVisible();
		}
	}

}
