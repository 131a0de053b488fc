/*
 * Checks the value and text services that ServiceFactory builds for a string type. It covers text
 * lookups, rejection of unknown or case-mismatched values, read-only versus modifiable proposal
 * lists, text services bound to one locale, and modifiable copies that leave their source
 * untouched. Each test builds its own service from the type and colors helpers, so the tests share
 * no state.
 */
package com.sap.typeservices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.typeservices.impl.IFormattingType;
import com.sap.typeservices.impl.SimpleStringType;
import com.sap.typeservices.impl.SimpleTypeTextServices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ServiceFactoryTest {

    /**
     * Builds a new English string type named test.Color on each call; the suppression covers
     * handing SimpleStringType out as the generic IFormattingType<String>.
     */
    @SuppressWarnings("unchecked")
    private static IFormattingType<String> type() {
        return new SimpleStringType("test.Color", Locale.ENGLISH);
    }

    /**
     * A value service over R with text Red and G with text Green, with no proposals; the
     * LinkedHashMap passes the entries in insertion order.
     */
    private static ISimpleValueServices<String> colors() {
        Map<String, String> values = new LinkedHashMap<String, String>();
        values.put("R", "Red");
        values.put("G", "Green");
        return ServiceFactory.createValueService(type(), values, null);
    }

    @Test
    void valueServiceGivesTextsAndRejectsUnknownValues() {
        ISimpleValueSet<String> set = colors().getValues();
        assertEquals("Green", set.getText("G"));
        // B matches no value in any spelling, so it is reported as not in the set, unlike the
        // case-only miss tested below.
        SimpleValueSetException e = assertThrows(SimpleValueSetException.class, () -> set.checkValue("B"));
        assertEquals("Value \"B\" is not in the value set", e.getMessage());
    }

    @Test
    @SuppressWarnings({ "unchecked", "rawtypes" })
    void settingAProposalIsCheckedLikeAddingOne() {
        Map<String, String> values = new LinkedHashMap<String, String>();
        values.put("R", "Red");
        // The plain service exposes its proposals [R] read-only, so set throws and the list stays
        // [R].
        ISimpleValueServices<String> service = ServiceFactory.createValueService(type(), values, Arrays.asList("R"));
        assertThrows(UnsupportedOperationException.class, () -> service.getProposals().set(0, "G"));
        assertEquals("[R]", service.getProposals().toString());

        // On the modifiable variant, set returns the previous element; setting null returns R but
        // leaves R in place, since the later set of G still returns R.
        IProposalList<String> proposals = ServiceFactory.createModifiableValueServices(type(), service).getProposals();
        assertEquals("R", proposals.set(0, null));
        // The raw cast gets an Integer past the generics, so the list's own value check has to
        // reject it.
        assertThrows(SimpleValueSetException.class, () -> ((List) proposals).set(0, Integer.valueOf(1)));
        assertEquals("R", proposals.set(0, "G"));
        assertEquals("[G]", proposals.toString());
    }

    @Test
    void caseInsensitiveMissIsReportedAsAmbiguous() {
        ISimpleValueSet<String> set = colors().getValues();
        // Lower-case r differs from R only in case, so it is reported as ambiguous with R as the
        // candidate rather than as missing.
        SimpleValueSetException e = assertThrows(SimpleValueSetException.class, () -> set.checkValue("r"));
        assertEquals("Value \"r\" is ambiguous; possible values: R", e.getMessage());
    }

    @Test
    void textsOfAValueSetWithAValueWithoutText() {
        Map<String, String> values = new LinkedHashMap<String, String>();
        values.put("R", "Red");
        // A value whose text is null adds nothing to texts(), which leaves only Red.
        values.put("B", null);
        ISimpleValueSet<String> set = ServiceFactory.createValueService(type(), values, null).getValues();
        assertEquals("[Red]", set.texts().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    void valueGivenTwiceIsOneEntry() {
        // Built directly from a list holding R twice; the key set keeps a single R.
        ISimpleValueSet<String> set = new com.sap.typeservices.impl.SimpleValueSet(type(), Arrays.asList("R", "R"));
        assertEquals("[R]", new ArrayList<String>(set.keySet()).toString());
    }

    @Test
    void textServiceGivesBackItsTexts() {
        // The four texts are field label, column label, description and quick info, all made for
        // German.
        ITextServices texts = ServiceFactory.createTextService(Locale.GERMAN, "Feld", "Spalte", "Beschreibung", "Info");
        assertEquals("Feld", texts.getFieldLabel());
        assertEquals("Spalte", texts.getColumnLabel(Locale.GERMAN));
        assertEquals("Beschreibung", texts.getDescription());
        assertEquals("Info", texts.getQuickInfo());
        // only the locale it was made for has texts
        assertNull(texts.getFieldLabel(Locale.FRENCH));
    }

    @Test
    void modifiableVariantCopiesTextsAndLeavesTheOriginAlone() {
        ITextServices texts = ServiceFactory.createTextService(Locale.GERMAN, "Feld", "Spalte", "Beschreibung", "Info");
        // The copy starts with the source's texts, but changing its field label leaves the source
        // at Feld, and a modifiable service returns itself as its modifiable variant.
        IModifiableTextServices mod = ServiceFactory.createModifiableTextService(Locale.GERMAN, texts);
        assertEquals("Feld", mod.getFieldLabel());
        mod.setFieldLabel("Neu");
        assertEquals("Neu", mod.getFieldLabel());
        assertEquals("Feld", texts.getFieldLabel());
        assertTrue(mod.getModifiableVariant() == mod);
    }

    @Test
    @SuppressWarnings("deprecation")
    void textSetOnTheModifiableVariantOfTypeTextsIsKept() {
        // A label set for English on the type's modifiable texts is read back, while the column
        // label, never set, stays null.
        IModifiableTextServices mod = new SimpleTypeTextServices(type()).getModifiableVariant();
        mod.setFieldLabel(Locale.ENGLISH, "Colour");
        assertEquals("Colour", mod.getFieldLabel(Locale.ENGLISH));
        assertNull(mod.getColumnLabel(Locale.ENGLISH));
    }
}
