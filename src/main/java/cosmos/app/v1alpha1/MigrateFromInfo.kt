/*
 * Names a module that this one can migrate from; ModuleDescriptor keeps a list of these in
 * canMigrateFrom. The serializer routes the value through MigrateFromInfoMapper as one byte array
 * when a protobuf mapper encoder or decoder is used, and through the kept generated serializer for
 * every other format.
 */
package cosmos.app.v1alpha1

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
@Serializable(with = MigrateFromInfo.KotlinxSerializer::class)
@SerialName("cosmos.app.v1alpha1.MigrateFromInfo")
data class MigrateFromInfo(
    @ProtobufIndex(1)
    val module: String,
) {

    object KotlinxSerializer : KSerializer<MigrateFromInfo> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MigrateFromInfo) {
            // Protobuf mapper encoders take the mapper's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MigrateFromInfoMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MigrateFromInfo {
            if (decoder is ProtobufMapperDecoder) {
                // Only the mapper decoder offers the byte array in one piece; other decoders, such
                // as JSON, take the field-by-field path below.
                return MigrateFromInfoMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
