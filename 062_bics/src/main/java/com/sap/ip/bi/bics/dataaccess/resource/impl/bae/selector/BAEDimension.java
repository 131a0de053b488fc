/*
 * Describes one cube dimension: its name, caption, attribute characteristics and which of them is
 * the key attribute. Adding an attribute also links the dimension back onto that attribute. On the
 * first hierarchy request, the dimension reads its hierarchy key aliases from the BIMC_PROPERTIES
 * metadata view. For each attribute column it then caches the unique names of the hierarchies on
 * it, excluding hierarchies of the selection object's multiple-key characteristics. Dimensions
 * compare and hash by name alone.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdDimension;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.util.CubeUtil;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlExecutor;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.bae.logging.SQLStatementPurpose;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlMdxSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereCondition;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWherePart;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLBuilder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereConditionType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * This class represents a BAEDimension. Lets you access information of a given dimension.
 * 
 */

public class BAEDimension implements IProviderMdDimension {

  private final String name;
  private BAECharacteristic keyAttribute;
  private final IModifiableList<BAECharacteristic> attributes;
  private final BAESelectionObject baeSelectionObject;
  private HashMap<BAECharacteristic, List<String>> dimensionHierarchies;
  private final SQLBuilder builder;
  private final String dimensionCaption;
  private boolean isPrivate;

  /**
   * The attribute list has no session anchor; the key attribute and privacy flag are set
   * afterwards through setters.
   */
  public BAEDimension(String name, String dimensionCaption, BAESelectionObject baeSelectionObject) {
    super();
    this.name = name;
    this.dimensionCaption = dimensionCaption;
    this.baeSelectionObject = baeSelectionObject;
    attributes = ModifiableList.createModifiableList(null);
    builder = SQLBuilder.getBuilder();
  }

  public void setKeyAttribute(BAECharacteristic keyAttribute) {
    this.keyAttribute = keyAttribute;
  }

  public BAECharacteristic getKeyAttribute() {
    return keyAttribute;
  }

  public String getName() {
    return name;
  }

  public boolean hasAlternativeName() {
    return false;
  }

  public String getAlternativeName() {
    return null;
  }

  public String getText() {
    return dimensionCaption;
  }

  /**
   * Also registers this dimension on the attribute, so the two stay linked.
   */
  public void addAttribute(BAECharacteristic attribute) {
    attributes.add(attribute);
    attribute.addDimension(this);
  }

  @Override
  public String toString() {
    return name;
  }

  /**
   * The name "All" maps to the key attribute when that attribute has an active level-based
   * hierarchy; any other name is looked up in the attribute list. For "All", the key attribute
   * must already be set.
   */
  public BAECharacteristic getAttribute(String attributeName) {

    if ("All".equals(attributeName) && getKeyAttribute().isActiveHierarchyAssigned()
        && getKeyAttribute().getHierarchy().isLevelBased()) {
      return keyAttribute;
    }
    return attributes.get(attributeName);
  }

  public IModifiableList<BAECharacteristic> getAttributes() {
    return attributes;
  }

  /**
   * 
   * Returns a list of unique hierarchy names for a given characteristic or an empty list.
   * 
   * @param baeCharacteristic
   * @return list with unique hierarchy names
   */
  public List<String> getHierarchyUniqueNames(BAECharacteristic baeCharacteristic) {
    // Called to fill the cache on first use. The returned list is the cached list itself, not a
    // copy.
    getDimensionHierarchies();

    if (dimensionHierarchies != null) {
      List<String> list = dimensionHierarchies.get(baeCharacteristic);
      if (list != null) {
        return list;
      }
    }

    return Collections.emptyList();

  }

  private HashMap<BAECharacteristic, List<String>> getDimensionHierarchies() {

    // Loaded once per dimension; later calls return the same map without querying.
    if (dimensionHierarchies == null) {
      dimensionHierarchies = new HashMap<BAECharacteristic, List<String>>();

      IBAESqlExecutor executor = baeSelectionObject.getConnection();

      ISqlMdxSelectStatement stmt = builder.newMdxSelectStatement();
      stmt.setDistinct(true);
      // Cube and catalog names are split from the selection object's name by CubeUtil. Only rows
      // for this dimension and the HIERARCHY_KEY_ALIAS property are read.
      stmt.setFrom("\"BIMC_PROPERTIES\"");

      stmt.addColumn("COLUMN_NAME");
      stmt.addColumn("HIERARCHY_UNIQUE_NAME");

      ISqlWhereCondition cond = builder.createWhereCondition(WhereConditionType.AND);
      cond.addPart(builder.createWherePart("CUBE_NAME", WhereOperator.EQUAL,
          CubeUtil.extractCubeName(baeSelectionObject.getName())));
      cond.addPart(builder.createWherePart("CATALOG_NAME", WhereOperator.EQUAL,
          CubeUtil.extractPackageName(baeSelectionObject.getName())));
      cond.addPart(builder.createWherePart("DIMENSION_UNIQUE_NAME", WhereOperator.EQUAL, getName()));
      cond.addPart(builder.createWherePart("PROPERTY_NAME", WhereOperator.EQUAL, "HIERARCHY_KEY_ALIAS"));

      // Gathers the hierarchy name of every multiple-key characteristic; the NOT IN part is added
      // only when at least one name was found.
      List<String> notAllowedHierarchies = new ArrayList<String>();
      Iterator<BAEMultipleKeyCharacteristic> it = baeSelectionObject.getMultipleKeyCharacteristics().iterator();
      while (it.hasNext()) {
        BAEMultipleKeyCharacteristic baeMultipleKeyCharacteristic = it.next();
        String hierarchyName = baeMultipleKeyCharacteristic.getHierarchy().getName();
        notAllowedHierarchies.add(hierarchyName);
      }

      if (!notAllowedHierarchies.isEmpty()) {
        ISqlWherePart part = builder.createWherePart("HIERARCHY_UNIQUE_NAME", WhereOperator.NOT_IN,
            notAllowedHierarchies);
        cond.addPart(part);
      }

      stmt.setWhereCondition(cond);
      IBAESqlResultSet propertiesResultSet = executor.executeSQLStatement(stmt,
          SQLStatementPurpose.GET_ATTRIBUTE_FOR_HIERARCHY, baeSelectionObject);

      // Rows are grouped by the characteristic that getAttribute resolves from COLUMN_NAME, so
      // "All" can land on the key attribute. A column with two hierarchies ends up with a
      // two-element list, in the order the rows arrive.
      while (propertiesResultSet.next()) {
        String attributeName = propertiesResultSet.getString("COLUMN_NAME");
        String hierName = propertiesResultSet.getString("HIERARCHY_UNIQUE_NAME");

        BAECharacteristic baeCharacteristic = getAttribute(attributeName);
        if (dimensionHierarchies.containsKey(baeCharacteristic)) {
          List<String> list = dimensionHierarchies.get(baeCharacteristic);
          list.add(hierName);
        } else {
          List<String> list = new ArrayList<String>();
          list.add(hierName);
          dimensionHierarchies.put(baeCharacteristic, list);
        }
      }
      // Closed only after every row has been read.
      propertiesResultSet.closeResultSetAndStatement();
    }

    return dimensionHierarchies;
  }

  /**
   * Only the name counts, so dimensions from different selection objects with the same name are
   * equal; the name must not be null.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof BAEDimension) {
      BAEDimension dimension = (BAEDimension) obj;
      return this.getName().equals(dimension.getName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return this.getName().hashCode();
  }

  public boolean isPrivate() {
    return isPrivate;
  }

  public void setPrivate(boolean isPrivate) {
    this.isPrivate = isPrivate;
  }
  
  /**
   * Returns the live attribute list, typed as metadata characteristics.
   */
  public IUnmodifiableList<? extends IProviderMdCharacteristic> getMdCharacteristics() {
    return getAttributes();
  }

}
