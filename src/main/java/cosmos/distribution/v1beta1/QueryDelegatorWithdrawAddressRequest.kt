/*
 * Holds the delegator address for a withdraw-address query request and chooses how the request is
 * serialized. When the encoder or decoder is a protobuf mapper, the nested serializer hands the
 * work to QueryDelegatorWithdrawAddressRequestMapper, which goes through the protobuf-generated
 * message. Other formats fall back to the plugin-generated serializer that
 * @KeepGeneratedSerializer keeps. Each path handles the whole request alone.
 */
package cosmos.distribution.v1beta1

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
@Serializable(with = QueryDelegatorWithdrawAddressRequest.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.QueryDelegatorWithdrawAddressRequest")
data class QueryDelegatorWithdrawAddressRequest(
    @ProtobufIndex(index = 1)
    val delegatorAddress: String
) {


    object KotlinxSerializer : KSerializer<QueryDelegatorWithdrawAddressRequest> {

        /**
         * Plugin-generated serializer for non-protobuf formats; its descriptor is exposed as this
         * serializer's own.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryDelegatorWithdrawAddressRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryDelegatorWithdrawAddressRequestMapper.serialize(value))
                // Without this return, the request would also be written by the generated
                // serializer.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryDelegatorWithdrawAddressRequest {
            if (decoder is ProtobufMapperDecoder) {
                // The protobuf path reads the full message as bytes, so field index 1 is decoded
                // by the mapper rather than field by field here.
                return QueryDelegatorWithdrawAddressRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
