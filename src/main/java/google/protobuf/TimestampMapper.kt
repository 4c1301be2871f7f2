/*
 * Copies seconds and nanos field by field between the protobuf-java Timestamp and the Kotlin
 * Timestamp. Neither direction checks or normalizes ranges. Timestamp's KotlinxSerializer routes
 * through this mapper when it is given a ProtobufMapperEncoder or ProtobufMapperDecoder.
 */
package google.protobuf

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object TimestampMapper : ProtobufTypeMapper<Timestamp, com.google.protobuf.Timestamp> {

    override val descriptor: Descriptors.Descriptor = com.google.protobuf.Timestamp.getDescriptor()
    override val parser: Parser<com.google.protobuf.Timestamp> = com.google.protobuf.Timestamp.parser()

    override fun convert(obj: com.google.protobuf.Timestamp): Timestamp {
        return Timestamp(
            obj.seconds,
            obj.nanos
        )
    }

    override fun convert(obj: Timestamp): com.google.protobuf.Timestamp {
        return com.google.protobuf.Timestamp.newBuilder().apply {
            seconds = obj.seconds
            nanos = obj.nanos
        }.build()
    }

}
