/*
 * Describes a secondary index by its fields string, numeric id and unique flag, and serializes it
 * through a nested KSerializer. Protobuf mapper encoders and decoders get the value as one byte
 * array, produced or parsed by SecondaryIndexDescriptorMapper. Any other kotlinx format uses the
 * generated serializer that KeepGeneratedSerializer keeps.
 */
package cosmos.orm.v1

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
@Serializable(with = SecondaryIndexDescriptor.KotlinxSerializer::class)
@SerialName("cosmos.orm.v1.SecondaryIndexDescriptor")
data class SecondaryIndexDescriptor(

    @ProtobufIndex(1)
    val fields: String,

    @ProtobufIndex(2)
    val id: UInt,

    @ProtobufIndex(3)
    val unique: Boolean,

    ) {


    object KotlinxSerializer : KSerializer<SecondaryIndexDescriptor> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SecondaryIndexDescriptor) {
            if (encoder is ProtobufMapperEncoder) {
                // The mapper's serialized output is written as a single value, so the protobuf
                // encoder never sees the individual fields.
                encoder.encodeValue(SecondaryIndexDescriptorMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): SecondaryIndexDescriptor {
            return if (decoder is ProtobufMapperDecoder) {
                SecondaryIndexDescriptorMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

}
