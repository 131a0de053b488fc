package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IObjectSorting;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.customerexits.IExitService;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.base.application.service.ISupportInfoWriter;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.command.ICommandProcessor;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IStateSerializer;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IMetaObject;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdDimension;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.command.ICommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;

import java.io.InputStream;
import java.util.Date;

/**
 * The selector combines state serialization, events, commands, variables and the sender role in
 * one service interface. Any implementation has to provide all of them.
 */
public interface ISelector extends IStateSerializer, ISystemService, IMetaObject, IEventSource, IDocumentsEnabled, IVariableRequestor,
		ICommandProcessor, ISender, ICustomParameterContainer, ISupportInfoWriter {

	/**
	 * This ties the service name "BICS_SELECTOR" to ISelector, its description interface
	 * ISelectorServiceDescription and the SelectorServiceDescription class. The three classes must
	 * stay consistent with each other, because the description type parameter names ISelector.
	 */
	public final static ServiceType<ISelectorServiceDescription, ISelector> SERVICE_TYPE_SELECTOR2 = ServiceType.create("BICS_SELECTOR", ISelector.class,
			ISelectorServiceDescription.class, SelectorServiceDescription.class);

	/**
	 * This is the same constant as EventTypes.STATE_CHANGED, offered here so selector listeners
	 * can refer to it directly. Comparing it with the EventTypes value therefore matches.
	 */
	public final static EventType STATE_CHANGED = EventTypes.STATE_CHANGED;

	/**
	 * Variable variants handled for a selector use the SELECTOR context type.
	 */
	public final static VariantContextType VARIABLE_VARIANT_CONTEXT_TYPE = VariantContextType.SELECTOR;

	/* ***********************************************************************************
	 * INIT
	 * ***********************************************************************************/

	/**
	 * @return the info provider
	 */
	public IMdInfoProvider getInfoProvider();

	/* ***********************************************************************************
	 * CHARACTERISTICS
	 * ***********************************************************************************/

	/**
	 * Returns a reference to the characteristic with the given name, or null if there is no characteristic with the
	 * given name.
	 *
	 * @param name - the characteristic name
	 *
	 * @return a reference to the characteristic with the given name
	 */
	public ICharacteristic getCharacteristic(String name);

	/**
	 * Returns all characteristics of the information provider. This method does not state anything about selectability.
	 *
	 * @return the list of characteristics of the information provider
	 * @deprecated Use {@link #getCharacteristicsExt()} instead
	 */
	@Deprecated
	public IUnmodifiableList<ICharacteristic> getCharacteristics();

	/**
	 * Returns all characteristics of the information provider. This method does not state anything about selectability.
	 *
	 * @return the list of characteristics of the information provider
	 */
	public IUnmodifiableList<? extends ICharacteristic> getCharacteristicsExt();

	/**
	 * Returns the number of structures found in (contained in) the infoprovider.
	 *
	 * @return number of structures contained in the infoprovider
	 */
	public int countStructures();

	/**
	 * Returns the structure of the infoprovider at the given index.
	 *
	 * @return the structure at the given index
	 */
	public IStructure getStructure(int index);

	/**
	 * Returns all structure elements contained in the infoprovider.
	 *
	 * @return the structures
	 */
	public IModifiableList<? extends ICharacteristic> getStructures();

	/**
	 * Return all non-structure characteristics
	 *
	 * @return the characteristics without structures
	 */
	public IModifiableList<? extends ICharacteristic> getCharacteristicsWithoutStructures();

	/**
	 * Returns a list of characteristics of the information provider that are selectable and are designated so in design-time.
	 *
	 * @return the list of designated and contextually available layouting characteristics.
	 * @deprecated Use {@link #getSelectableCharacteristicsExt()} instead
	 */
	@Deprecated
	public IUnmodifiableList<ICharacteristic> getSelectableCharacteristics();

	/**
	 * Returns a list of characteristics of the information provider that are selectable and are designated so in design-time.
	 *
	 * @return the list of designated and contextually available layouting characteristics.
	 */
	public IUnmodifiableList<? extends ICharacteristic> getSelectableCharacteristicsExt();

	/* ***********************************************************************************
	 * SELECTION
	 * ***********************************************************************************/

	/**
	 * Creates a new empty selection object that may be used for characteristic state queries.
	 * Each call generates a new selection object.
	 *
	 * @return a non-null selection object
	 * @see #getSelectionSpace()
	 */
	public ISelection createSelection();

	/**
	 * Returns the current selection space.
	 * <p>
	 * For further details please see the <code>ISelection</code> documentation.
	 * </p>
	 *
	 * @return the current selection space
	 *
	 */
	public ISelection getSelectionSpace();

	/**
	 * Additional sorting information for the selection space
	 *
	 * @return the sorting information
	 */
	public IObjectSorting getSelectionSpaceSorting();

	/**
	 * Returns the current selection state.
	 * <p>
	 * For further details please see the <code>ISelection</code> documentation.
	 * </p>
	 *
	 * @return the current selection state
	 *
	 */
	public ISelection getSelectionState();

	/**
	 * Additional sorting information for the selection state
	 *
	 * @return the sorting information
	 */
	public IObjectSorting getSelectionStateSorting();

	/**
	 *
	 * Returns the effective selection.
	 * <p>
	 * For further details please see the <code>ISelection</code> documentation.
	 * </p>
	 *
	 * @return the effective selection
	 */
	public ISelection getEffectiveSelection();

	/* ***********************************************************************************
	 * COMMANDS
	 * ***********************************************************************************/
	/**
	 * Returns the command factory to create commands for the communication with the selector.
	 *
	 * @return the command factory
	 */
	public ICommandFactory getCommandFactory();

	/* ***********************************************************************************
	 * VALIDATION
	 * ***********************************************************************************/
	/**
	 * @return the due date
	 *
	 */
	public Date getDueDate();

	/**
	 * This method triggers a synchronous server request (ie. a server round trip) to bring the complete state of the client onto
	 * the server in order to be able to
	 * use server-side functionality depending on the selector state.
	 */
	public void synchronizeServerState();

	/* ***********************************************************************************
	 * DESIGN TIME INFO
	 * ***********************************************************************************/
	/**
	 * @return true if selector support design time info
	 */
	public boolean supportsDesignTimeInfo();

	/**
	 * @return the design time info or null if selector does not support it
	 */
	public IDesignTimeInfo getDesignTimeInfo();

	/* ***********************************************************************************
	 * SERVICE
	 * ***********************************************************************************/

	/**
	 * @return whether the selector is at default state
	 */
	public boolean isInitialState();

	/**
	 * Whether the selector service state has yet been initialized.
	 *
	 * @return true, if the selector service state was initialized.
	 */
	public boolean isStateInitialized();

	/**
	 * Whether the selector has been validated.
	 *
	 * @return true is the selector has been validated.
	 */
	public boolean isValidated();

	/**
	 * Performs a validation of the selector service state against the server service state.<BR/>
	 * 
	 * @return true, if the latest version of the selector service state is active.
	 */
	public boolean validateState();

	/**
	 * Return the list of customer exit services currently active.
	 * 
	 * @return The list of active IExitService.
	 */
	public IUnmodifiableList<IExitService> getCustomerExitServices();

	/**
	 * Triggers the synchronisation of selection state and server selection state.
	 * 
	 * @param createDarkMembers_deprecated
	 *            create dark members or not.
	 */
	public void synchronizeServerStateAllowNotExistingValues(boolean createDarkMembers_deprecated);

	/**
	 * Triggers the validation of selection state and server selection state.
	 * 
	 * @param isDarkMemberCreationAllowed
	 *            whether dark members may be created
	 * @return true, if the latest version of the selector service state is active.
	 */
	public boolean validateStateAllowNotExistingValues(boolean isDarkMemberCreationAllowed);

	/**
	 * @return ExitVectorManager for online and stealth input. null if exit vectors are not extracted
	 */
	public IExitVectorManager getExitVectorManager();

	/* ***********************************************************************************
	 *  XML Load and Save
	 * ***********************************************************************************/

	/**
	 * Sets the state by the provided XML using the provided mode.
	 * 
	 * @param source
	 *            The XML to set the state to.
	 * @param mode
	 *            Mode.
	 */
	public void setStateByXml(IDomReader source, long mode);

	/**
	 * Sets the state by the provided XML input source.
	 * 
	 * @param source
	 *            Input source.
	 * @param mode
	 *            Mode.
	 */
	public void setStateByXml(InputStream source, long mode);

	/**
	 * Sets the state by the provided XML string.
	 * 
	 * @param source
	 *            XML string.
	 * @param mode
	 *            Mode.
	 */
	public void setStateByXml(String source, long mode);

	/**
	 * No flags are set. Only the default XML handling applies.
	 */
	public final static long XML_MODE_DEFAULT = 0x0L;

	/**
	 * The XML mode constants are single distinct bits, so they can be combined with bitwise OR
	 * into one long mode value, such as the mode of setStateByXml. For example, 0x200 | 0x800
	 * gives 0xA00 (2560), which omits variable information and adds compoundment infos. A flag is
	 * set when (mode & flag) != 0. A new flag must use a bit that is still free, or it would be
	 * read as an existing option.
	 */
	public final static long XML_MODE_OMIT_VARIABLE_INFORMATION = 0x200L;	// 512 decimal
	/**
	 * This can be combined with any of the other flags.
	 */
	public final static long XML_MODE_ADD_GIS_KEYS = 0x400L; 			// 1024 decimal
	/**
	 * This is independent of the other flags and sets its own bit only.
	 */
	public final static long XML_MODE_ADD_COMPOUNDMENT_INFOS = 0x800L; 	//2048 decimal
	/**
	 * This is the highest flag here. A new flag needs a bit that none of these constants use, for
	 * example 0x2000.
	 */
	public final static long XML_MODE_ADD_TRANSIENT_HIERARCHIES = 0x1000L; //4096 decimal
	
	/* ***********************************************************************************
	 *  Multi Dimensional Provider
	 * ***********************************************************************************/
	/**
	 * Return the list of MDDimension of selector
	 */
	public IUnmodifiableList<IMdDimension> getMdDimensions();
	
	/**
	 * Return the MDDimension with the given name if one exist ,null otherwise
	 */
	public IMdDimension getMdDimension(String name);

 }
