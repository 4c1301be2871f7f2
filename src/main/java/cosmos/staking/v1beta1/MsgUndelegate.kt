/*
 * Defines the message that undelegates a Coin amount from a validator on behalf of a delegator,
 * along with a kotlinx serializer that chooses how it is encoded. With a protobuf mapper encoder
 * or decoder, the value crosses as bytes through MsgUndelegateMapper. Otherwise the generated
 * serializer handles it field by field.
 */
package cosmos.staking.v1beta1

import cosmos.base.v1beta1.Coin
import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = MsgUndelegate.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.MsgUndelegate")
data class MsgUndelegate(
    @ProtobufIndex(1) val delegatorAddress: String,
    @ProtobufIndex(2) val validatorAddress: String,
    @ProtobufIndex(3) val amount: Coin
) {

    object KotlinxSerializer: KSerializer<MsgUndelegate> {

        private val delegator = generatedSerializer()

        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgUndelegate) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgUndelegateMapper.serialize(value))
            }
            else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): MsgUndelegate {
            if (decoder is ProtobufMapperDecoder) {
                // decodeByteArray reads back the whole payload that the serialize branch wrote
                // with encodeValue, and MsgUndelegateMapper turns it into a MsgUndelegate.
                return MsgUndelegateMapper.deserialize(decoder.decodeByteArray())
            }
            else {
                return delegator.deserialize(decoder)
            }
        }

    }

}
