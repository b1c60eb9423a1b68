/*
 * Holds the shared state of a load: id, non-negative value, request or supply direction,
 * fuzzy-visit flag, priority and search index. The constructor checks all of these once.
 * Afterwards only the value and direction can change, together through setLoad, along with the
 * search index.
 */
package com.valtavo.jopt.member.unit.pnd.load;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class AbstractLoad implements ILoad {

	private String id;
	private double loadValue = 0.0;
	private boolean isRequest = true;
	private boolean isFuzzyVisit = true;
    private final int priority;
    /**
     * Stays -1 until set; SimpleResourceDepot looks up the load's capacity by this index.
     */
    private int searchIndex = -1;
    
	@Override
	public void setSearchIndex(int index) {
		searchIndex = index;
	}

	@Override
	public int getSearchIndex() {
		return searchIndex;
	}

	public AbstractLoad(String id, int loadValue, boolean isRequest, boolean isFuzzyVisit) {
		// Uses a priority of 1, the lowest value the main constructor accepts.
		this(id,loadValue, 1, isRequest, isFuzzyVisit);
	}

	public AbstractLoad(final String id, final int loadValue, int priority, final boolean isRequest,
			final boolean isFuzzyVisit) {
		if (id == null || id.isEmpty()) {
			throw new IllegalStateException("Load id is empty or null.");
		}
		if (loadValue < 0) {
			throw new IllegalStateException("LoadValue of \"" + loadValue + "\" for type \"" + typeName()
			+ "\" with id \"" + id + "\" is negative.");
		}
        if(priority < 1) {
            throw new IllegalStateException("Priority must be equal or bigger than one.");
        }
		this.id = id;
		this.loadValue = loadValue;
		this.isRequest = isRequest;
		this.isFuzzyVisit = isFuzzyVisit;
		this.priority = priority;
	}
	
	
	@Override
	public void setLoad(double loadValue, boolean isRequest) {
		// Zero is allowed; a negative value throws before either field changes, so value and
		// direction never get out of step.
		if (loadValue < 0.0) {
			throw new IllegalStateException("LoadValue is negative.");
		}
		this.loadValue = loadValue;
		this.isRequest = isRequest;
	}	
	
	@Override
	public boolean isFlexible() {
		return false;
	}

    @Override
	public boolean isTimed() {
		return false;
	}
	
	@Override
	@JsonProperty(value = "isFuzzyVisit")
	public boolean isFuzzyVisit() {
		return isFuzzyVisit;
	}
	
	@Override
	@JsonProperty(value = "loadId")
	public String  getId() {
		return id;
	}

	@Override
	@JsonProperty(value = "priority")
	public int getPriority() {
		return priority;
	}

	@Override
	@JsonProperty(value = "loadValue")
	public double getLoadValue() {
		return loadValue;
	}

	@Override
	@JsonProperty(value = "isRequest")
	public boolean isRequest() {
		return isRequest;
	}
	
}
