/*
 * Pairs a validator address with its list of missed-block entries for serialization.
 * KotlinxSerializer checks the encoder or decoder type. Protobuf mapper ones exchange the whole
 * object through ValidatorMissedBlocksMapper, whose convert methods map each MissedBlock through
 * MissedBlockMapper. Any other format goes through the plugin-generated serializer kept by
 * KeepGeneratedSerializer.
 */
package cosmos.slashing.v1beta1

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
@Serializable(with = ValidatorMissedBlocks.KotlinxSerializer::class)
@SerialName("cosmos.slashing.v1beta1.ValidatorMissedBlocks")
data class ValidatorMissedBlocks(
    @ProtobufIndex(1)
    val address: String,
    @ProtobufIndex(2)
    val missedBlocks: List<MissedBlock>,
) {

    object KotlinxSerializer : KSerializer<ValidatorMissedBlocks> {

        /**
         * Taken from generatedSerializer(); serializer() would hand back this object and loop.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ValidatorMissedBlocks) {
            // Mapper encoders take the message as protobuf bytes; return so it is not written twice.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ValidatorMissedBlocksMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ValidatorMissedBlocks {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper's result replaces the generated path entirely; the method returns
                // before the delegator reads anything.
                return ValidatorMissedBlocksMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
