/*
 * Serves a query view over one OLAP cube found through a BI connection. isApplicable checks the
 * connection type and the SCHEMA and INFO_PROVIDER properties. initialization looks up that cube
 * and builds the shared BIOqqvInfo and three axes, then clear spreads the cube's dimensions over
 * them and resets selection and conditions. getResultSet asks a lazily created query generator for
 * a query built from that shared state, executes it and wraps the data set. The view also answers
 * as its own info provider metadata object, naming itself after the cube.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryViewServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.ProviderQueryViewCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvConditionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvCondition;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderCartesianProduct;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.km.base.MetaObjectType;
import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderCapability;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeException;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionBadArguments;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionInvalidOperation;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.execution.BIOlapQueryGenerator;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.execution.IBIOlapQueryGenerator;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.resultset.BIProviderResultSet;
import com.sap.ip.bi.sdk.dac.converter.oqqv.selector.BIProviderStructureMember;
import com.sap.ip.bi.sdk.dac.converter.oqqv.selector.selection.BIProviderSelection;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIMetadata;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIOqqvInfo;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.CubeDimensionAssociation;
import org.omg.cwm.analysis.olap.Dimension;

/**
 * Axis, characteristic, result and name methods read info, so they depend on a successful
 * initialization first.
 */
public class BIProviderQueryView extends BaseSystemService implements
		IProviderQueryView, IProviderMetaObject,
		IProviderSelectorSelectionStateSupport, IProviderQvConditionSupport {
	/** Tracing location for this class. */
	private static final BIProviderLoggingService traceLocation = BIProviderLoggingService
			.getLocation(BIProviderQueryView.class);

	/**
	 * Shared state for this view, set by initializeState; while it is null, clear does nothing.
	 */
	private BIOqqvInfo info;

	/**
	 * Cube id cached by getName on first call.
	 */
	private String providerId;

	/**
	 * Created on first use by getOlapQueryGenerator and reused afterwards.
	 */
	private IBIOlapQueryGenerator olapQueryGenerator;

	/**
	 * Result set from the latest getResultSet call; each call replaces it.
	 */
	private IProviderResultSet resultSet;

	/**
	 * Current selection state; clear replaces it with an empty cartesian product.
	 */
	private IProviderSelection selection;

	/**
	 * Null stands for no conditions: clear sets it to null and getConditions creates an empty list
	 * on demand.
	 */
	private List conditions;
	
	/**
	 * Built once by getDataCells as an unmodifiable list and kept from then on.
	 */
	private List<BIProviderQvDataCell> dataCells;

	private static final CapabilityBase[] SUPPORTED = {
			ProviderQueryViewCapability.NESTED_RESULT_SET_SORTING,
			ProviderQueryViewCapability.PIVOTING };

	private static final CapabilityBase[] NOT_SUPPORTED = {
			ProviderQueryViewCapability.FLAT_LIST,
			ProviderQueryViewCapability.NESTED_RESULT_SET_SORTING_BY_VALUES };
	
	/**
	 * Shared by all instances; supports and getSupportedCapabilities answer from this table of two
	 * supported and two unsupported capabilities.
	 */
	private static final IProviderCapability CAPABILITIES = new BIProviderCapability(SUPPORTED, NOT_SUPPORTED);

	/**
	 * First structure characteristic found by getStructure, kept once found.
	 */
	private IProviderQvStructure structure;


	/**
	 * @param systemDescription
	 *            The system description.
	 * @param serviceDescription
	 *            The service description.
	 * @param application
	 *            The application base.
	 */
	public BIProviderQueryView(IServiceResourceDescription systemDescription,
			ISystemServiceDescription serviceDescription,
			IApplicationBase application) {
		// Only tracing follows; the cube and axes are set up later by initialization.
		super(systemDescription, serviceDescription, application);

		try {
			traceLocation.entering(
					"BIProviderQueryView(ISystemDescription systemDescription, "
                        + "ISystemServiceDescription serviceDescription, "
                        + "IApplicationBase application)",
					new Object[] { systemDescription, serviceDescription,
							application
						});
		} finally {
			traceLocation.exiting();
		}

	}

	/**
	 * boolean isApplicable(). Whether this system service provider implements a
	 * system that is particular enough, that it uniquely identifies the service
	 * this provider can create from other service providers that create the
	 * same service.
	 * 
	 * @return boolean
	 */
	public boolean isApplicable() {
		try {
			traceLocation.entering("isApplicable()");
			// Without a system description, or with a connection that is not an IBIConnection, the
			// view cannot serve this system.
			if ((getSystemDescription() == null)
					|| !(getSystemDescription().getConnection() instanceof IBIConnection))
				return false;
            
            // The cast requires the service description to be an
            // IProviderQueryViewServiceDescription; any other type throws ClassCastException here.
            final Properties propBag = ((IProviderQueryViewServiceDescription)getServiceDescription()).getProperties();            
            final String schemaName = propBag.getProperty("SCHEMA");
            final String cubeName = propBag.getProperty("INFO_PROVIDER");
            // Both properties must be present and non-empty; for example SCHEMA set to an empty
            // string returns false.
            if (schemaName == null || schemaName.length() <= 0 ||
                cubeName == null || cubeName.length() <= 0)
                return false;
		      	
			return true;
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * void initialization(). Looks up the cube named in the service
	 * properties and sets up the initial query view state.
	 */
	public void initialization() {
		try {
			traceLocation.entering("initialization()");

			try {
                final Properties propBag = ((IProviderQueryViewServiceDescription)getServiceDescription()).getProperties();
      
                final String schemaName = propBag.getProperty("SCHEMA");
                final String cubeName = propBag.getProperty("INFO_PROVIDER");
                
				IBIConnection connection = (IBIConnection)this.getSystemDescription().getConnection();
                // A false result means no cube matched the schema and cube names, which is
                // reported as bad arguments.
                if (initializeState(connection, schemaName, cubeName) == false)
                    throw new BIRuntimeExceptionBadArguments();
                
			} catch (BIResourceException e) {
				// Checked resource errors from the connection are rethrown unchecked, since
				// initialization declares no exceptions.
				throw new BIRuntimeException(e);
			}
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * boolean isShareable(). Whether this system service provider is capable to
	 * cache the system service and share it among several requestors.
	 * 
	 * @return boolean
	 */
	public boolean isShareable() {
		try {
			traceLocation.entering("isShareable()");
			// Never shared; selection, conditions and the result set are held as per-instance
			// state.
			return false;
		} finally {
			traceLocation.exiting();
		}
	}

	public void destroy() {
		try {
			traceLocation.entering("destroy()");

			// clear runs before the base class is destroyed; on a view that was never initialized,
			// info is null and clear returns at once.
			clear();
			super.destroy();

		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Finds the cube and creates the three axes; returns false if the cube
	 * does not exist.
	 */
	protected boolean initializeState(IBIConnection connection,
			String schemaName, String cubeName) throws BIResourceException {
		IBIOlap olap = connection.getOlap();

		// findCubeFirst yields null when no cube matches, which the caller turns into a
		// bad-arguments error.
		Cube cube = olap.getObjectFinder().findCubeFirst(schemaName, cubeName);
		if (cube == null)
			return false;

		// info is assigned before the axes are added, since the axes and later helpers receive
		// this same info.
		this.info = new BIOqqvInfo(connection, olap, cube, this);		
		// getColumnsAxis, getRowsAxis and getFreeAxis read positions 0, 1 and 2 of this view's
		// axis list, so these three adds keep the order columns, rows, free.
		info.write.queryViewOwnsQvAxis.add(this, new BIProviderQvAxis(Axis.COLUMNS.toString(), info));
		info.write.queryViewOwnsQvAxis.add(this, new BIProviderQvAxis(Axis.ROWS.toString(), info));
		info.write.queryViewOwnsQvAxis.add(this, new BIProviderQvAxis(Axis.FREE.toString(), info));

		
		// clear needs both info and the axes above: it fills the columns and free axes with the
		// cube's dimensions and resets selection and conditions.
		clear();
		
		return true;
	}

	private IProviderQvAxis getColumnsAxis() {
		try {
			traceLocation.entering("getColumnsAxis()");

			return getAxis(0);

		} finally {
			traceLocation.exiting();
		}
	}

	private IProviderQvAxis getRowsAxis() {
		try {
			traceLocation.entering("getRowsAxis()");

			return getAxis(1);

		} finally {
			traceLocation.exiting();
		}
	}

	private IProviderQvAxis getFreeAxis() {
		try {
			traceLocation.entering("getFreeAxis()");

			return getAxis(2);

		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Returns the axis for the given axis type.
	 * 
	 * @param axis
	 *            The type of axis (one of <code>Axis</code> interface constants).
	 * @return The axis; an exception is thrown for any other axis type.
	 */
	public IProviderQvAxis getAxis(Axis axis) {
		try {
			traceLocation.entering("getAxis(Axis axis)", new Object[] { axis });
			
			// Each known constant maps to a fixed position in the axis list; any other value,
			// including null, ends in BIRuntimeExceptionBadArguments.
			if (axis == Axis.COLUMNS) {
				return getColumnsAxis();
			} else if (axis == Axis.ROWS) {
				return getRowsAxis();
			} else if (axis == Axis.FREE) {
				return getFreeAxis();
			} else {
				throw new BIRuntimeExceptionBadArguments();
			}
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Returns the axis for the given index position.
	 * 
	 * @param index
	 * @return The axis.
	 */
	public IProviderQvAxis getAxis(int index) {
		try {
			traceLocation.entering("getAxis(int index)",
					new Object[] { new Integer(index) });

			// Reads the axis list kept in info for this view; positions follow the add order in
			// initializeState.
			return (IProviderQvAxis) info.write.queryViewOwnsQvAxis.getAxis(this).get(index);

		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Returns the query generator for this query view.
	 * 
	 * @return The query generator.
	 */
	public IBIOlapQueryGenerator getOlapQueryGenerator() {
		try {
			traceLocation.entering("getOlapQueryGenerator()");

			// Created once and cached, so later calls reuse the generator built from the same
			// info.
			if (olapQueryGenerator == null) {
				olapQueryGenerator = BIOlapQueryGenerator
						.createOlapQueryGenerator(info);
			}
			return olapQueryGenerator;
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Use the query generator instance for this instance to generate an olap
	 * query and then execute it. A result set is then created and returned .
	 * 
	 * @return The result set.
	 */
	public IProviderResultSet getResultSet() {
		try {
			traceLocation.entering("getResultSet()");

			/*
			 * Acquire query that will produce the results expected (i.e. matching the
			 * structure of this query view).
			 */
			IBIQuery query = getOlapQueryGenerator().getOlapQuery();
			// The query may be altered here before execution, and the returned flag is passed to
			// the result set along with the data.
			boolean areAxesSwapped = BIProviderResultSet.swapAxesIfNeeded(query);
			/*
			 * Execute query and create results object.
			 */
			IBIDataSet dataSet = query.execute();
			// Every call runs the query again and replaces the stored result set.
			resultSet = new BIProviderResultSet(info, dataSet, areAxesSwapped);

			// The change flag is cleared only after a successful execute; if execute throws, it
			// stays as it was.
			info.write.changed = false;

			return resultSet;

		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * 
	 * @return List of the characteristics of all axes
	 */
	public List<IProviderQvCharacteristic> getCharacteristics() {
		try {
			traceLocation.entering("getQvCharacteristics()");

			List<IProviderQvCharacteristic> qvCharacteristics = new ArrayList<>();
			// Characteristics are gathered axis by axis in the axis list's order, into a new list
			// each call, so changes to the returned list do not reach the axes.
			List axes = info.write.queryViewOwnsQvAxis.getAxis(this);
			
			for (Iterator axesIter = axes.iterator(); axesIter.hasNext();) {
				qvCharacteristics.addAll(info.write.qvAxisOwnsQvCharacteristic
						.getCharacteristic((IProviderQvAxis)axesIter.next()));
			}

			return qvCharacteristics;

		} finally {
			traceLocation.exiting();
		}
	}


	public IProviderSelection createSelection() {
		try {
			traceLocation.entering("createSelection()");

			// Returns a fresh selection each time; storing it as the selection state is up to the
			// caller, as clear does.
			return new BIProviderSelection(true);

		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * @return IProviderSelection
	 */
	public IProviderSelection getSelectionState() {
		try {
			traceLocation.entering("getSelectionState()");

			// Null until clear has run during initialization.
			return selection;

		} finally {
			traceLocation.exiting();
		}
	}

	private void clear() {
		// Before initializeState there is nothing to reset, so the call is a no-op.
		if(info == null) return;
		
		// Without a cube the dimensions cannot be redistributed, so this is reported as an invalid
		// operation.
		if(info.read.cube == null) {
			throw new BIRuntimeExceptionInvalidOperation();
		}

		Iterator iter = info.write.queryViewOwnsQvAxis.getAxis(this).iterator();
		while (iter.hasNext()) {
			IProviderQvAxis axis = (IProviderQvAxis) iter.next();
			// The characteristics are copied first so removing them from the container does not
			// alter the list being iterated.
			List axisCharacteristics = new ArrayList();
			axisCharacteristics.addAll(info.write.qvAxisOwnsQvCharacteristic.getCharacteristic(axis));
			for (Iterator iterator = axisCharacteristics.iterator(); iterator.hasNext();) {
				IProviderQvCharacteristic qvc = (IProviderQvCharacteristic) iterator
					.next();
				info.write.qvAxisOwnsQvCharacteristic.remove(axis, qvc);
			}
		}

		//insert all dimensions distributed by their type into axes
		Iterator i = info.read.cube.getCubeDimensionAssociation().iterator();
		while (i.hasNext()) {
			Dimension dimension = ((CubeDimensionAssociation)i.next())
					.getDimension();
			IProviderQvCharacteristic qvCharacteristic = BIProviderQvCharacteristic
					.getInstance(info, dimension);
			// Structures go to the columns axis and every other characteristic to the free axis,
			// leaving rows empty; for example, a cube with one structure dimension and two others
			// yields columns 1, rows 0, free 2.
			if(qvCharacteristic instanceof IProviderQvStructure)
				info.write.qvAxisOwnsQvCharacteristic.add(getColumnsAxis(), qvCharacteristic);
			else info.write.qvAxisOwnsQvCharacteristic.add(getFreeAxis(), qvCharacteristic);
		}

		/*
		 * Initialize selection to nothing selected.
		 */
		selection = createSelection();
		IProviderCartesianProduct cartesianProduct = (IProviderCartesianProduct) selection
				.createComponent(Selection.ComponentType.CARTESIAN_PRODUCT);
		selection.setCartesianProduct(cartesianProduct);

		/*
		 * Clear up condition list.
		 */
		conditions = null;		
	}

	public IProviderQvStructure getStructure() {
		// The search takes the first structure in getCharacteristics order and stops there; if
		// none exists, structure stays null and the search repeats on the next call.
		if(structure == null) {
			for (Iterator listIter = getCharacteristics().iterator(); listIter
					.hasNext() && structure == null;) {
				Object object = listIter.next();
				if(object instanceof IProviderQvStructure) structure = (IProviderQvStructure) object;
			}
		}
		return structure;
	}

	public List<BIProviderQvDataCell> getDataCells() {
		try {
			traceLocation.entering("getDataCells()");
			// Cells are built once; each member of each structure characteristic becomes one cell,
			// in axis and member order.
			if(dataCells == null) {
				List<BIProviderQvDataCell> cells = new ArrayList<>();
				List<IProviderQvCharacteristic> allCharacteristics = getCharacteristics();
				for (IProviderQvCharacteristic oneChar : allCharacteristics) {
					if( oneChar instanceof IProviderQvStructure) {
                        // The cast expects every structure characteristic to also implement
                        // IProviderMemberAccessSupport, and the member cast below expects
                        // BIProviderStructureMember; otherwise ClassCastException is thrown.
                        List<IProviderCharacteristicMember> members = ((IProviderMemberAccessSupport)oneChar).getMembers();
						for (IProviderCharacteristicMember providerCharacteristicMember : members) {
                        BIProviderStructureMember member = (BIProviderStructureMember)providerCharacteristicMember;
                        cells.add(new BIProviderQvDataCell(member));
						}
					}
				}
				// Wrapped unmodifiable so callers cannot change the cached list.
				dataCells = Collections.unmodifiableList(cells);
			}
			return dataCells;
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * @return List of IProviderQvCondition objects.
	 */
	public List getConditions() {
		try {
			traceLocation.entering("getConditions()");

			// The list returned is the field itself, so conditions added by the caller stay until
			// clear resets it.
			if (conditions == null) {
				conditions = new ArrayList();
			}

			return conditions;

		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * If this instance declares it supports conditions, this method with create
	 * a new condition instance.
	 * 
	 * @return The new condition.
	 */
	public IProviderQvCondition createCondition() {
		try {
			traceLocation.entering("createCondition()");

			// The new condition is not added to the conditions list.
			return new BIProviderQvCondition();

		} finally {
			traceLocation.exiting();
		}
	}

    public boolean supports(CapabilityBase capability)
    {
        try{
            traceLocation.entering("supports(CapabilityBase capability)", new Object[]{capability});
            return CAPABILITIES.supports(capability);
        } finally{
            traceLocation.exiting();
        }
    }

    public List<CapabilityBase> getSupportedCapabilities()
    {
        try{
            traceLocation.entering("getSupportedCapabilities()");
            return CAPABILITIES.getSupportedCapabilities();
        } finally{
            traceLocation.exiting();
        }
    }

    public IProviderMetaObject getInfoProvider()
    {
        try{
            traceLocation.entering("getInfoProvider()");
            // The view serves as its own info provider, so getName, getText and getType below
            // describe the cube.
            return this;
        } finally{
            traceLocation.exiting();
        }
    }

    public String getName()
    {
        try{
            traceLocation.entering("getName()");
            // The cube id is looked up once and cached.
            if(providerId == null) providerId = BIMetadata.getCubeId(info.read.cube);
            return providerId;
        } finally{
            traceLocation.exiting();
        }
    }

    public String getText()
    {
        try{
            traceLocation.entering("getText()");
            // Builds schema name, colon, cube name; the colon is added only when the schema name
            // is non-empty, so schema "S1" and cube "C1" give "S1:C1" while an empty schema name
            // gives "C1".
            final StringBuffer buff = new StringBuffer(info.read.cube.getSchema().getName());
            if(buff.length() > 0)
                buff.append(":");
            buff.append(info.read.cube.getName());
            return buff.toString();
        } finally{
            traceLocation.exiting();
        }
    }

    public boolean hasAlternativeName()
    {
        return false;
    }

    public String getAlternativeName()
    {
        return null;
    }

    public Date getDueDate()
    {
        try{
            traceLocation.entering("getDueDate()");
            // No due date, creation or update metadata is kept; this and the four getters below
            // return null.
            return null;
        } finally{
            traceLocation.exiting();
        }
    }

    public Date getCreatedOn()
    {
        try{
            traceLocation.entering("getCreatedOn()");
            return null;
        } finally{
            traceLocation.exiting();
        }
    }

    public Date getUpdatedOn()
    {
        try{
            traceLocation.entering("getUpdatedOn()");
            return null;
        } finally{
            traceLocation.exiting();
        }
    }

    public String getUpdatedBy()
    {
        try{
            traceLocation.entering("getUpdatedBy()");
            return null;
        } finally{
            traceLocation.exiting();
        }
    }

    public String getCreatedBy()
    {
        try{
            traceLocation.entering("getCreatedBy()");
            return null;
        } finally{
            traceLocation.exiting();
        }
    }

    public MetaObjectType getType()
    {
        // Always reported as an info cube.
        return MetaObjectType.INFOCUBE;
    }
}
