package com.sap.ip.bi.bics.persistence.views;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric;
import com.sap.ip.bi.bics.persistence.views.impl.ViewPersistenceServiceDescription;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This is the main interface providing access to a persistence service for views.
 */
public interface IViewPersistenceService extends ISystemService
{
	/**
	 * The service type for this service.
	 */
	public static final ServiceType<IViewPersistenceServiceDescription, IViewPersistenceService> SERVICE_TYPE =
		ServiceType.create(
			"BICS_PERSISTENCE_VIEWS",
			IViewPersistenceService.class,
			IViewPersistenceServiceDescription.class,
			ViewPersistenceServiceDescription.class);

	/**
	 * Loads a view.
	 * 
	 * @param name
	 *            the view name
	 * @param file
	 *            the stream to write to
	 * @throws IOException
	 *             If configuration of the view fails or it there is an IO error.
	 */
	public IView getView(String name, OutputStream file) throws IOException;

	/**
	 * Loads a view.
	 * 
	 * @param name
	 *            the view name
	 * @throws IOException
	 *             If configuration of the view fails or it there is an IO error.
	 */

	public IView getView(String name) throws IOException;

	/**
	 * Returns true if the view was saved; otherwise false.
	 * 
	 * @param name
	 *            the view name
	 * @param overwrite
	 *            if true, existing views will be overwritten
	 * @param file
	 *            the stream to load the view from containing the view definition
	 */
	public boolean saveView(String name, String description, boolean overwrite, InputStream file,
		ISelectorServiceDescriptionGeneric<? extends ISelector> selectorServiceDescription) throws IOException;

	/**
	 * Returns true if the view was saved; otherwise false.
	 * 
	 * @param name
	 *            the view name
	 * @param overwrite
	 *            if true, existing views will be overwritten
	 * @param selector
	 *            the view to save
	 */
	public boolean saveView(String name, String description, boolean overwrite,
		ISelector selector, boolean confidential)
		throws IOException;

	/**
	 * Returns true if the view was saved; otherwise false.
	 * 
	 * @param name
	 *            the view name
	 * @param overwrite
	 *            if true, existing views will be overwritten
	 * @param file
	 *            the stream to load the view from containing the view definition
	 * @param visibility
	 *            defines for whom the view is visible
	 */
	public boolean saveView(String name, String description, boolean overwrite,
		InputStream file,
		ISelectorServiceDescriptionGeneric<? extends ISelector> selectorServiceDescription, ViewVisibility visibility)
		throws IOException;

	/**
	 * Returns true if the view was saved; otherwise false.
	 * 
	 * @param name
	 *            the view name
	 * @param overwrite
	 *            if true, existing views will be overwritten
	 * @param selector
	 *            the view to save
	 * @param visibility
	 *            defines for whom the view is visible
	 */
	public boolean saveView(String name, String description, boolean overwrite,
		ISelector selector, ViewVisibility visibility, boolean confidential) throws IOException;

	/**
	 * Saves a view. Returns the unique key associated with the view.
	 * 
	 * @param selector
	 *            the view to save
	 * @param visibility
	 *            defines for whom the view is visible
	 */
	public String saveView(ISelector selector, ViewVisibility visibility) throws IOException;

	/**
	 * Delete a view.
	 * 
	 * @param viewName
	 *            - View to be deleted
	 * @param viewVisibility
	 * @return whether the deletion was successful
	 * @throws IOException
	 *             -exception thrown during an attempt to delete.
	 */
	public boolean deleteView(String viewName, ViewVisibility viewVisibility) throws IOException;
}
