package com.valtavo.jopt.revision.algorithm.heuristic.genetic;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;
import java.util.function.IntConsumer;

/** Runs indexed tasks on the calling thread plus {@code numThreads - 1} pooled daemon workers. */
public final class SpinningThreadPool
{
	/** Optional jOpt-internal knob enabling busy-wait dispatch. */
	static final String SPIN_PROPERTY_KEY = "jopt.internal.genetic.spin";

	// Busy-wait spin budgets of a worker in nanoseconds: after running a round, and after
	// the completion of a round was signalled.
	private static final long SPIN_WORKER_LIMIT = 10_000L;
	/**
	 * Spinning can lower latency only when a core is free: each budget keeps the thread busy for
	 * up to that long before it parks.
	 */
	private static final long SPIN_ROUND_LIMIT  = 200_000L;
	// Spin budget of the calling thread before it parks while waiting for a round to finish.
	private static final long PARK_THRESHOLD = 50_000L;

	// Maximum time of a single park.
	private static final long PARK_NANOS = 50_000_000L;

	// An idle worker exits after this long without a new round.
	private static final long IDLE_TIMEOUT_NANOS = 2_000_000_000L;

	private final String namePrefix;
	private final Worker[] workers;
	private final boolean spinEnabled;
	private final long workerSpinNanos;
	private final long roundSpinNanos;
	private final long callerSpinNanos;

	// Current round, read by spinning workers. Set before any worker unparks.
	private volatile Batch currentRound;

	// Sequence of the last completed round; only published when spinning is enabled.
	private volatile long currentRoundSeq;
	private volatile boolean stopped;
	private long roundCounter;

	/** Create a pool whose spinning is switched by the system property {@value #SPIN_PROPERTY_KEY}. */
	public SpinningThreadPool(int numThreads, String threadNamePrefix)
	{
		this(numThreads, threadNamePrefix, Boolean.getBoolean(SPIN_PROPERTY_KEY));
	}

	public SpinningThreadPool(int numThreads, String threadNamePrefix, final boolean spin)
	{
		this.namePrefix = threadNamePrefix;
		this.spinEnabled = spin;
		// With spinning off, all three budgets are zero, so workers and the caller go straight to
		// parking instead of busy-waiting.
		this.workerSpinNanos = spin ? SPIN_WORKER_LIMIT : 0L;
		this.roundSpinNanos  = spin ? SPIN_ROUND_LIMIT : 0L;
		this.callerSpinNanos = spin ? PARK_THRESHOLD : 0L;

		// A numThreads of 0 or 1 yields no workers, and the calling thread then runs every task
		// alone.
		int workerCount = Math.max(0, numThreads - 1);
		this.workers = new Worker[workerCount];

		for (int i = 0; i < workerCount; i++)
		{
			// Worker indices start at 1 because the calling thread is the extra runner; the index
			// only feeds the thread name.
			this.workers[i] = new Worker(i + 1);
		}
	}

	/** Run {@code numTasks} indexed tasks and join before returning or rethrowing failures. */
	public void execute(int numTasks, IntConsumer task)
	{
		// Cleared on every call so that a pool stopped earlier can serve another round; start()
		// below relaunches workers that have exited.
		this.stopped = false;
		// Sequences start at 1, so a worker's initial lastSeq of 0 never matches a real round.
		final Batch batch = new Batch(++this.roundCounter, numTasks, task, Thread.currentThread());

		for (final Worker worker : this.workers)
		{
			// A no-op for a running worker; it relaunches one that left its loop after the idle
			// timeout or a stop.
			worker.start();
		}

		// Published after the workers are started and before any unpark, so a woken worker finds
		// this round.
		this.currentRound = batch;

		for (final Worker worker : this.workers)
		{
			// Only idle workers are parked or about to park; a spinning worker picks up
			// currentRound by itself.
			if (worker.idle)
			{
				LockSupport.unpark(worker.thread);
			}
		}

		// The caller claims tasks from the same shared counter, so the round completes even if no
		// worker wakes in time.
		batch.runTasks();
		batch.awaitCompletion();
		// Cleared before rethrowing so that a failed round is not left published; failures surface
		// only after every task has finished.
		this.currentRound = null;
		batch.rethrowErrors();
	}

	/** Request cooperative worker termination and wake parked threads. */
	public void stop()
	{
		// Workers notice the flag on their next loop check, so a task already running is not
		// interrupted.
		this.stopped = true;

		for (final Worker worker : this.workers)
		{
			final Thread workerThread = worker.thread;

			if (workerThread != null)
			{
				LockSupport.unpark(workerThread);
			}
		}
	}

	private final class Worker implements Runnable
	{
		private final int index;

		private volatile Thread thread;
		private volatile boolean started;
		private volatile boolean idle;
		private long lastSeq;

		private Worker(int index)
		{
			this.index = index;
		}

		private void start()
		{
			if (this.started)
			{
				return;
			}

			this.started = true;
			this.idle = false;
			final Thread workerThread = new Thread(this, namePrefix + "GE" + this.index);
			workerThread.setDaemon(true);
			this.thread = workerThread;
			workerThread.start();
		}

		@Override
		public void run()
		{
			long lastActive = System.nanoTime();
			long idleSince = lastActive;
			long spinLimit = workerSpinNanos;
			// Starting from the current value means a completion signalled before this worker
			// started does not trigger the long spin.
			long spinRoundSeq = currentRoundSeq;

			try
			{
				while (!stopped)
				{
					final Batch round = currentRound;

					if (round != null && round.seq != this.lastSeq)
					{
						// A round this worker has not run yet: consume it and re-arm the
						// short per-round spin budget.
						this.lastSeq = round.seq;
						round.runTasks();
						lastActive = System.nanoTime();
						idleSince = lastActive;
						spinLimit = workerSpinNanos;
						continue;
					}

					final long now = System.nanoTime();
					final long seq = currentRoundSeq;

					if (seq != spinRoundSeq)
					{
						// The completion of a round was signalled -> spin with the longer budget.
						spinRoundSeq = seq;
						idleSince = now;
						spinLimit = roundSpinNanos;
					}

					if ((now - idleSince) < spinLimit)
					{
						Thread.onSpinWait();
						continue;
					}

					// Measured from the last round this worker ran, not from the last signal, so
					// completion signals alone do not keep an unused worker alive.
					if ((now - lastActive) > IDLE_TIMEOUT_NANOS)
					{
						return;
					}

					// idle is set before the re-check. A round or signal published after this
					// point is either seen by the re-check or unparks this thread, and that unpark
					// cuts the park short.
					this.idle = true;
					final Batch current = currentRound;
					
					if (! stopped && (current == null || current.seq == this.lastSeq) && currentRoundSeq == spinRoundSeq)
					{
						// Bounded, so a missed wake-up delays the worker by at most 50 ms.
						LockSupport.parkNanos(this, PARK_NANOS);
					}

					this.idle = false;
				}
			}
			finally
			{
				// started is cleared only while this thread is still the worker's thread, so an
				// exiting old thread cannot reset the flag of its replacement.
				if (this.thread == Thread.currentThread())
				{
					this.started = false;
				}
			}
		}
	}

	private final class Batch
	{
		private final long seq;
		private final int taskCount;
		private final IntConsumer task;
		private final Thread caller;
		/**
		 * Indices are claimed with getAndIncrement, so each one runs exactly once on whichever
		 * thread claims it.
		 */
		private final AtomicInteger nextIndex = new AtomicInteger();

		private final AtomicInteger remaining;
		private final Throwable[] errors;
		private volatile boolean callerParked;

		private Batch(long seq, int numTasks, IntConsumer task, Thread caller)
		{
			this.seq = seq;
			this.taskCount = numTasks;
			this.task = task;
			this.caller = caller;
			this.remaining = new AtomicInteger(numTasks);
			// One slot per task index, written only by the thread that ran that index.
			this.errors = new Throwable[numTasks];
		}

		private void runTasks()
		{
			int taskIndex;

			while ((taskIndex = this.nextIndex.getAndIncrement()) < this.taskCount)
			{
				try
				{
					this.task.accept(taskIndex);
				}
				catch (final Throwable error)
				{
					// The failure is recorded rather than thrown, so remaining still reaches zero
					// and the caller is not left waiting.
					this.errors[taskIndex] = error;
				}

				// Exactly one thread sees zero, the one that finishes the last task.
				if (this.remaining.decrementAndGet() == 0)
				{
					// If this read misses a caller that is about to park, the caller's re-check of
					// remaining after setting the flag keeps it from parking.
					if (this.callerParked)
					{
						LockSupport.unpark(this.caller);
					}

					if (spinEnabled)
					{
						signalWorkers(this.seq);
					}
				}
			}
		}

		private void awaitCompletion()
		{
			long waitStart = System.nanoTime();

			// With zero tasks, remaining starts at zero and this returns at once.
			while (this.remaining.get() > 0)
			{
				if ((System.nanoTime() - waitStart) < callerSpinNanos)
				{
					Thread.onSpinWait();
					continue;
				}

				// The flag is set before the re-check; this pairs with the callerParked read in
				// runTasks so the final unpark is not lost.
				this.callerParked = true;

				if (this.remaining.get() > 0)
				{
					LockSupport.parkNanos(this, PARK_NANOS);
				}

				this.callerParked = false;
			}
		}

		private void rethrowErrors()
		{
			// Only the failure with the lowest task index is thrown. Unchecked ones are thrown as
			// they are, and others are wrapped in IllegalStateException.
			for (final Throwable error : this.errors)
			{
				if (error instanceof RuntimeException)
				{
					throw (RuntimeException) error;
				}

				if (error instanceof Error)
				{
					throw (Error) error;
				}

				if (error != null)
				{
					throw new IllegalStateException(error);
				}
			}
		}
	}

	/** Publish the sequence of a completed round and unpark idle workers. */
	private void signalWorkers(long roundSeq)
	{
		// Workers compare this with the value they last saw, and a change gives them the longer
		// round spin budget before parking.
		this.currentRoundSeq = roundSeq;

		for (final Worker worker : this.workers)
		{
			if (worker.idle)
			{
				LockSupport.unpark(worker.thread);
			}
		}
	}
}
