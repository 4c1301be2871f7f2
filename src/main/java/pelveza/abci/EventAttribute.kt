/*
 * Holds one key and value pair of an event, together with a boolean index flag. Protobuf mapper
 * encoders and decoders handle the attribute as one byte array through EventAttributeMapper. Any
 * other format uses the plugin-generated serializer, which writes the three fields one by one.
 */
package pelveza.abci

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
@Serializable(with = EventAttribute.KotlinxSerializer::class)
@SerialName("pelveza.abci.EventAttribute")
data class EventAttribute(
    @ProtobufIndex(1) val key: String,
    @ProtobufIndex(2) val `value`: String,
    @ProtobufIndex(3) val index: Boolean
) {

    /**
     * Switches on the concrete encoder or decoder type, so the same class works in protobuf and in
     * other kotlinx formats.
     */
    object KotlinxSerializer: KSerializer<EventAttribute> {

        /**
         * Gives the descriptor and the fallback path used whenever the encoder or decoder is not a
         * protobuf mapper.
         */
        private val delegator: KSerializer<EventAttribute> = generatedSerializer()

        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: EventAttribute) {

            // A mapper encoder receives a single value from EventAttributeMapper rather than
            // separate key, value and index elements.
            if (encoder is ProtobufMapperEncoder) {

                encoder.encodeValue(EventAttributeMapper.serialize(value))

            } else {

                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): EventAttribute {

            // The mapper path expects the whole attribute as one byte array.
            return if (decoder is ProtobufMapperDecoder) {

                EventAttributeMapper.deserialize(decoder.decodeByteArray())

            } else {

                delegator.deserialize(decoder)
            }
        }

    }

}
