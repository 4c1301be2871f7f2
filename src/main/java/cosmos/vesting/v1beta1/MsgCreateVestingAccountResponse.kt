/*
 * Declares the field-less response to a vesting-account creation, with a kotlinx serializer that
 * picks its path by the encoder or decoder in use. A ProtobufMapperEncoder or
 * ProtobufMapperDecoder sends the value through MsgCreateVestingAccountResponseMapper as protobuf
 * bytes. Any other format falls back to the plugin-generated serializer.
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
@Serializable(with = MsgCreateVestingAccountResponse.KotlinxSerializer::class)
@SerialName("cosmos.vesting.v1beta1.MsgCreateVestingAccountResponse")
public class MsgCreateVestingAccountResponse {


    public object KotlinxSerializer : KSerializer<MsgCreateVestingAccountResponse> {

        private val delegator: KSerializer<MsgCreateVestingAccountResponse> =
                generatedSerializer()

        /**
         * Reusing the generated descriptor gives both paths one schema.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgCreateVestingAccountResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgCreateVestingAccountResponseMapper.serialize(value))
                // Returning here stops the generated serializer from also writing the value.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgCreateVestingAccountResponse {
            if (decoder is ProtobufMapperDecoder) {
                return MsgCreateVestingAccountResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
