package com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSource;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.ISqlSubtreeExpression;

public interface ISqlHierarchyExpressionSourceold extends ISqlSource {

  /**
   * toString() gives the mixed-case words Union and UnionAll, not the constant names.
   */
  public enum UnionStyle {
    UNION {
      public String toString() {
        return "Union";
      }
    },
    UNION_ALL {

      public String toString() {
        return "UnionAll";
      }
    }
  }


  /**
   * Set the hierarchy and variable placeholder source name.
   * 
   * @param hierarchyName
   */
  public void setHierarchyName(String hierarchyName);

  /**
   * Add a sql subtree expression to the hierarchy source.
   * 
   * @param subtree
   */
  public void addSubtree(ISqlSubtreeExpression subtree);

  /**
   * Set the Union style a UNION, OR a UNION_ALL
   * 
   * @param style
   */
  public void setUnionStyle(UnionStyle style);

}
