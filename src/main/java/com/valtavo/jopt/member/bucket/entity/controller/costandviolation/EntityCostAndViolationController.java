/*
 * Stores an entity's violation counts, its relationship and multi-route restriction costs, and its
 * list of job violations. On demand it copies the counts and the relationship cost into a fresh
 * MutableViolationSummary. Its string form is that summary's string form. Copies come from
 * Object.clone.
 */
package com.valtavo.jopt.member.bucket.entity.controller.costandviolation;

import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationMetrics;
import com.valtavo.jopt.member.unit.violation.MutableViolationSummary;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;

public class EntityCostAndViolationController implements IEntityCostAndViolationController {

	private static final long serialVersionUID = -3709343711826717385L;
	private double costRelationship;
	private int numConstraintViolations;
	private int numViolationsRelationships = 0;
	private int numUnassignedNodes = 0;
	/**
	 * Kept apart from the other values: getViolationSummary does not copy it into the summary.
	 */
	private double costMultiRouteRestriction;
	
	/**
	 * Starts as an empty list with capacity 10. setJobViolations replaces the reference rather
	 * than copying it, so this object and the caller then share the list they passed.
	 */
	private List<IViolation> jobViolations = new ArrayList<>(10);

	@Override
	public void setNumJobConstraintViolations(int numConstraintViolations) {
		this.numConstraintViolations = numConstraintViolations;
	}

	@Override
	public int getNumJobConstraintViolations() {
		return numConstraintViolations;
	}

	@Override
	public void setNumViolationsRelationships(int numViolationsRelationships) {
		this.numViolationsRelationships = numViolationsRelationships;
	}

	@Override
	public int getNumViolationsRelationships() {
		return numViolationsRelationships;
	}
	
	@Override
	public void setNumUnassignedNodes(int numUnassignedNodes) {
		this.numUnassignedNodes = numUnassignedNodes;
		
	}
	
	@Override
	public int getNumUnassignedNodes() {
		return this.numUnassignedNodes;
	}

	@Override
	public ViolationMetrics getViolationSummary() {
		// Builds a new summary on every call, so later setter calls here leave summaries already
		// handed out unchanged.
		MutableViolationSummary vn = new MutableViolationSummary();
		vn.setNumJobConstraintViolations( getNumJobConstraintViolations());
		vn.setNumViolationsRelationships( getNumViolationsRelationships());
		vn.setCostRelationship( getCostRelationship());
		vn.setNumUnassignedNodes(getNumUnassignedNodes());
		return vn;
	}

	@Override
	public String toString() {
		return this.getViolationSummary().toString();
	}
	
	@Override
	public void resetViolationCounter() {
	}

	@Override
	public void resetCosts() {
	}

	@Override
	public void setJobViolations(List<IViolation> jobViolations) {
		this.jobViolations = jobViolations;
		
	}

	@Override
	public List<IViolation> getJobViolations() {
		return jobViolations;
	}

	@Override
	public IEntityCostAndViolationController copy() {
		try {
			// Object.clone works here because the interface extends Cloneable. It duplicates the
			// numeric fields but leaves the copy pointing at the same jobViolations list as the
			// original.
			return (EntityCostAndViolationController) super.clone();
		} catch (CloneNotSupportedException e) {
			LogManager.getLogger(EntityCostAndViolationController.class).error("CostViolationController was not copied succesfully!", e.getCause());
			return null;
		}
	}

	@Override
	public double getCostRelationship() {
		return costRelationship;
	}

	@Override
	public void setCostRelationship(double cost) {
		this.costRelationship = cost;
	}

	@Override
	public double getCostMultiRouteRestriction() {
		return costMultiRouteRestriction;
	}

	@Override
	public void setCostMultiRouteRestriction(double cost) {
		this.costMultiRouteRestriction = cost;		
	}

}
