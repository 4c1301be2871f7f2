/*
 * Holds the amount returned by a supply query as an unsigned ULong, with a serializer that splits
 * work by format. When the encoder or decoder is a ProtobufMapperEncoder or ProtobufMapperDecoder,
 * the value travels as the bytes that QuerySupplyResponseMapper produces and reads. Every other
 * format uses the plugin-generated serializer kept by @KeepGeneratedSerializer.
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
@Serializable(with = QuerySupplyResponse.KotlinxSerializer::class)
@SerialName("cosmos.nft.v1beta1.QuerySupplyResponse")
public data class QuerySupplyResponse(
    @property:ProtobufIndex(1)
    public val amount: kotlin.ULong,
) {

    public object KotlinxSerializer : KSerializer<QuerySupplyResponse> {
        private val delegator = generatedSerializer()

        override fun serialize(encoder: Encoder, `value`: QuerySupplyResponse) {
            if (encoder is ProtobufMapperEncoder) {
                // The whole message is written as one encoded value, and deserialize below reads
                // it back with decodeByteArray.
                encoder.encodeValue(QuerySupplyResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, `value`)
            }
        }

        /**
         * The descriptor comes from the generated serializer on both paths, so the serial name and
         * field layout stay the same whichever branch encodes the value.
         */
        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun deserialize(decoder: Decoder): QuerySupplyResponse {
            if (decoder is ProtobufMapperDecoder) {
                return QuerySupplyResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }
    }
}
