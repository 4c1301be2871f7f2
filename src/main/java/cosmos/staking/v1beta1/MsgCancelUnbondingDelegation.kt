/*
 * Holds a delegator address, a validator address, a Coin amount and a creation height as a
 * serializable message. Its KotlinxSerializer exchanges the whole message through
 * MsgCancelUnbondingDelegationMapper as one value with protobuf mapper encoders and decoders.
 * Other formats go to the plugin-generated serializer, which KeepGeneratedSerializer keeps
 * callable.
 */
package cosmos.staking.v1beta1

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
@Serializable(with = MsgCancelUnbondingDelegation.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.MsgCancelUnbondingDelegation")
data class MsgCancelUnbondingDelegation(
    @ProtobufIndex(1) val delegatorAddress: String,
    @ProtobufIndex(2) val validatorAddress: String,
    @ProtobufIndex(3) val amount: Coin,
    @ProtobufIndex(4) val creationHeight: Long,
) {

    object KotlinxSerializer : KSerializer<MsgCancelUnbondingDelegation> {

        /**
         * generatedSerializer() is needed: serializer() resolves to this object because of the
         * with argument, and would recurse.
         */
        private val delegator = generatedSerializer()

        /**
         * Both routes report this descriptor, with its serial name and four elements.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgCancelUnbondingDelegation) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgCancelUnbondingDelegationMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgCancelUnbondingDelegation {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper result is returned straight away, so creationHeight and amount are
                // not read field by field here.
                return MsgCancelUnbondingDelegationMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
