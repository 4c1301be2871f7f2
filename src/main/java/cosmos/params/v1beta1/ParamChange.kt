/*
 * Holds one parameter change as three strings: subspace, key and value, tagged with protobuf field
 * numbers 1 to 3. Its serializer sends protobuf mapper encoders and decoders through
 * ParamChangeMapper. Every other format goes through the plugin-generated serializer, so field
 * names and order there come from the generated code.
 */
package cosmos.params.v1beta1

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
@Serializable(with = ParamChange.KotlinxSerializer::class)
@SerialName("cosmos.params.v1beta1.ParamChange")
data class ParamChange (
    @ProtobufIndex(1)
    val subspace: String,
    @ProtobufIndex(2)
    val key: String,
    @ProtobufIndex(3)
    val `value`: String
) {

    object KotlinxSerializer : KSerializer<ParamChange> {

        /**
         * generatedSerializer exists because of KeepGeneratedSerializer; it returns the plugin
         * output that the with= serializer would otherwise replace.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ParamChange) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ParamChangeMapper.serialize(value))
                // Returning here stops the generated serializer from writing the same value a
                // second time.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ParamChange {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper parses these bytes and converts the message, so no field-wise
                // decoding happens.
                return ParamChangeMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
