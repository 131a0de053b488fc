package com.sap.ip.bi.bics.dataaccess.resource.impl.file.csv;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.resource.impl.file.utilities.FileProviderField;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Class wraps information of csv-fields. */
class CSVFieldInfo {

    /** List of fields. */
    private final List<IField> fields;

    /** Map used to store field and corresponding position. */
    private final Map<IField, String> fieldPositionMap = new HashMap<IField, String>();

    /** Map used to store position and corresponding field. */
    private final Map<String, IField> positionFieldMap = new HashMap<String, IField>();

    /**
     * Constructor.
     * 
     * @param detectedValueTypes
     *            The detected value types of the content
     * @param supportsRoles
     *            Indicates if role support is available
     * @param headLineElements
     *            head line elements (names of fields)
     * @param listOfRoleSupportCharacteristics
     *            List of Characteristics Roles
     * @param listOfRoleSupportAttributes
     *            List of Attributes Roles
     * @param listOfRoleSupportKeyfigures
     *            List of Keyfigures Roles
     * @param listOfCombinedKeyfigureFields
     *            List referencing combined keyfigures
     */
    CSVFieldInfo(final ValueType[] detectedValueTypes,
            final boolean supportsRoles, final String[] headLineElements,
            final List<String[]> listOfRoleSupportCharacteristics,
            final List<String[]> listOfRoleSupportAttributes,
            final List<String[]> listOfRoleSupportKeyfigures,
        final List<String> listOfCombinedKeyfigureFields) {
        // This is an initial capacity only; with role support the list can end up longer or
        // shorter than the heading.
        fields = new ArrayList<IField>(headLineElements.length);

        // Without role support only fieldPositionMap is filled. positionFieldMap stays empty, so
        // position lookups made by the role-based info classes find nothing.
        if (!supportsRoles) {
            initializeWithoutRoleSupport(detectedValueTypes, headLineElements);
        } else {
            initializeRoleSupport(headLineElements,
                    listOfRoleSupportCharacteristics,
                    listOfRoleSupportAttributes, listOfRoleSupportKeyfigures,
                    listOfCombinedKeyfigureFields);
        }
    }

    /**
     * Initialize Parser without Role Support.
     * 
     * @param detectedValueTypes
     *            List of ValueTypes of the Fields
     * @param headLineElements
     *            Headline (names of fields)
     */
    private void initializeWithoutRoleSupport(
            final ValueType[] detectedValueTypes,
            final String[] headLineElements) {

        // fill fieldPositionMap with list of fields in
        // file
        for (int j = 0; j < headLineElements.length; j++) {
            // detectedValueTypes must be at least as long as headLineElements. The heading text
            // serves as both name and description.
            final IField fieldToAdd;
            fields.add(fieldToAdd = new FileProviderField(headLineElements[j],
                    headLineElements[j], detectedValueTypes[j]));

            // Positions are stored as decimal strings of the zero-based column, so the third
            // column becomes "2".
            String positionOfFieldString = "";
            positionOfFieldString += j;

            fieldPositionMap.put(fieldToAdd, positionOfFieldString);
        }
    }

    /**
     * Initialize Parser with Role Support.
     * 
     * @param headLineElements
     *            head line elements (names of fields)
     * @param listOfRoleSupportCharacteristics
     *            List of Characteristics Roles
     * @param listOfRoleSupportAttributes
     *            List of Attributes Roles
     * @param listOfRoleSupportKeyfigures
     *            List of Keyfigures Roles
     * @param listOfCombinedKeyfigureFields
     *            List referencing combined keyfigures
     */
    private void initializeRoleSupport(final String[] headLineElements,
            final List<String[]> listOfRoleSupportCharacteristics,
            final List<String[]> listOfRoleSupportAttributes,
            final List<String[]> listOfRoleSupportKeyfigures,
        final List<String> listOfCombinedKeyfigureFields) {

        // fill fieldPositionMap with list of fields in file
        for (int p = 0; p < headLineElements.length; p++) {

            // characteristics
            for (int j = 0; j < listOfRoleSupportCharacteristics.size(); j++) {

                final String[] currentRoleSupport = listOfRoleSupportCharacteristics
                        .get(j);

                // Index 3 of a role row is one-based, hence the comparison with p + 1. Looping
                // over columns outermost keeps the field list in column order; within a column,
                // characteristics come before attributes and key figures.
                if (Integer.parseInt(currentRoleSupport[3]) == p + 1) {

                    final IField fieldToAdd = new FileProviderField(
                            currentRoleSupport[1], currentRoleSupport[2],
                            stringToValueType(currentRoleSupport[6]));

                    fields.add(fieldToAdd);

                    String positionOfFieldString = "";
                    positionOfFieldString += p;

                    fieldPositionMap.put(fieldToAdd, positionOfFieldString);
                    // If several rows name the same column, each adds its own field, but
                    // positionFieldMap keeps only the last one put for that position.
                    positionFieldMap.put(positionOfFieldString, fieldToAdd);

                }
            }

            // attributes
            for (int j = 0; j < listOfRoleSupportAttributes.size(); j++) {

                final String[] currentRoleSupport = listOfRoleSupportAttributes
                        .get(j);

                if (Integer.parseInt(currentRoleSupport[3]) == p + 1) {

                    final IField fieldToAdd = new FileProviderField(
                            currentRoleSupport[1], currentRoleSupport[2],
                            stringToValueType(currentRoleSupport[6]));

                    fields.add(fieldToAdd);

                    String positionOfFieldString = "";
                    positionOfFieldString += p;

                    fieldPositionMap.put(fieldToAdd, positionOfFieldString);
                    positionFieldMap.put(positionOfFieldString, fieldToAdd);

                }
            }

            // Keyfigures
            for (int j = 0; j < listOfRoleSupportKeyfigures.size(); j++) {

                final String[] currentRoleSupport = listOfRoleSupportKeyfigures
                        .get(j);

                if (Integer.parseInt(currentRoleSupport[3]) == p + 1) {

                    final IField fieldToAdd = new FileProviderField(
                            currentRoleSupport[1], currentRoleSupport[2],
                            stringToValueType(currentRoleSupport[6]));

                    fields.add(fieldToAdd);

                    String positionOfFieldString = "";
                    positionOfFieldString += p;

                    fieldPositionMap.put(fieldToAdd, positionOfFieldString);
                    positionFieldMap.put(positionOfFieldString, fieldToAdd);

                    // Only the first key figure row naming this column is used; later key figure
                    // rows for the same column add no field.
                    break;

                }
            }

        }

        // Combined fields are numbered after the entries already mapped. With 5 entries, the first
        // combined field gets position "5" and the next "6".
        final int sizeOfFieldmap = fieldPositionMap.size();

        for (int j = 0; j < listOfCombinedKeyfigureFields.size(); j++) {

            // Each entry is a one-based column number as a string. The heading of that column
            // serves as name and description, and the type is always STRING. An entry outside the
            // heading throws ArrayIndexOutOfBoundsException.
            final IField fieldToAdd = new FileProviderField(
                    headLineElements[Integer
                            .parseInt(listOfCombinedKeyfigureFields
                                    .get(j)
                                    .toString()) - 1],
                    headLineElements[Integer
                            .parseInt(listOfCombinedKeyfigureFields
                                    .get(j)) - 1],
                    ValueType.STRING);

            fields.add(fieldToAdd);

            String positionOfFieldString = "";
            positionOfFieldString += (sizeOfFieldmap + j);

            fieldPositionMap.put(fieldToAdd, positionOfFieldString);
            positionFieldMap.put(positionOfFieldString, fieldToAdd);

            // update position of the currency field
            for (int l = 0; l < listOfRoleSupportKeyfigures.size(); l++) {

                // Matching is on the exact text of index 3, so "04" does not match "4".
                if (listOfRoleSupportKeyfigures.get(l)[3]
                        .equals(listOfCombinedKeyfigureFields.get(j))
                        && listOfRoleSupportKeyfigures.get(l)[5]
                                .equals("CURRENCY")) {

                    final String[] currentRoleSupportKeyfigure = listOfRoleSupportKeyfigures
                            .get(l);

                    // Rewrites the currency row to point at the combined field, in one-based form:
                    // position "5" becomes "6". This changes the caller's array in place, so a
                    // CSVKeyfigureInfo built afterwards from the same list resolves the row to the
                    // combined field.
                    currentRoleSupportKeyfigure[3] = ""
                            + (Integer.parseInt(positionOfFieldString) + 1);

                    listOfRoleSupportKeyfigures.set(l,
                            currentRoleSupportKeyfigure);
                }
            }
        }
    }

    /**
     *
     * @brief Converts a given String to a ValueType
     * 
     * @param string
     *            The String to be converted
     *
     * @return The converted {@link ValueType}
     */
    private static ValueType stringToValueType(final String string) {

        // Matching is exact and case-sensitive; a null argument throws NullPointerException.
        if (string.equals("STRING")) {
            return ValueType.STRING;
        } else if (string.equals("DOUBLE")) {
            return ValueType.DOUBLE;
        } else if (string.equals("PERCENT")) {
            return ValueType.PERCENT;
        } else if (string.equals("INTEGER")) {
            return ValueType.INTEGER;
        } else if (string.equals("CALENDAR_DAY")) {
            return ValueType.CALENDAR_DAY;
        } else if (string.equals("TIMESPAN")) {
            return ValueType.TIMESPAN;
        } else if (string.equals("DATE_TIME")) {
            return ValueType.DATE_TIME;
        } else {
            // Unknown type names fall back to STRING instead of failing.
            return ValueType.STRING;
        }
    }

    /**
     * Getter method for field position map.
     */
    Map<IField, String> getFieldPositionMap() {
        // Returns the internal map itself, so changes made by the caller affect this object.
        return fieldPositionMap;
    }

    /**
     * @return list of IField of this CSVFieldInfo.
     */
    List<IField> getListOfFields() {
        return fields;
    }

    /**
     * Getter method for position field map.
     */
    Map<String, IField> getPositionFieldMap() {
        // Also returns the internal map; it is empty when built without role support.
        return positionFieldMap;
    }

    @Override
    public String toString() {

        final BiStringBuilder buffer = BiStringBuilderFactory
                .getNextAvailable(CSVFieldInfo.class);
        for (int i = 0; i < fields.size(); i++) {
            final IField current = fields.get(i);
            buffer.append(current.toString());
            buffer.append("\n");
        }
        return buffer.resolveAndRelease();
    }
}
