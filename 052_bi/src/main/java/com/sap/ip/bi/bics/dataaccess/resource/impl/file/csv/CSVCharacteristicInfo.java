/*
 * Builds characteristics and their attributes from role-support rows, each a String array in which
 * index 3 is a one-based column number and index 5 a presentation string. The column number
 * becomes a zero-based string key into the position map of the given CSVFieldInfo, so that object
 * must already hold its role-support positions. KEY rows create new objects. Other rows add
 * presentations to objects of the same name that already exist. An object left with a single
 * presentation also gets its key field as display key. Last, each attribute is attached to every
 * characteristic whose name equals the attribute's referenced field.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.csv;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.resource.impl.file.utilities.FileProviderCharacteristic;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the characteristics assembled in the constructor; only the characteristic list is exposed,
 * with attributes reachable through the characteristics they were attached to.
 */
class CSVCharacteristicInfo {

    /**
     * Filled and used only in the constructor, as the pool of attributes to merge into matching
     * characteristics.
     */
    private final List<FileProviderCharacteristic> attributes;

    /**
     * List of the characteristics.
     */
    private final List<FileProviderCharacteristic> characteristics = new ArrayList<FileProviderCharacteristic>();

    /**
     * Constructor.
     * 
     * @param detectedValueTypes
     *            The all detected value types of the content
     * @param listOfRoleSupportCharacteristics
     *            List of Characteristics Roles
     * @param listOfRoleSupportAttributes
     *            List of Attributes Roles
     * @param fieldInfo
     *            Field Info (needed for role support)
     */
    CSVCharacteristicInfo(final ValueType[] detectedValueTypes, final List<String[]> listOfRoleSupportCharacteristics,
            final List<String[]> listOfRoleSupportAttributes,
            final CSVFieldInfo fieldInfo) {
        // The value types argument is not read here; every field comes from the position map.
        attributes = new ArrayList<FileProviderCharacteristic>();

        // First pass creates one characteristic per KEY row; it has to finish before the second
        // pass, which can only extend characteristics that already exist by name.
        for (final Iterator<String[]> characteristicRoleSupportIterator = listOfRoleSupportCharacteristics
                .iterator(); characteristicRoleSupportIterator.hasNext();) {
            final String[] currentRoleSupportCharacteristic = characteristicRoleSupportIterator
                    .next();

            // Turns the one-based column into the zero-based key stored by CSVFieldInfo, e.g. "3"
            // becomes 2 and then the key "2"; a key absent from the map yields a null field.
            final int numberOfField = Integer
                    .parseInt(currentRoleSupportCharacteristic[3]) - 1;

            final IField currentField = fieldInfo.getPositionFieldMap().get(
                    numberOfField + "");

            // Only rows whose presentation string maps to KEY start a characteristic, built from
            // indices 1 and 2 of the row.
            if (stringToPresentation(currentRoleSupportCharacteristic[5]) == Presentation.KEY) {

                final FileProviderCharacteristic currentCharacteristic = new FileProviderCharacteristic(
                        currentRoleSupportCharacteristic[1],
                        currentRoleSupportCharacteristic[2]);

                currentCharacteristic
                        .addField(
                                stringToPresentation(currentRoleSupportCharacteristic[5]),
                                currentField);

                this.characteristics.add(currentCharacteristic);
            }
        }

        // Second pass: each non-KEY row adds its field under its own presentation to every
        // characteristic whose name equals row index 1; a row whose name has no KEY row adds
        // nothing.
        for (final Iterator<String[]> characteristicRoleSupportIterator = listOfRoleSupportCharacteristics
                .iterator(); characteristicRoleSupportIterator.hasNext();) {
            final String[] currentRoleSupportCharacteristic = characteristicRoleSupportIterator
                    .next();

            final int numberOfField = Integer
                    .parseInt(currentRoleSupportCharacteristic[3]) - 1;

            final IField currentField = fieldInfo.getPositionFieldMap().get(
                    numberOfField + "");

            // This pass tests the raw string against "KEY", while the first pass tests the mapped
            // Presentation.
            if (!currentRoleSupportCharacteristic[5].equals("KEY")) {

                for (final Iterator<FileProviderCharacteristic> characteristicIterator = this.characteristics
                        .iterator(); characteristicIterator.hasNext();) {

                    final FileProviderCharacteristic currentCharacteristic = characteristicIterator
                            .next();

                    // Matching relies on getName() returning the value that came from row index 1;
                    // two characteristics with the same name would both receive the field.
                    if (currentCharacteristic.getName().equals(
                            currentRoleSupportCharacteristic[1])) {
                        currentCharacteristic
                                .addField(
                                        stringToPresentation(currentRoleSupportCharacteristic[5]),
                                        currentField);
                    }
                }
            }
        }

        // use the key field also as display key if no other presentation has been defined
        for (final Iterator<FileProviderCharacteristic> characteristicIterator = this.characteristics
                .iterator(); characteristicIterator.hasNext();) {

            final FileProviderCharacteristic currentCharacteristic = characteristicIterator
                    .next();

            // A count of one means no second-pass row added a presentation, so the key field is
            // reused as DISPLAY_KEY; a characteristic with KEY and TEXT rows keeps just those two.
            if (currentCharacteristic.getPresentations().size() == 1) {

                currentCharacteristic.addField(Presentation.DISPLAY_KEY,
                        currentCharacteristic.getKeyField());
            }
        }

        // Attributes follow the same two-pass scheme, but their three-argument constructor also
        // receives index 4, ahead of indices 1 and 2.
        for (final Iterator<String[]> characteristicRoleSupportIterator = listOfRoleSupportAttributes
                .iterator(); characteristicRoleSupportIterator.hasNext();) {
            final String[] currentRoleSupportCharacteristic = characteristicRoleSupportIterator
                    .next();

            final int numberOfField = Integer
                    .parseInt(currentRoleSupportCharacteristic[3]) - 1;

            final IField currentField = fieldInfo.getPositionFieldMap().get(
                    numberOfField + "");

            if (stringToPresentation(currentRoleSupportCharacteristic[5]) == Presentation.KEY) {

                final FileProviderCharacteristic currentCharacteristic = new FileProviderCharacteristic(
                        currentRoleSupportCharacteristic[4],
                        currentRoleSupportCharacteristic[1],
                        currentRoleSupportCharacteristic[2]);

                currentCharacteristic
                        .addField(
                                stringToPresentation(currentRoleSupportCharacteristic[5]),
                                currentField);

                this.attributes.add(currentCharacteristic);
            }
        }

        // Adds non-KEY presentations to attributes whose name equals row index 1, mirroring the
        // characteristic pass.
        for (final Iterator<String[]> characteristicRoleSupportIterator = listOfRoleSupportAttributes
                .iterator(); characteristicRoleSupportIterator.hasNext();) {

            final String[] currentRoleSupportCharacteristic = characteristicRoleSupportIterator
                    .next();

            final int numberOfField = Integer
                    .parseInt(currentRoleSupportCharacteristic[3]) - 1;

            final IField currentField = fieldInfo.getPositionFieldMap().get(
                    numberOfField + "");

            if (!currentRoleSupportCharacteristic[5].equals("KEY")) {

                for (final Iterator<FileProviderCharacteristic> attributeIterator = this.attributes
                        .iterator(); attributeIterator.hasNext();) {

                    final FileProviderCharacteristic currentCharacteristic = attributeIterator
                            .next();

                    if (currentCharacteristic.getName().equals(
                            currentRoleSupportCharacteristic[1])) {
                        currentCharacteristic
                                .addField(
                                        stringToPresentation(currentRoleSupportCharacteristic[5]),
                                        currentField);
                    }
                }
            }
        }

        // use the key field also as display key if no other presentation has been defined
        for (final Iterator<FileProviderCharacteristic> characteristicIterator = this.attributes
                .iterator(); characteristicIterator.hasNext();) {

            final FileProviderCharacteristic currentCharacteristic = characteristicIterator
                    .next();

            // Same display-key fallback as for characteristics, applied to attributes.
            if (currentCharacteristic.getPresentations().size() == 1) {

                currentCharacteristic.addField(Presentation.DISPLAY_KEY,
                        currentCharacteristic.getKeyField());
            }
        }

        // add attributes to characteristics
        for (Iterator<FileProviderCharacteristic> characteristicIterator = this.characteristics
                .iterator(), attributeIterator = this.attributes
                .iterator(); characteristicIterator.hasNext();) {

            // Nested scan: the attribute iterator is recreated for each characteristic, so one
            // attribute can be attached to several characteristics, and one whose referenced field
            // matches no characteristic name is never attached.
            final FileProviderCharacteristic currentCharacteristic = characteristicIterator
                    .next();

            for (attributeIterator = this.attributes
                    .iterator(); attributeIterator.hasNext();) {

                final FileProviderCharacteristic currentAttribute = attributeIterator
                        .next();

                // The merge matches the characteristic's name against the attribute's
                // getReferencedField().
                if (currentCharacteristic.getName().equals(
                        currentAttribute.getReferencedField())) {
                    currentCharacteristic.addAttributes(currentAttribute);
                }
            }
        }
    }

    /**
     * @brief Getter method for characteristics
     */
    List<FileProviderCharacteristic> getListOfCharacteristics() {
        // Returns the internal list itself, so callers see and can change the characteristics
        // built here.
        return characteristics;
    }

    /**
     *
     * @brief Converts a given String to a Presentation
     * 
     * @param presentationstring
     *            The presentation String to be converted
     * 
     * @return The converted {@link Presentation}
     */
    private static Presentation stringToPresentation(
            final String presentationstring) {
        return Presentation.get(presentationstring);
    }

    @Override
    public String toString() {

        // Writes one line per characteristic; the builder comes from a factory pool and is given
        // back by resolveAndRelease, which also returns the text.
        final BiStringBuilder buffer = BiStringBuilderFactory
                .getNextAvailable(CSVCharacteristicInfo.class);
        for (int i = 0; i < characteristics.size(); i++) {
            final FileProviderCharacteristic current = characteristics.get(i);
            buffer.append(current.toString());
            buffer.append("\n");
        }
        return buffer.resolveAndRelease();
    }
}
