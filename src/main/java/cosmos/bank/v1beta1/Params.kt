/*
 * Holds a list of SendEnabled entries and a defaultSendEnabled flag at protobuf indices 1 and 2.
 * KotlinxSerializer routes mapper-aware protobuf encoders and decoders to ParamsMapper and any
 * other format to the generated serializer, deciding by runtime type on each call. It shares its
 * simple name with the auth Params, so the package decides which one an import gets.
 */
package cosmos.bank.v1beta1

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
@Serializable(with = Params.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.Params")
data class Params(
    @ProtobufIndex(1)
    val sendEnabled: List<SendEnabled>,
    @ProtobufIndex(2)
    val defaultSendEnabled: Boolean,
) {

    object KotlinxSerializer : KSerializer<Params> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Params) {

            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ParamsMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Params {

            if (decoder is ProtobufMapperDecoder) {
                return ParamsMapper.deserialize(decoder.decodeByteArray())
            }

            // Other formats decode the flag and the list through the generated serializer.
            return delegator.deserialize(decoder)
        }
    }
}
