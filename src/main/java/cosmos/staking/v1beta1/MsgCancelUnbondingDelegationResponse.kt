/*
 * Serializes the response to a cancel-unbonding-delegation request, which carries no fields. With
 * the protobuf mapper encoder and decoder, the work goes to
 * MsgCancelUnbondingDelegationResponseMapper, and the message is passed as one value or read back
 * from a byte array. Other formats use the plugin-generated serializer.
 */
package cosmos.staking.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@SerialName("cosmos.staking.v1beta1.MsgCancelUnbondingDelegationResponse")
@KeepGeneratedSerializer
@Serializable(with = MsgCancelUnbondingDelegationResponse.KotlinxSerializer::class)
class MsgCancelUnbondingDelegationResponse {

    object KotlinxSerializer: KSerializer<MsgCancelUnbondingDelegationResponse> {

        /**
         * The generated serializer supplies the descriptor and serves every non-mapper format.
         */
        private val delegator: KSerializer<MsgCancelUnbondingDelegationResponse> = MsgCancelUnbondingDelegationResponse.generatedSerializer()
        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgCancelUnbondingDelegationResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgCancelUnbondingDelegationResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): MsgCancelUnbondingDelegationResponse {
            return if (decoder is ProtobufMapperDecoder) {
                // The mapper decoder hands over the message as raw bytes, and the mapper builds
                // the instance from them.
                MsgCancelUnbondingDelegationResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
