/*
 * Defines the delegator/validator address pair with a custom serializer. The serializer sends
 * protobuf-mapper encoding through DVPairMapper and leaves every other format to the generated
 * kotlinx serializer. @KeepGeneratedSerializer keeps that generated serializer reachable through
 * generatedSerializer(), which the custom serializer delegates to.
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
@Serializable(with = DVPair.KotlinxSerializer::class)
@SerialName(value = "cosmos.staking.v1beta1.DVPair")
data class DVPair(
    @ProtobufIndex(1)
    val delegatorAddress: String,
    @ProtobufIndex(2)
    val validatorAddress: String,
) {
    object KotlinxSerializer : KSerializer<DVPair> {
        private val delegator = generatedSerializer()
        /**
         * Reusing the generated descriptor gives both paths the same schema.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor
        
        override fun serialize(encoder: Encoder, value: DVPair) {
            // A protobuf mapper encoder receives the whole value as one encoded value from
            // DVPairMapper rather than field by field.
            when (encoder) {
                is ProtobufMapperEncoder -> {
                    encoder.encodeValue(DVPairMapper.serialize(value))
                }
                else -> { delegator.serialize(encoder, value) }
            }
        }

        override fun deserialize(decoder: Decoder): DVPair {
            return when (decoder) {
                is ProtobufMapperDecoder -> {
                    // Reads the whole message as one byte array and lets DVPairMapper parse it,
                    // mirroring serialize.
                    DVPairMapper.deserialize(decoder.decodeByteArray())
                }
                else -> { delegator.deserialize(decoder) }
            }
        }
    }
}
