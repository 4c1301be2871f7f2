/*
 * HashedParams holds two block limits, maximum bytes and maximum gas, as protobuf fields 1 and 2.
 * Serialization forks on the runtime type: protobuf mapper encoders receive the bytes made by
 * HashedParamsMapper, and mapper decoders have their byte array parsed by it. Other encoders and
 * decoders use the generated serializer.
 */
package pelveza.types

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
@Serializable(with = HashedParams.KotlinxSerializer::class)
@SerialName("pelveza.types.HashedParams")
data class HashedParams(
    @ProtobufIndex(1)
    val blockMaxBytes: Long,
    @ProtobufIndex(2)
    val blockMaxGas: Long,
) {

    object KotlinxSerializer : KSerializer<HashedParams> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: HashedParams) {
            // Protobuf mapper encoders get the message bytes from HashedParamsMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(HashedParamsMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): HashedParams {
            if (decoder is ProtobufMapperDecoder) {
                // The decoder must supply the whole message as one byte array, matching the single
                // value that the encodeValue branch in serialize writes.
                return HashedParamsMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
