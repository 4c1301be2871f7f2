/*
 * Carries one delegator address and a source and a destination validator address as plain strings,
 * numbered 1 to 3 for protobuf. Its serializer sends the value through DVVTripletMapper when the
 * encoder or decoder is a protobuf mapper one. Otherwise it uses the plugin-made serializer that
 * KeepGeneratedSerializer keeps available.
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

@KeepGeneratedSerializer
@Serializable(with = DVVTriplet.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.DVVTriplet")
data class DVVTriplet(
    @ProtobufIndex(1) val delegatorAddress: String,
    @ProtobufIndex(2) val validatorSrcAddress: String,
    @ProtobufIndex(3) val validatorDstAddress: String,
) {

    object KotlinxSerializer : KSerializer<DVVTriplet> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: DVVTriplet) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(DVVTripletMapper.serialize(value))
                return
            }

            return delegator.serialize(encoder, value)
        }

        /**
         * Under a mapper decoder, the whole message is read as one byte array and handed to the
         * mapper, not decoded field by field.
         */
        override fun deserialize(decoder: Decoder): DVVTriplet {
            if (decoder is ProtobufMapperDecoder) {
                return DVVTripletMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
