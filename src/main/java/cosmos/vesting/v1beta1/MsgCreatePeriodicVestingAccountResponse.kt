/*
 * Declares a response type with no fields. Its kotlinx serializer picks a path by the kind of
 * encoder or decoder it is given. A ProtobufMapperEncoder or ProtobufMapperDecoder goes through
 * MsgCreatePeriodicVestingAccountResponseMapper. Every other format falls back to the
 * plugin-generated serializer.
 */
package cosmos.vesting.v1beta1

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
@Serializable(with = MsgCreatePeriodicVestingAccountResponse.KotlinxSerializer::class)
@SerialName("cosmos.vesting.v1beta1.MsgCreatePeriodicVestingAccountResponse")
class MsgCreatePeriodicVestingAccountResponse {


    object KotlinxSerializer : KSerializer<MsgCreatePeriodicVestingAccountResponse> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgCreatePeriodicVestingAccountResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgCreatePeriodicVestingAccountResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgCreatePeriodicVestingAccountResponse {
            if (decoder is ProtobufMapperDecoder) {
                // The decoder gives up the whole message as one byte array, and the mapper's
                // deserialize turns those bytes into the Kotlin type.
                return MsgCreatePeriodicVestingAccountResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
