/*
 * Holds an NFT class record and routes its serialization by format. Protobuf mapper encoders and
 * decoders exchange the whole record through ClassMapper, and other kotlinx formats use the
 * plugin-generated serializer.
 */
package cosmos.nft.v1beta1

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

/**
 * data is spelled google.protobuf.Any in full because this file does not import it, and a plain
 * Any would mean kotlin.Any; the other six fields are strings copied as they are.
 */
@KeepGeneratedSerializer
@Serializable(with = Class.KotlinxSerializer::class)
@SerialName("cosmos.nft.v1beta1.Class")
data class Class(
    @ProtobufIndex(1)
    val id: String,
    @ProtobufIndex(2)
    val name: String,
    @ProtobufIndex(3)
    val symbol: String,
    @ProtobufIndex(4)
    val description: String,
    @ProtobufIndex(5)
    val uri: String,
    @ProtobufIndex(6)
    val uriHash: String,
    @ProtobufIndex(7)
    val data: google.protobuf.Any,
) {

    object KotlinxSerializer : KSerializer<Class> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Class) {
            // Protobuf mapper encoders take the mapper's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ClassMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Class {
            // Protobuf mapper decoders deliver the record as one byte array for ClassMapper to
            // read, rather than field by field.
            if (decoder is ProtobufMapperDecoder) {
                return ClassMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
