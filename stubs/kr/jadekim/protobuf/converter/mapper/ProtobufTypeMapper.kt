// Stand-in for the maker's protobuf runtime library (kr.jadekim.protobuf), which may not be
// fetched: only the members this project calls.
package kr.jadekim.protobuf.converter.mapper

import com.google.protobuf.Descriptors
import com.google.protobuf.Message
import com.google.protobuf.Parser

/**
 * Converts both ways between a Kotlin model [K] and its protobuf-java message [J], and so to and
 * from the message's bytes.
 */
interface ProtobufTypeMapper<K, J : Message> {

    val descriptor: Descriptors.Descriptor

    val parser: Parser<J>

    fun convert(obj: J): K

    fun convert(obj: K): J

    fun serialize(obj: K): ByteArray = convert(obj).toByteArray()

    fun deserialize(bytes: ByteArray): K = convert(parser.parseFrom(bytes))
}
