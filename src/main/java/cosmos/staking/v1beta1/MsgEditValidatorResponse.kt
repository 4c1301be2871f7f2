/*
 * Models the empty reply to an edit-validator message and chooses its kotlinx encoding by format.
 * Under a ProtobufMapperEncoder or ProtobufMapperDecoder, the value travels as protobuf bytes
 * through MsgEditValidatorResponseMapper. Any other encoder or decoder falls back to the
 * plugin-generated serializer kept by @KeepGeneratedSerializer.
 */
package cosmos.staking.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = MsgEditValidatorResponse.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.MsgEditValidatorResponse")
class MsgEditValidatorResponse {

    object KotlinxSerializer: KSerializer<MsgEditValidatorResponse> {

        private val delegator = generatedSerializer()

        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgEditValidatorResponse) {
            if (encoder is ProtobufMapperEncoder) {
                // The mapper's bytes are written as a single value, and deserialize reads them
                // back with decodeByteArray, so the two branches must stay paired.
                encoder.encodeValue(MsgEditValidatorResponseMapper.serialize(value))
            }
            else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): MsgEditValidatorResponse {
            if (decoder is ProtobufMapperDecoder) {
                return MsgEditValidatorResponseMapper.deserialize(decoder.decodeByteArray())
            }
            else {
                return delegator.deserialize(decoder)
            }
        }

    }

}
