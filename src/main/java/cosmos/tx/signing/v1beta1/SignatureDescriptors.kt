/*
 * Wraps a list of signature descriptors as a serializable Kotlin value whose nested serializer
 * picks a path by format: protobuf mapper encoders and decoders go through
 * SignatureDescriptorsMapper, and every other format falls back to the plugin-generated
 * serializer.
 */
package cosmos.tx.signing.v1beta1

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
@Serializable(with = SignatureDescriptors.KotlinxSerializer::class)
@SerialName("cosmos.tx.signing.v1beta1.SignatureDescriptors")
public data class SignatureDescriptors(
    @ProtobufIndex(index = 1) public val signatures: List<SignatureDescriptor>,
) {

    public object KotlinxSerializer : KSerializer<SignatureDescriptors> {
        /**
         * Available only because of KeepGeneratedSerializer; it supplies the descriptor and the
         * fallback path for non-mapper formats.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SignatureDescriptors) {
            // A mapper encoder gets the value converted by SignatureDescriptorsMapper in one
            // encodeValue call instead of field-by-field encoding.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(SignatureDescriptorsMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): SignatureDescriptors {
            // Mapper decoders hand over the whole message as raw bytes, which the mapper parses
            // back into this class.
            return if (decoder is ProtobufMapperDecoder) {
                SignatureDescriptorsMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
