/*
 * Builds a tree of where-clause fragments: each condition holds parts joined by its type, and a
 * NOT condition wraps exactly one part. addPart(component, accessMode) turns a provider selection
 * into such parts, grouping components by info object. The includes of one object are ORed, the
 * objects are ANDed, and excluding ranges become ANDed NOT terms. addSelection maps a single
 * member, interval or range to a where part on a cube or dimension column. generatePart renders
 * the tree, and setStatement passes the owning statement down to the parts already added.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderInterval;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderRange;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.exceptions.BAERuntimeException;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.IBAEColumnViewInfo;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereCondition;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWherePart;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereStatementPart;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLBuilder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereConditionType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereOperator;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class SqlWhereCondition extends SqlStatementPart implements ISqlWhereCondition {

   private final List<ISqlWhereStatementPart> parts = new ArrayList<ISqlWhereStatementPart>();
   private WhereConditionType type;
   /**
    * Factory for nested conditions and where parts. generatePart shadows this name with a local
    * string builder.
    */
   private final SQLBuilder builder = SQLBuilder.getBuilder();
   private ISqlStatement sqlStatement;

   public SqlWhereCondition(final WhereConditionType type) {
      this();
      this.type = type;
   }

   public SqlWhereCondition() {

   }

   @Override
   public void addPart(final ISqlWhereStatementPart part) {
      parts.add(part);
   }

   @Override
   public String generatePart(boolean secure) {
      BiStringBuilder builder = BiStringBuilderFactory
            .getNextAvailable(SqlWhereCondition.class);
      // A NOT condition must hold exactly one part, otherwise BAERuntimeException is thrown.
      // addSelection relies on this when it wraps an excluding range.
      if (getType() == WhereConditionType.NOT) {
         if (parts.size() != 1) {
            throw new BAERuntimeException("NOT_CONDITION_ERROR");
         }
         builder.append(" NOT (");
         builder.append(parts.get(0).generatePart(secure));
         builder.append(") "); //$NON-NLS-1$

      } else {
         // Parentheses are added only when there are several parts. Parts A and B give "( A <type>
         // B ) ", a single part A gives "A ", and no parts give an empty string.
         if (parts.size() > 1) {
            builder.append("( "); //$NON-NLS-1$
         }
         for (int i = 0; i < parts.size(); i++) {
            builder.append(parts.get(i).generatePart(secure));
            if (i != parts.size() - 1) {
               builder.append(" "); //$NON-NLS-1$
               // The type is appended through its string form, only between parts and never after
               // the last one.
               builder.append(getType());
            }
            builder.append(" "); //$NON-NLS-1$
         }
         if (parts.size() > 1) {
            builder.append(") "); //$NON-NLS-1$
         }
      }
      return builder.resolveAndRelease();
   }

   @Override
   public WhereConditionType getType() {
      return type;
   }

   @Override
   public void addPart(final IProviderComponent selection, final int accessMode) {
      // A list with a single component is unwrapped so that it takes the simple path below instead
      // of the grouping.
      IProviderComponent theSelection = selection;
      if (selection instanceof IProviderComponentList) {
         IProviderComponentList list = (IProviderComponentList) selection;
         if (list.getComponents().size() == 1) {
            theSelection = (IProviderComponent) list.getComponents().get(0);
         }
      }

      if (theSelection instanceof IProviderComponentList) {
         // This AND root is added to the current condition. It gets one AND group of NOT terms for
         // each info object and, last, includingsRoot.
         ISqlWhereCondition condition = builder.createWhereCondition(WhereConditionType.AND);
         // Maps each info object to all its leaf components. HashMap iteration order means the
         // order of the generated groups is not fixed.
         HashMap<IProviderInfoObject, List<IProviderComponent>> componentsMap = new HashMap<IProviderInfoObject, List<IProviderComponent>>();
         fillComponentMap(theSelection, componentsMap);
         ISqlWhereCondition includingsRoot = builder
               .createWhereCondition(WhereConditionType.AND);
         Set<IProviderInfoObject> infoObjects = componentsMap.keySet();
         for (IProviderInfoObject infoObject : infoObjects) {
            List<IProviderComponent> infoObjectComponents = componentsMap.get(infoObject);
            // For each info object the includes are ORed, so any member may match, while the
            // excludes are ANDed, so none may match.
            ISqlWhereCondition includings = builder.createWhereCondition(WhereConditionType.OR);

            ISqlWhereCondition excludings = builder.createWhereCondition(WhereConditionType.AND);
            // divide components of one InfoObject
            for (IProviderComponent comp : infoObjectComponents) {
               // Only ranges with the EXCLUDING sign count as excludes, and single members and
               // intervals always go to includings. Each leaf comes back through this method and
               // takes the simple path, because fillComponentMap stores only non-list components.
               if ((comp.getType() == Selection.ComponentType.RANGE)
                     && (((IProviderRange) comp).getSign() == Selection.RangeSign.EXCLUDING)) {
                  excludings.addPart(comp, accessMode);
               } else {
                  includings.addPart(comp, accessMode);
               }
            }
            // Empty groups are skipped so that they never reach generatePart.
            if (!includings.isEmpty()) {
               includingsRoot.addPart(includings);
            }
            if (!excludings.isEmpty()) {
               condition.addPart(excludings);
            }
         }
         // Example: object A with members 1 and 2 and object B with an excluded range X give AND(
         // AND(NOT X), AND( OR(A=1, A=2) ) ). If no group survives, nothing is added.
         if (!includingsRoot.isEmpty()) {
            condition.addPart(includingsRoot);
         }
         if (!condition.isEmpty()) {
            addPart(condition);
         }
      } else { // it's only a simple where part
         // Single members, intervals and including ranges become one where part, and an excluding
         // range becomes a NOT condition.
         addPart(addSelection(theSelection, accessMode));
      }
   }

   private void fillComponentMap(final IProviderComponent selection,
         final HashMap<IProviderInfoObject, List<IProviderComponent>> componentsMap) {
      // Lists are flattened recursively, so nested lists end up as leaves under their info object.
      if (selection instanceof IProviderComponentList) {
         List<IProviderComponent> components = ((IProviderComponentList) selection)
               .getComponents();
         for (IProviderComponent comp : components) {
            fillComponentMap(comp, componentsMap);
         }
         return;
      }
      IProviderInfoObject infoObject = selection.getInfoObject();
      // Components of the same info object build up in the order they are met.
      if (!componentsMap.containsKey(infoObject)) {
         ArrayList<IProviderComponent> list = new ArrayList<IProviderComponent>();
         componentsMap.put(infoObject, list);
      }
      componentsMap.get(infoObject).add(selection);
   }

   private ISqlWhereStatementPart addSelection(final IProviderComponent selection,
         final int accessMode) {
      Selection.ComponentType compType = selection.getType();
      String keyColName = null;
      String textColName = null;
      IProviderInfoObject infoObject = selection.getInfoObject();

      // Column-view info objects have separate cube and dimension column names: access mode 0
      // picks the cube columns, 1 picks the dimension columns, and any other value throws. Other
      // info objects use their name as the key column and set no text column.
      if (infoObject instanceof IBAEColumnViewInfo) {
         IBAEColumnViewInfo columnViewInfo = (IBAEColumnViewInfo) infoObject;
         if (accessMode == 0) {
            keyColName = columnViewInfo.getKeyColumnNameInCube();
            textColName = columnViewInfo.getTextColumnNameInCube();
         } else if (accessMode == 1) {
            keyColName = columnViewInfo.getKeyColumnNameInDimension();
            textColName = columnViewInfo.getTextColumnNameInDimension();
         } else {
            throw new IllegalArgumentException("Invalid access mode " + accessMode); //$NON-NLS-1$
         }
      } else { // not a BAEColumnViewInfo
         keyColName = infoObject.getName();
      }

      // build where part according to type
      if (compType == Selection.ComponentType.SINGLE_MEMBER) {
         IProviderSingleMember provMember = (IProviderSingleMember) selection;
         IProviderInfoObjectMember member = provMember.get();
         // The member's presentation chooses the text or key column. The compared value is always
         // the member name, typed by the info object's member value type.
         String column = getPresentation(member) == Presentation.TEXT ? textColName : keyColName;
         ISqlWherePart part = builder.createWherePart(column, WhereOperator.EQUAL,
               member.getName());
         part.setValueType(infoObject.getMemberValueType());
         return part;
      } else if (compType == Selection.ComponentType.INTERVAL) {
         IProviderInterval interval = (IProviderInterval) selection;
         IProviderInfoObjectMember low = interval.getLow();
         IProviderInfoObjectMember high = interval.getHigh();
         // Intervals always compare the key column between the low and high member names.
         ISqlWherePart part = builder.createWherePart(keyColName, WhereOperator.BETWEEN,
               low.getName(), high.getName());
         part.setValueType(infoObject.getMemberValueType());
         return part;
      } else if (compType == Selection.ComponentType.RANGE) {
         IProviderRange range = (IProviderRange) selection;
         IProviderInfoObjectMember low = range.getLow();
         // Either bound may be missing, and its name is then passed on as null.
         String lowName = (low != null) ? low.getName() : null;
         IProviderInfoObjectMember high = range.getHigh();
         String highName = (high != null) ? high.getName() : null;
         Selection.RangeOperator op = range.getOperator();
         Selection.RangeSign sign = range.getSign();
         WhereOperator whereOp = getWhereOperator(op);
         ISqlWherePart part = null;
         // The text column is used only when the low bound is a literal member with TEXT
         // presentation. The high bound's presentation is not consulted.
         if (low instanceof IProviderLiteralMember) {
            IProviderLiteralMember literalMember = (IProviderLiteralMember) low;
            Presentation presentation = literalMember.getPresentation();
            if (presentation == Presentation.TEXT) {
               part = builder.createWherePart(textColName, whereOp, lowName, highName);
            }
         }
         if (part == null) { // not restricted to text presentation
            part = builder.createWherePart(keyColName, whereOp, lowName, highName);
         }
         part.setValueType(infoObject.getMemberValueType());
         // Excluding ranges are wrapped in a one-part NOT condition instead of having their
         // operator inverted.
         if (sign == Selection.RangeSign.EXCLUDING) {
            ISqlWhereCondition cond = builder.createWhereCondition(WhereConditionType.NOT);
            cond.addPart(part);
            return cond;
         } else {
            return part;
         }
      } else {
         throw new IllegalArgumentException("Illegal component type " + compType.getName()); //$NON-NLS-1$
      }
   }

   /**
    * Only literal members carry their own presentation, and every other member counts as KEY.
    */
   private Presentation getPresentation(final IProviderInfoObjectMember member) {
      if (member instanceof IProviderLiteralMember) {
         IProviderLiteralMember literalMember = (IProviderLiteralMember) member;
         Presentation presentation = literalMember.getPresentation();
         return presentation;
      } else {
         return Presentation.KEY;
      }
   }

   private WhereOperator getWhereOperator(final Selection.RangeOperator op) {
      // Maps each range operator one-to-one to its where operator, with the pattern operators
      // going to LIKE and NOT_LIKE. Any other operator throws IllegalArgumentException.
      if (op == Selection.RangeOperator.LESS_EQUAL) {
         return WhereOperator.LESS_EQUAL;
      } else if (op == Selection.RangeOperator.BETWEEN) {
         return WhereOperator.BETWEEN;
      } else if (op == Selection.RangeOperator.GREATER_EQUAL) {
         return WhereOperator.GREATER_EQUAL;
      } else if (op == Selection.RangeOperator.CONTAINS_PATTERN) {
         return WhereOperator.LIKE;
      } else if (op == Selection.RangeOperator.NOT_CONTAINS_PATTERN) {
         return WhereOperator.NOT_LIKE;
      } else if (op == Selection.RangeOperator.EQUAL) {
         return WhereOperator.EQUAL;
      } else if (op == Selection.RangeOperator.LESS_THAN) {
         return WhereOperator.LESS_THAN;
      } else if (op == Selection.RangeOperator.GREATER_THAN) {
         return WhereOperator.GREATER_THAN;
      } else
         throw new IllegalArgumentException("Illegal Range Operator " + op.getName()); //$NON-NLS-1$
   }

   @Override
   public boolean isEmpty() {
      return parts.isEmpty();
   }

   @Override
   public String generatePart() {
      // The no-argument form renders with secure set to true, so generatePart(true) is called on
      // every part.
      return generatePart(true);
   }

   @Override
   public void setStatement(final ISqlStatement sqlStatement) {
      // Parts added after this call do not receive the statement, so call it only once all parts
      // are in place.
      this.sqlStatement = sqlStatement;
      for (ISqlWhereStatementPart part : parts) {
         part.setStatement(sqlStatement);
      }
   }

}
