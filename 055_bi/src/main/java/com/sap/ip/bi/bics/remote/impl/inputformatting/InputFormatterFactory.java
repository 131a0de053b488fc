package com.sap.ip.bi.bics.remote.impl.inputformatting;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.remote.impl.inputformatting.xls.XlsInputFormatter;

/**
 * Picks a formatter by input client id. The mask is validated while the formatter is built, so
 * InvalidMaskException comes from construction.
 */
public class InputFormatterFactory
	{
	/** 
	 * create the input formatter 
	 *
	 * @param sessionAnchor session anchor
	 * @param inputClient input client
	 * @param queryView query view
	 * @return inputFormatter
	 * @throws InvalidMaskException if the the date mask has an invalid format
	 */
	static public IInputFormatter createInputFormatter(ISessionAnchor sessionAnchor, int inputClient, IQueryView queryView) throws InvalidMaskException{
		// Both masks are read from the query view's application properties and passed on
		// unchanged.
		IApplication app = queryView.getApplication();
		String dateMask = app.getProperties().getStringValue(ApplicationProperties.PROPERTY_DATE_FORMAT_MASK);
		String timeMask = app.getProperties().getStringValue(ApplicationProperties.PROPERTY_TIME_FORMAT_MASK);
		return createInputFormatter(sessionAnchor, inputClient, dateMask, timeMask);
	}

	/** 
	 * create the input formatter 
	 *
	 * @param sessionAnchor session anchor
	 * @param inputClient input client
	 * @param dateMask date format mask
	 * @param timeMask time format mask
	 * @return inputFormatter
	 * @throws InvalidMaskException if the date mask has an invalid format
	 */
	static public IInputFormatter createInputFormatter(ISessionAnchor sessionAnchor, int inputClient, String dateMask, String timeMask) throws InvalidMaskException{

		if (inputClient == IInputClient.XCELSIUS)
			{
			return new XlsInputFormatter(sessionAnchor, dateMask, timeMask);
			}
		// Any other client id yields null, so callers must check the result before use.
		return null;
	}
}
