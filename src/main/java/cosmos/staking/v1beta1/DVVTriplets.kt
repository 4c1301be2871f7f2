/*
 * Wraps a list of DVVTriplet values and routes its encoding by format. A protobuf mapper encoder
 * or decoder makes the value go through DVVTripletsMapper as one unit. Any other format uses the
 * generated serializer held in delegator.
 */
package cosmos.staking.v1beta1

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

/**
 * DVVTriplets defines an array of DVVTriplet objects.
 */
@KeepGeneratedSerializer
@Serializable(with = DVVTriplets.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.DVVTriplets")
data class DVVTriplets(
    @ProtobufIndex(1) val triplets: List<DVVTriplet>,
) {

    object KotlinxSerializer : KSerializer<DVVTriplets> {
        /**
         * generatedSerializer exists only because of KeepGeneratedSerializer, and the descriptor
         * below is taken from it, so this custom serializer exposes the same field layout as the
         * generated one.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: DVVTriplets) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(DVVTripletsMapper.serialize(value))
                return
            }

            return delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): DVVTriplets {
            if (decoder is ProtobufMapperDecoder) {
                return DVVTripletsMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
