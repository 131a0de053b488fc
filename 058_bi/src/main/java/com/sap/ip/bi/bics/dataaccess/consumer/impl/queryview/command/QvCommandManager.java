package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.command;

import com.sap.ip.bi.base.application.base.SignPresentation;
import com.sap.ip.bi.base.command.CommandFactory;
import com.sap.ip.bi.base.command.CommandResultType;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.ICommandProcessor;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.command.impl.Command;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.command.CommandManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.command.HierarchyCommands;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.command.SortCommands;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.command.IQvAxisCommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.command.IQvCommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.command.IQvConditionExceptionCommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.command.IQvRRICommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationMode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvTargetCurrency;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.md.bics.BicsMetadataProvider;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataCommands;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

import java.util.Iterator;

/**
 * Builds BICS commands for a query view and dispatches incoming commands. Each command goes first
 * to the inherited and sub-command processors, and only then to the data cell, presentation,
 * currency, data entry and reload handlers of this class.
 */
public class QvCommandManager extends CommandManager implements IQvCommandFactory
{
    /**
     * Holds the same object that is passed to the superclass constructor, typed as IQueryView for
     * the query-view specific calls below.
     */
    IQueryView queryView;

    private QvAxisCommands               axisCommandFactory;
    private QvConditionExceptionCommands conditionExceptionCommandFactory;
    private QvRRICommands                rriCommandFactory;

    /**
     * Constructor, sets QueryView.
     * @param selectionObject The QueryView of this CommmandManager.
     */
    public QvCommandManager( IQueryView selectionObject )
    {
        super( selectionObject );
        // Every sub-command processor created later is bound to this view.
        queryView = selectionObject;
    }

    // //////////////////////////////////////////////////////////////////////////
    // Axis commands
    // //////////////////////////////////////////////////////////////////////////

    /**
     * Creates an instance of QvAxisCommands.
     * @return a <code>QvAxisCommands</code>
     */
    protected QvAxisCommands createAxesCommands()
    {
        return new QvAxisCommands( queryView );
    }


    /**
     * Returns the <code>QvAxisCommands</code> of
     * this object.
     * @return a <code>ICommandProcessor</code>
     */
    protected final ICommandProcessor getAxis()
    {
        // Created on first use and cached. Subclasses choose the implementation by overriding
        // createAxesCommands.
        if ( axisCommandFactory == null )
            axisCommandFactory = createAxesCommands();
        return axisCommandFactory;
    }

    /**
     * Returns the <code>QvAxisCommands</code> of
     * this object.
     * @return a <code>IQvAxisCommandFactory</code>
     */
    public IQvAxisCommandFactory axisCommands()
    {
        // Shares the cached field with getAxis, so whichever is called first decides the instance
        // that both return afterwards.
        if ( axisCommandFactory == null )
            axisCommandFactory = new QvAxisCommands( queryView );
        return axisCommandFactory;
    }


    // //////////////////////////////////////////////////////////////////////////
    // Condition & Exception commands
    // //////////////////////////////////////////////////////////////////////////
    /**
     * Creates an instance of
     * {@link  QvConditionExceptionCommands}.
     * @return a <code>QvConditionExceptionCommands</code>
     */
    protected QvConditionExceptionCommands createConditionExceptionCommands()
    {
        return new QvConditionExceptionCommands( queryView );
    }

    /**
     * Creates an instance of {@link QvRRICommands}.
     * @return a <code>QvRRICommands</code>
     */
    protected QvRRICommands createRRICommands()
    {
        return new QvRRICommands( queryView );
    }

    /**
     * Returns an instance of a
     * {@link QvConditionExceptionCommands}.
     * @return a <code>QvConditionExceptionCommands</code>
     */
    protected final ICommandProcessor getConditionException()
    {
        // Created once on first use. Subclasses supply the implementation through
        // createConditionExceptionCommands.
        if ( conditionExceptionCommandFactory == null )
            conditionExceptionCommandFactory = createConditionExceptionCommands();
        return conditionExceptionCommandFactory;
    }

    /**
     * Returns an instance of a
     * {@link  QvRRICommands}.
     * @return a <code>ICommandProcessor</code>
     */
    protected final ICommandProcessor getRRI()
    {
        // Created once on first use. Subclasses supply the implementation through
        // createRRICommands.
        if ( rriCommandFactory == null )
            rriCommandFactory = createRRICommands();
        return rriCommandFactory;
    }

    /**
     * Returns an instance of a
     * {@link IQvConditionExceptionCommandFactory}.
     * @return a <code>IQvConditionExceptionCommandFactory</code>
     */
    public IQvConditionExceptionCommandFactory conditionExceptionCommands()
    {
        // Shares the cached field with getConditionException, so whichever is called first decides
        // the instance that both return.
        if ( conditionExceptionCommandFactory == null )
            conditionExceptionCommandFactory = new QvConditionExceptionCommands( queryView );
        return conditionExceptionCommandFactory;
    }


    /* (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.command.CommandManager#createSort()
     */
    @Override
    protected SortCommands createSort() {
        // Replaces the inherited sort processor with one bound to the query view. getSort in
        // processCommand returns it.
        return new QvSortCommands( queryView );
    }


	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.command.CommandManager#createHierarchy()
	 */
	@Override
	protected HierarchyCommands createHierarchy() {
		// Replaces the inherited hierarchy processor with one bound to the query view.
		return new QvHierarchyCommands(queryView);
		}

	
    /**
     * Processes the passed bicsCommand. The command is first offered to the super
     * class and the sub command processors; if none of them processes it, the
     * commands known by this class are handled here.
     * <p>
     * <b>Supported Bics Commands:</b>
     * <ul><li>{@link #setDataCellProperties( IQvDataCell, int, int, boolean )}</li>
     * <li>{@link #setListCalculation( IQvDataCell, DataCell.DetailCalculation, DataCell.CalculationDirection, boolean, boolean )}</li>
     * <li>{@link #setListCalculation( IQvDataCell, DataCell.ResultCalculation, boolean )}</li>
     * <li>{@link #setDataEntryMode( boolean )}</li>
     * <li>{@link #setSignPresentation( SignPresentation )}</li>
     * <li>{@link #setZeroPresentation( DataCell.ZeroPresentation, String )}</li>
     * <li>{@link #setReloadData()}</li>
     * </ul>
     * 
     * @param command Bicscommand to process
     * @return the command result
     */
    @Override
    public ICommandResult processCommand( ICommandParameterList command )
    {
        ICommandResult result;

        // // Offer it to all selections
        result = super.processCommand( command );
        // The first processor that returns anything other than NOT_PROCESSED ends the search, so
        // the order below decides which handler wins when several recognise the same command type.
        // Processors after the winner never see the command.
        if ( result.getResult() != ICommandResult.NOT_PROCESSED )
            return result;

        // Offer it to state creator
        result = getSelectionState().processCommand( command );
        if ( result.getResult() != ICommandResult.NOT_PROCESSED )
            return result;

        // Hierarchy
        result = getHierarchy().processCommand( command );
        if ( result.getResult() != ICommandResult.NOT_PROCESSED )
            return result;

        // Axes
        result = getAxis().processCommand( command );
        if ( result.getResult() != ICommandResult.NOT_PROCESSED )
            return result;

        // // Sort
        result = getSort().processCommand( command );
        if ( result.getResult() != ICommandResult.NOT_PROCESSED )
            return result;

        // // Conditions & Exceptions
        result = getConditionException().processCommand( command );
        if ( result.getResult() != ICommandResult.NOT_PROCESSED )
            return result;

        // // RRI
        result = getRRI().processCommand( command );
        if ( result.getResult() != ICommandResult.NOT_PROCESSED )
            return result;

        // // Proccess the known commands of this class
        result = CommandFactory.createCommandResult( ICommandResult.NOT_PROCESSED );
        String name = command.getCommandType();

        // Command types are matched case-insensitively. A type that none of the processors or
        // branches knows returns the NOT_PROCESSED result created above.
        if ( SharedMetadataCommands.SET_DATA_CELL_PROPERITES.getName().equalsIgnoreCase( name ) )
            result = setDataCellProperties( command );
        else if ( SharedMetadataCommands.SET_LIST_CALCULATION.getName().equalsIgnoreCase( name ) )
            result = setListCalculation( command );
        else if ( SharedMetadataCommands.SET_DATA_ENTRY_MODE.getName().equalsIgnoreCase( name ) )
            result = setDataEntryMode( command );
        else if ( SharedMetadataCommands.SET_SIGN_PRESENTATION.getName().equalsIgnoreCase( name ) )
            result = setSignPresentation( command );
        else if ( SharedMetadataCommands.SET_ZERO_PRESENTATION.getName().equalsIgnoreCase( name ) )
            result = setZeroPresentation( command );
        else if ( SharedMetadataCommands.SET_CURRENCY_TRANSLATION.getName().equalsIgnoreCase( name ) )
            result = setCurrencyTranslation( command );
        else if ( SharedMetadataCommands.RESET_DATA_CELL_VALUE.getName().equalsIgnoreCase( name ) )
            result = resetDataCellValue( command );
        else if ( SharedMetadataCommands.LOCK_DATA_CELL_VALUE.getName().equalsIgnoreCase( name ) )
            result = lockDataCellValue( command );
        else if ( BicsMetadataProvider.COMMAND_RELOAD_DATA.getName().equalsIgnoreCase( name ) ) {
            result = reloadData( command );
        }
        return result;
    }


    // Set Data Cell Properties
    /**
     * Returns a command to modify a <code>IQvDataCell</code>.
     * @param dataCell <code>IQvDataCell</code> to modify
     * @param decimalPlaces number of decimal places
     * @param scalingFactor scaling factor
     * @param emphasized Indicator if datacell is emphasized.
     * @return CommandList
    */
    public ICommandParameterList setDataCellProperties( IQvDataCell dataCell, int decimalPlaces, int scalingFactor,
                                                        boolean emphasized )
    {
        ICommandParameterList command = new Command( SharedMetadataCommands.SET_DATA_CELL_PROPERITES.getName() );

        // The data cell element is what findDataCells uses to resolve the target cells when the
        // command is processed.
        command.set( Tools.buildDataCellElement( dataCell ) );

        command.set( SharedMetadataParameter.DECIMAL_PLACES.getName(), decimalPlaces );
        command.set( SharedMetadataParameter.SCALING_FACTOR.getName(), scalingFactor );
        command.set( SharedMetadataParameter.EMPHASIZED.getName(), emphasized );

        return command;
    }

    private ICommandResult setDataCellProperties( ICommandParameterList command )
    {
        CommandResultType resultStatus = ICommandResult.NOT_PROCESSED;

        Iterator dataCellIterator = Tools.findDataCells( command, queryView ).iterator();
        // Each parameter is applied on its own, so a command may carry any subset of them. The
        // result is PROCESSED once any parameter reaches any non-null cell; if no cells are found
        // or none of the parameters is present, it stays NOT_PROCESSED.
        while ( dataCellIterator.hasNext() ) {
            IQvDataCell dataCell = (IQvDataCell) dataCellIterator.next();
            if ( dataCell != null ) {

                if ( command.exists( SharedMetadataParameter.DECIMAL_PLACES.getName() ) ) {
                    dataCell.setDecimalPlaces( command.getIntValue( SharedMetadataParameter.DECIMAL_PLACES.getName() ) );
                    resultStatus = ICommandResult.PROCESSED;
                }
                if ( command.exists( SharedMetadataParameter.SCALING_FACTOR.getName() ) ) {
                    dataCell.setScalingFactor( command.getIntValue( SharedMetadataParameter.SCALING_FACTOR.getName() ) );
                    resultStatus = ICommandResult.PROCESSED;
                }
                
                if ( command.exists( SharedMetadataParameter.EMPHASIZED.getName() ) ) {
                    dataCell.setEmphasized( command.getBooleanValue( SharedMetadataParameter.EMPHASIZED.getName() ) );
                    resultStatus = ICommandResult.PROCESSED;
                }
            }
        }

        return CommandFactory.createCommandResult( resultStatus );
    }
    
    /**
     * Resets the value of the data cell addressed by the command.
     * 
     * @param command command with the data row and column of the cell to reset
     */
    private ICommandResult resetDataCellValue( ICommandParameterList command )
    {
        CommandResultType resultStatus = ICommandResult.NOT_PROCESSED;
        
       int dataRow = command.getIntValueWithDefault( SharedMetadataParameter.DATA_ROW.getName(), 0 );
       int dataColumn = command.getIntValueWithDefault( SharedMetadataParameter.DATA_COLUMN.getName(), 0 );
       // A missing row or column defaults to 0 and is treated as "do nothing". Both must be set
       // for a reset. For example, DATA_ROW=3 and DATA_COLUMN=2 address getDataCell(1, 2).
       if ( dataRow > 0 && dataColumn > 0 ) {
           // ATTENTION: The data column and row are 1-based (0 means don't modify)!
           IRsDataCell dataCell = queryView.getResultSet().getDataCell(dataColumn-1, dataRow-1);
           // Only a cell that accepts input and holds an unsaved new value is reset. Any other
           // cell leaves the result NOT_PROCESSED.
           if ( dataCell != null && dataCell.isDataEntryEnabled() && dataCell.hasNewValue() ) {
               dataCell.resetValue();
               resultStatus = ICommandResult.PROCESSED;
           }
       }
       return CommandFactory.createCommandResult( resultStatus );
   }
   
   /**
    * Locks/unlocks the values of the data cells addressed by the command.
    * 
    * @param command command with the data row and column of the cells to lock/unlock
    */
   private ICommandResult lockDataCellValue( ICommandParameterList command )
   {
       CommandResultType resultStatus = ICommandResult.NOT_PROCESSED;
       
      int dataRow = command.getIntValueWithDefault( SharedMetadataParameter.DATA_ROW.getName(), 0 );
      int dataColumn = command.getIntValueWithDefault( SharedMetadataParameter.DATA_COLUMN.getName(), 0 );
      // Negative indices skip the whole block, while 0 widens the range to every row or column.
      // For example, DATA_ROW=0 and DATA_COLUMN=4 on a result set with 10 rows visits rows 0 to 9
      // in column index 3.
      if ( dataRow >= 0 && dataColumn >= 0 ) {
          // ATTENTION: The data column and row are 1-based (0 uses it for all columns/rows of the table)
          IResultSet resultSet = queryView.getResultSet();
          // The axis sizes are read only when the result set reports data, so an empty result set
          // returns NOT_PROCESSED without touching the axes.
          if ( resultSet.getState().hasData() ) {
              // FIXME performance: FULL_COL/FULL_ROW => lock all value within the column/row (without accessing each value individually)
              int rowStart;
              int rowEnd;
              if ( dataRow > 0 ) {
                  // lock one specific row
                  rowStart = dataRow - 1;
                  rowEnd = dataRow; // only one row
              }
              else {
                  // lock all rows
                  rowStart = 0;
                  rowEnd = resultSet.getRowsAxis().size();
              }
              
              int columnStart;
              int columnEnd;
              if ( dataColumn > 0 ) {
                  // lock one specific column
                  columnStart = dataColumn - 1;
                  columnEnd = dataColumn; // only one column
              }
              else {
                  // lock all columns
                  columnStart = 0;
                  columnEnd = resultSet.getColumnsAxis().size();
              }
              
              // Both ranges are half-open. A single 1-based index n becomes the range [n-1, n),
              // which visits exactly one index.
              for ( int row = rowStart; row < rowEnd; row++ ) {
                  for ( int column = columnStart; column < columnEnd; column++ ) {
                      // getDataCell takes the column first and the row second, here and in
                      // resetDataCellValue.
                      IRsDataCell dataCell = resultSet.getDataCell(column, row);
                      if ( dataCell != null && dataCell.supportsValueLocking() && dataCell.isDataEntryEnabled() ) {
                          // Without ACTIVE no lock is changed and the result stays NOT_PROCESSED,
                          // even though cells were visited.
                          if ( command.exists( SharedMetadataParameter.ACTIVE.getName() ) ) {
                              dataCell.setValueLock( command.getBooleanValue( SharedMetadataParameter.ACTIVE.getName() ) );
                              resultStatus = ICommandResult.PROCESSED;
                          }
                      } 
                  }
              }
          }
      }
      return CommandFactory.createCommandResult( resultStatus );
  }

    /* Set Currency Translation */

    private ICommandResult setCurrencyTranslation( ICommandParameterList command )
    {
        CommandResultType resultStatus = ICommandResult.NOT_PROCESSED;

        if ( queryView.supportsCurrencyTranslation() ) {

            boolean applyDefaultTranslation = command.getBooleanValueWithDefault( SharedMetadataParameter.APPLY_DEFAULT_TRANSLATION.getName(), false );
            String translationModeString = command.getValueWithDefault( SharedMetadataParameter.TRANSLATION_MODE.getName(), "" );
            String targetCurrencyString = command.getValueWithDefault( SharedMetadataParameter.TARGET_CURRENCY.getName(), "" );

            IQvCurrencyTranslationSetting setting = queryView.getCurrencyTranslationSetting();
            // The mode is looked up by the TRANSLATION_MODE string. A missing parameter or a name
            // with no matching mode takes the clearing branch below, and the command still counts
            // as PROCESSED.
            IQvCurrencyTranslationMode mode = setting.getTranslationModes().get( translationModeString );

            // no matching mode: clear the current translation
            if ( mode == null ) {
                setting.setTranslation( null );
            }
            else {
                IQvCurrencyTranslation translation = mode.createTranslation();                
                
                // Only a mode without a fixed target currency needs TARGET_CURRENCY to resolve.
                if ( !mode.hasFixTargetCurrency() ) {
                    IQvTargetCurrency currency = setting.getCurrency( targetCurrencyString );
                    if ( currency == null ) {
                        // This early return comes before setTranslation and before the
                        // default-translation flag is applied, so an unknown currency leaves the
                        // whole setting as it was.
                        return CommandFactory.createCommandResult( ICommandResult.NOT_PROCESSED );
                    }                    
                    translation.setTargetCurrency( currency );
                }                
                setting.setTranslation( translation );
            }

            // Because applyDefaultTranslation defaults to false, a command without that parameter
            // switches default translation off wherever it is supported.
            if ( setting.supportsDefaultTranslation() ) {
                setting.setApplyDefaultTranslation( applyDefaultTranslation );
            }

            resultStatus = ICommandResult.PROCESSED;
        }
        return CommandFactory.createCommandResult( resultStatus );
    }

    // Set List Calculation

    /**
     * Returns a command to modify a <code>IQvDataCell</code>.
     * 
     * @param dataCell <code>IQvDataCell</code> to modify
     * @param detailCalculation Type of calculation
     * @param calulationDirection Direction of calulation
     * @param applyToResults Indicates if detail calculation should be used for
     *            result calculations
     * @param cumulation Indicator if cumulation should be applied.
     * @return ICommandParameterList CommandList
     */
    public ICommandParameterList setListCalculation( IQvDataCell dataCell, DataCell.DetailCalculation detailCalculation,
                                                     DataCell.CalculationDirection calulationDirection,
                                                     boolean applyToResults, boolean cumulation )
    {
        ICommandParameterList command = new Command( SharedMetadataCommands.SET_LIST_CALCULATION.getName() );
        command.set( Tools.buildDataCellElement( dataCell ) );
        // Enum values are sent by name and resolved again with get() on the processing side. A
        // name that cannot be resolved there is ignored.
        command.set( SharedMetadataParameter.DETAIL_CALCULATION.getName(), detailCalculation.getName() );
        command.set( SharedMetadataParameter.DETAIL_CALCULATION_DIRECTION.getName(), calulationDirection.getName() );
        command.set( SharedMetadataParameter.APPLY_DETAIL_CALC_TO_RESULTS.getName(), applyToResults );
        command.set( SharedMetadataParameter.CUMULATION.getName(), cumulation );
        return command;
    }

    /**
     * Returns a command to modify a <code>IQvDataCell</code>.
     * 
     * @param dataCell <code>IQvDataCell</code> to modify
     * @param resultCalculation Type of calculation
     * @param calculatedValues Indicates if the result calculation is based on calculated values.
     * @return ICommandParameterList CommandList
     */
    public ICommandParameterList setListCalculation( IQvDataCell dataCell, DataCell.ResultCalculation resultCalculation,
                                                     boolean calculatedValues )
    {
        ICommandParameterList command = new Command( SharedMetadataCommands.SET_LIST_CALCULATION.getName() );

        command.set( Tools.buildDataCellElement( dataCell ) );

        // Result calculation is sent by name, and setListCalculation resolves it again on the
        // processing side.
        command.set( SharedMetadataParameter.RESULT_CALCULATION.getName(), resultCalculation.getName() );
        command.set( SharedMetadataParameter.RESULT_CALC_BASED_CALC_VALUES.getName(), calculatedValues );

        return command;
    }

    /**
     * Handles both builder variants of setListCalculation. Each parameter found in the command is
     * applied independently to every data cell it addresses.
     */
    private ICommandResult setListCalculation( ICommandParameterList command )
    {
        CommandResultType resultStatus = ICommandResult.NOT_PROCESSED;

        Iterator dataCellIterator = Tools.findDataCells( command, queryView ).iterator();
        while ( dataCellIterator.hasNext() ) {
            IQvDataCell dataCell = (IQvDataCell) dataCellIterator.next();
            if ( dataCell != null ) {

                if ( command.exists( SharedMetadataParameter.CUMULATION.getName() ) ) {
                    dataCell.setCumulation( command.getBooleanValue( SharedMetadataParameter.CUMULATION.getName() ) );
                    resultStatus = ICommandResult.PROCESSED;
                }

                // Names that the enum lookups do not recognise are skipped silently. They do not
                // mark the command as processed, while other recognised parameters in the same
                // command still apply.
                if ( command.exists( SharedMetadataParameter.DETAIL_CALCULATION.getName() ) ) {
                    String operationName = command.getValue(SharedMetadataParameter.DETAIL_CALCULATION.getName());
                    DataCell.DetailCalculation operation = DataCell.DetailCalculation.get(operationName);
                    if (operation != null) {
                        dataCell.setDetailCalculation(operation);
                        resultStatus = ICommandResult.PROCESSED;
                    }
                }

                if ( command.exists( SharedMetadataParameter.DETAIL_CALCULATION_DIRECTION.getName() ) ) {
                    String directionName = command.getValue(SharedMetadataParameter.DETAIL_CALCULATION_DIRECTION.getName());
                    DataCell.CalculationDirection direction = DataCell.CalculationDirection.get(directionName);
                    if (direction != null) {
                        dataCell.setDetailCalculationDirection(direction);
                        resultStatus = ICommandResult.PROCESSED;
                    }
                }

                if ( command.exists( SharedMetadataParameter.APPLY_DETAIL_CALC_TO_RESULTS.getName() ) ) {
                    dataCell.setApplyDetailCalculationToResults( command.getBooleanValue( SharedMetadataParameter.APPLY_DETAIL_CALC_TO_RESULTS.getName() ) );
                    resultStatus = ICommandResult.PROCESSED;
                }

                if ( command.exists( SharedMetadataParameter.RESULT_CALCULATION.getName() ) ) {
                    String operationName = command.getValue( SharedMetadataParameter.RESULT_CALCULATION.getName() );
                    DataCell.ResultCalculation operation = DataCell.ResultCalculation.get(operationName);
                    if (operation != null) {
                        dataCell.setResultCalculation(operation);
                        resultStatus = ICommandResult.PROCESSED;
                    }
                }

                if ( command.exists( SharedMetadataParameter.RESULT_CALC_BASED_CALC_VALUES.getName() ) ) {
                    dataCell.setResultCalculationBasedOnCalculatedValues( command.getBooleanValue( SharedMetadataParameter.RESULT_CALC_BASED_CALC_VALUES.getName() ) );
                    resultStatus = ICommandResult.PROCESSED;
                }
            }
        }

        return CommandFactory.createCommandResult( resultStatus );
    }


    // Set Presentation

    /**
     * Returns a command for setting the presentation of a characteristic.
     * 
     * @param characteristic Characteristic to modify
     * @param attribute Attribute relative to the characteristic
     * @param presentations Presentations to show
     * @param bOnMasterData Indicator if the presentation applies to the master data.
     * @param bOnResultSet Indicator if the presentation applies to the result set.
     * @return CommandList
     */
    public ICommandParameterList setPresentation( IQvCharacteristic characteristic, IQvAttribute attribute, Presentation[] presentations,
                                                  boolean bOnMasterData, boolean bOnResultSet )
    {
        ICommandParameterList command = new Command( SharedMetadataCommands.SET_PRESENTATION.getName() );

        // Characteristic and Attribute
        command.set( SharedMetadataParameter.CHARACTERISTIC.getName(), characteristic.getName() );
        // The attribute is optional. When it is null, the ATTRIBUTE parameter is omitted rather
        // than set to null.
        if ( attribute != null )
            command.set( SharedMetadataParameter.ATTRIBUTE.getName(), attribute.getName() );

        // Presentation Area
        if ( bOnMasterData && bOnResultSet ) {
            command.set( SharedMetadataParameter.PRESENTATION_AREA.getName(),
                                  SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_CHARACTERISTIC_AND_RESULT.getName() );
        }
        else if ( bOnResultSet ) {
            command.set( SharedMetadataParameter.PRESENTATION_AREA.getName(),
                                  SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_RESULT.getName() );
        }
        else if ( bOnMasterData ) {
            command.set( SharedMetadataParameter.PRESENTATION_AREA.getName(),
                                  SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_CHARACTERISTIC.getName() );
        }
        else {
            throw new IllegalArgumentException();
        }

        // Presentations
        IParameter presentationListElem = Tools.buildParameterElementWithChildList( SharedMetadataParameter.MEMBER_PRESENTATION_LIST, true );
        command.set( presentationListElem );
        // Each presentation is stored at its array index, so the child list keeps the caller's
        // order. An empty array yields an empty list element.
        for ( int idx = 0; idx < presentations.length; ++idx ) {
            presentationListElem.getChildList()
                    .set( SharedMetadataParameter.MEMBER_PRESENTATION.getName(), presentations[idx].getName(), idx );
        }

        return command;
    }


    // Set Attributes

    /**
     * Returns a command for setting the attributes of a characteristic.
     * 
     * @param characteristic <code>IQvCharacteristic</code> to modify
     * @param attribute <code>IQvAttribute</code> relative to the characteristic
     * @param attributes Attributes to show
     * @param bOnMasterData Indicator if the attributes apply to the master data.
     * @param bOnResultSet Indicator if the attributes apply to the result set.
     * @return CommandList
     */
    public ICommandParameterList setAttributes( IQvCharacteristic characteristic, IQvAttribute attribute, IAttribute[] attributes,
                                                boolean bOnMasterData, boolean bOnResultSet )
    {
        ICommandParameterList command = new Command( SharedMetadataCommands.SET_ATTRIBUTES.getName() );

        // Characteristic and Attribute
        command.set( SharedMetadataParameter.CHARACTERISTIC.getName(), characteristic.getName() );
        // The attribute is optional. When it is null, the ATTRIBUTE parameter is omitted.
        if ( attribute != null )
            command.set( SharedMetadataParameter.ATTRIBUTE.getName(), attribute.getName() );

        // Presentation Area
        if ( bOnMasterData && bOnResultSet ) {
            command.set( SharedMetadataParameter.PRESENTATION_AREA.getName(),
                                  SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_CHARACTERISTIC_AND_RESULT.getName() );
        }
        else if ( bOnResultSet ) {
            command.set( SharedMetadataParameter.PRESENTATION_AREA.getName(),
                                  SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_RESULT.getName() );
        }
        else if ( bOnMasterData ) {
            command.set( SharedMetadataParameter.PRESENTATION_AREA.getName(),
                                  SharedMetadataParameter.PRESENTATION_AREA_Value.F4_PA_CHARACTERISTIC.getName() );
        }
        else {
            throw new IllegalArgumentException();
        }

        // Attributes
        IParameter attributeListElem = Tools.buildParameterElementWithChildList( SharedMetadataParameter.ATTRIBUTE_LIST, true );
        command.set( attributeListElem );
        // Attributes are stored at their array index, so the list keeps the caller's order.
        for ( int idx = 0; idx < attributes.length; ++idx ) {
            attributeListElem.getChildList().set( SharedMetadataParameter.ATTRIBUTE.getName(), attributes[idx].getName(), idx );
        }

        return command;
    }


    // Set Datat Entry Mode

    /**
     * Creates a command for changing the entry mode. 
     * 
     * @param active Indicator if data entry should be enabled.
     * @return ICommandParameterList
     */
    public ICommandParameterList setDataEntryMode( boolean active )
    {
        ICommandParameterList command = new Command( SharedMetadataCommands.SET_DATA_ENTRY_MODE.getName() );
        command.set( SharedMetadataParameter.ACTIVE.getName(), active );
        return command;
    }
    
    private ICommandResult setDataEntryMode( ICommandParameterList command ) {
        CommandResultType resultStatus = ICommandResult.NOT_PROCESSED;
        
        if ( queryView.supportsDataEntry() ) {
            // An explicit ACTIVE sets the mode directly. Without it the current mode is toggled.
            // Each change is followed by synchronizeServerState. When data entry is not supported,
            // nothing changes and the result is NOT_PROCESSED.
            if ( command.exists( SharedMetadataParameter.ACTIVE.getName() ) ) {
                queryView.setDataEntryEnabled( command.getBooleanValueWithDefault( SharedMetadataParameter.ACTIVE.getName(), false ) );
                queryView.synchronizeServerState();
                resultStatus = ICommandResult.PROCESSED;
            } else {
                // No explicit value: toggle data entry mode
                queryView.setDataEntryEnabled( !queryView.isDataEntryEnabled() );
                queryView.synchronizeServerState();
                resultStatus = ICommandResult.PROCESSED;
            }
        }
        
        return CommandFactory.createCommandResult( resultStatus );
    }

    // Set Sign Presentation Mode

    /**
     * Returns a <code>ICommandParameterList</code> to set of the sign presentation.
     * 
     * @param signPresentation The sign presentation.
     * @return ICommandParameterList
     */
    public ICommandParameterList setSignPresentation( SignPresentation signPresentation )
    {
        ICommandParameterList command = new Command( SharedMetadataCommands.SET_SIGN_PRESENTATION.getName() );
        command.set( SharedMetadataParameter.SIGN_PRESENTATION.getName(), signPresentation.getName() );
        return command;
    }
    
    private ICommandResult setSignPresentation( ICommandParameterList command ) {
        CommandResultType resultStatus = ICommandResult.NOT_PROCESSED;

        // A name that SignPresentation.get maps to null, including a missing parameter, leaves the
        // sign presentation unchanged and the result NOT_PROCESSED.
        SignPresentation sign = SignPresentation.get( command.getValue( SharedMetadataParameter.SIGN_PRESENTATION.getName() ) );
        if ( sign != null ) {
            queryView.setSignPresentation( sign );
            resultStatus = ICommandResult.PROCESSED;
        }
        return CommandFactory.createCommandResult( resultStatus );
    }

    // zero presentation
    
    /**
     * Returns a <code>ICommandParameterList</code> to set the zero presentation.
     * @param zeroPresentation The zero presentation
     * @param customString Custom string, or null.
     * @return <code>ICommandParameterList</code>
     */
    public ICommandParameterList setZeroPresentation( DataCell.ZeroPresentation zeroPresentation, String customString ) {
        ICommandParameterList command = new Command( SharedMetadataCommands.SET_ZERO_PRESENTATION.getName() );
        command.set( SharedMetadataParameter.ZERO_PRESENTATION.getName(), zeroPresentation.getName() );

        // A null custom string is left out, so the processing side then uses its default for
        // ZERO_PRESENTATION_STRING.
        if ( customString != null ) {
            command.set( SharedMetadataParameter.ZERO_PRESENTATION_STRING.getName(), customString );
        }
        return command;
    }
    
    private ICommandResult setZeroPresentation( ICommandParameterList command ) {
        CommandResultType resultStatus = ICommandResult.NOT_PROCESSED;
        
        // An unknown or missing mode name leaves the presentation unchanged and the result
        // NOT_PROCESSED.
        DataCell.ZeroPresentation zero = DataCell.ZeroPresentation.get( command.getValue(SharedMetadataParameter.ZERO_PRESENTATION.getName()) );

        String customString = command.getValueWithDefault(SharedMetadataParameter.ZERO_PRESENTATION_STRING.getName(), "");

        if (zero != null) {
            queryView.setZeroPresentation(zero);
            // The custom string is applied only for CUSTOM_STRING, and only after the mode itself
            // has been set. For other modes it is read but ignored.
            if (zero == DataCell.ZeroPresentation.CUSTOM_STRING) {
                queryView.setZeroPresentation(customString);
            }
            resultStatus = ICommandResult.PROCESSED;
        }
        return CommandFactory.createCommandResult( resultStatus );
    }

    // //////////////////////////////////////////////////////////////////////////
    // RRI Comands
    // //////////////////////////////////////////////////////////////////////////


    /** {@inheritDoc} */
    public IQvRRICommandFactory rriCommands()
    {
        // Shares the cached field with getRRI, so whichever is called first decides the instance
        // that both return.
        if ( rriCommandFactory == null )
            rriCommandFactory = new QvRRICommands( queryView );
        return rriCommandFactory;
    }

    // //////////////////////////////////////////////////////////////////////////
    // Cursor Commands
    // //////////////////////////////////////////////////////////////////////////
    
    public ICommandParameterList setReloadData(){
    	// The reload command carries no parameters. Only its type is matched in processCommand.
    	ICommandParameterList command = CommandFactory.createCommand(BicsMetadataProvider.COMMAND_RELOAD_DATA.getName());
        return command;
    }
    
    
    /**
     * Reloads the data of the query view.
     *
     * @param command the command
     * @return the command result
     */
    private ICommandResult reloadData( ICommandParameterList command )
    {
    	CommandResultType resultStatus = ICommandResult.NOT_PROCESSED;
    	
    	// A reload happens only when a result set is already loaded and the view supports
    	// refreshing. Otherwise the command is NOT_PROCESSED and nothing is fetched.
    	if(queryView.isResultSetLoaded()){
    		if(queryView.supportsDataRefresh()){
    			
    			queryView.refreshData();
    			resultStatus = ICommandResult.PROCESSED;
    		}
    			
    	}
    	
        return CommandFactory.createCommandResult( resultStatus );

    }


}
