/*
 * Holds one unsigned app number and chooses its wire format by the encoder or decoder it meets.
 * With the protobuf mapper encoder or decoder it goes through VersionParamsMapper as a protobuf
 * message. With any other format it falls back to the kotlinx-generated serializer.
 */
package pelveza.types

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
@Serializable(with = VersionParams.KotlinxSerializer::class)
@SerialName("pelveza.types.VersionParams")
data class VersionParams(
    @ProtobufIndex(1) val app: ULong
) {

    object KotlinxSerializer : KSerializer<VersionParams> {
        /**
         * KeepGeneratedSerializer keeps the plugin-built serializer reachable through
         * generatedSerializer(), so this custom serializer can delegate to it instead of calling
         * itself.
         */
        private val delegator = generatedSerializer()

        /**
         * The descriptor is shared with the generated serializer, so both paths report the same
         * structure.
         */
        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: VersionParams) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(VersionParamsMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): VersionParams {
            if (decoder is ProtobufMapperDecoder) {
                return VersionParamsMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
