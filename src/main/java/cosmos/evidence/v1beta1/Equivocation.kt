/*
 * Kotlin model of the protobuf Equivocation message, with height, time, power and consensusAddress
 * bound to field numbers 1 to 4. Its serializer picks one of two paths on each call. A
 * ProtobufMapperEncoder or ProtobufMapperDecoder is routed through EquivocationMapper. Every other
 * format falls through to the plugin-generated serializer, and both paths share that serializer's
 * descriptor.
 */
package cosmos.evidence.v1beta1

import google.protobuf.Timestamp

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
@Serializable(with = Equivocation.KotlinxSerializer::class)
@SerialName("cosmos.evidence.v1beta1.Equivocation")
data class Equivocation(
    @ProtobufIndex(1)
    val height: Long,
    @ProtobufIndex(2)
    val time: Timestamp,
    @ProtobufIndex(3)
    val power: Long,
    @ProtobufIndex(4)
    val consensusAddress: String,
) {

    object KotlinxSerializer : KSerializer<Equivocation> {

        /**
         * Plugin-generated serializer, reachable only because of KeepGeneratedSerializer; it
         * handles every format that is not the protobuf mapper.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Equivocation) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(
                    EquivocationMapper.serialize(value),
                )

                // Without this return the generated serializer below would write the value a
                // second time.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Equivocation {
            // Decoding on this path reads the whole message as one byte array and lets the mapper
            // build the object from it.
            if (decoder is ProtobufMapperDecoder) {
                return EquivocationMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
