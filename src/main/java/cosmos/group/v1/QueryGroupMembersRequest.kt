/*
 * Defines the request for a group's members, with the group id at field 1 and a PageRequest at
 * field 2. Its nested serializer sends protobuf mapper encoders and decoders through
 * QueryGroupMembersRequestMapper. Any other format uses the generated serializer kept by
 * @KeepGeneratedSerializer, so both fields are encoded by the plugin's own rules there.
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

@KeepGeneratedSerializer
@Serializable(with = QueryGroupMembersRequest.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryGroupMembersRequest")
data class QueryGroupMembersRequest(
    @ProtobufIndex(index = 1)
    val groupId: ULong,
    @ProtobufIndex(index = 2)
    val pagination: PageRequest
) {


    object KotlinxSerializer : KSerializer<QueryGroupMembersRequest> {

        /**
         * Built once per object, this serves as the descriptor source and as the fallback for
         * non-mapper formats.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryGroupMembersRequest) {
            // The encoded form comes from the mapper, and the branch returns early so the
            // delegator never also writes the value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryGroupMembersRequestMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryGroupMembersRequest {
            // The whole request is read as bytes and parsed by the mapper, not field by field.
            if (decoder is ProtobufMapperDecoder) {
                return QueryGroupMembersRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
