package com.valtavo.jopt.member.unit.condition.typewithexpertise;

import com.valtavo.jopt.member.unit.condition.IQualification;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * The type names a resource offers, each with an expertise level, matched by
 * TypeWithExpertiseConstraint.
 */
public class TypeWithExpertiseQualification implements IQualification {

	private static final long serialVersionUID = 5165923574113294263L;

	/**
	 * A type name with an expertise level; as a requirement the level is a minimum when isMin is
	 * set, else a maximum.
	 */
	public static class TypeWithExpertise implements Serializable {

		private static final long serialVersionUID = -1839512263563360525L;
		/**
		 * Entries made through addType never have a null type.
		 */
		private final String type;
		private final int level;
		private final boolean isMin;

		public TypeWithExpertise(String type, int level, boolean isMin) {
			this.type = type;
			this.level = level;
			this.isMin = isMin;
		}

		public String getType() {
			return type;
		}

		public int getLevel() {
			return level;
		}

		public boolean isMin() {
			return isMin;
		}

		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof TypeWithExpertise)) {
				return false;
			}
			TypeWithExpertise other = (TypeWithExpertise) obj;
			// All three fields count. The same type name with another level or bound is unequal.
			return type.equals(other.type) && level == other.level && isMin == other.isMin;
		}

		@Override
		public int hashCode() {
			return Objects.hash(type, level, isMin);
		}

		@Override
		public String toString() {
			// Renders e.g. "welding>=3" for a minimum or "welding<=3" for a maximum.
			return type + (isMin ? ">=" : "<=") + level;
		}
	}

	private List<TypeWithExpertise> types = new ArrayList<>();

	/**
	 * Null types are ignored.
	 */
	public void addType(String type, int level, boolean isMin) {
		if (type == null) {
			return;
		}
		// Duplicates are kept in order. The first entry of a name is the one findType returns.
		types.add(new TypeWithExpertise(type, level, isMin));
	}

	public List<TypeWithExpertise> getTypes() {
		return types;
	}

	/**
	 * The first offered entry of the given type name.
	 */
	public Optional<TypeWithExpertise> findType(String type) {
		// Later entries of the same name are never matched. A null name matches nothing.
		return types.stream().filter(t -> t.getType().equals(type)).findFirst();
	}

	@Override
	public String toString() {
		return types.toString();
	}
}
