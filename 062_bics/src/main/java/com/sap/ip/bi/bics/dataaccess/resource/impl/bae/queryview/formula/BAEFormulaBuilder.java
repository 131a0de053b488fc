package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.formula;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaConstant;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;

/**
 * Helper class used for building the display value of a BAEQvFormula
 */
public class BAEFormulaBuilder {

  /**
   * Builds the Expression of the formula. Warning: <code>expr</code> is modified in this method.
   * 
   * @param element element of formula for which the expression shall be built
   * @param expr the string builder to append the expression to
   */
  public static void buildFormulaExpression(IProviderQvFormulaElement element, BiStringBuilder expr) {
    // Writes the element tree into expr recursively in infix form. For example, a multiplication
    // of constant 2.0 and member "M" yields (2.0 <short cut> "M"). An exception leaves expr with
    // the text already appended.
    QvFormula.FormulaElementType type = element.getType();
    if (type == QvFormula.FormulaElementType.OPERATOR) {
      IProviderQvFormulaOperator op = (IProviderQvFormulaOperator) element;
      QvFormula.FormulaOperator operator = op.getOperator();
      IModifiableList operands = op.getOperands();
      // This implementation shows only the most important formula operations
      if (operator == QvFormula.FormulaOperator.MULTIPLICATION
          || operator == QvFormula.FormulaOperator.SUMMATION
          || operator == QvFormula.FormulaOperator.DIVISION
          || operator == QvFormula.FormulaOperator.SUBTRACTION)
        build2ArgumentOperation(expr, operands, operator.getShortCut());
      else throw new IllegalArgumentException("Unsupported formula operator " + operator);
    } else if (type == QvFormula.FormulaElementType.NUMBER) {
      IProviderQvFormulaConstant constant = (IProviderQvFormulaConstant) element;
      Object value = constant.getValue();
      // The constant is appended without quotes, which keeps numbers apart from quoted member
      // names.
      expr.append(value);
    } else if (type == QvFormula.FormulaElementType.CHARACTERISTIC_MEMBER) {
      IProviderQvFormulaCharacteristicMember member = (IProviderQvFormulaCharacteristicMember) element;
      String text = member.getMember().getName();
      // Member names are quoted so they cannot be read as numbers or operators.
      expr.append("\"");
      expr.append(text);
      expr.append("\"");
    } else throw new IllegalArgumentException("Invalid formula element type: " + type.getName());
  }

  /**
   * Only operands 0 and 1 are used, and any further operands are ignored. The parentheses keep
   * nested operations unambiguous without precedence rules.
   */
  private static void build2ArgumentOperation(BiStringBuilder expr, IModifiableList operands,
      String operator) {
    expr.append("(");
    // Left operand first. The order matters for division and subtraction.
    buildFormulaExpression(getOperand(operands, 0), expr);
    expr.append(" ").append(operator).append(" ");
    buildFormulaExpression(getOperand(operands, 1), expr);
    expr.append(")");
  }

  private static IProviderQvFormulaElement getOperand(IModifiableList operands, int index) {
    return (IProviderQvFormulaElement) operands.get(index);
  }
}
