package com.sap.ip.me.spi.persist;

import com.sap.ip.me.api.persist.query.JQuery;
import com.sap.ip.me.api.persist.query.JQueryParameterSet;
import com.sap.ip.me.api.persist.query.JQueryResult;
import com.sap.ip.me.api.services.MeIterator;

/**
 * This interface represents a persistence manager to insert/update
 * persist {@link IPersistenceContainer}.
 * @see IPersistenceRuntime#getPersistenceManager(String)
 */
public interface IPersistenceManager {
  /**
   * Starts a transaction at the backing persistence storage.
   * The transaction must be ended by either {@link #commit()}
   * or {@link #rollback()}.
   *
   * @param  allowWrites If set, insert/update operations will be allowed.
   * @see #commit()
   * @see #rollback()
   */
  public void beginTransaction(boolean allowWrites);

  /**
   * Stores a new entity describe by parameter {@code PersistenceContainer}.
   * If an entity with the same key exists,
   * the {@link IPersistenceException#throwForInsertExisting} (...)
   * is thrown.
   *
   * @param  entity the entity to be persisted
   * @throws IPersistenceException  if the entity could not be persisted.
   */
  public void insert(IPersistenceContainer entity) throws IPersistenceException;

  /**
   * Updates an entity with attributes described by parameter
   * {@code PersistenceContainer}.
   * If no such entity exists the {@link IPersistenceException#throwForUpdateNonexisting} (...)
   * is thrown.
   *
   * @param  o       IPersistenceContainer
   * @throws IPersistenceException    if the entity could not be updated
   */
  public void update(IPersistenceContainer o) throws IPersistenceException;

  /**
   * Returns the unique entity.
   *
   * @param  desc the descriptor
   * @param  o    the key
   * @return IPersistenceContainer
   */
  public IPersistenceContainer get(IClassDescriptor desc, Object o);

  /**
   * Queries entities using the attributes provided by the given condition.
   *
   * @param  desc   IClassDescriptor
   * @param  cond   ICondition
   * @return MeIterator
   */
  public MeIterator get(IClassDescriptor desc, ICondition cond);

  /**
   * Get precisely one unique attribute value. Different
   * from the other queries, there is no postprocessing going
   * on, it is just a simple select.
   *
   * @param  desc IClassDescriptor
   * @param  selectAtt IAttributeDescriptor
   * @param  entityKey Object
   * @return Object
   */
  public Object get(IClassDescriptor desc,
      IAttributeDescriptor selectAtt, Object entityKey);

  /**
   * Deletes the unique entity.
   *
   * @param  desc IClassDescriptor
   * @param  o    Object
   * @return boolean true when entity has been deleted
   */
  public boolean delete(IClassDescriptor desc, Object o);

   /**
   * Checks whether the unique entity exists.
    *
   * @param desc IClassDescriptor
   * @param o    Object
   * @return boolean returns true if entity exists
    */
  public boolean contains(IClassDescriptor desc, Object o);

  /**
   * Queries entities using the given {@link IQuery}.
   * Note: All iterated rows MUST be read. Do NOT stop iteration
   * BEFORE the iterator has returned false for hasNext().
   *
   * @param q IQuery
   * @return MeIterator
   */
  public MeIterator get(IQuery q);

  /**
   * Counts entities using the given {@link IQuery}.
   *
   * @param q IQuery
   * @return int
   */
  public int getCount(IQuery q);

  /**
   * Commits the (existing) transaction within the backing persistence storage.
   * It is an error to call {@code commit()} without a previous
   * corresponding {@code beginTransaction()}.
   * @see #beginTransaction(boolean)
   * @see #rollback()
   */
  public void commit();

  /**
   * Rolls back the (existing) transaction within the backing persistence storage.
   * It is an error to call {@code rollback()} without a previous
   * corresponding {@code beginTransaction()}.
   * @see #beginTransaction(boolean)
   * @see #commit()
   */
  public void rollback();

  /**
   * Deletes all entities matching the given condition. Matching entities are those, whose
   * values in the attributes given by the expressions match those from the bindings list.
   * Note that there is no defined order.
   *
   * @param desc IClassDescriptor
   * @param cond ICondition
   */
  public void deleteMultiple(IClassDescriptor desc, ICondition cond);

  /**
   * Updates all entities matching the given condition. Matching entities are those, whose
   * values in the attributes given by the expressions match those from the bindings list.
   * The attributes list contains the desired attribute values for all matching entities.
   * The lists {@code atts} and {@code vals} must have the same size.
   * Note that there is no defined order.
   *
   * @param desc IClassDescriptor
   * @param atts IAttributeDescriptor array
   * @param vals Object array
   * @param cond ICondition
   */
  public void updateMultiple(IClassDescriptor desc,
                             IAttributeDescriptor[] atts, Object[] vals, ICondition cond);

  /**
   * Returns an iterator over all entities of the given {@code Descriptor}.
   *
   * @param desc IClassDescriptor
   * @return MeIterator
   */
  public MeIterator getAll(IClassDescriptor desc);

  /**
   * Drops all tables and clears metadata.
   */
  public void dropAllTables();

  /**
   * Allows to execute a cached or unparsed {@code JQuery}.
   * This will either delegate to a pre-existing parsed {@code JQuery}
   * or parse the query and cache the result internally.
   *
   * Note: The returned {@link JQueryResult}'s iterator MUST be iterated
   * completely (until hasNext() return false).
   *
   * @param q JQuery
   * @param jqueryParameters JQueryParameterSet
   * @param startIdx int
   * @param count int
   * @param filter IJQueryFilter
   * @return JQueryResult
   * @see JQuery
   * @see JQueryExtension
   */
  public JQueryResult executeQuery(JQuery q,
      JQueryParameterSet jqueryParameters, int startIdx, int count,
      IJQueryFilter filter);

  /**
   * Tells the PersistenceManager to ignore a PersistenceException
   * if ignoring all errors is configured.
   * The PersistenceManager resets this flag at the beginning and at the end of every
   * persistence operation.
   */
  public void _ignoreErrorFlag();

  /**
   * Returns the persistence writer of this manager.
   * @return IPersistenceWriter
   */
  public IPersistenceWriter getPersistenceWriter();

}
