/*
 * Pairs a block header with a list of validators. Its KotlinxSerializer exchanges the whole object
 * through HistoricalInfoMapper as one value when the encoder or decoder is a protobuf mapper one.
 * Otherwise it uses the plugin-generated serializer kept by KeepGeneratedSerializer, which writes
 * header and valset in declaration order.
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
import pelveza.types.Header

@KeepGeneratedSerializer
@Serializable(with = HistoricalInfo.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.HistoricalInfo")
data class HistoricalInfo(
    @ProtobufIndex(1) val header: Header,
    @ProtobufIndex(2) val valset: List<Validator>,
) {

    object KotlinxSerializer : KSerializer<HistoricalInfo> {

        /**
         * generatedSerializer() is used, since serializer() would resolve to this object and loop.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: HistoricalInfo) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(HistoricalInfoMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): HistoricalInfo {
            if (decoder is ProtobufMapperDecoder) {
                // Returns the mapper result directly; the header and validators are not decoded
                // field by field here.
                return HistoricalInfoMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
