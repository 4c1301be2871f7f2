/*
 * Wraps one string field, protobuf field 1, in a data class whose custom serializer chooses an
 * encoding path by the encoder or decoder it is given. With the protobuf mapper encoder or
 * decoder, the whole value goes through IntProtoMapper and is read back from a byte array. Any
 * other format uses the plugin-generated serializer, which @KeepGeneratedSerializer keeps
 * reachable.
 */
package cosmos.base.v1beta1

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
 * IntProto defines a Protobuf wrapper around a Int object.
 */
@KeepGeneratedSerializer
@Serializable(with = IntProto.KotlinxSerializer::class)
@SerialName("cosmos.base.v1beta1.IntProto")
data class IntProto(
    @ProtobufIndex(1)
    val int: String,
) {


    object KotlinxSerializer : KSerializer<IntProto> {

        /**
         * The descriptor comes from the generated serializer, so every format sees the same field
         * layout.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: IntProto) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(IntProtoMapper.serialize(value))
                // Returning here stops the generated serializer from also writing the value.
                return
            }
            return delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): IntProto {
            if (decoder is ProtobufMapperDecoder) {
                return IntProtoMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
