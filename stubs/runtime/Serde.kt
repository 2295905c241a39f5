// Stand-in for the runtime library's format-neutral serialization API: descriptors, the serializer
// and deserializer interfaces, and the block helpers that the generated code calls.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Eight enum kinds here, whereas the library's SerialKind is a sealed class with more kinds, among
 * them Long, Double and Blob.
 */
public enum class SerialKind { Boolean, Integer, String, Timestamp, Enum, List, Map, Struct }

/**
 * One member of a structure. Its index is its position in the [SdkObjectDescriptor] it is added to.
 */
public class SdkFieldDescriptor(public val kind: SerialKind, public val serialName: JsonSerialName) {
    public var index: Int = 0
        internal set
}

public class SdkObjectDescriptor private constructor(public val fields: List<SdkFieldDescriptor>) {
    public class Builder {
        private val fields = mutableListOf<SdkFieldDescriptor>()

        public fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }

        public fun build(): SdkObjectDescriptor = SdkObjectDescriptor(fields.toList())
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}

public class DeserializationException(message: String) : RuntimeException(message)

public interface SdkSerializable {
    public fun serialize(serializer: Serializer)
}

public fun <T> asSdkSerializable(value: T, serializeFn: (Serializer, T) -> Unit): SdkSerializable = object : SdkSerializable {
    override fun serialize(serializer: Serializer) = serializeFn(serializer, value)
}

/**
 * Only beginStruct is declared here, whereas the library's Serializer also begins lists and maps
 * and writes primitive values.
 */
public interface Serializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

public interface ListSerializer {
    public fun serializeString(value: String)
    public fun serializeSdkSerializable(value: SdkSerializable)
}

/**
 * Only String, Int, Boolean, nested-structure and list fields are declared here, whereas the
 * library's StructSerializer also takes Long, Double, timestamp, map and null fields, among
 * others.
 */
public interface StructSerializer {
    public fun field(descriptor: SdkFieldDescriptor, value: String)
    public fun field(descriptor: SdkFieldDescriptor, value: Int)
    public fun field(descriptor: SdkFieldDescriptor, value: Boolean)
    public fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)
    public fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    public fun endStruct()
}

public inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    val struct = beginStruct(descriptor)
    struct.block()
    struct.endStruct()
}

/** Writes a nested structure member through its document serializer. */
public fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit): Unit =
    field(descriptor, asSdkSerializable(value, serializeFn))

public interface Deserializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor): FieldIterator
    public fun beginList(descriptor: SdkFieldDescriptor): ElementIterator
    public fun beginMap(descriptor: SdkFieldDescriptor): EntryIterator

    // Only four readers are declared here, whereas the library's PrimitiveDeserializer also reads
    // Long, Double, Byte and null values, among others.
    public interface PrimitiveDeserializer {
        public fun deserializeString(): String
        public fun deserializeInt(): Int
        public fun deserializeBoolean(): Boolean
        public fun deserializeInstant(format: TimestampFormat): Instant
    }

    public interface FieldIterator : PrimitiveDeserializer {
        /** The index of the next member's descriptor, an index that no descriptor has for an unknown member, null at the end. */
        public fun findNextFieldIndex(): Int?
        public fun skipValue()
    }

    public interface ElementIterator : PrimitiveDeserializer {
        public fun hasNextElement(): Boolean
        /** False, with the null consumed, when the next value is a null. */
        public fun nextHasValue(): Boolean
    }

    public interface EntryIterator : PrimitiveDeserializer {
        public fun hasNextEntry(): Boolean
        public fun key(): String
        public fun nextHasValue(): Boolean
    }
}

public inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T =
    beginStruct(descriptor).block()

public inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T =
    beginList(descriptor).block()

public inline fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: Deserializer.EntryIterator.() -> T): T =
    beginMap(descriptor).block()
