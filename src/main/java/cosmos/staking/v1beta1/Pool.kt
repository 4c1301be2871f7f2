/*
 * Holds the not-bonded and bonded token totals as protobuf fields 1 and 2. Its serializer sends
 * protobuf mapper encoders and decoders through PoolMapper and hands every other format to the
 * plugin-generated serializer.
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
 * Both totals are strings, so amounts pass through as text and this type does no arithmetic on
 * them.
 */
@KeepGeneratedSerializer
@Serializable(with = Pool.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.Pool")
data class Pool(
    @ProtobufIndex(1) val notBondedTokens: String,
    @ProtobufIndex(2) val bondedTokens: String,
) {

    object KotlinxSerializer : KSerializer<Pool> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Pool) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                // The mapper's serialize result is written as one value and the method then
                // returns, so the generated serializer never also writes the fields.
                encoder.encodeValue(PoolMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Pool {
            if (decoder is ProtobufMapperDecoder) {
                return PoolMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
