/*
 * Maps the Kotlin Duration to and from the protobuf-java Duration message, one field at a time. It
 * also exposes that message's descriptor and parser for the ProtobufTypeMapper machinery.
 */
package google.protobuf

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object DurationMapper : ProtobufTypeMapper<Duration, com.google.protobuf.Duration> {

    override val descriptor: Descriptors.Descriptor = com.google.protobuf.Duration.getDescriptor()
    override val parser: Parser<com.google.protobuf.Duration> = com.google.protobuf.Duration.parser()

    override fun convert(obj: com.google.protobuf.Duration): Duration =
        Duration(
            obj.seconds,
            obj.nanos
        )

    /**
     * The builder copies seconds and nanos unchanged, so this convert and the one above are
     * inverses.
     */
    override fun convert(obj: Duration): com.google.protobuf.Duration =
        com.google.protobuf.Duration.newBuilder().also { b ->
            b.seconds = obj.seconds
            b.nanos = obj.nanos
        }.build()

}
