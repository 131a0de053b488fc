/*
 * Builds and runs hierarchy commands for the characteristics of one selector. The public factory
 * methods produce SET_HIERARCHY or SET_NODE_ALIGNMENT parameter lists. processCommand routes
 * incoming lists by type name to private handlers. These handlers look up the named characteristic
 * on the selector and change its hierarchy assignment, active state, initial drill level or node
 * alignment. The selector given to the constructor is the shared state: it resolves characteristic
 * names, receives warning and error messages, and supplies the session anchor whose debug mode
 * controls whether refusals are reported.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.command;

import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.command.CommandFactory;
import com.sap.ip.bi.base.command.CommandResultType;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.ICommandProcessor;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.command.impl.Command;
import com.sap.ip.bi.base.exception.BIBaseException;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.command.IHierarchyCommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataCommands;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

import java.util.Date;

public class HierarchyCommands implements IHierarchyCommandFactory, ICommandProcessor, ISessionBoundObject
{
    /**
     * Set once in the constructor; every handler resolves characteristic names against it and
     * reports messages through its message manager.
     */
    ISelector  selectionObject;

    public HierarchyCommands(ISelector selectionObj)
    {
        this.selectionObject = selectionObj;
    }

    public ICommandResult processCommand(ICommandParameterList command)
    {
        String name = command.getCommandType();
        // Type names are compared ignoring case; any other type returns NOT_PROCESSED without
        // touching the selector.
        if(SharedMetadataCommands.SET_HIERARCHY.getName().equalsIgnoreCase(name))
        {
            return setHierarchy(command);
        }
        else if(SharedMetadataCommands.SET_NODE_ALIGNMENT.getName().equalsIgnoreCase(name))
        {
            return setNodeAlignment(command);
        }
        return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
    }

    public ICommandParameterList set(IMdHierarchy hierarchy, boolean active)
    {
        // A drill level of -1 means no INITIAL_DRILL_LEVEL parameter is written, because only
        // values of 0 or more are added.
        return set(hierarchy, active, -1);
    }

    public ICommandParameterList set(IMdHierarchy hierarchy, boolean active, int drillLevel)
    {
        Command command = new Command(SharedMetadataCommands.SET_HIERARCHY.getName());
        // A null hierarchy yields the flat-mode form: a HIERARCHY_ID whose name child is empty,
        // with no CHARACTERISTIC or ACTIVE parameter.
        if(hierarchy != null)
        {
            command.set(SharedMetadataParameter.CHARACTERISTIC.getName(), hierarchy.getMdCharacteristic().getName());
            command.set(SharedMetadataParameter.ACTIVE.getName(), active);
            if(drillLevel >= 0)
            {
                // For example, drillLevel 2 writes INITIAL_DRILL_LEVEL=2, while -1 leaves the
                // parameter out.
                command.set(SharedMetadataParameter.INITIAL_DRILL_LEVEL.getName(), drillLevel);
            }
            // fill hierarchy id
            IParameterList hierarchyIdList = ParameterFactory.createParameterList();
            // HIERARCHY_ID is a nested parameter; setHierarchy reads the name and optional version
            // back from its child list.
            hierarchyIdList.set(SharedMetadataParameter.HIERARCHY_NAME.getName(), hierarchy.getHierarchyName());
            // When the version is null it is left out, so the handler later looks the hierarchy up
            // with a null version.
            if(hierarchy.getVersion() != null)
            {
                hierarchyIdList.set(SharedMetadataParameter.VERSION.getName(), hierarchy.getVersion());
            }
            IParameter hierarchyId = ParameterFactory.createParameter(SharedMetadataParameter.HIERARCHY_ID.getName());
            hierarchyId.setChildList(hierarchyIdList);
            command.set(hierarchyId);
        }
        else
        {
            // flat mode selected
            IParameterList hierarchyIdList = ParameterFactory.createParameterList();
            // The empty name is the flat-mode marker, which setHierarchy treats as a request to
            // remove the assigned hierarchy.
            hierarchyIdList.set(SharedMetadataParameter.HIERARCHY_NAME.getName(), "");
            IParameter hierarchyId = ParameterFactory.createParameter(SharedMetadataParameter.HIERARCHY_ID.getName());
            hierarchyId.setChildList(hierarchyIdList);
            command.set(hierarchyId);
        }
        return command;
    }

    public ICommandParameterList setState(ICharacteristic characteristic, boolean active)
    {
        // No HIERARCHY_ID is written, so the handler skips assignment and only changes the active
        // state of a hierarchy that is already assigned.
        Command command = new Command(SharedMetadataCommands.SET_HIERARCHY.getName());
        command.set(SharedMetadataParameter.CHARACTERISTIC.getName(), characteristic.getName());
        command.set(SharedMetadataParameter.ACTIVE.getName(), active);
        return command;
    }

    public ICommandParameterList setDrillLevel(ICharacteristic characteristic, int level)
    {
        // The level is written as given, but the handler ignores any level below 0.
        Command command = new Command(SharedMetadataCommands.SET_HIERARCHY.getName());
        command.set(SharedMetadataParameter.CHARACTERISTIC.getName(), characteristic.getName());
        command.set(SharedMetadataParameter.INITIAL_DRILL_LEVEL.getName(), level);
        return command;
    }

    /**
     * Runs up to three steps in a fixed order: assignment, active state, then initial drill level.
     * Assignment comes first so the later steps act on the newly assigned hierarchy. The result is
     * PROCESSED if any step set the flag.
     */
    private ICommandResult setHierarchy(ICommandParameterList command)
    {
        boolean processed = false;
        String characteristicName = command.getValueWithDefault(SharedMetadataParameter.CHARACTERISTIC.getName(), "");
        // A missing or empty characteristic name, like an unknown one below, returns before
        // anything is changed.
        if(characteristicName.length() == 0)
            return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
        ICharacteristic characteristic = selectionObject.getCharacteristic(characteristicName);
        if(characteristic == null)
            return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);

        // hierarchy name and version or empty for flat mode
        if(command.exists(SharedMetadataParameter.HIERARCHY_ID.getName()))
        {
            IParameter hierarchyId = command.getParameter(SharedMetadataParameter.HIERARCHY_ID.getName());
            // A HIERARCHY_ID without children skips assignment, but the active and drill-level
            // steps still run.
            if(hierarchyId.hasChildren())
            {
                IParameterList children = hierarchyId.getChildList();
                String name = children.getValueWithDefault(SharedMetadataParameter.HIERARCHY_NAME.getName(), "");
                if(name.length() == 0)
                {
                    // Removal happens only if a hierarchy is assigned and flat mode is supported.
                    // If none is assigned, nothing changes and the flag stays false.
                    if(characteristic.isHierarchyAssigned())
                    {
                        if(characteristic.supportsFlatMode())
                        {
                            characteristic.setHierarchy(null);
                            processed = true;
                        }
                        else if(getSessionAnchor().isDebugMode())
                        {
                            String shortText = "Hierarchy has to be assigned! "+characteristic.getName()+" does not support flat mode!";
                            selectionObject.getMessageManagerBase().addMessage(Level.ERROR, BIBaseException.class, "PLAIN_TEXT",new Object[]{shortText});
                        }
                    }
                }
                else
                {
                    String version = null;
                    if(children.exists(SharedMetadataParameter.VERSION.getName()))
                        version = children.getValue(SharedMetadataParameter.VERSION.getName());
                    Date dueDate = null;
                    if(children.exists(SharedMetadataParameter.DUEDATE.getName()))
                    {
                        String dateString = children.getValue(SharedMetadataParameter.DUEDATE.getName());
                        dueDate = StateDomConverterServices.stringToDate(dateString);
                        // The due date is stored on the characteristic before the lookup, so it
                        // remains set even when the lookup fails below.
                        characteristic.setHierarchyDueDate(dueDate);
                    }
                    IMdHierarchy hierarchy = characteristic.getMdHierarchy(name, version);
                    if(hierarchy == null)
                    {
                        // The text joins name, version and date with spaces; for example, name H1
                        // with version A and no date gives "H1 A". The method then returns at
                        // once, skipping the active and drill-level steps.
                        selectionObject.getMessageManagerBase().addMessage(Level.WARNING, this.getClass(), "InvalidHierarchy", new Object[]{name+((version == null) ? "" : " "+version)+((dueDate == null) ? "" : " "+StateDomConverterServices.dateToString(dueDate))});
                        return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
                    }

                    characteristic.setHierarchy(hierarchy);
                    processed = true;
                }
            }
        }
        // active state
        if(command.exists(SharedMetadataParameter.ACTIVE.getName()) && (characteristic.isHierarchyAssigned()))
        {
            boolean active = command.getBooleanValueWithDefault(SharedMetadataParameter.ACTIVE.getName(), false);
            // Only a change of value acts; asking for the current state leaves the flag untouched.
            if(active != characteristic.getHierarchy().isActive())
            {
                if(!active && !characteristic.supportsFlatMode())
                {
                    if(getSessionAnchor().isDebugMode())
                    {
                        String shortText = "Deactivation of hierarchy not supported! "+characteristic.getName()+" does not support flat mode!";
                        selectionObject.getMessageManagerBase().addMessage(Level.ERROR, BIBaseException.class, "PLAIN_TEXT",new Object[]{shortText});
                    }
                }
                else
                {
                    characteristic.getHierarchy().setActive(active);
                }
                // The flag is set even when deactivation was refused for lack of flat mode, so the
                // result is PROCESSED although the hierarchy stays active.
                processed = true;
            }

        }
        // initial drill level
        if(command.exists(SharedMetadataParameter.INITIAL_DRILL_LEVEL.getName()) && (characteristic.isHierarchyAssigned()))
        {
            // The default -1 fails the check below, so an absent or negative level changes
            // nothing.
            int level = command.getIntValueWithDefault(SharedMetadataParameter.INITIAL_DRILL_LEVEL.getName(), -1);
            if(level >= 0)
            {
                characteristic.getHierarchy().setInitialDrillLevel(level);
                processed = true;
            }
        }
        if(processed)
            return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
        else
            return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
    }
    /**
     * Writes the alignment through toString; the handler reads it back through
     * RESULT_ALIGNMENT_Value.get.
     */
    public ICommandParameterList setNodeAlignment(IHierarchy hierarchy, Alignment resultAlignment)
    {
        ICommandParameterList command = new Command(SharedMetadataCommands.SET_NODE_ALIGNMENT.getName());
        command.set(SharedMetadataParameter.CHARACTERISTIC.getName(), hierarchy.getCharacteristic().getName());
        command.set(SharedMetadataParameter.RESULT_ALIGNMENT.getName(), resultAlignment.toString());
        return command;
    }

    private ICommandResult setNodeAlignment(ICommandParameterList command)
    {
        // Stays NOT_PROCESSED unless the characteristic exists, has a hierarchy, and the alignment
        // name is recognised.
        CommandResultType resultStatus = ICommandResult.NOT_PROCESSED;
        String characteristicName = command.getValueWithDefault(SharedMetadataParameter.CHARACTERISTIC.getName(), "");
        ICharacteristic characteristic = selectionObject.getCharacteristic(characteristicName);
        if(characteristic != null)
        {
            String alignmentName = command.getValueWithDefault(SharedMetadataParameter.RESULT_ALIGNMENT.getName(), "");
            // An unrecognised name gives null here, which leaves the alignment unchanged.
            SharedMetadataParameter.RESULT_ALIGNMENT_Value resultPosition = SharedMetadataParameter.RESULT_ALIGNMENT_Value.get(alignmentName);
            if(characteristic.isHierarchyAssigned() && resultPosition != null)
            {
                // Only F4_TOP maps to TOP; every other recognised value maps to BOTTOM.
                Alignment alignment = (resultPosition == SharedMetadataParameter.RESULT_ALIGNMENT_Value.F4_TOP) ? Alignment.TOP : Alignment.BOTTOM;
                characteristic.getHierarchy().setNodeAlignment(alignment);
                resultStatus = ICommandResult.PROCESSED;
            }
        }
        return CommandFactory.createCommandResult(resultStatus);
    }

    public String getName()
    {
        // Returns null for every instance.
        return null;
    }

    public ISessionAnchor getSessionAnchor()
    {
        // Taken from the selector each time, so the debug-mode checks in setHierarchy follow the
        // selector's session.
        return selectionObject.getSessionAnchor();
    }
}
