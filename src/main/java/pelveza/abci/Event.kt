/*
 * Holds an event type string with its list of attributes, and chooses how the event is encoded.
 * Protobuf mapper encoders and decoders get the whole event as one byte array through EventMapper.
 * Other formats use the plugin-generated serializer field by field.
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
@Serializable(with = Event.KotlinxSerializer::class)
@SerialName("pelveza.abci.Event")
data class Event(
    @ProtobufIndex(1) val type: String,
    @ProtobufIndex(2) val attributes: List<EventAttribute>
) {

    object KotlinxSerializer: KSerializer<Event> {

        /**
         * Supplies both the descriptor and the field-by-field fallback for every format other than
         * the protobuf mapper.
         */
        private val delegator: KSerializer<Event> = generatedSerializer()

        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Event) {

            if (encoder is ProtobufMapperEncoder) {

                // The event goes out as one value produced by EventMapper, not as separate type
                // and attribute elements.
                encoder.encodeValue(EventMapper.serialize(value))

            } else {

                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Event {

            return if (decoder is ProtobufMapperDecoder) {

                // Reads the entire encoded event as bytes, and EventMapper rebuilds it.
                EventMapper.deserialize(decoder.decodeByteArray())

            } else {

                delegator.deserialize(decoder)
            }
        }

    }

}
