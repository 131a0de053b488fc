/*
 * Wraps a provider level for one hierarchy: level number and text come straight from the provider,
 * while the member list is converted through the hierarchy on first request and then cached. On
 * top of that it keeps a display-visibility flag, and the drill tree's node hiding consults a node
 * level's isVisible. Changing the flag raises STATE_CHANGED. The flag is saved to DOM state next
 * to the index and restored from it.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;

/**
 * {@link ILevel} implementation.
 */
public class Level extends EventSource implements ILevel, IStateDomWriter, IStateDomReader, IObjectProviderAccess {

	private final IProviderLevel m_providerLevel;
	private final Hierarchy      m_hierarchy;
	
	/**
	 * Stays null until the first getNodes call; after that it holds the converted, locked list.
	 */
	private ModifiableList< ICharacteristicMember >	 m_nodes; // lazy population
	
	/**
	 * Levels start visible; readStateFromDom also falls back to true when no attribute is stored.
	 */
	private boolean m_visible = true;
	
	
	/**
	 * Constructor.
	 * 
	 * @param providerLevel
	 */
	Level(final Hierarchy hierarchy, final IProviderLevel providerLevel) {
		m_hierarchy     = hierarchy;
		m_providerLevel = providerLevel;
	}
	
	
	public final ISessionAnchor getApplication() {
		return m_hierarchy.getSelector().getApplication();
	}
	
	
	public int getLevelNumber() {
		return m_providerLevel.getLevelNumber();
	}
	
	
	public String getLevelText() {
		return m_providerLevel.getLevelText();
	}
	
	
	public IUnmodifiableList< ICharacteristicMember > getNodes() {
		// Conversion happens once, so later calls return the cached list without asking the
		// provider again.
		if ( m_nodes == null ) {
			m_nodes = m_hierarchy.getNodesFromProviderNodes(m_providerLevel.getNodes());
			m_nodes.setLocked(true);
		}
		return m_nodes;
	}

	
	public IHierarchy getHierarchy() {
		return m_hierarchy;
	}
	
	
	public IProviderLevel getProviderLevel() {
		return m_providerLevel;
	}
	
	
	/** @see java.lang.Comparable#compareTo(java.lang.Object) */
	public int compareTo(final ILevel o) {
		// Orders by level number, lower first; levels 1 and 3 give -2.
		return getLevelNumber() - o.getLevelNumber();
	}
	
	
	/** @see java.lang.Object#equals(java.lang.Object) */
	@Override
	public boolean equals(final Object obj) {
		// Identity only: two Level objects with the same level number are still unequal.
		return this == obj;
	}

	
	/** @see java.lang.Object#hashCode() */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

	
	/** @see com.sap.ip.bi.base.service.xml.IStateDomWriter#writeStateIntoDom(com.sap.ip.bi.base.service.xml.IDomWriter, long) */
	@Override
	public void writeStateIntoDom(final IDomWriter domWriter, final long mode) {
		
		domWriter.addNodeAttribute("index", getLevelNumber());
		domWriter.addNodeAttribute("visible", isVisible());
		
		// Only when mode has bit 4 set is the text written; mode 5 includes it, mode 3 does not.
		if ((mode & 4L) > 0L) {
			domWriter.addNodeAttribute("text", getLevelText());
		}
	}

	/**
	 * Returns <code>true</code> if the level is used for display.
	 * @return <code>true</code> if the level is used for display.
	 */
	public boolean isVisible()
	{
		return m_visible;
	}

	/**
	 * The visibility state of the level.
	 * @param visible The visibility of this level.
	 */
	public void setVisible(final boolean visible)
	{
		// Fires only on a real change, so setting the current value raises no event.
		if ( visible != m_visible ) {
			m_visible = visible;
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}
	
	/** @see com.sap.ip.bi.base.service.xml.IStateDomReader#readStateFromDom(com.sap.ip.bi.base.service.xml.IDomReader, boolean) */
	@Override
	public boolean readStateFromDom(final IDomReader domReader, final boolean relaxed) {

		// A DOM without the attribute resets the flag to true instead of keeping the current
		// value, raising STATE_CHANGED if it was false.
		if ( domReader.hasAttribute("visible"))
		{
			setVisible(domReader.getAttributeBoolean("visible"));
		}
		else
		{
			setVisible(true);
		}
		// Reports success in every case; the relaxed flag is not consulted.
		return true;
	}
	
	
	public Object getProviderObject() {
		return m_providerLevel;
	}

}
