/*
 * Wraps a list of Snapshot values and serializes it one of two ways. When the encoder or decoder
 * is a protobuf mapper type, KotlinxSerializer passes the whole message through
 * ResponseListSnapshotsMapper as a byte array. Otherwise the plugin-generated serializer in
 * delegator writes or reads the list field itself.
 */
package pelveza.abci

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
@Serializable(with = ResponseListSnapshots.KotlinxSerializer::class)
@SerialName("pelveza.abci.ResponseListSnapshots")
data class ResponseListSnapshots(
    @ProtobufIndex(1)
    val snapshots: List<Snapshot>,
) {

    object KotlinxSerializer : KSerializer<ResponseListSnapshots> {

        private val delegator = generatedSerializer()

        /**
         * Taken from the generated serializer, so schema-driven formats see the snapshots field at
         * index 1 in both branches.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ResponseListSnapshots) {
            // Protobuf mapper encoders get the message bytes from ResponseListSnapshotsMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ResponseListSnapshotsMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ResponseListSnapshots {
            if (decoder is ProtobufMapperDecoder) {
                return ResponseListSnapshotsMapper.deserialize(decoder.decodeByteArray())
            }

            // Fallback for every decoder that is not a ProtobufMapperDecoder.
            return delegator.deserialize(decoder)
        }
    }
}
