/*
 * Generic tree node for the Calculator parser. Nodes are linked upward through jjtSetParent and
 * downward through jjtAddChild, visitors reach a node through jjtAccept, and toString looks up the
 * display name by the node id.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.ICalculatorVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserNode;

/**
 * Base class of the nodes of the Calculator syntax tree: keeps the parent, the children in
 * order and the node id of CalculatorTreeConstants.
 */
public class SimpleNode implements Node {

  protected IFormulaParserNode parent;
  protected IFormulaParserNode[] children;
  protected int id;
  protected Calculator parser;

  public SimpleNode(int i) {
    id = i;
  }

  public SimpleNode(Calculator p, int i) {
    this(i);
    parser = p;
  }

  /**
   * Does nothing here; a subclass can override it to act when the node is opened, and likewise
   * jjtClose when it is closed.
   */
  public void jjtOpen() {
  }

  public void jjtClose() {
  }

  public void jjtSetParent(IFormulaParserNode n) {
    parent = n;
  }

  public IFormulaParserNode jjtGetParent() {
    return parent;
  }

  /**
   * Puts the child at index i, growing the child array as needed.
   */
  public void jjtAddChild(IFormulaParserNode n, int i) {
    // The array is sized to exactly i + 1. Adding the highest index first allocates once, while
    // adding in ascending order copies the array on every call.
    if (children == null) {
      children = new IFormulaParserNode[i + 1];
    } else if (i >= children.length) {
      IFormulaParserNode[] c = new IFormulaParserNode[i + 1];
      System.arraycopy(children, 0, c, 0, children.length);
      children = c;
    }
    // Any slot below i that was never filled stays null and is still counted by jjtGetNumChildren.
    children[i] = n;
  }

  public IFormulaParserNode jjtGetChild(int i) {
    return children[i];
  }

  public int jjtGetNumChildren() {
    // Counts the array length, not the filled slots.
    return (children == null) ? 0 : children.length;
  }

  public Object jjtAccept(ICalculatorVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

  public String toString() {
    return CalculatorTreeConstants.jjtNodeName[id];
  }
}
