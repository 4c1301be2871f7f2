/*
 * Wraps the denom string for a denomination metadata query and picks its encoding path by encoder
 * type. Protobuf mapper encoders and decoders go through QueryDenomMetadataRequestMapper as raw
 * bytes. Every other format uses the generated serializer.
 */
package cosmos.bank.v1beta1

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
@Serializable(with = QueryDenomMetadataRequest.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.QueryDenomMetadataRequest")
data class QueryDenomMetadataRequest(
    @ProtobufIndex(index = 1)
    val denom: String,
) {


    object KotlinxSerializer : KSerializer<QueryDenomMetadataRequest> {
        /**
         * Its descriptor is reused, so both paths report the same serial shape.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): QueryDenomMetadataRequest {
            if (decoder is ProtobufMapperDecoder) {
                // The whole message arrives as one byte array, which the mapper parses instead of
                // decoding field by field.
                return QueryDenomMetadataRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: QueryDenomMetadataRequest) {
            if (encoder is ProtobufMapperEncoder) {
                // The value becomes protobuf bytes before being written as a single value,
                // mirroring the byte-array read in deserialize.
                return encoder.encodeValue(QueryDenomMetadataRequestMapper.serialize(value))
            }

            return delegator.serialize(encoder, value)
        }
    }

}
