/*
 * Exercises the dictionary runtime's types in three ways. It captures what two main programs
 * print, reads simple types and a structure from type files through DdJavaProvider and a broker,
 * and composes core component types in code with DdCCTSFactory. The file types are read with the
 * German locale, so numbers use '.' for thousands and ',' for decimals; the composed types use the
 * US locale. Failures are checked by exception class, by the DdConstants key they carry, or by
 * message text.
 */
package com.sap.dictionary.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.dictionary.runtime.container.CctAmount;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.CctDuration;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The data-dictionary runtime (006): the release and text-map programs, and simple types
 * and structures read by the Java provider from the type files in alv/dictionary.
 */
class DictionaryRuntimeTest {

    /**
     * Swaps System.out for an autoflushing stream over a buffer and restores it in finally, so a
     * throwing program cannot leave output redirected. CRLF becomes LF, so comparisons do not
     * depend on the platform's line separator.
     */
    static String run(Runnable program) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            program.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString().replace("\r\n", "\n");
    }

    @Test
    void releaseAndTextMapProgramsPrint() {
        // Compares the whole output exactly, trailing newline included.
        assertEquals("(NW731CORE_01_REL Change: 148241  2011/06/23 13:14:09 )\n", run(() -> DdRelease.main(new String[0])));
        assertEquals("11111111111\n"
                + "{1=11 11 1, 2=22 22\\2 22\\, 3=33\\3, 4=44\\44 44 4 4, 5=555 5, 6=6666}\n"
                + "{1=111, 2=222 33 44, 3=555 6666}\n", run(() -> DdCoreComponentType.main(new String[0])));
    }

    /**
     * JUnit creates a new test instance per method by default, so each test gets its own provider,
     * which finds the type files through this class's loader.
     */
    private final DdJavaProvider provider = new DdJavaProvider(getClass().getClassLoader());

    @Test
    void simpleTypeChecksFormatsAndParsesAndStructureListsItsFields() throws Exception {
        ISimpleType grade = (ISimpleType) provider.getDataType("alv.dictionary.Grade", Locale.GERMANY);
        // A value in the set passes silently; checkValid signals failure only by throwing.
        grade.checkValid("A");
        // Z fits the length but is outside the allowed values, so it is reported by key; ABC
        // exceeds two characters and is reported by message.
        DdCheckException notInSet = assertThrows(DdCheckException.class, () -> grade.checkValid("Z"));
        assertEquals(DdConstants.ENTRY_NOT_VALID, notInSet.getKey());
        DdCheckException tooLong = assertThrows(DdCheckException.class, () -> grade.checkValid("ABC"));
        assertEquals("Value \"ABC\" is longer than 2 characters", tooLong.getMessage());
        // Parsing upper-cases the input.
        assertEquals("B", grade.parse("b"));

        ISimpleType price = (ISimpleType) provider.getDataType("alv.dictionary.Price", Locale.GERMANY);
        // German formatting turns 1234.5 into "1.234,5" without padding the fraction.
        assertEquals("1.234,5", price.format(new BigDecimal("1234.5")));
        assertEquals(new BigDecimal("1234.56"), price.parse("1.234,56"));
        // toString, unlike format, gives the plain locale-independent form.
        assertEquals("1234.5", price.toString(new BigDecimal("1234.5")));

        IStructure order = (IStructure) provider.getDataType("alv.dictionary.Order", Locale.GERMANY);
        List<String> fields = new ArrayList<String>();
        // The iterator must give GRADE, then PRICE, each with its type's full name.
        for (Iterator<IField> it = order.fieldIterator(); it.hasNext(); ) {
            IField f = it.next();
            fields.add(f.getName() + "=" + f.getDataType().getName());
        }
        assertEquals("[GRADE=alv.dictionary.Grade, PRICE=alv.dictionary.Price]", fields.toString());
    }

    @Test
    void brokerHandsOutPredefinedTypes() throws Exception {
        IBroker broker = DdDictionaryPool.getInstance().createBroker(getClass().getClassLoader(), Locale.GERMANY);
        // Predefined types are looked up by Java class; the Integer type also parses German
        // grouping, turning "1.234" into 1234.
        ISimpleType integer = broker.getPredefinedSimpleType(Integer.class);
        assertEquals("com.sap.dictionary.integer", integer.getName());
        assertEquals(Integer.valueOf(1234), integer.parse("1.234"));
        // A class with no predefined type gives null, not an exception.
        assertEquals(null, broker.getPredefinedSimpleType(Object.class));
        // With a null first argument and a structure's name, getSimpleType throws DdException.
        assertThrows(DdException.class, () -> broker.getSimpleType(null, "alv.dictionary.Order"));
    }

    @Test
    void numberParseRejectsTextBordersAndDigits() throws Exception {
        ISimpleType price = (ISimpleType) provider.getDataType("alv.dictionary.Price", Locale.GERMANY);
        // Trailing letters only need to fail parsing; the next two cases must also carry specific
        // keys.
        assertThrows(DdParseException.class, () -> price.parse("12x"));
        // A negative value is out of range for Price.
        DdParseException negative = assertThrows(DdParseException.class, () -> price.parse("-1"));
        assertEquals(DdConstants.VALUE_OUT_OF_RANGE, negative.getKey());
        // Seven digits exceed Price's digit limit even though the fraction is short.
        DdParseException digits = assertThrows(DdParseException.class, () -> price.parse("123456,7"));
        assertEquals(DdConstants.DIGITS_EXCEEDED, digits.getKey());
        assertEquals(null, price.parse(""));
    }

    @Test
    void durationFormatsWithUnitNamesAndParsesThemBack() throws Exception {
        // Builds a string content type without facets, then a duration type composed from it under
        // the CONTENT key.
        ISimpleType text = DdCCTSFactory.makeSimpleType("test.Text", "string", Locale.US, new HashMap(), null, null, null);
        Map<String, Object> types = new HashMap<String, Object>();
        types.put(DdCCTSFactory.CONTENT, text);
        ICoreComponentType duration = DdCCTSFactory.makeCCTSType("test.Duration", CctDuration.class, types, null, null);
        Object value = duration.valueOf("P1DT2H30M");
        // valueOf reads the ISO form, and format spells out each unit, keeping "days" plural even
        // for one.
        assertEquals("1 days 2 hours 30 minutes", duration.format(value));
        HashMap<String, String> input = new HashMap<String, String>();
        input.put("", "2 days 3 hours");
        // parseComposed turns unit words back into the ISO form: 2 days 3 hours gives P2DT3H.
        assertEquals("P2DT3H", ((CctDuration) duration.parseComposed(null, input)).getContent());
        // Content that is not in the ISO form fails the check.
        assertThrows(DdCheckException.class, () -> duration.checkValid(new CctDuration("3 weeks")));
    }

    @Test
    void amountTypeReadsAndWritesItsComponents() throws Exception {
        HashMap<String, String> decimal = new HashMap<String, String>();
        // fractionDigits 2 is a facet of the decimal content type.
        decimal.put("fractionDigits", "2");
        ISimpleType content = DdCCTSFactory.makeSimpleType("test.Amount", "decimal", Locale.US, decimal, null, null, null);
        ISimpleType code = DdCCTSFactory.makeSimpleType("test.Code", "string", Locale.US, new HashMap(), null, null, null);
        Map<String, Object> codeTypes = new HashMap<String, Object>();
        codeTypes.put(DdCCTSFactory.CONTENT, code);
        ICoreComponentType currency = DdCCTSFactory.makeCCTSType("test.Currency", CctCode.class, codeTypes, null, null);
        Map<String, Object> amountTypes = new HashMap<String, Object>();
        amountTypes.put(DdCCTSFactory.CONTENT, content);
        // The amount has its content plus a currencyCode component, which is itself a code type
        // with string content.
        amountTypes.put("currencyCode", currency);
        ICoreComponentType amount = DdCCTSFactory.makeCCTSType("test.Money", CctAmount.class, amountTypes, null, null);

        CctAmount value = (CctAmount) amount.valueOf("12.50 EUR");
        // BigDecimal.equals compares scale, so 12.50 must come back as 12.5, with its trailing
        // zero dropped.
        assertEquals(new BigDecimal("12.5"), value.getContent());
        assertEquals("EUR", value.getCurrencyCode().getContent());
        assertEquals("12.5 EUR", amount.toString(value));
        // Component values are addressed by a dotted path into nested components.
        assertEquals("EUR", amount.getComponentValue(value, "currencyCode.content"));
        // A bare BigDecimal is not a CctAmount, so checkValid rejects it, and the message names
        // the expected class.
        DdCheckException e = assertThrows(DdCheckException.class, () -> amount.checkValid(new BigDecimal("1")));
        assertTrue(e.getMessage().contains("CctAmount"));
    }

    @Test
    void durationOfASingleUnitPatternTakesAndGivesTheNumber() throws Exception {
        HashMap<String, String> hours = new HashMap<String, String>();
        // The pattern admits only '-', 'P', 'T', digits and 'H', 1 to 20 characters, so the
        // duration can only be a count of hours.
        hours.put("pattern", "[-PT0-9H]{1,20}");
        ISimpleType text = DdCCTSFactory.makeSimpleType("test.Text", "string", Locale.US, hours, null, null, null);
        Map<String, Object> types = new HashMap<String, Object>();
        types.put(DdCCTSFactory.CONTENT, text);
        ICoreComponentType duration = DdCCTSFactory.makeCCTSType("test.Hours", CctDuration.class, types, null, null);
        HashMap<String, String> input = new HashMap<String, String>();
        input.put("number", "7");
        // Given just the number component, parseComposed builds PT7H; reading the number back from
        // -PT5H keeps its sign.
        assertEquals("PT7H", ((CctDuration) duration.parseComposed(null, input)).getContent());
        assertEquals("-5", duration.getComponentValue(new CctDuration("-PT5H"), "number"));
    }

    @Test
    void numberTypeParsesBigIntegersExactly() throws Exception {
        DdTypeNumber price = (DdTypeNumber) provider.getDataType("alv.dictionary.Price", Locale.GERMANY);
        // 3,000,000,000 is above Integer.MAX_VALUE, 2147483647, so this result shows the parse
        // does not pass through an int.
        assertEquals(new java.math.BigInteger("3000000000"), price.parseBigInteger("3.000.000.000"));
        // A fraction, 1.5 written in German notation, is rejected rather than truncated.
        assertThrows(DdParseException.class, () -> price.parseBigInteger("1,5"));
    }

    @Test
    void decimalTypeWithoutTotalDigitsChecksItsFractionDigits() throws Exception {
        // This predefined currency type is read with the US locale.
        ISimpleType currency = (ISimpleType) provider.getDataType("com.sap.dictionary.predefined.currency.DEFAULT", Locale.US);
        currency.checkValid(new BigDecimal("12.34"));
        // Two fraction digits pass and three are reported with DIGITS_EXCEEDED.
        DdCheckException e = assertThrows(DdCheckException.class, () -> currency.checkValid(new BigDecimal("12.345")));
        assertEquals(DdConstants.DIGITS_EXCEEDED, e.getKey());
    }
}
