/*
 * Builds key figures from role-support rows, in which index 3 is a one-based column and index 5 a
 * role string such as VALUE. VALUE rows create key figures, and every other row adds its field
 * under its role to key figures of the same name. Fields are looked up by zero-based string key in
 * the CSVFieldInfo position map. CSVFieldInfo rewrites index 3 of CURRENCY rows in place for
 * combined fields, so it must be built from the same list before this constructor runs.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.csv;

import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.resource.impl.file.utilities.FileProviderKeyfigure;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Helper class for Roles metadata. */
public class CSVKeyfigureInfo {

    /** List of {@link FileProviderKeyfigure}s. */
    private final List<FileProviderKeyfigure> m_listOfKeyfigures = new ArrayList<FileProviderKeyfigure>();

    /**
     * Constructor.
     * 
     * @param listOfRoleSupportKeyfigures
     *            list of keyfigure roles
     * @param listOfCombinedKeyfigureFields
     *            list combining keyfigure fields
     * @param fieldInfo
     *            field Info
     */
    CSVKeyfigureInfo(final List<String[]> listOfRoleSupportKeyfigures,
            final List<String> listOfCombinedKeyfigureFields, final CSVFieldInfo fieldInfo) {

        // First pass: each VALUE row creates a key figure from indices 1 and 2; it must finish
        // before the second pass looks key figures up by name.
        for (Iterator<String[]> keyfigureRoleSupportIterator = listOfRoleSupportKeyfigures
                .iterator(); keyfigureRoleSupportIterator.hasNext();) {
            final String[] currentRoleSupportKeyfigure = keyfigureRoleSupportIterator
                    .next();

            // E.g. with five mapped fields, a combined field gets the key "5" and its CURRENCY row
            // is rewritten to "6"; here 6 - 1 = 5 finds that field again.
            final int numberOfField = Integer
                    .parseInt(currentRoleSupportKeyfigure[3]) - 1;

            final IField currentField = fieldInfo.getPositionFieldMap().get(
                    numberOfField + "");

            // The exact string "VALUE" decides whether a row starts a key figure; any other role
            // is deferred to the second pass.
            if (currentRoleSupportKeyfigure[5].equals("VALUE")) {

                final FileProviderKeyfigure currentKeyfigure = new FileProviderKeyfigure(
                        currentRoleSupportKeyfigure[1],
                        currentRoleSupportKeyfigure[2]);

                currentKeyfigure.addField(currentRoleSupportKeyfigure[5],
                        currentField);

                m_listOfKeyfigures.add(currentKeyfigure);
            }
        }

        // Second pass: each non-VALUE row adds its field under the raw role string to every key
        // figure whose name equals row index 1.
        for (Iterator<String[]> keyfigureRoleSupportIterator = listOfRoleSupportKeyfigures
                .iterator(); keyfigureRoleSupportIterator.hasNext();) {
            final String[] currentRoleSupportKeyfigure = keyfigureRoleSupportIterator
                    .next();

            final int numberOfField = Integer
                    .parseInt(currentRoleSupportKeyfigure[3]) - 1;

            final IField currentField = fieldInfo.getPositionFieldMap().get(
                    numberOfField + "");

            // A non-VALUE row whose name has no VALUE row adds nothing.
            if (!currentRoleSupportKeyfigure[5].equals("VALUE")) {

                for (Iterator<FileProviderKeyfigure> keyfigureIterator = m_listOfKeyfigures
                        .iterator(); keyfigureIterator.hasNext();) {
                    final FileProviderKeyfigure currentKeyfigure = keyfigureIterator
                            .next();

                    if (currentKeyfigure.getName().equals(
                            currentRoleSupportKeyfigure[1])) {
                        currentKeyfigure.addField(
                                currentRoleSupportKeyfigure[5], currentField);
                    }
                }
            }
        }
    }

    /**
     * @return Returns list of Keyfigures
     */
    public List<FileProviderKeyfigure> getKeyfigures() {
        // Returns the internal list itself, not a copy.
        return m_listOfKeyfigures;
    }

    @Override
    public String toString() {

        // Writes one line per key figure; resolveAndRelease returns the text and gives the pooled
        // builder back.
        final BiStringBuilder buffer = BiStringBuilderFactory
                .getNextAvailable(CSVKeyfigureInfo.class);
        for (int i = 0; i < m_listOfKeyfigures.size(); i++) {
            final FileProviderKeyfigure current = m_listOfKeyfigures.get(i);
            buffer.append(current.toString());
            buffer.append("\n");
        }
        return buffer.resolveAndRelease();

    }
}
