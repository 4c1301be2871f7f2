/*
 * Defines a request for listing classes that carries only a PageRequest, with a serializer that
 * picks its path from the encoder or decoder type. Protobuf-mapper formats pass the value through
 * QueryClassesRequestMapper as one encoded value or a byte array. Any other format uses the
 * kotlinx-generated serializer that @KeepGeneratedSerializer retains.
 */
package cosmos.nft.v1beta1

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
@Serializable(with = QueryClassesRequest.KotlinxSerializer::class)
@SerialName("cosmos.nft.v1beta1.QueryClassesRequest")
data class QueryClassesRequest(

    @ProtobufIndex(1)
    val pagination: PageRequest

) {


    internal object KotlinxSerializer : KSerializer<QueryClassesRequest> {

        private val delegator = generatedSerializer()

        /**
         * Because the generated descriptor is reused, both paths present the same single
         * pagination element to the serialization framework.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryClassesRequest) {

            if (encoder is ProtobufMapperEncoder) {

                encoder.encodeValue(
                    QueryClassesRequestMapper.serialize(value)
                )

            } else {

                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryClassesRequest = if (decoder is ProtobufMapperDecoder) {

            QueryClassesRequestMapper.deserialize(
                decoder.decodeByteArray()
            )

        } else {

            delegator.deserialize(decoder)
        }
    }

}
