/*
 * LightBlock pairs a signed header (field 1) with the validator set (field 2). Its serializer
 * checks the encoder or decoder type first. Protobuf mapper encoders and decoders exchange the
 * encoded message through LightBlockMapper and return at once. Any other goes to the
 * plugin-generated serializer, whose descriptor this serializer exposes unchanged.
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
@Serializable(with = LightBlock.KotlinxSerializer::class)
@SerialName("pelveza.types.LightBlock")
data class LightBlock(
    @ProtobufIndex(1)
    val signedHeader: SignedHeader,
    @ProtobufIndex(2)
    val validatorSet: ValidatorSet,
) {

    object KotlinxSerializer : KSerializer<LightBlock> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: LightBlock) {
            // Protobuf mapper encoders get the message bytes from LightBlockMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(LightBlockMapper.serialize(value))
                // Returning here keeps the generated serializer from also writing the fields,
                // which would emit the message a second time.
                return
            }

            // Reached only for encoders outside the protobuf mapper family.
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): LightBlock {
            if (decoder is ProtobufMapperDecoder) {
                return LightBlockMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
