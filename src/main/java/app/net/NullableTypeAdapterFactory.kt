package app.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Registered with every service's GsonBuilder: a JSON null read into a String gives "" and into a List gives an
 * empty list, so the beans' non-null Kotlin fields never hold null. Writing is left to Gson.
 */
object NullableTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        val empty: () -> Any = when {
            rawType == String::class.java -> { { "" } }
            List::class.java.isAssignableFrom(rawType) && rawType.isAssignableFrom(ArrayList::class.java) -> { { ArrayList<Any?>() } }
            else -> return null
        }
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

            @Suppress("UNCHECKED_CAST")
            override fun read(reader: JsonReader): T? {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return empty() as T
                }
                return delegate.read(reader)
            }
        }
    }
}
