/*
 * Base for statement fragments such as sources and where conditions. It holds a name, an optional
 * alternative name and a system revision, and maps toString onto generatePart().
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlStatementPart;

public abstract class SqlStatementPart implements ISqlStatementPart {
   protected String name = null;
   protected String alternativeName = null;
   /**
    * Stays -1 until setSystemRevision is called.
    */
   private int systemRevision = -1;

   @Override
   public String toString() {
      return generatePart();
   }

   @Override
   public String getName() {
      return name;
   }

   @Override
   public boolean hasAlternativeName() {
      return alternativeName != null;
   }

   @Override
   public String getAlternativeName() {
      return alternativeName;
   }
   /**
    * Returns the same name as getName.
    */
   @Override
   public String getText() {
      return name;
   }

   /**
    * call the generate method without a parameter
    * 
    * @param secure
    *           true is not supported by default and raises an exception.
    * @return the generated part
    */
   public String generatePart(boolean secure) {
      // Subclasses that can emit ? markers override this. Here only the non-secure path works, and
      // it falls back to generatePart().
      if (secure) {
         throw new UnsupportedOperationException();
      } else {
         return generatePart();
      }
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
