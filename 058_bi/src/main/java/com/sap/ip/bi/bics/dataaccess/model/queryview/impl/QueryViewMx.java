/*
 * Builds a query-view model over a single facette and answers the wide query-view interfaces with
 * it. setupQueryViewMx must run first: it stores the facette, then calls initialization, which
 * creates the free, columns and rows axes and the empty characteristic containers.
 * addCharacteristic fills a name map and three locked lists (all, drill-down capable, selectable),
 * and the Ext accessors return those same lists. getResultSet takes the facette manager's updater,
 * asks it for a provider result set for this facette, and wraps that in a new ResultSetMx. Most
 * other operations return null, false or 0, do nothing, or throw UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.dataaccess.model.queryview.impl;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IObjectSorting;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.SignPresentation;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.customerexits.IExitService;
import com.sap.ip.bi.base.application.preparation.IPreparationContext;
import com.sap.ip.bi.base.application.preparation.PreparationEvent;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.service.IValidationDataWriter;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvStructureInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.command.QvCommandManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition.QvConditionList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvExceptionList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy.IQvDrillOperationsInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsResultSetManagerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.RsClippingWindow;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdDimension;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.command.IQvCommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacette;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacettesManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IPivotTableManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsClippingWindow;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQueryViewMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQvAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQvCharacteristicMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQvStructureMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacetteMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesUpdater;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl.ResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderResultSetMx;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.km.base.MetaObjectType;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryViewMx extends BaseSystemService<IQueryViewMx>
        implements IQueryViewMx, IRsResultSetManagerBase {

    /**
     * The three axes are created in initialization, each with this view as its owner, and are also
     * held in axesList.
     */
    private QvAxisMx freeAxis;
    private QvAxisMx columnAxis;
    private QvAxisMx rowsAxis;
    /**
     * Holds the axes in the order free, columns, rows, and is locked once filled; nothing in this
     * class unlocks it again.
     */
    private IModifiableListBase<QvAxisMx> axesList;
    /**
     * Created on the first getCommandFactory call and reused after that.
     */
    private QvCommandManager qvManager;
    /**
     * Keyed by each characteristic's getName(). A second characteristic with the same name
     * replaces the map entry, but the lists below keep both.
     */
    private Map<String, IQvCharacteristicMx> characteristicsMap;
    /**
     * addCharacteristic unlocks these three lists only around its own add, so the locked state is
     * their resting state between calls.
     */
    private IModifiableListBase<IQvCharacteristicMx> characteristicsList;
    private IModifiableListBase<IQvCharacteristicMx> characteristicsForDrillDownList;
    private IModifiableListBase<IQvCharacteristicMx> characteristicsSelectableList;
    /**
     * Cached by getResultSet on first use. The check is against null, so a null updater is
     * requested again on each later call.
     */
    private IFacettesUpdater facettesUpdater;
    /**
     * Set by setupQueryViewMx. getFacettes and getResultSet dereference it, so both need setup to
     * have run.
     */
    private IFacetteMx facette;

    /**
     * setupService runs before initialization, which calls getSessionAnchor, inherited from
     * BaseSystemService, to create the lists. The service manager comes from the application, and
     * null goes to the first and last setupService arguments.
     */
    public void setupQueryViewMx(IApplicationBase application, IFacetteMx facette)
    {
        super.setupService(null, application.getServiceManager(), application, null);
        this.facette = facette;
        initialization();
    }

    /**
     * Public, so calling it again replaces all three axes and empties the characteristic map and
     * lists. Characteristics added earlier are then lost.
     */
    public void initialization()
    {
        columnAxis = new QvAxisMx(this, Axis.COLUMNS);
        rowsAxis = new QvAxisMx(this, Axis.ROWS);
        freeAxis = new QvAxisMx(this, Axis.FREE);
        ISessionAnchor sessionAnchor = getSessionAnchor();
        // The capacity of 3 matches the three axes added next.
        axesList = ModifiableList.createModifiableList(sessionAnchor, 3);
        axesList.add(freeAxis);
        axesList.add(columnAxis);
        axesList.add(rowsAxis);
        // Locked after the three adds, so callers of getAxesExt see a list fixed at three entries.
        axesList.setLocked(true);
        characteristicsMap = new HashMap<String, IQvCharacteristicMx>();
        characteristicsList = ModifiableList.createModifiableList(sessionAnchor);
        characteristicsList.setLocked(true);
        characteristicsForDrillDownList = ModifiableList.createModifiableList(sessionAnchor);
        characteristicsForDrillDownList.setLocked(true);
        characteristicsSelectableList = ModifiableList.createModifiableList(sessionAnchor);
        characteristicsSelectableList.setLocked(true);
    }

    /**
     * Releases nothing; the fields keep their references after this call.
     */
    @Override
    public void destroy()
    {
    }

    @Override
    public boolean isApplicable()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Always reports true; no per-session state is checked.
     */
    @Override
    public boolean isShareable()
    {
        return true;
    }

    /**
     * addCondition discards its argument, and the create and get methods that follow return null.
     * This matches supportsConditions reporting false.
     */
    @Override
    public void addCondition(IQvCondition condition)
    {
    }

    @Override
    public IQvCondition createCondition()
    {
        return null;
    }

    @Override
    public IQvCondition createCondition(String name)
    {
        return null;
    }

    @Override
    public QvConditionList getConditions()
    {
        return null;
    }

    @Override
    public boolean supportsConditions()
    {
        return false;
    }

    /**
     * Exceptions follow the same pattern as conditions: supportsExceptions is false, addException
     * discards its input, and the creators and getExceptions return null.
     */
    @Override
    public boolean supportsExceptions()
    {
        return false;
    }

    @Override
    public void addException(IQvException qvException)
    {
    }

    @Override
    public IQvException createException()
    {
        return null;
    }

    @Override
    public IQvException createException(String name)
    {
        return null;
    }

    @Override
    public QvExceptionList getExceptions()
    {
        return null;
    }

    /**
     * The plain IQvAxis accessor throws. The axes are reachable through getAxesExt, getAxis and
     * the three named getters.
     */
    @Override
    public IUnmodifiableList<IQvAxis> getAxes()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public IUnmodifiableList<? extends IQvAxisMx> getAxesExt()
    {
        return axesList;
    }

    /**
     * Any value other than COLUMNS or ROWS, including FREE and null, falls to the free axis. For
     * example, getAxis(null) returns freeAxis.
     */
    @Override
    public IQvAxisMx getAxis(Axis axis)
    {
        if (axis == Axis.COLUMNS) {
            return columnAxis;
        } else if (axis == Axis.ROWS) {
            return rowsAxis;
        } else {
            return freeAxis;
        }
    }

    @Override
    public IQvAxisMx getColumnsAxis()
    {
        return columnAxis;
    }

    @Override
    public IQvAxisMx getRowsAxis()
    {
        return rowsAxis;
    }

    @Override
    public IQvAxisMx getFreeAxis()
    {
        return freeAxis;
    }

    /**
     * Delegates to the static QueryView helper with this view. The cast throws ClassCastException
     * if that helper returns an axis that is not an IQvAxisMx.
     */
    @Override
    public IQvAxisMx getFormatAxis()
    {
        return (IQvAxisMx) QueryView.getFormatAxis(this);
    }

    /**
     * Leaves the fields unchanged, so getColumnsAxis and getRowsAxis keep returning the same
     * objects.
     */
    @Override
    public void swapAxes()
    {
        // do nothing
    }

    /**
     * Reads characteristicsMap, which only the IQvCharacteristicMx overload of addCharacteristic
     * fills. An unknown name gives null.
     */
    @Override
    public IQvCharacteristicInternal getCharacteristic(String name)
    {
        return characteristicsMap.get(name);
    }

    /**
     * Same lookup as getCharacteristic; both return the identical stored object.
     */
    @Override
    public IQvCharacteristicInternal getCharacteristicBase(String name)
    {
        return characteristicsMap.get(name);
    }

    /**
     * Registers the characteristic in the map and the full list. It also goes into the drill-down
     * list if supportsDrillDown is true, and the selectable list if supportsSelectionState is
     * true. For example, one that supports drill-down but not selection state ends up in three
     * containers and is left out of characteristicsSelectableList. A null argument throws
     * NullPointerException at getName before anything is stored.
     */
    public void addCharacteristic(IQvCharacteristicMx characteristicMx)
    {
        characteristicsMap.put(characteristicMx.getName(), characteristicMx);
        // The unlock, add, relock sequence keeps the list locked outside this method.
        characteristicsList.setLocked(false);
        characteristicsList.add(characteristicMx);
        characteristicsList.setLocked(true);
        if (characteristicMx.supportsDrillDown()) {
            characteristicsForDrillDownList.setLocked(false);
            characteristicsForDrillDownList.add(characteristicMx);
            characteristicsForDrillDownList.setLocked(true);
        }
        if (characteristicMx.supportsSelectionState()) {
            characteristicsSelectableList.setLocked(false);
            characteristicsSelectableList.add(characteristicMx);
            characteristicsSelectableList.setLocked(true);
        }
    }

    /**
     * Returns the field itself, so a list obtained earlier also shows characteristics added after
     * it was fetched.
     */
    @Override
    public IUnmodifiableList<? extends IQvCharacteristicMx> getCharacteristicsExt()
    {
        return characteristicsList;
    }

    @Override
    public IUnmodifiableList<? extends IQvCharacteristicMx> getCharacteristicsForDrillDown()
    {
        return characteristicsForDrillDownList;
    }

    @Override
    public IUnmodifiableList<? extends IQvCharacteristicMx> getSelectableCharacteristicsExt()
    {
        return characteristicsSelectableList;
    }

    /**
     * No sorting object is provided for the drill-down list; its order is the order of
     * addCharacteristic calls.
     */
    @Override
    public IObjectSorting getQvCharacteristicsForDrillDownSorting()
    {
        return null;
    }

    @Override
    public IUnmodifiableList<IQvCharacteristic> getCloneQvCharacteristics()
    {
        return null;
    }

    /**
     * The two characteristics keep their positions in every list and in the map.
     */
    @Override
    public void swapCharacteristics(IQvCharacteristic qvchar1, IQvCharacteristic qvchar2)
    {
        // do nothing
    }

    /**
     * The plain ICharacteristic and IQvCharacteristic accessors in this group all throw. The data
     * lives behind getCharacteristicsExt, getCharacteristicsForDrillDown,
     * getSelectableCharacteristicsExt and getCharacteristic.
     */
    @Override
    public IUnmodifiableList<ICharacteristic> getSelectableCharacteristics()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public IUnmodifiableList<IQvCharacteristic> getQvCharacteristicsForDrillDown()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public IUnmodifiableList<ICharacteristic> getCharacteristics()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public IQvCharacteristic getQvCharacteristic(String name)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public IUnmodifiableList<IQvCharacteristic> getQvCharacteristics()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Wraps the source in a new QvFacetteCharacteristicMx owned by this view. This method does not
     * call addCharacteristic, so the result is not found by name until it is passed there.
     */
    public IQvCharacteristicMx createFacetteCharacteristic(IQvCharacteristic source)
    {
        return new QvFacetteCharacteristicMx(this, source);
    }

    /**
     * Wraps the source in a new QvFacetteStructureMx owned by this view. Nothing here records it:
     * getStructure still returns null and countStructures stays 0.
     */
    public IQvStructureMx createFacetteStructure(IQvStructure source)
    {
        return new QvFacetteStructureMx(this, source);
    }

    @Override
    public IQvStructure getQvStructure(int number)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public IQvStructureInternal getStructure(int number)
    {
        return null;
    }

    @Override
    public IModifiableList<? extends ICharacteristic> getStructures()
    {
        return null;
    }

    @Override
    public IModifiableList<? extends ICharacteristic> getCharacteristicsWithoutStructures()
    {
        return null;
    }

    @Override
    public int countStructures()
    {
        return 0;
    }

    /**
     * Data cells are not provided: supportsDataCells is false and each data-cell getter returns
     * null whatever members are passed.
     */
    @Override
    public boolean supportsDataCells()
    {
        return false;
    }

    @Override
    public IQvDataCellInternal getDataCell()
    {
        return null;
    }

    @Override
    public IQvDataCell getDataCell(IQvStructureMember parameterMember)
    {
        return null;
    }

    @Override
    public IQvDataCell getDataCell(IQvStructureMember member1, IQvStructureMember member2)
    {
        return null;
    }

    @Override
    public IUnmodifiableList<? extends IQvDataCellInternal> getDataCells()
    {
        return null;
    }

    /**
     * Drill operations are neither created nor tracked here, and notifyChangedDrillOperations has
     * no effect.
     */
    @Override
    public IQvDrillOperation createDrillOperation()
    {
        return null;
    }

    @Override
    public IQvDrillOperationsInternal getDrillOperations()
    {
        return null;
    }

    @Override
    public void notifyChangedDrillOperations()
    {
    }

    /**
     * Returns the facette passed to setupQueryViewMx, or null before setup.
     */
    @Override
    public IFacette getFacette()
    {
        return facette;
    }

    /**
     * Throws NullPointerException if setupQueryViewMx has not run, because facette is dereferenced
     * directly.
     */
    @Override
    public IFacettesManager getFacettes()
    {
        return facette.getFacettesManager();
    }

    /**
     * The first call creates the manager, and each later call returns that same instance.
     * processCommand and any caller of this method therefore share one manager.
     */
    @Override
    public QvCommandManager getCommandFactory()
    {
        if(qvManager == null) {
            qvManager = new QvCommandManager(this);
        }
        return qvManager;
    }

    /**
     * The typed command factory is not offered; getCommandFactory is the accessor that returns a
     * manager.
     */
    @Override
    public IQvCommandFactory getQvCommandFactory()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Goes through getCommandFactory, so the manager exists before the command is processed.
     */
    @Override
    public ICommandResult processCommand(ICommandParameterList commandParameters)
    {
        return getCommandFactory().processCommand(commandParameters);
    }

    /**
     * The requested type is ignored, and so is useRequestedType in the next overload. Both build a
     * fresh result set through the no-argument getResultSet.
     */
    @Override
    public IResultSet getResultSet(IQueryView.ResultSetType type)
    {
        return getResultSet();
    }

    @Override
    public IResultSet getResultSet(IQueryView.ResultSetType type, boolean useRequestedType)
    {
        return getResultSet();
    }

    /**
     * Each call builds a new ResultSetMx and calls getData on it before returning, so two calls
     * give two separate objects. It returns null while the facettes manager supplies no updater.
     */
    @Override
    public IResultSetBase getResultSet()
    {
        if (facettesUpdater == null)
        {
            // Fetched lazily through the facette, which needs setupQueryViewMx to have run.
            facettesUpdater = facette.getFacettesManager().getFacettesUpdater();
        }

        if (facettesUpdater != null)
        {
            IProviderResultSetMx providerResultSetMx = facettesUpdater.getResultSetMx(facette);
            // This view is passed as both of the first two constructor arguments, together with
            // the provider result set for this facette.
            ResultSetMx rs = new ResultSetMx(this, this,providerResultSetMx);
            rs.getData();
            return rs;
        }
        else {
            return null;
        }
    }

    /**
     * Does nothing, matching supportsDataRefresh returning false.
     */
    @Override
    public void refreshData()
    {
    }

    @Override
    public boolean supportsDataRefresh()
    {
        return false;
    }

    /**
     * Unlike the no-argument getResultSet, this paged variant returns null, so the offsets and
     * page sizes have no effect.
     */
    @Override
    public IResultSet getResultSet(int offsetX, int offsetY, int pageSizeX, int pageSizeY)
    {
        return null;
    }

    @Override
    public boolean getResultSetAsynchron()
    {
        return false;
    }

    /**
     * supportsResultSetAxisExtent reports false, and the extent getter below throws with a message
     * saying so.
     */
    @Override
    public boolean supportsResultSetAxisExtent()
    {
        return false;
    }

    @Override
    public Map<Axis, Integer> getResultSetAxesExtent()
    {
        throw new UnsupportedOperationException("No result set axes extent support!");
    }

    /**
     * All size limits read 0. setResultSetSizeLimit discards its value, so after
     * setResultSetSizeLimit(500) a call to getResultSetSizeLimit() still returns 0.
     */
    @Override
    public int getResultSetSizeLimitDefault()
    {
        return 0;
    }

    @Override
    public int getResultSetSizeLimitMaximum()
    {
        return 0;
    }

    @Override
    public int getResultSetSizeLimitResolved()
    {
        return 0;
    }

    @Override
    public boolean isAsynchronResultSetAccessInProcess()
    {
        return false;
    }

    /**
     * Reports false even after getResultSet has built and loaded a ResultSetMx, because nothing
     * tracks that here.
     */
    @Override
    public boolean isResultSetLoaded()
    {
        return false;
    }

    @Override
    public void setResultSetSizeLimit(int size)
    {

    }

    @Override
    public int getResultSetSizeLimit()
    {
        return 0;
    }

    /**
     * No pivot table manager is created.
     */
    @Override
    public IPivotTableManager createPivotTableManager()
    {
        return null;
    }

    /**
     * Data entry is off throughout: setDataEntryEnabled(true) returns false and isDataEntryEnabled
     * stays false.
     */
    @Override
    public boolean isDataEntryEnabled()
    {
        return false;
    }

    @Override
    public boolean isDataValidationActive()
    {
        return false;
    }

    @Override
    public boolean supportsDataEntry()
    {
        return false;
    }

    @Override
    public boolean setDataEntryEnabled(boolean dataEntry)
    {
        return false;
    }

    /**
     * Report-to-report interface (RRI) sending is not offered: there are no receivers, both sender
     * checks are false, and processGenericRRI returns null.
     */
    @Override
    public List<IReceiver> getRRIReceivers()
    {

        return null;
    }

    @Override
    public boolean isGenericRRISender()
    {

        return false;
    }

    @Override
    public boolean isRRISender()
    {

        return false;
    }

    @Override
    public IResult processGenericRRI()
    {

        return null;
    }

    @Override
    public boolean subComponentsHaveDifferentRRIReceivers()
    {

        return false;
    }

    /**
     * The descriptive metadata getters from here to getType return null or false. The view carries
     * no name, text, authorship, dates or InfoProvider.
     */
    @Override
    public String getName()
    {

        return null;
    }

    @Override
    public String getAlternativeName()
    {

        return null;
    }

    @Override
    public String getText()
    {

        return null;
    }

    @Override
    public boolean hasAlternativeName()
    {

        return false;
    }

    @Override
    public String getCreatedBy()
    {

        return null;
    }

    @Override
    public Date getCreatedOn()
    {

        return null;
    }

    @Override
    public String getUpdatedBy()
    {

        return null;
    }

    @Override
    public Date getUpdatedOn()
    {

        return null;
    }

    @Override
    public Date getDueDate()
    {

        return null;
    }

    @Override
    public IMdInfoProvider getInfoProvider()
    {

        return null;
    }

    @Override
    public MetaObjectType getType()
    {

        return null;
    }

    @Override
    public boolean isValidated()
    {

        return false;
    }

    /**
     * State handling does nothing. The XML getters return null, every setStateByXml overload
     * ignores its input, and supportsSetState and readStateFromDom report false.
     */
    @Override
    public boolean isInitialState()
    {

        return false;
    }

    @Override
    public void synchronizeServerState()
    {

    }

    @Override
    public boolean validateState()
    {

        return false;
    }

    @Override
    public IDomReader getStateDomReader(long infoType)
    {

        return null;
    }

    @Override
    public String getStateXml(long xmlType)
    {

        return null;
    }

    @Override
    public void getStateXml(OutputStream os, long xmlType)
    {

    }

    @Override
    public void setStateByXml(String xml)
    {

    }

    @Override
    public void setStateByXml(InputStream is)
    {

    }

    @Override
    public void setStateByXml(IDomReader domReader)
    {

    }

    @Override
    public void setStateByXml(IDomReader domReader, long xmlType)
    {

    }

    @Override
    public void setStateByXml(InputStream is, long xmlType)
    {

    }

    @Override
    public void setStateByXml(String xml, long xmlType)
    {

    }

    @Override
    public boolean supportsSetState()
    {

        return false;
    }

    @Override
    public boolean readStateFromDom(IDomReader xmlReader, boolean validateReferences)
    {

        return false;
    }

    @Override
    public void writeStateIntoDom(IDomWriter xmlWriter, long xmlType)
    {

    }

    @Override
    public void addSupportInformation(IDomWriter xmlWriter)
    {

    }

    /**
     * Variables are not offered: there is no variant context, and hasVariables is false.
     */
    @Override
    public String getDefaultVariableVariantContextName()
    {

        return null;
    }

    @Override
    public VariantContextType getDefaultVariableVariantContextType()
    {

        return null;
    }

    @Override
    public boolean hasVariables()
    {

        return false;
    }

    /**
     * No documents are attached; hasDocuments is false and getDocuments returns null.
     */
    @Override
    public IBIResourceList getDocuments()
    {

        return null;
    }

    @Override
    public boolean hasDocuments()
    {

        return false;
    }

    /**
     * setCustomParameters discards its input, so the name-based getter and the map getter both
     * keep returning null.
     */
    @Override
    public IParameterList getCustomParameters(String name)
    {

        return null;
    }

    @Override
    public void setCustomParameters(String name, IParameterList parameters)
    {

    }

    @Override
    public ICustomParameterContainerBase getCustomParameterContainer()
    {

        return null;
    }

    @Override
    public Map<String, IParameterList> getCustomParameters()
    {

        return null;
    }

    /**
     * Every selection accessor and createSelection return null.
     */
    @Override
    public ISelection getEffectiveSelection()
    {

        return null;
    }

    @Override
    public ISelection getSelectionSpace()
    {

        return null;
    }

    @Override
    public IObjectSorting getSelectionSpaceSorting()
    {

        return null;
    }

    @Override
    public ISelection getSelectionState()
    {

        return null;
    }

    @Override
    public IObjectSorting getSelectionStateSorting()
    {

        return null;
    }

    @Override
    public ISelection createSelection()
    {

        return null;
    }

    @Override
    public ISelection getVisualSelectionStateForResultSet()
    {

        return null;
    }

    /**
     * The presentation setters discard their values, so the zero and sign presentation getters
     * keep returning null.
     */
    @Override
    public DataCell.ZeroPresentation getZeroPresentation()
    {

        return null;
    }

    @Override
    public String getZeroPresentationCustomString()
    {

        return null;
    }

    @Override
    public void setZeroPresentation(DataCell.ZeroPresentation type)
    {

    }

    @Override
    public void setZeroPresentation(String customString)
    {

    }

    @Override
    public SignPresentation getSignPresentation()
    {

        return null;
    }

    @Override
    public void setSignPresentation(SignPresentation type)
    {

    }

    /**
     * No clone is produced with either overload, whatever flags or variable container are passed.
     */
    @Override
    public IQueryView createClone(boolean withState, boolean withVariables)
    {

        return null;
    }

    @Override
    public IQueryView createClone(
      boolean withState,
              boolean withVariables,
              IVariableContainer sourceVariableSource)
    {

        return null;
    }

    /**
     * Listeners are not stored, and the raiseEvent overloads below do nothing, so no listener is
     * ever called.
     */
    @Override
    public void registerEventListener(EventType eventType, IEventListener listener)
    {

    }

    @Override
    public void unregisterEventListener(EventType eventType, IEventListener listener)
    {

    }

    @Override
    public EventRegistrationEnumeration getEventRegistrations()
    {

        return null;
    }

    /**
     * supportsDesignTimeInfo is false. getDesignTimeInfo returns null, while getQvDesignTimeInfo
     * throws.
     */
    @Override
    public boolean supportsDesignTimeInfo()
    {

        return false;
    }

    @Override
    public IQvDesignTimeInfo getDesignTimeInfo()
    {

        return null;
    }

    @Override
    public IQvDesignTimeInfo getQvDesignTimeInfo()
    {

        throw new UnsupportedOperationException();
    }

    /**
     * Currency translation is not offered, so both checks are false and there is no setting
     * object.
     */
    @Override
    public boolean supportsCurrencyTranslation()
    {

        return false;
    }

    @Override
    public boolean hasCurrencyTranslationSettings()
    {

        return false;
    }

    @Override
    public IQvCurrencyTranslationSetting getCurrencyTranslationSetting()
    {

        return null;
    }

    /**
     * No customer exit services or validation data writer are exposed.
     */
    @Override
    public IUnmodifiableList<IExitService> getCustomerExitServices()
    {

        return null;
    }

    @Override
    public IValidationDataWriter getValidationDataWriter()
    {

        return null;
    }

    /**
     * No text is produced for any value exception, and the mixed-value settings report false and
     * null.
     */
    @Override
    public String getValueExceptionText(ResultSet.ValueException exception)
    {

        return null;
    }

    @Override
    public boolean showNumbersForMixedValues()
    {

        return false;
    }

    @Override
    public String getMixedSymbol()
    {

        return null;
    }

    @Override
    public boolean hasResultSetPostProcessing()
    {

        return false;
    }

    /**
     * Both value-tolerant state calls throw instead of running, unlike the plain
     * synchronizeServerState and validateState above.
     */
    @Override
    public void synchronizeServerStateAllowNotExistingValues(boolean ignoreValueIssues)
    {

        throw new UnsupportedOperationException();
    }

    @Override
    public boolean validateStateAllowNotExistingValues(boolean ignoreValueIssues)
    {

        throw new UnsupportedOperationException();
    }

    /**
     * The result set type is not tracked. Both setters return null, so the requested type never
     * becomes the active one.
     */
    @Override
    public IQueryView.ResultSetType getActiveResultSetType()
    {

        return null;
    }

    @Override
    public IQueryView.ResultSetType getRequestedResultSetType()
    {

        return null;
    }

    @Override
    public IQueryView.ResultSetType setRequestedResultSetType(IQueryView.ResultSetType requestedType)
    {

        return null;
    }

    @Override
    public IQueryView.ResultSetType setRequestedResultSetType(IQueryView.ResultSetType requestedType,
            boolean withExistingResultSet)
    {

        return null;
    }

    @Override
    public String[] getCustomParameterNamespaces()
    {

        return null;
    }

    /**
     * No wrapped query view or result set manager is returned here; setQueryView below discards
     * its argument.
     */
    @Override
    public IQueryView getQueryView()
    {

        return null;
    }

    /**
     * Result set change notifications are ignored, and hasInSyncResultSet is always false.
     */
    @Override
    public void notifyResultSetChanged(EventType cancelReason)
    {
    }

    @Override
    public IRsResultSetManagerBase getResultSetManager()
    {

        return null;
    }

    @Override
    public boolean hasInSyncResultSet()
    {

        return false;
    }

    /**
     * This overload takes a QvException and is not an interface override; like the no-argument
     * variant below, it does nothing.
     */
    public void notifyExceptionChange(QvException exception)
    {
    }

    @Override
    public void notifyExceptionChange()
    {
    }

    @Override
    public void notifyListCalculationChange()
    {
    }

    @Override
    public void notifyNumberFormatterChange()
    {
    }

    @Override
    public void notifyPredefinedMembersListChange()
    {
    }

    @Override
    public void notifyResultSetChangedEvent(IEvent event)
    {
    }

    @Override
    public void notifyResultSetDestroy()
    {
    }

    @Override
    public void addClipping(IRsClippingWindow clippingWindow)
    {
    }

    /**
     * Returns a new window on each call. addClipping does not store it, so getClippingCount stays
     * 0 and getClipping returns null for any index, including 0.
     */
    @Override
    public IRsClippingWindow createClipping()
    {
        return new RsClippingWindow();
    }

    @Override
    public void removeClipping(IRsClippingWindow clippingWindow)
    {
    }

    @Override
    public IRsClippingWindow getClipping(int index)
    {
        return null;
    }

    @Override
    public int getClippingCount()
    {
        return 0;
    }

    /**
     * State is never reported as initialized, and no invalidation reason is given.
     */
    @Override
    public boolean isStateInitialized()
    {
        return false;
    }

    @Override
    public InvalidationReason getInvalidationReason()
    {
        return null;
    }

    /**
     * Backend value locking is neither supported nor active.
     */
    @Override
    public boolean supportsBackendValueLocking()
    {
        return false;
    }

    @Override
    public boolean isBackendValueLockingActive()
    {
        return false;
    }

    @Override
    public IExitVectorManager getExitVectorManager()
    {
        return null;
    }

    @Override
    public void notifyStructureMemberSetupChanged()
    {
    }

    /**
     * Incoming events are dropped without inspection.
     */
    @Override
    public void onEvent(IEvent event)
    {

    }

    @Override
    public IDocumentsSelectionService getDocumentsSelectionService()
    {

        return null;
    }

    @Override
    public IExternalVariableContainer areVariablesAddToExternalContainer()
    {

        return null;
    }

    @Override
    public void raiseEvent(IEvent event)
    {

    }

    @Override
    public void raiseEvent(EventType eventType)
    {

    }

    @Override
    public void raiseEvent(EventType eventType, Object target)
    {

    }

    @Override
    public IVariableProcessor getVariableProcessorInternal()
    {

        return null;
    }

    @Override
    public boolean hasVariableInitialState()
    {

        return false;
    }

    @Override
    public IDomReader getVariableInitialState()
    {

        return null;
    }

    /**
     * No provider-side query view is returned.
     */
    @Override
    public IProviderQueryView getProviderObject()
    {

        return null;
    }

    /**
     * Preparation is not supported, and prepareForEvent reports false for every event and context.
     */
    @Override
    public boolean supportsPreparation()
    {

        return false;
    }

    @Override
    public boolean prepareForEvent(PreparationEvent pPrepEvent, IPreparationContext pContext)
    {

        return false;
    }

    /**
     * Does nothing; isStateInitialized stays false afterwards.
     */
    @Override
    public void initializeState()
    {

    }

    @Override
    public boolean validationResultProducesEmptySelectionState()
    {

        return false;
    }

    /**
     * The passed query view is not stored, so getQueryView keeps returning null.
     */
    @Override
    public void setQueryView(IQueryViewInternal queryView)
    {

    }

    @Override
    public boolean synchronizeResultVisibilitySetting()
    {

        return false;
    }

    @Override
    public QvConditionList getQvConditions()
    {

        return null;
    }

    @Override
    public void synchronizeServerStateForDrillDown()
    {

    }

    @Override
    public void writeStateIntoDom(IDomWriter domWriter, long xmlType,
            Map restrictedInfoObjects)
    {

    }

    @Override
    public void verifyDrillOperationsAgainstCharacteristicsSettings()
    {

    }

    /**
     * This overload ignores its argument. Only addCharacteristic(IQvCharacteristicMx) fills the
     * map and lists, and the argument's compile-time type decides which overload runs.
     */
    @Override
    public void addCharacteristic(ICharacteristic characteristic)
    {

    }

    /**
     * Nothing is removed; characteristics stay in the map and lists once added.
     */
    @Override
    public void removeCharacteristic(ICharacteristic characteristic)
    {

    }

    @Override
    public boolean isValueExceptionNOPPlanningEnabled()
    {

        return false;
    }

    /**
     * No dimension metadata is provided, whether as a list or by identifier.
     */
    @Override
    public IModifiableList<IMdDimension> getMdDimensions()
    {

        return null;
    }

    @Override
    public IMdDimension getMdDimension(String dimensionId)
    {

        return null;
    }

    /**
     * The modified info objects are not processed.
     */
    @Override
    public void prepareInfoObjectsForExits(IUnmodifiableList<? extends IInfoObject> infoObjectsModified)
    {

    }
}
