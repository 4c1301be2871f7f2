/*
 * Represents a protobuf oneof declaration as an optional name and optional OneofOptions. When the
 * encoder or decoder is a protobuf mapper one, it serializes through OneofDescriptorProtoMapper;
 * otherwise it uses the plugin-generated serializer. The mapper branch writes or reads the whole
 * message as a single byte value rather than field by field.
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
@Serializable(with = OneofDescriptorProto.KotlinxSerializer::class)
@SerialName("google.protobuf.OneofDescriptorProto")
data class OneofDescriptorProto(
    @ProtobufIndex(1)
    val name: String? = null,
    @ProtobufIndex(2)
    val options: OneofOptions? = null,
) {

    object KotlinxSerializer : KSerializer<OneofDescriptorProto> {
        private val delegator = generatedSerializer()
        /**
         * Reusing the generated descriptor keeps the structure reported to formats identical to
         * what the delegator actually writes.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: OneofDescriptorProto) {
            // Protobuf mapper encoders take the message's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(OneofDescriptorProtoMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): OneofDescriptorProto {
            if (decoder is ProtobufMapperDecoder) {
                return OneofDescriptorProtoMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
