/*
 * Gives the field-less RequestListSnapshots a kotlinx serializer that picks its path by the kind
 * of encoder or decoder. Protobuf mapper encoders and decoders exchange bytes through
 * RequestListSnapshotsMapper, and every other format falls back to the plugin-generated
 * serializer.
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
@Serializable(with = RequestListSnapshots.KotlinxSerializer::class)
@SerialName("pelveza.abci.RequestListSnapshots")
@Suppress("unused")
class RequestListSnapshots {

    object KotlinxSerializer : KSerializer<RequestListSnapshots> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestListSnapshots) { // NOSONAR
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(RequestListSnapshotsMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): RequestListSnapshots {
            if (decoder is ProtobufMapperDecoder) {
                // The whole message arrives as one byte array, which the mapper then parses.
                return RequestListSnapshotsMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
