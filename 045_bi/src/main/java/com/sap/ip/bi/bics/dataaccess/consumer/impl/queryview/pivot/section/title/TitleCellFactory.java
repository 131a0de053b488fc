/*
 * Builds the cells of a pivot table's title (header) area from ITitleState objects and attaches
 * interactive sorting to them. createCell picks a cell kind from the title state's type. The first
 * element of a presentation type gets a full cell with text, sort direction, an optional
 * SET_SORTING command, documents, drag-and-drop and hover areas; later elements become plain span
 * anchors. createTwinCell builds one row-axis cell and one column-axis cell and merges them. The
 * sort commands come from the data provider, are filled in by the setSortBy helpers, and take a
 * presentation chosen by findBestFittingSortPresentation; createCell also writes the anchor span
 * and the finished cell back into the title state.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.title;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.display.attributes.GenericAlignment;
import com.sap.ip.bi.base.application.display.attributes.GenericSortDirection;
import com.sap.ip.bi.base.application.display.dragdrop.IDragDropDef;
import com.sap.ip.bi.base.command.ICommand;
import com.sap.ip.bi.base.command.ICommunicationProcessor;
import com.sap.ip.bi.base.command.impl.CommandSequence;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.cell.PivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ITitleState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataCommands;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

/**
 * Static-only factory; it holds no state of its own, and every result depends on the settings and
 * the title state passed in.
 */
public class TitleCellFactory {

	/**
	 * Private so the factory cannot be instantiated; all entry points are static.
	 */
	private TitleCellFactory() {
		super();
	}

	/**
	 * Both halves are built with isTwinCellContent true, so building a twin cell never increments
	 * a title state's anchor span. The left half uses the row axis and the right half uses the
	 * column axis.
	 */
	public static IPivotCell createTwinCell(IPivotTableSettings settings, ITitleState titleStateLeft,
			ITitleState titleStateRight) {
		IPivotCell leftCell = createCell(settings, titleStateLeft, Axis.ROWS, true);
		IPivotCell rightCell = createCell(settings, titleStateRight, Axis.COLUMNS, true);

		// The two halves are kept or dropped by their anchor flags. If neither qualifies, the
		// result is a fresh empty title cell. If only one qualifies, that half is returned alone,
		// and only when both qualify is a real twin cell built.
		if (leftCell.isColSpanAnchor() == false && rightCell.isRowSpanAnchor() == false) {
			return PivotCell.createTitleCell();
		}
		if (leftCell.isColSpanAnchor() == false) {
			return rightCell;
		}
		if (rightCell.isRowSpanAnchor() == false) {
			return leftCell;
		}

		IPivotCell twinCell = PivotCell.createTwinCell();
		twinCell.setLeftCell(leftCell);
		twinCell.setRightCell(rightCell);

		// The builder comes from a shared pool and is released by resolveAndRelease, so it must
		// not be touched after that call. For example, left text "Region" and right text "Year"
		// give "Region | Year".
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(TitleCellFactory.class);
		buffer.append(leftCell.getText());
		buffer.append(" | ");
		buffer.append(rightCell.getText());
		twinCell.setText(buffer.resolveAndRelease());
		return twinCell;
	}

	/**
	 * Returns a new cell every time; the title state may be null, which is the empty upper-left
	 * corner. Alignment and the title state reference are applied after the type branches, so
	 * every kind of cell gets them.
	 */
	public static IPivotCell createCell(IPivotTableSettings settings, ITitleState titleState, Axis axisReference,
			boolean isTwinCellContent) {

		IPivotCell cell;
		if (titleState == null) {
			// Special case for empty cell in upper left corner
			cell = PivotCell.createTitleCell();
		} else if (titleState.getType() == ITitleState.Type.SCALING_FACTORS) {
			// Special case for cell showing scaling factors of total column
			cell = PivotCell.createTitleCell();
		} else if (titleState.getType().isPresentation()) {
			// Only the first element of a presentation type carries content; the elements after it
			// just extend that first cell's span.
			if (!titleState.isFirstElementOfType()) {
				// Not the first element of its type: create a plain title cell
				// and mark it as span anchor along the given axis.
				if (!isTwinCellContent) {
					// The span count lives on the title state, so only standalone cells increase
					// it. Calls from createTwinCell leave it unchanged.
					titleState.incrementAnchorCellSpan();
				}
				cell = PivotCell.createTitleCell();
				// The anchor direction follows the axis: a column cell anchors a column span and a
				// row cell anchors a row span.
				cell.setIsColSpanAnchor(axisReference == Axis.COLUMNS);
				cell.setIsRowSpanAnchor(axisReference == Axis.ROWS);
			} else {
				IPivotCell titleCell = PivotCell.createTitleCell();
				titleCell.setAxisName(axisReference);

				// Set sorting properties
				if (titleState.getType() == ITitleState.Type.CHARACTERISTIC_ATTRIBUTE_PRESENTATION) {
					// Sort indicators and sort commands are set only for titles on the rows axis;
					// column titles keep the cell's default sort direction.
					if (axisReference == Axis.ROWS) {
						IQvSorting sorting = getSorting(titleState.getCharacteristic());
						IUnmodifiableList attributeList = sorting.getAttributes();

						// An attribute that the current sorting does not list cannot be sorted
						// from this title, so its cell is marked DISABLED.
						if (attributeList.contains(titleState.getAttribute())) {
							ICommand cmd;
							// A direction arrow is shown only when the active sorting is a member
							// sort on exactly this attribute; any other sorting shows NONE, though
							// the cell stays sortable.
							if (isAscDescSorting(sorting, titleState.getAttribute())) {
								if (sorting.getDirection() == Sorting.Direction.ASCENDING) {
									titleCell.setSortDirection(GenericSortDirection.ASCENDING);
								} else if (sorting.getDirection() == Sorting.Direction.DESCENDING) {
									titleCell.setSortDirection(GenericSortDirection.DESCENDING);
								} else {
									titleCell.setSortDirection(GenericSortDirection.NONE);
								}
							} else {
								titleCell.setSortDirection(GenericSortDirection.NONE);
							}

							// The command is attached only when interaction is allowed; a null
							// command (no data provider) leaves the cell without a sorting
							// sequence.
							if (settings.isInteractionAllowed()) {
								cmd = createAttributeSortCommand(settings, titleState.getCharacteristic(),
										titleState.getAttribute());
								if (cmd != null) {
									titleCell.setSortingCommandSequence(CommandSequence.create(cmd));
								}
							}
						} else {
							titleCell.setSortDirection(GenericSortDirection.DISABLED);
						}
					}
				} else if ((titleState.getType() == ITitleState.Type.CHARACTERISTIC_PRESENTATION
						|| titleState.getType() == ITitleState.Type.CHAR_HIERARCHY_PRESENTATION)) {
					if (axisReference == Axis.ROWS) {

						// Structures are never sortable from the title.
						if (titleState.getCharacteristic() instanceof IQvStructure) {
							titleCell.setSortDirection(GenericSortDirection.DISABLED);
						} else {

							IQvSorting sorting = getSorting(titleState.getCharacteristic());
							// Sorting is offered only if the sorting object exists and supports
							// MEMBERS or DEFAULT sorting; otherwise the cell is DISABLED.
							if (containsAscDescSorting(sorting)) {
								if (isAscDescSorting(sorting, titleState.getCharacteristic())) {
									if (sorting.getDirection() == Sorting.Direction.ASCENDING) {
										titleCell.setSortDirection(GenericSortDirection.ASCENDING);
									} else if (sorting.getDirection() == Sorting.Direction.DESCENDING) {
										titleCell.setSortDirection(GenericSortDirection.DESCENDING);
									} else {
										titleCell.setSortDirection(GenericSortDirection.NONE);
									}
								} else {
									titleCell.setSortDirection(GenericSortDirection.NONE);
								}
								if (settings.isInteractionAllowed()) {
									ICommand cmd = createCharacteristicSortCommand(settings,
											titleState.getCharacteristic());
									if (cmd != null) {
										titleCell.setSortingCommandSequence(CommandSequence.create(cmd));
									}
								}
							} else {
								titleCell.setSortDirection(GenericSortDirection.DISABLED);
							}
						}
					}
				}

				String title = titleState.getTitle();
				titleCell.setText(title);
				// Inside this branch isFirstElementOfType is already true, so the symbol
				// visibility reduces to whether documents icon metadata exists.
				titleCell.setIsDocumentSymbolVisible(
						settings.hasDocIconsMetaData() && titleState.isFirstElementOfType());

				// Documents are attached only when the drag-and-drop object also implements
				// IDocumentsEnabled; the object itself is set either way.
				if (titleState.getDragDropObject() instanceof IDocumentsEnabled) {
					titleCell.setDocuments((IDocumentsEnabled) titleState.getDragDropObject());
				}
				titleCell.setDragDropObject(titleState.getDragDropObject());
				titleCell.setIsDragSource(true);
				titleCell.setIsDropTarget(true);

				// The base mask is combined with END for row titles or BOTTOM for column titles,
				// so the extra hover area sits on the side where the axis grows.
				int hoverMask = 768;
				if (axisReference == Axis.ROWS) {
					hoverMask = hoverMask | IDragDropDef.Extension.END.getSmartHoverFlag();
				} else {
					hoverMask = hoverMask | IDragDropDef.Extension.BOTTOM.getSmartHoverFlag();
				}
				titleCell.setSmartHoverAreas(hoverMask);

				// Only the content-bearing first cell is stored on the title state; the
				// span-anchor cells are not.
				titleState.setCellInstance(titleCell);
				cell = titleCell;
			}
		} else {
			// Title state types that are not presentations produce an empty cell that anchors no
			// span.
			cell = PivotCell.createTitleCell();
			cell.setIsColSpanAnchor(false);
			cell.setIsRowSpanAnchor(false);
		}

		// Column titles go to the end of the first cell, while row titles are centred vertically
		// and start at the beginning.
		if (axisReference == Axis.COLUMNS) {
			cell.setVerticalAlignment(GenericAlignment.FIRST_CELL);
			cell.setHorizontalAlignment(GenericAlignment.END);
		} else {
			cell.setVerticalAlignment(GenericAlignment.CENTER);
			cell.setHorizontalAlignment(GenericAlignment.BEGIN);
		}

		cell.setTitleState(titleState);
		return (cell);
	}

	/**
	 * An assigned hierarchy that is active supplies its own result set sorting; otherwise the
	 * characteristic's sorting is used.
	 */
	private static IQvSorting getSorting(IQvCharacteristic characteristic) {
		IQvSorting sorting;
		if (characteristic.isHierarchyAssigned() && characteristic.getHierarchy().isActive()) {
			sorting = characteristic.getHierarchy().getResultSetSorting();
		} else {
			sorting = characteristic.getResultSetSorting();
		}
		return sorting;
	}

	/**
	 * Returns null without a data provider. Otherwise it toggles the sort: if this attribute is
	 * already member-sorted ascending it asks for descending, and in every other matching case it
	 * asks for ascending. Without a matching sorting it starts an ascending sort on the best
	 * fitting presentation.
	 */
	private static ICommand createAttributeSortCommand(IPivotTableSettings settings, IQvCharacteristic characteristic,
			IQvAttribute attribute) {

		if (settings.getDataProvider() == null) {
			return null;
		}

		// The command comes from the data provider, and the characteristic name plus a copy of the
		// target data provider references are set before the sorting parameters.
		ICommand cmd = settings.getDataProvider().getCommand(SharedMetadataCommands.SET_SORTING.getName());
		cmd.set(SharedMetadataParameter.CHARACTERISTIC.getName(), characteristic.getName());
		cmd.set(settings.getTargetDataProviderRefList().copy());

		IQvSorting sorting = getSorting(characteristic);
		if (isAscDescSorting(sorting, attribute)) {
			Sorting.Direction dir = sorting.getDirection();
			Presentation sortPresentation = sorting.getPresentation();

			// For example, a current ascending sort produces F4_DESCENDING, so clicking the title
			// flips the order.
			if (dir == Sorting.Direction.ASCENDING) {
				setSortByAttributeMember(cmd, attribute.getName(), sortPresentation,
						SharedMetadataParameter.DIRECTION_Value.F4_DESCENDING);
			} else {
				setSortByAttributeMember(cmd, attribute.getName(), sortPresentation,
						SharedMetadataParameter.DIRECTION_Value.F4_ASCENDING);
			}
		} else {
			// The chosen sorting is not suitable, or there is no sorting. Create a suitable one.
			// Choose a sorting presentation supported for sorting and delivered by the backend system.
			IUnmodifiableList supportedSortPresentations = sorting.getPresentations(characteristic);
			IRestrictedModifiableList visiblePresentations = attribute.getResultSetPresentations();
			Presentation sortPresentation = findBestFittingSortPresentation(supportedSortPresentations,
					visiblePresentations);
			setSortByAttributeMember(cmd, attribute.getName(), sortPresentation,
					SharedMetadataParameter.DIRECTION_Value.F4_ASCENDING);
		}

		return cmd;
	}

	/**
	 * Like the attribute variant, but the command stays null without a data provider. The setters
	 * below skip a null command.
	 */
	private static ICommand createCharacteristicSortCommand(IPivotTableSettings settings,
			IQvCharacteristic characteristic) {

		// The sorting analysis below runs even when no data provider exists; the setters then
		// receive a null command and return at once.
		ICommunicationProcessor dp = settings.getDataProvider();
		ICommand cmd = null;

		if (dp != null) {
			cmd = dp.getCommand(SharedMetadataCommands.SET_SORTING.getName());
			if (settings.getTargetDataProviderRefList() != null) {
				cmd.set(settings.getTargetDataProviderRefList().copy());
			}
			cmd.set(SharedMetadataParameter.CHARACTERISTIC.getName(), characteristic.getName());
		}

		IQvSorting sorting = getSorting(characteristic);
		// For a current ascending sort, the next click sorts descending by member presentation.
		// For descending, a hierarchy sorting switches to hierarchy order, and the other cases go
		// back to ascending. Any other direction sets no sorting type on the command.
		if (isAscDescSorting(sorting, characteristic)) {
			Sorting.Direction dir = sorting.getDirection();
			Presentation sortPresentation = sorting.getPresentation();

			if (dir == Sorting.Direction.ASCENDING) {
				setSortByCharacteristicMember(cmd, sortPresentation,
						SharedMetadataParameter.DIRECTION_Value.F4_DESCENDING);
			} else if (dir == Sorting.Direction.DESCENDING) {
				if (sorting instanceof IQvHierarchySorting) {
					setSortByHierarchy(cmd);
				} else {
					IUnmodifiableList supportedSortingTypes = sorting.getTypes();
					// Characteristics supporting selection order are reset to the default sorting
					// instead of sorting by member presentation.
					if (supportedSortingTypes.contains(Sorting.Type.SELECTION)) {
						setSortBySelection(cmd, SharedMetadataParameter.DIRECTION_Value.F4_ASCENDING);
					} else {
						setSortByCharacteristicMember(cmd, sortPresentation,
								SharedMetadataParameter.DIRECTION_Value.F4_ASCENDING);
					}
				}
			}
		} else {
			// The chosen sorting is not suitable, or there is no sorting. Create a suitable one.
			// Choose a sorting presentation supported for sorting and delivered by the backend system.
			IUnmodifiableList supportedSortPresentations = sorting.getPresentations(characteristic);
			IRestrictedModifiableList visiblePresentations = characteristic.getResultSetPresentations();
			Presentation sortPresentation = findBestFittingSortPresentation(supportedSortPresentations,
					visiblePresentations);
			setSortByCharacteristicMember(cmd, sortPresentation, SharedMetadataParameter.DIRECTION_Value.F4_ASCENDING);
		}

		return cmd;
	}

	/**
	 * Objects are compared by reference. An attribute matches only a MEMBERS sorting on that same
	 * attribute, while a characteristic also matches any DEFAULT sorting, because && binds tighter
	 * than ||.
	 */
	private static boolean isAscDescSorting(IQvSorting sorting, IInfoObject infoObject) {
		if (infoObject instanceof IAttribute) {
			return sorting.getType() == Sorting.Type.MEMBERS && sorting.getInfoObject() == infoObject;

		} else {
			return sorting.getType() == Sorting.Type.DEFAULT
					|| sorting.getType() == Sorting.Type.MEMBERS && sorting.getInfoObject() == infoObject;
		}
	}

	/**
	 * Checks the sorting types that are supported, not the type currently active.
	 */
	private static boolean containsAscDescSorting(IQvSorting sorting) {
		return sorting != null
				&& (sorting.getTypes().contains(Sorting.Type.MEMBERS) || sorting.getTypes().contains(Sorting.Type.DEFAULT));
	}

	/**
	 * Add to a command the parameters necessary for sorting an attribute of a characteristic. The sortPresentation must
	 * suit the validity rules. (see SetSorting)
	 */
	private static void setSortByAttributeMember(ICommand cmd, String attributeName, Presentation sortPresentation,
			SharedMetadataParameter.DIRECTION_Value newSortDirection) {
		// Builds a two-level parameter tree: SORTING_TYPE holds a child node named
		// SORT_BY_ATTRIBUTE_MEMBER, which carries the attribute, presentation, direction and
		// result presentation area. The command must not be null here, because the only caller
		// returns early without a data provider.
		IParameter sortingType = cmd.set(SharedMetadataParameter.SORTING_TYPE.getName(),
				SharedMetadataParameter.SORT_BY_ATTRIBUTE_MEMBER.getName());
		IParameter sortByCharacteristicMember = sortingType.getChildList()
				.set(SharedMetadataParameter.SORT_BY_ATTRIBUTE_MEMBER.getName(), null);

		sortByCharacteristicMember.getChildList().set(SharedMetadataParameter.ATTRIBUTE.getName(), attributeName);
		//this method assumes that the sortPresentation suits the rules of the command, see sort command
		sortByCharacteristicMember.getChildList().set(SharedMetadataParameter.MEMBER_PRESENTATION.getName(),
				sortPresentation.getName());
		sortByCharacteristicMember.getChildList().set(SharedMetadataParameter.DIRECTION.getName(),
				newSortDirection.getName());
		sortByCharacteristicMember.getChildList().set(SharedMetadataParameter.PRESENTATION_AREA.getName(),
				SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_RESULT.getName());
	}

	/**
	 * Add to a command the parameters necessary for sorting a characteristic. sortPresentation must be a valid
	 * presentation for sorting. If sortPresentation is null, sort by default. Does nothing if cmd is null.
	 */
	private static void setSortByCharacteristicMember(ICommand cmd, Presentation sortPresentation,
			SharedMetadataParameter.DIRECTION_Value newSortDirection) {
		if (cmd == null) {
			return;
		}

		if (sortPresentation == null) {
			// No presentation given: sort by default.
			IParameter sortingType = cmd.set(SharedMetadataParameter.SORTING_TYPE.getName(),
					SharedMetadataParameter.SORT_BY_DEFAULT.getName());
			IParameter sortByCharacteristicMember = sortingType.getChildList()
					.set(SharedMetadataParameter.SORT_BY_DEFAULT.getName(), null);
			sortByCharacteristicMember.getChildList().set(SharedMetadataParameter.DIRECTION.getName(),
					newSortDirection.getName());
			sortByCharacteristicMember.getChildList().set(SharedMetadataParameter.PRESENTATION_AREA.getName(),
					SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_RESULT.getName());
		} else {
			// With a presentation, the SORT_BY_CHARACTERISTIC_MEMBER node replaces the default
			// node, and it also carries the member presentation.
			IParameter sortingType = cmd.set(SharedMetadataParameter.SORTING_TYPE.getName(),
					SharedMetadataParameter.SORT_BY_CHARACTERISTIC_MEMBER.getName());
			IParameter sortByCharacteristicMember = sortingType.getChildList()
					.set(SharedMetadataParameter.SORT_BY_CHARACTERISTIC_MEMBER.getName(), null);

			//this method assumes that the sortPresentation suits the rules of the command, see sort command
			sortByCharacteristicMember.getChildList().set(SharedMetadataParameter.MEMBER_PRESENTATION.getName(),
					sortPresentation.getName());
			sortByCharacteristicMember.getChildList().set(SharedMetadataParameter.DIRECTION.getName(),
					newSortDirection.getName());
			sortByCharacteristicMember.getChildList().set(SharedMetadataParameter.PRESENTATION_AREA.getName(),
					SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_RESULT.getName());
		}
	}

	/**
	 * Hierarchy sorting carries only the presentation area; no direction parameter is written.
	 */
	private static void setSortByHierarchy(ICommand cmd) {
		if (cmd == null) {
			return;
		}
		IParameter sortingType = cmd.set(SharedMetadataParameter.SORTING_TYPE.getName(),
				SharedMetadataParameter.SORT_BY_HIERARCHY.getName());
		IParameter sortByCharacteristicMember = sortingType.getChildList()
				.set(SharedMetadataParameter.SORT_BY_HIERARCHY.getName(), null);

		sortByCharacteristicMember.getChildList().set(SharedMetadataParameter.PRESENTATION_AREA.getName(),
				SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_RESULT.getName());
	}

	/**
	 * Writes the same SORT_BY_DEFAULT tree as setSortByCharacteristicMember with a null
	 * presentation, using the given direction.
	 */
	private static void setSortBySelection(ICommand cmd, SharedMetadataParameter.DIRECTION_Value newSortDirection) {
		if (cmd == null) {
			return;
		}
		IParameter sortingType = cmd.set(SharedMetadataParameter.SORTING_TYPE.getName(),
				SharedMetadataParameter.SORT_BY_DEFAULT.getName());
		IParameter sortByCharacteristicMember = sortingType.getChildList()
				.set(SharedMetadataParameter.SORT_BY_DEFAULT.getName(), null);
		sortByCharacteristicMember.getChildList().set(SharedMetadataParameter.DIRECTION.getName(),
				newSortDirection.getName());
		sortByCharacteristicMember.getChildList().set(SharedMetadataParameter.PRESENTATION_AREA.getName(),
				SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_RESULT.getName());
	}

	/**
	 * Walks the visible presentations in order and returns the first one that is also supported
	 * for sorting. If none is supported it returns the first visible one, and it throws when
	 * nothing is visible. Example: visible [A, B] with supported [B, C] gives B, and supported [C]
	 * gives A.
	 */
	private static Presentation findBestFittingSortPresentation(IUnmodifiableList supportedSortPresentations,
			IRestrictedModifiableList visiblePresentations) {

		Presentation sortPresentation = null;
		for (int i = 0; i < visiblePresentations.size(); ++i) {
			Presentation currentPresentation = (Presentation) visiblePresentations.get(i);
			// The visible order decides priority, so the presentation the user sees first wins
			// over a later one.
			if (supportedSortPresentations.contains(currentPresentation)) {
				sortPresentation = currentPresentation;
				break;
			}
		}
		if (sortPresentation == null) {
			// No visible presentation is supported for sorting: fall back to the first visible one.
			if (visiblePresentations.size() > 0) {
				sortPresentation = (Presentation) visiblePresentations.get(0);
			} else {
				// An empty visible list means the title should never have offered sorting, so this
				// is treated as a program error rather than a null result.
				throw new BIBaseRuntimeException(
						"No presentation for sorting found. Program error, sorting should not be made available.");
			}
		}

		return sortPresentation;
	}
}
