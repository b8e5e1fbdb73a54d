/*
 * Declares a concurrent map from string keys to non-null instances.
 */
package org.koin.core.registry

import java.util.concurrent.ConcurrentHashMap

internal class ScopeCache {

    private val instances = ConcurrentHashMap<String, Any>()
}
