/*
 * Writes several subtree expressions as one 'expression' = 'union(...)' entry, using their bare
 * expressions joined by commas without spaces.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.impl;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlStatementPart;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.ISqlSubtreeExpression;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.ISqlUnionExpression;

import java.util.ArrayList;
import java.util.List;

public class SqlUnionExpression extends SqlStatementPart implements ISqlUnionExpression {

   private final List<SqlSubtreeExpression> expressions = new ArrayList<SqlSubtreeExpression>();

   public void addExpression(final ISqlSubtreeExpression expression) {
      // The cast accepts only SqlSubtreeExpression instances, whose package-private
      // generateExpression is needed below; any other ISqlSubtreeExpression throws
      // ClassCastException here.
      expressions.add((SqlSubtreeExpression) expression);
   }

   @Override
   public String generatePart() {
      StringBuffer bf = new StringBuffer();
      // With no subtrees added the result is 'expression' = 'union()'.
      bf.append("'expression' = 'union(");
      for (int i = 0; i < expressions.size(); i++) {
         if (i > 0) {
            bf.append(",");
         }
         bf.append(expressions.get(i).generateExpression());
      }
      bf.append(")'");
      return bf.toString();
   }
}
