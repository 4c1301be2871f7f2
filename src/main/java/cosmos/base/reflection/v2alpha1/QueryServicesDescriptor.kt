/*
 * Wraps the list of query service descriptors and picks its serialization the same way each
 * element does. For protobuf mapper encoders and decoders, the whole list travels as one protobuf
 * message through QueryServicesDescriptorMapper. That mapper converts every element with
 * QueryServiceDescriptorMapper, so the elements' own serializers are not called on that path.
 * Other formats use the generated serializer.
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
@Serializable(with = QueryServicesDescriptor.KotlinxSerializer::class)
@SerialName("cosmos.base.reflection.v2alpha1.QueryServicesDescriptor")
data class QueryServicesDescriptor(
    @ProtobufIndex(1)
    val queryServices: List<QueryServiceDescriptor>
) {


    object KotlinxSerializer : KSerializer<QueryServicesDescriptor> {

        private val delegator: KSerializer<QueryServicesDescriptor> = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryServicesDescriptor) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryServicesDescriptorMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryServicesDescriptor {
            // Reads the raw message bytes and lets the mapper parse and convert them.
            return if (decoder is ProtobufMapperDecoder) {
                QueryServicesDescriptorMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
