/*
 * Writes one subtree(...) hierarchy expression, either alone as an 'expression' entry or through
 * generateExpression inside a union.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.impl;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlStatementPart;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.ISqlSubtreeExpression;

public class SqlSubtreeExpression extends SqlStatementPart implements ISqlSubtreeExpression {

   private final int depth;
   private final int offset;

   public SqlSubtreeExpression(final String node, final int depth, final int offset) {
      this.name = node;
      this.depth = depth;
      this.offset = offset;
   }

   String generateExpression() {
      // The node sits in double quotes inside a single-quoted literal, so both quote kinds are
      // doubled: node A"B, depth 2, offset 0 gives subtree("A""B",2,0).
      return "subtree(\"" + name.replace("'", "''").replace("\"", "\"\"") + "\"," + depth + "," + offset + ")";
   }

   @Override
   public String generatePart() {
      return "'expression' = '" + generateExpression() + "'";
   }
}
