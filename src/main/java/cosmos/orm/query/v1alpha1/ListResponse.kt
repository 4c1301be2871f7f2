/*
 * Models the ORM list response: the matched results as packed Any messages plus paging details.
 * Its serializer chooses between protobuf mapping and the generated kotlinx path, depending on
 * which encoder or decoder it receives.
 */
package cosmos.orm.query.v1alpha1

import cosmos.base.query.v1beta1.PageResponse
import google.protobuf.Any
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
@Serializable(with = ListResponse.KotlinxSerializer::class)
@SerialName("cosmos.orm.query.v1alpha1.ListResponse")
data class ListResponse(
    @ProtobufIndex(index = 1) val results: List<Any>,
    @ProtobufIndex(index = 5) val pagination: PageResponse
) {
    /**
     * The type check runs first. A ProtobufMapperDecoder or ProtobufMapperEncoder exchanges raw
     * protobuf bytes through ListResponseMapper, and every other format falls through to the
     * generated serializer.
     */
    object KotlinxSerializer : KSerializer<ListResponse> {
        private val delegator: KSerializer<ListResponse> = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): ListResponse {
            if (decoder is ProtobufMapperDecoder) {
                return ListResponseMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: ListResponse) {
            if (encoder is ProtobufMapperEncoder) {
                return encoder.encodeValue(ListResponseMapper.serialize(value))
            }
            return delegator.serialize(encoder, value)
        }
    }
}
