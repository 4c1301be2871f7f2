/*
 * Holds the class id for a supply query, and gives it a custom serializer that splits work by
 * format. A ProtobufMapperEncoder or ProtobufMapperDecoder is served by QuerySupplyRequestMapper,
 * which works with protobuf bytes. Any other encoder or decoder goes to the plugin-generated
 * serializer.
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

@KeepGeneratedSerializer
@Serializable(with = QuerySupplyRequest.KotlinxSerializer::class)
@SerialName("cosmos.nft.v1beta1.QuerySupplyRequest")
public data class QuerySupplyRequest(
    @property:ProtobufIndex(1)
    public val classId: String,
) {

    /**
     * On the protobuf path, serialize writes the mapper's output as one value and deserialize
     * reads one byte array, so both directions exchange the same whole-message bytes.
     */
    public object KotlinxSerializer : KSerializer<QuerySupplyRequest> {
        private val delegator = generatedSerializer()

        override fun serialize(encoder: Encoder, `value`: QuerySupplyRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QuerySupplyRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, `value`)
            }
        }

        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun deserialize(decoder: Decoder): QuerySupplyRequest {
            if (decoder is ProtobufMapperDecoder) {
                return QuerySupplyRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }
    }
}
