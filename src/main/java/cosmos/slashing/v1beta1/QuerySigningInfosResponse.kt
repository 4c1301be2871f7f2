/*
 * Lets QuerySigningInfosResponse, a list of validator signing infos plus pagination data, be
 * handled by kotlinx.serialization along two paths chosen per call. The custom serializer checks
 * the encoder or decoder type. The protobuf mapper format goes through
 * QuerySigningInfosResponseMapper, and any other format falls back to the plugin-generated
 * serializer kept by KeepGeneratedSerializer.
 */
package cosmos.slashing.v1beta1

import cosmos.base.query.v1beta1.PageResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * QuerySigningInfosResponse is the response type for the Query/SigningInfos RPC
 * method.
 */
@KeepGeneratedSerializer
@Serializable(with = QuerySigningInfosResponse.KotlinxSerializer::class)
@SerialName("cosmos.slashing.v1beta1.QuerySigningInfosResponse")
data class QuerySigningInfosResponse(
    @ProtobufIndex(1)
    val info: List<ValidatorSigningInfo>,

    @ProtobufIndex(2)
    val pagination: PageResponse,
) {

    object KotlinxSerializer : KSerializer<QuerySigningInfosResponse> {

        /**
         * Taken from generatedSerializer(), not serializer(), because serializer() resolves to
         * this object and delegating to it would recurse without end.
         */
        private val delegator = generatedSerializer()
        /**
         * Reusing the generated descriptor keeps the field layout the same on both paths.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QuerySigningInfosResponse) {
            // Only the protobuf mapper encoder receives the mapper's whole-message form; other
            // encoders get field-by-field output.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(
                    QuerySigningInfosResponseMapper.serialize(value)
                )
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QuerySigningInfosResponse {
            // Mirrors serialize: on the mapper path the message arrives as one byte array and the
            // mapper parses it.
            if (decoder is ProtobufMapperDecoder) {
                return QuerySigningInfosResponseMapper.deserialize(
                    decoder.decodeByteArray()
                )
            } else {
                return delegator.deserialize(decoder)
            }
        }

    }

}
