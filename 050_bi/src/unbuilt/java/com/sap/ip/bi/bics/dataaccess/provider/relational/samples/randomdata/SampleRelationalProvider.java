/*
 * Supplies a sample relational query service that reports a fixed set of typed fields and a sample
 * result set. The service applies only when its description has a SAMPLE_DATA property.
 * initialization reads the result set size from RS_SIZE. Fields and the result set are both
 * created lazily on first request and then reused. initialization must run before the first
 * getResultSet, because the result set is built with whatever rsSize holds at that moment.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.samples.randomdata;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalQuery;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IResultSet;

import java.util.ArrayList;
import java.util.Collection;

public class SampleRelationalProvider extends BaseSystemService implements IRelationalQuery {

	private boolean applicable;
	private Collection fields;
	private SampleRelationalResultSet resultSet;
	private int rsSize;
	
	public SampleRelationalProvider(IServiceResourceDescription systemDescription, ISystemServiceDescription serviceDescription, IApplicationBase application) {
		super(systemDescription, serviceDescription, application);
	}

	/*
	 ************************ 
	 * Implementation of the IRelationalQuery interface
	 ************************
	 */
	public boolean isApplicable() {
		// Only a positive answer is cached; a false result is recomputed on each call.
		if(applicable)
			return true;
		
		IRelationalServiceDescription serviceDescription = (IRelationalServiceDescription) getServiceDescription();
						
		// the service is applicable when its description carries the SAMPLE_DATA property
		applicable = serviceDescription.getProperties().containsKey("SAMPLE_DATA");		
		return applicable;
	}

	public void initialization() {
		// When the service does not apply, rsSize stays 0.
		if(!isApplicable()){
			return;
		}
		
		IRelationalServiceDescription serviceDesc = (IRelationalServiceDescription) getServiceDescription();
		if(serviceDesc.getProperties().containsKey("RS_SIZE")) {
			// The property must be a String holding a decimal integer; anything else throws a cast
			// or NumberFormatException.
			rsSize = Integer.parseInt((String) serviceDesc.getProperties().get("RS_SIZE"));
		}
		
		// A missing, zero or negative size falls back to 100; for example, RS_SIZE "-5" gives 100.
		if(rsSize <= 0) {
			rsSize = 100;
		}
	}

	public boolean isShareable() {
		return false;
	}
	
	public IObject getInfoProvider() {
		// Returns a new object on each call, with fixed names and no alternative name.
		return new IObject() {			
			public String getName() {
				return "Sample data";
			}
			
			public boolean hasAlternativeName() {
				return false;
			}

			public String getAlternativeName() {
				return null;
			}
			
			public String getText() {
				return "Sample data";
			}
		};
	}

	public Collection getFields() {
		if(fields == null){
			// Nine fields are added, one for each value type offered.
			fields = new ArrayList(10);
			
			fields.add(new SampleRelationalProviderField("CALENDAR_DAY", "Calendar day", ValueType.CALENDAR_DAY));
			fields.add(new SampleRelationalProviderField("DATE_TIME", "Timestamp", ValueType.DATE_TIME));
			fields.add(new SampleRelationalProviderField("TIMESPAN", "Timespan", ValueType.TIMESPAN));
			fields.add(new SampleRelationalProviderField("DOUBLE", "Double", ValueType.DOUBLE));
			fields.add(new SampleRelationalProviderField("INTEGER", "Integer", ValueType.INTEGER));
			fields.add(new SampleRelationalProviderField("LOWERCASE", "Lowercase String", ValueType.LOWER_CASE_STRING));
			fields.add(new SampleRelationalProviderField("UPPERCASE", "Uppercase String", ValueType.UPPER_CASE_STRING));
			fields.add(new SampleRelationalProviderField("PERCENT", "Percent", ValueType.PERCENT));
			fields.add(new SampleRelationalProviderField("STRING", "String", ValueType.STRING));
		}
		return fields;
	}

	public IResultSet getResultSet() {
		// Built once; a later change to rsSize does not resize an existing result set.
		if(resultSet == null)
			resultSet = new SampleRelationalResultSet(rsSize);
		return resultSet;
	}
}
