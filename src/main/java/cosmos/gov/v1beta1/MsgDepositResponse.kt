/*
 * Defines the field-less response to a deposit message, with a kotlinx serializer that chooses its
 * path by the kind of encoder or decoder. The protobuf mapper encoder and decoder exchange the
 * whole message as protobuf bytes through MsgDepositResponseMapper. Every other format falls back
 * to the plugin-generated serializer, which KeepGeneratedSerializer keeps available.
 */
package cosmos.gov.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = MsgDepositResponse.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.MsgDepositResponse")
public class MsgDepositResponse {
    public object KotlinxSerializer : KSerializer<MsgDepositResponse> {
        /**
         * This is the plugin-built serializer, not this custom one, so delegating to it does not
         * recurse back into serialize or deserialize.
         */
        private val delegator: KSerializer<MsgDepositResponse> =
            generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, `value`: MsgDepositResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgDepositResponseMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgDepositResponse {
            // A protobuf mapper decoder hands over the raw message bytes, and the mapper parses
            // them into the Kotlin object.
            if (decoder is ProtobufMapperDecoder) {
                return MsgDepositResponseMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }

    public companion object
}
