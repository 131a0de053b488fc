/*
 * Entry point that hands out the hierarchy, selection-state and sort factories, while saveView
 * returns its parameter list directly.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.command;

import com.sap.ip.bi.base.command.ICommandParameterList;

public interface ICommandFactory {
    IHierarchyCommandFactory hierarchyCommands();

    ISelectionStateCommandFactory selectionStateCommands();

    ISortCommandFactory sortCommands();

    ICommandParameterList saveView(String viewName, String viewDescription, boolean overwrite);
}
