/*
 * Declares an empty request message whose custom kotlinx serializer picks its path by encoder
 * type: protobuf mapper encoders and decoders go through FileDescriptorsRequestMapper, and any
 * other format falls back to the plugin-generated serializer kept by @KeepGeneratedSerializer.
 */
package cosmos.reflection.v1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = FileDescriptorsRequest.KotlinxSerializer::class)
@SerialName("cosmos.reflection.v1.FileDescriptorsRequest")
class FileDescriptorsRequest {

    object KotlinxSerializer : KSerializer<FileDescriptorsRequest> {

        /**
         * The generated serializer also supplies the descriptor, so both paths report the same
         * shape.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: FileDescriptorsRequest) {
            if (encoder is ProtobufMapperEncoder) encoder.encodeValue(FileDescriptorsRequestMapper.serialize(value))
            else delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): FileDescriptorsRequest {
            // On the mapper path the whole message is read as one byte array and handed to the
            // mapper.
            if (decoder is ProtobufMapperDecoder) return FileDescriptorsRequestMapper.deserialize(decoder.decodeByteArray())
            else return delegator.deserialize(decoder)
        }

    }

}
