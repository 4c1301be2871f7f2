/*
 * Records a previous period, a stake kept as a String, and a height. Serialization is routed by
 * type: protobuf mapper encoders and decoders use DelegatorStartingInfoMapper, and other formats
 * use the generated serializer, which writes previousPeriod and height as ULong values.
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
@Serializable(with = DelegatorStartingInfo.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.DelegatorStartingInfo")
data class DelegatorStartingInfo(
    @ProtobufIndex(1) val previousPeriod: ULong,
    @ProtobufIndex(2) val stake: String,
    @ProtobufIndex(3) val height: ULong,
) {

    object KotlinxSerializer : KSerializer<DelegatorStartingInfo> {

        /**
         * Generated serializer for every non-mapper format; this serializer exposes its
         * descriptor.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: DelegatorStartingInfo) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(DelegatorStartingInfoMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): DelegatorStartingInfo {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper decoder yields the encoded message through decodeByteArray, and
                // DelegatorStartingInfoMapper converts it into all three fields.
                return DelegatorStartingInfoMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
