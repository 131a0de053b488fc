/*
 * Builds and applies sorting commands for the characteristics of a selector. The four public
 * builder methods each wrap one sort-by element in a SORTING_TYPE parameter of a SET_SORTING
 * command that names the characteristic. The element is a member, attribute, selection or
 * hierarchy sort, with its settings as children. Each builder then passes the command through
 * setSortTarget with false, so the returned command targets the characteristic presentation area.
 * processCommand takes such a command back, resolves the characteristic through the selector, and
 * checks that the first sort-by element targets only the characteristic area. It then dispatches
 * on the element name to a handler that changes the characteristic's member-access sorting only
 * when every input resolves; otherwise NOT_PROCESSED is returned and the sorting is untouched.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.command;

import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.command.CommandFactory;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.ICommandProcessor;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.command.impl.Command;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.RequestedObjects;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISorting;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.command.ISortCommandFactory;
import com.sap.ip.bi.web.metadata.IMetadataParameter;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataCommands;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

public class SortCommands implements ISortCommandFactory, ICommandProcessor {
	/**
	 * Default for getValueWithDefault, so a missing parameter is looked up by this value instead
	 * of passing null into the name lookups.
	 */
	private static String EMPTY = "";
	/**
	 * Source of characteristics by name and of the message manager used for warnings; set once in
	 * the constructor.
	 */
	final ISelector selectionObject;

	/**
	 * @param selection
	 *            - component selection
	 */
	protected SortCommands(final ISelector selection) {
		this.selectionObject = selection;
	}

	/**
	 * The F4_PA_RESULT area written below does not survive: setSortTarget with false replaces it
	 * with F4_PA_CHARACTERISTIC, which is the only area setSelectorSorting accepts.
	 */
	public ICommandParameterList setSortingByMember(final ICharacteristic characteristic,
			final Presentation presentation, final Sorting.Direction direction) {
		IParameter sortByElement = buildParameterElementWithChildList(SharedMetadataParameter.SORT_BY_CHARACTERISTIC_MEMBER);
		sortByElement.getChildList().set(SharedMetadataParameter.MEMBER_PRESENTATION.getName(), presentation.getName());
		sortByElement.getChildList().set(SharedMetadataParameter.DIRECTION.getName(), direction.getName());
		sortByElement.getChildList().set(SharedMetadataParameter.PRESENTATION_AREA.getName(),
				SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_RESULT.getName());
		ICommandParameterList command = buildSortingCommand(characteristic, sortByElement);
		return setSortTarget(command, false);
	}

	/**
	 * Same as the member variant plus an ATTRIBUTE child; setSortingByAttributeMember later
	 * resolves that name on the characteristic and the presentation on that attribute.
	 */
	public ICommandParameterList setSortingByAttribute(final ICharacteristic characteristic,
			final IAttribute attribute, final Presentation presentation, final Sorting.Direction direction) {
		IParameter sortByElement = buildParameterElementWithChildList(SharedMetadataParameter.SORT_BY_ATTRIBUTE_MEMBER);
		sortByElement.getChildList().set(SharedMetadataParameter.ATTRIBUTE.getName(), attribute.getName());
		sortByElement.getChildList().set(SharedMetadataParameter.MEMBER_PRESENTATION.getName(), presentation.getName());
		sortByElement.getChildList().set(SharedMetadataParameter.DIRECTION.getName(), direction.getName());
		sortByElement.getChildList().set(SharedMetadataParameter.PRESENTATION_AREA.getName(),
				SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_RESULT.getName());
		ICommandParameterList command = buildSortingCommand(characteristic, sortByElement);
		return setSortTarget(command, false);
	}

	/**
	 * Carries only a direction; when processed, it takes effect only if the target sorting lists
	 * Sorting.Type.SELECTION among its types.
	 */
	public ICommandParameterList setSortingBySelection(final ICharacteristic characteristic, final Sorting.Direction direction) {
		IParameter sortByElement = buildParameterElementWithChildList(SharedMetadataParameter.SORT_BY_SELECTION);
		sortByElement.getChildList().set(SharedMetadataParameter.DIRECTION.getName(), direction.getName());
		sortByElement.getChildList().set(SharedMetadataParameter.PRESENTATION_AREA.getName(),
				SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_RESULT.getName());
		ICommandParameterList command = buildSortingCommand(characteristic, sortByElement);
		return setSortTarget(command, false);
	}

	/**
	 * Carries no direction, only the presentation area that setSortTarget then overwrites.
	 */
	public ICommandParameterList setSortingByHierarchy(final ICharacteristic characteristic) {
		IParameter sortByElement = buildParameterElementWithChildList(SharedMetadataParameter.SORT_BY_HIERARCHY);
		sortByElement.getChildList().set(SharedMetadataParameter.PRESENTATION_AREA.getName(),
				SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_RESULT.getName());
		ICommandParameterList command = buildSortingCommand(characteristic, sortByElement);
		return setSortTarget(command, false);
	}

	/**
	 * Builds a sorting command
	 */
	protected ICommandParameterList buildSortingCommand(final ICharacteristic characteristic, final IParameter sortByElement) {
		// build new sorting command
		IParameterList childList = ParameterFactory.createParameterList();
		// The command ends up holding CHARACTERISTIC with the characteristic name and
		// SORTING_TYPE, whose single child is the given sort-by element; setSelectorSorting reads
		// these same keys back.
		childList.set(sortByElement);
		// create sorting element
		IParameter sortingElement = ParameterFactory.createParameter(SharedMetadataParameter.SORTING_TYPE.getName());
		sortingElement.setChildList(childList);
		// create command with sorting element as parameter
		ICommandParameterList command = new Command(SharedMetadataCommands.SET_SORTING.getName());
		command.set(SharedMetadataParameter.CHARACTERISTIC.getName(), characteristic.getName());
		command.set(sortingElement);
		return command;
	}

	/**
	 * @param metadataParameter
	 * @return a new parameter with an empty child list
	 */
	private IParameter buildParameterElementWithChildList(final IMetadataParameter metadataParameter) {
		IParameter element = ParameterFactory.createParameter(metadataParameter.getName());
		// The empty child list lets the builder methods call getChildList().set immediately after
		// creation.
		element.setChildList(ParameterFactory.createParameterList());
		return element;
	}

	/**
	 * Sets the presentation area of the first sort-by element according to the given flag; value sorting is left
	 * unchanged.
	 */
	protected ICommandParameterList setSortTarget(final ICommandParameterList command, final boolean isResultSorting) {
		ICommandParameterList returnValue = command;
		final IParameterList sortingType = command.getParameter(SharedMetadataParameter.SORTING_TYPE.getName()).getChildList();
		// A SORTING_TYPE with no sort-by element is rejected; the builders always add exactly one,
		// so they never reach this throw.
		if (sortingType.getParameters().isEmpty()) {
			throw new IllegalArgumentException();
		}
		else if (!sortingType.exists(SharedMetadataParameter.SORT_BY_VALUE.getName())) {
			String newValue;
			// Example: isResultSorting true gives F4_PA_RESULT, false gives F4_PA_CHARACTERISTIC.
			if (isResultSorting) {
				newValue = SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_RESULT.getName();
			}
			else {
				newValue = SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_CHARACTERISTIC.getName();
			}
			// Only the first sort-by element is changed; an existing PRESENTATION_AREA value is
			// overwritten, otherwise the parameter is added.
			IParameterList sortByChildren = sortingType.getParameters().nextElement().getChildList();
			if (sortByChildren.exists(SharedMetadataParameter.PRESENTATION_AREA.getName())) {
				sortByChildren.getParameter(SharedMetadataParameter.PRESENTATION_AREA.getName()).setValue(newValue);
			}
			else {
				sortByChildren.set(SharedMetadataParameter.PRESENTATION_AREA.getName(), newValue);
			}
		}
		return returnValue;
	}

	@Override
	public ICommandResult processCommand(final ICommandParameterList command) {
		ICommandResult result = CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
		String name = command.getCommandType();
		// The command type is matched ignoring case; any other type returns NOT_PROCESSED without
		// reading the command.
		if (SharedMetadataCommands.SET_SORTING.getName().equalsIgnoreCase(name)) {
			result = setSelectorSorting(command);
		}
		return result;
	}

	private ICommandResult setSelectorSorting(final ICommandParameterList command) {
		ICommandResult result = CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
		// A missing CHARACTERISTIC parameter leads to a lookup by EMPTY; an unknown characteristic
		// ends with NOT_PROCESSED.
		String characteristicName = command.getValueWithDefault(SharedMetadataParameter.CHARACTERISTIC.getName(), EMPTY);
		ICharacteristic characteristic = this.selectionObject.getCharacteristic(characteristicName);
		if (characteristic == null) {
			return result;
		}
		IParameter sortingType = command.getParameter(SharedMetadataParameter.SORTING_TYPE.getName());
		// A command without SORTING_TYPE or without any sort-by element under it is not processed.
		if (sortingType == null || !sortingType.hasChildren()) {
			return result;
		}
		// Only the first sort-by element is read. The test below keeps only F4_PA_CHARACTERISTIC:
		// F4_PA_RESULT fails the member-access test, F4_PA_CHARACTERISTIC_AND_RESULT passes it but
		// also counts as result sorting, and a missing or unknown area fails both.
		IParameter sortBy = sortingType.getChildList().getParameters().nextElement();
		// Only apply sorting if this is not result sorting
		if (!isMemberAccessSortingArea(sortBy) || isResultSortingArea(sortBy)) {
			return result;
		}

		// Changes go to the characteristic's member-access sorting object, not to a sorting passed
		// in by the caller.
		result = processSelectorSortBy(characteristic, sortBy, characteristic.getMemberAccessSorting());
		return result;
	}

	protected ICommandResult processSelectorSortBy(final ICharacteristic characteristic, final IParameter sortBy,
			final ISorting sorting) {
		ICommandResult result = CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
		// The member, attribute and selection names are matched ignoring case; SORT_BY_DEFAULT
		// must match exactly. Any other element name leaves the result NOT_PROCESSED.
		if (SharedMetadataParameter.SORT_BY_CHARACTERISTIC_MEMBER.getName().equalsIgnoreCase(sortBy.getName())) {
			result = setSortingByCharacteristicMember(characteristic, sortBy.getChildList(), sorting);
		}
		else if (SharedMetadataParameter.SORT_BY_ATTRIBUTE_MEMBER.getName().equalsIgnoreCase(sortBy.getName())) {
			result = setSortingByAttributeMember(characteristic, sortBy.getChildList(), sorting);
		}
		else if (SharedMetadataParameter.SORT_BY_SELECTION.getName().equalsIgnoreCase(sortBy.getName())) {
			result = setSortingBySelection(characteristic, sortBy.getChildList(), sorting);
		}
		else if (SharedMetadataParameter.SORT_BY_DEFAULT.getName().equals(sortBy.getName())) {
			result = setSortingByDefault(characteristic, sortBy.getChildList(), sorting);
		}
		return result;
	}

	protected ICommandResult setSortingByAttributeMember(final ICharacteristic characteristic, final IParameterList command,
			final ISorting sorting) {
		ICommandResult result = CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);

		// Direction, attribute and presentation are each resolved by name; any of them failing to
		// resolve leaves the sorting unchanged.
		String directionName = command.getValueWithDefault(SharedMetadataParameter.DIRECTION.getName(), EMPTY);
		Sorting.Direction direction = Sorting.Direction.get(directionName);
		String attributeName = command.getValueWithDefault(SharedMetadataParameter.ATTRIBUTE.getName(), EMPTY);
		IAttribute attribute = characteristic.getAttribute(attributeName);
		String presentationName = command.getValueWithDefault(SharedMetadataParameter.MEMBER_PRESENTATION.getName(), EMPTY);
		Presentation presentation = null;
		// The presentation is searched only among the attribute's own presentations, so without an
		// attribute it stays null.
		if (attribute != null) {
			presentation = attribute.getPresentations().get(presentationName);
		}

		if (presentation != null && direction != null && attribute != null) {
			sorting.setSortByMembersPresentation(attribute, presentation);
			sorting.setDirection(direction);
			// Any predefined member order is emptied whenever a member-presentation sort is
			// applied.
			if (sorting.hasPredefinedMembersOrder()) {
				sorting.getPredefinedMembersOrder().clear();
			}
			result = CommandFactory.createCommandResult(ICommandResult.PROCESSED);
		}
		return result;
	}

	protected ICommandResult setSortingByCharacteristicMember(final ICharacteristic characteristic,
			final IParameterList command, final ISorting sorting) {
		ICommandResult result = CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);

		// The characteristic's own presentations are tried first by exact name.
		String presentationName = command.getValueWithDefault(SharedMetadataParameter.MEMBER_PRESENTATION.getName(), EMPTY);
		Presentation presentation = characteristic.getPresentations().get(presentationName);
		String directionName = command.getValueWithDefault(SharedMetadataParameter.DIRECTION.getName(), EMPTY);
		Sorting.Direction direction = Sorting.Direction.get(directionName);
		if (presentation == null) {
			// Fallback: the name is resolved as a general Presentation, and searchForBestMatch
			// then picks from the characteristic's presentations; if the name is unknown,
			// presentation stays null and nothing is applied.
			presentation = Presentation.get(presentationName);
			if (presentation != null) {
				//Try to find a best match presentation
				presentation = Presentation.searchForBestMatch(characteristic.getPresentations().unmodifiableList(), presentation);
			}
		}

		// Unlike the attribute handler, no attribute is involved; the characteristic itself is the
		// sort object.
		if (presentation != null && direction != null) {
			sorting.setSortByMembersPresentation(characteristic, presentation);
			sorting.setDirection(direction);
			if (sorting.hasPredefinedMembersOrder()) {
				sorting.getPredefinedMembersOrder().clear();
			}
			result = CommandFactory.createCommandResult(ICommandResult.PROCESSED);
		}
		return result;
	}

	protected ICommandResult setSortingBySelection(final ICharacteristic characteristic, final IParameterList command,
			final ISorting sorting) {
		ICommandResult result = CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
		String directionName = command.getValueWithDefault(SharedMetadataParameter.DIRECTION.getName(), EMPTY);
		Sorting.Direction direction = Sorting.Direction.get(directionName);
		// An unknown or missing direction returns NOT_PROCESSED without any warning.
		if (direction != null) {
			// Selection sorting is applied only if the sorting offers that type; otherwise a
			// warning naming the characteristic text is posted and the result stays NOT_PROCESSED.
			if (sorting.getTypes().contains(Sorting.Type.SELECTION)) {
				sorting.setSortBySelection();
				sorting.setDirection(direction);
				if (sorting.hasPredefinedMembersOrder()) {
					sorting.getPredefinedMembersOrder().clear();
				}
				result = CommandFactory.createCommandResult(ICommandResult.PROCESSED);
			}
			else {
				selectionObject
						.getMessageManagerBase()
						.addMessage(Level.WARNING, RequestedObjects.class, "SortBySelection", new Object[] {characteristic.getText()});
			}
		}
		return result;
	}

	protected ICommandResult setSortingByDefault(final ICharacteristic characteristic, final IParameterList command, final ISorting sorting) {
		ICommandResult result = CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
		String directionName = command.getValueWithDefault(SharedMetadataParameter.DIRECTION.getName(), EMPTY);
		Sorting.Direction direction = Sorting.Direction.get(directionName);
		if (direction != null) {
			// Same pattern as selection sorting, gated on Sorting.Type.DEFAULT instead.
			if (sorting.getTypes().contains(Sorting.Type.DEFAULT)) {
				sorting.setSortByDefault();
				sorting.setDirection(direction);
				if (sorting.hasPredefinedMembersOrder()) {
					sorting.getPredefinedMembersOrder().clear();
				}
				result = CommandFactory.createCommandResult(ICommandResult.PROCESSED);
			}
			else {
				selectionObject
						.getMessageManagerBase()
						.addMessage(Level.WARNING, RequestedObjects.class, "SortBySelection", new Object[] {characteristic.getText()});
			}
		}
		return result;
	}

	protected static final boolean isMemberAccessSortingArea(final IParameter sortingBy) {
		// True for F4_PA_CHARACTERISTIC and F4_PA_CHARACTERISTIC_AND_RESULT; a missing or
		// unrecognised area yields false.
		String dataAreaName = sortingBy.getChildList().getValueWithDefault(SharedMetadataParameter.PRESENTATION_AREA.getName(), EMPTY);
		SharedMetadataParameter.PRESENTATION_AREA_Value dataArea = SharedMetadataParameter.PRESENTATION_AREA_Value.get(dataAreaName);
		if (dataArea == null) {
			return false;
		}
		final boolean isCharacteristic = dataArea.equals(SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_CHARACTERISTIC);
		final boolean isAll = dataArea.equals(SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_CHARACTERISTIC_AND_RESULT);
		return isCharacteristic || isAll;
	}

	protected static final boolean isResultSortingArea(final IParameter sortingType) {
		// True for F4_PA_RESULT and F4_PA_CHARACTERISTIC_AND_RESULT, so the combined area counts
		// as both member-access and result sorting.
		String dataAreaName = sortingType.getChildList().getValueWithDefault(SharedMetadataParameter.PRESENTATION_AREA.getName(), EMPTY);
		SharedMetadataParameter.PRESENTATION_AREA_Value dataArea = SharedMetadataParameter.PRESENTATION_AREA_Value.get(dataAreaName);
		if (dataArea == null) {
			return false;
		}
		final boolean isResult = dataArea.equals(SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_RESULT);
		final boolean isAll = dataArea.equals(SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_CHARACTERISTIC_AND_RESULT);
		return isResult || isAll;
	}

	@Override
	public String getName() {
		// No processor name is provided; callers get null.
		return null;
	}
}
