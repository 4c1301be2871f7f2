/*
 * Describes an ORM table as a primary key, a list of secondary indexes and a numeric id, and
 * serializes it by format. Protobuf mapper encoders and decoders go through TableDescriptorMapper,
 * and other kotlinx formats use the plugin-generated serializer.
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

/**
 * id is a UInt, so it holds 0 through 4294967295, and index is a list that may be empty.
 */
@KeepGeneratedSerializer
@Serializable(with = TableDescriptor.KotlinxSerializer::class)
@SerialName("cosmos.orm.v1.TableDescriptor")
data class TableDescriptor(
    @ProtobufIndex(1)
    val primaryKey: PrimaryKeyDescriptor,
    @ProtobufIndex(2)
    val index: List<SecondaryIndexDescriptor>,
    @ProtobufIndex(3)
    val id: UInt,
) {

    object KotlinxSerializer : KSerializer<TableDescriptor> {

        private val delegator = generatedSerializer()

        /**
         * The custom serializer reuses the generated descriptor, so every format sees the same
         * field names and serial name.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: TableDescriptor) {
            // Protobuf mapper encoders take the mapper's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(TableDescriptorMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): TableDescriptor {
            if (decoder is ProtobufMapperDecoder) {
                return TableDescriptorMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
