/*
 * Holds a list of DVPair values and picks its wire path at run time. When the encoder or decoder
 * is a protobuf mapper one, the value goes through DVPairsMapper as a whole. Any other format
 * falls back to the serializer the plugin generates for the class.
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
@Serializable(with = DVPairs.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.DVPairs")
data class DVPairs(
    @ProtobufIndex(1) val pairs: List<DVPair>,
) {

    /**
     * The type check runs on every call, so the same DVPairs value can be written through the
     * mapper in one place and as plain kotlinx output in another.
     */
    object KotlinxSerializer : KSerializer<DVPairs> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: DVPairs) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(DVPairsMapper.serialize(value))
                return
            }

            return delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): DVPairs {
            if (decoder is ProtobufMapperDecoder) {
                return DVPairsMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
