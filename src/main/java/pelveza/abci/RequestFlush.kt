/*
 * Defines an empty message class whose kotlinx serializer picks its path from the encoder or
 * decoder it receives. With the protobuf mapper format, values go through RequestFlushMapper as
 * protobuf bytes; with any other format, the generated structural serializer does the work.
 */
package pelveza.abci

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = RequestFlush.KotlinxSerializer::class)
@SerialName("pelveza.abci.RequestFlush")
class RequestFlush {


    object KotlinxSerializer : KSerializer<RequestFlush> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestFlush) {
            // Checked by type on every call, so one instance can encode differently depending on
            // the encoder passed in.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(RequestFlushMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RequestFlush {
            return if (decoder is ProtobufMapperDecoder) {
                RequestFlushMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
