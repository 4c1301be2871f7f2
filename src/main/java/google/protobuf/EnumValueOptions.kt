/*
 * Holds the options of an enum value: a nullable deprecated flag and a list of uninterpreted
 * options. Its serializer routes the protobuf mapper format through EnumValueOptionsMapper as raw
 * protobuf bytes. Other formats go to the generated serializer.
 */
package google.protobuf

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
@Serializable(with = EnumValueOptions.KotlinxSerializer::class)
@SerialName("google.protobuf.EnumValueOptions")
data class EnumValueOptions(

    @ProtobufIndex(1)
    val deprecated: Boolean? = null,
    @ProtobufIndex(999)
    val uninterpretedOption: List<UninterpretedOption>,

    ) {

    object KotlinxSerializer: KSerializer<EnumValueOptions> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): EnumValueOptions {
            if (decoder is ProtobufMapperDecoder) {
                // Decoding reads one byte array and hands it whole to the mapper.
                return EnumValueOptionsMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: EnumValueOptions) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(EnumValueOptionsMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

    }

}
