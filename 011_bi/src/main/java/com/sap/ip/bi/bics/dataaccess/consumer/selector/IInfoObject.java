package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.VisualizationLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;

import java.util.Collection;
import java.util.List;

/**
 * This is a InfoObject (Master Data) to be used with a selector
 */
public interface IInfoObject
		extends IContext, IEventSource, IMdInfoObject, IInfoObjectMemberAccessor, ICustomParameterContainer, ISessionBoundObject {

	/**
	 * Because of the wildcard, callers cannot add exits through this list. They can only read it.
	 */
	public List<? extends ISingleMemberExit> getSingleMemberExits();

	/**
	 * This looks up a single member exit by its technical name. The same kind of lookup exists for
	 * members exits.
	 */
	public ISingleMemberExit getSingleMemberExit(String technicalName);

	/**
	 * Read-only for callers for the same reason as the single member exit list.
	 */
	public List<? extends IMembersExit> getMembersExits();

	public IMembersExit getMembersExit(String technicalName);

	/**
	 * Member access presentations and selection presentations are held in separate lists. Changing
	 * one leaves the other as it is.
	 */
	public IRestrictedModifiableList<Presentation> getMemberAccessPresentations();

	public IRestrictedModifiableList<Presentation> getSelectionPresentations();

	/**
	 *
	 * Restricts this object to the requested presentations.
	 *
	 * @param presentations
	 *            list of needed presentations
	 */
	public void retrievePresentations(Collection<Presentation> presentations);

	/**
	 *
	 * Restricts this object to the requested presentations and compound attributes.
	 *
	 * @param presentations
	 *            list of needed presentations
	 * @param compoundAttributes
	 *            list of needed compound attributes
	 */
	public void retrievePresentations(Collection<Presentation> presentations, Collection<IInfoObjectMember> compoundAttributes);

	/**
	 * This is the read side of bindPresentationType. It returns the type currently bound to the
	 * given one.
	 */
	public PresentationType getPresentationTypeBinding(PresentationType presentationType);

	/**
	 * Binds one presentation type to another: after binding the presentation
	 * types given by the first parameter, objects with this presentation
	 * type are returned to the caller but contain the information of
	 * that of the second parameter.
	 * If the binding does not match (i.e. you are trying to bind keys
	 * to descriptions) an exception will be thrown.
	 *
	 * @param source
	 *            the presentation type of returned objects
	 * @param target
	 *            the presentation type of the input data use internally
	 */
	public void bindPresentationType(PresentationType source, PresentationType target);

	/**
	 * @return true if the presentation type binding exists
	 */
	public boolean arePresentationTypesBound(PresentationType source, PresentationType target);

	/**
	 * Returns the presentations associated to the IO for the chosen visualization level of the object,
	 * if it has one, otherwise for the chosen visualization level of the parent.
	 *
	 * @param type
	 *            The type of the input string
	 * @return IRestrictedModifiableList<Presentation> the presentation associated to the object and the given presentation type
	 */

	public IRestrictedModifiableList<Presentation> getPresentationsForType(PresentationType type);

	/**
	 * This creates an empty component of the requested type. The overload below starts from an
	 * existing component instead.
	 */
	public IComponent createSelectionComponent(Selection.ComponentType componentType);

	/**
	 * Each call returns a list for the caller to fill with components made by this object.
	 */
	public IComponentList createSelectionComponentList();

	/**
	 * The new component is built from the one passed in, not from a component type.
	 */
	public IComponent createSelectionComponent(IComponent component);

	/**
	 * The literal member gets its value afterwards through ILiteralMember.setValue.
	 */
	public ILiteralMember createPresentationLiteralMember();

	/**
	 * Returns whether the input infoObject is compatible with this.
	 *
	 */
	public boolean isCompatible(IInfoObject infoObject);

	/**
	 * Returns the visualisation level set for this characteristic.
	 *
	 * @return The visualization level of this characteristic.
	 */
	public VisualizationLevel getVisualizationLevel();

	/**
	 * Sets the vizualization level for this characteristic.
	 *
	 * @param visualizationLevel
	 *            The new visualisation level.
	 */
	public void setVisualizationLevel(VisualizationLevel visualizationLevel);

	/**
	 * Returns whether the visualization level is the default one.
	 *
	 * @return True if the visualization level of this characteristic is the default one.
	 */
	public boolean hasDefaultVisualizationLevel();

}
