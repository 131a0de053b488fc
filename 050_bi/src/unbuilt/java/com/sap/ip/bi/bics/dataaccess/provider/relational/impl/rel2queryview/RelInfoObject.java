/*
 * Wraps one relational attribute as a query-view info object and turns result records into cached
 * members. The name and text come from the attribute when it is an IObject, and otherwise from its
 * key field. extract derives a string name from the key field value and reuses the base class
 * member cache by that name, so repeated values map to one member whose record details are
 * refreshed. While collection is switched on through setCollectLastExtractedObjects, every
 * extracted member is also added to a set, and resetLastExtractedObjects and
 * getLastExtractedObjects throw when collection is off. The related fields, meaning the key field
 * plus each presentation field, are gathered lazily once.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.service.formatter.IFormatter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

public class RelInfoObject extends RelInfoObjectBase
        implements IProviderQvInfoObject, IProviderQvPresentationSupport, IRecordExtractor, IProviderMemberAccessSupport {
    protected IAttribute relAttribute;
    protected IField keyField;

    private final List memberAccessPresentations;
    private boolean collectionOfExtractedObjectsActive;
    private final List resultSetPresentations;
    private HashSet lastExtractedObjects;
    /**
     * Holds the key field plus the presentation fields and is filled on first use by
     * getRelatedFields; it stays null until then.
     */
    private Set relatedFields;
    private boolean relatedFieldsSet;
    private Calendar calendar;
    private final IFormatter displayKeyFormatter;
    private IProviderSelectionCapabilities memberAccessSelectionCapabilities;
    private IObject objectIdentifyer;

    /**
     * relAttribute must be assigned before the presentation loop below, because getPresentations
     * reads it.
     */
    public RelInfoObject(Rel2QueryView queryView, IAttribute relAttribute) {
        super(queryView);
        this.relAttribute = relAttribute;
        this.keyField = relAttribute.getKeyField();
        if (relAttribute instanceof IObject) {
            objectIdentifyer = (IObject) relAttribute;
        } else {
            // fall back to the key field for identification
            objectIdentifyer = keyField;
        }

        // collect the display presentations of the attribute
        memberAccessPresentations = new ArrayList(getPresentations().size());
        for (int idx = 0, size = getPresentations().size(); idx < size; idx++) {
            Presentation presentation = (Presentation) getPresentations().get(idx);
            if (presentation.isDisplayPresentation()) {
                memberAccessPresentations.add(presentation);
            }
        }
        resultSetPresentations = new ArrayList(memberAccessPresentations);
        // The member formatter is chosen once by the key field's value type and is returned
        // unchanged by getMemberFormatter.
        displayKeyFormatter = queryView.getApplication().getFormatter(keyField.getValueType());
    }

    /* add fields to the related fields set */
    protected void setRelatedFields() {
        // The key field is added first and then the field of each presentation of the attribute.
        // addRelatedField drops any field that is already present.
        Iterator iterator = relAttribute.getPresentations().iterator();
        addRelatedField(keyField);
        while (iterator.hasNext()) {
            addRelatedField(relAttribute.getPresentationField((Presentation) iterator.next()));
        }
    }

    /**
     * Calls setRelatedFields only on the first call and sets the flag afterwards, so later calls
     * return the same set without rebuilding it.
     */
    final Collection getRelatedFields() {
        if (!relatedFieldsSet) {
            setRelatedFields();
            relatedFieldsSet = true;
        }

        return relatedFields;
    }

    protected final void addRelatedField(IField field) {
        if (relatedFields == null) {
            relatedFields = new HashSet(32);
        }

        if (!relatedFields.contains(field)) {
            relatedFields.add(field);
        }
    }

    public IAttribute getRelProviderAttribute() {
        return relAttribute;
    }

    @Override
    public ValueType getMemberValueType() {
        return keyField.getValueType();
    }

    @Override
    public boolean haveMembersText() {
        return false;
    }

    @Override
    public String getBaseInfoObjectName() {
        return null;
    }

    @Override
    public String getName() {
        return objectIdentifyer.getName();
    }

    @Override
    public boolean hasAlternativeName() {
        return objectIdentifyer.hasAlternativeName();
    }

    @Override
    public String getAlternativeName() {
        return objectIdentifyer.getAlternativeName();
    }

    @Override
    public String getText() {
        return objectIdentifyer.getText();
    }

    @Override
    public List getResultSetPresentations() {
        return resultSetPresentations;
    }

    @Override
    public List getMemberAccessPresentations() {
        return memberAccessPresentations;
    }

    @Override
    public List getPresentations() {
        return relAttribute.getPresentations();
    }

    @Override
    public boolean isCompound() {
        return false;
    }

    @Override
    public boolean isDocumentRelevant() {
        return false;
    }

    protected RelInfoObjectMember createMember(String name, Object providerObjectKey) {
        return new RelInfoObjectMember(this, name, providerObjectKey);
    }

    @Override
    public Object extract(Collection requestedFields, IRecords record) {
        // Is the relevant key field part of the select list ?
        if (requestedFields != null && !requestedFields.contains(keyField)) {
            return null;
        }

        String name = getNameFromRecord(record);

        // Members are looked up by derived name, so every record with the same key value resolves
        // to the one member created for the first such record. That includes the name "" that
        // every null key gets.
        RelInfoObjectMember member = getMemberFromCache(name);
        if (member == null) {
            member = createMember(name, getProviderObjectKeyFromRecord(record));
            addMember(member);
        }

        // The details are set on each extraction, whether the member is new or cached, so the
        // member holds the most recent record.
        member.setRecordDetails(record);

        if (collectsLastExtractedObjects()) {
            getLastExtractedObjects().add(member);
        }

        return member;
    }

    @Override
    public int getRecordStorageContentId() {
        throw new UnsupportedOperationException();
    }

    /**
     * A null key gives "" for every value type. String types are returned as stored. Dates are
     * formatted from GMT calendar fields so the result does not depend on the local time zone.
     * Numbers use String.valueOf. Any other value type throws.
     */
    String getNameFromRecord(IRecords record) {
        if (record.isNullValue(keyField)) {
            return "";
        } else {
            ValueType valueType = keyField.getValueType();

            if (valueType == ValueType.STRING || valueType == ValueType.LOWER_CASE_STRING
                    || valueType == ValueType.UPPER_CASE_STRING) {
                return record.getString(keyField);
            } else if (valueType == ValueType.CALENDAR_DAY) {
                // A non-null key whose getDate result is still null gives the fixed string
                // "00000000" instead of a formatted date.
                Date date = record.getDate(keyField);
                if (date == null) {
                    return "00000000";
                } else {
                    // return format YYYYMMDD
                    if (calendar == null) {
                        // The calendar is created once per instance and reused for every record
                        // that holds a date.
                        calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
                    }
                    calendar.setTime(date);
                    // Packs the date into one integer. For example, 5 October 2004 gives
                    // 2004*10000 + 10*100 + 5 = 20041005. MONTH is zero-based, which is why 1 is
                    // added.
                    return String.valueOf(
                            calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH));
                }
            } else if (valueType == ValueType.DATE_TIME) {
                Date date = record.getDate(keyField);
                if (date == null) {
                    return "00000000";
                } else {
                    // return format YYYYMMDD_HHMMSSmmm
                    if (calendar == null) {
                        calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
                    }
                    calendar.setTime(date);
                    int intDate = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
                    // Packs the time as HH, MM, SS and mmm digits. For example, 13:05:09.042 gives
                    // 13*10000000 + 5*100000 + 9*1000 + 42 = 130509042, so the name is
                    // "20041005_130509042". Hours below 10 have no leading zero, so 09:00:00.000
                    // gives 90000000.
                    int intTime = calendar.get(Calendar.HOUR_OF_DAY) * 10000000 + calendar.get(Calendar.MINUTE) * 100000 + calendar.get(Calendar.SECOND) * 1000
                            + calendar.get(Calendar.MILLISECOND);
                    return String.valueOf(intDate) + "_" + String.valueOf(intTime);
                }
            } else if (valueType == ValueType.TIMESPAN) {
                return timeSpanToString(record.getTimeSpan(keyField));
            } else if (valueType == ValueType.DOUBLE) {
                return String.valueOf(record.getDouble(keyField));
            } else if (valueType == ValueType.INTEGER) {
                return String.valueOf(record.getInt(keyField));
            } else if (valueType == ValueType.PERCENT) {
                return String.valueOf(record.getDouble(keyField));

            } else {
                throw new ApplicationProgramErrorException("Invalid value type:" + valueType.getName());
            }
        }
    }

    /**
     * Returns the typed key value stored with a new member. A null key maps to a zero value of
     * that type: "", Date(0), or 0 as Long, Double or Integer. DOUBLE and PERCENT share the Double
     * branch, and any other type throws, as in getNameFromRecord.
     */
    Object getProviderObjectKeyFromRecord(IRecords record) {
        ValueType valueType = keyField.getValueType();

        if (valueType == ValueType.STRING || valueType == ValueType.LOWER_CASE_STRING || valueType == ValueType.UPPER_CASE_STRING) {
            if (record.isNullValue(keyField)) {
                return "";
            } else {
                return record.getString(keyField);
            }

        } else if (valueType == ValueType.CALENDAR_DAY || valueType == ValueType.DATE_TIME) {
            if (record.isNullValue(keyField)) {
                return new Date(0);
            } else {
                return record.getDate(keyField);
            }

        } else if (valueType == ValueType.TIMESPAN) {
            if (record.isNullValue(keyField)) {
                return new Long(0);
            } else {
                return new Long(record.getTimeSpan(keyField));
            }
        } else if (valueType == ValueType.DOUBLE || valueType == ValueType.PERCENT) {
            if (record.isNullValue(keyField)) {
                return new Double(0);
            } else {
                return new Double(record.getDouble(keyField));
            }
        } else if (valueType == ValueType.INTEGER) {
            if (record.isNullValue(keyField)) {
                return new Integer(0);
            } else {
                return new Integer(record.getInt(keyField));
            }
        } else {
            throw new ApplicationProgramErrorException("Invalid value type:" + valueType.getName());
        }
    }

    @Override
    public String toString() {
        return getText() + " (" + getName() + ")";
    }

    @Override
    public void retrievePresentations(Collection members) {
    }

    @Override
    public void retrievePresentations(Collection characteristics, Collection members) {
    }

    /**
     * Allowed only while collection is active. It creates the set on first use and otherwise
     * clears the existing set in place.
     */
    @Override
    public void resetLastExtractedObjects() {
        if (!collectionOfExtractedObjectsActive) {
            throw new UnsupportedOperationException();
        }

        if (lastExtractedObjects == null) {
            lastExtractedObjects = new HashSet();
        } else {
            lastExtractedObjects.clear();
        }
    }

    @Override
    public Set getLastExtractedObjects() {
        if (!collectionOfExtractedObjectsActive) {
            throw new UnsupportedOperationException();
        }

        if (lastExtractedObjects == null) {
            lastExtractedObjects = new HashSet();
        }

        return lastExtractedObjects;

    }

    @Override
    public void setCollectLastExtractedObjects(boolean collect) {
        // When switching off, the set is cleared before the flag changes, because
        // resetLastExtractedObjects would throw once the flag is false. Switching on creates no
        // set, since getLastExtractedObjects creates it lazily.
        if (collectionOfExtractedObjectsActive != collect) {
            if (!collect) {
                resetLastExtractedObjects();
            }

            collectionOfExtractedObjectsActive = collect;
        }

    }

    @Override
    public boolean collectsLastExtractedObjects() {
        return collectionOfExtractedObjectsActive;
    }

    @Override
    public int getPresentationLength(Presentation presentation) {
        // A presentation with no mapped field reports length 0.
        IField field = relAttribute.getPresentationField(presentation);

        if (field != null) {
            return field.getFieldLength();
        } else {
            return 0;
        }
    }

    @Override
    public IFormatter getMemberFormatter() {
        return displayKeyFormatter;
    }

    @Override
    public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
        // Built once from all presentations of the attribute, not only the display ones.
        if (memberAccessSelectionCapabilities == null) {
            memberAccessSelectionCapabilities = new SelectionCapabilities(getPresentations());
        }

        return memberAccessSelectionCapabilities;
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, padding each part below 10 with a zero
     * and dropping leftover milliseconds. For example, 3723000 gives 1, 2 and 3, which is
     * "010203". Zero returns "", and hours of 100 or more give more than two digits.
     */
    private String timeSpanToString(long timeSpan) { // convert milliseconds to HHMMSS
        if (timeSpan == 0) {
            return "";
        }

        long val = timeSpan / (1000 * 60 * 60);
        String Hour;
        if (val > 9) {
            Hour = val + "";
        } else {
            Hour = "0" + val;
        }

        timeSpan = timeSpan - val * (1000 * 60 * 60);
        val = timeSpan / (1000 * 60);
        String Min;
        if (val > 9) {
            Min = val + "";
        } else {
            Min = "0" + val;
        }

        timeSpan = timeSpan - val * (1000 * 60);
        val = timeSpan / 1000;
        String Sec;
        if (val > 9) {
            Sec = val + "";
        } else {
            Sec = "0" + val;
        }

        return Hour + Min + Sec;

    }
}
