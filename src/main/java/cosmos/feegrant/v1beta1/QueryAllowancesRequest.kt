/*
 * Models a fee-grant allowances query for one grantee address with paging, with field numbers
 * fixed by ProtobufIndex. Its serializer has two paths. Mapper-based protobuf encoders and
 * decoders go through QueryAllowancesRequestMapper, and any other format uses the generated
 * serializer.
 */
package cosmos.feegrant.v1beta1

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
@Serializable(with = QueryAllowancesRequest.KotlinxSerializer::class)
@SerialName("cosmos.feegrant.v1beta1.QueryAllowancesRequest")
data class QueryAllowancesRequest(
    @ProtobufIndex(1)
    val grantee: String,
    @ProtobufIndex(2)
    val pagination: PageRequest
) {
    object KotlinxSerializer : KSerializer<QueryAllowancesRequest> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor
        override fun serialize(encoder: Encoder, value: QueryAllowancesRequest) {
            // The type check on the encoder picks the path. A plain kotlinx format such as JSON
            // gets the generated field-by-field encoding.
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(QueryAllowancesRequestMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        /**
         * Decoding mirrors serialize: a mapper decoder yields a single byte array, and the mapper
         * turns it back into the data class.
         */
        override fun deserialize(decoder: Decoder): QueryAllowancesRequest = when (decoder) {
            is ProtobufMapperDecoder -> QueryAllowancesRequestMapper.deserialize(decoder.decodeByteArray())
            else -> delegator.deserialize(decoder)
        }
    }
}
