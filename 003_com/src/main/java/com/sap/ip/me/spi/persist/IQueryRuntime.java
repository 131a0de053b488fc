package com.sap.ip.me.spi.persist;

import com.sap.ip.me.api.persist.core.PersistenceImplementation;
import com.sap.ip.me.api.persist.query.LogicalOperatorType;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;

/**
 * Factory to build simple parts of the persistence query structure.
 */
public abstract class IQueryRuntime {


  /**
  * Creates a new {@link ICondition}.
  * 
  * @param att Attribute to be tested against, must not be <code>null</code>.
  * @param op RelationalOperatorType, must not be <code>null</code>.
  * @param value Object to be tested for, must not be <code>null</code>.
   * @return ICondition
  */
  public abstract ICondition createICondition(IAttributeDescriptor att,
      RelationalOperatorType op, Object value);

  /**
   * Creates a new {@link ICompositeCondition}.
   * 
   * @param subConditions Array with sub conditions to be added to this composite condition.
   * @param logicOperator LogicalOperatorType, only  LogicalOperatorType#AND and
   * LogicalOperatorType#OR are allowed.
   * @return ICompositeCondition
   */
  public abstract ICondition createICondition(ICondition[] subConditions, LogicalOperatorType logicOperator);

  /**
   * Creates a new {@link ISortOrder}.
   * 
   * @param att The attribute to be sorted for.
   * @param ascending flag for ascending vs. descending.
   * @return ISortOrder
   */
  public abstract ISortOrder createISortOrder(IAttributeDescriptor att,
      boolean ascending);

  /**
   * Creates a new {@link ISortOrder}.
   * 
   * @param subSortOrders Array with sub sort orders to be added to this composite sort order.
   * @return ISortOrder
   */
  public abstract ISortOrder createISortOrder(ISortOrder[] subSortOrders);

  /**
   * Creates a new basic {@link IQuery}.
   *
   * @param clsDesc IClassDescriptor, must not be <code>null</code>.
   * @param cond ICondition, can be <code>null</code>.
   * @param sort ISortOrder, can be <code>null</code>.
   * @param maxResult The maximum number of results to be retrieved,
   * or &lt=0 for no limit.
   * @param startPos The start position of results to be retrieved,
   * or &lt=0 for start at beginning.
   *
   * @return A newly constructed IQuery.
   * @throws NullPointerException if clsDesc is <code>null</code>.
   */
  public abstract IQuery createIQuery(IClassDescriptor clsDesc, ICondition cond,
                                     ISortOrder sort, int maxResult, int startPos);

  /**
   * This retrieves the current instance.
   */
  public static IQueryRuntime getInstance() {
    // On the first call the class is loaded by name and its Class cached in queryRuntimeType.
    // PersistenceImplementation is then asked for the matching singleton, and the cast result is
    // kept in instance. Later calls return it directly unless it is still null.
    if (instance == null) {
      instance = (IQueryRuntime) PersistenceImplementation.getImplementation()
          .getSingletonInstance((queryRuntimeType == null) ?
              (queryRuntimeType = loadClass("com.sap.ip.me.spi.persist.IQueryRuntime")) :
              queryRuntimeType);
    }
    return instance;
  }

  /**
   * Package-private. It stays null until getInstance() first runs.
   */
  static Class queryRuntimeType;

  private static IQueryRuntime instance;
  
  /**
   * A missing class surfaces as NoClassDefFoundError, an Error rather than an Exception, carrying
   * only the original message.
   */
  static Class loadClass(String clsName) {
    try {
      return Class.forName(clsName);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
