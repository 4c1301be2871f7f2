/*
 * Holds the gas wanted and the gas used, both as unsigned 64-bit values, and routes serialization
 * by format. Mapper formats hand the whole object to GasInfoMapper, and other formats fall back to
 * the plugin-generated serializer, whose descriptor this object exposes as its own.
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
@Serializable(with = GasInfo.KotlinxSerializer::class)
@SerialName("cosmos.base.abci.v1beta1.GasInfo")
data class GasInfo(
    @ProtobufIndex(1)
    val gasWanted: ULong,
    @ProtobufIndex(2)
    val gasUsed: ULong,
) {

    object KotlinxSerializer : KSerializer<GasInfo> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GasInfo) {
            // Mapper encoders take the whole message as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GasInfoMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        /**
         * A mapper decoder yields the message's raw bytes and GasInfoMapper parses them in one
         * step; any other decoder reads the fields one by one through the generated serializer.
         */
        override fun deserialize(decoder: Decoder): GasInfo {
            if (decoder is ProtobufMapperDecoder) {
                return GasInfoMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
