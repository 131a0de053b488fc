/*
 * Holds the ordered tuples of one result-set axis, rows or columns, and builds them from a
 * crosstab tuple array. createTuples reads each tuple's raw element values per characteristic of
 * the query-view axis. It resolves them to members through the characteristic's active hierarchy
 * or directly, and wraps them in a BAERsAxisTuple. With a detail context it drops whole tuples
 * that contain a result member to be omitted. BAEResultSet uses getSpecificTupleCount to size its
 * cell grid, counting an axis without tuples as one.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.IProviderTupleArray;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEInfoObject;

import java.util.ArrayList;
import java.util.List;

public class BAERsAxis implements IProviderRsAxis
{
	/**
	 * Only tuples with at least one member and no omitted result member are added, in tuple array
	 * order.
	 */
	private final List<IProviderRsAxisTuple> tuples;
	private final BAEQueryView queryView = null;
	private List<IProviderCharacteristic> characteristics;
	private List<String> nonstructureNames;
	private int numberOfCharacteristics;
	private List<IProviderCharacteristicMember> structureMembers;
	private final int structurePosition = -1;
	private IProviderInfoObject lastObjectOnAxis;
	private int size;
	private boolean tuplesSet;
	private List rootElements;
	private final BAEResultSet baeResultSet;
	private final IProviderQvAxis qvAxis;

	private final IProviderCrosstabDataSource crosstabDataSource = null;
	

	private IProviderTupleArray tupleArray;

	/* Constructors */
	public BAERsAxis(final BAEResultSet resultSet, final IProviderQvAxis qvAxis) {

		this.baeResultSet = resultSet;
		this.qvAxis = qvAxis;
		// Starts empty; createTuples fills it.
		this.tuples = new ArrayList<IProviderRsAxisTuple>();

	}

	@Override
	public List<IProviderRsAxisTuple> getTuples() {
		return this.tuples;
	}


	/**
	 * The new tuple has an empty element list and is not yet part of the axis; addTuple adds it.
	 */
	public BAERsAxisTuple createTuple() {
		BAERsAxisTuple tuple = new BAERsAxisTuple(this, null);
		return tuple;
	}



	public void addTuple(final BAERsAxisTuple newTuple) {
		// Null tuples are ignored.
		if (newTuple != null) {
			tuples.add(newTuple);
		}
	}

	public int getTupleCount() {
		if (this.tuples == null || this.tuples.isEmpty()) {
			return 0;
		} else {
			return tuples.size();
		}
	}


	/**
	 * Unlike getTupleCount, an empty axis counts as 1 so it still spans one row or column of
	 * cells; BAEResultSet multiplies this with the other axis.
	 */
	public int getSpecificTupleCount() {
		if (this.tuples == null) {
			return 0;
		} else {

			if (this.tuples.isEmpty()) {
				return 1;
			}
			else{
				return this.tuples.size();
			}
		}
	}

	public Axis getName() {
		return qvAxis.getAxisName();
	}

	public void createTuples(IProviderTupleArray axisTupleArray) {
	   
		// Without a context, no result members are omitted.
		createTuples(axisTupleArray, null);
	   
	   	
	}
	
   /**
    * For tuple i, element j belongs to the axis's characteristic j. Each value becomes a member,
    * either as a hierarchy member or through the characteristic. The members collected for one
    * tuple become its elements, unless one of them is a result member that must be omitted.
    */
   public void createTuples(IProviderTupleArray axisTupleArray, BAERsDetailAccess context) {
		
		List<IProviderQvCharacteristicMember> currentTupleElements = new ArrayList<IProviderQvCharacteristicMember>();
		
	
		int tuples = axisTupleArray.getTuplesCount();	
		boolean omitResultMembers = false;
		for (int i = 0; i < tuples; i++) {
			boolean hasResult = false;
			BAERsAxisTuple currentTuple = createTuple();
			if (!hasResult){
				for (int j = 0; j < this.qvAxis.getCharacteristics().size(); j++) {			
					if (!hasResult) {				
						String tupleElementValue = axisTupleArray.getTupleElementValue(i, j);
						BAEInfoObject characteristic = (BAEInfoObject) qvAxis.getCharacteristics().get(j);
						IProviderQvCharacteristicMember member = null;
						// The omit flag is reset for each characteristic and only set for a
						// BAEQvCharacteristic with a context.
						omitResultMembers = false;
						if (characteristic instanceof BAEQvCharacteristic) {
							BAEQvCharacteristic baeChar = (BAEQvCharacteristic) characteristic;
							
							if(context != null) {
								BAERsDetailAccessCharacteristicContext characteristicContext = context
										.getCharacteristicContext(baeChar);
								// The flag is set per characteristic. A characteristic that is not
								// a BAEQvCharacteristic keeps its result members.
								omitResultMembers = characteristicContext.omitResultAndFocusNodes();
							}
							
								if (baeChar.isActiveHierarchyAssigned()) {		
									BAEHierarchy hierarchy = baeChar.getHierarchy();
									member = hierarchy.getHierarchyMember(tupleElementValue);
								}
								else {    
									 member = (IProviderQvCharacteristicMember) characteristic.getMember(tupleElementValue);
								}
						}
						else {
							member = (IProviderQvCharacteristicMember) characteristic.getMember(tupleElementValue);
						}
						// An omitted result member ends the tuple: its elements are removed from
						// the tuple array, and hasResult skips the remaining characteristics and
						// the tuple itself.
						if (omitResultMembers && member.getType().isResult()) {
								hasResult = true;
								axisTupleArray.removeElementsFromArray(i, j);
						}
						else {
							currentTupleElements.add(member);
						}
						
	
					}
				}
				
				// tuples containing an omitted result member are skipped
				if(!hasResult) {
					currentTuple.setupElements(currentTupleElements);
					
					if (!currentTupleElements.isEmpty()) {
						addTuple(currentTuple);
				}
				}
				
				// Clearing the reused list does not change the tuple, since setupElements copied
				// the members into new elements.
				currentTupleElements.clear();
		   }
		}
	}

}
