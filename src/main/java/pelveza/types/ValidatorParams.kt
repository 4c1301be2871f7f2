/*
 * Defines ValidatorParams, which holds a list of public key type names at protobuf field 1, along
 * with a custom kotlinx serializer. Protobuf mapper encoders and decoders get the whole value as
 * bytes through ValidatorParamsMapper. Every other format falls back to the generated serializer.
 */
package pelveza.types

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
@Serializable(with = ValidatorParams.KotlinxSerializer::class)
@SerialName("pelveza.types.ValidatorParams")
data class ValidatorParams(
    @ProtobufIndex(1)
    val pubKeyTypes: List<String>
)
{
    object KotlinxSerializer: KSerializer<ValidatorParams> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ValidatorParams) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ValidatorParamsMapper.serialize(value))
            }
            else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ValidatorParams {
            return if (decoder is ProtobufMapperDecoder) {
                ValidatorParamsMapper.deserialize(decoder.decodeByteArray())
            }
            else {
                delegator.deserialize(decoder)
            }
        }
    }
}
