package com.sap.ip.bi.bics.dataaccess.consumer.queryview.command;

import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;

/**
 * Command factory for query view rri commands.
 */
public interface IQvRRICommandFactory
{

    /**
     * The IReceiver you take as argument will be added and saved to the querview you provide. <br>
     * Receiver of class QueryViewIReceiver will not be created as they are only for internal use. <br>
     * Receiver of class NavigationStatueIReceiver will not be created as they will be overwritten if one already
     * exists.
     */
    ICommandParameterList processRRI( IReceiver rri );

    /**
     * The IReceiver you take as argument will be added and saved to the cell rri you provide. <br>
     * Receiver of class QueryViewIReceiver will not be created as they are only for internal use. <br>
     * Receiver of class NavigationStatueIReceiver will not be created as they will be overwritten if one already
     * exists.
     */
    ICommandParameterList processRRI( IReceiver iReceiver, IRsDataCell cellRRI );

    /**
     * The IReceiver you take as argument will be added and saved to every cell that contains the tuple. <br>
     * Receiver of class QueryViewIReceiver will not be created as they are only for internal use. <br>
     * Receiver of class NavigationStatueIReceiver will not be created as they will be overwritten if one already
     * exists.
     */
    ICommandParameterList processRRI( IReceiver iReceiver, IRsAxisTuple tupleRRI );

    /**
     * The IReceiver you take as argument will be added and saved to every cell that contains the tuple element on the
     * free axis and at least one of the elements of the detail axes on the other axis. <br>
     * Receiver of class QueryViewIReceiver will not be created as they are only for internal use. <br>
     * Receiver of class NavigationStatueIReceiver will not be created as they will be overwritten if one already
     * exists.
     */
    ICommandParameterList processRRI( IReceiver iReceiver, IRsAxisTupleElement tupleElementRRI );
}
