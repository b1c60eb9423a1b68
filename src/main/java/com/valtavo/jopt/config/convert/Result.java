package com.valtavo.jopt.config.convert;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * A class to manage results that may be success with always-present values, or failure with
 * a list of error messages.
 * 
 * Only Success and Failure are sub-classes of this class.
 *
 * @param <R> The type of the result value.
 */
public abstract class Result<R> {
	
	//====================================================================================================
	// Parent Logic, not depending on child
	//====================================================================================================
	
	//======================================================================
	public static <R> Result<R> fromOption(Optional<R> option, String error) {
		// orElse evaluates its argument eagerly, so a Failure is built even when the Optional
		// holds a value; a null error then throws even on the present path.
		return option.<Result<R>>map(Result::success)
					 .orElse(Result.failure(error));
	}
	
	public static <R> Success<R> success(R result) {
		return new Success<>(result);
	}
	
	public static <R> Failure<R> failure(String error) {
		return new Failure<>(ImmutableList.of(error));
	}
	
	/**
	 * Success returns its value and never calls throwf; Failure throws whatever throwf builds from
	 * its error list.
	 */
	public abstract <E extends Throwable> R orThrow(Function<List<String>, E> throwf) throws E;
	
	/**
	 * Exactly one of the two functions is applied: resultf for Success, errorsf for Failure.
	 */
	public abstract <T> T match(Function<R, T> resultf, Function<List<String>, T> errorsf);
	
	public final Optional<R> toOption() {
		return this.match(Optional::of, 
						  list -> Optional.empty());
	}
	
	//====================================================================================================
	// Functor
	//====================================================================================================
	
	//======================================================================
	/**
	 * Maps a function on the value in the Result.
	 * 
	 * (Functor law #1: map(f).map(g) === map(g.f))
	 *
	 * @param <T> The type of the return value
	 * @param f The function that maps from this to the return type
	 * @return The mapped Result
	 */
	public final <T> Result<T> map(Function<R, T> f) {
		// Success::new rejects null, so a mapping function that returns null throws
		// IllegalStateException instead of yielding an empty Success.
		return flatMap(f.andThen(Success::new));
	}
	
	//====================================================================================================
	// Monad
	//====================================================================================================
	
	//======================================================================
	/**
	 * Maps a Result-valued function on the value in the Result, and flattens the result.
	 * 
	 * (Monad law #1: join(unit(a)) === a)
	 * (Monad law #2: join(map(join)) === join(join))
	 * (Monad law #3: map(unit) === id)
	 * 
	 * @param <T> The type of the return value
	 * @param f The function that maps from this to the return type
	 * @return The mapped Result
	 */
	public final <T> Result<T> flatMap(Function<R, Result<T>> f) {
		// On Failure the same error list is rewrapped unchanged and f is never called.
		return this.match(f, Failure::new);
	}
	
	//====================================================================================================
	// Applicative
	//====================================================================================================
	
	//======================================================================
	/**
	 * Applies the given function from the input to the given Result, implicitly lifting
	 * the argument to the Result monad.
	 * 
	 * (Applicative law #1: A.ap(A.unit(identity)) === A)
	 * (Applicative law #2: A.unit(f).ap(A.unit(x)) === A.unit(f(x)))
	 * (Applicative law #3: A.unit(f).ap(B) === B.ap(A.unit(f -> f.apply))
	 * (Applicative law #4: A.ap(B.ap(C.ap(A.formMap(a -> b -> c -> abc))) === 
	 *                          A.ap(B.ap(C)).ap(A.formMap(a -> b -> c -> abc))
	 * 
	 * @param <T> The type of the return value
	 * @param resultf The Result around the function that maps from this to the return type
	 * @return The mapped Result
	 */
	public final <T> Result<T> ap(Result<Function<R, T>> resultf) {
		// Errors accumulate rather than short-circuit: when both sides fail, the function's errors
		// come first, then this Result's errors, e.g. ["a"] and ["b"] give ["a","b"].
		return resultf.match(function -> this.match(o -> new Success<>(function.apply(o)),
													Failure::new),
							 list -> this.match(o -> new Failure<>(list),
									 			list2 -> new Failure<>(Stream.concat(list.stream(),
																		  list2.stream()).collect(Collectors.toList())))
							);
	}
	
	/**
	 * Both Results are always inspected, so every error is collected; ar's errors precede br's
	 * when both fail.
	 */
	public static <A, B, R> Result<R> map(Result<A> ar,
										   Result<B> br,
										   Function<A, Function<B, R>> f) {
		return ar.match(o1 -> br.match(o2 -> new Success<>(f.apply(o1)
														  				  .apply(o2)),
											   Failure::new),
						list -> br.match(o -> new Failure<>(list),
										 list2 -> new Failure<>(Stream.concat(list.stream(),
										 							   list2.stream()).collect(Collectors.toList())))
						);
	}
	
	public static <A, B, C, R> Result<R> map(Result<A> ar,
			  								  Result<B> br,
			  								  Result<C> cr,
			  								  Function<A, Function<B, Function<C, R>>> f) {
		// Each wider overload builds on the next narrower one and applies ap once more, so errors
		// still come out in argument order, e.g. failures in ar and cr give ar's errors then cr's.
		return cr.ap(map(ar, br, f));
	}
	
	public static <A, B, C, D, R> Result<R> map(Result<A> ar,
				  								 Result<B> br,
				  								 Result<C> cr, 
				  								 Result<D> dr,
				  								 Function<A, Function<B, Function<C, Function<D, R>>>> f) {
		return dr.ap(map(ar, br, cr, f));
	}
	
	public static <A, B, C, D, E, R> Result<R> map(Result<A> ar, 
				  				 					Result<B> br,
				  				 					Result<C> cr,
				  				 					Result<D> dr,
				  				 					Result<E> er,
				  				 					Function<A, Function<B, Function<C, Function<D, Function<E, R>>>>> f) {
		return er.ap(map(ar, br, cr, dr, f));
	}
	
	public static <A, B, C, D, E, F, R> Result<R> map(Result<A> ar, 
				 					 				   Result<B> br,
				 					 				   Result<C> cr,
				 					 				   Result<D> dr,
				 					 				   Result<E> er,
				 					 				   Result<F> fr,
				 					 				   Function<A, Function<B, Function<C, Function<D, Function<E, Function<F, R>>>>>> f) {
		return fr.ap(map(ar, br, cr, dr, er, f));
	}
	
	//====================================================================================================
	// Traverse
	//====================================================================================================
	
	//======================================================================
	/**
	 * Sequences a stream of Results to a Result holding a list
	 */
	public static <R> Result<List<R>> sequence(Stream<Result<R>> results) {
		// Collects the stream first because the list form walks the results twice, and a stream
		// can be consumed only once.
		return sequence(results.collect(Collectors.toList()));
	}
	
	public static <R> Result<List<R>> sequence(List<Result<R>> results) {
		// Successful values keep their input order; failures are skipped here and gathered
		// separately below.
		List<R> values = results.stream()
								.flatMap(result -> result.match(Stream::of,
																list2 -> Stream.empty()))
								.collect(Collectors.toList());
		List<String> errors = results.stream()
									 .flatMap(result -> result.match(o -> Stream.empty(), 
																	 Collection::stream))
									 .collect(Collectors.toList());
		// Succeeds only when every input succeeded, so an empty list gives Success of an empty
		// list. Any failure yields all errors from all failures in input order.
		if (values.size() == results.size())
			return new Success<>(values);
		else
			return new Failure<>(errors);
	}
	
	//======================================================================
	//======================================================================
	/**
	 * A Result-monad result which is successful.
	 */
	public static final class Success<R> extends Result<R> {
		private final R value;
		
		public Success(R value) {
			// Null is rejected so match and orThrow can always hand a present value to the caller.
			if (value == null)
				throw new IllegalStateException("Value in Result.Success cannot be null");
			this.value = value;
		}
		
		@Override
		public final <E extends Throwable> R orThrow(Function<List<String>, E> throwf) throws E {
			return value;
		}
		
		@Override
		public final <T> T match(Function<R, T> resultf, Function<List<String>, T> errorsf) {
			return resultf.apply(value);
		}
	}
	
	//======================================================================
	//======================================================================
	/**
	 * A Result-monad result which is a failure.
	 */
	public static final class Failure<R> extends Result<R> {
		private final List<String> errors;
		
		public Failure(String error) {
			if (error == null)
				throw new IllegalStateException("Error in Result.Failure cannot be null");
			// The single message is wrapped in an immutable list, while the list constructor keeps
			// the caller's list as given.
			this.errors = ImmutableList.of(error);
		}
		
		public Failure(List<String> errors) {
			if (errors == null)
				throw new IllegalStateException("Errors in Result.Failure cannot be null");
			// An empty error list is refused so a Failure always carries at least one message,
			// which sequence and the ap combinators rely on to tell it apart.
			if (errors.isEmpty())
				throw new IllegalStateException("Errors in Result.Failure cannot be empty");
			this.errors = errors;
		}
		
		@Override
		public final <E extends Throwable> R orThrow(Function<List<String>, E> throwf) throws E {
			throw throwf.apply(errors);
		}
		
		@Override
		public final <T> T match(Function<R, T> resultf, Function<List<String>, T> errorsf) {
			return errorsf.apply(errors);
		}
	}
}
