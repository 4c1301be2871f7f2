/*
 * Declares the request that asks for one group's info by its unsigned numeric id, with a custom
 * kotlinx serializer that picks its path by format. Under the protobuf mapper encoder and decoder,
 * the value passes through QueryGroupInfoRequestMapper as protobuf bytes. Any other format falls
 * back to the plugin-generated serializer, which KeepGeneratedSerializer keeps available.
 */
package cosmos.group.v1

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
@Serializable(with = QueryGroupInfoRequest.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryGroupInfoRequest")
data class QueryGroupInfoRequest(
    @ProtobufIndex(1) val groupId: ULong,
) {
    object KotlinxSerializer: KSerializer<QueryGroupInfoRequest> {
        /**
         * This generated serializer supplies the descriptor and handles every format other than
         * the protobuf mapper.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryGroupInfoRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryGroupInfoRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryGroupInfoRequest {
            return if (decoder is ProtobufMapperDecoder) {
                // Reads the whole message as one byte array, mirroring serialize, which writes the
                // mapper's output as a single value.
                QueryGroupInfoRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }
}
