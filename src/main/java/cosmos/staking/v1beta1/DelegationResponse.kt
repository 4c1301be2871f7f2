/*
 * Declares the Kotlin form of a staking delegation response, which pairs a Delegation with its
 * Coin balance, along with a custom kotlinx serializer for it. When the encoder or decoder is a
 * ProtobufMapperEncoder or ProtobufMapperDecoder, the value goes through DelegationResponseMapper,
 * and decoding reads it as a byte array. Any other format falls back to the plugin-generated
 * serializer, which KeepGeneratedSerializer retains.
 */
package cosmos.staking.v1beta1

import cosmos.base.v1beta1.Coin
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@KeepGeneratedSerializer
@Serializable(DelegationResponse.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.DelegationResponse")
data class DelegationResponse(

    @ProtobufIndex(1)
    val delegation: Delegation,

    @ProtobufIndex(2)
    val balance: Coin,

    ) {

    companion object

    object KotlinxSerializer : KSerializer<DelegationResponse> {

        /**
         * The generated serializer handles every non-protobuf format and also supplies this
         * serializer's descriptor.
         */
        private val delegator = generatedSerializer()

        override fun serialize(encoder: Encoder, value: DelegationResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(DelegationResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): DelegationResponse {
            // This check mirrors the one in serialize, so a given format is written and read by
            // the same branch.
            return if (decoder is ProtobufMapperDecoder) {
                DelegationResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

}
