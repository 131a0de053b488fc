/*
 * Builds a lookup from a Java value class to the list of cell editors a column of that type may
 * use. Each entry is a ColumnEditorDescriptor that holds an editor name, a ColumnCellEditor class
 * and a read-only flag. The constructor fills the map through addDefaults and add, and nothing
 * writes to it afterwards. getSupportedEditors resolves an IDataType to its associated class and
 * looks it up. fillValueSet copies that list into a Web Dynpro attribute's value set so the editor
 * names can be offered as choices.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.repository;

import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.dictionary.runtime.container.CctAmount;
import com.sap.dictionary.runtime.container.CctAttachment;
import com.sap.dictionary.runtime.container.CctBinaryObject;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.CctDate;
import com.sap.dictionary.runtime.container.CctDateTime;
import com.sap.dictionary.runtime.container.CctDescription;
import com.sap.dictionary.runtime.container.CctDuration;
import com.sap.dictionary.runtime.container.CctGraphic;
import com.sap.dictionary.runtime.container.CctIdentifier;
import com.sap.dictionary.runtime.container.CctIndicator;
import com.sap.dictionary.runtime.container.CctMeasure;
import com.sap.dictionary.runtime.container.CctName;
import com.sap.dictionary.runtime.container.CctNote;
import com.sap.dictionary.runtime.container.CctNumeric;
import com.sap.dictionary.runtime.container.CctPercent;
import com.sap.dictionary.runtime.container.CctPicture;
import com.sap.dictionary.runtime.container.CctQuantity;
import com.sap.dictionary.runtime.container.CctRatio;
import com.sap.dictionary.runtime.container.CctSound;
import com.sap.dictionary.runtime.container.CctText;
import com.sap.dictionary.runtime.container.CctTime;
import com.sap.dictionary.runtime.container.CctURI;
import com.sap.dictionary.runtime.container.CctValue;
import com.sap.dictionary.runtime.container.CctVideo;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnCheckbox;
import com.sap.ip.bi.alv.common.model.ColumnDropDownByKey;
import com.sap.ip.bi.alv.common.model.ColumnImage;
import com.sap.ip.bi.alv.common.model.ColumnInput;
import com.sap.ip.bi.alv.common.model.ColumnText;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColumnEditorRepository {

    /**
     * Every registered type gets an entry with this name, but the editor class behind it differs:
     * ColumnInput for editable types, read-only ColumnText for read-only types and ColumnCheckbox
     * for booleans.
     */
    public static final String AUTO_COLUMN_EDITOR = "Auto"; //$NON-NLS-1$

    private static final String INPUT_FIELD_EDITOR = "InputField"; //$NON-NLS-1$

    private static final String TEXT_VIEW_EDITOR = "TextView"; //$NON-NLS-1$

    private static final String IMAGE_COLUMN_EDITOR = "Image"; //$NON-NLS-1$

    private static final String CHECKBOX_EDITOR = "Checkbox"; //$NON-NLS-1$

    private static final String DROPDOWN_BY_KEY_EDITOR = "Dropdown"; //$NON-NLS-1$

    /**
     * Keys are classes, so a primitive and its wrapper, such as int and Integer, are separate keys
     * and each must be registered. The initial capacity of 44 equals the number of classes
     * registered: 19 simple types and 25 core types.
     */
    private final Map<Class<?>, Collection<ColumnEditorDescriptor>> repository = new HashMap<Class<?>, Collection<ColumnEditorDescriptor>>(
            44);

    public ColumnEditorRepository() {
        // Because filling happens here, a new instance answers getSupportedEditors completely from
        // the start.
        fill();
    }

    private void fill() {
        fillSimpleTypes();
        fillCoreTypes();
    }

    private void fillSimpleTypes() {
        addDefaults(byte.class);
        addDefaults(Byte.class);
        addDefaults(short.class);
        addDefaults(Short.class);
        addDefaults(int.class);
        addDefaults(Integer.class);
        addDefaults(long.class);
        addDefaults(Long.class);
        addDefaults(float.class);
        addDefaults(Float.class);
        addDefaults(double.class);
        addDefaults(Double.class);
        addDefaults(BigDecimal.class);
        addDefaults(Date.class);
        addDefaults(Time.class);
        addDefaults(Timestamp.class);
        // Booleans skip addDefaults, so they get only Auto and Checkbox, both ColumnCheckbox, with
        // no text view or input field.
        add(boolean.class, AUTO_COLUMN_EDITOR, ColumnCheckbox.class, false);
        add(boolean.class, CHECKBOX_EDITOR, ColumnCheckbox.class, false);
        add(Boolean.class, AUTO_COLUMN_EDITOR, ColumnCheckbox.class, false);
        add(Boolean.class, CHECKBOX_EDITOR, ColumnCheckbox.class, false);
        addDefaults(String.class);
        // String ends with four entries: TextView, InputField, Auto and a read-only Image.
        add(String.class, IMAGE_COLUMN_EDITOR, ColumnImage.class, true);
    }

    private void fillCoreTypes() {
        // These seven types are registered read-only: their Auto entry is a read-only ColumnText
        // and they get no InputField.
        addDefaults(CctAttachment.class, true);
        addDefaults(CctBinaryObject.class, true);
        addDefaults(CctGraphic.class, true);
        addDefaults(CctPicture.class, true);
        addDefaults(CctSound.class, true);
        addDefaults(CctVideo.class, true);
        addDefaults(CctDuration.class, true);
        addDefaults(CctDate.class);
        addDefaults(CctTime.class);
        addDefaults(CctDateTime.class);
        addDefaults(CctCode.class);
        // CctCode ends with four entries: TextView, InputField, Auto and an editable Dropdown.
        add(CctCode.class, DROPDOWN_BY_KEY_EDITOR, ColumnDropDownByKey.class,
                false);
        addDefaults(CctIdentifier.class);
        addDefaults(CctNumeric.class);
        addDefaults(CctPercent.class);
        addDefaults(CctRatio.class);
        addDefaults(CctValue.class);
        addDefaults(CctAmount.class);
        addDefaults(CctMeasure.class);
        addDefaults(CctQuantity.class);
        addDefaults(CctText.class);
        add(CctText.class, IMAGE_COLUMN_EDITOR, ColumnImage.class, true);
        addDefaults(CctDescription.class);
        add(CctDescription.class, IMAGE_COLUMN_EDITOR, ColumnImage.class, true);
        addDefaults(CctName.class);
        add(CctName.class, IMAGE_COLUMN_EDITOR, ColumnImage.class, true);
        addDefaults(CctNote.class);
        add(CctNote.class, IMAGE_COLUMN_EDITOR, ColumnImage.class, true);
        // Passing false registers TextView, InputField and an editable Auto (ColumnInput); the
        // Checkbox entry then adds a fourth choice.
        addDefaults(CctIndicator.class, false);
        add(CctIndicator.class, CHECKBOX_EDITOR, ColumnCheckbox.class, false);
        addDefaults(CctURI.class, true);
    }

    private void addDefaults(Class<?> typeClass) {
        addDefaults(typeClass, false);
    }

    /**
     * TextView (read-only ColumnText) is added for every type. Example: Integer gets TextView,
     * InputField and Auto, three entries; CctVideo gets TextView and Auto, both read-only
     * ColumnText.
     */
    private void addDefaults(Class<?> typeClass, boolean readOnly) {
        add(typeClass, TEXT_VIEW_EDITOR, ColumnText.class, true);
        if (readOnly) {
            add(typeClass, AUTO_COLUMN_EDITOR, ColumnText.class, true);
        } else {
            add(typeClass, INPUT_FIELD_EDITOR, ColumnInput.class, false);
            add(typeClass, AUTO_COLUMN_EDITOR, ColumnInput.class, false);
        }
    }

    /**
     * Copies the current list into a new ArrayList, appends the descriptor, re-sorts and stores
     * the new list. The stored order therefore follows ColumnEditorDescriptor's ordering, not call
     * order. Names are not checked for duplicates, so adding the same name twice keeps both
     * entries.
     */
    private void add(Class<?> typeClass, String name,
            Class<? extends ColumnCellEditor> editorClass, boolean readOnly) {
        Collection<ColumnEditorDescriptor> metaDataColl = repository
                .get(typeClass);
        List<ColumnEditorDescriptor> updatedMetaData;
        if (metaDataColl != null) {
            updatedMetaData = new ArrayList<ColumnEditorDescriptor>(
                    metaDataColl);
        } else {
            updatedMetaData = new ArrayList<ColumnEditorDescriptor>(3);
        }

        ColumnEditorDescriptor metaData = new ColumnEditorDescriptor(name,
                editorClass, readOnly);
        updatedMetaData.add(metaData);
        Collections.sort(updatedMetaData);

        repository.put(typeClass, updatedMetaData);
    }

    /**
     * Fills the value set with one entry per supported editor, keyed by the descriptor itself and
     * labelled with its name. When the type is null or its class is unregistered, the value set is
     * left as it was.
     */
    public void fillValueSet(IWDAttributeInfo attrInfo, IDataType type) {
        Collection<ColumnEditorDescriptor> metaDataColl = getSupportedEditors(type);
        if (metaDataColl != null) {
            ISimpleTypeModifiable simpleType = attrInfo
                    .getModifiableSimpleType();
            IModifiableSimpleValueSet valueSet = simpleType.getSVServices()
                    .getModifiableSimpleValueSet();
            // Clearing first drops choices left over from an earlier call, so only this type's
            // editors remain.
            valueSet.clear();
            for (ColumnEditorDescriptor metaData : metaDataColl) {
                valueSet.put(metaData, metaData.getName());
            }
        }
    }

    /**
     * Returns the map's own list, or null when the type is null or its class has no entry.
     */
    public Collection<ColumnEditorDescriptor> getSupportedEditors(
            IDataType type) {
        if (type != null) {
            Class<?> typeClass = type.getAssociatedClass();
            // A type without an associated class is treated as String, so it is offered the four
            // String editors.
            if (typeClass == null) {
                typeClass = String.class;
            }
            Collection<ColumnEditorDescriptor> metaDataColl = repository
                    .get(typeClass);
            return metaDataColl;
        }
        return null;
    }

}
