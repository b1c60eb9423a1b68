/*
 * Declares operator selection over a list supplied by init: select picks one operator, update
 * refreshes whatever the selection derives from the operators' scores.
 */
package com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection;

import com.valtavo.jopt.framework.random.AlgorithmCallback;
import com.valtavo.jopt.revision.operator.IOperator;

import java.util.List;
import java.util.random.RandomGenerator;

public interface IOperatorSelector extends AlgorithmCallback {

	public void init(List<IOperator> operatorList);

	public IOperator select();
	
	public List<IOperator> getCopiedOperatorList();

	public void update();
	
	@Override
	public void setRandom(RandomGenerator rng);
}
