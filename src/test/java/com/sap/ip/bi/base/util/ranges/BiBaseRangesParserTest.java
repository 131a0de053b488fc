/*
 * Tests the select-option parser. SelOptTable.BuildSelOptTable turns a semicolon-separated string
 * into a table of lines, and the lines helper flattens each line to "sign operator low high" so
 * that a whole table can be compared in one assertion. Malformed strings must raise ParseException
 * instead of producing a table.
 */
package com.sap.ip.bi.base.util.ranges;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The BI base layer: select-option strings become sign/option/low/high lines. */
class BiBaseRangesParserTest {

  /**
   * Walks the table's own iterator in order and joins the four parts with single spaces, so a line
   * without a high value ends in a trailing space.
   */
  private static List<String> lines(String selOpt) throws ParseException {
    List<String> lines = new ArrayList<String>();
    for (SelOptTableIterator it = SelOptTable.BuildSelOptTable(selOpt).iterator(); it.hasNext();) {
      SelOptLine line = it.next();
      lines.add(line.getSign().pSign + " " + line.getOperator().pOperator + " " + line.Low() + " " + line.High());
    }
    return lines;
  }

  @Test
  void selectOptionStringGivesItsLines() throws ParseException {
    TestProgram.main(new String[0]);
    // "1-5" becomes an including BT line from 1 to 5, and the "!" prefix makes "3" an excluding EQ
    // line with an empty high value.
    assertEquals(List.of("I BT 1 5", "E EQ 3 "), lines("1-5;!3"));
    assertEquals("1 - 5; !3", SelOptTable.BuildSelOptTable("1-5;!3").toString());
  }

  @Test
  void operatorsPatternsAndEscapes() throws ParseException {
    assertEquals(List.of("I BT -5 -1", "I GE 10 ", "I CP A* ", "E NP B* ", "I NB 7 9", "I NE Q ", "I ND N H"),
        lines(" -5 - -1 ; >=10;A*;!<>B*;]7 - 9[;<>Q;+N(H)"));
    // In Java source "a\\;b" is a\;b, so the escaped semicolon stays inside one value. With "=",
    // the escaped star is kept as a literal, giving EQ a*b. Without "=", a\* stays a CP pattern
    // and keeps its backslash.
    assertEquals(List.of("I EQ New York ", "I EQ a;b ", "I EQ a*b ", "I CP a\\* ", "I EQ x\\y "),
        lines("New York ;a\\;b;=a\\*b;a\\*;x\\\\y"));
  }

  @Test
  void inputStringOfAValueWithBackslashesParsesBackToTheValue() throws ParseException {
    // The Java literal holds x\\y\\z, so each doubled backslash is read as one backslash in Low.
    SelOptLine line = SelOptTable.BuildSelOptTable("x\\\\y\\\\z").iterator().next();
    assertEquals("x\\y\\z", line.Low());
    // getInputString must escape the backslashes again, otherwise reparsing would collapse them
    // and change the value.
    assertEquals(List.of("I EQ x\\y\\z "), lines(line.getInputString()));
  }

  @Test
  void syntaxErrorsAreReported() {
    // Each string breaks the syntax: a missing high bound, an unpaired bracket, an empty value
    // after "=", a stray "!" and an unclosed "(". The string itself is the failure message.
    for (String wrong : new String[] { "1-", "]1-2", "=;", "x!y", "a(b" }) {
      assertThrows(ParseException.class, () -> SelOptTable.BuildSelOptTable(wrong), wrong);
    }
  }
}
