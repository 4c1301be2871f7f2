/*
 * Defines a request that carries one class id, with a serializer that picks its wire path from the
 * encoder or decoder type. Protobuf-mapper formats send the whole value through
 * QueryClassRequestMapper as one encoded value or a byte array. Every other format falls back to
 * the kotlinx-generated serializer, and both paths share its descriptor.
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
@Serializable(with = QueryClassRequest.KotlinxSerializer::class)
@SerialName("cosmos.nft.v1beta1.QueryClassRequest")
data class QueryClassRequest(

    @ProtobufIndex(1)
    val classId: String

) {


    internal object KotlinxSerializer : KSerializer<QueryClassRequest> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryClassRequest) {

            if (encoder is ProtobufMapperEncoder) {

                encoder.encodeValue(
                    QueryClassRequestMapper.serialize(value)
                )

            } else {

                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryClassRequest = if (decoder is ProtobufMapperDecoder) {

            QueryClassRequestMapper.deserialize(
                decoder.decodeByteArray()
            )

        } else {

            delegator.deserialize(decoder)
        }
    }

}
