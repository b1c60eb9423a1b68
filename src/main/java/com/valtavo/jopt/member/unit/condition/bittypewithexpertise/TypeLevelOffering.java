package com.valtavo.jopt.member.unit.condition.bittypewithexpertise;

import java.io.Serializable;

/**
 * The expertise level a resource offers for a type.
 */
public record TypeLevelOffering(int expertiseLevel) implements Serializable {
}
