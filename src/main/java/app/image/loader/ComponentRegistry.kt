/*
 * Immutable holder of Coil interceptors, mappers, fetchers and decoders, with each mapper and
 * fetcher paired with the input class it handles. Changes go through a Builder, which either
 * starts empty or is seeded by newBuilder() with copies of an existing registry's lists. build()
 * produces a new registry and leaves the original untouched.
 */
package app.image.loader

import coil.decode.Decoder
import coil.fetch.Fetcher
import coil.intercept.Interceptor
import coil.map.Mapper

class ComponentRegistry private constructor(
    /** Get the list of registered [Interceptor]s. */
    val interceptors: List<Interceptor>,
    /** Get the list of registered [Mapper]s. */
    val mappers: List<Pair<Mapper<*, *>, Class<*>>>,
    /** Get the list of registered [Fetcher]s. */
    val fetchers: List<Pair<Fetcher<*>, Class<*>>>,
    /** Get the list of registered [Decoder]s. */
    val decoders: List<Decoder>
) {

    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList())

    fun newBuilder(): Builder = Builder(this)

    class Builder {
        private val interceptors: MutableList<Interceptor>
        private val mappers: MutableList<Pair<Mapper<*, *>, Class<*>>>
        private val fetchers: MutableList<Pair<Fetcher<*>, Class<*>>>
        private val decoders: MutableList<Decoder>

        internal constructor() {
            interceptors = mutableListOf()
            mappers = mutableListOf()
            fetchers = mutableListOf()
            decoders = mutableListOf()
        }

        // toMutableList copies each list, so edits on this builder never reach the registry it
        // came from.
        internal constructor(registry: ComponentRegistry) {
            interceptors = registry.interceptors.toMutableList()
            mappers = registry.mappers.toMutableList()
            fetchers = registry.fetchers.toMutableList()
            decoders = registry.decoders.toMutableList()
        }

        fun add(decoder: Decoder) = apply {
            decoders += decoder
        }

        // The type parameter ties the fetcher to its Class token, so a Fetcher<String> can only be
        // registered with String::class.java.
        fun <T : Any> add(fetcher: Fetcher<T>, type: Class<T>) = apply {
            fetchers += fetcher to type
        }

        fun <T : Any> add(mapper: Mapper<T, *>, type: Class<T>) = apply {
            mappers += mapper to type
        }

        // Each list is copied again, so adding to this builder after build() does not change
        // registries already built.
        fun build(): ComponentRegistry {
            return ComponentRegistry(
                interceptors.toList(),
                mappers.toList(),
                fetchers.toList(),
                decoders.toList()
            )
        }
    }
}
