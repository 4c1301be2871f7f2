/*
 * Holds one message's log entry, made of an index, the log text and a list of string events, and
 * picks a serialization path for each format. Mapper encoders and decoders exchange the whole
 * message through ABCIMessageLogMapper, and every other format runs the plugin-generated
 * serializer. Both paths share one descriptor, so a format sees the same schema whichever branch
 * runs.
 */
package cosmos.base.abci.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = ABCIMessageLog.KotlinxSerializer::class)
@SerialName("cosmos.base.abci.v1beta1.ABCIMessageLog")
data class ABCIMessageLog(
    @ProtobufIndex(1)
    val msgIndex: UInt,
    @ProtobufIndex(2)
    val log: String,
    @ProtobufIndex(3)
    val events: List<StringEvent>,
) {

    object KotlinxSerializer : KSerializer<ABCIMessageLog> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ABCIMessageLog) {
            // Mapper encoders take the whole message as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ABCIMessageLogMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ABCIMessageLog {
            if (decoder is ProtobufMapperDecoder) {
                return ABCIMessageLogMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
