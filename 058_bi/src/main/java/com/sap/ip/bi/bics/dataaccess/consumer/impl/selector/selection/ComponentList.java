/*
 * Keeps one info object's selection as an ordered list of single-member, interval and range
 * components that mirrors a provider-side component list index for index. The list is filled
 * lazily from the provider components on first access through setup(). After that, every add, set,
 * remove and clear is applied to the provider list at the same position before the local list
 * changes. Text input is parsed into components in two passes around a member readahead. validate,
 * containsMember and removeMember reason over the component mix, while XML state goes through a
 * session parser or serializer or a lazily built StateSerializerHelper.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.StateSerializerHelper;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.RangeOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.RangeSign;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.ComponentMembersReader;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.RequestedObjects;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IInfoObjectBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor.IVariableCharacteristicBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLine;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptParser;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptTable;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.SelOptOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.SelOptSign;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.exceptions.ParseException;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelectionComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentStateDomReader;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor.IVariableCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentListExt;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderInterval;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderRange;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;
import com.sap.ip.bi.util.TriStateBool;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Elements are IComponent wrappers; position i here always corresponds to position i in
 * providerList once setup() has run, and index-based methods depend on that alignment.
 */
public class ComponentList extends ModifiableList<IComponent> implements IComponentListBase {

	/**
	 * Info object every component must share by identity; add(IComponent) also accepts an
	 * attribute whose attribute container equals it.
	 */
	private IInfoObjectBase         infoObject;

	/**
	 * Provider list that mutations are written through to, using the same index as the local list.
	 */
	private IProviderComponentList  providerList;

	/**
	 * Set at the start of the first setup() and never cleared in this class, so the list is built
	 * from the provider only once.
	 */
	private boolean                 componentsSetup;

	/**
	 * True only while setup() adds wrapped provider components, so the overridden mutators do not
	 * write those components back into the provider list that already holds them.
	 */
	private boolean                 componentsSetupInProcess;

	/**
	 * Created on first use by any getStateXml or setStateByXml variant and reused afterwards.
	 */
	private StateSerializerHelper   serializerHelper;

	/**
	 * The returned object has its info object and provider list set, but its components are not
	 * yet created until something calls setup().
	 */
	public static IComponentListBase createObject(final ISessionAnchor sessionAnchor, final IInfoObjectBase infoObject,
			final IProviderComponentList providerList) {
		IComponentListBase cl = (IComponentListBase) ObjectFactoryService.getInstance().instantiateObject(sessionAnchor, ComponentList.class);
		cl.setup(sessionAnchor, infoObject, providerList);
		return cl;
	}

	@Override
	public void setup(final ISessionAnchor sessionAnchor, final IInfoObjectBase infoObject,
			final IProviderComponentList providerList) {
		super.setup(sessionAnchor, 0);

		// No components are created here; they appear on the first call that triggers setup().
		this.infoObject = infoObject;
		this.providerList = providerList;

	}

	@Override
	public IProviderComponentList getProviderComponentList() {
		return this.providerList;
	}

	/**
	 * Triggers the lazy build so callers counting components see the provider's components even
	 * before any other access.
	 */
	@Override
	public int size() {
		this.setup();
		return super.size();
	}

	/**
	 * Wraps each provider component in the matching consumer component, registers this list for
	 * its state changes and appends all of them, with event raising switched off during the build
	 * and restored to its previous value afterwards.
	 */
	protected void setup() {
		if (!this.componentsSetup) {

			boolean raiseEvents = this.getRaiseEvents();
			this.setRaiseEvents(false);

			// Set before the loop so any nested call to setup(), from size() or an overridden
			// mutator, returns at once instead of rebuilding.
			this.componentsSetup = true;
			this.componentsSetupInProcess = true;

			List providerComponentsList = this.providerList.getComponents();
			// Iterates over an array copy of the provider list, so the loop does not depend on
			// that list while wrappers are created.
			IProviderComponent[] providerComponents = (IProviderComponent[]) providerComponentsList.toArray(new IProviderComponent[providerComponentsList.size()]);
			List<IComponent> newSelection = new ArrayList<IComponent>(providerComponents.length);
			for (IProviderComponent providerComponent : providerComponents) {
				IComponentBase component;
				Selection.ComponentType componentType = providerComponent.getType();
				// Only SINGLE_MEMBER, INTERVAL and RANGE provider components are accepted; any
				// other type aborts the build with an InvalidSelection exception carrying the
				// type.
				if (componentType == Selection.ComponentType.SINGLE_MEMBER) {
					component = SingleMember.createSingleMember(this.infoObject, (IProviderSingleMember) providerComponent);
				} else if (componentType == Selection.ComponentType.INTERVAL) {
					component = Interval.createInterval(this.infoObject, (IProviderInterval) providerComponent);
				} else if (componentType == Selection.ComponentType.RANGE) {
					component = Range.createRange(this.infoObject, (IProviderRange) providerComponent);
				} else {
					throw new BicsBaseRuntimeException("InvalidSelection", new Object[] { componentType });
				}
				newSelection.add(component);
				// STATE_CHANGED events of each wrapped component are delivered to onEvent of this
				// list.
				component.registerEventListener(EventTypes.STATE_CHANGED, this);
			}
			// componentsSetupInProcess is still true here, so if addAll reaches the overridden add
			// methods they skip the provider write.
			this.addAll(newSelection);

			this.componentsSetupInProcess = false;

			// Restores the caller's setting instead of forcing events on.
			this.setRaiseEvents(raiseEvents);
		}
	}

	/**
	 * Joins the display strings of the components with "; ", skipping null or empty parts; for
	 * parts "", "A", "", "B" the first empty result is replaced by "A", the third part is skipped
	 * and the result is "A; B".
	 */
	@Override
	public String getDisplayString(PresentationType presentationType, boolean omitAttributes) {
		this.setup();

		String result = null;
		int size = this.size();
		for (int i = 0; i < size; i++) {
			if ((result == null) || (result.length() == 0)) {
				result = get(i).getDisplayString(presentationType, omitAttributes);
			} else {
				String nextComponent = get(i).getDisplayString(presentationType, omitAttributes);
				if ((nextComponent != null) && (nextComponent.length() > 0)) {
					result = result + "; " + nextComponent;
				}
			}
		}
		// An empty list, or one whose components all give null, yields "" rather than null.
		if (result == null) {
			return "";
		}
		return result;
	}

	@Override
	public IInfoObject getInfoObject() {
		return this.infoObject;
	}

	/**
	 * Returns this list itself, so changes made through the returned list pass through the
	 * overridden mutators and reach the provider list.
	 */
	@Override
	public IModifiableList<IComponent> getComponents() {
		this.setup();
		return this;
	}

	@Override
	public ComponentType getType() {
		return Selection.ComponentType.CHARACTERISTIC_SELECTION;
	}

	/**
	 * Nested characteristic selections are flattened by inserting their components at index; any
	 * other component must come from the same selector and the identical info object, and null is
	 * rejected with a ClassCastException.
	 */
	@Override
	public void add(int index, IComponent element) {

		if (element != null) {
			IComponent comp = element;
			if (comp.getInfoObject().getSelector() != this.getInfoObject().getSelector()) {
				throw new UnsupportedOperationException("Component needs to be of the same selector instance!");
			}
			if (comp.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
				this.addAll(index, ((IComponentList) comp).getComponents());
			} else {
				IComponentBase component = (IComponentBase) element;

				if (this.infoObject != component.getInfoObject()) {
					throw new BicsBaseRuntimeException("InvalidSelection",
							new Object[] { "Inhomogeneous component list" });
				}

				// During setup() the provider list already contains the component, so only the
				// local list is updated.
				if (!this.componentsSetupInProcess) {
					// Running setup() first makes both lists the same length; otherwise the
					// provider insert would be wrapped again by a later lazy build, and the
					// component would appear twice.
					this.setup();
					this.providerList.getComponents().add(index, component.getProviderComponent());
				}

				super.add(index, element);
			}
		} else {
			throw new ClassCastException();
		}
	}

	/**
	 * Appends to both lists; unlike the indexed add and set, it also accepts a component of an
	 * attribute whose attribute container equals this info object.
	 */
	@Override
	public boolean add(IComponent o) {
		if (o != null) {
			IComponent comp = o;
			if (comp.getInfoObject().getSelector() != this.getInfoObject().getSelector()) {
				throw new UnsupportedOperationException("Component needs to be of the same selector instance!");
			}
			if (comp.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
				// A nested characteristic selection contributes its components instead of itself,
				// and the result of addAll is returned.
				return this.addAll(((IComponentList) comp).getComponents());
			}
			IComponentBase component = (IComponentBase) o;

			if (this.infoObject != component.getInfoObject()) {
				boolean invalidSelection = true;
				IInfoObject object = component.getInfoObject();
				if (object instanceof IAttribute) {
					IAttribute attribute = ((IAttribute) object);
					// Only an attribute of this info object passes; any other foreign info object
					// raises InvalidSelection.
					if (attribute.getAttributeContainer().equals(this.infoObject)) {
						invalidSelection = false;
					}
				}
				if (invalidSelection) {
					throw new BicsBaseRuntimeException("InvalidSelection",
							new Object[] { "Inhomogeneous component list" });
				}
			}

			if (!this.componentsSetupInProcess) {
				this.setup();
				this.providerList.getComponents().add(component.getProviderComponent());
			}
			return super.add(o);
		}
		throw new ClassCastException();
	}

	/**
	 * Clears the provider list too, except while setup() is filling the list.
	 */
	@Override
	public void clear() {
		if (!this.componentsSetupInProcess) {
			this.setup();
			this.providerList.getComponents().clear();
		}
		super.clear();
	}

	/**
	 * Removes the same position from the provider list so both lists stay aligned.
	 */
	@Override
	public IComponent remove(int index) {
		if (!this.componentsSetupInProcess) {
			this.setup();
			this.providerList.getComponents().remove(index);
		}
		return super.remove(index);
	}

	/**
	 * The index is taken from this list after setup(); when the object is not found, the provider
	 * list is left unchanged.
	 */
	@Override
	public boolean remove(Object o) {
		if (!this.componentsSetupInProcess) {
			this.setup();
			int index = this.indexOf(o);
			if (index >= 0) {
				this.providerList.getComponents().remove(index);
			}
		}
		return super.remove(o);
	}

	/**
	 * Replaces the component at index in both lists; a nested characteristic selection instead
	 * replaces the single element at index with all of its components and returns the old element.
	 */
	@Override
	public IComponent set(int index, IComponent element) {

		if (element != null) {
			IComponent comp = element;
			if (comp.getInfoObject().getSelector() != this.getInfoObject().getSelector()) {
				throw new UnsupportedOperationException("Component needs to be of the same selector instance!");
			}
			if (comp.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
				IComponent old = get(index);
				this.remove(index);
				this.addAll(index, ((IComponentList) comp).getComponents());
				return old;
			}
			IComponentBase component = (IComponentBase) element;

			// Unlike add(IComponent), an attribute component is rejected here because identity
			// with this info object is required.
			if (this.infoObject != component.getInfoObject()) {
				throw new BicsBaseRuntimeException("InvalidSelection",
						new Object[] { "Inhomogeneous component list" });
			}

			if (!this.componentsSetupInProcess) {
				this.setup();
				this.providerList.getComponents().set(index, component.getProviderComponent());
			}

			return super.set(index, element);

		}
		throw new ClassCastException();
	}

	@Override
	public String toString() {
		// Ensures the inherited string lists the lazily created components.
		this.setup();

		return "Characteristic selection list:" + this.infoObject.getName() + " " + this.infoObject.getText() + "\n"
				+ super.toString();
	}

	@Override
	public String getName() {
		return this.infoObject.getName();
	}

	@Override
	public String getText() {
		return this.infoObject.getText();
	}

	/**
	 * Serialization is delegated to a session-scoped serializer that receives this list.
	 */
	@Override
	public void writeStateIntoDom(final IDomWriter domWriter, final long mode) {
		IStateDomSerializer serializer = IStateDomSerializer.FACTORY.instantiateObject(this.getSessionAnchor());
		serializer.serializeComponentList(this, domWriter, mode);
	}

	@Override
	public boolean readStateFromDom(final IDomReader domReader, final boolean defaultState) {
		return this.readStateFromDom(domReader, defaultState, null);
	}

	@Override
	public boolean readStateFromDom(IDomReader domReader, boolean defaultState, IComponentList readAheadSelection,
			boolean autoCorrect) {
		return this.readStateFromDom(domReader, defaultState, readAheadSelection);
	}

	/**
	 * A session-scoped parser fills this list from the DOM, and readAheadSelection is passed on to
	 * it unchanged.
	 */
	@Override
	public boolean readStateFromDom(final IDomReader domReader, final boolean defaultState,
			IComponentList readAheadSelection) {
		IStateDomParser parser = IStateDomParser.FACTORY.instantiateObject(this.getSessionAnchor());
		return parser.parseComponentList(this, domReader, defaultState, readAheadSelection);
	}

	@Override
	public void replaceComponents(final IComponent component) {
		this.replaceComponents(component, false);
	}

	/**
	 * Replaces all components with the given component, converting it into components of this info
	 * object when it belongs to another info object or selector.
	 */
	@Override
	public void replaceComponents(IComponent component, boolean allowNotExistingValues) {
		// Different info objects are allowed only when both are characteristics and compatible;
		// anything else raises a programming error.
		if (this.getInfoObject() != component.getInfoObject()) {
			if (!(this.getInfoObject() instanceof ICharacteristic)
					|| !(component.getInfoObject() instanceof ICharacteristic)) {
				throw new BicsProgrammErrorException();
			}

			if (!this.getInfoObject().isCompatible(component.getInfoObject())) {
				throw new BicsProgrammErrorException();
			}
		}

		// Because identical info objects share one selector, this conversion happens whenever the
		// info objects differ.
		if ((this.infoObject.getSelector() != component.getInfoObject().getSelector())
				|| (this.infoObject != component.getInfoObject())) {
			component = this.infoObject.createSelectionComponent(component, allowNotExistingValues);
		}

		this.clear();

		// A list source is copied element by element through add(), so each element passes the
		// same checks and provider write as any other addition.
		if (component instanceof IComponentList) {
			Iterator<IComponent> it = ((IComponentList) component).getComponents().unmodifiableIterator();
			while (it.hasNext()) {
				this.add(it.next());
			}
		} else {
			this.add(component);
		}
	}

	/**
	 * Wraps the member in a new single-member component of this info object and appends it through
	 * add(), so it also reaches the provider list.
	 */
	@Override
	public void addMember(final IInfoObjectMember member) {
		ISingleMember singleMember = (ISingleMember) this.infoObject
				.createSelectionComponent(ComponentType.SINGLE_MEMBER);
		singleMember.set(member);
		this.add(singleMember);
	}

	@Override
	public Object getProviderObject() {
		return this.getProviderComponentList();
	}

	@Override
	public final String getDisplayString() {
		return this.getDisplayString(PresentationType.SELECTION, false);
	}

	@Override
	public final String getDisplayString(boolean omitAttributes) {
		return this.getDisplayString(PresentationType.SELECTION, omitAttributes);
	}

	@Override
	public final String getDisplayString(final PresentationType presentationType) {
		return this.getDisplayString(presentationType, false);
	}

	@Override
	public boolean isSingleMemberSelection() {
		return this.isSingleMemberSelection(false);
	}

	/**
	 * True only for exactly one component that is itself a single-member selection; allowNode is
	 * passed on to that component.
	 */
	@Override
	public boolean isSingleMemberSelection(boolean allowNode) {
		this.setup();
		if ((this.size() == 1) && get(0).isSingleMemberSelection(allowNode)) {
			return true;
		}
		return false;
	}

	/**
	 * Defined only for a one-component list; any other size raises UnsupportedOperationException.
	 */
	@Override
	public IInfoObjectMember getSingleMember() {
		this.setup();
		if (this.size() == 1) {
			return get(0).getSingleMember();
		}
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean hasAlternativeName() {
		return this.infoObject.hasAlternativeName();
	}

	@Override
	public String getAlternativeName() {
		return this.infoObject.getAlternativeName();
	}

	@Override
	public boolean copyContent(final IComponent component) {
		return this.copyContent(component, false);
	}

	/**
	 * Rebuilds this list as a copy of the source: each source component is copied into a new
	 * component of the same type created by this info object, and only components whose
	 * copyContent succeeds are kept.
	 */
	@Override
	public boolean copyContent(final IComponent component, boolean allowNotExistingValues) {
		this.setup();
		boolean ok = false;
		// Returns true when at least one component was copied; an empty source list leaves this
		// list cleared and returns false.
		if (component.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
			this.getComponents().clear();

			IModifiableList<IComponent> masterComponents = ((IComponentList) component).getComponents();
			Iterator<IComponent> masterComponentsIterator = masterComponents.iterator();

			// Application property that enables the warm-up; it defaults to false.
			boolean warmUpCache = this
					.getInfoObject()
					.getSelector()
					.getApplication()
					.getProperties()
					.getBooleanValue(ApplicationProperties.PROPERTY_BICS_WARM_UP_CACHE_FOR_BINDING,
							false);

			// With the warm-up on and more than two source components, all keys named by the
			// source are read in one readahead before components are copied one by one.
			if (warmUpCache && (masterComponents.size() > 2)) {
				// do readahead of all members before binding each

				IInfoObject masterInfoObject = component.getInfoObject();

				// warm up not compound cache for non compound information object
				if (!this.infoObject.isCompound() && (masterInfoObject.isCompound() != this.infoObject.isCompound())) {
					Collection<Presentation> masterPresentations = masterInfoObject.getMemberAccessPresentations();
					if (!masterPresentations.contains(Presentation.KEY_NOT_COMPOUND)
							&& component.isOnlySingleMembersSelection(true)) {
						masterPresentations.add(Presentation.KEY_NOT_COMPOUND);
						masterInfoObject.retrievePresentations(masterPresentations, component.getSingleMembers());
					}
				}

				// setup read ahead selection
				IComponentList readAheadSelection = this.getInfoObject().createSelectionComponentList();
				while (masterComponentsIterator.hasNext()) {
					IComponent masterComponent = masterComponentsIterator.next();
					// The full KEY is used only when both sides are compound; for example, a
					// compound source copied into a non-compound list uses KEY_NOT_COMPOUND.
					Presentation keyPresentation = (this.infoObject.isCompound() && masterComponent.getInfoObject()
							.isCompound()) ? Presentation.KEY : Presentation.KEY_NOT_COMPOUND;
					// Single-member components contribute their one value, and intervals and
					// ranges contribute the low and high bounds that are set; other component
					// types add nothing to the readahead.
					if (masterComponent.getType() == ComponentType.SINGLE_MEMBER) {
						if (masterComponent.isSingleMemberSelection(false)) {
							ILiteralMember literalMember = this.infoObject.createPresentationLiteralMember();
							literalMember.setValue(keyPresentation, masterComponent.getSingleMember().getValue(
									keyPresentation));
							readAheadSelection.addMember(literalMember);
						}
					} else if ((masterComponent.getType() == Selection.ComponentType.INTERVAL)
							|| (masterComponent.getType() == Selection.ComponentType.RANGE)) {
						IInterval interval = (IInterval) masterComponent;
						if (interval.getLow() != null) {
							ILiteralMember literalMember = this.infoObject.createPresentationLiteralMember();
							literalMember.setValue(keyPresentation, interval.getLow().getValue(keyPresentation));
							readAheadSelection.addMember(literalMember);
						}
						if (interval.getHigh() != null) {
							ILiteralMember literalMember = this.infoObject.createPresentationLiteralMember();
							literalMember.setValue(keyPresentation, interval.getHigh().getValue(keyPresentation));
							readAheadSelection.addMember(literalMember);
						}
					}
				}

				// do readahead
				((IMessageProducer) this.infoObject.getSelector().getApplication().getMessageManager())
						.deactivateMessageCollecting();
				ComponentMembersReader.readAheadMembers(null, readAheadSelection, this.getInfoObject());
				((IMessageProducer) this.infoObject.getSelector().getApplication().getMessageManager())
						.activateMessageCollecting();
			}

			// A fresh iterator is needed because the warm-up loop consumed the first one.
			masterComponentsIterator = ((IComponentList) component).getComponents().iterator();
			while (masterComponentsIterator.hasNext()) {
				IComponent masterComponent = masterComponentsIterator.next();

				IComponent partComponent = this.getInfoObject().createSelectionComponent(masterComponent.getType());

				if (partComponent.copyContent(masterComponent, allowNotExistingValues)) {
					this.getComponents().add(partComponent);

					ok = true;
				}
			}
		} else {
			// A non-list source becomes the only component of this list, if its copy succeeds.
			this.getComponents().clear();

			IComponent partComponent = this.getInfoObject().createSelectionComponent(component.getType());

			if (partComponent.copyContent(component, allowNotExistingValues)) {
				this.getComponents().add(partComponent);

				ok = true;

			}
		}

		return ok;
	}

	@Override
	public boolean supportsStringInput() {
		return true;
	}

	@Override
	public final boolean setInputString(final String string) {
		return this.setInputString(string, true);
	}

	/**
	 * Parses a selection-option string and replaces the components with one component per parsed
	 * line, reporting parse errors as an InvalidFormat message and returning false.
	 */
	@Override
	public boolean setInputString(final String string, boolean autoCorrect) {
		// Null input returns false and changes nothing; input equal to the current input string
		// returns true without reparsing.
		if (string == null) {
			return false;
		}

		if (this.hasInputString() && string.equals(this.getInputString())) {
			return true;
		}

		// Blank input clears an existing selection and counts as success.
		if (string.trim().length() == 0) {
			if (this.getComponents().size() > 0) {
				this.clear();
			}

			return true;
		}

		try {
			ISelOptParser parser = ISelOptParser.FACTORY.instantiateObject(this.getSessionAnchor());
			parser.setup(this.getSessionAnchor(), string);
			ISelOptTable selOptTable = parser.getInput();

			Iterator<ISelOptLine> it = null;

			// The limit defaults to -1 and is enforced only above 10, so a configured limit of 10
			// or less is never checked here.
			int maximumSize = this.infoObject
					.getSelector()
					.getApplication()
					.getProperties()
					.getIntegerValue(IQueryView.PROPERTY_MEMBER_SELECTION_LIMIT_MAX,
							-1);

			// For example, with a limit of 50 and 60 parsed lines, a warning names the info object
			// and both counts and false is returned; because clear() comes later, the current
			// selection stays as it was.
			if (maximumSize > 10) { // check the number of input lines against the configured limit
				it = selOptTable.iterator();
				int sizeSelOptTable = 0;
				while (it.hasNext()) {
					it.next();

					++sizeSelOptTable;
				}
				if (sizeSelOptTable > maximumSize) {
					// Variable characteristics are named in the warning by name, other info
					// objects by text.
					if (this.infoObject instanceof IVariableCharacteristicBase) {
						this.infoObject
								.getSelector()
								.getMessageManagerBase()
								.addMessage(Level.WARNING, ComponentList.class, "BICS_DA_INPUT_SEL_LIMIT_MAX",
										new Object[] { this.infoObject.getName(), String.valueOf(sizeSelOptTable),
												String.valueOf(maximumSize) });
					} else {
						this.infoObject
								.getSelector()
								.getMessageManagerBase()
								.addMessage(Level.WARNING, ComponentList.class, "BICS_DA_INPUT_SEL_LIMIT_MAX",
										new Object[] { this.infoObject.getText(), String.valueOf(sizeSelOptTable),
												String.valueOf(maximumSize) });
					}
					return false;
				}
			}

			// From here on, any early return leaves the list empty.
			this.clear();

			ArrayList<IComponentBase> newComponents = null;

			ISelOptLine selOptLine = null;

			it = selOptTable.iterator();

			ArrayList<IComponentBase> selections = null;
			IComponentList readAheadSelections = null;

			// First pass: creates one component per line and lets it register the members it needs
			// in readAheadSelections; for an empty table both stay null.
			while (it.hasNext()) {
				if (selections == null) {
					selections = new ArrayList<IComponentBase>();
					readAheadSelections = this.getInfoObject().createSelectionComponentList();
				}
				selOptLine = it.next();
				// NE, NB and NP lines are rejected with a specific error and an AllRejected error,
				// and the method returns false after the list was already cleared.
				if (selOptLine.getOperator() == SelOptOperator.NE) {
					((IServiceBase) this.infoObject.getSelector()).getMessageManagerBase().addMessage(Level.ERROR,
							this.getClass(), "NoNotEqual");
					((IServiceBase) this.infoObject.getSelector()).getMessageManagerBase().addMessage(Level.ERROR,
							this.getClass(), "AllRejected", new Object[] { this.infoObject.getText() });
					return false;
				}
				if (selOptLine.getOperator() == SelOptOperator.NB) {
					((IServiceBase) this.infoObject.getSelector()).getMessageManagerBase().addMessage(Level.ERROR,
							this.getClass(), "NoNotBetween");
					((IServiceBase) this.infoObject.getSelector()).getMessageManagerBase().addMessage(Level.ERROR,
							this.getClass(), "AllRejected", new Object[] { this.infoObject.getText() });
					return false;
				}

				if (selOptLine.getOperator() == SelOptOperator.NP) {
					((IServiceBase) this.infoObject.getSelector()).getMessageManagerBase().addMessage(Level.ERROR,
							this.getClass(), "NoNotContainPattern");
					((IServiceBase) this.infoObject.getSelector()).getMessageManagerBase().addMessage(Level.ERROR,
							this.getClass(), "AllRejected", new Object[] { this.infoObject.getText() });
					return false;
				}

				IComponentBase component;
				// Including EQ or ND lines become single members and including BT lines become
				// intervals; every other line, for example an excluding EQ, becomes a range.
				if (((selOptLine.getOperator() == SelOptOperator.EQ) || (selOptLine.getOperator() == SelOptOperator.ND))
						&& (selOptLine.getSign() == SelOptSign.INCLUDING)) {
					component = (IComponentBase) this.infoObject.createSelectionComponent(ComponentType.SINGLE_MEMBER);
				} else if ((selOptLine.getOperator() == SelOptOperator.BT)
						&& (selOptLine.getSign() == SelOptSign.INCLUDING)) {
					component = (IComponentBase) this.infoObject.createSelectionComponent(ComponentType.INTERVAL);
				} else {
					component = (IComponentBase) this.infoObject.createSelectionComponent(ComponentType.RANGE);
				}
				component.prepareSetInput(selOptLine, readAheadSelections);
				selections.add(component);
			}

			// true if the read ahead of a variable characteristic did not find the members
			boolean noMembersFound = false;

			// Reads all collected members in one call with message collecting off; its result is
			// used only for variable characteristics, where false means the members were not
			// found.
			if (readAheadSelections != null) {
				((IMessageProducer) this.infoObject.getSelector().getApplication().getMessageManager())
						.deactivateMessageCollecting();

				// only for variable characteristics the read ahead result is evaluated
				if (this.getInfoObject() instanceof IVariableCharacteristic) {
					noMembersFound = !ComponentMembersReader.readAheadMembers(null, readAheadSelections,
							this.getInfoObject());
				} else {
					ComponentMembersReader.readAheadMembers(null, readAheadSelections, this.getInfoObject());
				}

				((IMessageProducer) this.infoObject.getSelector().getApplication().getMessageManager())
						.activateMessageCollecting();
			}

			// Second pass: walks the table again in the same order and pairs each line with the
			// component created for it at the same position.
			if (selections != null) {
				it = selOptTable.iterator();
				int i = 0;
				while (it.hasNext()) {
					selOptLine = it.next();

					IComponentBase component = selections.get(i++);

					if (newComponents == null) {
						newComponents = new ArrayList<IComponentBase>();
					}

					// For a variable characteristic whose readahead found nothing, a single member
					// of a plain characteristic (no hierarchy and no node selection) is taken by
					// display key, the line's low value, without a lookup.
					if (noMembersFound && (component.getType() == Selection.ComponentType.SINGLE_MEMBER)
							&& (this.infoObject instanceof ICharacteristic)) {
						if (((ICharacteristic) this.infoObject).isHierarchyAssigned()
								|| ((ICharacteristic) this.infoObject).getSelectionStateCapabilities()
										.supportsNodeSelection()) {
							if (component.setInput(selOptLine)) {
								newComponents.add(component);
							}
						} else { // take the member by its display key even though it is not known
							ILiteralMember member = this.infoObject.createPresentationLiteralMember();
							member.setValue(Presentation.DISPLAY_KEY, selOptLine.getLow());
							((ISingleMember) component).set(member);
							newComponents.add(component);
						}
					} else {
						// Lines whose setInput fails are dropped without a message here, and the
						// remaining components are still applied.
						if (component.setInput(selOptLine)) {
							newComponents.add(component);
						}
					}
				}

				// Returns true even when some or all lines were dropped.
				if (newComponents != null) {
					this.addAll(newComponents);
					return true;
				}
			}
			return true;
		} catch (ParseException e) {
			((IServiceBase) this.infoObject.getSelector()).getMessageManagerBase().addMessage(Level.ERROR,
					RequestedObjects.class, "InvalidFormat", new Object[] { this.getInfoObject().getText(), string });
			return false;
		}
	}

	/**
	 * Checks a string the way setInputString would parse it without changing the list: "" is
	 * valid, null is invalid, and the result is false on a parse error or the first line whose
	 * component rejects it.
	 */
	@Override
	public boolean validateInputString(final String string) {
		if (string == null) {
			return false;
		}

		if (string.length() == 0) {
			return true;
		}

		try {
			ISelOptParser parser = ISelOptParser.FACTORY.instantiateObject(this.getSessionAnchor());
			parser.setup(this.getSessionAnchor(), string);
			ISelOptTable selOptTable = parser.getInput();
			ISelOptLine selOptLine = null;

			Iterator<ISelOptLine> it = selOptTable.iterator();

			ArrayList<IComponentBase> selections = null;
			IComponentList readAheadSelections = null;

			// No operator is refused up front here; NE, NB and NP lines fall through to range
			// components and are judged by their validateInput.
			while (it.hasNext()) {
				if (selections == null) {
					selections = new ArrayList<IComponentBase>();
					readAheadSelections = this.getInfoObject().createSelectionComponentList();
				}
				selOptLine = it.next();

				IComponentBase component;
				if (((selOptLine.getOperator() == SelOptOperator.EQ) || (selOptLine.getOperator() == SelOptOperator.ND))
						&& (selOptLine.getSign() == SelOptSign.INCLUDING)) {
					component = (IComponentBase) this.infoObject.createSelectionComponent(ComponentType.SINGLE_MEMBER);
				} else if ((selOptLine.getOperator() == SelOptOperator.BT)
						&& (selOptLine.getSign() == SelOptSign.INCLUDING)) {
					component = (IComponentBase) this.infoObject.createSelectionComponent(ComponentType.INTERVAL);
				} else {
					component = (IComponentBase) this.infoObject.createSelectionComponent(ComponentType.RANGE);
				}
				component.prepareSetInput(selOptLine, readAheadSelections);
				selections.add(component);
			}

			// The member readahead still runs, here without switching message collecting off.
			if (readAheadSelections != null) {
				ComponentMembersReader.readAheadMembers(null, readAheadSelections, this.getInfoObject());
			}

			if (selections != null) {
				it = selOptTable.iterator();
				int i = 0;
				while (it.hasNext()) {
					selOptLine = it.next();

					IComponentBase component = selections.get(i++);

					if (!component.validateInput(selOptLine)) {
						return false;
					}
				}
			}
		} catch (ParseException e) {
			return false;
		}
		return true;
	}

	/**
	 * Rebuilds the text form from each component's selection-option line; a component without one
	 * raises UnsupportedOperationException, so callers check hasInputString first, as
	 * setInputString does.
	 */
	@Override
	public String getInputString() {
		ISelOptTable table = ISelOptTable.FACTORY.instantiateObject(this.getSessionAnchor());

		Iterator<IComponent> it = this.getComponents().iterator();
		while (it.hasNext()) {
			IComponentBase component = (IComponentBase) it.next();
			ISelOptLine selOptLine = component.getInputSelOptLine();
			if (selOptLine == null) {
				throw new UnsupportedOperationException();
			}
			table.add(selOptLine);
		}

		return table.getInputString();
	}

	/**
	 * True only if every component has an input string, stopping at the first that does not; an
	 * empty list yields true.
	 */
	@Override
	public boolean hasInputString() {
		boolean hasInputString = true;

		Iterator<IComponent> it = this.getComponents().iterator();
		while (hasInputString && it.hasNext()) {
			IComponent component = it.next();
			hasInputString = component.hasInputString();
		}
		return hasInputString;
	}

	/**
	 * Validates every component against the capabilities, then applies list-wide rules: nodes
	 * mixed with ranges, and a single-component limit; with autoCorrect, the rejected components
	 * are removed.
	 */
	@Override
	public boolean validate(final ISelectionCapabilities capabilities, final boolean raiseMessages,
			final boolean autoCorrect) {

		List<IComponent> components = this.getComponents();
		int size = components.size();

		// validate all components
		int invalid = 0;
		int ranges = 0;
		int nodes = 0;

		// validFlag records per-index validity so later rules can reject more components and the
		// removal loop knows which to drop.
		boolean[] validFlag = new boolean[size];

		for (int i = 0; i < size; i++) {
			IComponent component = components.get(i);
			validFlag[i] = component.validate(capabilities, raiseMessages, autoCorrect);
			if (!validFlag[i]) {
				invalid++;
			} else if (component instanceof IComponentBase) {
				IComponentBase baseComponent = (IComponentBase) component;
				if (baseComponent.isNodeSelection()) {
					nodes++;
				}
				if (baseComponent.isRangeSelection()) {
					ranges++;
				}
			}
		}

		// nodes and ranges mixed in one selection
		IMessageManagerBase messageManager = (IMessageManagerBase) this.infoObject.getSelector().getMessageManager();
		// Nodes and ranges together are allowed only for a structure characteristic whose
		// capabilities support excluding nodes; otherwise every valid range component is rejected.
		if ((ranges > 0) && (nodes > 0)) {
			boolean excludingSingleNodesAllowed = false;
			if ((this.infoObject instanceof ICharacteristic)
					&& ((ICharacteristic) this.infoObject).isStructure()) {
				excludingSingleNodesAllowed = capabilities.supportsExcludingOfNodes();
			}

			boolean invalidMixedMode = !excludingSingleNodesAllowed;

			for (int i = 0; i < size; i++) {
				IComponent component = components.get(i);
				if (!validFlag[i] || !(component instanceof IComponentBase)) {
					continue;
				}

				IComponentBase baseComponent = (IComponentBase) component;
				if (!excludingSingleNodesAllowed) {
					if (baseComponent.isRangeSelection()) {
						validFlag[i] = false;
						invalid++;
					}
				} else {
					// in case of structure excluding of single nodes is
					// supported
					if (baseComponent.isRangeSelection()) {
						// With excluding allowed, a range survives only as an EQUAL, EXCLUDING
						// range whose low is a node, a MEMBER or a SERVER_BASED_FORMULA; any other
						// range selection is rejected.
						if ((baseComponent instanceof IRange)) {
							IRange range = (IRange) baseComponent;
							if ((range.getOperator() != Selection.RangeOperator.EQUAL)
									|| (range.getSign() != Selection.RangeSign.EXCLUDING)
									|| ((range.getLow() == null) || (!range.getLow().getType().isNode()
											&& (range.getLow().getType() != MemberType.MEMBER) && (range.getLow()
											.getType() != MemberType.SERVER_BASED_FORMULA)))) {
								validFlag[i] = false;
								invalid++;
								invalidMixedMode = true;
							}
						} else {
							validFlag[i] = false;
							invalid++;
							invalidMixedMode = true;
						}
					}
				}

			}

			// When excluding is allowed, the error appears only if some range was actually
			// rejected.
			if (invalidMixedMode && raiseMessages) {
				messageManager.addMessage(Level.ERROR, this.getClass(), "NoNodesAndRanges",
						new Object[] { this.infoObject.getText() });
			}
		}

		// When only one component is supported, valid components are rejected from the end until
		// one is left; for flags T F T T (invalid 1) indices 3 and 2 are rejected, invalid reaches
		// 3 and index 0 is kept.
		if (!capabilities.supportsMultipleComponents() && (size > 1)) {
			if (raiseMessages) {
				messageManager.addMessage(Level.ERROR, this.getClass(), "OnlyOneSupported",
						new Object[] { this.infoObject.getText() });
			}
			if ((size - invalid) > 1) {
				int i = size - 1;
				while ((invalid + 1) < size) {
					if (validFlag[i]) {
						validFlag[i] = false;
						invalid++;
					}
					i--;
				}
			}
		}

		// The warnings here are added even when raiseMessages is false.
		if (autoCorrect && (invalid > 0)) {
			if (invalid == size) {
				messageManager.addMessage(Level.WARNING, this.getClass(), "AllRejected",
						new Object[] { this.infoObject.getText() });
			} else if (invalid == 1) {
				messageManager.addMessage(Level.WARNING, this.getClass(), "OneRejected",
						new Object[] { this.infoObject.getText() });
			} else {
				messageManager.addMessage(Level.WARNING, this.getClass(), "Rejected", new Object[] {
						String.valueOf(invalid), this.infoObject.getText() });
			}
			// remove invalid components from list
			for (int i = size - 1; i >= 0; i--) {
				if (!validFlag[i]) {
					components.remove(i);
				}
			}
		}

		// Still false after autoCorrect removed the rejected components, because invalid counts
		// them.
		return (invalid == 0) ? true : false;
	}

	/**
	 * Equality needs the identical info object; another list matches when sizes agree and
	 * components are equal pairwise in order, and a single component matches a one-element list
	 * whose element it equals.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (!(obj instanceof IComponent)) {
			return false;
		}

		IComponent other = (IComponent) obj;
		if (other.getInfoObject() != this.getInfoObject()) {
			return false;
		}

		if (other.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
			IComponentList otherList = (IComponentList) other;

			if (this.size() == otherList.getComponents().size()) {
				boolean equal = true;
				Iterator<IComponent> comps1 = this.getComponents().iterator();
				Iterator<IComponent> comps2 = otherList.getComponents().iterator();

				while (equal && comps1.hasNext()) {
					Object comp1 = comps1.next();
					Object comp2 = comps2.next();

					if ((comp1 != comp2) && ((comp1 == null) || (comp2 == null))) {
						equal = false;
					} else if (comp1 != null) {
						equal = comp1.equals(comp2);
					}
				}
				return equal;
			}
		} else {
			if (this.size() == 1) {
				return other.equals(this.getComponents().get(0));
			}
		}
		return false;
	}

	/**
	 * A constant keeps the hashCode contract for every pair equals accepts, including a
	 * one-element list and a bare component of another class.
	 */
	@Override
	public final int hashCode() {
		return 1;
	}

	@Override
	public boolean containsMember(IInfoObjectMember member) {
		return this.containsMember(member, true);
	}

	@Override
	public void onEvent(IEvent event) {
		super.onEvent(event);
	}

	/**
	 * Sources that are not IComponent are ignored and report false.
	 */
	@Override
	public boolean copyContent(ISelectionComponent sourceComponent) {
		if (sourceComponent instanceof IComponent) {
			return this.copyContent((IComponent) sourceComponent);
		}
		return false;
	}

	/**
	 * The provider's tri-state answer is used when it is TRUE or FALSE; only DEFAULT, or a
	 * provider list without that extension, falls back to checking the components here.
	 */
	@Override
	public boolean isOnlySingleMembersSelection(boolean allowNodes) {
		TriStateBool isSingleMemberSelection = TriStateBool.DEFAULT;

		if (providerList instanceof IProviderComponentListExt) {
			IProviderComponentListExt providerListExt = (IProviderComponentListExt) providerList;
			isSingleMemberSelection = providerListExt.isSingleMemberSelection(allowNodes);
		}

		if (isSingleMemberSelection == TriStateBool.TRUE) {
			return true;
		}
		if (isSingleMemberSelection == TriStateBool.FALSE) {
			return false;
		}

		// Fall back
		this.getComponents();

		// An empty list does not count as a single-member selection.
		if (this.size() == 0) {
			return false;
		}

		boolean singleMembers = true;
		int i = 0;
		int size = this.size();
		while (singleMembers && (i < size)) {
			IComponent component = get(i);

			singleMembers &= component.isOnlySingleMembersSelection(allowNodes);
			i++;
		}

		return singleMembers;
	}

	/**
	 * Flattens the members: single-member components add their member and other components add
	 * their own single members; lists that are not only single members, including an empty one
	 * under the fallback check, raise UnsupportedOperationException.
	 */
	@Override
	public List<IInfoObjectMember> getSingleMembers() {
		if (this.isOnlySingleMembersSelection(true)) {
			int size = this.size();
			ArrayList<IInfoObjectMember> members = new ArrayList<IInfoObjectMember>(size);
			for (int i = 0; i < size; i++) {
				IComponent component = get(i);

				if (component.isSingleMemberSelection()) {
					members.add(component.getSingleMember());
				} else {
					members.addAll(component.getSingleMembers());
				}
			}
			return members;
		}
		throw new UnsupportedOperationException();
	}

	/**
	 * Every component resolves its literals even after an earlier one fails, because &= does not
	 * short-circuit; an empty list returns true.
	 */
	@Override
	public boolean resolveLiterals(final List members) {
		boolean ok = true;
		if (this.size() > 0) {
			int size = this.size();
			for (int i = 0; i < size; i++) {
				ok &= ((IComponentStateDomReader) this.getComponents().get(i)).resolveLiterals(members);
			}
		}
		return ok;
	}
	
    /**
     * The helper is created on first use by any of the state XML methods and shared by all of
     * them.
     */
    @Override
    public String getStateXml(long mode)
    {
        if(this.serializerHelper == null)
           this.serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
        return this.serializerHelper.getStateXml(mode);
    }

    @Override
    public void getStateXml(OutputStream outputStream, long mode)
    {
        if(this.serializerHelper == null)
           this.serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
        this.serializerHelper.getStateXml(outputStream, mode);
    }

    @Override
    public IDomReader getStateDomReader(long mode)
    {
        if(this.serializerHelper == null)
           this.serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
        return this.serializerHelper.getStateDomReader(mode);
    }

    @Override
    public boolean supportsSetState()
    {
        return true;
    }

    @Override
    public void setStateByXml(String xml)
    {
        if(this.serializerHelper == null)
           this.serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
        this.serializerHelper.setStateByXml(xml);
    }

    @Override
    public void setStateByXml(InputStream inputStream)
    {
        if(this.serializerHelper == null)
           this.serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
        this.serializerHelper.setStateByXml(inputStream);
    }

    @Override
    public void setStateByXml(IDomReader reader)
    {
        if(this.serializerHelper == null)
           this.serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
        this.serializerHelper.setStateByXml(reader);
    }

	@Override
	public boolean containsMember(IInfoObjectMember member, boolean resolveNodes) {
		return this.containsMember(member, resolveNodes, null);
	}

	/**
	 * An empty list places no restriction and contains every member; with one component, the
	 * answer is that component's, and a null element counts as true.
	 */
	@Override
	public boolean containsMember(IInfoObjectMember member, boolean resolveNodes, String memberPath) {
		if(this.getComponents().size() == 0)
		  return true;
		if(this.getComponents().size() == 1)
		{
		  IComponent component = this.getComponents().get(0);
		  if(component != null)
		  {
		    return component.containsMember(member, resolveNodes, memberPath);
		  }
		  return true;
		}
		
		// With several components, every excluding range must report the member as contained, or
		// the result is false; after that, any including range or non-range component that
		// contains it gives true.
		boolean onlyExclude = false; 
		final List<IComponent> components = this.getComponents();
		final int compSize = components.size(); 
		for (int i = 0; i < compSize; i++) {
			IComponent component = components.get(i);
			if (component != null
					&& component.getType() == Selection.ComponentType.RANGE 
			    	&& ((IRange)component).getSign() == RangeSign.EXCLUDING) {
				onlyExclude = true;
				if (!component.containsMember(member, resolveNodes, memberPath)) {
					return false;
				}
			}
		}

		for (int i = 0; i < compSize; i++) {
			IComponent component = components.get(i);
			if(component != null)
			{
				if (component.getType() == Selection.ComponentType.RANGE) {
					if (((IRange)component).getSign() == RangeSign.INCLUDING) {
						// onlyExclude becomes false as soon as an including range or non-range
						// component is met, so a list of excluding ranges only returns true once
						// all of them pass. For example, with an excluding range that passes and
						// an interval that does not contain the member, the result is false.
						onlyExclude = false;
						if (component.containsMember(member, resolveNodes, memberPath)) {
							return true;
						}
					}
				}
				else
				{
					onlyExclude = false;
					if (component.containsMember(member, resolveNodes, memberPath)) 
					{
						return true;
		            }
				}
			}
		}
		return onlyExclude;
	}

	/**
	 * Removes a member from the selection: explicit single-member components equal to it are
	 * removed, and when that is not enough or not possible, an EQUAL, EXCLUDING range on the
	 * member is appended.
	 */
	@Override
	public void removeMember(IInfoObjectMember member) {
		boolean supportsExcluding = true;
		// Non-characteristic info objects are treated as supporting excluding.
		if(infoObject instanceof ICharacteristic)
		  supportsExcluding = ((ICharacteristic)infoObject).getSelectionStateCapabilities().supportsExcluding();
		if(supportsExcluding)
		{
		  boolean exclude = true;

		  // With zero or one component no explicit removal is tried and the excluding range is
		  // always appended; for example, [A] becomes [A, exclude A].
		  if(size() > 1)
		  {
		    exclude = removeExplicitlyListedComponents(member);
		    if(!exclude)
		    {
		      // An emptied list gets the member back as a single member, and exclude stays true so
		      // an excluding range for it follows.
		      if(this.size() == 0)
		      {
		        this.addMember(member);
		        exclude = true;
		      }
		      else
		        exclude = !isOnlySingleMembersSelection(false);
		    }
		  }
		  if(exclude)
		  {
		    // Appended through add(), so the range also reaches the provider list.
		    IRange range = (IRange)infoObject.createSelectionComponent(ComponentType.RANGE);
		    range.setOperator(RangeOperator.EQUAL);
		    range.setSign(RangeSign.EXCLUDING);
		    range.setLow(member);
		    this.add(range);
		  }
		}
		else
		{
		  // Without excluding support, only explicit single members can be removed; a member
		  // covered by an interval or range stays selected.
		  removeExplicitlyListedComponents(member);
		}
	}
  
	/**
	 * Walks from the end so removals do not shift indices still to be visited; returns false if at
	 * least one component was removed and true if none matched, which removeMember reads as still
	 * needing an exclusion.
	 */
	private boolean removeExplicitlyListedComponents(IInfoObjectMember member)
	{
	  boolean result = true;
      for(int i = size() - 1; i >= 0; i--)
      {
        IComponent component = get(i);
        if(component.isSingleMemberSelection())
        {
          if(component.getSingleMember().equals(member))
          {
            // remove(int) also removes the entry at the same position from the provider list.
            remove(i);
            result = false;
          }
        }
      }
      return result;
	}
}
