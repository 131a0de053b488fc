/*
 * Handles the RRI command for a query view and builds the parameter lists that request it.
 * processCommand first checks the platform: when a platform service is present and is not NW, it
 * rejects an RRI command with an error message. Otherwise it sends RRI commands to rri. rri maps
 * one-based DATA_ROW and DATA_COLUMN values to a sender: the query view itself, a column or row
 * tuple (or that tuple's element for a named characteristic), or a data cell. It then finds the
 * receiver by name and lets it process the request. The processRRI overloads write matching
 * one-based indexes so that rri resolves the same target again.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.command;

import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.base.command.CommandFactory;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.ICommandProcessor;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.command.impl.Command;
import com.sap.ip.bi.base.service.platform.IPlatform;
import com.sap.ip.bi.base.service.platform.PlatformService;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.command.IQvRRICommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.shared.SharedText;
import com.sap.ip.bi.web.metadata.IMetadataCommand;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataCommands;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

import java.util.Iterator;
import java.util.List;

public class QvRRICommands implements ICommandProcessor, IQvRRICommandFactory {
    protected IQueryView queryView;

    public QvRRICommands(IQueryView queryView) {
        this.queryView = queryView;
    }

    public ICommandResult processCommand(final ICommandParameterList command) {
        ICommandResult result = null;

        // The platform check reads the raw BI_COMMAND_TYPE value, while the dispatch below uses
        // getCommandType. Both are compared case-insensitively with the RRI command name.
        String type = command.getValue("BI_COMMAND_TYPE");
        if (SharedMetadataCommands.RRI.getName().equalsIgnoreCase(type)) {
            IPlatform platform = PlatformService.getInstance();
            // RRI is only handled on the NW platform
            if (platform != null && !platform.getPlatform().equals("NW")) {
                IMessageManagerBase messageManager = (IMessageManagerBase)queryView.getApplication().getMessageManager();
                IMetadataCommand commandMd = SharedMetadataCommands.RRI;
                String caption = commandMd.getCaption();
                String technicalName = commandMd.getName();
                // Both the short and the long message text receive the command caption and
                // technical name as arguments.
                messageManager.addMessage(Level.ERROR, SharedText.class, SharedText._UNSUPPORTED_COMMAND_SHORT, new Object[] { caption, technicalName}, SharedText.class, SharedText._UNSUPPORTED_COMMAND_LONG, new Object[] { caption, technicalName});
                return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
            }
        }

        String name = command.getCommandType();

        if (SharedMetadataCommands.RRI.getName().equalsIgnoreCase(name)) {
            result = rri(command);
        }

        // Any command type other than RRI leaves result null and ends in NOT_PROCESSED.
        if (result != null) {
            return result;
        }

        return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
    }

    /**
     * Parameters missing from the command default to an empty receiver name, no characteristic,
     * and index 0.
     */
    private ICommandResult rri(final ICommandParameterList command) {
        String rriReceiverName =
            command.getValueWithDefault(SharedMetadataParameter.RRI_RECEIVER.getName(), "");
        String characteristicName =
            command.getValueWithDefault(SharedMetadataParameter.CHARACTERISTIC.getName(), "");
        int dataRow = command.getIntValueWithDefault(SharedMetadataParameter.DATA_ROW.getName(), 0);
        int dataColumn =
            command.getIntValueWithDefault(SharedMetadataParameter.DATA_COLUMN.getName(), 0);

        Object o = null;

        // Indexes are one-based, and a value of 0 or less means not given. With both missing, the
        // target is the query view. With only a column given, for example DATA_COLUMN 2, the
        // target is column tuple 1, and a row alone works the same way on the rows axis. With both
        // given, the target is the data cell at column-1, row-1.
        if ((dataRow <= 0) && (dataColumn <= 0)) {
            o = queryView;
        } else if (dataRow <= 0) {
            // The size check limits dataColumn to the range 1 to size. An out-of-range value
            // leaves o null, and the command is then not processed.
            if (queryView.getResultSet().getColumnsAxis().size() >= dataColumn) {
                o = queryView.getResultSet().getColumnsAxis().getTuple(dataColumn - 1);

                // When a characteristic name is given, the tuple is narrowed to that
                // characteristic's element if the tuple has one. Otherwise the whole tuple stays
                // the sender.
                if (characteristicName.length() > 0) {
                    IQvCharacteristic characteristic = queryView.getCharacteristic(characteristicName);
                    IRsAxisTupleElement element = ((IRsAxisTuple)o).getElement(characteristic);

                    if (element != null) {
                        o = element;
                    }
                }
            }
        } else if (dataColumn <= 0) {
            if (queryView.getResultSet().getRowsAxis().size() >= dataRow) {
                o = queryView.getResultSet().getRowsAxis().getTuple(dataRow - 1);

                // Same narrowing as for columns: the row tuple is replaced by its element for the
                // named characteristic when one exists.
                if (characteristicName.length() > 0) {
                    IQvCharacteristic characteristic = queryView.getCharacteristic(characteristicName);
                    IRsAxisTupleElement element = ((IRsAxisTuple)o).getElement(characteristic);

                    if (element != null) {
                        o = element;
                    }
                }
            }
        } else {
            o = queryView.getResultSet().getDataCell(dataColumn - 1, dataRow - 1);
        }

        // Whatever target was picked above is treated as an ISender, and only a target that
        // reports itself as an RRI sender goes on to the receiver lookup.
        if ((o != null) && ((ISender)o).isRRISender()) {
            IReceiver receiver = null;

            Iterator it;
            List receivers = ((ISender)o).getRRIReceivers();

            if (receivers != null) {
                it = receivers.iterator();

                // Searches for the first receiver whose name matches case-insensitively. A
                // non-matching receiver is reset to null so the loop continues, and if nothing
                // matches it stays null.
                while ((receiver == null) && it.hasNext()) {
                    receiver = (IReceiver)it.next();

                    if (!receiver.getName().equalsIgnoreCase(rriReceiverName)) {
                        receiver = null;
                    }
                }
            }

            // Even a matching receiver must accept this particular sender. Its result is then
            // wrapped in an RRI command result.
            if ((receiver != null) && receiver.isApplicable((ISender)o)) {
                IResult rriResult = receiver.processRRI((ISender)o);
                ICommandResult cmdResult = CommandFactory.createRRICommandResult(rriResult);
                return cmdResult;
            }

            return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
        }

        return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
    }

    /**
     * Without data indexes or a characteristic, rri resolves the target to the query view itself.
     */
    public ICommandParameterList processRRI(IReceiver receiver) {
        ICommandParameterList command = new Command(SharedMetadataCommands.RRI.getName());
        command.set(SharedMetadataParameter.RRI_RECEIVER.getName(), receiver.getName());
        return command;
    }

    /**
     * Axis indexes are zero-based and are stored plus one to match the minus one in rri. For
     * example, column index 0 becomes DATA_COLUMN 1. A tuple enabled for data entry is left out,
     * so rri treats that dimension as not given.
     */
    public ICommandParameterList processRRI(IReceiver receiver, IRsDataCell dataCell) {
        ICommandParameterList command = new Command(SharedMetadataCommands.RRI.getName());
        command.set(SharedMetadataParameter.RRI_RECEIVER.getName(), receiver.getName());
        IRsAxisTuple tuple = dataCell.getAxisTuple(Axis.COLUMNS);

        if ((tuple != null) && !tuple.isDataEntryEnabled()) {
            command.set(SharedMetadataParameter.DATA_COLUMN.getName(), tuple.getAxisIndex() + 1);
        }

        tuple = dataCell.getAxisTuple(Axis.ROWS);

        if ((tuple != null) && !tuple.isDataEntryEnabled()) {
            command.set(SharedMetadataParameter.DATA_ROW.getName(), tuple.getAxisIndex() + 1);
        }

        return command;
    }

    /**
     * Only the tuple's own index is written: into DATA_COLUMN for the columns axis and into
     * DATA_ROW for any other axis. rri then resolves it back to that tuple.
     */
    public ICommandParameterList processRRI(IReceiver receiver, IRsAxisTuple tuple) {
        ICommandParameterList command = new Command(SharedMetadataCommands.RRI.getName());
        command.set(SharedMetadataParameter.RRI_RECEIVER.getName(), receiver.getName());

        if ((tuple != null) && !tuple.isDataEntryEnabled()) {
            if (tuple.getAxis().getAxis().getAxisName() == Axis.COLUMNS) {
                command.set(SharedMetadataParameter.DATA_COLUMN.getName(), tuple.getAxisIndex() + 1);
            } else {
                command.set(SharedMetadataParameter.DATA_ROW.getName(), tuple.getAxisIndex() + 1);
            }
        }

        return command;
    }

    /**
     * Works like the tuple overload but uses the element's first tuple and adds the characteristic
     * name. This lets rri narrow the tuple down to this element. If that tuple is enabled for data
     * entry, no index is written, and rri targets the query view.
     */
    public ICommandParameterList processRRI(IReceiver receiver, IRsAxisTupleElement tupleElement) {
        ICommandParameterList command = new Command(SharedMetadataCommands.RRI.getName());
        command.set(SharedMetadataParameter.RRI_RECEIVER.getName(), receiver.getName());
        IRsAxisTuple tuple = tupleElement.getFirstTuple();

        if ((tuple != null) && !tuple.isDataEntryEnabled()) {
            if (tuple.getAxis().getAxis().getAxisName() == Axis.COLUMNS) {
                command.set(SharedMetadataParameter.DATA_COLUMN.getName(), tuple.getAxisIndex() + 1);
            } else {
                command.set(SharedMetadataParameter.DATA_ROW.getName(), tuple.getAxisIndex() + 1);
            }
        }

        command.set(SharedMetadataParameter.CHARACTERISTIC.getName(),
            tupleElement.getCharacteristic().getName());

        return command;
    }

    public String getName() {
        return null;
    }
}
