package com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.custom;

import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.IEntityCostAssesorNodeRestriction;

/**Marker interface for custom node level restrictions.*/
public interface ICustomNodeLevelRestriction extends IEntityCostAssesorNodeRestriction{

}
