/*
 * Base for complete SQL statements. It keeps the where condition's parameter map, shared up a
 * chain of parent statements, and a system revision. toString renders through generate(false) and
 * generate() through generate(true).
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlStatement;

import java.util.HashMap;
import java.util.Map;

public abstract class SqlStatement implements ISqlStatement {

   private Map<Integer, Object> whereConditionParameters;

   private ISqlStatement parentStatement;

   int systemRevision = -1;

   public SqlStatement(final ISqlStatement parentStatement) {
      this.parentStatement = parentStatement;
   }

   public SqlStatement() {

   }

   @Override
   public String toString() {
      return generate(false);
   }

   @Override
   public String generate() {
      return generate(true);
   }

   /**
    * Nested statements delegate to their parent, so a whole tree fills one map, created lazily at
    * the root. setParnetStatement changes which map is used.
    */
   @Override
   public Map<Integer, Object> getParametersOfWhereCondition() {
      if (parentStatement == null) {
         if (whereConditionParameters == null) {
            whereConditionParameters = new HashMap<Integer, Object>();
         }
         return whereConditionParameters;
      } else {
         return parentStatement.getParametersOfWhereCondition();
      }
   }

   @Override
   public void setParnetStatement(final ISqlStatement parent) {
      parentStatement = parent;
   }

   protected abstract void setup();

   /**
    * A prepared statement is reported as needed exactly when the shared parameter map is not
    * empty.
    */
   @Override
   public boolean usePreparedStatement() {
      return !getParametersOfWhereCondition().isEmpty();
   }

   @Override
   public void setSystemRevision(int systemRevision) {
      this.systemRevision = systemRevision;

   }

   @Override
   public int getSystemRevision() {
      return this.systemRevision;
   }
}
