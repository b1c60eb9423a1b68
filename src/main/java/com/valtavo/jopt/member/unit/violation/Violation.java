/*
 * Records one constraint violation: its category, attribute, sub-attribute and code, a description
 * and value text, the elements and routes involved, and optional trigger class info. A numeric
 * value passed to setValue(String, double) is held in two transient fields. It is turned into text
 * only when a text getter, toString, copy or serialization asks for it, through buildPendingTexts.
 * The string form of setValue overwrites both texts and drops any pending numeric value, so the
 * setter called last decides the result.
 */
package com.valtavo.jopt.member.unit.violation;

import com.valtavo.jopt.config.types.ConstraintClassInfo;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class Violation implements IViolation
{
	private static final long serialVersionUID = 948747703156175557L;

	private String category;
	private String attribute;
	private String subAttribute;
	private int violationCode;
	private String violationValue = "";
	private String violationDesc = "";

	/**
	 * A non-null prefix means a numeric value is still waiting to be rendered. Transient fields
	 * are not serialized, which is why writeReplace renders them first.
	 */
	private transient volatile String pendingDescPrefix;
	private transient double pendingValue;

	private List<IOptimizationElement> violationActors = new ArrayList<>(2);
	private List<ILogicEntityRoute> violationActorRoutes = new ArrayList<>();

	private ConstraintClassInfo triggerClass = null;

	public Violation(String category, String attribute, String subAttribute, int violationCode)
	{
		this.category = category;
		this.attribute = attribute;
		this.subAttribute = subAttribute;
		this.violationCode = violationCode;
	}

	/**
	 * The unchecked cast stores the caller's own list, so later changes to that list show up in
	 * this violation.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void setViolationActors(List<? extends IOptimizationElement> violationActors)
	{
		this.violationActors = (List<IOptimizationElement>) violationActors;
	}

	@Override
	public List<IOptimizationElement> getViolationActors()
	{
		return violationActors;
	}

	@Override
	public void setViolationActorRoutes(List<ILogicEntityRoute> routes)
	{
		this.violationActorRoutes = routes;
	}

	@Override
	public List<ILogicEntityRoute> getViolationActorRoutes()
	{
		return this.violationActorRoutes;
	}

	/* (non-Javadoc)
	 * @see com.valtavo.jopt.member.unit.violation.IViolation#getCategory()
	 */
	@Override
	public String getCategory()
	{
		return category;
	}

	/* (non-Javadoc)
	 * @see com.valtavo.jopt.member.unit.violation.IViolation#getAttribute()
	 */
	@Override
	public String getAttribute()
	{
		return attribute;
	}
	/* (non-Javadoc)
	 * @see com.valtavo.jopt.member.unit.violation.IViolation#getSubAttribute()
	 */
	@Override
	public String getSubAttribute()
	{
		return subAttribute;
	}

	/* (non-Javadoc)
	 * @see com.valtavo.jopt.member.unit.violation.IViolation#setValue(java.lang.String, java.lang.String)
	 */
	@Override
	public void setValue(String violationDesc, String violationValue)
	{
		this.violationDesc = violationDesc;
		this.violationValue = violationValue;

		// Dropping the pending prefix stops a later getter from overwriting the texts just set.
		if(this.pendingDescPrefix != null) {
			this.pendingDescPrefix = null;
		}
	}

	@Override
	public void setValue(String violationDescPrefix, double violationValue)
	{
		this.pendingValue = violationValue;
		// Objects.toString turns a null prefix into the text "null", so the value is still marked
		// as pending.
		this.pendingDescPrefix = Objects.toString(violationDescPrefix);
	}

	/**
	 * Building the concrete value texts on first access
	 */
	private void buildPendingTexts() {
		// The volatile field is read once into a local, so the null check and the concatenation
		// see the same prefix. Example: prefix "Late by " with 12.5 gives the value "12.5" and the
		// description "Late by 12.5".
		String pendingDescPrefix = this.pendingDescPrefix;
		if(pendingDescPrefix != null) {
			String s = Double.toString(pendingValue);
			this.violationValue = s;
			this.violationDesc = pendingDescPrefix + s;
			this.pendingDescPrefix = null;
		}
	}

	/**
	 * Serialization calls this before writing the object, so the rendered texts end up in
	 * violationDesc and violationValue rather than being lost with the transient fields.
	 */
	protected Object writeReplace() {
		//triggering transformation of texts before serialization
		buildPendingTexts();
		return this;
	}

	/* (non-Javadoc)
	 * @see com.valtavo.jopt.member.unit.violation.IViolation#getValue()
	 */
	@Override
	@Deprecated
	public String getValue()
	{
		buildPendingTexts();
		return violationDesc;
	}
	@Override
	public String getViolationDescription()
	{
		buildPendingTexts();
		return violationDesc;
	}

	/* (non-Javadoc)
	 * @see com.valtavo.jopt.member.unit.violation.IViolation#getCode()
	 */
	@Override
	public int getCode()
	{
		return violationCode;
	}


	@Override
	public void setViolationTriggerClassInfo(Optional<ConstraintClassInfo> triggerClass) {
		// An empty Optional leaves any earlier trigger class in place instead of clearing it.
		if(triggerClass.isPresent()) {
			this.triggerClass = triggerClass.get();
		}
	}
	@Override
	public Optional<ConstraintClassInfo> getViolationTriggerClassInfo() {
		return Optional.ofNullable(this.triggerClass);
	}


	/* (non-Javadoc)
	 * @see com.valtavo.jopt.member.unit.violation.IViolation#toString()
	 */
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("[ ");
		// The " Value: " part is added only when the value text is not blank.
		builder.append(getCategory()
			+ "/" + getAttribute()
			+ "/" + getSubAttribute()
			+ "/" + getViolationDescription()
			+ (getViolationValue().isBlank() ? "" : " Value: " + getViolationValue()));
		builder.append(" ]");

		if(!getViolationActors().isEmpty()) {
			builder.append(" { Violation actors: ");
			// The ids are separated by " ,", with none after the last id.
			for(int i = 0 ; i < getViolationActors().size() ; i++) {
				builder.append(" " + getViolationActors().get(i).getId());
				if(i < getViolationActors().size()-1) {builder.append(" ,");};
			}
			builder.append(" }");
		}
		return builder.toString();
	}

	/* (non-Javadoc)
	 * @see com.valtavo.jopt.member.unit.violation.IViolation#copy()
	 */
	@Override
	public IViolation copy()
	{
		// The clone gets the rendered texts and the same actor and route list objects, not copies,
		// so a change made to a list through one violation shows up in the other.
		IViolation clone = new Violation(this.getCategory(), this.getAttribute(), this.getSubAttribute(), this.getCode());
		clone.setValue(getViolationDescription(), getViolationValue());
		clone.setViolationActorRoutes(this.getViolationActorRoutes());
		clone.setViolationActors(this.getViolationActors());
		return clone;
	}

	@Override
	public String getViolationValue()
	{
		buildPendingTexts();
		return violationValue;
	}
}
