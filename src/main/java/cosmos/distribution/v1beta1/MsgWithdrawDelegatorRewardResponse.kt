/*
 * Holds the reply to a delegator reward withdrawal, which is the list of withdrawn coins. It uses
 * a custom kotlinx serializer that picks a path by the type of encoder or decoder. With the
 * protobuf mapper encoder or decoder, the value travels as one byte array produced or parsed by
 * MsgWithdrawDelegatorRewardResponseMapper. Any other format uses the plugin-generated serializer,
 * which @KeepGeneratedSerializer keeps available.
 */
package cosmos.distribution.v1beta1

import cosmos.base.v1beta1.Coin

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
@Serializable(with = MsgWithdrawDelegatorRewardResponse.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.MsgWithdrawDelegatorRewardResponse")
public data class MsgWithdrawDelegatorRewardResponse(
    @ProtobufIndex(1) public val amount: List<Coin>,
) {

    public object KotlinxSerializer : KSerializer<MsgWithdrawDelegatorRewardResponse> {

        /**
         * Uses generatedSerializer() and not serializer(), because serializer() would return this
         * object and recurse.
         */
        private val delegator: KSerializer<MsgWithdrawDelegatorRewardResponse> = generatedSerializer()

        /**
         * Reusing the generated descriptor means non-protobuf formats see the same schema as the
         * plugin output.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        // Protobuf encoders get the mapper's binary form; other formats go through the delegator.
        override fun serialize(encoder: Encoder, value: MsgWithdrawDelegatorRewardResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgWithdrawDelegatorRewardResponseMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgWithdrawDelegatorRewardResponse {
            if (decoder is ProtobufMapperDecoder) {
                // Reads the whole message as a single byte array, which mirrors the single
                // encodeValue call in serialize.
                return MsgWithdrawDelegatorRewardResponseMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }

}
