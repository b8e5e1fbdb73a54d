package org.koin.core.module

import di.scope.entry.ScopeEntry
import org.koin.core.definition.Definition
import org.koin.core.definition.DefinitionOptions

/**
 * Definition collector
 *
 * Collector for definitions - use this collector to load new definitions
 */
class DefinitionCollector(
    private val eagerDefault: Boolean,
    private val overrideDefault : Boolean
) {
    /**
     * Classic definitions
     */
    val definitions = arrayListOf<Definition<*>>()
    /**
     * Scope dedicated definitions
     */
    val scopeDefinitions = arrayListOf<ScopeEntry>()

    /**
     * Apply defaults flags
     * @param definition
     * @param options
     */
    private fun applyDefaults(
        definition: Definition<*>,
        options: DefinitionOptions
    ) {
        // Defaults can only switch flags on: an option left false still ends up true when the
        // module default is true, but never the reverse.
        definition.properties().setEager(options.isEager() || eagerDefault)
        definition.properties().setOverride(options.isOverride() || overrideDefault)
    }

    /**
     * Add definition
     *
     * @param definition
     * @param options
     */
    fun <T> add(definition: Definition<T>, options: DefinitionOptions) {
        // Defaults are applied before storing, so every entry in definitions already carries its
        // final eager and override flags.
        applyDefaults(definition, options)
        definitions.add(definition)
    }
}
