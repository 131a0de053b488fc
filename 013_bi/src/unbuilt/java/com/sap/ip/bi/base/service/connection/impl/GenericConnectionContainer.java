package com.sap.ip.bi.base.service.connection.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.connection.IConnectionContainerBase;
import com.sap.ip.bi.base.service.connection.IStandaloneConnectionFactory;
import com.sap.ip.bi.base.service.connection.ISystemDescription;

/**
 * A generic connection container.
 */
public class GenericConnectionContainer implements IConnectionContainerBase {

  /**
   * Time stamp when a disconnection cycle has been started; always zero here.
   */
  private final long m_stopTimeStamp = 0;
  /**
   * The connection object.
   */
  private final Object m_connection;
  /**
   * Connection service type descriptor.
   */
  private final ISystemDescription m_systemDescription;

  /**
   * counter for calls
   */
  private int m_callCounts;

  /**
   * Factory object for closing.
   */
  private IStandaloneConnectionFactory m_connectionFactory;

  /**
   * Construct this connection object instance with all necessary elements.
   *
   * @param connection
   *          the Connection Object
   * @param systemDescription
   *          the systemDescription
   */
  protected GenericConnectionContainer(final Object connection, final ISystemDescription systemDescription) {
    super();
    // A container built with this constructor has no factory, so closeConnection on it does
    // nothing.
    m_systemDescription = systemDescription;
    m_connection = connection;
  }

  /**
   * Constructs a GenericConnectionContainer with a factory object.
   *
   * @param connection
   *          the connection object
   * @param systemDescription
   *          the system description
   * @param connectionFactory
   *          the connection factory that created the connection object
   */
  public GenericConnectionContainer(final Object connection, final ISystemDescription systemDescription,
      final IStandaloneConnectionFactory connectionFactory) {
    this(connection, systemDescription);
    // Kept only so closeConnection can hand the system alias back to the factory that created the
    // connection.
    m_connectionFactory = connectionFactory;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object getConnection() {
    // getConnection throws instead of returning null; getActiveState is false in exactly the case
    // that reaches the throw.
    if (m_connection != null) {
      return m_connection;
    }
    final long l = System.currentTimeMillis() - m_stopTimeStamp;
    // The system alias and the elapsed-milliseconds text fill the two arguments of the
    // _0007_NULLCONN message.
    throw new BIBaseRuntimeException(Localization.class, Localization._0007_NULLCONN, new Object[] {
        m_systemDescription.getSystemAlias(), Long.toString(l) });
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean getActiveState() {
    return (m_connection != null);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void closeConnection() {
    // Closing goes through the factory by system alias only; m_connection itself is final and
    // stays set, so getActiveState does not change here.
    if (m_connectionFactory != null) {
      m_connectionFactory.closeConnection(m_systemDescription.getSystemAlias());
    }
  }

  @Override
  public ISystemDescription getSystemDescription() {
    return m_systemDescription;
  }

  @Override
  public int getCallCounts() {
    return m_callCounts;
  }

  @Override
  public void incCallCount(String dsType) {
    // One counter for all calls, whatever dsType is passed; only resetCallCount sets it back to 0.
    m_callCounts++;
  }

  @Override
  public void resetCallCount() {
    m_callCounts = 0;
  }

}
