/*
 * Drives the formula parser and the selection-option parser directly. parse feeds a formula
 * through a CountingCharStream into Calculator and returns the node tree. Evaluator then walks
 * that tree through jjtAccept, recursing into the children and turning member names into numbers
 * from a map. selOptLines does the same job as the base-layer selection test, but goes through
 * SelOptParser and the ISelOptLine interfaces.
 */
package com.sap.ip.bi.bics.dataaccess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser.Calculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser.CountingCharStream;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.visitor.AbstractCalculatorVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.parser.SelOptParser;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserNode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserNodeConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserNodeFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserNodeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserNodeOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.exceptions.ParseException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.exceptions.TokenMgrError;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLine;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

/** The formula parser and the selection-option parser (045_bi). */
class BicsParsersJobTest {

  /** Computes a parsed formula from member values, walking the tree through jjtAccept. */
  private static final class Evaluator extends AbstractCalculatorVisitor {
    /**
     * Member values keyed by the member's input string exactly as it appears in the formula.
     */
    private final Map<String, Double> members;

    Evaluator(Map<String, Double> members) {
      this.members = members;
    }

    /**
     * Evaluates child i by sending this visitor into it. The cast to Double is unboxed to double,
     * so a member missing from the map gives a NullPointerException.
     */
    private double child(IFormulaParserNode node, int i) {
      return (Double) node.jjtGetChild(i).jjtAccept(this, null);
    }

    /**
     * The formula node wraps the whole expression as child 0, so its value is that child's value.
     */
    public Object visit(IFormulaParserNodeFormula node, Object data) {
      return child(node, 0);
    }

    public Object visit(IFormulaParserNodeOperator node, Object data) {
      // Evaluates only the four arithmetic operators and the two-argument MAX. Any other operator
      // throws an IllegalArgumentException that names it.
      switch (node.getOperator()) {
        case "+": return child(node, 0) + child(node, 1);
        case "-": return child(node, 0) - child(node, 1);
        case "*": return child(node, 0) * child(node, 1);
        case "/": return child(node, 0) / child(node, 1);
        case "MAX": return Math.max(child(node, 0), child(node, 1));
        default: throw new IllegalArgumentException(node.getOperator());
      }
    }

    public Object visit(IFormulaParserNodeMember node, Object data) {
      return members.get(node.getCharacteristicMemberInputString());
    }

    public Object visit(IFormulaParserNodeConstant node, Object data) {
      // The constant arrives as text, for example "2", and is parsed with Double.valueOf.
      return Double.valueOf(node.getValue());
    }

    /**
     * Evaluation needs only the member map, so this and the following three methods do nothing,
     * and getFormula returns null.
     */
    public void setFormula(IQvFormula formula) {
    }

    public IQvFormula getFormula() {
      return null;
    }

    public void setup(IQvCharacteristic characteristic) {
    }

    public void reset() {
    }
  }

  /**
   * The stream must be set up before it is handed to the calculator, and start returns the root
   * formula node.
   */
  private static IFormulaParserNode parse(String formula) throws ParseException {
    CountingCharStream stream = new CountingCharStream();
    stream.setup(formula + ";"); // QvCharacteristic.getParser appends the end mark
    Calculator calculator = new Calculator();
    calculator.setup(stream);
    return calculator.start();
  }

  @Test
  void formulaParsesToATreeThatAVisitorEvaluates() throws ParseException {
    IFormulaParserNode root = parse("a + b * 2");
    // QvFormulaNode( + ( a, * ( b, 2 ) ) )
    IFormulaParserNodeOperator plus = (IFormulaParserNodeOperator) root.jjtGetChild(0);
    assertEquals("+", plus.getOperator());
    assertEquals("a", ((IFormulaParserNodeMember) plus.jjtGetChild(0)).getCharacteristicMemberInputString());
    IFormulaParserNodeOperator times = (IFormulaParserNodeOperator) plus.jjtGetChild(1);
    assertEquals("*", times.getOperator());
    assertEquals("2", ((IFormulaParserNodeConstant) times.jjtGetChild(1)).getValue());
    // Parent links point back up the tree: the * node's parent is the same + node.
    assertEquals(plus, times.jjtGetParent());
    // With a=3 and b=4 the tree gives 3 + 4*2 = 11, which shows that * binds tighter than +.
    assertEquals(11.0, root.jjtAccept(new Evaluator(Map.of("a", 3.0, "b", 4.0)), null));
    // brackets, functions with ';' between their arguments, quoted members, left associativity
    assertEquals(4.0, parse("MAX('a' - 5; (b - a) * 4) / 2 - 0").jjtAccept(new Evaluator(Map.of("a", 3.0, "b", 5.0)), null));
    // The line above gives MAX(3-5; (5-3)*4)/2 - 0 = MAX(-2; 8)/2 = 4. Here, with a=3 and b=1,
    // left association gives (3-1)-1 = 1, whereas grouping to the right would give 3.
    assertEquals(1.0, parse("a - b - 1").jjtAccept(new Evaluator(Map.of("a", 3.0, "b", 1.0)), null));
  }

  @Test
  void brokenFormulasGiveParseErrors() {
    // Each string is cut off or has stray tokens: a trailing operator, two operands with no
    // operator, unbalanced brackets, and an unclosed function call.
    for (String broken : new String[] { "a +", "a b", "(a", "a ) b", "ABS(a" }) {
      assertThrows(ParseException.class, () -> parse(broken), broken);
    }
    // "#" is not a token at all, so the lexer fails with TokenMgrError, which is an Error and not
    // a ParseException.
    assertThrows(TokenMgrError.class, () -> parse("a # b"));
  }

  /**
   * Same line format as the base-layer test, but built from the names of ISelOptLine's sign and
   * operator.
   */
  private static List<String> selOptLines(String selOpt) throws Exception {
    SelOptParser parser = new SelOptParser();
    parser.setup(null, selOpt);
    List<String> lines = new ArrayList<String>();
    for (Iterator<ISelOptLine> it = parser.getInput().iterator(); it.hasNext();) {
      ISelOptLine line = it.next();
      lines.add(line.getSign().getName() + " " + line.getOperator().getName() + " " + line.getLow() + " " + line.getHigh());
    }
    return lines;
  }

  @Test
  void selectionOptionsParseIntoLines() throws Exception {
    List<String> lines = selOptLines("1-5;!3");
    // The list itself is the failure message, so a wrong count shows what was parsed.
    assertEquals(2, lines.size(), lines.toString());
    assertEquals("I BT 1 5", lines.get(0));
    assertEquals("E EQ 3 ", lines.get(1));
    // A comparison, a pattern, an excluded pattern and an open interval make four items, so they
    // give four lines.
    assertEquals(4, selOptLines(">=10;A*;<>B*;]7 - 9[").size());
    // A dangling "1-" raises the selector parser's own ParseException, a different class from the
    // formula ParseException imported above.
    assertThrows(com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.exceptions.ParseException.class,
        () -> selOptLines("1-"));
  }
}
