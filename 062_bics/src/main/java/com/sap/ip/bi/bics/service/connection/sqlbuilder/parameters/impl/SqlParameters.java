/*
 * Holds the WITH PARAMETERS entries in one ordered list. The create methods build entries without
 * storing them, while addParameter and addExpression both append to the same list, so the order of
 * those calls is the written order. generatePart asks each entry for its text only at generation
 * time, so a union that gets more subtrees after being added is written with all of them.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.impl;

import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEVariableBase;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlStatementPart;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.ISqlParameter;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.ISqlParameters;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.ISqlSubtreeExpression;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.ISqlUnionExpression;

import java.util.ArrayList;
import java.util.List;

public class SqlParameters extends SqlStatementPart implements ISqlParameters {

   private final List<ISqlParameter> parameters = new ArrayList<ISqlParameter>();

   public boolean isEmpty() {
      return parameters.isEmpty();
   }

   public void addParameter(final ISqlParameter parameter) {
      parameters.add(parameter);
   }

   public List<ISqlParameter> getListOfParameters() {
      return parameters;
   }

   /**
    * Name and value are read from the variable now; later changes to the variable don't reach this
    * entry.
    */
   public ISqlParameter createVariablePlaceholder(final BAEVariableBase variable) {
      return new SqlPlaceholder(variable.getPlaceHolderName(), variable.getValue());
   }

   public ISqlUnionExpression createUnionExpression() {
      return new SqlUnionExpression();
   }

   public ISqlSubtreeExpression createSubtreeExpression(final String node, final int depth, final int offset) {
      return new SqlSubtreeExpression(node, depth, offset);
   }

   public void addExpression(final ISqlParameter expression) {
      parameters.add(expression);
   }

   @Override
   public String generatePart() {
      // An empty list still gives " WITH PARAMETERS ()", so isEmpty is how a caller tells there is
      // nothing to write; entries A and B give " WITH PARAMETERS (A, B)".
      StringBuffer bf = new StringBuffer();
      bf.append(" WITH PARAMETERS (");
      for (int i = 0; i < parameters.size(); i++) {
         if (i > 0) {
            bf.append(", ");
         }
         bf.append(parameters.get(i).generatePart());
      }
      bf.append(")");
      return bf.toString();
   }
}
