/*
 * Represents a selection with no restriction, which acts both as the selection and as its own
 * cartesian product, so getRootComponent, getCartesianProduct and getCartesianProductShell all
 * return this instance. It holds no members: getComponents returns one shared empty unmodifiable
 * list, and getMemberSelection returns null for any info object. Every mutator, every copyContent
 * call and getEventRegistrations throws UnsupportedOperationException. Listener registration and
 * the setStateByXml overloads do nothing. Its state is written as a bare selection node, and the
 * XML text, stream and reader forms come from a serializer helper built around this instance on
 * first use.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.base.service.xml.StateSerializerHelper;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.IPersistenceService;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.impl.PersistenceService;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelectionComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;

import java.io.InputStream;
import java.io.OutputStream;

public class EmptySelection implements ISelection, ICartesianProduct, IStateDomWriter{	
	/**
	 * Shared by all instances; because it is empty and unmodifiable, getComponents can return it
	 * directly.
	 */
	private static final ModifiableList<IComponentList> EMPTY_UNMODIFIABLE_LIST = ModifiableList.createEmptyUnmodifiableList();
	
	/**
	 * Created on the first getStateXml or getStateDomReader call and reused by all of them
	 * afterwards; creation is not synchronized.
	 */
	private StateSerializerHelper serializerHelper;
	private IPersistenceService   persistencyService;
	/**
	 * Supplies the properties read before serializing and the application the persistence service
	 * is built from.
	 */
	private final IService service;
	
	public EmptySelection(IService service) {
		this.service = service;
	}
	
	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public boolean isAll() {
		return true;
	}

	@Override
	public boolean isChangeable() {
		return false;
	}

	@Override
	public boolean supportsComplexSelections() {
		return false;
	}

	@Override
	public ISelectionComponent getRootComponent() {
		return getCartesianProduct();
	}

	@Override
	public void setRootComponent(ISelectionComponent component) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isCartesianProduct() {
		return true;
	}

	@Override
	public ICartesianProduct getCartesianProduct() {
		return this;
	}

	@Override
	public ICartesianProduct getCartesianProductShell() {
		return getCartesianProduct();
	}

	@Override
	public void setCartesianProduct(ICartesianProduct cartesianProduct) {
		throw new UnsupportedOperationException();
	}

	@Override
	public ISelectionComponent createComponent(
			com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType componentType) {
		throw new UnsupportedOperationException();
	}

	@Override
	public EventRegistrationEnumeration getEventRegistrations() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Registration is accepted and ignored; no listener is stored, and unregistering does the
	 * same.
	 */
	@Override
	public void registerEventListener(EventType eventType, IEventListener listener) {

	}

	@Override
	public void unregisterEventListener(EventType eventType, IEventListener listener) {

	}

	@Override
	public IModifiableList<IComponentList> getComponents() {
		return EMPTY_UNMODIFIABLE_LIST;
	}

	@Override
	public IComponentList getMemberSelection(IInfoObject infoObject) {
		return null;
	}

	@Override
	public com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType getType() {
		return com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType.CARTESIAN_PRODUCT;
	}

	@Override
	public final String getDisplayString() {
		return getDisplayString(PresentationType.SELECTION,(boolean) false);
	}

	@Override
	public final String getDisplayString(boolean omitAttributes) {
	     return getDisplayString(PresentationType.SELECTION,omitAttributes);
	}

	@Override
	public final String getDisplayString(PresentationType presentationType) {
		return getDisplayString(presentationType,(boolean) false);
	}

	@Override
	public String getDisplayString(PresentationType presentationType, boolean omitAttributes) {
		return "";
	}

	@Override
	public boolean copyContent(ISelectionComponent component) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean copyContent(ISelection selection) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void writeStateIntoDom(IDomWriter domWriter, long mode) {
		domWriter.addNode(SeDomConstants.DOM_SELECTION);
		domWriter.nodeCompleted();
	}

	private boolean isNewSerializationEnabled(){
		boolean newSerializer = false;
		
		if (service.getProperties().getBooleanValue("BICS_FORCE_OLD_SERIALIZATION")) {
			newSerializer = false;
		} else {
			newSerializer = false;
		}
		
		return newSerializer;
	}
	
	/**
	 * Builds the persistence service from the service's application on the first call and caches
	 * it for later calls.
	 */
	private IPersistenceService getPersistencyService() {
		if (this.persistencyService == null) {
			this.persistencyService = new PersistenceService(service.getApplication());
		}
		return this.persistencyService;	
	}	
	
	@Override
	public String getStateXml(long mode) {
		if (isNewSerializationEnabled()) {
			return getPersistencyService().getQueryViewStateXml(this,mode);
		} else {
			if (serializerHelper == null) {
				serializerHelper = new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
			}
			return serializerHelper.getStateXml(mode);
		}
	}

	@Override
	public void getStateXml(OutputStream out, long mode) {
		if (isNewSerializationEnabled()) {
			getPersistencyService().getQueryViewStateXml(this,out,mode);
		} else {
			if (serializerHelper == null) {
				serializerHelper = new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
			}
			serializerHelper.getStateXml(out, mode);
		}
	}

	@Override
	public IDomReader getStateDomReader(long mode) {
		if (isNewSerializationEnabled()) {
			return getPersistencyService().getQueryViewStateReader(this, mode, SeDomConstants.DOM_OBJECT_VIEW);
		} else {
			if (serializerHelper == null) {
				serializerHelper = new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
			}
			return serializerHelper.getStateDomReader(mode);
		}
	}

	@Override
	public boolean supportsSetState() {
		return false;
	}

	@Override
	public void setStateByXml(String raw) {
	}

	@Override
	public void setStateByXml(InputStream inputStream) {
	}

	@Override
	public void setStateByXml(IDomReader reader) {
	}

    @Override
    public boolean readStateFromDom(final IDomReader reader, final boolean isPartOfAggregation) {
        return false;
    }
}
