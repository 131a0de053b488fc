/*
 * Turns RRI requests into command parameter lists and runs such commands against one query view.
 * The processRRI builders encode a receiver name, optional 1-based column and row positions and,
 * for tuple elements, a characteristic name. processCommand decodes these in rri: it rebuilds the
 * sender from the view's result set, finds the receiver by name among that sender's receivers and
 * lets it process the sender. The query view given to the constructor is the only shared state.
 * When the platform service reports a platform other than "NW", commands whose BI_COMMAND_TYPE
 * value is RRI are rejected with an error message.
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

/**
 * Builds and processes commands that cause an RRI event.
 */
public class QvRRICommands implements ICommandProcessor, IQvRRICommandFactory {

	/**
	 * Source of every sender (the view itself or parts of its result set) and, through its
	 * application, of the message manager used for the platform error.
	 */
	protected IQueryView queryView;

	public QvRRICommands(IQueryView queryView) {
		super();
		this.queryView = queryView;
	}

	// -------------------------------------------------------------------------
	// ICommandProcessor:
	// -------------------------------------------------------------------------

	public ICommandResult processCommand(ICommandParameterList command) {
		// The platform check reads the BI_COMMAND_TYPE parameter value, while dispatch below uses
		// getCommandType(); if PlatformService returns null, no check is made.
		String type = command.getValue("BI_COMMAND_TYPE");
		if (SharedMetadataCommands.RRI.getName().equalsIgnoreCase(type)) {
			IPlatform platform = PlatformService.getInstance();
			if (platform != null && !platform.getPlatform().equals("NW")) {
				IMessageManagerBase messageManager = (IMessageManagerBase) queryView.getApplication()
						.getMessageManager();
				IMetadataCommand commandMd = SharedMetadataCommands.RRI;
				String caption = commandMd.getCaption();
				String technicalName = commandMd.getName();
				// Both the short and the long text receive the command caption and technical name
				// as their two arguments.
				messageManager.addMessage(Level.ERROR, SharedText.class, SharedText._UNSUPPORTED_COMMAND_SHORT,
						new Object[] { caption, technicalName }, SharedText.class,
						SharedText._UNSUPPORTED_COMMAND_LONG, new Object[] { caption, technicalName });
				return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
			}
		}

		ICommandResult result = null;
		String name = command.getCommandType();
		// The name match ignores case; any other command type ends in NOT_PROCESSED.
		if (SharedMetadataCommands.RRI.getName().equalsIgnoreCase(name)) {
			result = rri(command);
		}
		if (result != null) {
			return result;
		}
		return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
	}

	/**
	 * Performs an RRI simulation per command
	 * 
	 * @param command
	 *            the command to be executed
	 * @return the command result
	 */
	private ICommandResult rri(ICommandParameterList command) {
		// Missing parameters fall back to 0, and 0 or less means "no position", so a command
		// without row and column resolves to the whole query view as sender.
		String rriReceiverName = command.getValueWithDefault(SharedMetadataParameter.RRI_RECEIVER.getName(), "");
		String characteristicName = command.getValueWithDefault(SharedMetadataParameter.CHARACTERISTIC.getName(), "");
		int dataRow = command.getIntValueWithDefault(SharedMetadataParameter.DATA_ROW.getName(), 0);
		int dataColumn = command.getIntValueWithDefault(SharedMetadataParameter.DATA_COLUMN.getName(), 0);

		// 1. get sender
		ISender sender = null;
		// Sender choice: neither position gives the view, only a column gives a column tuple, only
		// a row gives a row tuple, and both give a data cell. Example: DATA_ROW=3, DATA_COLUMN=0
		// selects row tuple index 2.
		if (dataRow <= 0 && dataColumn <= 0) {
			sender = queryView;
		} else if (dataRow <= 0) {
			// retrieve a column tuple:
			if (queryView.getResultSet().getColumnsAxis().size() >= dataColumn) {
				sender = queryView.getResultSet().getColumnsAxis().getTuple(dataColumn - 1);
				// With a characteristic name, the sender narrows to that characteristic's element
				// of the tuple; if the tuple has no such element, the tuple itself stays the
				// sender.
				if (characteristicName.length() > 0) {
					IQvCharacteristic characteristic = queryView.getCharacteristic(characteristicName);
					IRsAxisTupleElement element = ((IRsAxisTuple) sender).getElement(characteristic);
					if (element != null) {
						sender = element;
					}
				}
			}
		} else if (dataColumn <= 0) {
			if (queryView.getResultSet().getRowsAxis().size() >= dataRow) {
				sender = queryView.getResultSet().getRowsAxis().getTuple(dataRow - 1);
				if (characteristicName.length() > 0) {
					IQvCharacteristic characteristic = queryView.getCharacteristic(characteristicName);
					IRsAxisTupleElement element = ((IRsAxisTuple) sender).getElement(characteristic);
					if (element != null) {
						sender = element;
					}
				}
			}
		} else {
			// Both positions are converted from 1-based to 0-based, column first; e.g. row 2,
			// column 1 asks for cell (0, 1).
			sender = queryView.getResultSet().getDataCell(dataColumn - 1, dataRow - 1);
		}
		// Besides a missing sender, a sender that is not an RRI sender also ends the command
		// unprocessed.
		if (sender == null || !sender.isRRISender()) {
			return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
		}

		// 2. get the receiver by name
		IReceiver receiver = null;
		List receivers = sender.getRRIReceivers();
		if (receivers != null) {

			Iterator it = receivers.iterator();
			// A non-matching receiver is reset to null so the loop goes on; it stops at the first
			// case-insensitive name match.
			while (receiver == null && it.hasNext()) {
				receiver = (IReceiver) it.next();
				if (!receiver.getName().equalsIgnoreCase(rriReceiverName)) {
					receiver = null;
				}
			}
		}

		// 3. process
		if (receiver != null && receiver.isApplicable(sender)) {
			// The receiver must also accept this sender; its result is wrapped in an RRI command
			// result.
			IResult rriResult = receiver.processRRI(sender);
			ICommandResult cmdResult = CommandFactory.createRRICommandResult(rriResult);
			return cmdResult;
		}
		return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
	}

	// -------------------------------------------------------------------------
	// IQvRRICommandFactory: implementation
	// -------------------------------------------------------------------------

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.command.IQvRRICommandFactory#processRRI(com.sap.ip.bi.base.application.rri.IReceiver)
	 */
	public ICommandParameterList processRRI(IReceiver receiver) {
		// Only the receiver name is set, so rri later uses the whole query view as sender.
		ICommandParameterList command = new Command(SharedMetadataCommands.RRI.getName());
		command.set(SharedMetadataParameter.RRI_RECEIVER.getName(), receiver.getName());
		// there is nothing more to do...
		return command;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.command.IQvRRICommandFactory#
	 *      processRRI(com.sap.ip.bi.base.application.rri.IReceiver,
	 *      com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell)
	 */
	public ICommandParameterList processRRI(IReceiver receiver, IRsDataCell dataCell) {
		ICommandParameterList command = new Command(SharedMetadataCommands.RRI.getName());
		command.set(SharedMetadataParameter.RRI_RECEIVER.getName(), receiver.getName());
		// Each axis position is written only when its tuple exists and is not data-entry enabled;
		// if only one is written, rri resolves a tuple instead of a cell.
		IRsAxisTuple tuple;

		// 1. check column:
		tuple = dataCell.getAxisTuple(Axis.COLUMNS);
		if (tuple != null && !tuple.isDataEntryEnabled()) {
			// The +1 matches the -1 in rri; axis index 0 becomes DATA_COLUMN 1.
			command.set(SharedMetadataParameter.DATA_COLUMN.getName(), tuple.getAxisIndex() + 1); // 1-based
		}

		// 2. check row:
		tuple = dataCell.getAxisTuple(Axis.ROWS);
		if (tuple != null && !tuple.isDataEntryEnabled()) {
			command.set(SharedMetadataParameter.DATA_ROW.getName(), tuple.getAxisIndex() + 1); // 1-based
		}
		return command;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.command.IQvRRICommandFactory#
	 *      processRRI(com.sap.ip.bi.base.application.rri.IReceiver,
	 *      com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple)
	 */
	public ICommandParameterList processRRI(IReceiver receiver, IRsAxisTuple tuple) {
		ICommandParameterList command = new Command(SharedMetadataCommands.RRI.getName());
		command.set(SharedMetadataParameter.RRI_RECEIVER.getName(), receiver.getName());

		if (tuple != null && !tuple.isDataEntryEnabled()) {
			// Axis names are compared by reference; every axis other than the columns axis fills
			// DATA_ROW.
			if (tuple.getAxis().getAxis().getAxisName() == Axis.COLUMNS) {
				command.set(SharedMetadataParameter.DATA_COLUMN.getName(), tuple.getAxisIndex() + 1); // 1-based
			} else {
				command.set(SharedMetadataParameter.DATA_ROW.getName(), tuple.getAxisIndex() + 1); // 1-based
			}
		}

		return command;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.command.IQvRRICommandFactory#
	 *      processRRI(com.sap.ip.bi.base.application.rri.IReceiver,
	 *      com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement)
	 */
	public ICommandParameterList processRRI(IReceiver receiver, IRsAxisTupleElement tupleElement) {
		ICommandParameterList command = new Command(SharedMetadataCommands.RRI.getName());
		// The element's first tuple supplies the position, and the characteristic name lets rri
		// narrow back from that tuple to the element.
		IRsAxisTuple tuple = tupleElement.getFirstTuple();

		if (tuple != null && !tuple.isDataEntryEnabled()) {
			if (tuple.getAxis().getAxis().getAxisName() == Axis.COLUMNS) {
				command.set(SharedMetadataParameter.DATA_COLUMN.getName(), tuple.getAxisIndex() + 1); // 1-based
			} else {
				command.set(SharedMetadataParameter.DATA_ROW.getName(), tuple.getAxisIndex() + 1); // 1-based
			}
		}
		// The characteristic name is set even when no position was written; rri then uses the
		// whole view and does not use the name.
		command.set(SharedMetadataParameter.CHARACTERISTIC.getName(), tupleElement.getCharacteristic().getName());
		command.set(SharedMetadataParameter.RRI_RECEIVER.getName(), receiver.getName());
		return command;
	}

	/**
	 * Returns null.
	 */
	public String getName() {
		return null;
	}

}
