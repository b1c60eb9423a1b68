/*
 * Presents one RandomGenerator whose draws come from a generator bound to the calling thread, or
 * from the fallback given at construction when that thread has none bound. bind and unbind are
 * static and act on one shared ThreadLocal, so a binding applies to every instance used on that
 * thread until unbind removes it.
 */
package com.valtavo.jopt.revision.algorithm.heuristic.genetic;

import java.util.random.RandomGenerator;

/** Delegates to the generator bound to the current thread, or to a fallback when none is bound. */
final class WrappedRandomGenerator implements RandomGenerator
{
	/**
	 * Static, hence shared by all instances; each thread sees only the value it set itself.
	 */
	private static final ThreadLocal<RandomGenerator> CURRENT = new ThreadLocal<>();

	private final RandomGenerator fallback;

	WrappedRandomGenerator(RandomGenerator fallback)
	{
		this.fallback = fallback;
	}

	static void bind(final RandomGenerator targetStream)
	{
		CURRENT.set(targetStream);
	}

	static void unbind()
	{
		CURRENT.remove();
	}

	static RandomGenerator current()
	{
		return CURRENT.get();
	}

	/**
	 * Looked up on every call, so a new binding takes effect on the next draw without replacing
	 * this object.
	 */
	private RandomGenerator activeStream()
	{
		final RandomGenerator currentStream = CURRENT.get();
		return currentStream != null ? currentStream : this.fallback;
	}

	@Override
	public long nextLong()
	{
		return activeStream().nextLong();
	}

	@Override
	public long nextLong(long bound)
	{
		return activeStream().nextLong(bound);
	}

	@Override
	public long nextLong(long origin, long bound)
	{
		return activeStream().nextLong(origin, bound);
	}

	@Override
	public int nextInt()
	{
		return activeStream().nextInt();
	}

	@Override
	public int nextInt(int bound)
	{
		return activeStream().nextInt(bound);
	}

	@Override
	public int nextInt(int origin, int bound)
	{
		return activeStream().nextInt(origin, bound);
	}

	@Override
	public double nextDouble()
	{
		return activeStream().nextDouble();
	}

	@Override
	public double nextDouble(double bound)
	{
		return activeStream().nextDouble(bound);
	}

	@Override
	public double nextDouble(double origin, double bound)
	{
		return activeStream().nextDouble(origin, bound);
	}

	@Override
	public float nextFloat()
	{
		return activeStream().nextFloat();
	}

	@Override
	public boolean nextBoolean()
	{
		return activeStream().nextBoolean();
	}

	@Override
	public double nextGaussian()
	{
		return activeStream().nextGaussian();
	}

	@Override
	public void nextBytes(byte[] bytes)
	{
		activeStream().nextBytes(bytes);
	}
}
