/*
 * Declares the Attribute key/value pair with its own kotlinx serializer, which picks a path based
 * on the type of encoder or decoder. A ProtobufMapperEncoder or ProtobufMapperDecoder gets the
 * protobuf form through AttributeMapper. Every other format falls back to the plugin-generated
 * serializer.
 */
package cosmos.base.abci.v1beta1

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
@Serializable(with = Attribute.KotlinxSerializer::class)
@SerialName("cosmos.base.abci.v1beta1.Attribute")
data class Attribute (
    @ProtobufIndex(1)
    val key: String,
    @ProtobufIndex(2)
    val value: String,

) {
    object KotlinxSerializer : KSerializer<Attribute> {

        private val delegator: KSerializer<Attribute> = generatedSerializer()

        /**
         * Sharing the generated descriptor keeps the serial name and field layout the same on both
         * paths.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Attribute) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(AttributeMapper.serialize(value))
            }
            else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Attribute {
            if (decoder is ProtobufMapperDecoder) {
                // The whole message arrives as one byte array and AttributeMapper parses it.
                return AttributeMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
