/*
 * Holds a list of file descriptors and gives it a kotlinx serializer that picks its path from the
 * encoder or decoder in use. With the protobuf mapper encoder and decoder, the whole value is
 * passed through FileDescriptorSetMapper. With any other format, it uses the generated serializer
 * kept by @KeepGeneratedSerializer.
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
@Serializable(FileDescriptorSet.KotlinxSerializer::class)
@SerialName("google.protobuf.FileDescriptorSet")
public data class FileDescriptorSet(
        /**
         * @serial field index is 1.
         */
        @ProtobufIndex(1)
        public val file: List<FileDescriptorProto>,
) {
    public object KotlinxSerializer : KSerializer<FileDescriptorSet> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: FileDescriptorSet) {
            // The mapper path writes the value returned by FileDescriptorSetMapper.serialize as a
            // single value rather than field by field.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(FileDescriptorSetMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): FileDescriptorSet {
            // This mirrors serialize: the value is read as one byte array and rebuilt by the
            // mapper.
            if (decoder is ProtobufMapperDecoder) {
                return FileDescriptorSetMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
