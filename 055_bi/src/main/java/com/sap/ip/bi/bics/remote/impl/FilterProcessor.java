/*
 * Applies web-service filters to the query view one characteristic at a time. The constructor
 * prepares an input formatter. setFilters merges the incoming filters with the interim filter
 * state, looks up each filter's characteristic, reformats its input string where supported and
 * sends a set-selection-state command. The formatter, the query view and the message producer are
 * shared between the constructor and setFilters. When formatter creation fails the field stays
 * null and setFilters passes input strings through unchanged.
 */
package com.sap.ip.bi.bics.remote.impl;

import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.remote.Localization;
import com.sap.ip.bi.bics.remote.elements.ArrayToStringProvider;
import com.sap.ip.bi.bics.remote.elements.WsTechnicalName;
import com.sap.ip.bi.bics.remote.elements.filter.WsFilter;
import com.sap.ip.bi.bics.remote.impl.inputformatting.IInputFormatter;
import com.sap.ip.bi.bics.remote.impl.inputformatting.InputFormatterFactory;
import com.sap.ip.bi.bics.remote.impl.inputformatting.InvalidMaskException;
import com.sap.ip.bi.bics.remote.impl.rmi.ApplicationCreationException;
import com.sap.ip.bi.bics.remote.impl.rmi.EmptyMandatoryVariableException;
import com.sap.ip.bi.bics.remote.impl.rmi.MissingQueryException;
import com.sap.ip.bi.bics.remote.impl.rmi.QueryInstantiationException;
import com.sap.ip.bi.bics.remote.impl.rmi.SampleValuesException;
import com.sap.ip.bi.bics.remote.impl.rmi.cc.IConnectionContext;

import java.rmi.RemoteException;

/**
 * The "FilterProcessor" is the link between the {@link com.sap.ip.bi.bics.remote.IQueryView} and the BICS API.
 * It sets the query filter inputstrings.
 */
public class FilterProcessor extends AbstractQvProcessor {
  /**
   * Utility to fill filter values input formatted.
   */
  private IInputFormatter inputFormatter;
  
  
  
  /**
   * Constructor - sets up the processor and its input formatter.
   * 
   * @param sessionAnchor
   * @param cc
   * @throws ApplicationCreationException 
   * @throws RemoteException 
   * @throws MissingQueryException 
   * @throws QueryInstantiationException 
   * @throws EmptyMandatoryVariableException 
   * @throws SampleValuesException 
   */
  public FilterProcessor(ISessionAnchor sessionAnchor, final IConnectionContext cc) throws ApplicationCreationException, RemoteException, MissingQueryException, SampleValuesException, QueryInstantiationException, EmptyMandatoryVariableException
  {
    super(cc);
    
    try {
      // If the mask is invalid the exception leaves inputFormatter null; the warning is added once
      // and construction still succeeds.
      inputFormatter = InputFormatterFactory.createInputFormatter(sessionAnchor, 0, qv);
    } catch (InvalidMaskException invMaskEx) {
      msgProducer.addMessageOnce(Level.WARNING, invMaskEx.getKey(), invMaskEx.getArguments());
    }
  }

  /**
   * Retrieve filters from proxy and put them in {@link com.sap.ip.bi.bics.remote.IQueryView}.
   * 
   * @param filters New filters that shall be set for this query.
   * @throws RemoteException 
   */
  public void setFilters(WsFilter[] filters) throws RemoteException
  {
    // The interim store is consulted even for a null or empty array, so a call without filters can
    // still apply the stored filter state.
    if ( interimFilterStateStore != null )
    {
      if ( filters == null || filters.length == 0 )
      {
        msgProducer.writeDebugMessage(this, "Setting only the initial filter state.");
      }
      // mixUp works on technical names, so its result is cast back to WsFilter[], and the merged
      // array replaces the argument for the rest of the method.
      filters = (WsFilter[]) interimFilterStateStore.mixUp( (WsTechnicalName[]) filters);
      msgProducer.writeDebugMessage(this, "Result of mixing filters with InterimFilterStateStore: {0}", new Object[] {
        new ArrayToStringProvider(filters, ", ") });
    }
    
    // Checked again after merging, since the merged array may itself be null or empty.
    if (filters == null || filters.length == 0)
    {
      return;
    }
    
    for (WsFilter filter : filters)
    {
      ICharacteristic characteristic = qv.getCharacteristic(filter.getName());
      // An unknown characteristic name is reported once as a query-changed message and skipped,
      // and the remaining filters are still applied.
      if (characteristic == null)
      {
        msgProducer.addAndWriteQueryChangedMessageOnce(this, Localization._NO_FILTER, new Object[] {
          filter.getName(), qv.getName() });
        continue;
      }
      
      msgProducer.writeDebugMessage(this, "Set filter inputString for characteristic '{0}': {1}",
          new Object[] { filter.getName(), filter.getInputString() });

      
      // A fresh component list per filter carries only this filter's input string into the
      // command.
      IComponentList compList = characteristic.createSelectionComponentList();
      String inputString = filter.getInputString();
      if ( inputFormatter != null)
      {
        String oldInputString = inputString;
        // Only characteristics the formatter supports are converted; for all others the input
        // string is kept as sent.
        if ( inputFormatter.supportsInputFormatting(characteristic) )
        {
          inputString = inputFormatter.getInputString(characteristic, inputString);
        }
        // The debug message is written only when formatting actually changed the string.
        if ( !oldInputString.equals( inputString ) )
        {
          msgProducer.writeDebugMessage(this, "Input String '{0}' for characteristic '{1}' has been converted to '{2}'",
              new Object[] {
            oldInputString,
            filter.getName(), 
            inputString});
        }
      }
      compList.setInputString(inputString);

      ICommandParameterList paramList = qv.getCommandFactory().selectionStateCommands().createSetSelectionStateCommand(
          characteristic, compList);
      // Each filter runs as its own command, in array order, so a later filter on the same
      // characteristic is applied after an earlier one.
      qv.processCommand(paramList);
    }
  }
}
