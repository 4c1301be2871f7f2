/*
 * Models one fee grant: a granter string, a grantee string and an allowance carried as a protobuf
 * Any. Its custom kotlinx serializer checks the encoder or decoder type. The protobuf mapper path
 * goes through GrantMapper as bytes, and every other format uses the plugin-generated serializer.
 */
package cosmos.feegrant.v1beta1

import google.protobuf.Any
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
@Serializable(with = Grant.KotlinxSerializer::class)
@SerialName("cosmos.feegrant.v1beta1.Grant")
data class Grant(
    @ProtobufIndex(1)
    val granter: String,
    @ProtobufIndex(2)
    val grantee: String,
    @ProtobufIndex(3)
    val allowance: Any
) {


    /**
     * The choice between the two paths is made per call, which lets Grant nest inside GenesisState
     * in either format.
     */
    object KotlinxSerializer: KSerializer<Grant> {

        /**
         * Kept plugin serializer; it handles non-protobuf formats and provides the descriptor.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Grant) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GrantMapper.serialize(value))

                // Early return so the fallback serializer does not run after the protobuf write.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Grant {
            if (decoder is ProtobufMapperDecoder) {
                // The decoder hands over the raw message bytes, and GrantMapper parses them into a
                // Grant.
                return GrantMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
