package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score;

import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.ComplianceBaseCost;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.FeasibilityBaseCost;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * The general Base Cost, distinguished by the components:
 * <ul>
 * <li>feasibilityBaseCost
 * <li>complianceBaseCost
 * </ul>
 *
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractJobMetaScore.AbstractBaseScoreCost", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class BaseScoreCost extends AbstractJobMetaScore.AbstractBaseScoreCost {
	private final BaseScoreCostSettings settings;
	private final FeasibilityBaseCost feasibilityBaseCost;
	private final ComplianceBaseCost complianceBaseCost;

	private BaseScoreCost(BaseScoreCostSettings settings, FeasibilityBaseCost feasibilityBaseCost,
			ComplianceBaseCost complianceBaseCost) {
		this.settings = Objects.requireNonNull(settings, "settings");
		this.feasibilityBaseCost = Objects.requireNonNull(feasibilityBaseCost, "feasibilityBaseCost");
		this.complianceBaseCost = Objects.requireNonNull(complianceBaseCost, "complianceBaseCost");
	}

	private BaseScoreCost(BaseScoreCost original, BaseScoreCostSettings settings,
			FeasibilityBaseCost feasibilityBaseCost, ComplianceBaseCost complianceBaseCost) {
		this.settings = settings;
		this.feasibilityBaseCost = feasibilityBaseCost;
		this.complianceBaseCost = complianceBaseCost;
	}

	@Override
	@JsonProperty(value = "settings", required = true)
	public BaseScoreCostSettings settings() {
		return settings;
	}

	@Override
	@JsonProperty(value = "feasibilityBaseCost", required = true)
	public FeasibilityBaseCost feasibilityBaseCost() {
		return feasibilityBaseCost;
	}

	@Override
	@JsonProperty(value = "complianceBaseCost", required = true)
	public ComplianceBaseCost complianceBaseCost() {
		return complianceBaseCost;
	}

	public final BaseScoreCost withSettings(BaseScoreCostSettings value) {
		if (this.settings == value) {
			return this;
		}
		BaseScoreCostSettings newValue = Objects.requireNonNull(value, "settings");
		return new BaseScoreCost(this, newValue, this.feasibilityBaseCost, this.complianceBaseCost);
	}

	public final BaseScoreCost withFeasibilityBaseCost(FeasibilityBaseCost value) {
		if (this.feasibilityBaseCost == value) {
			return this;
		}
		FeasibilityBaseCost newValue = Objects.requireNonNull(value, "feasibilityBaseCost");
		return new BaseScoreCost(this, this.settings, newValue, this.complianceBaseCost);
	}

	public final BaseScoreCost withComplianceBaseCost(ComplianceBaseCost value) {
		if (this.complianceBaseCost == value) {
			return this;
		}
		ComplianceBaseCost newValue = Objects.requireNonNull(value, "complianceBaseCost");
		return new BaseScoreCost(this, this.settings, this.feasibilityBaseCost, newValue);
	}

	@Override
	public boolean equals(@Nullable Object another) {
		if (this == another) {
			return true;
		}
		return another instanceof BaseScoreCost && equalsByValue((BaseScoreCost) another);
	}

	private boolean equalsByValue(BaseScoreCost another) {
		return settings.equals(another.settings)
				&& feasibilityBaseCost.equals(another.feasibilityBaseCost)
				&& complianceBaseCost.equals(another.complianceBaseCost);
	}

	@Override
	public int hashCode() {
		int h = 5381;
		h += (h << 5) + settings.hashCode();
		h += (h << 5) + feasibilityBaseCost.hashCode();
		h += (h << 5) + complianceBaseCost.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return MoreObjects.toStringHelper("BaseScoreCost")
				.omitNullValues()
				.add("settings", settings)
				.add("feasibilityBaseCost", feasibilityBaseCost)
				.add("complianceBaseCost", complianceBaseCost)
				.toString();
	}

	@Deprecated
	@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
	static BaseScoreCost fromJson(Json json) {
		Builder builder = (Builder) builder();
		if (json.settings != null) {
			builder.settings(json.settings);
		}
		if (json.feasibilityBaseCost != null) {
			builder.feasibilityBaseCost(json.feasibilityBaseCost);
		}
		if (json.complianceBaseCost != null) {
			builder.complianceBaseCost(json.complianceBaseCost);
		}
		return builder.build();
	}

	public static BaseScoreCost of(BaseScoreCostSettings settings, FeasibilityBaseCost feasibilityBaseCost,
			ComplianceBaseCost complianceBaseCost) {
		return new BaseScoreCost(settings, feasibilityBaseCost, complianceBaseCost);
	}

	static BaseScoreCost copyOf(AbstractJobMetaScore.AbstractBaseScoreCost instance) {
		if (instance instanceof BaseScoreCost) {
			return (BaseScoreCost) instance;
		}
		return ((Builder) builder())
				.settings(instance.settings())
				.feasibilityBaseCost(instance.feasibilityBaseCost())
				.complianceBaseCost(instance.complianceBaseCost())
				.build();
	}

	public static SettingsBuildStage builder() {
		return new Builder();
	}

	/**
	 * Delegate used by Jackson to collect the attributes before building the instance.
	 */
	@Deprecated
	@JsonDeserialize
	@Generated(from = "AbstractJobMetaScore.AbstractBaseScoreCost", generator = "Immutables")
	static final class Json extends AbstractJobMetaScore.AbstractBaseScoreCost {
		@JsonIgnore
		@Nullable
		BaseScoreCostSettings settings;
		@JsonIgnore
		@Nullable
		FeasibilityBaseCost feasibilityBaseCost;
		@JsonIgnore
		@Nullable
		ComplianceBaseCost complianceBaseCost;

		@JsonProperty(value = "settings", required = true)
		public void setSettings(BaseScoreCostSettings settings) {
			this.settings = settings;
		}

		@JsonProperty(value = "feasibilityBaseCost", required = true)
		public void setFeasibilityBaseCost(FeasibilityBaseCost feasibilityBaseCost) {
			this.feasibilityBaseCost = feasibilityBaseCost;
		}

		@JsonProperty(value = "complianceBaseCost", required = true)
		public void setComplianceBaseCost(ComplianceBaseCost complianceBaseCost) {
			this.complianceBaseCost = complianceBaseCost;
		}

		@Override
		public BaseScoreCostSettings settings() {
			throw new UnsupportedOperationException();
		}

		@Override
		public FeasibilityBaseCost feasibilityBaseCost() {
			throw new UnsupportedOperationException();
		}

		@Override
		public ComplianceBaseCost complianceBaseCost() {
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * Strict staged builder: every attribute has to be set exactly once.
	 */
	@Generated(from = "AbstractJobMetaScore.AbstractBaseScoreCost", generator = "Immutables")
	@NotThreadSafe
	public static final class Builder implements BuildFinal, ComplianceBaseCostBuildStage,
			FeasibilityBaseCostBuildStage, SettingsBuildStage {
		private static final long INIT_BIT_SETTINGS = 0x1L;
		private static final long INIT_BIT_FEASIBILITY_BASE_COST = 0x2L;
		private static final long INIT_BIT_COMPLIANCE_BASE_COST = 0x4L;
		private long initBits = 0x7L;

		@Nullable
		private BaseScoreCostSettings settings;
		@Nullable
		private FeasibilityBaseCost feasibilityBaseCost;
		@Nullable
		private ComplianceBaseCost complianceBaseCost;

		private Builder() {}

		@Override
		@JsonProperty(value = "settings", required = true)
		@CanIgnoreReturnValue
		public final Builder settings(BaseScoreCostSettings settings) {
			checkNotIsSet(settingsIsSet(), "settings");
			this.settings = Objects.requireNonNull(settings, "settings");
			initBits &= ~INIT_BIT_SETTINGS;
			return this;
		}

		@Override
		@JsonProperty(value = "feasibilityBaseCost", required = true)
		@CanIgnoreReturnValue
		public final Builder feasibilityBaseCost(FeasibilityBaseCost feasibilityBaseCost) {
			checkNotIsSet(feasibilityBaseCostIsSet(), "feasibilityBaseCost");
			this.feasibilityBaseCost = Objects.requireNonNull(feasibilityBaseCost, "feasibilityBaseCost");
			initBits &= ~INIT_BIT_FEASIBILITY_BASE_COST;
			return this;
		}

		@Override
		@JsonProperty(value = "complianceBaseCost", required = true)
		@CanIgnoreReturnValue
		public final Builder complianceBaseCost(ComplianceBaseCost complianceBaseCost) {
			checkNotIsSet(complianceBaseCostIsSet(), "complianceBaseCost");
			this.complianceBaseCost = Objects.requireNonNull(complianceBaseCost, "complianceBaseCost");
			initBits &= ~INIT_BIT_COMPLIANCE_BASE_COST;
			return this;
		}

		@Override
		public BaseScoreCost build() {
			checkRequiredAttributes();
			return new BaseScoreCost(null, settings, feasibilityBaseCost, complianceBaseCost);
		}

		private boolean settingsIsSet() {
			return (initBits & INIT_BIT_SETTINGS) == 0;
		}

		private boolean feasibilityBaseCostIsSet() {
			return (initBits & INIT_BIT_FEASIBILITY_BASE_COST) == 0;
		}

		private boolean complianceBaseCostIsSet() {
			return (initBits & INIT_BIT_COMPLIANCE_BASE_COST) == 0;
		}

		private static void checkNotIsSet(boolean isSet, String name) {
			if (isSet) {
				throw new IllegalStateException("Builder of BaseScoreCost is strict, attribute is already set: ".concat(name));
			}
		}

		private void checkRequiredAttributes() {
			if (initBits != 0) {
				throw new IllegalStateException(formatRequiredAttributesMessage());
			}
		}

		private String formatRequiredAttributesMessage() {
			List<String> attributes = new ArrayList<>();
			if (!settingsIsSet()) {
				attributes.add("settings");
			}
			if (!feasibilityBaseCostIsSet()) {
				attributes.add("feasibilityBaseCost");
			}
			if (!complianceBaseCostIsSet()) {
				attributes.add("complianceBaseCost");
			}
			return "Cannot build BaseScoreCost, some of required attributes are not set " + attributes;
		}
	}

	@Generated(from = "AbstractJobMetaScore.AbstractBaseScoreCost", generator = "Immutables")
	public interface BuildStart {
		FeasibilityBaseCostBuildStage settings(BaseScoreCostSettings settings);
	}

	@Generated(from = "AbstractJobMetaScore.AbstractBaseScoreCost", generator = "Immutables")
	public interface SettingsBuildStage extends BuildStart {}

	@Generated(from = "AbstractJobMetaScore.AbstractBaseScoreCost", generator = "Immutables")
	public interface FeasibilityBaseCostBuildStage {
		ComplianceBaseCostBuildStage feasibilityBaseCost(FeasibilityBaseCost feasibilityBaseCost);
	}

	@Generated(from = "AbstractJobMetaScore.AbstractBaseScoreCost", generator = "Immutables")
	public interface ComplianceBaseCostBuildStage {
		BuildFinal complianceBaseCost(ComplianceBaseCost complianceBaseCost);
	}

	@Generated(from = "AbstractJobMetaScore.AbstractBaseScoreCost", generator = "Immutables")
	public interface BuildFinal {
		BaseScoreCost build();
	}
}
