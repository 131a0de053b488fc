/*
 * Maps one attribute of a relational provider onto a query-view info object and turns record rows
 * into its members. The constructor captures the attribute's key field, picks the source for names
 * and texts, derives the display-only presentation lists and fetches a formatter for the key's
 * value type. Each extract call first checks that the key field is requested. It then builds a
 * member name from the record's key value and either takes the member found under that name or
 * creates one with a typed provider key. Extracted members can also be collected in a set that
 * callers reset between passes.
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
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IRecordsDirectAccessSupport;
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
  implements IProviderQvInfoObject, IProviderQvPresentationSupport, IRecordExtractor, IProviderMemberAccessSupport
{
  protected IAttribute relAttribute;
  protected IField keyField;
  private final List<Presentation> memberAccessPresentations;
  private boolean collectionOfExtractedObjectsActive;
  private final List<Presentation> resultSetPresentations;
  private HashSet<RelInfoObjectMember> lastExtractedObjects;
  private Set<IField> relatedFields;
  private boolean relatedFieldsSet;
  private Calendar calendar;
  private final IFormatter displayKeyFormatter;
  private IProviderSelectionCapabilities memberAccessSelectionCapabilities;
  private IObject objectIdentifyer;

  public RelInfoObject(Rel2QueryView queryView, IAttribute relAttribute)
  {
    super(queryView);

    this.relAttribute = relAttribute;
    this.keyField = relAttribute.getKeyField();

    // Name, alternative name and text come from the attribute when it is an IObject, otherwise
    // from its key field.
    if ((relAttribute instanceof IObject)) {
      this.objectIdentifyer = ((IObject)relAttribute);
    }
    else {
      this.objectIdentifyer = this.keyField;
    }

    this.memberAccessPresentations = new ArrayList(getPresentations().size());
    int size = getPresentations().size();

    // Only presentations for which isDisplayPresentation is true are kept, in the attribute's
    // order. The result-set list starts as a separate copy of the same selection.
    for (int i = 0; i < size; i++) {
      Presentation presentation = getPresentations().get(i);
      if (presentation.isDisplayPresentation()) {
        this.memberAccessPresentations.add(presentation);
      }
    }

    this.resultSetPresentations = new ArrayList(this.memberAccessPresentations);

    // The formatter is chosen by the key field's value type, and getMemberFormatter returns it.
    this.displayKeyFormatter = queryView.getApplication().getFormatter(this.keyField.getValueType());
  }

  protected void setRelatedFields() {
    Iterator<Presentation> it = this.relAttribute.getPresentations().iterator();

    // The key field is always added, so the set is non-null after this runs; a presentation field
    // that is already present is stored only once.
    addRelatedField(this.keyField);
    while (it.hasNext())
      addRelatedField(this.relAttribute.getPresentationField(it.next()));
  }

  final Collection<IField> getRelatedFields()
  {
    // Computed on the first call only; later calls return the same set even if the attribute's
    // presentations have changed since.
    if (!this.relatedFieldsSet) {
      setRelatedFields();
      this.relatedFieldsSet = true;
    }

    return this.relatedFields;
  }

  protected final void addRelatedField(IField field) {
    if (this.relatedFields == null) {
      this.relatedFields = new HashSet<IField>(32);
    }
    if (!this.relatedFields.contains(field)) {
      this.relatedFields.add(field);
    }
  }

  public IAttribute getRelProviderAttribute() {
    return this.relAttribute;
  }

  public ValueType getMemberValueType() {
    return this.keyField.getValueType();
  }

  public boolean haveMembersText() {
    return false;
  }

  public String getBaseInfoObjectName()
  {
    return getName();
  }

  public String getName() {
    return this.objectIdentifyer.getName();
  }

  public boolean hasAlternativeName()
  {
    return this.objectIdentifyer.hasAlternativeName();
  }

  public String getAlternativeName() {
    return this.objectIdentifyer.getAlternativeName();
  }

  public String getText() {
    return this.objectIdentifyer.getText();
  }

  public List<Presentation> getResultSetPresentations()
  {
    return this.resultSetPresentations;
  }

  public List<Presentation> getMemberAccessPresentations() {
    return this.memberAccessPresentations;
  }

  public List<Presentation> getPresentations() {
    return this.relAttribute.getPresentations();
  }

  public boolean isCompound() {
    return false;
  }

  public boolean isDocumentRelevant()
  {
    return false;
  }

  protected RelInfoObjectMember createMember(String name, Object providerObjectKey)
  {
    return new RelInfoObjectMember(this, name, providerObjectKey);
  }

  public Object extract(Collection<IField> requestedFields, IRecords record)
  {
    // Returns null without looking up or creating a member when a field restriction leaves out the
    // key field.
    if (isFieldRequested(requestedFields)) {
      return null;
    }
    String name = getNameFromRecord(record);

    return extractMember(record, name);
  }

  public Object extract(Collection<IField> requestedFields, IRecordsDirectAccessSupport record)
  {
    if (isFieldRequested(requestedFields)) {
      return null;
    }
    // A null key becomes "#". Otherwise the name comes straight from the record's getName rather
    // than from the type-based conversion in getNameFromRecord.
    String name = null;
    if (record.isNullValue(this.keyField))
      name = "#";
    else {
      name = record.getName(this.keyField);
    }
    return extractMember(record, name);
  }

  private Object extractMember(IRecords record, String name)
  {
    // A member is created only when the lookup by name yields null; it is keyed by the typed value
    // from getProviderObjectKeyFromRecord and then added. The member, new or found, is then given
    // the current record.
    RelInfoObjectMember member = getMemberFromCache(name);

    if (member == null)
    {
      member = createMember(name, getProviderObjectKeyFromRecord(record));

      addMember(member);
    }
    member.setRecordDetails(record);
    // The flag is checked first because getLastExtractedObjects throws when collection is
    // inactive.
    if (collectsLastExtractedObjects())
      getLastExtractedObjects().add(member);
    return member;
  }

  // true when a field restriction is given and the key field is not part of it
  private boolean isFieldRequested(Collection<IField> requestedFields)
  {
    return (requestedFields != null) && (!requestedFields.contains(this.keyField));
  }

  public int getRecordStorageContentId()
  {
    throw new UnsupportedOperationException();
  }

  String getNameFromRecord(IRecords record)
  {
    // Null keys map to "#" for every value type, before the type checks. A type not handled below
    // ends in an ApplicationProgramErrorException.
    if (record.isNullValue(this.keyField)) {
      return "#";
    }

    ValueType valueType = this.keyField.getValueType();

    if ((valueType == ValueType.STRING) || (valueType == ValueType.LOWER_CASE_STRING) || (valueType == ValueType.UPPER_CASE_STRING))
    {
      return record.getString(this.keyField);
    }

    if (valueType == ValueType.CALENDAR_DAY) {
      Date date = record.getDate(this.keyField);

      if (date == null) {
        return "00000000";
      }
      // The GMT calendar is created on first use and kept in a field that later calls reuse,
      // resetting it through setTime.
      if (this.calendar == null) {
        this.calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
      }
      this.calendar.setTime(date);
      // Calendar fields 1, 2 and 5 are year, zero-based month and day of month. The month gets +1,
      // so the sum forms a yyyyMMdd number: year Y, month index 2, day 5 gives Y*10000+305.
      int dateInt = this.calendar.get(1) * 10000 + (this.calendar.get(2) + 1) * 100 + this.calendar.get(5);

      return String.valueOf(dateInt);
    }if (valueType == ValueType.DATE_TIME) {
      Date date = record.getDate(this.keyField);

      if (date == null) {
        return "00000000";
      }
      if (this.calendar == null) {
        this.calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
      }
      this.calendar.setTime(date);
      int dateInt = this.calendar.get(1) * 10000 + (this.calendar.get(2) + 1) * 100 + this.calendar.get(5);

      // Fields 11 to 14 are hour of day, minute, second and millisecond. For example, 14:05:07.250
      // gives 140000000+500000+7000+250 = 140507250, and the name becomes the day number, an
      // underscore and this value. Hours below 10 give a shorter number, since no padding is
      // applied.
      int timeInt = this.calendar.get(11) * 10000000 + this.calendar.get(12) * 100000 + this.calendar.get(13) * 1000 + this.calendar.get(14);

      return String.valueOf(dateInt) + "_" + String.valueOf(timeInt);
    }if (valueType == ValueType.TIMESPAN) {
      return timeSpanToString(record.getTimeSpan(this.keyField));
    }

    if (valueType == ValueType.DOUBLE) {
      return String.valueOf(record.getDouble(this.keyField));
    }

    if (valueType == ValueType.INTEGER) {
      return String.valueOf(record.getInt(this.keyField));
    }

    if (valueType == ValueType.PERCENT) {
      return String.valueOf(record.getDouble(this.keyField));
    }

    throw new ApplicationProgramErrorException("Invalid value type:" + valueType.getName());
  }

  /**
   * Unlike the name, the key keeps the native type: strings stay strings, dates stay Date and
   * numbers are boxed. A null key yields "#" for strings but Date(0), 0L, 0.0 or 0 for the other
   * types, so null and zero share a key while their names differ. For CALENDAR_DAY the key is the
   * full Date, whereas the name keeps only the day.
   */
  Object getProviderObjectKeyFromRecord(IRecords record)
  {
    ValueType valueType = this.keyField.getValueType();

    if ((valueType == ValueType.STRING) || (valueType == ValueType.LOWER_CASE_STRING) || (valueType == ValueType.UPPER_CASE_STRING))
    {
      if (record.isNullValue(this.keyField)) {
        return "#";
      }

      return record.getString(this.keyField);
    }

    if ((valueType == ValueType.CALENDAR_DAY) || (valueType == ValueType.DATE_TIME))
    {
      if (record.isNullValue(this.keyField))
        return new Date(0L);
      return record.getDate(this.keyField);
    }

    if (valueType == ValueType.TIMESPAN) {
      if (record.isNullValue(this.keyField)) {
        return new Long(0L);
      }
      return new Long(record.getTimeSpan(this.keyField));
    }if ((valueType == ValueType.DOUBLE) || (valueType == ValueType.PERCENT))
    {
      if (record.isNullValue(this.keyField))
        return new Double(0.0D);
      return new Double(record.getDouble(this.keyField));
    }if (valueType == ValueType.INTEGER) {
      if (record.isNullValue(this.keyField)) {
        return new Integer(0);
      }
      return new Integer(record.getInt(this.keyField));
    }

    throw new ApplicationProgramErrorException("Invalid value type:" + valueType.getName());
  }

  /**
   * Both overloads do nothing, so presentations are not fetched separately for this info object.
   */
  public void retrievePresentations(Collection presentations)
  {
  }

  public void retrievePresentations(Collection presentations, Collection members)
  {
  }

  /**
   * Throws unless collection is active. Otherwise it creates the set or empties the existing one,
   * keeping the same set object.
   */
  public void resetLastExtractedObjects()
  {
    if (!this.collectionOfExtractedObjectsActive) {
      throw new UnsupportedOperationException();
    }
    if (this.lastExtractedObjects == null) {
      this.lastExtractedObjects = new HashSet();
    }
    else
      this.lastExtractedObjects.clear();
  }

  public Set<RelInfoObjectMember> getLastExtractedObjects()
  {
    if (!this.collectionOfExtractedObjectsActive) {
      throw new UnsupportedOperationException();
    }
    if (this.lastExtractedObjects == null) {
      this.lastExtractedObjects = new HashSet();
    }

    return this.lastExtractedObjects;
  }

  /**
   * When switching off, the set is cleared before the flag drops, because
   * resetLastExtractedObjects throws once the flag is false. Setting the current state again does
   * nothing.
   */
  public void setCollectLastExtractedObjects(boolean collect)
  {
    if (this.collectionOfExtractedObjectsActive != collect) {
      if (!collect) {
        resetLastExtractedObjects();
      }
      this.collectionOfExtractedObjectsActive = collect;
    }
  }

  public boolean collectsLastExtractedObjects()
  {
    return this.collectionOfExtractedObjectsActive;
  }

  /**
   * Returns 0 when the attribute has no field for the presentation.
   */
  public int getPresentationLength(Presentation presentation)
  {
    IField field = this.relAttribute.getPresentationField(presentation);
    if (field != null) {
      return field.getFieldLength();
    }
    return 0;
  }

  public IFormatter getMemberFormatter()
  {
    return this.displayKeyFormatter;
  }

  /**
   * Built lazily from all presentations, not only the display ones, and then cached.
   */
  public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
    if (this.memberAccessSelectionCapabilities == null)
      this.memberAccessSelectionCapabilities = new RelInfoObjectBase.SelectionCapabilities(getPresentations());
    return this.memberAccessSelectionCapabilities;
  }

  /**
   * Renders milliseconds as HHmmss with two-digit padding and drops the part below a second. For
   * example, 3723000 gives 1 hour, 2 minutes and 3 seconds, so "010203". Zero gives an empty
   * string, and hours above 99 produce more than two digits.
   */
  private String timeSpanToString(long timeSpan)
  {
    if (timeSpan == 0L) {
      return "";
    }

    long hour = timeSpan / 3600000L;
    timeSpan -= hour * 60L * 60L * 1000L;
    long minute = timeSpan / 60000L;
    timeSpan -= minute * 60L * 1000L;
    long second = timeSpan / 1000L;
    String hour_string = hour > 9L ? hour + "" : "0" + hour;
    String minute_string = minute > 9L ? minute + "" : "0" + minute;
    String second_string = second > 9L ? second + "" : "0" + second;
    return hour_string + minute_string + second_string;
  }

  public String toString()
  {
    return getText() + " (" + getName() + ")";
  }
}
