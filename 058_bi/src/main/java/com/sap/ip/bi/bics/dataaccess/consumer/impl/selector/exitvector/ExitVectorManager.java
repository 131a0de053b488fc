/*
 * Keeps one exit vector list per selector and creates exit vectors from the object factory's BICS
 * mapping in the selector's session. createExitVectorByMapping resolves "EXITVECTOR_" plus the
 * argument to a class, instantiates it and binds it to this manager. addCustomizingBySystem reads
 * the selector's properties and adds a single active DYNAMIC_GRID vector only when the list is
 * empty, the exit vector property is DYNAMIC_GRID, the selector name matches a query pattern and
 * customizing XML is set. Registration is not tracked: registerModForExit stores nothing and
 * getRegistrationCount returns 0.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector;

import com.sap.ip.bi.base.application.environment.IPropertiesAccess;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorManagerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid.IExitVectorDynamicGridSettings;

/**
 * Implementation of {@link IExitVectorManagerBase}.
 */
public class ExitVectorManager implements IExitVectorManagerBase {

	private final ISelector m_selector;
	
	private final IExitVectorList m_exitVectorList;
	
	/**
	 * Constructor for the {@link ExitVectorManager}.
	 * @param selector Reference to the {@link ISelector} for this manager
	 */
	public ExitVectorManager(ISelector selector) {
		m_selector = selector;
		// The list is created once here and shared by every caller of getExitVectorList, so
		// vectors added by any caller stay in it; the selector must already supply a session
		// anchor at construction time.
		m_exitVectorList = ExitVectorList.createExitVectorList(selector.getSessionAnchor());
	}
	
	/**
	 * @return the selector
	 */
	public ISelector getSelector() {

		return m_selector;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorManager#createExitVectorByMapping(java.lang.String)
	 */
	public IExitVector createExitVectorByMapping(String argument) {
		IObjectFactory factory = ObjectFactoryService.getInstance();
		IParameterList group = factory.getGroup("BICS");
		
		String typeName = "EXITVECTOR_" + argument;
		// An argument with no mapping entry yields null instead of an exception, which
		// addCustomizingBySystem checks for before using the vector.
		if (group.exists(typeName)) {
			String className = factory.getClassName("BICS", typeName);
			Class<? extends  IExitVectorBase> classType = (Class<? extends IExitVectorBase>) factory.getClass(className);
			ISessionAnchor sessionAnchor = m_selector.getSessionAnchor();
			IExitVectorBase result = (IExitVectorBase) factory.instantiateObject(sessionAnchor, classType);
			// Binding the vector to this manager gives it access to the selector through
			// getSelector and getSessionAnchor.
			result.setup(this);
			return result;
		} else {
			return null;
		}
	}
	
	/**
	 * Does nothing; exit vectors are not registered by this manager.
	 * @param modVector The vector that requested the registration
	 * @param event The event type of the interface, for which the exit vector should be registered
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorManager#registerModForExit(com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVector, int)
	 */
	public void registerModForExit(IExitVector modVector, int event) {
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorManager#getRegistrationCount(int)
	 */
	public int getRegistrationCount(int event) {
		// Always 0, matching registerModForExit, which keeps no registrations.
		return 0;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorManager#getExitVectorList()
	 */
	public IExitVectorList getExitVectorList() {
		return m_exitVectorList;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorManagerBase#addCustomizingBySystem()
	 */
	public void addCustomizingBySystem() {
		// Any existing entry, of any kind, stops the system customizing, so repeated calls never
		// add a second dynamic grid vector.
		if (getExitVectorList().size() > 0) {
			return;
		}
		IPropertiesAccess properties = m_selector.getProperties();
		String exitVectorClass = properties.getStringValue(IExitVectorManager.PROPERTY_EXIT_VECTOR.getName(), null);
		if (exitVectorClass != null && exitVectorClass.equals("DYNAMIC_GRID")) {
			String exitVectorQueryNames = properties.getStringValue(IExitVectorManager.PROPERTY_EXIT_VECTOR_QUERY.getName(), null);
			if (exitVectorQueryNames != null) {
				ISelector selector = getSelector();
				String selName = selector.getName();
				boolean selectorPropertyFits = false;
				// Entries are separated by semicolons and trimmed; for example "SALES*; Q_COST"
				// gives the prefix "SALES", which matches a selector named "SALES_2024", and
				// "Q_COST", which must equal the selector name exactly.
				String[] exitVectorQueries = exitVectorQueryNames.split(";");
				for (String exitVectorQuery : exitVectorQueries) {
					exitVectorQuery = exitVectorQuery.trim();
					if (exitVectorQuery.endsWith("*")) {
						exitVectorQuery = exitVectorQuery.substring(0, exitVectorQuery.length() - 1);
						if (selName.startsWith(exitVectorQuery)) {
							selectorPropertyFits = true;
							break;
						}
					} else {
						if (exitVectorQuery.equals(selName)) {
							selectorPropertyFits = true;
							break;
						}
					}
				}
				// With no matching pattern, or with no customizing XML, nothing is created and the
				// list stays empty.
				if (selectorPropertyFits) {
					String customXml = properties.getStringValue(IExitVectorManager.PROPERTY_EXIT_VECTOR_CUSTOMIZING.getName(), null);
					if (customXml != null) {
						IExitVector exitVector = createExitVectorByMapping("DYNAMIC_GRID");
						if (exitVector != null) {
							// Activation is required because ExitVectorIterator skips inactive
							// vectors, so an inactive vector would never be returned for any event
							// type.
							exitVector.setActive(true);
							// The cast relies on the DYNAMIC_GRID mapping producing a vector whose
							// settings implement the dynamic grid settings interface; the selector
							// name is passed along with the customizing XML.
							IExitVectorDynamicGridSettings settings = (IExitVectorDynamicGridSettings) exitVector.getSettings();
							settings.setCustomizing(customXml, null, null, selName, null);
						
							getExitVectorList().add(exitVector);
						}
					}
				}
			}
		}
	}

	/**
	 * @see com.sap.ip.bi.base.service.session.ISessionHolder#getSessionAnchor()
	 */
	public ISessionAnchor getSessionAnchor() {
		// Read through the selector on each call rather than stored, so it always matches the
		// selector's current anchor.
		return m_selector.getSessionAnchor();
	}
}
