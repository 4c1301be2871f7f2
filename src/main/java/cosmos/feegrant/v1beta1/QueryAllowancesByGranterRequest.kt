/*
 * Models a query for the fee allowances a granter has given, with a PageRequest choosing which
 * page of results comes back. KotlinxSerializer routes by format. With a ProtobufMapperEncoder or
 * ProtobufMapperDecoder, the whole request travels as one byte array to or from
 * QueryAllowancesByGranterRequestMapper. Otherwise the plugin-generated serializer writes each
 * field.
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
@Serializable(with = QueryAllowancesByGranterRequest.KotlinxSerializer::class)
@SerialName("cosmos.feegrant.v1beta1.QueryAllowancesByGranterRequest")
data class QueryAllowancesByGranterRequest(
    @ProtobufIndex(1)
    val granter: String,
    @ProtobufIndex(2)
    val pagination: PageRequest,
) {

    object KotlinxSerializer : KSerializer<QueryAllowancesByGranterRequest> {

        private val delegator = generatedSerializer()

        /**
         * Reusing the generated descriptor keeps the field names and order the same on both paths,
         * so formats that read the descriptor see one layout.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryAllowancesByGranterRequest) {

            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryAllowancesByGranterRequestMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryAllowancesByGranterRequest {

            if (decoder is ProtobufMapperDecoder) {
                return QueryAllowancesByGranterRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
