// Stand-in for the maker's protobuf runtime library (kr.jadekim.protobuf), which may not be
// fetched: only the members this project calls.
package kr.jadekim.protobuf.kotlinx

import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/**
 * A kotlinx encoder that takes a message as the bytes its mapper made: a `KotlinxSerializer`
 * hands them to [encodeValue], and they wait in [bytes].
 */
class ProtobufMapperEncoder : AbstractEncoder() {

    override val serializersModule: SerializersModule = EmptySerializersModule()

    var bytes: ByteArray = ByteArray(0)
        private set

    override fun encodeValue(value: Any) {
        bytes = value as ByteArray
    }
}
