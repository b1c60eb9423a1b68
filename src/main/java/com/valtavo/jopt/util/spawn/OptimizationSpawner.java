/*
 * Starts batches of optimizations produced by an entity spawner and gathers their results. spawn
 * lets the spawner split an initial optimization into several. startAll or observeResults numbers
 * each run's thread prefix and starts it asynchronously. assessAndExport then waits for all those
 * futures, exports each result, merges every route into one entity and assesses it.
 * observeProgress links an exact progress percentage to an early result request, and
 * optimizeJointly checks, assesses and starts a single optimization on one entity.
 */
package com.valtavo.jopt.util.spawn;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.body.Optimization;
import com.valtavo.jopt.framework.body.event.OptimizationEvents;
import com.valtavo.jopt.framework.body.scheme.IOptimizationScheme;
import com.valtavo.jopt.framework.exception.caught.InvalidLicenceException;
import com.valtavo.jopt.framework.inputplausibility.InputPlausibilityChecker;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationProgress;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.bucket.entity.Entity;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.util.spawn.distribution.AbstractEntitySpawner;
import com.valtavo.jopt.util.spawn.enums.OPTIMIZATION_TYPE;
import com.valtavo.jopt.util.spawn.enums.SCHEME_TYPE;
import com.valtavo.jopt.util.spawn.enums.SchemeType;
import com.valtavo.jopt.util.spawn.enums.SpawnType;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.subjects.ReplaySubject;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Needed for the raw spawner type parameter and the unchecked list cast in spawn.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class OptimizationSpawner<T extends IOptimization, S extends AbstractEntitySpawner> {
	
	
	@Deprecated
	private CompletableFuture<List<IOptimizationResult>> runAllAsync (IOptimization initialOpti, S spawn) throws InvalidLicenceException{
		List<CompletableFuture<IOptimizationResult>> cfs = new LinkedList<>();
		List<IOptimization> optis = spawn.createOptimizations(initialOpti, OPTIMIZATION_TYPE.Optimization, SCHEME_TYPE.SingleAssessment);
		
		int i = 0;
		
		for (IOptimization opti : optis) {
			opti.getOptimizationEvents().progressSubject().subscribe();
			
			// Appending the loop index keeps thread names apart, e.g. prefix "opt" becomes
			// "opt-0", "opt-1", "opt-2".
			opti.setThreadPrefix(opti.getThreadPrefix() + "-" + i);
			i++;
			cfs.add(opti.startRunAsync());
		}
		
		// allOf completes only after every future has, so the join calls below never block, and
		// results keep the list's order.
		CompletableFuture<?> done = CompletableFuture.allOf(cfs.toArray(new CompletableFuture[cfs.size()]));
		
		CompletableFuture<List<IOptimizationResult>> all = done.thenApply(f -> {
			return cfs.stream().map(CompletableFuture::join).collect(Collectors.toList());
		});
		
		return all;
	}

	
	
	
	public List<T> spawn (T initialOpti, SpawnType optType, SchemeType schemeType, S spawn) {
		// The unchecked cast does not check the elements, so a spawner that returns another
		// IOptimization type fails later with ClassCastException where an element is used as T.
		List<T> optis = (List) spawn.createOptimizations(initialOpti, optType, schemeType);
		return optis;
	}
	

	
	// Runs sequentially: each run is started and awaited before the next begins, so the total time
	// is the sum of the runs.
	@Deprecated
	public IEntity runAndCollect(List<IOptimization> optis) throws InvalidLicenceException {
		List<IOptimizationResult> results = new LinkedList<>();
		
		int i = 0;
		
		Entity biggest = new Entity();
		
		for (IOptimization opti : optis) {
			opti.setThreadPrefix(opti.getThreadPrefix() + "-" + i);
			i++;
			CompletableFuture<IOptimizationResult> cf = opti.startRunAsync();
			
			try {
				// Waits at most 60 seconds; on timeout, interruption or failure the stack trace is
				// printed and that run adds no routes to the collected entity.
				IOptimizationResult result = cf.get(60, TimeUnit.SECONDS);
				opti.getOptimizationEvents().progress.subscribe((progress) -> {
					if (progress.getProgress() == 60) {
						System.out.println(opti.getThreadPrefix() + " progress: " + progress.getProgress());
						opti.requestResult();
					}
				});
				results.add(result);
				result.getResultEntity().getRoutes().stream().forEach(biggest::addRoute);
			} catch (InterruptedException | ExecutionException | TimeoutException e) {
				e.printStackTrace();
			}
			
		}
		
		
		
		return biggest;
		
		
	}
	
	
	// Returns one future per run that started, in input order.
	public List<CompletableFuture<IOptimizationResult>>  startAll (List<IOptimization> optis, IEntityCostAssessor costAssessor) {
		return startAllAsync (optis);
	}
	
	
	public Observable<IOptimizationResult> observeResults(List<IOptimization> optis, IEntityCostAssessor costAssessor) {
		List<CompletableFuture<IOptimizationResult>> cfs = startAllAsync (optis);
		// The runs start when this method is called, not on subscription; defer only postpones
		// building the concatenation. concat emits in list order, so a slow first run holds back
		// results that finished earlier.
		return  Observable.defer(() -> 
			Observable.concat (
				cfs.stream()
				.map( cf -> Observable.fromFuture(cf))
				.collect(Collectors.toList())
			)
		);	
			
	}
	
	private List<CompletableFuture<IOptimizationResult>> startAllAsync (List<IOptimization> optis) {
		// Assigning numeration to threads
		int i = 0;
		for (IOptimization opti : optis) {
			opti.setThreadPrefix(opti.getThreadPrefix() + "-" + i);
			i++;
		}
		
		return optis.stream().map(opti -> {
			Optional<CompletableFuture<IOptimizationResult>> opFuture = Optional.empty();
			try {
				opFuture= Optional.of(opti.startRunAsync());
			} catch (InvalidLicenceException e) {
				e.printStackTrace();
			}
			return opFuture;
		}).filter(Optional::isPresent)
		.map(Optional::get)
		.collect(Collectors.toList());
	}
	
	// If any future fails, joined completes exceptionally, the function is skipped, and no result
	// is exported or merged.
	public CompletableFuture<IEntity> assessAndExport (IEntityCostAssessor costAssessor, List<CompletableFuture<IOptimizationResult>> cfs, Consumer<IOptimizationResult> exportResult) {

		CompletableFuture<List<IOptimizationResult>> joined = joinAll(cfs);
		Entity unified = new Entity();
		
		return joined.thenApply(results -> {
			results.forEach(res -> {
				res.getRoutes().forEach(unified::addRoute);
				// Called once per result, in the input order of the futures, on the thread that
				// completes the joined future.
				exportResult.accept(res);
			});
			// The merged entity is flagged unassessed before the assessor runs on it.
			unified.setIsUnassessed(true);
			costAssessor.assess(unified, true);
			return unified;
			});
	}
	
	/**
	 * 
	 * @param percent -> 1-100
	 */
	public static Observable<IOptimizationResult> observeProgress( IOptimization opti, int percent) {
		// percent must lie in 1..100 and opti must not be null, otherwise
		// IllegalArgumentException.
		boolean valid = Objects.nonNull(opti) && percent > 0 && percent <= 100;
		
		if (!valid)
			throw new IllegalArgumentException("arguments not valid: 1) optimization is null; "+ 
		  "  2) percent < 0 || percent  > 100 ");
		
		Predicate<IOptimizationProgress> progress060Percent = p ->{ 
			// Matches only an exact percentage during stage 2; a run that reports 59 then 61 never
			// triggers for 60.
			return p.getProgress() == percent && p.getOptimizationStage() == 2; };
		
		ReplaySubject<IOptimizationProgress> boundedProgress = OptimizationEvents.createBoundSubject(
				opti.getOptimizationEvents().progressSubject(), progress060Percent);
		
		io.reactivex.rxjava3.functions.Consumer<IOptimizationProgress> logProgressRequest = (dop) -> {
			System.out.println("REQUEST: From bound progress subject");
			opti.requestResult();
		};
		
		// Each matching progress emission asks the optimization for its current result.
		boundedProgress.subscribe(logProgressRequest);
		
		BiFunction<IOptimizationResult, IOptimizationProgress, IOptimizationResult> resZipFunction = (r, p) -> r ;
		
				// zip pairs the nth requested result with the nth matching progress event and
				// keeps only the result, so a result emits only after its triggering progress has
				// been seen.
				Observable<IOptimizationResult> zippedRes = Observable.zip(
						opti.getOptimizationEvents().requestedResultSubject(), 
						boundedProgress,
						resZipFunction);

				zippedRes.subscribe(dop ->{
					System.out.println("*** Emmited by zippedRes: ");
				});
				
				return zippedRes;
	}
	

	
	// allOf fails if any future fails, so thenApply runs only when every join can return a value,
	// giving results in list order.
	private <T> CompletableFuture<List<T>> joinAll(List<CompletableFuture<T>> futuresList) {
	    CompletableFuture<Void> done = CompletableFuture
	                                            .allOf(futuresList
	                                            .toArray(new CompletableFuture[futuresList.size()]));

	    return done.thenApply(v -> futuresList
	                                        .stream()
	                                        .map(CompletableFuture::join)
	                                        .collect(Collectors.toList())
	    );
	}

	
	@Deprecated
	public Optional<CompletableFuture<IOptimizationResult>> optimizeJointly(IPropertyProvider props, IEntityCostAssessor costAssessor,
			SchemeType schemeType, IEntity joint) throws InvalidLicenceException {
		
		Optional<IEntity> checkForErrors = InputPlausibilityChecker.checkEntityStructure (joint, props);
		Optional<CompletableFuture<IOptimizationResult>> optiResultWrapper = Optional.empty();
				
		// An empty check result stops here before anything is assessed or started.
		if (!checkForErrors.isPresent()) return optiResultWrapper;
		
		IEntity checkedEntity = checkForErrors.get();
		// Every route and the entity itself are flagged unassessed before the assessor is applied.
		checkedEntity.getRoutes().forEach(route -> route.setIsUnassessed(true));
		checkedEntity.setIsUnassessed(true);
		costAssessor.assess(checkedEntity, true);
		
		Optimization optimization = new Optimization();
		
		// The scheme is bound to this optimization, then gets the cost assessor, and both scheme
		// and initial entity are attached before the run starts.
		IOptimizationScheme optimizationScheme = OptimizationFactory.getInstance().createScheme(schemeType, (IOptimization) optimization);
		optimizationScheme.setCostAssessor(costAssessor);

		optimization.setOptimizationScheme(optimizationScheme);
		optimization.setInitialEntity(checkedEntity);
		
		// Registered before startRunAsync; when progress reports exactly 80 it requests the
		// current result.
		optimization.getOptimizationEvents().progress.subscribe((progress) -> {
			if (progress.getProgress() == 80) {
				System.out.println("joint optimization progress: " + progress.getProgress());
				optimization.requestResult();
			}
		});
		
		optiResultWrapper = Optional.of(optimization.startRunAsync());
		
		return optiResultWrapper;
	}

}
