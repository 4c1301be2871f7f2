/*
 * Maps a delegator address to its withdraw address and routes serialization by encoder and decoder
 * type. Protobuf mapper encoders and decoders use DelegatorWithdrawInfoMapper. Other formats use
 * the generated serializer, which writes the two strings as fields 1 and 2.
 */
package cosmos.distribution.v1beta1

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
@Serializable(with = DelegatorWithdrawInfo.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.DelegatorWithdrawInfo")
data class DelegatorWithdrawInfo(
    @ProtobufIndex(1) val delegatorAddress: String,
    @ProtobufIndex(2) val withdrawAddress: String,
) {

    object KotlinxSerializer : KSerializer<DelegatorWithdrawInfo> {

        /**
         * Generated serializer kept for the non-mapper path; both routes share its descriptor.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: DelegatorWithdrawInfo) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(DelegatorWithdrawInfoMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): DelegatorWithdrawInfo {
            if (decoder is ProtobufMapperDecoder) {
                // The whole message comes from decodeByteArray, and DelegatorWithdrawInfoMapper
                // converts it back into the two address strings.
                return DelegatorWithdrawInfoMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
