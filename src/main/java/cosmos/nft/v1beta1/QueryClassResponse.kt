/*
 * Defines a response that wraps one Class value, with a serializer that routes by format. With a
 * protobuf-mapper encoder or decoder, the whole value is converted through
 * QueryClassResponseMapper, which hands the nested Class to ClassMapper. Any other format uses the
 * kotlinx-generated serializer, which works field by field.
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
@Serializable(with = QueryClassResponse.KotlinxSerializer::class)
@SerialName("cosmos.nft.v1beta1.QueryClassResponse")
data class QueryClassResponse(

    // Renamed getter avoids clashing with Object.getClass()
    @ProtobufIndex(1)
    @get:JvmName("getClass_2")
    val `class`: Class

) {


    internal object KotlinxSerializer : KSerializer<QueryClassResponse> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryClassResponse) {

            if (encoder is ProtobufMapperEncoder) {

                encoder.encodeValue(
                    QueryClassResponseMapper.serialize(value)
                )

            } else {

                delegator.serialize(encoder, value)
            }
        }

        /**
         * The mapper decoder yields the raw message as a byte array, and QueryClassResponseMapper
         * turns those bytes into a QueryClassResponse.
         */
        override fun deserialize(decoder: Decoder): QueryClassResponse = if (decoder is ProtobufMapperDecoder) {

            QueryClassResponseMapper.deserialize(
                decoder.decodeByteArray()
            )

        } else {

            delegator.deserialize(decoder)
        }
    }

}
