/*
 * Kotlin model of the GroupsByAdmin query request, with a serializer that chooses its path from
 * the encoder or decoder it is given. A protobuf mapper encoder or decoder gets the whole message
 * through QueryGroupsByAdminRequestMapper as one payload. Any other format goes through the
 * plugin-generated serializer field by field. Both paths report the same generated descriptor.
 */
package cosmos.group.v1

import cosmos.base.query.v1beta1.PageRequest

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
 * QueryGroupsByAdminRequest is the Query/GroupsByAdmin request type.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryGroupsByAdminRequest.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryGroupsByAdminRequest")
public data class QueryGroupsByAdminRequest(
    @ProtobufIndex(1) public val admin: String,
    /**
     * pagination defines the pagination for the request.
     */
    @ProtobufIndex(2) public val pagination: PageRequest,
) {

    public object KotlinxSerializer : KSerializer<QueryGroupsByAdminRequest> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryGroupsByAdminRequest) {
            // A mapper encoder takes the entire message as one value built by the mapper, rather
            // than one call per field.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryGroupsByAdminRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryGroupsByAdminRequest {
            // The decoder yields the message as a byte array, which the mapper parses and turns
            // back into the data class.
            return if (decoder is ProtobufMapperDecoder) {
                QueryGroupsByAdminRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
