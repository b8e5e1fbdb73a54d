package org.koin.core.parameter

/**
 * Parameters Holder ( delegate of a list of parameters )
 *
 * Use to inject parameters in definition
 *
 * @param values - constructor parameter
 */
class ParametersHolder(private vararg val values: Any?)
