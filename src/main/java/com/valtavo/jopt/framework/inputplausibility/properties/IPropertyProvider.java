package com.valtavo.jopt.framework.inputplausibility.properties;

import com.valtavo.jopt.framework.inputplausibility.properties.validation.PropertyItem;
import com.valtavo.jopt.framework.stream.info.IErrorStreamer;
import com.valtavo.jopt.framework.stream.info.IStatusStreamer;
import com.valtavo.jopt.framework.stream.info.IWarningStreamer;
import com.valtavo.jopt.framework.stream.info.autofilter.IAutoFilterStreamer;
import com.valtavo.jopt.member.unit.unassign.UnassignNodeCollector;

import java.util.List;
import java.util.Properties;

/**
 * Holds the property items and validated user properties and gives access to the error, status,
 * warning and auto-filter streamers.
 */
public interface IPropertyProvider 
{
	/**
	 * Takes the raw user properties that are later validated against the known property items.
	 */
	public void invokeUserProperties(Properties userProps);
	
	public PropertyItem getPropertyItem(String seekPropName);
	
	public void setErrorStreamer(IErrorStreamer errorStreamer);
	
	public IErrorStreamer getErrorStreamer();
	
	public void setStatusStreamer(IStatusStreamer statusStreamer);
	
	public IStatusStreamer getStatusStreamer();
	
	public void setWarningStreamer(IWarningStreamer warningStreamer);
	
	public IWarningStreamer getWarningStreamer();
	
	public PropertyProviderHelper getPropertyProviderHelper();
	
	public Properties getValidatedPropertiesAsProps();
	
	public List<PropertyItem> getValidatedUserProperties();

	public void setAutoFilterStreamer(IAutoFilterStreamer autoFilterStreamer);
	
	public IAutoFilterStreamer getAutoFilterStreamer();

	public List<PropertyItem> getPropertyItems();

	/**
	 * Validates one key and value pair and returns the matching property item.
	 */
	public PropertyItem validateProperty(String key, String value);

	/**
	 * Sets the {@link UnassignNodeCollector} for evidences on one or more invalid nodes
	 * 
	 * @param unassignNodeCollector the collector to use
	 */
	public void setInvalidNodeBucket(UnassignNodeCollector unassignNodeCollector);
	
	/**
	 * Returns the {@link UnassignNodeCollector} with evidences on one or more invalid nodes
	 * 
	 * @return {@link UnassignNodeCollector} containing evidences on one or more invalid nodes
	 */
	public UnassignNodeCollector getInvalidNodeBucket();
	
	/**
	 * Returns the property items that have passed validation.
	 */
	public List<PropertyItem> getValidatedProperties();
}
