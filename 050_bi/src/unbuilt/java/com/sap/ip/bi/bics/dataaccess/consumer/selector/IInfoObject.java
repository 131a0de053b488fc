package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.base.event.IEventSource;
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
 * An Info Object is an entity which can be synced to and from the server via a request response interaction.
 * Basically an infoobject either represents metadata information or object/instance/view specific information
 */
public interface IInfoObject extends IContext, IEventSource, IMdInfoObject, IInfoObjectMemberAccessor, ICustomParameterContainer
{
  /**
   * Returns an unordered list of all single member exits for this InfoObject 
   * @return list of single member exits
   */
  List<? extends ISingleMemberExit> getSingleMemberExits();

  /**
   * Returns the single member exit for a given exit name
   * Do not call this method in a loop as it can have a bad performance. 
   * It is preferred to use getSingleMemberExits() instead.
   * @param exitName name of the member exit
   * @return the single member exit for that name
   */
  ISingleMemberExit getSingleMemberExit(String exitName);

  /**
   * Returns an unordered list of all members exits for this InfoObject 
   * @return list of members exits (unmodifiable)
   */
  List<? extends ISingleMemberExit> getMembersExits();

  /**
   * Returns the member exit for a given exit name
   * Do not call this method in a loop as it can have a bad performance. 
   * It is preferred to use getMembersExits() instead.
   * @param exitName name of the member exit
   * @return the members exit for that name
   */
  IMembersExit getMembersExit(String exitName);

  /**
   * Presentations, that are used for accessing members AND selecting members.
   */
  IRestrictedModifiableList<Presentation> getMemberAccessPresentations();

  /**
   * List of presentations to be used for creating selections on the infoobject
   * If no list is set, 
   * the restricted presentations will be used instead.
   * 
   * If no restricted list is set, 
   * all available presentations will be used.
   * 
   * @return the selection presentations
   */
  IRestrictedModifiableList<Presentation> getSelectionPresentations();

  /**
   * Collects the presentation used for accessing and selecting members retrieved for this infoobject.
   * 
   * Note that the correct presentationIds are only retrieved, if the type of the infoobject is set and the
   *  presentationType (if used) is set up to bind only to one presentation id.
   * 
   * @param defaultMemberPresentations the presentations collector for the metadata access presentations (of members, attributes etc.)
   * @param members the members, that will be touched
   */
  void retrievePresentations(Collection<Presentation> defaultMemberPresentations, Collection<IInfoObjectMember> members);

  /**
   * Collects the presentation used for accessing and selecting members retrieved for this infoobject.
   * 
   * Note that the correct presentationIds are only retrieved, if the type of the infoobject is set and the
   *  presentationType (if used) is set up to bind only to one presentation id.
   * 
   * @param defaultMemberPresentations the presentations collector for the metadata access presentations (of members, attributes etc.)
   */
  void retrievePresentations(Collection<Presentation> defaultMemberPresentations);

  /**
   * Returns the presentation type bound to the given type variant.
   * 
   * @param typeVariant The bound presentationtype used in the call 
   * @return the bound presentation type
   */
  PresentationType getPresentationTypeBinding(PresentationType typeVariant);

  /**
   * Binds the given type variant to another presentation type
   * 
   * @param typeVariant select the presentation type to bind
   * @param variantToBind the presentation type to bind to
   */
  void bindPresentationType(PresentationType typeVariant, PresentationType variantToBind);

  /**
   * Check whether the given type variants are bound
   * 
   * @param typeVariant1
   * @param typeVariant2
   *
   * @return true, if the type variants are bound
   */
  boolean arePresentationTypesBound(PresentationType typeVariant1, PresentationType typeVariant2);

  /**
   * Gets all presentations configured for this type of presentation
   * Attention: The result does not include any presentation flags like displayed, completion etc
   * 
   * @return an editable list of presentations. 
   */
  IRestrictedModifiableList<Presentation> getPresentationsForType(PresentationType typeVariant);

  /**
   * This creates a new component of the given type for this info object. The overload taking an
   * IComponent instead takes over the properties of an existing component. Use
   * createSelectionComponentList to group several components.
   */
  IComponent createSelectionComponent(Selection.ComponentType componentType);

  /**
   * Creates a selection component list.
   * @return list of components
   */
  IComponentList createSelectionComponentList();

  /**
   * Gets a new selection component with the properties drawn from the given components.
   * 
   * @param selectionComponent the component to replicate.
   * 
   * @return the replicated component.
   */
  IComponent createSelectionComponent(IComponent selectionComponent);

  /**
   * This creates a literal member for this info object.
   */
  ILiteralMember createPresentationLiteralMember();

  /**
   * Is Compatible.
   * The given infoobject is compatible, if it belongs 
   * to the same infoobject as this infoobject.
   * The meta object (info provider, subsystem, dimension)
   * of both infoobjects is compared also
   * @param infoObject
   * @return true, if compatible
   */
  boolean isCompatible(IInfoObject infoObject);

  /**
   * Returns the usage level the info object has. 
   * This determines which kind of detail information is returned when retrieving the object
   * e.g. characteristic or attributes.
   * The visualization level is a dirty flag and will not cause
   * a reload of the infoobject.
   * @return the visualization level
   */
  VisualizationLevel getVisualizationLevel();

  /**
   * Set the visualizationLevel used for this infoobject
   * The visualization level is a dirty flag and will not cause
   * a reload of the infoobject.
   * @param visualizationLevel
   */
  void setVisualizationLevel(VisualizationLevel visualizationLevel);

  /**
   * Indicates if the characteristic/structure has its default visualization level
   * @return true, if the default visualization level is used
   */
  boolean hasDefaultVisualizationLevel();

}
