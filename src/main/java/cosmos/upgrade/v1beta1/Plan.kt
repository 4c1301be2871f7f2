/*
 * Declares the upgrade Plan and a serializer that chooses its path by stream type. Protobuf mapper
 * encoders and decoders go through PlanMapper, while other formats use the plugin-generated
 * serializer.
 */
package cosmos.upgrade.v1beta1

import google.protobuf.Any
import google.protobuf.Timestamp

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
 * Each constructor field carries a ProtobufIndex tag and none is nullable, so every Plan needs a
 * Timestamp and an Any besides its name, height and info.
 */
@KeepGeneratedSerializer
@Serializable(Plan.KotlinxSerializer::class)
@SerialName("cosmos.upgrade.v1beta1.Plan")
public data class Plan(
    @ProtobufIndex(1)
    val name: String,
    @ProtobufIndex(2)
    val time: Timestamp,
    @ProtobufIndex(3)
    val height: Long,
    @ProtobufIndex(4)
    val info: String,
    @ProtobufIndex(5)
    val upgradedClientState: Any
) {
    object KotlinxSerializer: KSerializer<Plan> {
        /**
         * KeepGeneratedSerializer keeps this reachable, and it provides the descriptor and handles
         * every non-mapper encoder and decoder.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Plan) {
            if (encoder is ProtobufMapperEncoder) {

                encoder.encodeValue(
                    PlanMapper.serialize(value)
                )
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Plan {
            if (decoder is ProtobufMapperDecoder) {
                // The bytes read here are parsed by PlanMapper, so this path never goes through
                // the generated field-by-field decoding.
                return PlanMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
