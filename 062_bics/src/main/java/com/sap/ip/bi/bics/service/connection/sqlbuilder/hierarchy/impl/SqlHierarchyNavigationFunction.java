/*
 * Builds hierarchy function calls of the form NAME(arg, ...) as a tree that renders itself
 * recursively. Each node holds nested functions keyed by position and a separate ordered list of
 * plain parameters. Raw expression strings are wrapped in an inner class that returns the string
 * unchanged. Instances are created through the package-private constructor, which the creator
 * class in this package calls.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.impl;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.ISqlHierarchyNavigationFunction;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlStatementPart;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SqlHierarchyNavigationFunction extends SqlStatementPart
implements ISqlHierarchyNavigationFunction {

  /**
   * Keyed by argument position; adding at an existing position replaces the earlier entry, and
   * gaps between positions are allowed.
   */
  final private HashMap<Integer, ISqlHierarchyNavigationFunction> functionList;
  /**
   * Keeps insertion order and is rendered only when the position map is empty.
   */
  final private List<Object> parameters;
  final private String functionName;


  /**
   * Package-private, so code outside this package obtains instances through the creator.
   */
  SqlHierarchyNavigationFunction(String functionName) {
    super();
    this.functionName = functionName;
    this.functionList = new HashMap<>();
    this.parameters = new ArrayList<>();
  }

  @Override
  public void addSingleFunction(ISqlHierarchyNavigationFunction navigationFunction) {
    // Uses position 1 and therefore replaces any entry already stored there.
    addFunctionToList(1, navigationFunction);
  }

  @Override
  public void addParameter(Object argument) {
    parameters.add(argument);
  }

  @Override
  public void addFunctionToList(int position, ISqlHierarchyNavigationFunction function) {
    this.functionList.put(position, function);
  }

  @Override
  public void addFunctionToList(int position, String exprString) {
    this.functionList.put(position, new DummySqlHierarchyNavigationFunction(exprString));
  }

  /**
   * Generates name(args); the function list, ordered by position, takes precedence over the
   * parameters.
   */
  @Override
  public String generatePart() {
    // HashMap iteration order is not positional, so the keys are sorted first. Entries added at 3
    // and then 1 render as the position-1 entry followed by the position-3 entry.
    Set<Integer> keySet = functionList.keySet();
    List<Integer> keyList = new ArrayList<>(keySet);
    Collections.sort(keyList);

    BiStringBuilder builder =
        BiStringBuilderFactory.getNextAvailable(SqlHierarchyNavigationFunction.class);
    builder.append(getName());
    builder.append("("); // open the function

    if (!functionList.isEmpty()) {
      int index = 0;
      int sizeList = keyList.size();

      for (int key : keyList) {
        ISqlHierarchyNavigationFunction function = functionList.get(key);

        builder.append(function.generatePart());
        // A separator follows every entry except the last, e.g. three entries give a, b, c.
        if (index != sizeList - 1) {
          builder.append(", ");
        }

        index++;
      }
    } else {
      int index = 0;
      int sizeParameter = parameters.size();
      Object parameter;

      // With both collections empty the result is just NAME().
      if (!parameters.isEmpty()) {
        for (Iterator<Object> itr = parameters.iterator(); itr.hasNext();) {
          parameter = itr.next();
          String stringQuote = "";

          // Nested function parameters are rendered recursively and are never quoted.
          if (parameter instanceof ISqlHierarchyNavigationFunction) {
            ISqlHierarchyNavigationFunction param =
                (ISqlHierarchyNavigationFunction) parameter;

            builder.append(param.generatePart());
          } else {
            // Strings are wrapped in double quotes and other objects are appended as they are, so
            // parameters "H" and 5 give NAME("H", 5).
            if (parameter instanceof String) {
              stringQuote = "\"";
            }

            builder.append(stringQuote);
            builder.append(parameter);
            builder.append(stringQuote);
          }
          if (index != sizeParameter - 1) {
            builder.append(", ");
          }
          index++;
        }
      }
    }

    builder.append(")"); // close the function

    return builder.resolveAndRelease();
  }

  @Override
  public String generatePart(boolean secured) {
    return generatePart();
  }

  @Override
  public String getName() {
    return functionName;
  }

  @Override
  public boolean hasAlternativeName() {
    return false;
  }

  @Override
  public String getAlternativeName() {
    return null;
  }

  @Override
  public String getText() {
    return null;
  }


  /**
   * Use a dummy object which behaves like an ISqlHierarchyNavigationFunction object, but on
   * generatePart() the string which the object contains is returned. This allows simple
   * expressions to be mixed with hierarchy functions (e.g. NODES, MEMBERS, HIERARCHIZE) in the
   * function list.
   */
  private class DummySqlHierarchyNavigationFunction extends SqlStatementPart
  implements ISqlHierarchyNavigationFunction {
    /**
     * Raw text returned verbatim by generatePart and getName.
     */
    String exprString = null;

    DummySqlHierarchyNavigationFunction(String exprString) {
      this.exprString = exprString;
    }

    /**
     * All mutators are no-ops, so a raw expression can take neither children nor parameters.
     */
    @Override
    public void addSingleFunction(ISqlHierarchyNavigationFunction navigationFunction) {

    }

    @Override
    public void addFunctionToList(int position, ISqlHierarchyNavigationFunction functionObj) {

    }

    @Override
    public void addFunctionToList(int position, String exprString) {
    }

    @Override
    public void addParameter(Object argument) {
    }

    @Override
    public String generatePart() {
      return exprString;
    }

    @Override
    public String generatePart(boolean secured) {
      return exprString;
    }

    @Override
    public String getName() {
      return exprString;
    }

    @Override
    public boolean hasAlternativeName() {
      return false;
    }

    @Override
    public String getAlternativeName() {
      return null;
    }

    @Override
    public String getText() {
      return null;
    }
  }
}
