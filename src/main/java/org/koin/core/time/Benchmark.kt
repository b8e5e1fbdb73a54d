package org.koin.core.time

/*
 * Benchmark Utility
 * Track a block time execution
 */

/**
 * Measure a block time execution and return its result with the time in ms
 * @param code to execute
 * @return result of the block and time execution in ms
 */
fun <T> measureWithResult(code: () -> T): Pair<T, Double> {
    val start = System.nanoTime()
    // If code throws, the exception propagates and no time is reported.
    val result = code()
    // Nanoseconds divided by 1,000,000 give fractional milliseconds, e.g. 2,500,000 ns becomes 2.5
    // ms.
    val elapsed = (System.nanoTime() - start).toDouble() / 1000000
    return result to elapsed
}

/**
 * Measure a block time execution a return time result in ms
 * @param code to execute
 * @return time execution in ms
 */
fun measureMillis(code: () -> Unit): Double {
    val start = System.nanoTime()
    code()
    return (System.nanoTime() - start).toDouble() / 1000000
}
