// Stand-in for the maker's protobuf runtime library (kr.jadekim.protobuf), which may not be
// fetched: only the members this project calls.
package kr.jadekim.protobuf.kotlinx

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/**
 * A kotlinx decoder over a message's bytes: [decodeByteArray] hands them to a `KotlinxSerializer`,
 * whose mapper parses them.
 */
class ProtobufMapperDecoder(private val bytes: ByteArray) : AbstractDecoder() {

    override val serializersModule: SerializersModule = EmptySerializersModule()

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int = CompositeDecoder.DECODE_DONE

    fun decodeByteArray(): ByteArray = bytes
}
