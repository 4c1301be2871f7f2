/*
 * Models a request carrying a list of coins and a depositor string, and picks its encoding at
 * runtime: protobuf mapper encoders and decoders go through MsgFundCommunityPoolMapper, and every
 * other format goes through the plugin-generated serializer.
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
@Serializable(with = MsgFundCommunityPool.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.MsgFundCommunityPool")
data class MsgFundCommunityPool(
    @ProtobufIndex(1) val amount: List<Coin>,
    @ProtobufIndex(2) val depositor: String
) {


    object KotlinxSerializer : KSerializer<MsgFundCommunityPool> {

        /**
         * KeepGeneratedSerializer keeps this serializer reachable, and reusing its descriptor
         * gives both paths the same field names.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgFundCommunityPool) {
            // The protobuf path encodes the whole message as one value built by the mapper, not
            // field by field.
            if (encoder is ProtobufMapperEncoder) {
                return encoder.encodeValue(MsgFundCommunityPoolMapper.serialize(value))
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgFundCommunityPool {
            // This mirrors serialize: the message arrives as one byte array, which the mapper
            // parses.
            if (decoder is ProtobufMapperDecoder) {
                return MsgFundCommunityPoolMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }

    }

}
