package org.koin.core.registry

import di.scope.entry.ScopeEntry
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.Koin
import org.koin.core.module.DefinitionCollector
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeDefinition

/**
 * Instance registry
 *
 * Master container
 */
class InstanceRegistry {

    private val definitions = ConcurrentHashMap<String, ScopeDefinition>()
    private val scopes = ConcurrentHashMap<String, Scope>()

    /**
     * Load the scope definitions of a module
     * @param definitionCollector module to load
     */
    private fun register(definitionCollector: DefinitionCollector) {
        definitionCollector.scopeDefinitions.forEach { registerEntry(it) }
    }

    /**
     * Add the entry's scope definition, or merge its definitions into the one already stored
     * under the same key
     */
    private fun registerEntry(entry: ScopeEntry) {
        // Entries are keyed by the qualifier's string form, so two qualifiers with equal toString
        // output share one stored scope definition.
        val definitionKey = entry.qualifier().toString()
        val scopeDefinition = definitions[definitionKey]
        if (scopeDefinition == null) {
            definitions[definitionKey] = entry.scopeDefinition()
        } else {
            // On a repeat key, only the entry's definitions are appended to the stored definition;
            // the entry's own scopeDefinition object is not kept.
            scopeDefinition.definitions().addAll(entry.definitions())
        }
    }

    /**
     * Save scope
     */
    private fun saveScope(scope: Scope) {
        // A scope with an id already present replaces the earlier one.
        this.scopes[scope.id()] = scope
    }

    /**
     * Remove scope from registry
     * @param id - Scope instance ID
     */
    fun removeScope(id: String) {
        scopes.remove(id)
    }

    /**
     * Returns a live view of the map's values, so later registrations appear in a collection
     * obtained earlier.
     */
    fun getDefinitions(): Collection<ScopeDefinition> = this.definitions.values

    fun registerKoinScope(koin: Koin) {
        saveScope(koin.defaultScope())
    }

    fun registerModules(modules: Iterable<DefinitionCollector>) {
        modules.forEach {
            register(it)
        }
    }
}
