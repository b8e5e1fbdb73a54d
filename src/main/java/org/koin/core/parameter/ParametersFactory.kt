package org.koin.core.parameter

/**
 * Empty Parameter
 */
fun createEmpty(): ParametersHolder = ParametersHolder()
