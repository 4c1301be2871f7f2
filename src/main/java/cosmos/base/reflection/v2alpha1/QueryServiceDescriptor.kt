/*
 * Describes one query service by its full name, a module flag and its method descriptors, and
 * chooses how that value is serialized. The nested serializer checks the encoder or decoder type.
 * With the protobuf mapper kind, the whole value travels as protobuf bytes built or parsed by
 * QueryServiceDescriptorMapper. Every other format falls through to the plugin-generated
 * serializer.
 */
package cosmos.base.reflection.v2alpha1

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
@Serializable(with = QueryServiceDescriptor.KotlinxSerializer::class)
@SerialName("cosmos.base.reflection.v2alpha1.QueryServiceDescriptor")
data class QueryServiceDescriptor(
    @ProtobufIndex(1)
    val fullname: String,

    @ProtobufIndex(2)
    val isModule: Boolean,

    @ProtobufIndex(3)
    val methods: List<QueryMethodDescriptor>,
) {


    object KotlinxSerializer : KSerializer<QueryServiceDescriptor> {

        /**
         * Fallback for non-protobuf formats; its descriptor is reused, so those formats see the
         * generated field layout.
         */
        private val delegator: KSerializer<QueryServiceDescriptor> = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryServiceDescriptor) {
            // The mapper's protobuf output is written as a single value instead of field by field.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryServiceDescriptorMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryServiceDescriptor {
            // This must mirror serialize: the bytes read here are the mapper's protobuf encoding,
            // so a round trip needs the mapper on both sides.
            return if (decoder is ProtobufMapperDecoder) {
                QueryServiceDescriptorMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
