package com.valtavo.jopt.config.json.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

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

// @formatter:off
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractJSONConfig.AbstractTextSolution", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class TextSolution extends AbstractJSONConfig.AbstractTextSolution {
	private final String textSolution;

	private TextSolution(String textSolution) {
		this.textSolution = java.util.Objects.requireNonNull(textSolution, "textSolution");
	}

	private TextSolution(TextSolution original, String textSolution) {
		this.textSolution = textSolution;
	}

	/**
	 * @return The value of the {@code textSolution} attribute
	 */
	@JsonProperty(value = "textSolution", required = true)
	@Schema(
			description = "The textSolution",
			name = "textSolution",
			requiredMode = Schema.RequiredMode.REQUIRED
	)
	@Override
	public String textSolution() {
		return textSolution;
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractTextSolution#textSolution() textSolution} attribute.
	 * A value strict equality check (using {@code equals}) is used to determine whether to return {@code this} or a new instance..
	 * @param value A new value for textSolution
	 * @return A modified copy of the {@code this} object
	 */
	public final TextSolution withTextSolution(String value) {
		java.lang.String newValue = java.util.Objects.requireNonNull(value, "textSolution");
		if (this.textSolution.equals(newValue)) return this;
		return new TextSolution(this, newValue);
	}

	/**
	 * This instance is equal to all instances of {@code TextSolution} that have equal attribute values.
	 * @return {@code true} if {@code this} is equal to {@code another} instance
	 */
	@Override
	public boolean equals(@Nullable Object another) {
		if (this == another) return true;
		return another instanceof TextSolution
				&& equalsByValue((TextSolution) another);
	}

	private boolean equalsByValue(TextSolution another) {
		return textSolution.equals(another.textSolution);
	}

	/**
	 * Computes a hash code from attributes: {@code textSolution}.
	 * @return hashCode value
	 */
	@Override
	public int hashCode() {
		int h = 5381;
		h += (h << 5) + textSolution.hashCode();
		return h;
	}

	/**
	 * Prints the immutable value {@code TextSolution} with attribute values.
	 * @return A string representation of the value
	 */
	@Override
	public String toString() {
		return MoreObjects.toStringHelper("TextSolution")
				.omitNullValues()
				.add("textSolution", textSolution)
				.toString();
	}

	/**
	 * @deprecated Do not use this constructor, for use by JSON deserialization only.
	 */
	@Deprecated
	@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
	static TextSolution fromJson(Json json) {
		Builder builder = (Builder) builder();
		if (json._textSolution != null) {
			builder.textSolution(json._textSolution);
		}
		return builder.build();
	}

	/**
	 * Construct a new immutable {@code TextSolution} instance.
	 * @param textSolution The value for the {@code textSolution} attribute
	 * @return An immutable TextSolution instance
	 */
	public static TextSolution of(String textSolution) {
		return new TextSolution(textSolution);
	}

	/**
	 * Creates an immutable copy of a {@link AbstractJSONConfig.AbstractTextSolution} value.
	 * Uses accessors to get values to initialize the new immutable instance.
	 * If an instance is already immutable, it is returned as is.
	 * @param instance The instance to copy
	 * @return A copied immutable TextSolution instance
	 */
	static TextSolution copyOf(AbstractJSONConfig.AbstractTextSolution instance) {
		if (instance instanceof TextSolution) {
			return (TextSolution) instance;
		}
		return builder()
				.textSolution(instance.textSolution())
				.build();
	}

	/**
	 * Creates a builder for {@link TextSolution TextSolution}.
	 * <pre>
	 * TextSolution.builder()
	 *    .textSolution(String) // required {@link AbstractJSONConfig.AbstractTextSolution#textSolution() textSolution}
	 *    .build();
	 * </pre>
	 * @return A new TextSolution builder
	 */
	public static TextSolutionBuildStage builder() {
		return new Builder();
	}

	/**
	 * Holder type used only to read {@link TextSolution TextSolution} from its JSON representation.
	 */
	@Deprecated
	@JsonDeserialize
	@Generated(from = "AbstractJSONConfig.AbstractTextSolution", generator = "Immutables")
	static final class Json extends AbstractJSONConfig.AbstractTextSolution {
		@JsonIgnore
		@Nullable
		String _textSolution;

		@JsonProperty(value = "textSolution", required = true)
		@Schema(
				description = "The textSolution",
				name = "textSolution",
				requiredMode = Schema.RequiredMode.REQUIRED
		)
		public void setTextSolution(String textSolution) {
			this._textSolution = textSolution;
		}

		@Override
		public String textSolution() {
			throw new UnsupportedOperationException();
		}

	}

	/**
	 * Builds new {@link TextSolution TextSolution} instances.
	 */
	@Generated(from = "AbstractJSONConfig.AbstractTextSolution", generator = "Immutables")
	@NotThreadSafe
	public static final class Builder implements BuildFinal, TextSolutionBuildStage {
		private static final long INIT_BIT_TEXT_SOLUTION = 0x1L;
		private long initBits = 0x1L;

		private @Nullable String textSolution;

		private Builder() {}

		/**
		 * Initializes the value for the {@link AbstractJSONConfig.AbstractTextSolution#textSolution() textSolution} attribute.
		 * @param textSolution The value for textSolution 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty(value = "textSolution", required = true)
		@CanIgnoreReturnValue 
		public final Builder textSolution(String textSolution) {
			checkNotIsSet(textSolutionIsSet(), "textSolution");
			this.textSolution = java.util.Objects.requireNonNull(textSolution, "textSolution");
			initBits &= ~INIT_BIT_TEXT_SOLUTION;
			return this;
		}

		/**
		 * Builds a new {@link TextSolution TextSolution}.
		 * @return An immutable instance of TextSolution
		 * @throws java.lang.IllegalStateException if any required attributes are missing
		 */
		public TextSolution build() {
			checkRequiredAttributes();
			return new TextSolution(null, textSolution);
		}

		private boolean textSolutionIsSet() {
			return (initBits & INIT_BIT_TEXT_SOLUTION) == 0;
		}

		private static void checkNotIsSet(boolean isSet, String name) {
			if (isSet) throw new java.lang.IllegalStateException("Builder of TextSolution is strict, attribute is already set: ".concat(name));
		}

		private void checkRequiredAttributes() {
			if (initBits != 0) {
				throw new java.lang.IllegalStateException(formatRequiredAttributesMessage());
			}
		}

		private String formatRequiredAttributesMessage() {
			List<String> attributes = new ArrayList<>();
			if (!textSolutionIsSet()) attributes.add("textSolution");
			return "Cannot build TextSolution, some of required attributes are not set " + attributes;
		}
	}

	/**
	 * A builder for {@link TextSolution TextSolution} type.
	 * {@code
	 * TextSolution.builder()
	 *    .textSolution(String) // required {@link AbstractJSONConfig.AbstractTextSolution#textSolution() textSolution}
	 *    .build();
	 * }
	 */
	@Generated(from = "AbstractJSONConfig.AbstractTextSolution", generator = "Immutables")
	public interface BuildStart {
		/**
		 * Initializes the value for the {@link AbstractJSONConfig.AbstractTextSolution#textSolution() textSolution} attribute.
		 * @param textSolution The value for textSolution 
		 * @return {@code this} builder for use in a chained invocation
		 */
		BuildFinal textSolution(String textSolution);
	}
	/**
	 * A builder for {@link TextSolution TextSolution} type.
	 * {@code
	 * TextSolution.builder()
	 *    .textSolution(String) // required {@link AbstractJSONConfig.AbstractTextSolution#textSolution() textSolution}
	 *    .build();
	 * }
	 */
	@Generated(from = "AbstractJSONConfig.AbstractTextSolution", generator = "Immutables")
	public interface TextSolutionBuildStage extends BuildStart {}
	/**
	 * A builder for {@link TextSolution TextSolution} type.
	 * {@code
	 * TextSolution.builder()
	 *    .textSolution(String) // required {@link AbstractJSONConfig.AbstractTextSolution#textSolution() textSolution}
	 *    .build();
	 * }
	 */
	@Generated(from = "AbstractJSONConfig.AbstractTextSolution", generator = "Immutables")
	public interface BuildFinal {
		/**
		 * Builds a new {@link TextSolution TextSolution}.
		 * @return An immutable instance of TextSolution
		 * @throws java.lang.IllegalStateException if any required attributes are missing
		 */
		TextSolution build();
	}
}
// @formatter:on
